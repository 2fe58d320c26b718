/*
 * Checks the Data screen reached from the splash and menu through the `screen` helper. The `data`
 * method fakes the device's per-app traffic and saves one record for yesterday, then opens the
 * screen; both tests start from it. One test checks the stored-record list, the date and weekday
 * labels and the Send/Receive pie. The other walks the three tabs, checking each tab's list and
 * that its two buttons swap images between each other.
 */
package callhistory.callhistorymanager;

import static callhistory.callhistorymanager.CallsScreenTest.image;
import static callhistory.callhistorymanager.CallsScreenTest.images;
import static callhistory.callhistorymanager.CallsScreenTest.page;
import static callhistory.callhistorymanager.CallsScreenTest.pie;
import static callhistory.callhistorymanager.CallsScreenTest.screen;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import device.TrafficShadow;
import unnamed.UsageLoader;

/** Splash, menu, Data: the stored records, today's date, today's Send/Receive pie, three tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficShadow.class)
public class DataScreenTest {
    /**
     * Yesterday's "Old" record comes first and is listed alongside today's two apps; Gamma has
     * empty counters and gets no row here.
     */
    private final String d0 = AppRun.day(0);
    private final List<String> rows = Arrays.asList("Old|10009|5|6|" + AppRun.day(1),
            "Alpha|10001|100|300|" + d0, "Beta|10002|50|150|" + d0);

    private static Activity data() throws Exception {
        // The last string gives each app's package, uid, name, sent and received bytes, one app
        // per line.
        AppRun.device(null, null, "com.a|10001|Alpha|100|300\ncom.b|10002|Beta|50|150\ncom.c|10003|Gamma||\n");
        // a record that the splash of an earlier day stored
        UsageLoader store = new UsageLoader(RuntimeEnvironment.getApplication());
        store.saveRecord("Old", 10009, 5, 6, AppRun.day(1));
        store.close();
        // The record must be stored before the screen opens, so the screen loads it together with
        // today's traffic.
        return screen(R.id.data);
    }

    @Test
    public void listsStoredRecordsWithTodaysDateAndPie() throws Exception {
        Activity screen = data();
        View root = screen.getWindow().getDecorView();
        assertEquals(rows, AppRun.rows(root, R.id.todayData_recycler_view));
        assertEquals(d0, ((TextView) screen.findViewById(R.id.txtDisplay5)).getText().toString());
        assertEquals(new SimpleDateFormat("EEEE").format(new Date()), ((TextView) screen.findViewById(R.id.txtDisplay6)).getText().toString());
        // Only today's records are totalled: Send 100 + 50 = 150 and Receive 300 + 150 = 450, so
        // Old's 5 and 6 are left out.
        assertEquals(pie("Send", 150, "Receive", 450), AppRun.chart(root, R.id.dataPieChart));
    }

    @Test
    public void tabsListTheRecordsAndSwapTheirButtonImages() throws Exception {
        Activity screen = data();
        // Each tab's pair is its wifi button then its call button, in the same order as the lists
        // below.
        int[][] wifiAndCall = {{R.id.button_5, R.id.button_4}, {R.id.button_6, R.id.button_7}, {R.id.button_8, R.id.button_9}};
        int[] lists = {R.id.todayData_recycler_view, R.id.yesterdayData_recycler_view, R.id.thisMonthData_recycler_view};
        for (int n = 0; n < 3; n++) {
            View page = page(screen, R.id.container3, n);
            int wifi = wifiAndCall[n][0], call = wifiAndCall[n][1];
            assertEquals(rows, AppRun.rows(page, lists[n]));
            assertEquals(R.drawable.wifi_disable, image(page, wifi));
            // Clicking one button lights it and dims the other, so the two are never both enabled
            // after a click.
            page.findViewById(wifi).performClick();
            assertEquals(Arrays.asList(R.drawable.wifi, R.drawable.call_1_disable), images(page, wifi, call));
            page.findViewById(call).performClick();
            assertEquals(Arrays.asList(R.drawable.wifi_disable, R.drawable.call_1), images(page, wifi, call));
        }
    }
}
