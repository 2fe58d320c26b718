/*
 * Lists the shared AppData.dataUsage records and writes today's date and weekday into two text
 * views. It also sums the send and receive amounts of today's records into a two-slice pie chart.
 * A record counts toward the totals only when its getDate() string equals today formatted as
 * "dd-MMM-yyyy". counts holds [send, receive] in that order, which matches the fixed labels in
 * loadChartData, and it must be filled before setupChart runs.
 */
package callhistory.callhistorymanager.data;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import callhistory.callhistorymanager.R;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppData;
import unnamed.DataUsage;
import unnamed.HistoryAdapter;
import unnamed.PieData;
import unnamed.PieDataSet;
import unnamed.PercentFormatter;
import unnamed.ColorTemplate;

public class dataFragment extends Fragment {
    RecyclerView recyclerView;
    private PackageManager packageManager = null;
    ArrayList<DataUsage> records;
    private TextView dateText, dayText;
    private int sendTotal = 0, receiveTotal = 0;

    private PieChart mChart;
    private List<Integer> counts;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The totals are reset because the fragment object can outlive its view; without this, a
        // recreated view would add to the previous sums.
        sendTotal = receiveTotal = 0;
        View myView = inflater.inflate(R.layout.data_fragment, container, false);
        recyclerView = (RecyclerView) myView.findViewById(R.id.todayData_recycler_view);
        counts = new ArrayList<Integer>();
        mChart = (PieChart) myView.findViewById(R.id.dataPieChart);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        packageManager = getActivity().getPackageManager();
        records = new ArrayList<DataUsage>();
        // records refers to the shared AppData.dataUsage list. The list shows every record, not
        // only today's.
        records = AppData.dataUsage;
        recyclerView.setAdapter(new HistoryAdapter(getContext(), records));

        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        // This uses the default locale and time zone, so record dates must use the same pattern
        // and locale to match.
        String date = df.format(new Date());
        Log.e("Check date1", date);
        dateText = (TextView) myView.findViewById(R.id.txtDisplay5);
        dateText.setText(date);
        dayText = (TextView) myView.findViewById(R.id.txtDisplay6);
        // "EEEE" gives the full weekday name in the default locale.
        String dayOfTheWeek = new SimpleDateFormat("EEEE").format(new Date());
        dayText.setText(dayOfTheWeek);
        Log.e("Check date2", dayOfTheWeek);

        for (DataUsage record : records) {
            String log = "Id: " + record.getId() + " ,Name: " + record.getName() +
                    " ,Uid: " + record.getUid() + " ,Send: " + record.getSend() +
                    " ,receive: " + record.getReceive() +
                    " ,Date: " + record.getDate();
            // For example, two records dated today with send 100 and 50 and receive 20 and 0 give
            // sendTotal 150 and receiveTotal 20. Records with any other date add nothing. The sums
            // are plain int additions.
            if (record.getDate().equals(date)) {
                sendTotal = sendTotal + record.getSend();
            }
            if (record.getDate().equals(date)) {
                receiveTotal = receiveTotal + record.getReceive();
            }
        }

        // The order here, send then receive, must stay in step with the labels added in
        // loadChartData.
        counts.add(sendTotal);
        counts.add(receiveTotal);
        Log.e("SendData", String.valueOf(sendTotal));
        Log.e("SendReceive", String.valueOf(receiveTotal));

        setupChart();
        return myView;
    }


    private void setupChart() {
        // With totals of 150 and 20, the slices show about 88.2% and 11.8%.
        mChart.setUsePercentValues(true);
        mChart.setDescription("");
        mChart.setExtraOffsets(4, 4, 4, 4);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(40f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        loadChartData();

        mChart.b(1400, Easing.EasingOption.EaseInOutQuad);
        Legend legend = mChart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.a(7f);
        legend.b(0f);
        legend.c(0f);
    }

    /**
     * Builds one Entry per total, with the index as its position, and pairs the entries with the
     * fixed "Send" and "Receive" labels. It applies the color list and percent formatter, then
     * clears any highlight and redraws.
     */
    private void loadChartData() {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < counts.size(); i++) {
            entries.add(new Entry(counts.get(i), i));
        }
        List<String> labels = new ArrayList<String>();
        // The labels are tied to entries by index, so label 0 goes with sendTotal and label 1 with
        // receiveTotal.
        labels.add("Send");
        labels.add("Receive");
        PieDataSet dataSet = new PieDataSet(entries, "Data Details");
        dataSet.b(3f);
        dataSet.c(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : ColorTemplate.d)
            colors.add(c);

        for (int c : ColorTemplate.a)
            colors.add(c);

        for (int c : ColorTemplate.c)
            colors.add(c);


        colors.add(ColorTemplate.getHoloBlue());


        dataSet.setColors(colors);
        PieData data = new PieData(labels, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.a(10f);
        data.b(Color.WHITE);
        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
    }
}
