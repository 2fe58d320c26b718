/*
 * Lists the messages that fall in the current billing cycle and shows their inbox, sent and draft
 * counts as a pie chart. onCreateView builds the cycle's bounds from the shared billing day and
 * today's date. It then parses each shared message's date, keeps the ones inside the cycle and
 * tallies them by type. Three icons act as tabs: each click filters the cycle's messages to one
 * type, greys the other two icons and installs a new adapter. setupChart must run after the counts
 * are filled, because its call to loadChartData turns them into slices.
 */
package callhistory.callhistorymanager.messagefragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import callhistory.callhistorymanager.R;
import callhistory.callhistorymanager.activity.Drawer;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AppData;
import unnamed.Message;
import unnamed.MessageAdapter;
import unnamed.PercentFormatter;
import unnamed.PieData;
import unnamed.PieDataSet;
import unnamed.ColorTemplate;

public class BilldateMsgFragment extends Fragment {
    private RecyclerView recyclerView;
    private MessageAdapter adapter;
    private ImageView sentIcon, draftIcon, inboxIcon;
    /**
     * Holds inbox, sent and draft counts in that order; each position becomes the x index of one
     * chart slice.
     */
    private List<Integer> counts;
    private int inboxCount = 0, draftCount = 0, sentCount = 0;
    String startMonthDate, endMonthDate, fromDateText, toDateText;
    Date entryDate, fromDate, toDate;
    int billingDay;

    private PieChart pieChart;

    private ArrayList<Message> allMessages, displayedMessages, cycleMessages, messageList, filteredMessages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields outlive a fragment's view, so the totals are zeroed here or a recreated view
        // would add onto earlier counts.
        inboxCount = sentCount = draftCount = 0;
        View view = inflater.inflate(R.layout.billdatemsgfragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        pieChart = (PieChart) view.findViewById(R.id.billdatemsgPieChart);

        recyclerView.setLayoutManager(linearLayoutManager);

        messageList = new ArrayList<>();
        // The loop reads the shared AppData list itself; the list built on the line above is
        // replaced, not filled.
        messageList = AppData.messages;

        allMessages = new ArrayList<>();
        displayedMessages = new ArrayList<>();
        cycleMessages = new ArrayList<>();
        filteredMessages = new ArrayList<>();

        counts = new ArrayList<>();

        // Compared with today's day and used as the day part of the cycle dates.
        billingDay = Drawer.billingDay;

        final Date date = new Date();
        // Day of month as a number, e.g. "07" becomes 7, compared below with billingDay.
        int currentDay = Integer.parseInt(DateFormat.format("dd",   date).toString());
        String currentMonthAbbrev = DateFormat.format("MMM,",   date).toString();


        // These strings, like the message dates, are in the default locale and are parsed in it.
        java.text.DateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        Calendar nextMonthCal = Calendar.getInstance();
        nextMonthCal.add(Calendar.MONTH, 1);

        String nextMonthDate = df.format(nextMonthCal.getTime());
        // Keeps the text after the first dash, so a formatted date such as 15-Mar-YYYY leaves
        // Mar-YYYY, ready to take a new day in front.
        String nextMonth = nextMonthDate.substring(nextMonthDate.indexOf("-") + 1);
        String todayDate = new SimpleDateFormat("dd-MMM-yyyy").format(date);
        String thisMonth = todayDate.substring(todayDate.indexOf("-") + 1);

        java.text.DateFormat df1 = new SimpleDateFormat("dd-MMM-yyyy");
        Calendar lastMonthCal = Calendar.getInstance();
        lastMonthCal.add(Calendar.MONTH, -1);
        String lastMonthDate = df1.format(lastMonthCal.getTime());


        String lastMonth = lastMonthDate.substring(lastMonthDate.indexOf("-") + 1);

        String todayDay = null;
        if(todayDate.contains("-")){
            todayDay = todayDate.substring(0, todayDate.indexOf("-"));
        }
        // Replacing the whole string makes billingDayText just billingDay in decimal, e.g. "5";
        // the dd pattern still parses a single digit.
        String billingDayText = todayDay.replace(todayDay, String.valueOf(billingDay  ));

        String lastMonthStart = billingDayText + "-" + lastMonth;
        String thisMonthStart = billingDayText + "-" + thisMonth;

        // For billingDay 10 this is "9". For billingDay 1 it is "0", which the default lenient
        // parser reads as the last day of the previous month, so the cycle still ends the day
        // before the next one starts.
        String dayBeforeBillingDay = String.valueOf(billingDay - 1);
        String nextMonthEnd = dayBeforeBillingDay + "-" + nextMonth;
        String thisMonthEnd =  dayBeforeBillingDay + "-" + thisMonth;


        // Picks the cycle that contains today. With billingDay 10 and today the 15th of March, the
        // range is 10-Mar to 9-Apr. With today the 5th of March, it is 10-Feb to 9-Mar.
        if(billingDay <= currentDay){
            startMonthDate = todayDate;
            endMonthDate = nextMonthDate;
            fromDateText = thisMonthStart;
            toDateText = nextMonthEnd;
        }
        else{
            startMonthDate = lastMonthDate;
            endMonthDate = todayDate;
            fromDateText = lastMonthStart;
            toDateText = thisMonthEnd;
        }

        try {
            // Parsed dates fall at midnight, and message dates are parsed the same way, so a
            // message on toDate's day compares equal and is kept by the inclusive check below.
            fromDate = new SimpleDateFormat("dd-MMM-yyyy").parse(fromDateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            toDate = new SimpleDateFormat("dd-MMM-yyyy").parse(toDateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Walks every shared message; the ones whose date lies in the cycle are counted by type
        // and copied into cycleMessages.
        for (Message message: messageList){

            try {
                entryDate = new SimpleDateFormat("dd-MMM-yyyy").parse(message.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // counts messages dated from fromDate to toDate
            if (entryDate.compareTo(fromDate) >= 0 && entryDate.compareTo(toDate) <= 0) {

                // equals is called on getType() itself, so every message needs a non-null value here.
                if (message.getType().equals("INBOX")) {
                    inboxCount++;
                } else if (message.getType().equals("SENT")) {
                    sentCount++;
                } else if (message.getType().equals("DRAFT")) {
                    draftCount++;
                }
                // Every in-range message is kept whatever its type, so the list can hold types
                // that none of the three counters tallied.
                cycleMessages.add(message);
            }
        }

        // This order fixes which slice is which: index 0 inbox, 1 sent, 2 draft.
        counts.add(inboxCount);
        counts.add(sentCount);
        counts.add(draftCount);

        // These three names now point to the same list, so the icon filters search every message
        // of the cycle.
        allMessages = cycleMessages;
        displayedMessages = allMessages;       //list used to display information in the recycler view

        inboxIcon = (ImageView) view.findViewById(R.id.msg10);
        sentIcon = (ImageView) view.findViewById(R.id.msg11);
        draftIcon = (ImageView) view.findViewById(R.id.msg12);


        // Only sent and draft are greyed at start; the inbox icon keeps its layout image while the
        // list shows all types from the cycle.
        sentIcon.setImageResource(R.drawable.sent_mail_disable);
        draftIcon.setImageResource(R.drawable.draft_disable);

        inboxIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inboxIcon.setImageResource(R.drawable.inbox);
                sentIcon.setImageResource(R.drawable.sent_mail_disable);
                draftIcon.setImageResource(R.drawable.draft_disable);
                // A fresh list per click means an adapter set by an earlier click keeps its own
                // list untouched.
                filteredMessages = new ArrayList<>();

                for(Message message: allMessages){

                    // Unlike the sent and draft filters, this calls equals on the message's type,
                    // so it needs a non-null type.
                    if(message.getType().equals("INBOX")){
                        filteredMessages.add(message);
                    }
                }
                displayedMessages = filteredMessages;
                Log.e("Inbox testing", displayedMessages.toString());
                // A new adapter replaces the old one on each click instead of updating it in
                // place.
                recyclerView.setAdapter(new MessageAdapter(getContext(), displayedMessages));
            }
        });

        sentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights the sent icon and greys the other two, mirroring the inbox handler.
                sentIcon.setImageResource(R.drawable.sent_mail);
                inboxIcon.setImageResource(R.drawable.inbox_disable);
                draftIcon.setImageResource(R.drawable.draft_disable);
                filteredMessages = new ArrayList<>();

                for(Message message: allMessages){

                    // Putting the constant first lets a message with a null type simply fail to
                    // match.
                    if("SENT".equals(message.getType())){
                        filteredMessages.add(message);
                    }
                }
                displayedMessages = filteredMessages;
                recyclerView.setAdapter(new MessageAdapter(getContext(), displayedMessages));
            }
        });


        draftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Greys inbox and sent and highlights the draft icon.
                inboxIcon.setImageResource(R.drawable.inbox_disable);
                sentIcon.setImageResource(R.drawable.sent_mail_disable);
                draftIcon.setImageResource(R.drawable.draft);
                filteredMessages = new ArrayList<>();

                for(Message message: allMessages){

                    if("DRAFT".equals(message.getType())){
                        filteredMessages.add(message);
                    }
                }
                displayedMessages = filteredMessages;
                recyclerView.setAdapter(new MessageAdapter(getContext(), displayedMessages));
            }
        });


        // The first adapter shows every message from the cycle, before any icon filter is applied.
        adapter = new MessageAdapter(getContext(), displayedMessages);
        recyclerView.setAdapter(adapter);

        // Runs after counts is filled, since loadChartData reads it.
        setupChart();

        return view;
    }

    /**
     * The method initializes the chart with required parameters
     */
    private void setupChart() {

        // Slices are drawn as shares of the sum of the three counts rather than as raw numbers.
        pieChart.setUsePercentValues(true);
        pieChart.setDescription("");
        pieChart.setExtraOffsets(4, 4, 4, 4);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(40f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0f);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        // Data is loaded before the animation call and legend styling, so both act on a filled
        // chart.
        loadChartData();
        pieChart.b(1400, Easing.EasingOption.EaseInOutQuad);
        Legend legend =pieChart.getLegend();
        // Places the legend beside the chart instead of below it.
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.a(7f);
        legend.b(0f);
        legend.c(0f);

    }

    /**
     * The method loads data into the chart
     */
    private void loadChartData() {


        ArrayList<Entry> entries = new ArrayList<>();

        // Each Entry takes a count as its value and the list position as its x index, giving one
        // slice per message type.
        for (int i = 0; i < counts.size(); i++) {
                entries.add(new Entry(counts.get(i), i));
        }

        // One empty label for each of the three x indices, so slices carry no text names.
        List<String> sliceLabels = new ArrayList<>();
        sliceLabels.add("");
        sliceLabels.add("");
        sliceLabels.add("");

        PieDataSet dataSet = new PieDataSet(entries, "Msg Details");

        dataSet.b(3f);
        dataSet.c(5f);

        // Colors from three tables plus holo blue are joined into one list for the data set.
        ArrayList<Integer> colors = new ArrayList<>();

        for (int c : ColorTemplate.d)
            colors.add(c);

        for (int c : ColorTemplate.a)
            colors.add(c);

        for (int c : ColorTemplate.c)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        // Pairs the three labels with the data set, position by position.
        PieData pieData = new PieData(sliceLabels, dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.a(10f);
        pieData.b(Color.WHITE);
        pieChart.setData(pieData);
        // Passing null clears any slice left highlighted from earlier taps before the redraw.
        pieChart.highlightValues(null);
        // Forces the chart to redraw with the new data.
        pieChart.invalidate();
    }
}
