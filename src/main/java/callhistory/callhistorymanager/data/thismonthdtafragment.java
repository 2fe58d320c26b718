/*
 * Shows every usage record returned by a new UsageLoader in a list, with no filtering by date. Two
 * image buttons work as a toggle: clicking one shows its active image and the other's disabled
 * image. The buttons only swap images and do not change the list.
 */
package callhistory.callhistorymanager.data;

import android.content.pm.PackageManager;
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

import java.util.Date;
import java.util.List;

import unnamed.DataUsage;
import unnamed.HistoryAdapter;
import unnamed.UsageLoader;

public class thismonthdtafragment extends Fragment {
    RecyclerView recyclerView;
    private PackageManager packageManager = null;
    UsageLoader loader;
    private ImageView wifiButton, callButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.thismonthdatafragment, container, false);
        recyclerView = (RecyclerView) myView.findViewById(R.id.thisMonthData_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        packageManager = getActivity().getPackageManager();
        String monthString = (String) DateFormat.format("MMM", new Date());
        // The loader is built from the fragment's context, so it is created anew each time the
        // view is created.
        loader = new UsageLoader(getContext());
        wifiButton = (ImageView) myView.findViewById(R.id.button_8);
        callButton = (ImageView) myView.findViewById(R.id.button_9);

        // Only the wifi button is dimmed at start, so the call button keeps its layout image and
        // looks active.
        wifiButton.setImageResource(R.drawable.wifi_disable);
        wifiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wifiButton.setImageResource(R.drawable.wifi);
                callButton.setImageResource(R.drawable.call_1_disable);
            }
        });
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callButton.setImageResource(R.drawable.call_1);
                wifiButton.setImageResource(R.drawable.wifi_disable);
            }
        });
        Log.d("Reading: ", "Reading all contacts..");
        // The full result of getAllRecords goes straight to the adapter.
        List<DataUsage> usageList = loader.getAllRecords();
        recyclerView.setAdapter(new HistoryAdapter(getContext(), usageList));
        for (DataUsage usage : usageList
                ) {
        }
        return myView;
    }
}
