// Stand-in for the Facebook ad library's interstitial listener: the six callbacks the callers implement.
package com.facebook.ads;

public interface f {

    void a(a ad);

    void a(a ad, b error);

    void b(a ad);

    void c(a ad);

    void d(a ad);

    void e(a ad);
}
