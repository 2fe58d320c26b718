/*
 * Runs the splash against seeded call, SMS and usage data and checks what it loads into the shared
 * AppData lists and where it goes next. With permissions available it fills all three lists and
 * starts the menu in a cleared task. With the two read permissions denied it requests both in one
 * call. A denial result leaves the lists null, and a later grant loads them again.
 */
package callhistory.callhistorymanager;

import static android.Manifest.permission.READ_CALL_LOG;
import static android.Manifest.permission.READ_SMS;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import callhistory.callhistorymanager.activity.Fisrt_activity;
import callhistory.callhistorymanager.activity.MainActivity;
import device.TrafficShadow;
import unnamed.AppData;

/** The splash loads the call log, SMS history and data usage and asks for the permissions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficShadow.class)
public class SplashTest {
    /**
     * Requested together and in this order, as asksForBothPermissionsAndADenialDropsTheLists
     * checks.
     */
    private static final String[] PERMS = {READ_CALL_LOG, READ_SMS};
    /**
     * Each line is number|type|day offset with optional time|duration; as the expected calls show,
     * type 1 is Incoming, 2 outgoing, 3 missedcall, and an empty number becomes Unknown.
     */
    private static final String CALLS = "555-0101|1|0 09:00|125\n555-0102|2|1 10:00|42\n|3|0 11:00|0\n";
    /**
     * Same layout with a body instead of a duration; the offset may carry no time, as in the first
     * and last lines.
     */
    private static final String SMS = "555-0201|1|0|Hi\n555-0202|2|0 09:00|Sent\n555-0203|3|1|Draft\n";

    @Test
    public void loadsEverythingAndOpensTheMenuInAClearedTask() {
        // Usage lines are package|uid|name|send|receive; the Beta line has empty send and receive
        // and is absent from dataUsageList below.
        AppRun.device(CALLS, SMS, "com.a|10001|Alpha|100|300\ncom.b|10002|Beta||\n");
        MainActivity splash = AppRun.start(MainActivity.class);

        assertEquals("Loading", ((TextView) splash.findViewById(R.id.progress_text)).getText().toString());
        // No permission request is recorded in this setup, so the denial path is not taken.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        String today = AppRun.day(0), yesterday = AppRun.day(1);
        // Newest first: the 11:00 missed call, then 09:00 today, then yesterday's call.
        assertEquals(Arrays.asList("Unknown|0|" + today + "|missedcall", "555-0101|125|" + today + "|Incoming",
                "555-0102|42|" + yesterday + "|outgoing"), calls());
        assertEquals(Arrays.asList("555-0201|Hi|" + today + "|INBOX", "555-0202|Sent|" + today + "|SENT",
                "555-0203|Draft|" + yesterday + "|DRAFT"), messages());
        assertEquals(Arrays.asList("Alpha|10001|100|300|" + today), AppData.dataUsageList.stream()
                .map(d -> d.getName() + "|" + d.getUid() + "|" + d.getSend() + "|" + d.getReceive() + "|" + d.getDate())
                .collect(Collectors.toList()));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Fisrt_activity.class.getName(), next.getComponent().getClassName());
        // Exactly these two flags, so opening the menu clears the task the splash ran in.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void asksForBothPermissionsAndADenialDropsTheLists() {
        AppRun.device(CALLS, SMS, null);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMS);
        MainActivity splash = AppRun.start(MainActivity.class);

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Request code 0 with both permissions in one request; the result below is sent with the
        // same code.
        assertEquals(0, request.requestCode);
        assertArrayEquals(PERMS, request.requestedPermissions);
        splash.onRequestPermissionsResult(0, PERMS, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        // A denial result sets the shared lists to null rather than to empty lists.
        assertNull(AppData.callRecords);
        assertNull(AppData.historyList);
    }

    @Test
    public void aLaterGrantReloads() {
        AppRun.device("555-0101|1|0|60\n", "555-0201|1|0|Hi\n", null);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMS);
        MainActivity splash = AppRun.start(MainActivity.class);
        // Before any result arrives, the denied load leaves an empty list, not null.
        assertEquals(Collections.emptyList(), calls());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        splash.onRequestPermissionsResult(0, PERMS, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        // AppRun.idle lets the reload finish before the lists are read.
        AppRun.idle();
        assertEquals(Arrays.asList("555-0101|60|" + AppRun.day(0) + "|Incoming"), calls());
        assertEquals(Arrays.asList("555-0201|Hi|" + AppRun.day(0) + "|INBOX"), messages());
    }

    /**
     * Flattens each record to number|duration|date|type so whole lists compare in one assertion.
     */
    private static List<String> calls() {
        return AppData.callRecords.stream().map(c -> c.getNumber() + "|" + c.getDuration() + "|" + c.getDate() + "|" + c.getType())
                .collect(Collectors.toList());
    }

    private static List<String> messages() {
        return AppData.historyList.stream().map(m -> m.getAddress() + "|" + m.getBody() + "|" + m.getDate() + "|" + m.getType())
                .collect(Collectors.toList());
    }
}
