/*
 * Sets the shared AppData lists directly and checks which slices the pies show when some counts
 * are zero. The today tabs of the call and message screens use one table of eight count cases. A
 * separate table covers the Drawer's HomeFragment, whose rule differs: it drops only the first
 * zero count. Expected pies are format strings with positional placeholders, so one table yields
 * both the call labels and the message labels.
 */
package callhistory.callhistorymanager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import callhistory.callhistorymanager.activity.Call_fragement_activity;
import callhistory.callhistorymanager.activity.Drawer;
import callhistory.callhistorymanager.activity.Massage_fragement_activity;
import callhistory.callhistorymanager.messagefragment.HomeFragment;
import device.TrafficShadow;
import unnamed.AppData;
import unnamed.CallRecord;
import unnamed.Message;

/** Which slices the pies show when some of the three counts are zero. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficShadow.class)
public class PieRulesTest {
    /**
     * The type strings stored in CallRecord; the pies label them Incoming, Outgoing and Missed,
     * which the assertions pass as format arguments.
     */
    private static final String[] CALL_TYPES = {"Incoming", "outgoing", "missedcall"};
    private static final String[] MESSAGE_TYPES = {"INBOX", "SENT", "DRAFT"};

    /** Counts {first, second, third type} and the pie the today tabs build: zero counts get no slice. */
    private static final Object[][] SEVEN_BRANCHES = {
            {0, 0, 0, "{%3$s=0.0}"}, // all zero: one slice of the third type, value 0
            {0, 0, 3, "{%3$s=3.0}"},
            {1, 0, 0, "{%1$s=1.0}"},
            {0, 2, 0, "{%2$s=2.0}"},
            {0, 2, 3, "{%3$s=3.0, %2$s=2.0}"},
            {1, 0, 3, "{%1$s=1.0, %3$s=3.0}"},
            {1, 2, 0, "{%2$s=2.0, %1$s=1.0}"},
            {1, 2, 3, "{%1$s=1.0, %2$s=2.0, %3$s=3.0}"},
    };

    /**
     * Builds counts[0] records of the first type, then counts[1] of the second, then counts[2] of
     * the third, all on the given date.
     */
    private static ArrayList<CallRecord> calls(String date, int... counts) {
        ArrayList<CallRecord> records = new ArrayList<>();
        for (int type = 0; type < 3; type++) {
            for (int i = 0; i < counts[type]; i++) {
                CallRecord record = new CallRecord();
                // Numbers join a prefix with type and index, so each record's number differs; type
                // 1, index 2 gives 555012.
                record.setNumber("5550" + type + i);
                record.setDate(date);
                record.setCallType(CALL_TYPES[type]);
                records.add(record);
            }
        }
        return records;
    }

    private static ArrayList<Message> messages(String date, int... counts) {
        ArrayList<Message> records = new ArrayList<>();
        for (int type = 0; type < 3; type++) {
            // Same layout as calls(), with a fixed body and one of the three message types.
            for (int i = 0; i < counts[type]; i++) records.add(new Message("5550" + type + i, "hi", date, MESSAGE_TYPES[type]));
        }
        return records;
    }

    @Test
    public void todayCallPieShowsNonZeroTypesInTheBranchOrder() {
        for (Object[] c : SEVEN_BRANCHES) {
            // a call of yesterday of each type must not count
            AppData.callRecords = calls(AppRun.day(0), (int) c[0], (int) c[1], (int) c[2]);
            // One record of each type dated yesterday is added, so any leak from yesterday into
            // the today pie changes every expected value.
            AppData.callRecords.addAll(calls(AppRun.day(1), 1, 1, 1));
            // A new screen is started per case, so each pie is built from the lists set just
            // above.
            Activity screen = AppRun.start(Call_fragement_activity.class);
            // The case array is the assertion message, so a failure names the counts that broke.
            assertEquals(Arrays.toString(c), String.format((String) c[3], "Incoming", "Outgoing", "Missed"),
                    AppRun.chart(screen.getWindow().getDecorView(), R.id.todayPieChart).toString());
        }
    }

    @Test
    public void todayMessagePieShowsNonZeroTypesInTheBranchOrder() {
        for (Object[] c : SEVEN_BRANCHES) {
            AppData.historyList = messages(AppRun.day(0), (int) c[0], (int) c[1], (int) c[2]);
            AppData.historyList.addAll(messages(AppRun.day(1), 1, 1, 1));
            Activity screen = AppRun.start(Massage_fragement_activity.class);
            assertEquals(Arrays.toString(c), String.format((String) c[3], (Object[]) MESSAGE_TYPES),
                    AppRun.chart(screen.getWindow().getDecorView(), R.id.todaymsgPieChart).toString());
        }
    }

    /** HomeFragment drops at most one zero count and its label, the first zero of incoming, outgoing, missed (inbox, sent, draft). */
    @Test
    public void homePiesDropOnlyTheFirstZeroCountAndItsLabel() {
        // Expected HomeFragment pies; for example {1, 0, 0} keeps the first slice and the third
        // with 0, since only the first zero, the second count, is dropped.
        Object[][] cases = {
                {0, 0, 0, "{%2$s=0.0, %3$s=0.0}"},
                {0, 0, 3, "{%2$s=0.0, %3$s=3.0}"},
                {0, 2, 3, "{%2$s=2.0, %3$s=3.0}"},
                {1, 0, 0, "{%1$s=1.0, %3$s=0.0}"},
                {1, 0, 3, "{%1$s=1.0, %3$s=3.0}"},
                {1, 2, 0, "{%1$s=1.0, %2$s=2.0}"},
                {1, 2, 3, "{%1$s=1.0, %2$s=2.0, %3$s=3.0}"},
        };
        // Empty lists before the Drawer starts, so it builds its fragment without any record.
        AppData.callRecords = new ArrayList<>();
        AppData.historyList = new ArrayList<>();
        AppData.dataUsageList = new ArrayList<>();
        // One Drawer serves all cases; its charts are redrawn by the static loaders below instead
        // of restarting the activity.
        Activity drawer = AppRun.start(Drawer.class);
        for (Object[] c : cases) {
            // the fragment reads the shared lists, so refill them and recount the current month
            AppData.callRecords.clear();
            AppData.callRecords.addAll(calls(AppRun.day(0), (int) c[0], (int) c[1], (int) c[2]));
            AppData.historyList.clear();
            AppData.historyList.addAll(messages(AppRun.day(0), (int) c[0], (int) c[1], (int) c[2]));
            // Recounts calls and messages for HomeFragment.currentMonth; today's records fall in
            // the current month.
            HomeFragment.loadCalls(HomeFragment.currentMonth);
            HomeFragment.loadMessages(HomeFragment.currentMonth);
            assertEquals("calls " + Arrays.toString(c), String.format((String) c[3], "Incoming", "Outgoing", "Missed"),
                    AppRun.chart(drawer.getWindow().getDecorView(), R.id.billhomeChart).toString());
            assertEquals("messages " + Arrays.toString(c), String.format((String) c[3], (Object[]) MESSAGE_TYPES),
                    AppRun.chart(drawer.getWindow().getDecorView(), R.id.billhomeChart1).toString());
        }
    }
}
