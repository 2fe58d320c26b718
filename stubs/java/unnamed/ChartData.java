// Stand-in for the chart library's chart data: keeps the x labels and the data sets it is given.
package unnamed;

import java.util.List;

public class ChartData {

    private final List<String> xVals;
    private final List<IChartDataSet> dataSets;

    public ChartData(List<String> xVals, List<IChartDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public IChartDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public void setValueFormatter(PercentFormatter formatter) {
    }

    public void a(float value) {
    }

    public void b(int value) {
    }
}
