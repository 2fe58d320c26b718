// Stand-in for the ad library's ad request, built with abd.a; it carries nothing.
package unnamed;

public class abd {

    private abd() {
    }

    /** Builder of an ad request. */
    public static class a {

        public abd a() {
            return new abd();
        }
    }
}
