// Stand-in for MPAndroidChart's XAxis class (the library is not served by Maven Central): keeps the
// x axis settings; its minimum and maximum set the line chart's horizontal range.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
