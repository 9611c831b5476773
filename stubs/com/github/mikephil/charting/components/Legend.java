// Stand-in for MPAndroidChart's Legend class (the library is not served by Maven Central): keeps
// its settings only; the stand-in charts draw no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
