// Stand-in for the ad library's interstitial listener: the three callbacks the callers implement.
package unnamed;

public interface abb {

    void a();

    void b();

    void c();
}
