/*
 * Robolectric tests of the Calls screen, reached the way a user does: splash, menu, the Calls
 * button, then one tab of the pager. Each test loads its own call log, so the shared AppData lists
 * are reloaded. Each then checks the tab's pie counts, its incoming, outgoing or missed rows and
 * the filter icons. BillingTest reuses the images and pie helpers.
 */
package callhistory.callhistorymanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import callhistory.callhistorymanager.activity.Drawer;
import callhistory.callhistorymanager.activity.MainActivity;
import device.TrafficShadow;
import unnamed.TabPagerAdapter;

/** Splash, menu, Calls: the today, yesterday, this month and bill date tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficShadow.class)
public class CallsScreenTest {
    /**
     * Today: two incoming, one outgoing and two missed calls; the last has no number, which the
     * app shows as Unknown.
     */
    private static final String TODAY = "555-0101|1|0 09:00|125\n555-0102|1|0 10:00|42\n555-0103|2|0 11:00|310\n"
            + "555-0104|3|0 12:00|0\n|3|0 13:00|0\n";
    /**
     * Yesterday: one incoming and two missed calls.
     */
    private static final String YESTERDAY = "555-0201|1|1 09:00|65\n555-0202|3|1 10:00|0\n555-0203|3|1 11:00|0\n";
    /**
     * One outgoing call 40 days ago, outside today, yesterday, this month and a cycle that starts
     * today.
     */
    private static final String OLD = "555-0301|2|40|33\n";
    /**
     * Computed when each test instance is built, in the app's dd-MMM-yyyy form.
     */
    private final String d0 = AppRun.day(0), d1 = AppRun.day(1);

    /** Splash, menu, Calls; then the given tab of the screen's pager. */
    static View tab(String calls, int n) throws Exception {
        AppRun.device(calls, null, null);
        return page(screen(R.id.calls), R.id.container1, n);
    }

    /** The screen that the menu's button opens, after the splash. */
    static Activity screen(int button) throws Exception {
        // MainActivity is the splash, and the activity it starts is the menu.
        Activity menu = AppRun.next(AppRun.start(MainActivity.class));
        menu.findViewById(button).performClick();
        return AppRun.next(menu);
    }

    static View page(Activity activity, int pager, int n) {
        ViewPager viewPager = (ViewPager) activity.findViewById(pager);
        // Selecting the page and idling lets the pager create and attach that fragment's view
        // before getView is read.
        viewPager.setCurrentItem(n);
        AppRun.idle();
        return ((TabPagerAdapter) viewPager.getAdapter()).getItem(n).getView();
    }

    static int image(View root, int id) {
        // Resource id the ImageView's drawable was created from, which tells the enabled and
        // disabled icons apart.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static List<Integer> images(View root, int... ids) {
        List<Integer> images = new ArrayList<>();
        for (int id : ids) images.add(image(root, id));
        return images;
    }

    static Map<String, Float> pie(Object... labelsAndValues) {
        Map<String, Float> map = new LinkedHashMap<>();
        // Takes alternating label and value arguments; assertEquals on maps ignores order, so only
        // the pairs matter.
        for (int i = 0; i < labelsAndValues.length; i += 2) map.put((String) labelsAndValues[i], ((Number) labelsAndValues[i + 1]).floatValue());
        return map;
    }

    @Test
    public void todayTabPieRowsAndFilters() throws Exception {
        View page = tab(TODAY + YESTERDAY + OLD, 0);
        // Two incoming (555-0101, 555-0102), one outgoing (555-0103) and two missed (555-0104 and
        // the numberless call); yesterday's and older calls are left out.
        assertEquals(pie("Incoming", 2, "Outgoing", 1, "Missed", 2), AppRun.chart(page, R.id.todayPieChart));
        // Incoming is shown by default, newest first.
        assertEquals(Arrays.asList("555-0102|42|" + d0 + "|Incoming", "555-0101|125|" + d0 + "|Incoming"),
                AppRun.rows(page, R.id.todayCall_recycler_view));
        ((RecyclerView) page.findViewById(R.id.todayCall_recycler_view)).getChildAt(0).performClick(); // a row tap does nothing

        page.findViewById(R.id.button_2).performClick();
        assertEquals(Arrays.asList("555-0103|310|" + d0 + "|outgoing"), AppRun.rows(page, R.id.todayCall_recycler_view));
        // Pressing a filter enables its own icon and disables the other two.
        assertEquals(Arrays.asList(R.drawable.incomming_call_disable, R.drawable.outgoing_call, R.drawable.missed_call_disable),
                images(page, R.id.button_1, R.id.button_2, R.id.button_3));

        page.findViewById(R.id.button_3).performClick();
        // Newest first: the 13:00 call without a number comes before 555-0104 at 12:00.
        assertEquals(Arrays.asList("Unknown|0|" + d0 + "|missedcall", "555-0104|0|" + d0 + "|missedcall"),
                AppRun.rows(page, R.id.todayCall_recycler_view));
        assertEquals(Arrays.asList(R.drawable.incomming_call_disable, R.drawable.outgoing_call_disable, R.drawable.missed_call),
                images(page, R.id.button_1, R.id.button_2, R.id.button_3));
    }

    @Test
    public void todayPieCountsTheSameWhenThePagerShowsItAgain() throws Exception {
        AppRun.device(TODAY, null, null);
        Activity screen = screen(R.id.calls);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.container1);
        pager.setCurrentItem(3, false); // destroys the today page's view
        pager.setCurrentItem(0, false); // and builds it again
        // The rebuilt page must give the same 2, 1 and 2 counts as the first build.
        View page = page(screen, R.id.container1, 0);
        assertEquals(pie("Incoming", 2, "Outgoing", 1, "Missed", 2), AppRun.chart(page, R.id.todayPieChart));
    }

    @Test
    public void yesterdayTab() throws Exception {
        View page = tab(TODAY + YESTERDAY + OLD, 1);
        // A type with no calls yesterday gets no slice, so Outgoing is absent.
        assertEquals(pie("Incoming", 1, "Missed", 2), AppRun.chart(page, R.id.yesterdayPieChart));
        assertEquals(Arrays.asList("555-0201|65|" + d1 + "|Incoming"), AppRun.rows(page, R.id.yesterdayCall_recycler_view));
        page.findViewById(R.id.button_9).performClick();
        // 555-0203 at 11:00 comes before 555-0202 at 10:00.
        assertEquals(Arrays.asList("555-0203|0|" + d1 + "|missedcall", "555-0202|0|" + d1 + "|missedcall"),
                AppRun.rows(page, R.id.yesterdayCall_recycler_view));
        assertEquals(R.drawable.missed_call, image(page, R.id.button_9));
    }

    @Test
    public void thisMonthTab() throws Exception {
        // today's calls only: yesterday may be in the previous month; 40 days ago always is
        View page = tab("555-0101|1|0 09:00|125\n555-0103|2|0 11:00|310\n555-0105|2|0 12:00|7\n" + OLD, 2);
        // Outgoing 2 (555-0103, 555-0105) and Incoming 1; the 40-day-old call is not in this
        // month.
        assertEquals(pie("Outgoing", 2, "Incoming", 1), AppRun.chart(page, R.id.monthlyPieChart));
        assertEquals(Arrays.asList("555-0101|125|" + d0 + "|Incoming"), AppRun.rows(page, R.id.thisMonthCall_recycler_view));
        page.findViewById(R.id.button_5).performClick();
        // 555-0105 at 12:00 is newer than 555-0103 at 11:00.
        assertEquals(Arrays.asList("555-0105|7|" + d0 + "|outgoing", "555-0103|310|" + d0 + "|outgoing"),
                AppRun.rows(page, R.id.thisMonthCall_recycler_view));
        assertEquals(R.drawable.outgoing_call, image(page, R.id.button_5));
    }

    @Test
    public void billDateTabListsTheCycleWithALineChartPerDate() throws Exception {
        // Drawer.billingDay is static and outlives each test, so a test that depends on it sets it
        // itself.
        Drawer.billingDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH); // the cycle starts today
        View page = tab(TODAY + YESTERDAY + OLD, 3);
        assertEquals(Arrays.asList("555-0102|42|" + d0 + "|Incoming", "555-0101|125|" + d0 + "|Incoming"),
                AppRun.rows(page, R.id.my_recycler_view10));
        // Five calls today; yesterday's three fall before a cycle that starts today.
        assertEquals(pie(d0, 5), AppRun.chart(page, R.id.billdatePieChart));
        page.findViewById(R.id.button_11).performClick();
        assertEquals(Arrays.asList("555-0103|310|" + d0 + "|outgoing"), AppRun.rows(page, R.id.my_recycler_view10));
        assertEquals(R.drawable.outgoing_call, image(page, R.id.button_11));
        page.findViewById(R.id.button_12).performClick();
        assertEquals(Arrays.asList("Unknown|0|" + d0 + "|missedcall", "555-0104|0|" + d0 + "|missedcall"),
                AppRun.rows(page, R.id.my_recycler_view10));
        assertEquals(Arrays.asList(R.drawable.incomming_call_disable, R.drawable.outgoing_call_disable, R.drawable.missed_call),
                images(page, R.id.button_10, R.id.button_11, R.id.button_12));
    }
}
