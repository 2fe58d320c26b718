/*
 * Checks the navigation list adapter by creating and binding every position by hand against a
 * RecyclerView with a linear layout manager, without any layout pass. Position 0 uses the header
 * views tv1 and iv1, filled with the title and icon passed after the arrays. Each later position
 * uses rowText and rowIcon for the matching entry of the two arrays.
 */
package callhistory.callhistorymanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import callhistory.callhistorymanager.adapter.Navigation;
import device.TrafficShadow;

/** adapter.Navigation shows a header row, then one row per title with its icon. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficShadow.class)
public class NavigationTest {

    @Test
    public void headerThenOneRowPerTitleWithItsIcon() {
        Context context = RuntimeEnvironment.getApplication();
        // The title array and the icon array are parallel: title i is shown with icon i in row i +
        // 1.
        Navigation adapter = new Navigation(new String[]{"Calls", "Messages"}, new int[]{R.drawable.call_1, R.drawable.inbox},
                "Call History", R.drawable.back, context);
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        // Two titles plus the header make three items.
        assertEquals(3, adapter.getItemCount());

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The view type is asked per position, so the header and the rows are inflated from
            // different layouts.
            Navigation.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View row = holder.itemView;
            boolean header = i == 0;
            // The header and the rows use different view ids, so the lookups switch on the
            // position.
            TextView text = (TextView) row.findViewById(header ? R.id.tv1 : R.id.rowText);
            ImageView icon = (ImageView) row.findViewById(header ? R.id.iv1 : R.id.rowIcon);
            // Robolectric records which resource a drawable was created from, so icons are
            // compared by resource id.
            rows.add(text.getText() + "|" + shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals(Arrays.asList("Call History|" + R.drawable.back, "Calls|" + R.drawable.call_1, "Messages|" + R.drawable.inbox), rows);
    }
}
