/*
 * Opens Settings from the Drawer's navigation menu and checks its version text and the single link
 * in its privacy text. It checks the update button twice: first with nothing to resolve the store
 * intent, then with a registered handler. It ends with the Up item and the parent activity it
 * resolves to.
 */
package callhistory.callhistorymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import callhistory.callhistorymanager.activity.Drawer;
import device.TrafficShadow;

/** Settings from the Drawer menu: version, privacy link, check update, Up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficShadow.class)
public class SettingsTest {

    @Test
    public void showsVersionAndPrivacyLinkChecksForUpdatesAndGoesUp() throws Exception {
        // All three device sources are null, so the Drawer starts with no seeded calls, messages
        // or usage.
        AppRun.device(null, null, null);
        Drawer drawer = AppRun.start(Drawer.class);
        ((NavigationView) drawer.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.privacypolicy1, 0);
        Activity settings = AppRun.next(drawer);

        assertEquals("Version 1.0", ((TextView) settings.findViewById(R.id.versionNo)).getText().toString());
        TextView privacy = (TextView) settings.findViewById(R.id.hyperlink);
        // Exactly one URLSpan must span the privacy text, which holds its link.
        URLSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://policy-host.example/Privacy-Policy.php", links[0].getURL());
        assertTrue(privacy.getText().toString().startsWith("Protecting your privacy is important"));

        settings.findViewById(R.id.check_update).performClick(); // no store installed
        // With no activity resolving the store intent, the click starts nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());
        // The details intent for this app's package, which the button is expected to fire.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=callhistory.callhistorymanager"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "com.example.store.Details";
        // Registers a handler for that exact intent, so the second click finds one.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(market, store);
        settings.findViewById(R.id.check_update).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        // Only action and data are compared; the component that would handle it is not checked.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(market.getData(), started.getData());

        // Up goes through Activity.navigateUpTo, which Robolectric does not record: the item is
        // handled, towards the parent that NavUtils reads
        assertTrue(settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        // The parent comes from the activity's declared parent, which must be the Drawer.
        assertEquals(Drawer.class.getName(), settings.getParentActivityIntent().getComponent().getClassName());
    }
}
