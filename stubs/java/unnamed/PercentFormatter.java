// Stand-in for the chart library's percent value formatter: one decimal and a percent sign, e.g. "12.5 %".
package unnamed;

import java.util.Locale;

public class PercentFormatter {

    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f %%", value);
    }
}
