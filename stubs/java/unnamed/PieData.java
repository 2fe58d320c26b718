// Stand-in for the chart library's pie data: chart data with one pie data set.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PieData extends ChartData {

    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, single(dataSet));
    }

    private static List<IChartDataSet> single(PieDataSet dataSet) {
        List<IChartDataSet> dataSets = new ArrayList<IChartDataSet>();
        dataSets.add(dataSet);
        return dataSets;
    }
}
