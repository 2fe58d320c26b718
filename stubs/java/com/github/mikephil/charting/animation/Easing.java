// Stand-in for the chart library's easing functions: only the names of the easings the callers pick.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad,
        EaseInOutQuart
    }
}
