/*
 * Lists and charts the calls of the current billing cycle. onCreate repoints the shared AppData
 * lists. loadCalls then works out the cycle from Drawer.billingDay and today, keeps the calls of
 * allCalls dated inside it, counts them by type and leaves an incoming-only list for the adapter.
 * setupChart styles the line chart and calls buildChartData, which plots how many calls of
 * sourceCalls fall on each cycle date. The three type buttons rebuild the shown list from callList
 * and swap in a new adapter. loadCalls must run before setupChart because buildChartData reads the
 * callDates that loadCalls fills.
 */
package callhistory.callhistorymanager.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import callhistory.callhistorymanager.R;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppData;
import unnamed.CallListAdapter;
import unnamed.CallRecord;
import unnamed.ChartData;
import unnamed.ChartLineDataSet;
import unnamed.IChartDataSet;

public class BillSummaryCall extends AppCompatActivity {
    /**
     * Per-type tallies of in-cycle calls. loadCalls raises them only for the exact type strings
     * "Incoming", "outgoing" and "missedcall", so a call of any other type counts in none of them.
     */
    private int incomingCount = 0;
    private int missedCount = 0;
    private int outgoingCount = 0;
    /**
     * Copied from Drawer.billingDay in loadCalls, and used as the day of the month on which a
     * cycle starts.
     */
    public int billingDay = 0;
    ImageView backButton;
    String monthName, startMonthDate, endMonthDate, startDateText, endDateText;
    public RecyclerView recyclerView;
    public CallListAdapter adapter;
    Context context;
    /**
     * The in-cycle calls from loadCalls, which each type button filters to build the shown list.
     */
    private ArrayList<CallRecord> callList;
    /**
     * displayedCalls is the list behind the current adapter. Once loadCalls returns it always
     * refers to a filtered list, never to callList or rangeCalls.
     */
    private ArrayList<CallRecord> displayedCalls, rangeCalls, filteredCalls;
    /**
     * Holds three counts in the order incoming, outgoing, missed.
     */
    private List<Integer> callCounts;
    /**
     * Holds one date string per in-cycle call, with duplicates kept, and buildChartData takes its
     * x labels from it.
     */
    ArrayList<String> callDates;
    public LineChart chart;
    public ArrayList<CallRecord> chartCalls;
    Date startDate, endDate, callDate;
    /**
     * Set to AppData.calls in loadCalls, and buildChartData counts calls per date from this list
     * rather than from allCalls.
     */
    ArrayList<CallRecord> sourceCalls = new ArrayList<>();
    private ImageView incomingButton, outgoingButton, missedButton;
    /**
     * Taken from AppData.billingCalls in onCreate, and loadCalls picks the in-cycle calls from
     * this list.
     */
    private ArrayList<CallRecord> allCalls;
    private CallRecord currentCall;
    private boolean isLoaded = true;
    private ChartLineDataSet dataSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billdatefragment);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // billingCalls must take the current AppData.calls before the next line points calls at
        // callRecords. In the other order, both would refer to callRecords.
        AppData.billingCalls = new ArrayList<>();
        AppData.billingCalls = AppData.calls;
        AppData.calls = AppData.callRecords;
        AppData.dataUsage = AppData.dataUsageList;
        AppData.messages = AppData.historyList;
        monthName = (String) DateFormat.format("MMM", new Date());
        AppData.monthItems = new ArrayList<>();
        backButton = (ImageView) findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view10);
        chart = (LineChart) findViewById(R.id.billdatePieChart);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        context = getApplicationContext();
        allCalls = new ArrayList<>();
        // billingCalls still holds the list AppData.calls referred to before calls was repointed,
        // so allCalls and sourceCalls can be different lists.
        allCalls = AppData.billingCalls;
        callList = new ArrayList<>();
        displayedCalls = new ArrayList<>();
        rangeCalls = new ArrayList<>();
        filteredCalls = new ArrayList<>();
        callCounts = new ArrayList<>();
        // Must run before the adapter is built, because it sets displayedCalls to the
        // incoming-only list that the first adapter shows.
        loadCalls();
        adapter = new CallListAdapter(getApplicationContext(), displayedCalls);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        incomingButton = (ImageView) findViewById(R.id.button_10);
        outgoingButton = (ImageView) findViewById(R.id.button_11);
        missedButton = (ImageView) findViewById(R.id.button_12);
        // Incoming starts enabled to match the incoming-only list from loadCalls, so only the
        // other two icons start disabled.
        outgoingButton.setImageResource(R.drawable.outgoing_call_disable);
        missedButton.setImageResource(R.drawable.missed_call_disable);
        incomingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incomingButton.setImageResource(R.drawable.incomming_call);
                outgoingButton.setImageResource(R.drawable.outgoing_call_disable);
                missedButton.setImageResource(R.drawable.missed_call_disable);
                filteredCalls = new ArrayList<CallRecord>();
                for (CallRecord call : callList) {
                    // Matching is exact and case sensitive, the same as the counting in loadCalls.
                    if (call.getType().equals("Incoming")) {
                        filteredCalls.add(call);
                    }
                }
                // displayedCalls still refers to the previous filtered list here, so clearing it
                // empties only that list and never callList.
                displayedCalls.clear();
                displayedCalls = filteredCalls;
                // Each click sets a new adapter on the new list instead of updating the old
                // adapter.
                adapter = new CallListAdapter(getApplicationContext(), displayedCalls);
                adapter.notifyDataSetChanged();
                recyclerView.setAdapter(adapter);

            }
        });
        outgoingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outgoingButton.setImageResource(R.drawable.outgoing_call);
                missedButton.setImageResource(R.drawable.missed_call_disable);
                incomingButton.setImageResource(R.drawable.incomming_call_disable);
                filteredCalls = new ArrayList<CallRecord>();
                for (CallRecord call : callList) {
                    if ("outgoing".equals(call.getType())) {
                        filteredCalls.add(call);
                    }
                }
                displayedCalls = filteredCalls;
                adapter = new CallListAdapter(getApplicationContext(), displayedCalls);
                adapter.notifyDataSetChanged();
                recyclerView.setAdapter(adapter);
            }
        });
        missedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                missedButton.setImageResource(R.drawable.missed_call);
                incomingButton.setImageResource(R.drawable.incomming_call_disable);
                outgoingButton.setImageResource(R.drawable.outgoing_call_disable);
                filteredCalls = new ArrayList<>();
                for (CallRecord call : callList) {
                    if ("missedcall".equals(call.getType())) {
                        filteredCalls.add(call);
                    }
                }
                displayedCalls = filteredCalls;
                adapter = new CallListAdapter(getApplicationContext(), displayedCalls);
                adapter.notifyDataSetChanged();
                recyclerView.setAdapter(adapter);
            }
        });
        // Runs after loadCalls so that callDates is filled; the for-each over a null callDates in
        // buildChartData would throw otherwise.
        setupChart();
    }

    /**
     * Styles the chart and its left axis, then fills the chart through buildChartData before
     * redrawing it with invalidate.
     */
    public void setupChart() {
        chart.setDrawGridBackground(false);
        // no description text
        chart.setDescription("");
        chart.setNoDataTextDescription("You need to provide data for the chart.");

        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);

        // limit line at index 10
        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.a(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.d(10f);

        chart.getXAxis();

        // The upper and lower limits at 450 and -30 are handed to the left axis below. They are
        // fixed values and do not come from the call counts.
        LimitLine upperLimit = new LimitLine(450f, "Upper Limit");
        upperLimit.a(4f);
        upperLimit.enableDashedLine(10f, 10f, 0f);
        upperLimit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        upperLimit.d(10f);

        LimitLine lowerLimit = new LimitLine(-30f, "Lower Limit");
        lowerLimit.a(4f);
        lowerLimit.enableDashedLine(10f, 10f, 0f);
        lowerLimit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lowerLimit.d(10f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.h();
        leftAxis.a(upperLimit);
        leftAxis.a(lowerLimit);
        leftAxis.b(500f);
        leftAxis.a(10f);
        leftAxis.a(10f, 10f, 0f);
        leftAxis.a(true);

        chart.getAxisRight().b(false);

        // Data is built after the axes are set up, so the chart holds it by the time invalidate
        // redraws.
        buildChartData();

        // draw data
        chart.a(2500, Easing.EasingOption.EaseInOutQuart);
        chart.invalidate();
    }


    /**
     * For each date in callDates, the map stores how many calls of sourceCalls fall on that date.
     * For example, 2 calls on the first date and 1 on the next give 2 and 1. A repeated date keeps
     * its first place.
     */
    public void buildChartData() {
        // now, let's build some data, so we have something to show

        LinkedHashMap<String, Integer> hashMap = new LinkedHashMap<>();
        // callDates repeats a date once per call, so a repeated date is counted again. The map
        // still ends up with one key per date, holding the same count.
        for (String date : callDates) {
            // Rebuilt for each date, so after the loops it holds only the calls of the last date.
            chartCalls = new ArrayList<>();
            for (CallRecord call : sourceCalls) {
                if (call.getDate().equals(date)) {
                    chartCalls.add(call);
                }
                // The put runs once for every call of sourceCalls, so the last put for a date
                // carries the full count. If sourceCalls is empty, no date is put and the chart
                // gets no points.
                hashMap.put(date, chartCalls.size());

            }

        }
        List<String> labels = new ArrayList<>();
        ArrayList<Entry> entries = new ArrayList<>();
        int index1 = 0;
        // The x labels follow the list's date order, newest first.
        for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
            labels.add(entry.getKey());
            int value = entry.getValue();
            // The x position is the date's place in the map, 0 for the first date and 1 for the
            // next, so each entry lines up with its label.
            entries.add(new Entry(value, index1));
            index1++;

        }

        // On the first build the chart has no data, so the else branch creates the single data set
        // from entries and labels. The other branch takes the chart's existing first data set
        // instead.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {


            dataSet = (ChartLineDataSet) chart.getData().getDataSetByIndex(0);
            chart.h();
        } else {

            // create a dataset and give it a type
            ChartLineDataSet lineDataSet = new ChartLineDataSet(entries, "DataSet 1");

            lineDataSet.enableDashedLine(10.f, 5f, 0f);
            lineDataSet.enableDashedHighlightLine(10.f, 5f, 0f);
            lineDataSet.setColor(Color.BLACK);
            lineDataSet.setCircleColor(Color.BLACK);
            lineDataSet.setLineWidth(1f);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillColor(Color.RED);
            // create a data object with the datasets
            List<IChartDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);

            ChartData data = new ChartData(labels, dataSets);

            // set data
            chart.setData(data);
        }
    }

    /**
     * Works out the billing cycle, picks the calls of allCalls inside it, counts them and prepares
     * the lists the screen shows. For example, with billingDay 5 and today the 20th, the cycle
     * runs from the 5th of this month to the 4th of next month. On the 3rd it runs from the 5th of
     * last month to the 4th of this month.
     */
    public void loadCalls() {

        billingDay = Drawer.billingDay;
        sourceCalls = AppData.calls;
        Date today = new Date();
        SimpleDateFormat dateFormat1, dateFormat2, dateFormat3;
        String currentDay = (String) DateFormat.format("dd", today);
        final int currentDayInt = Integer.parseInt(currentDay);
        String currentMonth = (String) DateFormat.format("MMM,", today);

        dateFormat2 = new SimpleDateFormat("dd-MMM-yyyy");
        Calendar calendar1 = Calendar.getInstance();
        // Moves one month ahead, and Calendar.add clamps the day if the next month is shorter.
        // Only the month and year of this date feed the cycle end.
        calendar1.add(Calendar.MONTH, 1);
        Date DateAfterMonth = calendar1.getTime();
        final String nextMonthDate = dateFormat2.format(DateAfterMonth);
        // For dd-MMM-yyyy text, the part after the first dash is MMM-yyyy, so only the day is
        // dropped.
        String nextMonth = nextMonthDate.substring((nextMonthDate.indexOf("-") + 1));

        dateFormat3 = new SimpleDateFormat("dd-MMM-yyyy");
        String todayDate = dateFormat3.format(today);
        String thisMonth = todayDate.substring((todayDate.indexOf("-") + 1));

        dateFormat1 = new SimpleDateFormat("dd-MMM-yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        Date DateBeforeMonth = calendar.getTime();
        final String lastMonthDate = dateFormat1.format(DateBeforeMonth);
        String lastMonth = lastMonthDate.substring((lastMonthDate.indexOf("-") + 1));
        // billing cycle dates: the day part is replaced by the billing day
        String todayDay;
        if (todayDate.contains("-")) {
            todayDay = todayDate.substring(0, todayDate.indexOf("-"));
        } else {
            todayDay = null;
        }
        // Each date is rebuilt with the billing day in front of its month. nextMonthEnd and
        // thisMonthEnd use billing day minus one.
        String billingDayText = todayDay.replace(todayDay, "" + billingDay);
        String lastMonthStart = billingDayText + "-" + lastMonth;
        String thisMonthStart = billingDayText + "-" + thisMonth;
        // With billingDay 1 this gives day 0. The default lenient parser reads day 0 as the last
        // day of the month before, so the cycle still ends the day before the next one starts.
        String dayBeforeBillingDay = billingDay - 1 + "";
        String nextMonthEnd = dayBeforeBillingDay + "-" + nextMonth;
        String thisMonthEnd = dayBeforeBillingDay + "-" + thisMonth;


        // Equal days count as the new cycle: with billingDay 20 on the 20th, the cycle starts
        // today.
        if (billingDay <= currentDayInt) {
            startMonthDate = todayDate;
            endMonthDate = nextMonthDate;
            startDateText = thisMonthStart;
            endDateText = nextMonthEnd;


        } else {
            startMonthDate = lastMonthDate;
            endMonthDate = todayDate;
            startDateText = lastMonthStart;
            endDateText = thisMonthEnd;
        }
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("dd-MMM-yyyy");
        try {
            // startDate and endDate come out at midnight, as do call dates parsed with the same
            // pattern, so a call on the end date still passes the inclusive check below.
            startDate = sdf.parse(startDateText);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdfEnd;
        sdfEnd = new SimpleDateFormat("dd-MMM-yyyy");
        try {
            endDate = sdfEnd.parse(endDateText);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        callDates = new ArrayList<>();
        // Each call's date text has to be in dd-MMM-yyyy form to be parsed against the cycle
        // bounds.
        for (CallRecord call : allCalls) {

            try {
                callDate = new SimpleDateFormat("dd-MMM-yyyy").parse(call.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // calls dated before the cycle start or after its end are skipped
            if (callDate.compareTo(startDate) >= 0 && callDate.compareTo(endDate) <= 0) {
                if (call.getType().equals("Incoming")) {
                    incomingCount++;
                } else if (call.getType().equals("outgoing")) {
                    outgoingCount++;
                } else if (call.getType().equals("missedcall")) {
                    missedCount++;
                }
                // Calls of any other type still enter rangeCalls and callDates; they are only left
                // out of the three counts.
                rangeCalls.add(call);
                callDates.add(call.getDate());
            }
        }

        callCounts.add(incomingCount);
        callCounts.add(outgoingCount);
        callCounts.add(missedCount);
        callList = rangeCalls;
        displayedCalls = callList;

        // Builds the incoming-only list into filteredCalls, which replaces displayedCalls below to
        // match the incoming button that onCreate shows enabled.
        for (Iterator iterator = callList.iterator(); iterator.hasNext(); ) {
            currentCall = (CallRecord) iterator.next();
            if (currentCall.getType().equals("Incoming"))
                filteredCalls.add(currentCall);
        }
        displayedCalls = filteredCalls;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
