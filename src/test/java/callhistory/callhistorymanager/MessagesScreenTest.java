/*
 * Walks the Messages screen reached from the menu through each of its four pager pages. Each page
 * builds a pie of counts per type and a list of rows. Clicking a type icon narrows the list to
 * that type and swaps the icon drawables. Rows and pies are compared as text through AppRun and
 * the static helpers of CallsScreenTest. The device SMS text is set per test, so the same fixtures
 * serve several tabs.
 */
package callhistory.callhistorymanager;

import static callhistory.callhistorymanager.CallsScreenTest.image;
import static callhistory.callhistorymanager.CallsScreenTest.images;
import static callhistory.callhistorymanager.CallsScreenTest.page;
import static callhistory.callhistorymanager.CallsScreenTest.pie;
import static callhistory.callhistorymanager.CallsScreenTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import callhistory.callhistorymanager.activity.Drawer;
import callhistory.callhistorymanager.activity.Fisrt_activity;
import device.TrafficShadow;

/** Splash, menu, Messages: the today, yesterday, this month and bill date tabs, and back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficShadow.class)
public class MessagesScreenTest {
    /**
     * Each line is number|type|day offset with optional time|body; as todayRows shows, type 1
     * becomes INBOX, 2 SENT and 3 DRAFT.
     */
    private static final String TODAY = "555-0101|1|0 08:00|Running late\n555-0102|1|0 09:00|Hello\n"
            + "555-0103|2|0 10:00|On my way\n555-0104|3|0 11:00|Draft today\n";
    private static final String YESTERDAY = "555-0201|2|1 09:00|Thanks\n555-0202|3|1 10:00|Call me\n";
    /**
     * Forty days back lies outside today, yesterday and the current month, so no tab should list
     * it.
     */
    private static final String OLD = "555-0301|1|40|Old\n";
    /**
     * The date strings the expected rows are built from, matching the dates the screen prints for
     * offsets 0 and 1.
     */
    private final String d0 = AppRun.day(0), d1 = AppRun.day(1);
    /**
     * Expected order is newest first: the 11:00 draft leads and the 08:00 INBOX message ends the
     * list.
     */
    private final List<String> todayRows = Arrays.asList("555-0104|Draft today|" + d0 + "|DRAFT",
            "555-0103|On my way|" + d0 + "|SENT", "555-0102|Hello|" + d0 + "|INBOX", "555-0101|Running late|" + d0 + "|INBOX");

    private static Activity messages(String sms) throws Exception {
        AppRun.device(null, sms, null);
        // Reaches the Messages screen through CallsScreenTest.screen with the menu's massage
        // button.
        return screen(R.id.massage);
    }

    @Test
    public void todayTabPieRowsAndFilters() throws Exception {
        // Page 0 of the pager inside container2 is the today tab.
        View page = page(messages(TODAY + YESTERDAY + OLD), R.id.container2, 0);
        // Two INBOX, one SENT and one DRAFT today; yesterday's and the old rows must not add to
        // these counts.
        assertEquals(pie("INBOX", 2, "SENT", 1, "DRAFT", 1), AppRun.chart(page, R.id.todaymsgPieChart));
        assertEquals(todayRows, AppRun.rows(page, R.id.todayMsg_recycler_view));

        // msg2 filters to SENT; the icon check after it shows the chosen icon enabled and the
        // other two in their disable drawables.
        page.findViewById(R.id.msg2).performClick();
        assertEquals(Arrays.asList("555-0103|On my way|" + d0 + "|SENT"), AppRun.rows(page, R.id.todayMsg_recycler_view));
        assertEquals(Arrays.asList(R.drawable.inbox_disable, R.drawable.sent_mail, R.drawable.draft_disable),
                images(page, R.id.msg1, R.id.msg2, R.id.msg3));
        page.findViewById(R.id.msg1).performClick();
        // Clicking msg1 replaces the SENT filter rather than adding to it: only the two INBOX
        // rows, positions 2 and 3 of todayRows, remain.
        assertEquals(todayRows.subList(2, 4), AppRun.rows(page, R.id.todayMsg_recycler_view));
        assertEquals(Arrays.asList(R.drawable.inbox, R.drawable.sent_mail_disable, R.drawable.draft_disable),
                images(page, R.id.msg1, R.id.msg2, R.id.msg3));
    }

    @Test
    public void yesterdayTab() throws Exception {
        View page = page(messages(TODAY + YESTERDAY + OLD), R.id.container2, 1);
        // Yesterday has one SENT and one DRAFT and no INBOX, so the pie has two slices, DRAFT
        // first.
        assertEquals(pie("DRAFT", 1, "SENT", 1), AppRun.chart(page, R.id.yesterdaymsgPieChart));
        assertEquals(Arrays.asList("555-0202|Call me|" + d1 + "|DRAFT", "555-0201|Thanks|" + d1 + "|SENT"),
                AppRun.rows(page, R.id.yesterdayMsg_recycler_view));
        // msg6 is this tab's draft filter, as the single DRAFT row left afterwards shows.
        page.findViewById(R.id.msg6).performClick();
        assertEquals(Arrays.asList("555-0202|Call me|" + d1 + "|DRAFT"), AppRun.rows(page, R.id.yesterdayMsg_recycler_view));
        assertEquals(R.drawable.draft, image(page, R.id.msg6));
    }

    @Test
    public void thisMonthTab() throws Exception {
        // today's messages only: yesterday may be in the previous month; 40 days ago always is
        View page = page(messages(TODAY + OLD), R.id.container2, 2);
        assertEquals(pie("INBOX", 2, "SENT", 1, "DRAFT", 1), AppRun.chart(page, R.id.thismonthmsgPieChart));
        assertEquals(todayRows, AppRun.rows(page, R.id.thisMonthMsg_recycler_view));
        page.findViewById(R.id.msg9).performClick();
        // msg9 keeps only the draft, which is row 0 of todayRows.
        assertEquals(todayRows.subList(0, 1), AppRun.rows(page, R.id.thisMonthMsg_recycler_view));
        assertEquals(R.drawable.draft, image(page, R.id.msg9));
    }

    @Test
    public void billDateTabCountsTheCycleAndFiltersIt() throws Exception {
        // With billingDay set to today's day of the month, yesterday and the 40-day row fall
        // before the cycle, so the counts equal today's.
        Drawer.billingDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH); // the cycle starts today
        View page = page(messages(TODAY + YESTERDAY + OLD), R.id.container2, 3);
        List<Float> counts = new ArrayList<>(); // INBOX, SENT, DRAFT; the slices carry no labels
        // Raw entry values are read in slice order because this pie is compared without labels.
        for (Entry e : ((Chart<?>) page.findViewById(R.id.billdatemsgPieChart)).getData().getDataSetByIndex(0).getEntries()) counts.add(e.getVal());
        assertEquals(Arrays.asList(2f, 1f, 1f), counts);
        assertEquals(todayRows, AppRun.rows(page, R.id.my_recycler_view10));
        int[] icons = {R.id.msg10, R.id.msg11, R.id.msg12};
        // msg10, msg11 and msg12 filter INBOX, SENT and DRAFT in turn: rows 2 to 3, row 1, then
        // row 0 of todayRows.
        List<List<String>> expected = Arrays.asList(todayRows.subList(2, 4), todayRows.subList(1, 2), todayRows.subList(0, 1));
        for (int i = 0; i < 3; i++) {
            page.findViewById(icons[i]).performClick();
            assertEquals(expected.get(i), AppRun.rows(page, R.id.my_recycler_view10));
        }
        assertEquals(R.drawable.draft, image(page, R.id.msg12));
    }

    @Test
    public void backSetsTheMenusAdFlag() throws Exception {
        // Cleared first, so the final assertTrue passes only if pressing back set it.
        Fisrt_activity.showAdOnReturn = false;
        Activity screen = messages(TODAY);
        screen.findViewById(R.id.Iv_back_creation).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(Fisrt_activity.showAdOnReturn);
    }
}
