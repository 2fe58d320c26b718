package callhistory.callhistorymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import callhistory.callhistorymanager.activity.MainActivity;
import callhistory.callhistorymanager.activity.data_fragement_activity;
import device.TrafficShadow;
import unnamed.AppData;
import unnamed.CallLoader;
import unnamed.CallLogQuery;
import unnamed.CallRecord;
import unnamed.DataUsage;
import unnamed.MessageLoader;
import unnamed.UsageLoader;

/** How the loaders turn the device's call log, SMS and traffic into the app's lists. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficShadow.class)
public class LoadRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> usage(List<DataUsage> records) {
        List<String> rows = new ArrayList<>();
        for (DataUsage r : records) rows.add(r.getName() + "|" + r.getUid() + "|" + r.getSend() + "|" + r.getReceive() + "|" + r.getDate());
        Collections.sort(rows);
        return rows;
    }

    /** Type 1 is Incoming, 2 outgoing, anything else missedcall; no number is "Unknown" — in the splash and in loadData alike. */
    @Test
    public void splashAndLoadDataMapCallTypesAndMissingNumbersAlike() {
        String calls = "111|1|0|10\n222|2|1|20\n333|3|2|30\n444|4|3|40\n555|6|4|50\n|1|5|60\n|2|6|70";
        List<String> expected = Arrays.asList("111 Incoming", "222 outgoing", "333 missedcall", "444 missedcall",
                "555 missedcall", "Unknown Incoming", "Unknown outgoing");
        for (String path : new String[]{"splash", "loadData"}) {
            AppRun.device(calls, "", "");
            if (path.equals("splash")) AppRun.start(MainActivity.class);
            else AppData.loadData(app);
            List<String> loaded = new ArrayList<>();
            for (CallRecord r : AppData.callRecords) loaded.add(r.getNumber() + " " + r.getType());
            Collections.sort(loaded);
            assertEquals(path, expected, loaded);
        }
    }

    /** The data screen's pie sums the sent and received bytes of today's records only. */
    @Test
    public void dataPieTotalsTodaysRecordsOnly() {
        String today = AppRun.day(0);
        String lastYear = today.substring(0, today.length() - 4) + (Integer.parseInt(today.substring(today.length() - 4)) - 1);
        AppData.callRecords = new ArrayList<>();
        AppData.historyList = new ArrayList<>();
        AppData.dataUsageList = new ArrayList<>(Arrays.asList(
                new DataUsage(1, "Alpha", 10101, 100, 1000, today),
                new DataUsage(2, "Beta", 10102, 20, 3000, today),
                new DataUsage(3, "Alpha", 10101, 5000, 7, AppRun.day(1)),
                new DataUsage(4, "Beta", 10102, 400, 9, lastYear)));
        Activity screen = AppRun.start(data_fragement_activity.class);
        assertEquals("{Send=120.0, Receive=4000.0}", AppRun.chart(screen.getWindow().getDecorView(), R.id.dataPieChart).toString());
    }

    /** One row per app and day: saving the same uid and date again replaces the row, another date or app adds one. */
    @Test
    public void usageLoaderKeepsOneRowPerAppPerDay() {
        app.deleteDatabase("datausage.db");
        String today = AppRun.day(0), yesterday = AppRun.day(1);
        UsageLoader loader = new UsageLoader(app);
        loader.saveRecord("Alpha", 10101, 1, 2, yesterday);
        loader.saveRecord("Alpha", 10101, 3, 4, today);
        loader.saveRecord("Alpha", 10101, 5, 6, today);
        loader.saveRecord("Beta", 10102, 7, 8, today);
        assertEquals(Arrays.asList("Alpha|10101|1|2|" + yesterday, "Alpha|10101|5|6|" + today, "Beta|10102|7|8|" + today),
                usage(new UsageLoader(app).getAllRecords()));
    }

    /** Apps with no traffic (0 or UNSUPPORTED on both counters) are skipped; an UNSUPPORTED counter is stored as 0. */
    @Test
    public void messageLoaderStoresTodaysBytesOfAppsWithTraffic() {
        app.deleteDatabase("datausage.db");
        AppRun.device("", "", "com.alpha|10101|Alpha|100|200\ncom.beta|10102|Beta|0|0\n"
                + "com.gamma|10103|Gamma|-1|50\ncom.delta|10104|Delta|-1|-1");
        AppData.appContext = app;
        String today = AppRun.day(0);
        assertEquals(Arrays.asList("Alpha|10101|100|200|" + today, "Gamma|10103|0|50|" + today),
                usage(new MessageLoader().load()));
    }

    /** Without a call-log/SMS provider, or without the permissions, the queries give nothing, not null or an exception. */
    @Test
    public void queriesWithoutProviderOrPermissionAreEmpty() {
        AppData.appContext = app;
        for (String without : new String[]{"provider", "permission"}) {
            if (without.equals("provider")) {
                // Robolectric resets the registered providers before each test
                assertNull(app.getContentResolver().acquireContentProviderClient(CallLog.AUTHORITY));
            } else {
                AppRun.device("111|1|0|10", "222|1|0|hi", "");
                assertEquals(1, CallLogQuery.query(app.getContentResolver()).getCount());
                assertEquals(1, new CallLoader().load().size());
                shadowOf(app).denyPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS);
            }
            Cursor cursor = CallLogQuery.query(app.getContentResolver());
            assertNotNull(without, cursor);
            assertEquals(without, 0, cursor.getCount());
            assertEquals(without, Collections.emptyList(), new CallLoader().load());
        }
    }
}
