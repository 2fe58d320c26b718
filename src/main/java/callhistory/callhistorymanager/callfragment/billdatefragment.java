/*
 * Shows the calls inside the current billing cycle as a filterable list and as a line chart of
 * calls per date. loadCalls builds the cycle's start and end from Drawer.billingDay and today's
 * date. It keeps the calls from AppData.calls that fall in that range, counts each type, and
 * leaves displayedCalls holding only the incoming ones. Three image buttons act as exclusive
 * filters: each swaps the enabled icon and rebuilds the list adapter from allCalls. setupChart
 * then feeds the dates gathered by loadCalls to updateChartData, so loadCalls must run first.
 */
package callhistory.callhistorymanager.callfragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import callhistory.callhistorymanager.R;
import callhistory.callhistorymanager.activity.Drawer;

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

import unnamed.CallListAdapter;
import unnamed.ChartData;
import unnamed.ChartLineDataSet;
import unnamed.CallRecord;
import unnamed.IChartDataSet;
import unnamed.AppData;

public class billdatefragment extends Fragment{
    /**
     * allCalls holds the in-range calls of every type and is the base for all three filters.
     * displayedCalls is the list handed to the adapter, and sourceCalls is the shared call list.
     */
    private ArrayList<CallRecord> allCalls, displayedCalls, filteredCalls, rangeCalls,sourceCalls;
    private CallRecord currentCall;
    private boolean isAllSelected = true;
    public CallListAdapter adapter;
    private ImageView incomingButton, outgoingButton, missedButton;
    /**
     * Start at 0 and are only ever incremented, inside loadCalls.
     */
    private int incomingCount = 0, missedCount = 0, outgoingCount = 0;
    /**
     * Filled in the order incoming, outgoing, missed.
     */
    private List<Integer> typeCounts;
    public RecyclerView recyclerView;
    public ArrayList<CallRecord>  groupedCalls ;

    public LineChart chart;
    /**
     * Copied from Drawer.billingDay when loadCalls runs.
     */
    public int billingDay=0;
    private ChartLineDataSet lineDataSet;
    /**
     * startDateText and endDateText are the cycle bounds that get parsed. startMonthDate and
     * endMonthDate hold full dd-MMM-yyyy strings for today and one month away.
     */
    String endMonthDate , startMonthDate , startDateText  , endDateText;
    ArrayList<CallRecord> calls = new ArrayList<CallRecord>();
    /**
     * Gets one entry per in-range call, so a date repeats once for each call on it;
     * updateChartData collapses the repeats.
     */
    ArrayList<String> callDates;
    /**
     * callDate is reused from one loop pass to the next in loadCalls.
     */
    Date callDate ,startDate, endDate;
    Context context;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.billdatefragment,container,false);
        recyclerView=(RecyclerView) view.findViewById(R.id.my_recycler_view10);
        chart = (LineChart)view.findViewById(R.id.billdatePieChart);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        context=getContext();

        sourceCalls = new ArrayList<>();
        // sourceCalls is the shared AppData.calls list itself; the empty list above is
        // discarded.
        sourceCalls = AppData.calls;
        allCalls = new ArrayList<>();
        displayedCalls = new ArrayList<>();
        rangeCalls = new ArrayList<>();
        filteredCalls=new ArrayList<>();
        typeCounts = new ArrayList<>();
        // Must run before the adapter is built: it reassigns displayedCalls, so the adapter
        // receives the incoming-only list.
        loadCalls();
        adapter = new CallListAdapter(getContext(), displayedCalls);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);

        incomingButton = (ImageView) view.findViewById(R.id.button_10);
        outgoingButton = (ImageView) view.findViewById(R.id.button_11);
        missedButton = (ImageView) view.findViewById(R.id.button_12);

        // Only the incoming button starts enabled, matching the incoming-only list shown at first.
        outgoingButton.setImageResource(R.drawable.outgoing_call_disable);
        missedButton.setImageResource(R.drawable.missed_call_disable);
        incomingButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        incomingButton.setImageResource(R.drawable.incomming_call);
                        outgoingButton.setImageResource(R.drawable.outgoing_call_disable);
                        missedButton.setImageResource(R.drawable.missed_call_disable);
                        // Each filter starts from a fresh list built from allCalls, so pressing
                        // one button never narrows the result of another.
                        filteredCalls=new ArrayList<>();
                        for (CallRecord call : allCalls) {
                            // Type strings are compared exactly: "Incoming", "outgoing",
                            // "missedcall". Here getType() must not be null, while the other two
                            // buttons put the literal first, which gives false for null.
                            if(call.getType().equals("Incoming") )
                                filteredCalls.add(call);
                            }
                            // filteredCalls was already replaced, so clear() empties only the list
                            // the previous adapter held, not the new result.
                            displayedCalls.clear();
                            displayedCalls=filteredCalls;
                            // A new adapter is set because displayedCalls now refers to a
                            // different list object than the old adapter holds.
                            adapter = new CallListAdapter(getContext(), displayedCalls);
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);
                    }
                }
        );



        outgoingButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        outgoingButton.setImageResource(R.drawable.outgoing_call);
                        missedButton.setImageResource(R.drawable.missed_call_disable);
                        incomingButton.setImageResource(R.drawable.incomming_call_disable);
                        filteredCalls = new ArrayList<>();
                        for (CallRecord call : allCalls) {
                            if ("outgoing".equals(call.getType()))
                                filteredCalls.add(call);
                        }
                        displayedCalls = filteredCalls;
                        adapter = new CallListAdapter(getContext(), displayedCalls);
                        adapter.notifyDataSetChanged();
                        recyclerView.setAdapter(adapter);
                    }
                }
        );
        missedButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        missedButton.setImageResource(R.drawable.missed_call);
                        incomingButton.setImageResource(R.drawable.incomming_call_disable);
                        outgoingButton.setImageResource(R.drawable.outgoing_call_disable);
                        filteredCalls=new ArrayList<>();
                        for (CallRecord call : allCalls) {
                            if("missedcall".equals(call.getType()))
                                filteredCalls.add(call);
                        }

                        displayedCalls=filteredCalls;
                        adapter = new CallListAdapter(getContext(), displayedCalls);
                        adapter.notifyDataSetChanged();
                        recyclerView.setAdapter(adapter);
                    }
                }
        );

        // Runs after loadCalls, because updateChartData iterates callDates, which loadCalls
        // creates.
        setupChart();

        return view;
    }


    /**
     * Sets up touch, drag and zoom, builds the reference lines and axes, fills the data, then
     * redraws.
     */
    public void setupChart() {

        chart.setDrawGridBackground(false);
        chart.setDescription("");
        chart.setNoDataTextDescription("You need to provide data for the chart.");

        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);


        LimitLine llXAxis = new LimitLine(10f, "Index 10");
        llXAxis.a(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.d(10f);


        chart.getXAxis();



        // Reference lines at values 450 and -30, labelled "Upper Limit" and "Lower Limit".
        LimitLine ll1 = new LimitLine(450f, "Upper Limit");
        ll1.a(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.d(10f);

        LimitLine ll2 = new LimitLine(-30f, "Lower Limit");
        ll2.a(4f);
        ll2.enableDashedLine(10f, 10f, 0f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll2.d(10f);


        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.h();
        leftAxis.a(ll1);
        leftAxis.a(ll2);
        leftAxis.b(500f);
        leftAxis.a(10f);
        leftAxis.a(10f, 10f, 0f);
        leftAxis.a(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.b(false);

        // The data is filled before the last chart calls and invalidate, so the redraw includes
        // it.
        updateChartData();

        chart.a(2500, Easing.EasingOption.EaseInOutQuart);

        // don't forget to refresh the drawing
        chart.invalidate();
    }

    /**
     * Counts calls per date in callDates. The map is keyed by date, so repeated dates collapse
     * into one entry, kept in the order the dates first appear in the list.
     */
    public void updateChartData() {
        Map<String, Integer> countsByDate = new LinkedHashMap<String, Integer>();
        for (String date : callDates) {
            // Each date gets a new group filled from calls, which is the whole shared list, not
            // only the in-range calls. The put inside the inner loop is overwritten on every pass,
            // so the last one stores the full count. For example, a date matched by 3 of 10 calls
            // ends at 3.
            groupedCalls=new ArrayList<CallRecord>();
            for (CallRecord  call : calls) {
                if (call.getDate().equals(date)) {
                    groupedCalls.add(call);
                }
                // If calls is empty, the inner loop never runs and no date gets an entry, so the
                // chart gets no points.
                countsByDate.put(date, groupedCalls.size());
            }
        }
            List<String> labels = new ArrayList<String>();
            ArrayList<Entry> entries = new ArrayList<Entry>();
            int i = 0;
            // x index i follows the list's date order, newest first.
            // labels and entries stay aligned because both are appended in the same pass.
            for (Map.Entry<String, Integer> entry : countsByDate.entrySet()) {
                labels.add(entry.getKey());
                // The entry's value is the count and its x index is i. For example, counts 3 and 1
                // give entries (3, 0) and (1, 1), with the labels in the same order.
                entries.add(new Entry(entry.getValue(), i));
                i++;
            }
            // When the chart already has a data set, entries are not applied; only the first call
            // builds and sets the data.
            if (chart.getData() != null &&
                    chart.getData().getDataSetCount() > 0) {
                lineDataSet = (ChartLineDataSet) chart.getData().getDataSetByIndex(0);
                chart.h();

            } else {
                // Only the first build applies these styles: a dashed black line, black circles
                // without holes, and a red fill.
                ChartLineDataSet dataSet = new ChartLineDataSet(entries, "DataSet 1");
                dataSet.enableDashedLine(10f, 5f, 0f);
                dataSet.enableDashedHighlightLine(10f, 5f, 0f);
                dataSet.setColor(Color.BLACK);
                dataSet.setCircleColor(Color.BLACK);
                dataSet.setLineWidth(1f);
                dataSet.setCircleRadius(3f);
                dataSet.setDrawCircleHole(false);
                dataSet.setValueTextSize(9f);
                dataSet.setDrawFilled(true);
                dataSet.setFillColor(Color.RED);

                List<IChartDataSet> lines = new ArrayList<IChartDataSet>();
                lines.add(dataSet); // add the datasets

                // Each label is the x-axis text for the entry with the same index.
                ChartData data = new ChartData(labels, lines);
                chart.setData(data);
            }
        }

    /**
     * Builds day-month-year range strings from the billing day, kept in the field billingDay,
     * and today's day of month, then keeps the matching calls and counts each type.
     */
    public void loadCalls() {
        billingDay=Drawer.billingDay;

        // The same list object as sourceCalls, which the range loop below reads.
        calls = AppData.calls;

        Date today = new Date();
        // Today's day of month, 1 to 31; compared with billingDay below to choose the cycle.
        int monthDay = Integer.parseInt((String) DateFormat.format("dd", today));

        String month = (String) DateFormat.format("MMM,", today);
        java.text.DateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        Calendar calendar = Calendar.getInstance();
        // One month ahead. Taking the text after the first dash of "dd-MMM-yyyy" leaves
        // "MMM-yyyy", and thisMonth and lastMonth are taken the same way.
        calendar.add(Calendar.MONTH, 1);
        String nextMonthDate = sdf.format(calendar.getTime());
        String nextMonth = nextMonthDate.substring(nextMonthDate.indexOf("-") + 1);

        java.text.DateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
        String todayDate = sdf1.format(today);
        String thisMonth = todayDate.substring(todayDate.indexOf("-") + 1);

        java.text.DateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy");

        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.MONTH, -1);
        String lastMonthDate = sdf2.format(calendar1.getTime());
        String lastMonth = lastMonthDate.substring(lastMonthDate.indexOf("-") + 1);
        String todayDay = null, billingDayText = null;
        // Always true for the dd-MMM-yyyy format. Otherwise billingDayText would stay null and the
        // start strings would begin with "null".
        if (todayDate.contains("-")) {

            todayDay = todayDate.substring(0, todayDate.indexOf("-"));

            // The whole string is replaced, so billingDayText is the billing day as text, e.g. "5",
            // giving strings of the form "5-MMM-yyyy".
            billingDayText = todayDay.replace(todayDay, String.valueOf(billingDay));
        }
        // The day has no zero padding, which parsing with "dd" accepts.
        String lastMonthStart = billingDayText + "-" + lastMonth;
        String thisMonthStart = billingDayText + "-" + thisMonth;

        // The cycle ends the day before the billing day, so with billingDay 5 the end day is "4".
        // With billingDay 1 it is "0", which the default lenient parser rolls back to the last day
        // of the previous month.
        String dayBeforeBillingDay = String.valueOf(billingDay - 1);
        String nextMonthEnd = dayBeforeBillingDay + "-" + nextMonth;
        String thisMonthEnd = dayBeforeBillingDay + "-" + thisMonth;
        // Example with billingDay 5: on the 20th the cycle runs from the 5th of this month to the
        // 4th of next month; on the 3rd it runs from the 5th of last month to the 4th of this
        // month.
        if (billingDay <= monthDay) {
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

        // A failed parse only prints the trace and leaves startDate unchanged; endDate below
        // behaves the same way.
        try {
            startDate = new SimpleDateFormat("dd-MMM-yyyy").parse(startDateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            endDate = new SimpleDateFormat("dd-MMM-yyyy").parse(endDateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        callDates = new ArrayList<>();

        for (CallRecord call : sourceCalls) {

            try {
                // Call dates are dd-MMM-yyyy in the default locale, as they are written. On a
                // failure, callDate keeps the previous call's value.
                callDate = new SimpleDateFormat("dd-MMM-yyyy").parse(call.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Both bounds are inclusive. The parsed dates carry no time of day, so a call on the
            // end date is kept.
            if (callDate.compareTo(startDate) >= 0 && callDate.compareTo(endDate) <= 0) {
                if (call.getType().equals("Incoming")) {
                    incomingCount++;
                } else if (call.getType().equals("outgoing")) {
                    outgoingCount++;
                } else if (call.getType().equals("missedcall")) {
                    missedCount++;
                }
                // rangeCalls keeps the order of the shared list, and callDates grows in step with
                // it.
                rangeCalls.add(call);
                callDates.add(call.getDate());
            }
        }
        // Counts are appended in the order incoming, outgoing, missed.
        typeCounts.add(incomingCount);
        typeCounts.add(outgoingCount);
        typeCounts.add(missedCount);
        // allCalls and displayedCalls both become the rangeCalls list itself.
        allCalls = rangeCalls;
        displayedCalls=allCalls;
        // filteredCalls is the empty list created in onCreateView, so it ends up holding only the
        // incoming in-range calls.
        Iterator<CallRecord> iterator = allCalls.iterator();
        while (iterator.hasNext()) {
            currentCall = iterator.next();
            if (currentCall.getType().equals("Incoming") ) {
                filteredCalls.add(currentCall);
            }
        }
        // Leaves displayedCalls as the incoming subset that onCreateView passes to the adapter.
        displayedCalls=filteredCalls;
    }
}
