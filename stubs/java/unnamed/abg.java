// Stand-in for the ad library's interstitial ad: never loads an ad, so nothing is ever shown.
package unnamed;

import android.content.Context;

public class abg {

    public abg(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Sets the listener; it is never called, since no ad loads. */
    public void a(abb listener) {
    }

    /** Requests an ad; nothing is loaded. */
    public void a(abd request) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void b() {
    }
}
