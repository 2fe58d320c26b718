/*
 * Lists every usage record from a new UsageLoader, while only the records dated yesterday are
 * written to the debug log. Yesterday is found by moving a Calendar back one day and formatting it
 * as "dd-MMM-yyyy". Two image buttons toggle between active and disabled images and do not affect
 * the list.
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
import java.util.Calendar;
import java.util.List;

import unnamed.DataUsage;
import unnamed.HistoryAdapter;
import unnamed.UsageLoader;

public class yesterdaydatafragment extends Fragment {
    RecyclerView recyclerView;
    private PackageManager packageManager = null;
    UsageLoader loader;
    private ImageView wifiButton, callButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.yesterdaydatafragment, container, false);
        recyclerView = (RecyclerView) myView.findViewById(R.id.yesterdayData_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        packageManager = getActivity().getPackageManager();
        wifiButton = (ImageView) myView.findViewById(R.id.button_6);
        callButton = (ImageView) myView.findViewById(R.id.button_7);
        // The wifi button starts dimmed, which leaves the call button looking active.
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
        // The click handlers never use the loader, so creating it after they are set up does not
        // affect them.
        loader = new UsageLoader(getContext());
        Log.d("Reading: ", "Reading all contacts..");
        List<DataUsage> usageList = loader.getAllRecords();
        // The adapter receives the full list; the date filter below applies only to logging.
        recyclerView.setAdapter(new HistoryAdapter(getContext(), usageList));
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String strDate = "";
        Calendar cal = Calendar.getInstance();
        // Subtracting one day crosses month and year boundaries; on the first of a month the
        // result is the last day of the previous month.
        cal.add(Calendar.DATE, -1);
        strDate += sdf.format(cal.getTime());
        Log.e("dd1", strDate);
        Log.d("Reading: ", "Reading all contacts..");
        for (DataUsage usage : usageList
                ) {
            // This is an exact string comparison, so a record appears in the log only if its date
            // was formatted with this pattern and the same locale.
            if (usage.getDate().equals(strDate)) {
                String log = "Id: " + usage.getId() + " ,Name: " + usage.getName() +
                        " ,Uid: " + usage.getUid() +" ,Send: "+ usage.getSend()+" ,receive: "+usage.getReceive()
                        +" ,Date: " + usage.getDate();
                Log.d("Name: ", log);
            }
        }
        return myView;
    }
}
