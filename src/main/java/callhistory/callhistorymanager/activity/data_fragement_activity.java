/*
 * Data usage screen that shows every item of AppData.dataUsageList in a RecyclerView, prints
 * today's date and weekday, and sums the send and receive values of items dated today. Those two
 * sums go into pieValues as send then receive. setupPieChart styles the chart and calls
 * loadPieData, which pairs each value with the label at the same index. Three data fragments are
 * then placed in tabs, and Back sets Fisrt_activity.showAdOnReturn as the message screen does.
 */
package callhistory.callhistorymanager.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import callhistory.callhistorymanager.R;
import callhistory.callhistorymanager.data.thismonthdtafragment;
import callhistory.callhistorymanager.data.todaydatafragment;
import callhistory.callhistorymanager.data.yesterdaydatafragment;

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
import unnamed.TabPagerAdapter;
import unnamed.PieData;
import unnamed.PieDataSet;
import unnamed.PercentFormatter;
import unnamed.ColorTemplate;

/**
 * Lists data usage items and draws a pie of today's sent and received totals, above the today,
 * yesterday and this month data tabs.
 */
public class data_fragement_activity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<DataUsage> usageItems;
    ImageView backButton;
    private PieChart pieChart;
    private TextView dateText,dayText;
    /**
     * Today's totals, accumulated once in onCreate; they start at zero for each new instance.
     */
    private int receiveTotal = 0;
    private int sendTotal = 0;
    String currentMonth;
    /**
     * Index 0 holds the send total and index 1 the receive total, matching the two labels in
     * loadPieData.
     */
    private List<Integer> pieValues;

    private PackageManager packageManager = null;


    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_fragment);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        backButton = (ImageView) findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        // Reference copies of the lists loaded by MainActivity, not new lists.
        AppData.shownCallRecords = AppData.callRecords;
        AppData.shownHistory = AppData.historyList;
        AppData.shownDataUsage = AppData.dataUsageList;
        currentMonth = (String) DateFormat.format("MMM",new Date());
        AppData.workingList=new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.todayData_recycler_view);
        pieValues = new ArrayList<Integer>();
        pieChart = (PieChart) findViewById(R.id.dataPieChart);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        this.packageManager = getPackageManager();
        usageItems = new ArrayList<DataUsage>();
        // usageItems now refers to the same list as AppData.dataUsageList, so the adapter and the
        // totals loop both read that shared list.
        usageItems = AppData.shownDataUsage;

        HistoryAdapter historyAdapter = new HistoryAdapter(getApplicationContext(), usageItems);
        recyclerView.setAdapter(historyAdapter);

        // The totals loop compares item dates with this exact string, so only items whose date
        // text is in dd-MMM-yyyy form and falls on today count.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String currentDate = dateFormat.format(new Date());
        Log.e("Check date1", currentDate);
        dateText = (TextView)findViewById(R.id.txtDisplay5);
        dateText.setText(currentDate);

        dayText = (TextView)findViewById(R.id.txtDisplay6);
        // EEEE gives the full weekday name in the default locale.
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
        String currentDay = dayFormat.format(new Date());
        dayText.setText(currentDay);
        Log.e("Check date2", currentDay);

        for (DataUsage usage : usageItems) {
            String summary = "Id: " + usage.getId() + " ,Name: " + usage.getName() + " ,Uid: " + usage.getUid() + " ,Send: " + usage.getSend() + " ,receive: " + usage.getReceive() + " ,Date: " + usage.getDate();

            // For example, two items dated today with send 100 and 50 and receive 20 and 0 give
            // sendTotal 150 and receiveTotal 20; items from other days add nothing.
            if (usage.getDate().equals(currentDate)) {
               this.sendTotal += usage.getSend();
            }

            if (usage.getDate().equals(currentDate)) {
                this.receiveTotal += usage.getReceive();
            }

        }

        // Send must be added before receive, because loadPieData labels index 0 Send and index 1
        // Receive.
        this.pieValues.add(sendTotal);
        this.pieValues.add(receiveTotal);

        Log.e("SendData", String.valueOf(sendTotal));
        Log.e("SendReceive", String.valueOf(receiveTotal));

        // Called after pieValues is filled, since setupPieChart builds the chart data from it
        // through loadPieData.
        this.setupPieChart();

        // The data tabs sit below the list and the pie.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Tabs appear in add order: today, yesterday, this month.
        pagerAdapter.addFragment(new todaydatafragment(), getResources().getString(R.string.today));
        pagerAdapter.addFragment(new yesterdaydatafragment(), getResources().getString(R.string.yesterday));
        pagerAdapter.addFragment(new thismonthdtafragment(), getResources().getString(R.string.thismonth));
        ViewPager viewPager = (ViewPager) findViewById(R.id.container3);
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.tabs3)).setupWithViewPager(viewPager);



    }





    private void setupPieChart() {
        // With percent values on, slices show shares of the total: 150 sent and 20 received
        // display as about 88.2% and 11.8%.
        this.pieChart.setUsePercentValues(true);
        this.pieChart.setDescription("");
        this.pieChart.setExtraOffsets(4.0f, 4.0f, 4.0f, 4.0f);
        this.pieChart.setDragDecelerationFrictionCoef(0.95f);
        this.pieChart.setDrawHoleEnabled(true);
        // Color.WHITE is the ARGB int 0xFFFFFFFF (-1), opaque white.
        this.pieChart.setHoleColor(Color.WHITE);
        this.pieChart.setTransparentCircleColor(Color.WHITE);
        this.pieChart.setTransparentCircleAlpha(110);
        // Hole and translucent ring sizes are percentages of the pie radius, so the translucent
        // ring shows as a band from 40% to 61%.
        this.pieChart.setHoleRadius(40.0f);
        this.pieChart.setTransparentCircleRadius(61.0f);
        this.pieChart.setDrawCenterText(true);
        this.pieChart.setRotationAngle(0.0f);
        this.pieChart.setRotationEnabled(true);
        this.pieChart.setHighlightPerTapEnabled(true);
        // Data is set here, after the styling calls and before the legend setup that follows.
        this.loadPieData();
        this.pieChart.b(1400, Easing.EasingOption.EaseInOutQuad);
        Legend legend = this.pieChart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.a(7.0f);
        legend.b(0.0f);
        legend.c(0.0f);
    }

    private void loadPieData() {
        ArrayList<Entry> entries = new ArrayList<>();

        // Each value becomes an Entry whose second argument is its index, which ties it to the
        // label at that position.
        for (int i = 0; i < this.pieValues.size(); i++) {
            entries.add(new Entry(this.pieValues.get(i), i));
        }

        ArrayList<String> labels = new ArrayList<String>();
        // Exactly two labels, so pieValues must hold exactly two values for every slice to have a
        // name.
        labels.add("Send");
        labels.add("Receive");



        PieDataSet dataSet = new PieDataSet(entries, "Data Details");
        dataSet.b(3.0f);
        dataSet.c(5.0f);
        // Slices take colors from this list by position, so the order of the template loops
        // decides which colors show.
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
        this.pieChart.setData(data);
        // highlightValues(null) clears any selected slice before invalidate redraws with the new
        // data.
        this.pieChart.highlightValues(null);
        this.pieChart.invalidate();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after the default back handling, on every Back from this screen.
        Fisrt_activity.showAdOnReturn = true;
    }
}
