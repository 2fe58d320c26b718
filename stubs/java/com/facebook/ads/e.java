// Stand-in for the Facebook ad library's interstitial ad: never loads an ad, so nothing is ever shown.
package com.facebook.ads;

import android.content.Context;

public class e {

    public e(Context context, String placementId) {
    }

    /** Sets the listener; it is never called, since no ad loads. */
    public void a(f listener) {
    }

    /** Loads an ad; nothing is loaded. */
    public void a() {
    }

    /** Whether an ad is loaded: never. */
    public boolean b() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void c() {
    }
}
