/*
 * Builds a screen of yesterday's calls: it formats yesterday's date as a "dd-MMM-yyyy" string and
 * keeps the records from the shared AppData.calls whose date string matches. It counts those
 * records by type and shows them in a RecyclerView and a pie chart. Three image buttons act as
 * tabs: each one highlights itself, dims the other two and rebuilds the list from yesterdayCalls
 * filtered to its type. The counts are written into callCounts and labels, which setupChart passes
 * on through loadChartData, so both lists must be filled before setupChart runs. The incoming tab
 * is the one shown when the view opens.
 */
package callhistory.callhistorymanager.callfragment;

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
import java.util.Iterator;
import java.util.List;

import unnamed.AppData;
import unnamed.CallListAdapter;
import unnamed.CallRecord;
import unnamed.PieData;
import unnamed.PieDataSet;
import unnamed.PercentFormatter;
import unnamed.ColorTemplate;

public class yesterdaycallFragment extends Fragment {
    private RecyclerView recyclerView;
    private CallListAdapter adapter;
    public String tag = "todaycallFragment";
    private ImageView incomingButton, outgoingButton, missedButton;
    private int incomingCount = 0, missedCount = 0, outgoingCount = 0;
    /**
     * Points at the shared AppData.calls list once onCreateView has run, not at a private copy.
     */
    private ArrayList<CallRecord> allCalls;
    private ArrayList<CallRecord> yesterdayCalls;
    /**
     * The list the RecyclerView's current adapter was built from; each tab click replaces it.
     */
    private ArrayList<CallRecord> shownCalls;
    private ArrayList<CallRecord> dayCalls;
    /**
     * Rebuilt from scratch on every tab click, so repeated clicks do not pile up entries.
     */
    private ArrayList<CallRecord> filteredCalls;
    private CallRecord currentCall;
    private PieChart mChart;
    private ArrayList<String> labels;
    private List<Integer> callCounts;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The counts are reset here because the fragment object can outlive its view; otherwise a
        // recreated view would add yesterday's calls to the old totals.
        incomingCount = outgoingCount = missedCount = 0;

        View myView = inflater.inflate(R.layout.yesterdayfragment, container, false);
        recyclerView = (RecyclerView) myView.findViewById(R.id.yesterdayCall_recycler_view);
        mChart = (PieChart) myView.findViewById(R.id.yesterdayPieChart);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        allCalls = new ArrayList<>();
        // This replaces the empty list from the line above with the shared list itself, so the
        // loop below reads whatever AppData.calls holds at this moment.
        allCalls = AppData.calls;
        yesterdayCalls = new ArrayList<>();
        shownCalls = new ArrayList<>();
        dayCalls = new ArrayList<>();
        filteredCalls = new ArrayList<>();
        callCounts = new ArrayList<Integer>();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String yesterdayDate = "";
        Calendar cal = Calendar.getInstance();
        // Subtracting one day rolls back across month and year boundaries, so on the first of a
        // month this gives the last day of the previous month.
        cal.add(Calendar.DATE, -1);
        // The month name depends on the default locale, so record dates only match if they were
        // formatted with the same pattern and locale.
        yesterdayDate += sdf.format(cal.getTime());

        for (CallRecord record : allCalls) {
            // The match is an exact string comparison, so a record whose time of day is part of
            // its date string, or whose format differs, is never counted.
            if (record.getDate().equals(yesterdayDate)) {
                // Type strings are compared exactly and case-sensitively. A record with any other
                // type is still added to dayCalls but counted in none of the three totals.
                if (record.getType().equals("Incoming")) {
                    incomingCount++;
                } else if (record.getType().equals("outgoing")) {
                    outgoingCount++;
                } else if (record.getType().equals("missedcall")) {
                    missedCount++;
                }
                dayCalls.add(record);
            }
        }
        labels = new ArrayList<String>();

        // callCounts and labels are parallel: index i of one must describe index i of the other,
        // because loadChartData pairs them by position.
        callCounts.clear();
        // Only call types that occurred get a slice in the chart
        if (incomingCount == 0 && outgoingCount == 0) {
            // This branch also catches the case where all three counts are zero, which gives a
            // single "Missed" slice with value 0. The final else is reached only when all three
            // counts are above zero. For example, 3 incoming, 0 outgoing and 2 missed falls to the
            // incoming-and-missed branch and gives callCounts [3, 2] with labels [Incoming,
            // Missed].
            callCounts.add(missedCount);
            labels.add("Missed");
        } else if (outgoingCount == 0 && missedCount == 0) {
            callCounts.add(incomingCount);
            labels.add("Incoming");
        } else if (missedCount == 0 && incomingCount == 0) {
            callCounts.add(outgoingCount);
            labels.add("Outgoing");
        } else if (incomingCount == 0 && outgoingCount > 0 && missedCount > 0) {
            callCounts.add(missedCount);
            callCounts.add(outgoingCount);
            labels.add("Missed");
            labels.add("Outgoing");
        } else if (outgoingCount == 0 && incomingCount > 0 && missedCount > 0) {
            callCounts.add(incomingCount);
            callCounts.add(missedCount);
            labels.add("Incoming");
            labels.add("Missed");
        } else if (missedCount == 0 && incomingCount > 0 && outgoingCount > 0) {
            callCounts.add(outgoingCount);
            callCounts.add(incomingCount);
            labels.add("Outgoing");
            labels.add("Incoming");
        } else {
            callCounts.add(incomingCount);
            callCounts.add(outgoingCount);
            callCounts.add(missedCount);
            labels.add("Incoming");
            labels.add("Outgoing");
            labels.add("Missed");
        }
        // yesterdayCalls and shownCalls become references to dayCalls and do not copy it. The
        // empty lists created above are dropped.
        yesterdayCalls = dayCalls;

        shownCalls = yesterdayCalls;
        incomingButton = (ImageView) myView.findViewById(R.id.button_7);
        outgoingButton = (ImageView) myView.findViewById(R.id.button_8);
        missedButton = (ImageView) myView.findViewById(R.id.button_9);

        // Only the outgoing and missed buttons are dimmed here; the incoming button keeps its
        // layout image, which matches the incoming list shown at start.
        outgoingButton.setImageResource(R.drawable.outgoing_call_disable);
        missedButton.setImageResource(R.drawable.missed_call_disable);
        incomingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incomingButton.setImageResource(R.drawable.incomming_call);
                outgoingButton.setImageResource(R.drawable.outgoing_call_disable);
                missedButton.setImageResource(R.drawable.missed_call_disable);
                // Each click builds a new list from yesterdayCalls and a new CallListAdapter, so
                // the list passed to the previous adapter is left untouched.
                filteredCalls = new ArrayList<CallRecord>();
                for (CallRecord record : yesterdayCalls) {
                    if (record.getType().equals("Incoming")) {
                        filteredCalls.add(record);
                    }
                }
                shownCalls = filteredCalls;
                recyclerView.setAdapter(new CallListAdapter(getContext(), shownCalls));
                adapter.notifyDataSetChanged();
            }
        });
        outgoingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outgoingButton.setImageResource(R.drawable.outgoing_call);
                missedButton.setImageResource(R.drawable.missed_call_disable);
                incomingButton.setImageResource(R.drawable.incomming_call_disable);
                filteredCalls = new ArrayList<CallRecord>();
                for (CallRecord record : yesterdayCalls) {
                    // With the literal first, a record whose type is null simply fails the match
                    // here instead of throwing.
                    if ("outgoing".equals(record.getType())) {
                        filteredCalls.add(record);
                    }
                }
                shownCalls = filteredCalls;
                recyclerView.setAdapter(new CallListAdapter(getContext(), shownCalls));
                adapter.notifyDataSetChanged();
            }
        });
        missedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                missedButton.setImageResource(R.drawable.missed_call);
                incomingButton.setImageResource(R.drawable.incomming_call_disable);
                outgoingButton.setImageResource(R.drawable.outgoing_call_disable);
                filteredCalls = new ArrayList<CallRecord>();
                for (CallRecord record : yesterdayCalls) {
                    if ("missedcall".equals(record.getType())) {
                        filteredCalls.add(record);
                    }
                }
                shownCalls = filteredCalls;
                recyclerView.setAdapter(new CallListAdapter(getContext(), shownCalls));
                adapter.notifyDataSetChanged();
            }
        });

        // This fills the filteredCalls list created above with yesterday's incoming calls. That
        // matches the incoming button being the active one at start.
        Iterator<CallRecord> i = yesterdayCalls.iterator();

        while (i.hasNext()) {
            currentCall = i.next();
            if (currentCall.getType().equals("Incoming")) {
                filteredCalls.add(currentCall);
            }
        }
        shownCalls = filteredCalls;
        // The adapter field is assigned here, and the click handlers also call it. Clicks can only
        // arrive after this method has returned, so the field is set by then.
        adapter = new CallListAdapter(getContext(), shownCalls);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // This must come after callCounts and labels are filled, because loadChartData reads both
        // lists.
        setupChart();
        return myView;
    }

    /**
     * Sets up the chart's look: values shown as percentages, a white centre hole with a
     * translucent ring, touch rotation and highlight on tap. It then loads the data and sets the
     * legend to sit to the right of the chart.
     */
    private void setupChart() {
        // Slices show each count's share of the total. For example, counts [3, 2] are drawn as 60%
        // and 40%.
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
     * Turns callCounts into one Entry per slice and gives the data set a long color list built
     * from three ColorTemplate arrays plus holo blue. It pairs the data set with labels, clears
     * any old highlight and redraws the chart.
     */
    private void loadChartData() {
        ArrayList<Entry> entries = new ArrayList<>();
        // Each entry's x-index is i, which ties it to labels.get(i).
        for (int i = 0; i < callCounts.size(); i++) {
            entries.add(new Entry(callCounts.get(i), i));
        }

        PieDataSet dataSet = new PieDataSet(entries, "Call Details");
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
        // The labels list is passed in by position, so its size and order must match callCounts.
        PieData data = new PieData(labels, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.a(10f);
        data.b(Color.WHITE);
        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        // Forces a redraw so the new data appears at once.
        mChart.invalidate();
    }


}
