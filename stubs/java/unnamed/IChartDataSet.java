// Stand-in for the chart library's data set type: a labelled list of entries with their colours.
package unnamed;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public abstract class IChartDataSet {

    private final List<Entry> entries;
    private final String label;
    protected List<Integer> colors = new ArrayList<Integer>();

    protected IChartDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return colors;
    }
}
