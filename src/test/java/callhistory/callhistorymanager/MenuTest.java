/*
 * Seeds a device with one call and one SMS, starts the splash and follows it to the menu, then
 * checks the menu's three buttons and its back key. The menu() helper sets
 * Fisrt_activity.showAdOnReturn before the menu appears. Each test then asserts that no dialog is
 * showing, and the first also asserts that no further activity was started, so a stray ad or
 * redirect would fail them.
 */
package callhistory.callhistorymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import callhistory.callhistorymanager.activity.Call_fragement_activity;
import callhistory.callhistorymanager.activity.Fisrt_activity;
import callhistory.callhistorymanager.activity.MainActivity;
import callhistory.callhistorymanager.activity.Massage_fragement_activity;
import callhistory.callhistorymanager.activity.data_fragement_activity;
import device.TrafficShadow;

/** The menu opens the three screens; back finishes it and starts the splash; no ad shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficShadow.class)
public class MenuTest {

    private Activity menu() throws Exception {
        AppRun.device("555-0101|1|0|60\n", "555-0201|1|0|Hi\n", null);
        Fisrt_activity.showAdOnReturn = true; // the delayed ad check then asks the ad stand-in
        // AppRun.next follows the activity the splash started, so the returned screen is the menu
        // rather than MainActivity.
        return AppRun.next(AppRun.start(MainActivity.class));
    }

    @Test
    public void callsMessagesAndDataOpenTheirScreens() throws Exception {
        Activity menu = menu();
        // buttons and screens are parallel arrays: the button at index i must start the screen at
        // the same index.
        int[] buttons = {R.id.calls, R.id.massage, R.id.data};
        Class<?>[] screens = {Call_fragement_activity.class, Massage_fragement_activity.class, data_fragement_activity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // The first poll takes the started intent off the queue; the second must be null, so a
            // click that started two screens fails here.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(menu).getNextStartedActivity());
        }
        // Advancing the main looper clock by five seconds runs any delayed posts, so a late dialog
        // or start would show up in the two checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void backFinishesTheMenuAndStartsTheSplash() throws Exception {
        Activity menu = menu();
        // onBackPressed is called on the activity itself, so the menu's own back handling is under
        // test.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        // Finishing and starting MainActivity happen in the same step; the poll after it proves
        // only one start was recorded.
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
