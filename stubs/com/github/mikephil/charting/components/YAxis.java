// Stand-in for MPAndroidChart's YAxis class (the library is not served by Maven Central): keeps the
// y axis settings; the left axis's minimum and maximum set the line chart's vertical range.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
