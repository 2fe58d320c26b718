/*
 * Draws three pie charts on the home screen: calls of one month split by type, messages of one
 * month split by type, and today's data usage split into sent and received. onCreateView finds the
 * charts, points the static lists at the shared AppData lists, works out the names of the current
 * month and the two before it, and loads the current month. Picking a date in datepickerClass sets
 * selectedMonth and calls refreshCharts, which reruns loadCalls and loadMessages for that month.
 * The chart and count state is static so the dialog and the static load methods can reach it.
 * onCreateView must therefore run before any load or refresh, since those read the charts and
 * lists it sets up.
 */
package callhistory.callhistorymanager.messagefragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import callhistory.callhistorymanager.R;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AppData;
import unnamed.CallRecord;
import unnamed.DataUsage;
import unnamed.Message;
import unnamed.PieData;
import unnamed.PieDataSet;
import unnamed.PercentFormatter;
import unnamed.ColorTemplate;

public class HomeFragment extends Fragment {
    private static ArrayList<Message> pendingMessages;

    /**
     * monthCalls gains each call record that loadCalls matches to the requested month and year.
     */
    private static ArrayList<CallRecord> callQueue, callCache, monthCalls;
    /**
     * Set to AppData.calls in onCreateView; loadCalls walks it, so it must be set before any load.
     */
    private static ArrayList<CallRecord> callLogs;
    private ArrayList<CallRecord> callBuffer;
    private static ArrayList<DataUsage> dataUsage;
    /**
     * Static so the static load methods and the date picker can redraw them; they refer to the
     * views of the most recently inflated layout.
     */
    public static PieChart callChart, messageChart, dataChart;

    private static ArrayList<Message> messages, messageBuffer, monthMessages;
    /**
     * Three-letter month names made with the "MMM" pattern in the default locale; refreshCharts
     * compares selectedMonth with the other three by string equality.
     */
    public static String currentMonth, selectedMonth, lastMonth, twoMonthsAgo;

    public static ArrayList<String> callLabels;
    public static ArrayList<Entry> callEntries;
    public static ArrayList<Entry> messageEntries;
    /**
     * Each holds two or three counts, in the same order as the labels that the matching fill
     * method keeps, so slice i gets label i.
     */
    public static List<Integer> callCounts, messageCounts;
    /**
     * Appended to by loadDataUsage and read by fillDataChart, which turns value i into entry i.
     */
    private List<Integer> dataTotals; //store value of send & receive.
    /**
     * Written by loadCalls and loadMessages and read again by fillCallChart and fillMessageChart
     * to decide which label to drop; draftCount counts messages, not calls.
     */
    public static int incomingCount = 0, outgoingCount = 0, missedCount = 0, draftCount = 0;
    public static int inboxCount = 0, sentCount = 0;

    /**
     * Today's summed data usage, filled by loadDataUsage.
     */
    public static int sendTotal = 0, receiveTotal = 0;
    public static TextView monthLabel;
    Button datePickerButton;
    public static String callFragmentTag = "todaycallFragment";
    /**
     * The activity of the latest onCreateView; refreshCharts uses it for its toast.
     */
    public static Context context;
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    java.util.Date today = new java.util.Date();
    /**
     * Worked out once, when the fragment object is created, in the same dd-MMM-yyyy form as the
     * usage dates. A fragment that lives past midnight therefore keeps matching the earlier day.
     */
    String todayDate = dateFormat.format(today);

    public static ArrayList<String> messageLabels, dataLabels;
    public static ArrayList<Entry> dataEntries;


    /**
     * Everything the load methods touch is created before they run: the charts first, then the
     * lists and month names, then the loads themselves.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

       View rootView=inflater.inflate(R.layout.fragment_home,container,false);
       context = getActivity();


        callChart = rootView.findViewById(R.id.billhomeChart);
        messageChart = rootView.findViewById(R.id.billhomeChart1);
        dataChart = rootView.findViewById(R.id.billhomeChart3);

        callCache = new ArrayList<>();
        messageBuffer = new ArrayList<>();
        monthCalls = new ArrayList<>();
        dataUsage = new ArrayList<>();
        monthMessages = new ArrayList<>();
        callBuffer = new ArrayList<>();

        Date date = new Date();
        callLogs = new ArrayList<>();
        messages = new ArrayList<>();
        // From here callLogs, messages and dataUsage refer to the AppData lists themselves; the
        // empty lists made just above are replaced.
        callLogs = AppData.calls;
        messages = AppData.messages;
        dataUsage = AppData.dataUsage;

        callQueue = new ArrayList<>();
        pendingMessages = new ArrayList<>();
        currentMonth = (String) DateFormat.format("MMM", date);

        callEntries = new ArrayList<>();
        callLabels = new ArrayList<>();
        messageEntries = new ArrayList<>();
        messageLabels = new ArrayList<>();
        dataEntries = new ArrayList<>();
        dataLabels = new ArrayList<>();


        // Stepping the calendar back one month and then another gives the two earlier month names.
        // Calendar.add carries over the year, so in January lastMonth is Dec and twoMonthsAgo is
        // Nov.
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        lastMonth = (String) DateFormat.format("MMM", calendar.getTime());

        calendar.add(Calendar.MONTH, -1);
        twoMonthsAgo = (String) DateFormat.format("MMM", calendar.getTime());

        callCounts = new ArrayList<>();
        messageCounts = new ArrayList<>();
        dataTotals = new ArrayList<>();

        // The screen opens on the current month; data usage is loaded for today only and is not
        // redrawn by refreshCharts.
        loadCalls(currentMonth);
        loadMessages(currentMonth);
        loadDataUsage();


        datePickerButton = (Button)rootView.findViewById(R.id.exam);
        monthLabel = rootView.findViewById(R.id.txt_MonthSpinner);
        monthLabel.setText(currentMonth);

        // The picker's onDateSet, not this listener, changes selectedMonth and the charts.
        datePickerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DialogFragment newFragment = new datepickerClass();

                newFragment.show(getFragmentManager(), "DatePickerDialog");
            }
        });


        return rootView;
    }

    /**
     * selectedMonth must be set first; only onDateSet sets it. Only the current month and the two
     * before it are handled. Any other month shows a toast and leaves the charts as they are.
     * Months are compared by abbreviated name only, so the year of the picked date is ignored;
     * each month is loaded in its latest year (see yearOf).
     */
    public static void refreshCharts() {
        if (selectedMonth.equals(currentMonth)) {
            loadCalls(currentMonth);
            loadMessages(currentMonth);
        } else if (selectedMonth.equals(lastMonth)) {
            loadCalls(selectedMonth);
            loadMessages(selectedMonth);
        } else if (selectedMonth.equals(twoMonthsAgo)) {
            loadCalls(selectedMonth);
            loadMessages(selectedMonth);
        } else {
            // A month outside the three known names changes nothing but this toast.
            Toast.makeText(context, "data is not available", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Counts the calls of the given month by type and redraws the call chart. Each date must be
     * split by '-' with the month name second and the year third, as in dd-MMM-yyyy; a date with
     * fewer parts throws.
     * Type strings are matched case-sensitively. A record with any other type is counted in no
     * bucket but is still added to monthCalls.
     */
    public static void loadCalls(String monthToLoad) {
        // counts are static; start each month from zero
        incomingCount = 0;
        outgoingCount = 0;
        missedCount = 0;
        // Pairs the month with its year, so a month of the same name from an older year in the log
        // is not counted.
        String yearToLoad = yearOf(monthToLoad);
        for (CallRecord call : callLogs) {
            String callDate = call.getDate();
            // extract Month determine month from call log using date of call
            String month = callDate.split("-")[1];

            // The year is the third '-'-separated field, so both the month name and the year from
            // yearOf must match.
            if (month.equals(monthToLoad) && callDate.split("-")[2].equals(yearToLoad)) {


                if (call.getType().equals("Incoming")) {
                    incomingCount++;
                } else if (call.getType().equals("outgoing")) {
                    outgoingCount++;
                } else if (call.getType().equals("missedcall")) {
                    missedCount++;
                }

                monthCalls.add(call);

            }

        }

        // Rebuilt on each load. When a count is zero, the first zero one in the order incoming,
        // outgoing, missed is left out, and the other two are kept even if they are also zero. For
        // example incoming 0, outgoing 4, missed 0 gives [4, 0], while three non-zero counts give
        // all three.
        callCounts.clear();
        if (incomingCount == 0) {

            callCounts.add(outgoingCount);
            callCounts.add(missedCount);
        } else if (outgoingCount == 0) {

            callCounts.add(incomingCount);

            callCounts.add(missedCount);
        } else if (missedCount == 0) {
            callCounts.add(incomingCount);
            callCounts.add(outgoingCount);


        } else {
            callCounts.add(incomingCount);
            callCounts.add(outgoingCount);
            callCounts.add(missedCount);

        }
        setupCallChart();
    }

    /**
     * Does for messages what loadCalls does for calls, with the types INBOX, SENT and DRAFT
     * matched case-sensitively. Each date needs at least three '-'-separated fields, and a message
     * of any other type is still added to monthMessages.
     */
    public static void loadMessages(String monthToLoad) {
        // counts are static; start each month from zero
        inboxCount = 0;
        sentCount = 0;
        draftCount = 0;
        String yearToLoad = yearOf(monthToLoad);

        for (Message message : messages) {
            String msgDate = message.getDate();
            // extract Month determine month from message log using date it was received
            String month = msgDate.split("-")[1];
            if (month.equals(monthToLoad) && msgDate.split("-")[2].equals(yearToLoad)) {
                if (message.getType().equals("INBOX")) {
                    inboxCount++;
                } else if (message.getType().equals("SENT")) {
                    sentCount++;
                } else if (message.getType().equals("DRAFT")) {
                    draftCount++;
                }

                monthMessages.add(message);
            }

        }

        // Same rule as for calls: the first zero count among inbox, sent and draft is dropped, so
        // inbox 3, sent 0, draft 0 gives [3, 0].
        messageCounts.clear();
        if (inboxCount == 0) {
            messageCounts.add(sentCount);
            messageCounts.add(draftCount);
        } else if (sentCount == 0) {

            messageCounts.add(inboxCount);

            messageCounts.add(draftCount);
        } else if (draftCount == 0) {
            messageCounts.add(inboxCount);
            messageCounts.add(sentCount);


        } else {
            messageCounts.add(inboxCount);
            messageCounts.add(sentCount);
            messageCounts.add(draftCount);

        }

        setupMessageChart();
    }

    /**
     * The year of the given month as this month or one of the two before it, e.g. "Dec" in January
     * gives last year.
     */
    private static String yearOf(String month) {
        Calendar calendar = Calendar.getInstance();
        // Steps back at most twice. In February, "Dec" fails for February and January and stops on
        // December, giving last year. A month that never matches ends on the month two back, and
        // that month's year is returned.
        for (int i = 0; i < 2 && !DateFormat.format("MMM", calendar).equals(month); i++) {
            calendar.add(Calendar.MONTH, -1);
        }
        return (String) DateFormat.format("yyyy", calendar);
    }

    /**
     * Adds up send and receive over every usage record whose date string equals todayDate exactly.
     * Records of other days add nothing, and with no match both totals stay zero.
     */
    public void loadDataUsage() {
        sendTotal = receiveTotal = 0;

        for (DataUsage usage : dataUsage) {

            String usageDate = usage.getDate();


            if (usageDate.equals(todayDate))

            {
                sendTotal += usage.getSend();

            }

            if (usageDate.equals(todayDate))

            {
                receiveTotal += usage.getReceive();

            }


        }

        // Send goes first and receive second, which fillDataChart pairs with the Send and Receive
        // labels.
        dataTotals.add(sendTotal);
        dataTotals.add(receiveTotal);
        setupDataChart();
    }

    /**
     * setUsePercentValues makes the slices show shares of the total rather than raw counts; the
     * data is filled in after the styling.
     */
    private static void setupCallChart() {
        callChart.setUsePercentValues(true);
        callChart.setDescription("");
        callChart.setExtraOffsets(8.f, 8.f, 8.f, 8.f);
        callChart.setDragDecelerationFrictionCoef(0.95f);
        callChart.setDrawHoleEnabled(true);
        callChart.setHoleColor(Color.WHITE);
        callChart.setTransparentCircleColor(Color.WHITE);
        callChart.setTransparentCircleAlpha(110);
        callChart.setHoleRadius(40f);
        callChart.setTransparentCircleRadius(61f);
        callChart.setDrawCenterText(true);
        callChart.setRotationAngle(0);
        callChart.setRotationEnabled(true);
        callChart.setHighlightPerTapEnabled(true);
        fillCallChart();
        callChart.b(1400, Easing.EasingOption.EaseInOutQuad);
        Legend legend = callChart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.a(7f);
        legend.b(0f);
        legend.c(0f);
    }

    /**
     * Same styling as setupCallChart, applied to the message chart.
     */
    private static void setupMessageChart() {
        messageChart.setUsePercentValues(true);
        messageChart.setDescription("");
        messageChart.setExtraOffsets(8.f, 8.f, 8.f, 8.f);
        messageChart.setDragDecelerationFrictionCoef(0.95f);
        messageChart.setDrawHoleEnabled(true);
        messageChart.setHoleColor(Color.WHITE);
        messageChart.setTransparentCircleColor(Color.WHITE);
        messageChart.setTransparentCircleAlpha(110);
        messageChart.setHoleRadius(40f);
        messageChart.setTransparentCircleRadius(61f);
        messageChart.setDrawCenterText(true);
        messageChart.setRotationAngle(0);
        messageChart.setRotationEnabled(true);
        messageChart.setHighlightPerTapEnabled(true);
        fillMessageChart();
        messageChart.b(1400, Easing.EasingOption.EaseInOutQuad);
        Legend legend = messageChart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.a(7f);
        legend.b(0f);
        legend.c(0f);
    }

    /**
     * Not static, unlike the other two setup methods, because fillDataChart reads the instance
     * field dataTotals.
     */
    private void setupDataChart() {
        dataChart.setUsePercentValues(true);
        dataChart.setDescription("");
        dataChart.setExtraOffsets(8.f, 8.f, 8.f, 8.f);
        dataChart.setDragDecelerationFrictionCoef(0.95f);
        dataChart.setDrawHoleEnabled(true);
        dataChart.setHoleColor(Color.WHITE);
        dataChart.setTransparentCircleColor(Color.WHITE);
        dataChart.setTransparentCircleAlpha(110);
        dataChart.setHoleRadius(40f);
        dataChart.setTransparentCircleRadius(61f);
        dataChart.setDrawCenterText(true);
        dataChart.setRotationAngle(0);
        dataChart.setRotationEnabled(true);
        dataChart.setHighlightPerTapEnabled(true);
        fillDataChart();
        dataChart.b(1400, Easing.EasingOption.EaseInOutQuad);
        Legend legend = dataChart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.a(7f);
        legend.b(0f);
        legend.c(0f);
    }

    /**
     * Entry i takes callCounts value i. The labels start as all three, and then the label of the
     * first zero count is removed, mirroring loadCalls so that labels line up with entries. For
     * example incoming 0 gives entries [outgoing, missed] and labels [Outgoing, Missed].
     */
    private static void fillCallChart() {
        callLabels.clear();
        callEntries.clear();
        for (int i = 0; i < callCounts.size(); i++) {
            callEntries.add(new Entry(callCounts.get(i), i));
        }
        Log.i("value", callEntries.toString());
        callLabels.add("Incoming");
        callLabels.add("Outgoing");
        callLabels.add("Missed");
        // loadCalls dropped the first zero count; drop its label too.
        if (incomingCount == 0) {
            callLabels.remove("Incoming");
        } else if (outgoingCount == 0) {
            callLabels.remove("Outgoing");
        } else if (missedCount == 0) {
            callLabels.remove("Missed");
        }
        Log.i("value1", callLabels.toString());
        Log.i("value3", callCounts.toString());
        PieDataSet set = new PieDataSet(callEntries, "Call Details");
        set.b(3f);
        set.c(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int c : ColorTemplate.d)
            colors.add(c);
        for (int c : ColorTemplate.a)
            colors.add(c);
        for (int c : ColorTemplate.c)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        set.setColors(colors);
        // Labels and entries are paired by position.
        PieData data = new PieData(callLabels, set);
        data.setValueFormatter(new PercentFormatter());
        data.a(10f);
        data.b(Color.WHITE);
        callChart.setData(data);
        // Clears any slice highlighted under the old data, then redraws.
        callChart.highlightValues(null);
        callChart.invalidate();
    }

    /**
     * Mirrors fillCallChart for messages: entries come from messageCounts, and the label of the
     * first zero count among INBOX, SENT and DRAFT is removed to match loadMessages.
     */
    private static void fillMessageChart() {
        messageLabels.clear();
        messageEntries.clear();
        for (int i = 0; i < messageCounts.size(); i++) {
            messageEntries.add(new Entry(messageCounts.get(i), i));
        }
        messageLabels.add("INBOX");
        messageLabels.add("SENT");
        messageLabels.add("DRAFT");
        if (inboxCount == 0) {
            messageLabels.remove("INBOX");
        } else if (sentCount == 0) {
            messageLabels.remove("SENT");
        } else if (draftCount == 0) {
            messageLabels.remove("DRAFT");
        }

        PieDataSet set = new PieDataSet(messageEntries, "Msg Details");
        set.b(3f);
        set.c(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int c : ColorTemplate.d)
            colors.add(c);
        for (int c : ColorTemplate.a)
            colors.add(c);
        for (int c : ColorTemplate.c)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        set.setColors(colors);
        PieData data = new PieData(messageLabels, set);
        data.setValueFormatter(new PercentFormatter());
        data.a(10f);
        data.b(Color.WHITE);
        messageChart.setData(data);
        messageChart.highlightValues(null);
        messageChart.invalidate();

    }


    /**
     * Entry i takes dataTotals value i, labelled Send and Receive in that order.
     */
    private void fillDataChart() {
        for (int i = 0; i < dataTotals.size(); i++) {
            dataEntries.add(new Entry(dataTotals.get(i), i));
        }
        dataLabels.add("Send");
        dataLabels.add("Receive");
        PieDataSet dataSet = new PieDataSet(dataEntries, "Data Details");
        dataSet.b(3f);
        dataSet.c(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int c : ColorTemplate.d)
            colors.add(c);
        for (int c : ColorTemplate.a)
            colors.add(c);
        for (int c : ColorTemplate.c)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataLabels, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.a(10f);
        data.b(Color.WHITE);

        dataChart.setData(data);
        dataChart.highlightValues(null);
        dataChart.invalidate();

    }

    /**
     * A static nested dialog, so the framework can recreate it without a HomeFragment instance; it
     * reaches the home screen only through HomeFragment's static fields.
     */
    public static class datepickerClass extends DialogFragment implements DatePickerDialog.OnDateSetListener {


        @SuppressLint("ResourceType")
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar cal = Calendar.getInstance();

            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH);
            int year = cal.get(Calendar.YEAR);

            // Opens on today. Calendar months are zero-based, as DatePickerDialog expects, so
            // month + 0 passes the value through unchanged.
            return new DatePickerDialog(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this,
                    year, month + 0, day);


        }

        public void onDateSet(DatePicker view, int year, int month, int day) {

            // The label is looked up again in the current activity rather than taken from the
            // static field alone.
            monthLabel = (TextView) getActivity().findViewById(R.id.txt_MonthSpinner);

            Calendar pickedDate = Calendar.getInstance();
            // Zeroing the time first clears fields that set leaves alone, such as milliseconds, so
            // only the picked date counts.
            pickedDate.setTimeInMillis(0);
            pickedDate.set(year, month, day, 0, 0, 0);
            monthLabel.setText(DateFormat.format("MMM", pickedDate));
            // Read back from the label, so selectedMonth always equals the abbreviation shown on
            // screen, in the same form as currentMonth.
            selectedMonth = monthLabel.getText().toString();
            // Runs only after selectedMonth is read back, since refreshCharts compares it.
            refreshCharts();


        }
    }

}
