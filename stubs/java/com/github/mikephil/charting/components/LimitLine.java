// Stand-in for the chart library's limit line: accepts its settings and ignores them.
package com.github.mikephil.charting.components;

public class LimitLine {

    public enum LimitLabelPosition {
        RIGHT_BOTTOM,
        RIGHT_TOP
    }

    public LimitLine(float limit, String label) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setLabelPosition(LimitLabelPosition position) {
    }

    public void a(float value) {
    }

    public void d(float value) {
    }
}
