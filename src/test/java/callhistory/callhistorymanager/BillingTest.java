/*
 * Robolectric test of the billing-date flow from the Drawer menu. It opens the dialog, checks the
 * picker's range and start value, picks today and confirms. It then follows the started
 * BillSummaryCall to check its list, pie and filter buttons. With the cycle starting today, only
 * today's four calls of the seven loaded count.
 */
package callhistory.callhistorymanager;

import static callhistory.callhistorymanager.CallsScreenTest.images;
import static callhistory.callhistorymanager.CallsScreenTest.pie;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import callhistory.callhistorymanager.activity.BillSummaryCall;
import callhistory.callhistorymanager.activity.Drawer;
import device.TrafficShadow;

/** The Drawer's billing date dialog sets Drawer.billingDay and opens the cycle's call summary. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficShadow.class)
public class BillingTest {

    @Test
    public void pickedDaySetsTheCycleOfTheCallSummary() throws Exception {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Any day but today, so the picker's start value differs from the one picked; on the 1st
        // it falls back to 2.
        Drawer.billingDay = today == 1 ? 2 : 1;
        // Each call line reads number|type|days ago with optional time|duration; type 1 shows as
        // Incoming, 2 as outgoing, 3 as missedcall.
        AppRun.device("555-0101|1|0 09:00|60\n555-0102|1|0 10:00|40\n555-0103|2|0 11:00|30\n555-0104|3|0 12:00|0\n"
                + "555-0201|1|1|70\n555-0202|2|1|20\n555-0203|3|1|0\n", null, null);
        Drawer drawer = AppRun.start(Drawer.class);
        ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.billingdate, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = (NumberPicker) find(dialog.getWindow().getDecorView(), NumberPicker.class);
        assertEquals(Arrays.asList(1, 31, Drawer.billingDay), Arrays.asList(picker.getMinValue(), picker.getMaxValue(), picker.getValue()));
        picker.setValue(today); // the cycle starts today: yesterday's calls are out
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals(today, Drawer.billingDay);

        Activity summary = AppRun.next(drawer);
        assertEquals(BillSummaryCall.class, summary.getClass());
        View root = summary.getWindow().getDecorView();
        String d0 = AppRun.day(0);
        // Incoming is the default filter, newest first: 555-0102 at 10:00 comes before 555-0101 at
        // 09:00. The name text is empty, so each row starts with the number.
        assertEquals(Arrays.asList("555-0102|40|" + d0 + "|Incoming", "555-0101|60|" + d0 + "|Incoming"), AppRun.rows(root, R.id.my_recycler_view10));
        // One pie entry per date with its call count: today's four calls of every type, while
        // yesterday's three are before the cycle.
        assertEquals(pie(d0, 4), AppRun.chart(root, R.id.billdatePieChart));
        root.findViewById(R.id.button_11).performClick();
        assertEquals(Arrays.asList("555-0103|30|" + d0 + "|outgoing"), AppRun.rows(root, R.id.my_recycler_view10));
        root.findViewById(R.id.button_12).performClick();
        assertEquals(Arrays.asList("555-0104|0|" + d0 + "|missedcall"), AppRun.rows(root, R.id.my_recycler_view10));
        // Only the pressed filter shows its enabled icon.
        assertEquals(Arrays.asList(R.drawable.incomming_call_disable, R.drawable.outgoing_call_disable, R.drawable.missed_call),
                images(root, R.id.button_10, R.id.button_11, R.id.button_12));
        root.findViewById(R.id.button_10).performClick();
        assertEquals(Arrays.asList("555-0102|40|" + d0 + "|Incoming", "555-0101|60|" + d0 + "|Incoming"), AppRun.rows(root, R.id.my_recycler_view10));
    }

    /**
     * Depth-first search for the first view of the given type, or null when none exists under
     * view.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
