// Stand-in for the chart library's line data set: keeps its entries, label and line colour.
package unnamed;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Keeps entries, label and one line colour; its other style setters store nothing in this stub,
 * unlike the chart library's.
 */
public class ChartLineDataSet extends IChartDataSet {

    public ChartLineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    }

    public void setCircleColor(int color) {
    }

    public void setLineWidth(float width) {
    }

    public void setCircleRadius(float radius) {
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setFillColor(int color) {
    }
}
