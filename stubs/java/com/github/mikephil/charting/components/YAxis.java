// Stand-in for the chart library's y axis: accepts its settings and ignores them.
package com.github.mikephil.charting.components;

public class YAxis {

    public void h() {
    }

    public void a(LimitLine line) {
    }

    public void a(float value) {
    }

    public void a(float lineLength, float spaceLength, float phase) {
    }

    public void a(boolean value) {
    }

    public void b(float value) {
    }

    public void b(boolean value) {
    }
}
