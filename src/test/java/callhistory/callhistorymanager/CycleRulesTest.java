package callhistory.callhistorymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import callhistory.callhistorymanager.activity.BillSummaryCall;
import callhistory.callhistorymanager.activity.Call_fragement_activity;
import callhistory.callhistorymanager.activity.Drawer;
import callhistory.callhistorymanager.activity.Massage_fragement_activity;
import device.TrafficShadow;
import unnamed.AppData;
import unnamed.CallRecord;
import unnamed.Message;

/** Which records the billing-cycle and month screens take, by date. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficShadow.class)
public class CycleRulesTest {
    private static final String[] CALL_TYPES = {"Incoming", "outgoing", "missedcall"};
    private static final String[] MESSAGE_TYPES = {"INBOX", "SENT", "DRAFT"};

    private static String format(Calendar day) {
        return new SimpleDateFormat("dd-MMM-yyyy").format(day.getTime());
    }

    private static Calendar shifted(int field, int amount, int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        if (dayOfMonth > 0) day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        day.add(field, amount);
        return day;
    }

    private static CallRecord call(String date, String type) {
        CallRecord record = new CallRecord();
        record.setNumber("555" + date);
        record.setDate(date);
        record.setCallType(type);
        return record;
    }

    /** count[k][t] records of type t dated on the 1st of the month k months back (k = 0..3). */
    private static void fillMonths(int[][] count) {
        AppData.callRecords = new ArrayList<>();
        AppData.historyList = new ArrayList<>();
        AppData.dataUsageList = new ArrayList<>();
        for (int k = 0; k < count.length; k++) {
            String date = format(shifted(Calendar.MONTH, -k, 1));
            for (int t = 0; t < 3; t++) {
                for (int i = 0; i < count[k][t]; i++) {
                    AppData.callRecords.add(call(date, CALL_TYPES[t]));
                    AppData.historyList.add(new Message("555", "hi", date, MESSAGE_TYPES[t]));
                }
            }
        }
    }

    private static View tab(Activity screen, int pagerId, int tab) {
        ((ViewPager) screen.findViewById(pagerId)).setCurrentItem(tab, false);
        AppRun.idle();
        return screen.getWindow().getDecorView();
    }

    /**
     * The cycle starts on the billing day: this month when that day has come (billing day <= today's
     * day), else last month. The day before the start is out, the start and today are in, and a date
     * after the cycle's end is out.
     */
    @Test
    public void billingCycleStartsOnTheBillingDayThisMonthOrLastMonth() {
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);
        Map<Integer, Calendar> starts = new LinkedHashMap<>();
        starts.put(day, (Calendar) today.clone());
        // Billing day tomorrow: the cycle began on that day last month. When last month has no such
        // day (the code would roll "31-Apr" over into May), take billing day 1 instead: the cycle
        // starts on the 1st and last month's last day is out.
        Calendar lastMonth = shifted(Calendar.MONTH, -1, 1);
        if (day + 1 <= lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            lastMonth.set(Calendar.DAY_OF_MONTH, day + 1);
            starts.put(day + 1, lastMonth);
        } else {
            starts.put(1, shifted(Calendar.MONTH, 0, 1));
        }
        for (Map.Entry<Integer, Calendar> cycle : starts.entrySet()) {
            Drawer.billingDay = cycle.getKey();
            Calendar before = (Calendar) cycle.getValue().clone();
            before.add(Calendar.DAY_OF_MONTH, -1);
            String out = format(before), start = format(cycle.getValue()), now = format(today);
            String after = format(shifted(Calendar.MONTH, 2, 0));
            ArrayList<CallRecord> calls = new ArrayList<>();
            ArrayList<Message> messages = new ArrayList<>();
            for (String date : new String[]{out, start, now, after}) {
                calls.add(call(date, "Incoming"));
                messages.add(new Message("555", "hi", date, "INBOX"));
            }

            AppData.callRecords = calls;
            AppData.historyList = messages;
            Map<String, List<String>> shown = new LinkedHashMap<>();
            View callTab = tab(AppRun.start(Call_fragement_activity.class), R.id.container1, 3);
            shown.put("billdatefragment", AppRun.rows(callTab, R.id.my_recycler_view10));
            shown.put("BilldateMsgFragment", AppRun.rows(tab(AppRun.start(Massage_fragement_activity.class), R.id.container2, 3), R.id.my_recycler_view10));
            AppData.calls = calls;
            View summary = AppRun.start(BillSummaryCall.class).getWindow().getDecorView();
            shown.put("BillSummaryCall", AppRun.rows(summary, R.id.my_recycler_view10));
            // both line charts count the calls of each date in the cycle
            Map<String, Float> perDate = new HashMap<>();
            for (String date : new String[]{start, now}) perDate.merge(date, 1f, Float::sum);
            assertEquals(perDate, AppRun.chart(callTab, R.id.billdatePieChart));
            assertEquals(perDate, AppRun.chart(summary, R.id.billdatePieChart));

            for (Map.Entry<String, List<String>> screen : shown.entrySet()) {
                String what = screen.getKey() + " billing day " + cycle.getKey() + " " + screen.getValue();
                assertEquals(what, 2, screen.getValue().size());
                assertFalse(what, screen.getValue().toString().contains(out));
                assertFalse(what, screen.getValue().toString().contains(after));
            }
        }
    }

    /** This month matches month and year: neither the same month of another year nor last month counts. */
    @Test
    public void thisMonthTabsAndHomeMatchMonthAndYear() {
        AppData.callRecords = new ArrayList<>();
        AppData.historyList = new ArrayList<>();
        String[] dates = {format(shifted(Calendar.YEAR, -2, 0)), AppRun.day(0), format(shifted(Calendar.MONTH, -1, 0))};
        // another year: 1 of the first type, today: 2 of the second, last month: 3 of the third
        for (int t = 0; t < 3; t++) {
            for (int i = 0; i <= t; i++) {
                AppData.callRecords.add(call(dates[t], CALL_TYPES[t]));
                AppData.historyList.add(new Message("555", "hi", dates[t], MESSAGE_TYPES[t]));
            }
        }
        View calls = tab(AppRun.start(Call_fragement_activity.class), R.id.container1, 2);
        assertEquals("{Outgoing=2.0}", AppRun.chart(calls, R.id.monthlyPieChart).toString());
        View messages = tab(AppRun.start(Massage_fragement_activity.class), R.id.container2, 2);
        assertEquals("{SENT=2.0}", AppRun.chart(messages, R.id.thismonthmsgPieChart).toString());
        View home = AppRun.start(Drawer.class).getWindow().getDecorView();
        assertEquals("{Outgoing=2.0, Missed=0.0}", AppRun.chart(home, R.id.billhomeChart).toString());
        assertEquals("{SENT=2.0, DRAFT=0.0}", AppRun.chart(home, R.id.billhomeChart1).toString());
    }

    private static void pick(Activity drawer, Calendar day) {
        drawer.findViewById(R.id.exam).performClick();
        AppRun.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    /** Dates carry the device language's month names; the bill-date screens and the home month picker read them so. */
    @Test
    public void billDateScreensAndHomePickerReadMonthsInTheDeviceLanguage() {
        Locale.setDefault(Locale.FRENCH); // Robolectric restores the default after each test
        Drawer.billingDay = 1;
        fillMonths(new int[][]{{1, 0, 0}});
        assertEquals(1, AppRun.rows(tab(AppRun.start(Call_fragement_activity.class), R.id.container1, 3), R.id.my_recycler_view10).size());
        assertEquals(1, AppRun.rows(tab(AppRun.start(Massage_fragement_activity.class), R.id.container2, 3), R.id.my_recycler_view10).size());
        AppData.calls = AppData.callRecords;
        assertEquals(1, AppRun.rows(AppRun.start(BillSummaryCall.class).getWindow().getDecorView(), R.id.my_recycler_view10).size());
        pick(AppRun.start(Drawer.class), Calendar.getInstance());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** The home month picker: this month and the two before redraw both pies; any other month only toasts. */
    @Test
    public void homeMonthPickerRedrawsOnlyTheLastThreeMonths() {
        fillMonths(new int[][]{{1, 2, 3}, {4, 5, 6}, {7, 8, 9}, {10, 11, 12}});
        Activity drawer = AppRun.start(Drawer.class);
        View root = drawer.getWindow().getDecorView();
        String[] shown = {"[1.0, 2.0, 3.0]", "[4.0, 5.0, 6.0]", "[7.0, 8.0, 9.0]", "[7.0, 8.0, 9.0]", "[1.0, 2.0, 3.0]"};
        int[] monthsBack = {0, 1, 2, 3, 0};
        assertEquals(shown[0], AppRun.chart(root, R.id.billhomeChart).values().toString());
        for (int i = 1; i < monthsBack.length; i++) {
            pick(drawer, shifted(Calendar.MONTH, -monthsBack[i], 1));
            String what = monthsBack[i] + " months back";
            assertEquals(what, shown[i], AppRun.chart(root, R.id.billhomeChart).values().toString());
            assertEquals(what, shown[i], AppRun.chart(root, R.id.billhomeChart1).values().toString());
            assertEquals(what, i < 3 ? 0 : 1, ShadowToast.shownToastCount());
            if (i == 3) assertEquals("data is not available", ShadowToast.getTextOfLatestToast());
        }
    }
}
