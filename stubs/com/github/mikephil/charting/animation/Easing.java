// Stand-in for MPAndroidChart's Easing class (the library is not served by Maven Central): only
// names the easing options; the stand-in charts do not animate.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
