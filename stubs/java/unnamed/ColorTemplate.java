// Stand-in for the chart library's colour templates: three small palettes (ARGB ints) and holo blue.
package unnamed;

public class ColorTemplate {

    /** Purple, teal, orange, brown. */
    public static final int[] a = { 0xFFBA68C8, 0xFF4DB6AC, 0xFFFF8A65, 0xFFA1887F };

    /** Indigo, light green, pink, blue grey. */
    public static final int[] c = { 0xFF7986CB, 0xFFAED581, 0xFFF06292, 0xFF90A4AE };

    /** Red, green, blue, amber. */
    public static final int[] d = { 0xFFE57373, 0xFF81C784, 0xFF64B5F6, 0xFFFFD54F };

    /** Android's holo blue, #33B5E5. */
    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
