/*
 * Builds a screen of today's messages. On view creation it scans the shared message list for
 * entries whose date string equals today's formatted date, counts them by type, and fills a
 * recycler list and a pie chart. The counts become two parallel lists, countValues and
 * legendLabels, which setupChart and setChartData turn into slices and legend labels, so both
 * lists must be complete before setupChart runs. Three icons act as an exclusive filter: each tap
 * rebuilds a filtered list of today's messages and swaps in a new adapter, while the chart keeps
 * showing all types.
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
import java.util.Date;
import java.util.List;

import unnamed.AppData;
import unnamed.Message;
import unnamed.MessageAdapter;
import unnamed.PieData;
import unnamed.PieDataSet;
import unnamed.PercentFormatter;
import unnamed.ColorTemplate;

public class TodayMessageFragment extends Fragment {
    public String tag = "todaymessageFragment";
    private ImageView draftIcon, inboxIcon, sentIcon;
    private PieChart pieChart;
    /**
     * Slice values for the chart; index i here matches index i in legendLabels.
     */
    private List<Integer> countValues;
    private ArrayList<String> legendLabels;
    /**
     * baseMessages ends up as the same list object as todayMessages, and displayedMessages points
     * at whichever list was last handed to an adapter.
     */
    private ArrayList<Message> allMessages, baseMessages, displayedMessages;
    private ArrayList<Message> filteredMessages, todayMessages;
    private RecyclerView recyclerView;
    private MessageAdapter adapter;
    private int draftCount = 0;
    private int inboxCount = 0;
    private int sentCount = 0;

    @Nullable

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The fragment instance and its count fields outlive a destroyed view, so the counts are
        // zeroed here; otherwise a recreated view would add to the earlier totals.
        inboxCount = sentCount = draftCount = 0;
        // Get a reference to recyclerView & attach LayoutManager to it

        View rootView = inflater.inflate(R.layout.fragment_todaymessage, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.todayMsg_recycler_view);
        pieChart = (PieChart) rootView.findViewById(R.id.todaymsgPieChart);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        allMessages = new ArrayList<>();
        // This refers to the shared AppData.messages list itself, not a copy, so the loop below reads
        // whatever that list holds when the view is created.
        allMessages=AppData.messages;

        baseMessages = new ArrayList<>();
        displayedMessages = new ArrayList<>();
        todayMessages = new ArrayList<>();
        countValues = new ArrayList<>();

        Date date = new Date();
        // Today's date becomes a string in this pattern, with the month name in the device's
        // default locale, and is matched by exact string equality, so a message counts as today's
        // only if getDate() returns identical text.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String currentDate = sdf.format(date);

        // A message dated today whose type is not INBOX, SENT or DRAFT is still added to
        // todayMessages but raises no count, so it appears in the list but not in the chart.
        for (Message message : allMessages) {
            if (message.getDate().equals(currentDate)) {
                if (message.getType().equals("INBOX")) {
                    inboxCount++;
                } else if (message.getType().equals("SENT")) {
                    sentCount++;
                } else if (message.getType().equals("DRAFT")) {
                    draftCount++;
                }
                todayMessages.add(message);
            }

        }
        legendLabels = new ArrayList<>();

        countValues.clear();

        // Exactly one branch picks which types get slices, leaving out types whose count is zero.
        // Example: inbox 0, sent 3, draft 2 fails the first three tests and matches the fourth,
        // giving values [2, 3] with labels DRAFT, SENT. If all three counts are 0, the first
        // branch still runs and produces a single DRAFT entry of 0.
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
        }
        else if (inboxCount == 0 && sentCount > 0 && draftCount > 0) {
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
            // Reached only when all three counts are nonzero, because every case with a zero count
            // is handled above.
            countValues.add(inboxCount);
            countValues.add(sentCount);
            countValues.add(draftCount);
            legendLabels.add("INBOX");
            legendLabels.add("SENT");
            legendLabels.add("DRAFT");

        }



        // The filters read todayMessages through baseMessages without copying it, and the initial
        // list shows every message dated today, not just the inbox.
        baseMessages = todayMessages;
        displayedMessages = baseMessages;


        inboxIcon = (ImageView) rootView.findViewById(R.id.msg1);
        sentIcon = (ImageView) rootView.findViewById(R.id.msg2);
        draftIcon = (ImageView) rootView.findViewById(R.id.msg3);

        // Only sent and draft get their disabled images at start; the inbox icon keeps whatever
        // image the layout gives it.
        sentIcon.setImageResource(R.drawable.sent_mail_disable);
        draftIcon.setImageResource(R.drawable.draft_disable);

        inboxIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inboxIcon.setImageResource(R.drawable.inbox);
                sentIcon.setImageResource(R.drawable.sent_mail_disable);
                draftIcon.setImageResource(R.drawable.draft_disable);
                // Each tap builds a fresh list from baseMessages, so switching filters never
                // narrows a list that is already filtered.
                filteredMessages = new ArrayList<Message>();
                for (Message item : baseMessages) {
                    if (item.getType().equals("INBOX")) {
                        filteredMessages.add(item);
                    }
                }
                displayedMessages = filteredMessages;
                // A new adapter is created on each tap and replaces the one on the recycler view;
                // the adapter field still refers to the first one.
                MessageAdapter temp = new MessageAdapter(getContext(), displayedMessages);
                temp.notifyDataSetChanged();
                recyclerView.setAdapter(temp);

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
                    // Putting the constant first means a message with a null type is skipped
                    // instead of throwing.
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
        // Create adapter passing in today's messages
        adapter = new MessageAdapter(getContext(), displayedMessages);
        // Attach the adapter to the recyclerView to populate items
        recyclerView.setAdapter(adapter);
        // setupChart runs last because setChartData reads countValues and legendLabels, which are
        // only filled above.
        setupChart();
        return rootView;
    }


    private void setupChart() {

        // In percent mode each slice shows its share of the total; for example, counts 2 and 3
        // display as 40 and 60 percent.
        pieChart.setUsePercentValues(true);
        pieChart.setDescription("");

        //** Draw Charts**//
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
        // Entry i holds count i at position i, which pairs it with legendLabels at the same index,
        // so the two lists must be built in the same order.
        for (int i = 0; i < countValues.size(); i++) {

            yVals.add(new Entry(countValues.get(i), i));
        }

        PieDataSet dataSet = new PieDataSet(yVals, "Msg Details");
        dataSet.b(3f);
        dataSet.c(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // countValues holds at most three entries, so at most three slices take colors from this
        // combined list.
        for (int c : ColorTemplate.d)
            colors.add(c);
        for (int c : ColorTemplate.a)
            colors.add(c);
        for (int c : ColorTemplate.c)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);


        // instantiate pie data object now
        PieData data = new PieData(legendLabels, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.a(10f);
        data.b(Color.WHITE);

        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);
        // Requests a redraw so the new data and cleared highlights appear.
        pieChart.invalidate();

    }
}
