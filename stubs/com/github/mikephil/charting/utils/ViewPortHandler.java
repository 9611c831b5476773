// Stand-in for MPAndroidChart's ViewPortHandler class (the library is not served by Maven
// Central): an empty object the charts pass to value formatters, as the app's formatters take one.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
