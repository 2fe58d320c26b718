// Stand-in for the chart library's pie data set: keeps its entries, label and slice colours.
package unnamed;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class PieDataSet extends IChartDataSet {

    public PieDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void b(float value) {
    }

    public void c(float value) {
    }
}
