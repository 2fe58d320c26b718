// Device stand-in: Robolectric shadow of android.net.TrafficStats answering each uid's sent and
// received bytes from apps.txt (stored by Device.load). Use @Config(shadows = TrafficShadow.class).
package device;

import android.net.TrafficStats;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Replaces Robolectric's ShadowTrafficStats, which answers UNSUPPORTED (-1) for every uid. */
@Implements(TrafficStats.class)
public class TrafficShadow {
    private static final Map<Integer, long[]> bytes = new HashMap<>();
    /** The test's application the bytes were loaded for: a later test does not see them. */
    private static Object owner;

    static void clear() {
        bytes.clear();
        owner = RuntimeEnvironment.getApplication();
    }

    static void put(int uid, long sent, long received) {
        bytes.put(uid, new long[]{sent, received});
    }

    /** Sent bytes of the uid, or UNSUPPORTED for a uid not in apps.txt. */
    @Implementation
    protected static long getUidTxBytes(int uid) {
        long[] b = owner == RuntimeEnvironment.getApplication() ? bytes.get(uid) : null;
        return b == null ? TrafficStats.UNSUPPORTED : b[0];
    }

    /** Received bytes of the uid, or UNSUPPORTED for a uid not in apps.txt. */
    @Implementation
    protected static long getUidRxBytes(int uid) {
        long[] b = owner == RuntimeEnvironment.getApplication() ? bytes.get(uid) : null;
        return b == null ? TrafficStats.UNSUPPORTED : b[1];
    }
}
