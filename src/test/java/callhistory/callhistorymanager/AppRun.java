package callhistory.callhistorymanager;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import device.Device;
import unnamed.AppData;
import unnamed.ChartData;
import unnamed.IChartDataSet;

/** Runs the app the way a user does, on data put into the device stand-in (tests only). */
public final class AppRun {

    /** Loads the device, grants both permissions, and forgets lists loaded by an earlier test. */
    public static void device(String calls, String sms, String apps) {
        Device.load(calls, sms, apps);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppData.callRecords = null;
        AppData.historyList = null;
        AppData.dataUsageList = null;
    }

    public static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that the given one started last, as the system would. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        return launch(shadowOf(from).getNextStartedActivity());
    }

    /** Starts the activity that the intent names, as the system would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "dd-MMM-yyyy" of the day that many days before today, as the app writes dates. */
    public static String day(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("dd-MMM-yyyy").format(calendar.getTime());
    }

    /** A chart's values by label, in entry order. */
    public static Map<String, Float> chart(View root, int id) {
        ChartData data = ((Chart<?>) root.findViewById(id)).getData();
        IChartDataSet set = data.getDataSetByIndex(0);
        Map<String, Float> values = new LinkedHashMap<>();
        for (Entry entry : set.getEntries()) values.put(data.getXVals().get(entry.getXIndex()), entry.getVal());
        return values;
    }

    /** The texts of each row the list's adapter shows, joined by "|". */
    public static List<String> rows(View root, int id) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView, new StringBuilder()).toString());
        }
        return rows;
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(out.length() > 0 ? "|" : "").append(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }
}
