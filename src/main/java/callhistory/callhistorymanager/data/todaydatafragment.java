/*
 * Lists every usage record from a new UsageLoader and writes each one to the debug log. It also
 * formats today's date as "dd-MMM-yyyy" and compares it with each record's date string. Two image
 * buttons toggle between active and disabled images. Clicking them changes nothing else on the
 * screen.
 */
package callhistory.callhistorymanager.data;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import callhistory.callhistorymanager.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.DataUsage;
import unnamed.HistoryAdapter;
import unnamed.UsageLoader;

public class todaydatafragment extends Fragment {
    RecyclerView recyclerView;
    private PackageManager packageManager = null;
    public UsageLoader loader;
    private ImageView wifiButton, callButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.todaydatafragment, container, false);
        recyclerView = (RecyclerView) myView.findViewById(R.id.todayData_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        packageManager = getActivity().getPackageManager();
        // The loader needs the fragment's context, so it is created here, after the view has been
        // inflated.
        loader = new UsageLoader(getContext());
        wifiButton = (ImageView) myView.findViewById(R.id.button_5);
        callButton = (ImageView) myView.findViewById(R.id.button_4);

        // Only the wifi button is dimmed at start, so the call button keeps its layout image and
        // appears selected.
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
        List<DataUsage> usageList = loader.getAllRecords();
        // The adapter gets the whole list, so the screen shows all records, not only today's.
        recyclerView.setAdapter(new HistoryAdapter(getContext(), usageList));
        Log.d("Reading: ", "Reading all contacts..");
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        // This uses the same pattern as the other screens, so it matches only record dates
        // formatted with this pattern in the default locale.
        String date = df.format(new Date());

        for (DataUsage usage : usageList
                ) {
            String log = "Id: " + usage.getId() + " ,Name: " + usage.getName() +
                    " ,Uid: " + usage.getUid() + " ,Send: " + usage.getSend() +
                    " ,receive: " + usage.getReceive() +
                    " ,Date: " + usage.getDate();
            // Writing usage records to log

            Log.d("Name1: ", log);

            // An exact string match. A null date would throw here, because equals is called on the
            // record's value.
            if (usage.getDate().equals(date)) {
                int send = usage.getSend();
                int receive = usage.getReceive();

            }
        }

        return myView;

    }
}
