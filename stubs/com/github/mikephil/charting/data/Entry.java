// Stand-in for MPAndroidChart's Entry class (the library is not served by Maven Central): one
// point of a chart. Equality is identity, so a tapped entry can be found in the caller's list.
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
