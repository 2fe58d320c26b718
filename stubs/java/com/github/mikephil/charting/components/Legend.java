// Stand-in for the chart library's legend: accepts its settings and ignores them.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendPosition {
        RIGHT_OF_CHART
    }

    public void setPosition(LegendPosition position) {
    }

    public void a(float value) {
    }

    public void b(float value) {
    }

    public void c(float value) {
    }
}
