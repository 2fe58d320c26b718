/*
 * Builds the today view once in onCreateView. It formats the current date as dd-MMM-yyyy, keeps
 * records from the shared AppData.calls list whose date string equals it exactly, and tallies them
 * by type. The tallies become callCounts and labels, parallel lists that setupChartData reads by
 * index, which is why setupChart is called last. Three image buttons choose which type the
 * RecyclerView lists; each click filters todayCalls into a new list shown through a new
 * CallListAdapter. Before the view is returned, the Incoming list is shown to match the starting
 * button images.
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
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.AppData;
import unnamed.CallListAdapter;
import unnamed.CallRecord;
import unnamed.ColorTemplate;
import unnamed.PercentFormatter;
import unnamed.PieData;
import unnamed.PieDataSet;

/**
 * Shows today's calls from AppData.calls as a pie chart of call types and as a list filtered by
 * one type at a time, with Incoming chosen first.
 */
public class todaycallFragment extends Fragment {

    public String tag = "todaycallFragment";
    private ArrayList<CallRecord> allCalls;
    private ArrayList<CallRecord> displayedCalls;
    private PieChart pieChart;
    private CallListAdapter adapter;
    /**
     * Slice values in the same order as labels; setupChartData pairs them by position.
     */
    private List<Integer> callCounts;
    private ArrayList<String> labels;
    private RecyclerView recyclerView;
    private ArrayList<CallRecord> todayCalls;
    private ImageView incomingButton, missedButton, outgoingButton;
    private ArrayList<CallRecord> filteredCalls;
    private ArrayList<CallRecord> matchedCalls;
    /**
     * Per-type tallies of today's records.
     */
    private int incomingCount = 0;
    private int missedCount = 0;
    private int outgoingCount = 0;
    private CallRecord currentCall;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset on every view creation so the tallies count only this scan.
        incomingCount = outgoingCount = missedCount = 0;
        View view = inflater.inflate(R.layout.todaycallfragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.todayCall_recycler_view);
        pieChart = (PieChart) view.findViewById(R.id.todayPieChart);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        allCalls = new ArrayList<>();
        // Points at the shared AppData.calls list directly, so the new list made above is never
        // used.
        allCalls = AppData.calls;
        todayCalls = new ArrayList<CallRecord>();
        displayedCalls = new ArrayList<CallRecord>();
        matchedCalls = new ArrayList<CallRecord>();
        // Created here because the first Incoming pass near the end of this method appends to this
        // exact list.
        filteredCalls = new ArrayList<CallRecord>();
        // Record dates must use this same day, short month and year pattern, because the match
        // below is plain string equality. Any difference in padding, case or locale means the
        // record is skipped.
        String currentDate = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());

        callCounts = new ArrayList<>();
        for (CallRecord call : allCalls) {

            if (call.getDate().equals(currentDate)) {
                // Types are compared exactly: "Incoming" with a capital, "outgoing" and
                // "missedcall" in lower case. Other types are left out of the tallies but still go
                // into matchedCalls.
                if (call.getType().equals("Incoming")) {
                    incomingCount++;
                } else if (call.getType().equals("outgoing")) {
                    outgoingCount++;
                } else if (call.getType().equals("missedcall")) {
                    missedCount++;
                }
                matchedCalls.add(call);
            }
        }
        labels = new ArrayList<>();
        callCounts.clear();
        // The first test that fits wins, and only types with a non-zero count are added. Example:
        // incoming 0, outgoing 3, missed 1 fails the first three tests and takes the fourth,
        // giving [1, 3] with labels Missed, Outgoing. With no calls today the first branch gives
        // one "Missed" slice of 0.
        if (incomingCount == 0 && outgoingCount == 0) {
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
        // The filters read todayCalls, which holds today's records and is the same object as
        // matchedCalls.
        todayCalls = matchedCalls;
        displayedCalls = todayCalls;

        incomingButton = (ImageView) view.findViewById(R.id.button_1);
        outgoingButton = (ImageView) view.findViewById(R.id.button_2);
        missedButton = (ImageView) view.findViewById(R.id.button_3);

        // The screen opens with Incoming selected, so the other two buttons start out with their
        // disabled images.
        outgoingButton.setImageResource(R.drawable.outgoing_call_disable);
        missedButton.setImageResource(R.drawable.missed_call_disable);


        // Shows only this button as enabled, then rebuilds the list from todayCalls keeping only
        // "Incoming" records.
        incomingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incomingButton.setImageResource(R.drawable.incomming_call);
                outgoingButton.setImageResource(R.drawable.outgoing_call_disable);
                missedButton.setImageResource(R.drawable.missed_call_disable);
                filteredCalls = new ArrayList<CallRecord>();
                for (CallRecord call : todayCalls) {
                    if (call.getType().equals("Incoming")) {
                        filteredCalls.add(call);
                    }
                }
                displayedCalls = filteredCalls;
                // A local adapter over the new filtered list; attaching it with setAdapter is what
                // replaces the shown rows.
                CallListAdapter adapter = new CallListAdapter(getContext(), displayedCalls);
                adapter.notifyDataSetChanged();
                recyclerView.setAdapter(adapter);

            }
        });


        outgoingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outgoingButton.setImageResource(R.drawable.outgoing_call);
                missedButton.setImageResource(R.drawable.missed_call_disable);
                incomingButton.setImageResource(R.drawable.incomming_call_disable);
                filteredCalls = new ArrayList<CallRecord>();
                for (CallRecord call : todayCalls) {
                    // With the constant first, a record with a null type is skipped rather than
                    // throwing.
                    if ("outgoing".equals(call.getType())) {
                        filteredCalls.add(call);
                    }
                }

                displayedCalls = filteredCalls;
                CallListAdapter adapter = new CallListAdapter(getContext(), displayedCalls);
                adapter.notifyDataSetChanged();
                recyclerView.setAdapter(adapter);

            }
        });
        missedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                missedButton.setImageResource(R.drawable.missed_call);
                incomingButton.setImageResource(R.drawable.incomming_call_disable);
                outgoingButton.setImageResource(R.drawable.outgoing_call_disable);
                filteredCalls = new ArrayList<CallRecord>();
                for (CallRecord call : todayCalls) {
                    if ("missedcall".equals(call.getType())) {
                        filteredCalls.add(call);
                    }
                }
                displayedCalls = filteredCalls;
                CallListAdapter adapter = new CallListAdapter(getContext(), displayedCalls);
                adapter.notifyDataSetChanged();
                recyclerView.setAdapter(adapter);

            }
        });


        // Runs the Incoming filter once at startup so the list agrees with the enabled Incoming
        // button.
        for (Iterator<CallRecord> iterator = todayCalls.iterator(); iterator.hasNext(); ) {
            currentCall = iterator.next();
            if (currentCall.getType().equals("Incoming")) {
                filteredCalls.add(currentCall);

            }
        }
        displayedCalls = filteredCalls;
        // The field keeps this first adapter; the button handlers make their own.
        adapter = new CallListAdapter(getContext(), displayedCalls);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        // Must follow the tally step, because setupChartData reads callCounts and labels.
        setupChart();
        return view;
    }

    /**
     * Sets the chart's look and touch behaviour and loads the data before the entry animation
     * runs. With percent values on, counts [2, 2] show as two 50% slices.
     */
    private void setupChart() {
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
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        setupChartData();
        pieChart.b(1400, Easing.EasingOption.EaseInOutQuad);
        Legend legend = pieChart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.a(7f);
        legend.b(0f);
        legend.c(0f);
    }

    /**
     * Makes one Entry per count, using the loop index as x, so each slice lines up with the label
     * at the same position in labels. Colors come from three template arrays plus holo blue and
     * are applied to the slices in order.
     */
    private void setupChartData() {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < callCounts.size(); i++) {
            entries.add(new Entry(callCounts.get(i), i));
        }
        PieDataSet dataSet = new PieDataSet(entries, "Call Details");

        dataSet.b(3f);
        dataSet.c(5f);

        ArrayList<Integer> colors = new ArrayList<>();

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
        pieChart.setData(data);
        // Drops any highlighted slice and asks the chart to redraw with the new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }
}
