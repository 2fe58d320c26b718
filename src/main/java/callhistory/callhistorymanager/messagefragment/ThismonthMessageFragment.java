/*
 * Lists this month's messages and charts how they split into inbox, sent and draft. onCreateView
 * scans the shared AppData message list once, keeping messages whose date has the current month
 * name and year and counting them by type. It then builds parallel value and label lists for the
 * chart, leaving out every zero count. The list starts with all of this month's messages; tapping
 * one of the three icons highlights it and swaps in a new adapter holding only that type.
 * setupChart styles the pie chart and calls fillChart, which reads the values and labels built
 * before it.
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

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppData;
import unnamed.Message;
import unnamed.MessageAdapter;
import unnamed.PieData;
import unnamed.PieDataSet;
import unnamed.PercentFormatter;
import unnamed.ColorTemplate;

public class ThismonthMessageFragment extends Fragment {

    /**
     * allMessages refers to AppData.messages and thisMonthMessages collects the matches.
     * monthMessages and displayedMessages end up referring to that same list until a click gives
     * displayedMessages a filtered one.
     */
    private ArrayList<Message> allMessages, filteredMessages, monthMessages, thisMonthMessages, displayedMessages;
    public String fragmentTag = "thismonthmessagefragment";
    private MessageAdapter messageAdapter;
    private ImageView inboxIcon, sentIcon, draftIcon;
    private PieChart monthChart;
    /**
     * chartValues and chartLabels are parallel: value i is drawn with label i.
     */
    private  List<Integer> chartValues;
    private RecyclerView recyclerView;
    /**
     * onCreateView sets the counts back to zero each time the view is built.
     */
    private  int draftCount = 0, inboxCount = 0, sentCount = 0;
    private ArrayList<String> chartLabels;


    @Override
    @Nullable
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        inboxCount = sentCount = draftCount = 0;
        View view = inflater.inflate(R.layout.fragment_thismonthmessage,container,false);


        recyclerView = (RecyclerView) view.findViewById( R.id.thisMonthMsg_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        monthChart = view.findViewById(R.id.thismonthmsgPieChart);
        recyclerView.setLayoutManager(linearLayoutManager);

        allMessages = new ArrayList<>();
        // Refers to the shared list itself; the empty list made just above is replaced.
        allMessages = AppData.messages;

        monthMessages = new ArrayList<>();
        displayedMessages = new ArrayList<>();
        thisMonthMessages = new ArrayList<>();
        chartValues = new ArrayList<>();


        Date date = new Date();

        // Abbreviated month name in the default locale. It is compared with the second
        // '-'-separated field of each message date, and the year with the third.
        String currentMonth = (String) DateFormat.format( "MMM", date);
        String currentYear = (String) DateFormat.format( "yyyy", date);

        Log.e("alex", currentMonth);
        // count inbox, sent and draft messages of the current month
        for (Message message : allMessages) {


            String msgDate = message.getDate();

            String month = msgDate.split("-")[1];

            // Both fields must match, so the same month of an earlier year is left out. A date
            // with fewer than three '-'-separated fields throws.
            if (month.equals(currentMonth) && msgDate.split("-")[2].equals(currentYear))

            {

                // Types are matched case-sensitively, and other types are counted nowhere.
                if (message.getType().equals("INBOX")) {
                    inboxCount++;
                } else if (message.getType().equals("SENT")) {
                    sentCount++;
                } else if (message.getType().equals("DRAFT")) {
                    draftCount++;
                }

                // Every matching message is kept whatever its type, so the unfiltered list can
                // show types that the chart leaves out.
                thisMonthMessages.add(message);
                Log.e("child array", thisMonthMessages.toString());
            }

        }


        chartLabels = new ArrayList<>();


        // Unlike HomeFragment, each zero count is left out together with its label, and the order
        // changes by case. For example inbox 0, sent 2, draft 5 gives values [5, 2] and labels
        // [DRAFT, SENT]. With all three zero the first branch wins and draws a single DRAFT value
        // of 0.
        chartValues.clear();

        if (inboxCount == 0 && sentCount == 0) {
            chartValues.add(draftCount);
            chartLabels.add("DRAFT");
        } else if (sentCount == 0 && draftCount == 0) {

            chartValues.add(inboxCount);
            chartLabels.add("INBOX");
        } else if (draftCount == 0 && inboxCount == 0) {
            chartValues.add(sentCount);
            chartLabels.add("SENT");


        } else if (inboxCount == 0 && sentCount > 0 && draftCount > 0) {
            chartValues.add(draftCount);
            chartValues.add(sentCount);
            chartLabels.add("DRAFT");
            chartLabels.add("SENT");


        } else if (sentCount == 0 && inboxCount > 0 && draftCount > 0) {
            chartValues.add(inboxCount);
            chartValues.add(draftCount);
            chartLabels.add("INBOX");
            chartLabels.add("DRAFT");


        } else if (draftCount == 0 && inboxCount > 0 && sentCount > 0) {
            // With draft zero the order is sent, then inbox.
            chartValues.add(sentCount);
            chartValues.add(inboxCount);
            chartLabels.add("SENT");
            chartLabels.add("INBOX");
        } else {
            chartValues.add(inboxCount);
            chartValues.add(sentCount);
            chartValues.add(draftCount);
            chartLabels.add("INBOX");
            chartLabels.add("SENT");
            chartLabels.add("DRAFT");
        }
        // Both names now refer to thisMonthMessages. The click handlers filter from monthMessages,
        // so each tap starts again from all of this month's messages.
        monthMessages = thisMonthMessages;
        displayedMessages = monthMessages;


        inboxIcon = view.findViewById(R.id.msg7);
        sentIcon = view.findViewById(R.id.msg8);
        draftIcon = view.findViewById(R.id.msg9);

        // clicking an icon highlights it and lists only this month's messages of that type
        sentIcon.setImageResource(R.drawable.sent_mail_disable);
        draftIcon.setImageResource(R.drawable.draft_disable);

        // This handler calls getType().equals, so a message with a null type throws here, while
        // the sent and draft handlers compare the constant first and skip such a message.
        inboxIcon.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                inboxIcon.setImageResource( R.drawable.inbox);
                sentIcon.setImageResource(R.drawable.sent_mail_disable);
                draftIcon.setImageResource(R.drawable.draft_disable);

                filteredMessages = new ArrayList<>();

                for (Message msg : monthMessages) {
                    if (msg.getType().equals("INBOX")) {
                        filteredMessages.add( msg);
                    }
                }

                displayedMessages = filteredMessages;
                // A fresh adapter replaces the list's contents; messageAdapter still refers to the
                // first one.
                recyclerView.setAdapter( new MessageAdapter( getContext(), displayedMessages));

            }
        } );
        sentIcon.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sentIcon.setImageResource(  R.drawable.sent_mail);
                inboxIcon.setImageResource( R.drawable.inbox_disable);
                draftIcon.setImageResource(R.drawable.draft_disable);

                filteredMessages = new ArrayList<>();

                for (Message msg : monthMessages) {

                    if ("SENT".equals(msg.getType())) {
                        filteredMessages.add(msg);
                    }

                }

                displayedMessages = filteredMessages;
                recyclerView.setAdapter( new MessageAdapter( getContext(), displayedMessages));

            }
        } );
        draftIcon.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                inboxIcon.setImageResource(R.drawable.inbox_disable);
                sentIcon.setImageResource( R.drawable.sent_mail_disable);
                draftIcon.setImageResource( R.drawable.draft);

                filteredMessages = new ArrayList<>();

                for (Message msg : monthMessages) {

                    if ("DRAFT".equals(msg.getType())) {
                        filteredMessages.add(msg);
                    }
                }

                displayedMessages = filteredMessages;
               recyclerView.setAdapter( new MessageAdapter( getContext(), displayedMessages));

            }
        } );


        // Starts by showing displayedMessages, which at this point is all of this month's
        // messages.
        messageAdapter = new MessageAdapter(getContext(), displayedMessages);
        recyclerView.setAdapter(messageAdapter);

        // Must run after the counting above, since fillChart reads chartValues and chartLabels.
        setupChart();


        return view;
    }



    /**
     * Same styling as the home charts except for extra offsets of 4 on each side instead of 8;
     * slices show percentages of the total.
     */
    private void setupChart() {


        monthChart.setUsePercentValues(true);
        monthChart.setDescription("");

        monthChart.setExtraOffsets(4.f, 4.f, 4.f, 4.f);

        monthChart.setDragDecelerationFrictionCoef(0.95f);


        monthChart.setDrawHoleEnabled(true);
        monthChart.setHoleColor(Color.WHITE);

        monthChart.setTransparentCircleColor(Color.WHITE);
        monthChart.setTransparentCircleAlpha(110);

        monthChart.setHoleRadius(40f);
        monthChart.setTransparentCircleRadius(61f);

        monthChart.setDrawCenterText(true);

        monthChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        monthChart.setRotationEnabled(true);
        monthChart.setHighlightPerTapEnabled(true);

        fillChart();

        monthChart.b(1400, Easing.EasingOption.EaseInOutQuad);

        Legend legend = monthChart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.a(7f);
        legend.b(0f);
        legend.c(0f);

    }

    /**
     * Entry i takes chartValues value i, so the percentages are shares of the counted messages of
     * this month only.
     */
    private void fillChart() {

        ArrayList<Entry> monthentries = new ArrayList<>();
        for (int i = 0; i < chartValues.size(); i++) {
            monthentries.add(new Entry(chartValues.get(i), i));
        }
        PieDataSet dataSet = new PieDataSet(monthentries, "Msg Details");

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

        PieData data;
        // Labels pair with entries by position, in the order set in onCreateView.
        data = new PieData(chartLabels, dataSet);

        data.setValueFormatter(new PercentFormatter());
        data.a(10f);
        data.b(Color.WHITE);

        monthChart.setData(data);

        // Clears any earlier highlight and redraws with the new data.
        monthChart.highlightValues(null);
        monthChart.invalidate();


    }
}
