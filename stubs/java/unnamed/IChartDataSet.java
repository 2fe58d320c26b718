// Stand-in for the chart library's data set interface: a labelled list of entries with their colours.
package unnamed;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IChartDataSet {

    List<Entry> getEntries();

    String getLabel();

    List<Integer> getColors();
}
