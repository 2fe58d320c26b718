/*
 * Tests the Drawer screen when it is started as the launcher would start it. The `drawer` method
 * fakes calls, messages and app traffic, then launches the Drawer. The tests check the tab titles
 * and the home pies, and the month picker that redraws the pies only for recent months. They also
 * check that the menu moves the pager or opens a screen or dialog, and that `loadData` leaves the
 * lists the splash built in place.
 */
package callhistory.callhistorymanager;

import static callhistory.callhistorymanager.CallsScreenTest.page;
import static callhistory.callhistorymanager.CallsScreenTest.pie;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import callhistory.callhistorymanager.activity.Drawer;
import callhistory.callhistorymanager.activity.MainActivity;
import callhistory.callhistorymanager.activity.SettingPage;
import device.TrafficShadow;
import unnamed.AppData;
import unnamed.BillingDialog;

/** The Drawer on its own: tabs, HomeFragment's pies and month picker, the menu, the pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficShadow.class)
public class DrawerTest {
    /**
     * Each line gives a number, a call type (1 Incoming, 2 outgoing, other missed), how many days
     * back with an optional time, and a duration. That is one incoming, two outgoing and one
     * missed call today.
     */
    private static final String CALLS = "555-0101|1|0 09:00|60\n555-0102|2|0 10:00|30\n555-0103|2|0 11:00|20\n555-0104|3|0 12:00|0\n";
    /**
     * One inbox message, one sent message and two drafts, all today, which is where the home SMS
     * pie's 1, 1, 2 comes from.
     */
    private static final String SMS = "555-0201|1|0|Hi\n555-0202|2|0|Yes\n555-0203|3|0|a\n555-0204|3|0|b\n";
    private static final String APPS = "com.a|10001|Alpha|100|300\n";

    /** Starts the app's second launcher entry, as a phone's launcher does. */
    private static Drawer drawer(String calls, String sms) throws Exception {
        AppRun.device(calls, sms, APPS);
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<String> entries = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) entries.add(info.activityInfo.name);
        assertTrue(entries.remove(MainActivity.class.getName())); // the splash's entry, then the Drawer's
        assertEquals(Arrays.asList(Drawer.class.getName()), entries);
        return (Drawer) AppRun.launch(launcher.setClassName(app, entries.get(0)));
    }

    @Test
    public void tabsAndHomePies() throws Exception {
        Drawer drawer = drawer(CALLS, SMS);
        TabLayout tabs = (TabLayout) drawer.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        // Titles are trimmed before comparing, so padding in the tab labels does not matter.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString().trim());
        assertEquals(Arrays.asList("HOME", "CALLS", "MESSAGE", "DATA"), titles);

        View home = page(drawer, R.id.container, 0);
        assertEquals(pie("Incoming", 1, "Outgoing", 2, "Missed", 1), AppRun.chart(home, R.id.billhomeChart));
        assertEquals(pie("INBOX", 1, "SENT", 1, "DRAFT", 2), AppRun.chart(home, R.id.billhomeChart1));
        // These values come from the single app in APPS, which sent 100 bytes and received 300.
        assertEquals(pie("Send", 100, "Receive", 300), AppRun.chart(home, R.id.billhomeChart3));
    }

    @Test
    public void monthButtonRedrawsRecentMonthsOnly() throws Exception {
        LocalDate now = LocalDate.now(), last = now.minusMonths(1).withDayOfMonth(1), old = now.minusMonths(3);
        // The day count becomes the extra records' day field. It puts them on the 1st of last
        // month, so they fall in that month whatever today's date is.
        long n = ChronoUnit.DAYS.between(last, now); // days back to the 1st of last month
        Drawer drawer = drawer(CALLS + "555-0301|1|" + n + "|5\n555-0302|1|" + n + "|5\n555-0303|2|" + n + "|5\n555-0304|3|" + n + "|0\n",
                SMS + "555-0401|1|" + n + "|x\n555-0402|2|" + n + "|y\n555-0403|2|" + n + "|z\n555-0404|3|" + n + "|w\n");
        View home = page(drawer, R.id.container, 0);

        pick(home, last);
        // The month label shows the short US month name, for example "Mar" for March.
        assertEquals(last.format(DateTimeFormatter.ofPattern("MMM", Locale.US)), ((TextView) home.findViewById(R.id.txt_MonthSpinner)).getText().toString());
        assertEquals(pie("Incoming", 2, "Outgoing", 1, "Missed", 1), AppRun.chart(home, R.id.billhomeChart));
        assertEquals(pie("INBOX", 1, "SENT", 2, "DRAFT", 1), AppRun.chart(home, R.id.billhomeChart1));

        // Three months back lies outside the window the picker redraws. The app only shows a
        // toast, and the pies keep last month's values.
        pick(home, old);
        assertEquals("data is not available", ShadowToast.getTextOfLatestToast());
        assertEquals(pie("Incoming", 2, "Outgoing", 1, "Missed", 1), AppRun.chart(home, R.id.billhomeChart));
    }

    private static void pick(View home, LocalDate date) {
        home.findViewById(R.id.exam).performClick();
        AppRun.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker counts months from zero, while `LocalDate` counts them from one, so one
        // is subtracted.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    @Test
    public void pagesShowTheirContentAndTheMenuSwitchesOrOpensScreens() throws Exception {
        Drawer drawer = drawer(CALLS, SMS);
        NavigationView nav = (NavigationView) drawer.findViewById(R.id.nav_view);
        ViewPager pager = (ViewPager) drawer.findViewById(R.id.container);
        // Page 1 hosts CallFragment, whose first nested tab is today's call pie.
        View calls = page(drawer, R.id.container, 1); // CallFragment nests the call tabs
        assertEquals(pie("Incoming", 1, "Outgoing", 2, "Missed", 1), AppRun.chart(calls, R.id.todayPieChart));
        View data = page(drawer, R.id.container, 3);
        assertEquals(Arrays.asList("Alpha|10001|100|300|" + AppRun.day(0)), AppRun.rows(data, R.id.todayData_recycler_view));
        assertEquals(pie("Send", 100, "Receive", 300), AppRun.chart(data, R.id.dataPieChart));

        int[] items = {R.id.nav_call, R.id.nav_message, R.id.nav_data, R.id.nav_home};
        // Each menu item maps to the pager page at the same index. Home comes last, so that the
        // move back to page 0 is also checked.
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(pages[i], pager.getCurrentItem());
        }

        nav.getMenu().performIdentifierAction(R.id.privacypolicy1, 0);
        // The privacy-policy item opens SettingPage instead of moving the pager.
        assertEquals(SettingPage.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.billingdate, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BillingDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loadDataKeepsTheSplashsLists() {
        AppRun.device(CALLS, SMS, APPS);
        AppRun.start(MainActivity.class);
        // The splash's list objects are kept. Afterwards `assertSame` checks that starting the
        // Drawer did not replace them.
        Object calls = AppData.callRecords, history = AppData.historyList, usage = AppData.dataUsageList;
        AppRun.start(Drawer.class);
        assertSame(calls, AppData.callRecords);
        assertSame(history, AppData.historyList);
        assertSame(usage, AppData.dataUsageList);
    }
}
