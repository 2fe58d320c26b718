// Stand-in for the chart library's x axis: the callers only fetch it, so it has no members.
package com.github.mikephil.charting.components;

public class XAxis {
}
