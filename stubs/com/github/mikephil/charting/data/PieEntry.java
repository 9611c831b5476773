// Stand-in for MPAndroidChart's PieEntry class (the library is not served by Maven Central): one
// slice, its value kept as y (x is 0) with a label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
