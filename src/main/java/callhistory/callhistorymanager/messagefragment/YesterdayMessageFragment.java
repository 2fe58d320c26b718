/*
 * Shows the previous day's messages. On view creation it computes yesterday's date string,
 * collects the matching messages from the shared list, tallies them by INBOX, SENT and DRAFT type,
 * and feeds a recycler list and a pie chart. The tallies become parallel countValues and
 * legendLabels lists, which setChartData reads when setupChart is called at the end of
 * onCreateView. Tapping one of three icons switches it to its enabled image and the other two to
 * their disabled images, then replaces the list's adapter with one holding only that type; these
 * taps leave the chart unchanged.
 */
package callhistory.callhistorymanager.messagefragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import callhistory.callhistorymanager.R;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.AppData;
import unnamed.Message;
import unnamed.MessageAdapter;
import unnamed.PieData;
import unnamed.PieDataSet;
import unnamed.PercentFormatter;
import unnamed.ColorTemplate;

public class YesterdayMessageFragment extends Fragment {
    private ImageView draftIcon, inboxIcon, sentIcon;
    private PieChart pieChart;
    /**
     * Pie slice values, kept in step with legendLabels by index.
     */
    private List<Integer> countValues;
    private ArrayList<String> legendLabels;
    private ArrayList<Message> allMessages;
    private ArrayList<Message> baseMessages, displayedMessages;
    private ArrayList<Message> filteredMessages, yesterdayMessages;
    private RecyclerView recyclerView;
    private MessageAdapter adapter;
    private int draftCount = 0;
    private int inboxCount = 0;
    private int sentCount = 0;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The counts are fields that survive view recreation on the same fragment instance, so
        // they restart at zero each time the view is built.
        inboxCount = sentCount = draftCount = 0;
        // Get a reference to recyclerView & attach LayoutManager to it

        View rootView = inflater.inflate(R.layout.fragment_yesterdaymessage, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.yesterdayMsg_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        pieChart = (PieChart) rootView.findViewById(R.id.yesterdaymsgPieChart);
        recyclerView.setLayoutManager(layoutManager);

        allMessages = new ArrayList<>();
        // This refers to the shared AppData.messages list itself, not a copy, so the loop sees its
        // contents at view creation.
        allMessages=AppData.messages;

        baseMessages = new ArrayList<>();

        displayedMessages = new ArrayList<>();
        yesterdayMessages = new ArrayList<>();
        countValues = new ArrayList<>();

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so on the first day of a month this
        // gives the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        // Matching uses exact string equality against this pattern in the default locale, so a
        // message whose date text is in any other form is not counted.
        String yesterdayDate = sdf.format(calendar.getTime());

        // Messages from yesterday with an unrecognized type still go into yesterdayMessages, so
        // they show in the unfiltered list, but no slice counts them.
        for (Message message : allMessages) {
            if (message.getDate().equals(yesterdayDate)) {
                if (message.getType().equals("INBOX")) {
                    inboxCount++;
                } else if (message.getType().equals("SENT")) {
                    sentCount++;
                } else if (message.getType().equals("DRAFT")) {
                    draftCount++;
                }
                yesterdayMessages.add(message);
            }

        }
        legendLabels = new ArrayList<>();

        countValues.clear();

        // Slices are built only for types with a nonzero count. Example: inbox 5, sent 0, draft 0
        // fails the first test and matches the second, giving one INBOX slice of 5. With every
        // count at 0, the first branch adds a lone DRAFT value of 0.
        if (inboxCount == 0 && sentCount == 0) {
            countValues.add(draftCount);
            legendLabels.add("DRAFT");
        }
        else if (sentCount == 0 && draftCount == 0) {
            countValues.add(inboxCount);
            legendLabels.add("INBOX");
        }
        else if (draftCount == 0 && inboxCount == 0) {
            countValues.add(sentCount);
            legendLabels.add("SENT");
        } else if (inboxCount == 0 && sentCount > 0 && draftCount > 0) {
            countValues.add(draftCount);
            countValues.add(sentCount);
            legendLabels.add("DRAFT");
            legendLabels.add("SENT");

        } else if (sentCount == 0 && inboxCount > 0 && draftCount > 0) {
            countValues.add(inboxCount);
            countValues.add(draftCount);
            legendLabels.add("INBOX");
            legendLabels.add("DRAFT");

        } else if (draftCount == 0 && inboxCount > 0 && sentCount > 0) {
            countValues.add(sentCount);
            countValues.add(inboxCount);
            legendLabels.add("SENT");
            legendLabels.add("INBOX");

        } else {
            // Reached only when every count is above zero, since the branches above catch every
            // combination that contains a zero.
            countValues.add(inboxCount);
            countValues.add(sentCount);
            countValues.add(draftCount);
            legendLabels.add("INBOX");
            legendLabels.add("SENT");
            legendLabels.add("DRAFT");

        }
        // baseMessages and displayedMessages both become the yesterdayMessages object itself, so
        // the unfiltered list shows all of yesterday's messages of any type.
        baseMessages = yesterdayMessages;

        displayedMessages = baseMessages;
        inboxIcon = (ImageView) rootView.findViewById(R.id.msg4);
        sentIcon = (ImageView) rootView.findViewById(R.id.msg5);

        draftIcon = (ImageView) rootView.findViewById(R.id.msg6);
        // At start the sent and draft icons show disabled images, while the inbox icon is left as
        // the layout set it.
        sentIcon.setImageResource(R.drawable.sent_mail_disable);
        draftIcon.setImageResource(R.drawable.draft_disable);

        inboxIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inboxIcon.setImageResource(R.drawable.inbox);
                sentIcon.setImageResource(R.drawable.sent_mail_disable);
                draftIcon.setImageResource(R.drawable.draft_disable);
                // Filtering always starts from baseMessages rather than the list currently shown,
                // so any icon can be tapped after any other.
                filteredMessages = new ArrayList<Message>();
                for (Message item : baseMessages) {
                    if (item.getType().equals("INBOX")) {
                        filteredMessages.add(item);
                    }
                }
                displayedMessages = filteredMessages;

                // Each tap installs a new adapter; the adapter field still holds the one created
                // at the end of onCreateView.
                recyclerView.setAdapter(new MessageAdapter(getContext(), displayedMessages));

            }
        });
        sentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sentIcon.setImageResource(R.drawable.sent_mail);
                inboxIcon.setImageResource(R.drawable.inbox_disable);
                draftIcon.setImageResource(R.drawable.draft_disable);
                filteredMessages = new ArrayList<Message>();
                for (Message item : baseMessages) {
                    if ("SENT".equals(item.getType())) {
                        filteredMessages.add(item);
                    }
                }
                displayedMessages = filteredMessages;

                recyclerView.setAdapter(new MessageAdapter(getContext(), displayedMessages));


            }
        });
        draftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inboxIcon.setImageResource(R.drawable.inbox_disable);
                sentIcon.setImageResource(R.drawable.sent_mail_disable);
                draftIcon.setImageResource(R.drawable.draft);

                filteredMessages = new ArrayList<Message>();
                for (Message item : baseMessages) {
                    if ("DRAFT".equals(item.getType())) {
                        filteredMessages.add(item);
                    }
                }
                displayedMessages = filteredMessages;

                recyclerView.setAdapter(new MessageAdapter(getContext(), displayedMessages));
            }
        });

        adapter = new MessageAdapter(getContext(), displayedMessages);
        recyclerView.setAdapter(adapter);
        // Chart setup must come after the tallies above, because setChartData reads countValues
        // and legendLabels.
        setupChart();
        return rootView;
    }

    private void setupChart() {

        // In percent mode a slice displays its share of the total; for example, tallies of 1 and 3
        // show as 25 and 75 percent.
        pieChart.setUsePercentValues(true);
        pieChart.setDescription("");

        pieChart.setExtraOffsets(4.f, 4.f, 4.f, 4.f);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(40f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        setChartData();

        pieChart.b(1400, Easing.EasingOption.EaseInOutQuad);
        Legend legend = pieChart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.a(7f);
        legend.b(0f);
        legend.c(0f);
    }

    private void setChartData() {
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        // Index i links this entry to legendLabels.get(i), so both lists must keep the same order.
        for (int i = 0; i < countValues.size(); i++) {
            yVals.add(new Entry(countValues.get(i), i));
        }


        PieDataSet dataSet = new PieDataSet(yVals, "Msg Details");
        dataSet.b(3f);
        dataSet.c(5f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // With no more than three tallies, at most three slices draw colors from this merged list.
        for (int c : ColorTemplate.d)
            colors.add(c);
        for (int c : ColorTemplate.a)
            colors.add(c);
        for (int c : ColorTemplate.c)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);
        PieData data = new PieData(legendLabels, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.a(10f);
        data.b(Color.WHITE);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);
        // Triggers a redraw so the new data and cleared highlights appear.
        pieChart.invalidate();

    }


}
