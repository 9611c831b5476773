// Stand-in for MPAndroidChart's Description class (the library is not served by Maven Central):
// keeps its settings only; the stand-in charts draw no description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
