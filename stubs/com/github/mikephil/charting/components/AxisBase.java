// Stand-in for MPAndroidChart's AxisBase class (the library is not served by Maven Central): keeps
// the axis settings. A minimum or maximum that was set fixes the chart's range on that axis;
// unset ones are NaN and the data's own range applies.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    private int gridColor = 0xFF808080;
    private int labelCount = 6;
    private boolean forceLabels;
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;
    private int axisLineColor = 0xFF808080;

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }
}
