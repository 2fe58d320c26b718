/*
 * Drives the app as a scripted session. It loads a device description from a directory, grants or
 * withholds the two read permissions, opens a starting activity and replays a comma-separated list
 * of commands, printing the top screen as an indented text outline after each step. A private
 * stack of ActivityControllers mirrors the back stack: started activities go on top, finished ones
 * are destroyed and the one below is restarted. settle idles the main looper and follows these
 * changes until nothing more is started. find and onScreen restrict clicks and output to what is
 * visible: the current pager page and open drawers.
 */
package callhistory.callhistorymanager;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

import device.Device;
import device.TrafficShadow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import unnamed.ChartData;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on the device stand-in (stubs/device) and prints each screen as text. Its name
 * is outside surefire's default includes, so only this runs it:
 * <pre>
 * mvn -q test -Dtest=Start [-Ddevice=stubs/device/sample] [-Dactivity=MainActivity] [-Dclick=calls,tab:1] [-Ddeny=true] [-Dlang=fr]
 * </pre>
 * -Dactivity: a class of callhistory.callhistorymanager.activity (e.g. Drawer) or a full name.
 * -Dclick, comma-separated, in order: an R.id name (click the first visible view with that id, in
 * the showing dialog first; android ids such as button1 too), tab:N or tab:ID:N (select tab N of
 * the first visible TabLayout or of the one with that id), nav:ID (the NavigationView's menu
 * item), date:YYYY-MM-DD (set the showing DatePickerDialog and press OK), day:N (the showing
 * dialog's list item N, or its NumberPicker set to N and OK), row:N (tap row N of the first visible
 * list), back (the dialog's or the activity's).
 * -Ddeny=true: READ_CALL_LOG and READ_SMS are not granted. -Dlang: the device's language, e.g. fr.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficShadow.class)
public class Start {
    /**
     * The application whose shadow grants the permissions and whose queue of started activities
     * settle polls.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The activity stack, top last: the top is resumed, the others stopped. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Activities already printed, so open prints a screen that is being left only if settle never
     * printed it.
     */
    private final Set<Activity> printed = new HashSet<>();
    /**
     * The toast last printed, so one toast is not repeated under every later screen.
     */
    private Toast lastToast;

    @Test
    public void start() throws Exception {
        // The default locale is set before any activity starts, so the chosen language is in place
        // from the first screen.
        if (System.getProperty("lang") != null) Locale.setDefault(Locale.forLanguageTag(System.getProperty("lang")));
        // Reads the directory named by -Ddevice, or the sample directory when it is not given.
        Device.load(new File(System.getProperty("device", "stubs/device/sample")));
        if (!Boolean.getBoolean("deny")) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS);
        }
        // AsyncTasks run inline on the calling thread, so their work is done by the time the main
        // looper goes idle in settle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        String name = System.getProperty("activity", "MainActivity");
        // A name without a dot is taken as a class of the app's activity package, so Drawer
        // becomes callhistory.callhistorymanager.activity.Drawer.
        open(new Intent(app, Class.forName(name.contains(".") ? name : "callhistory.callhistorymanager.activity." + name)));
        settle();
        for (String click : System.getProperty("click", "").split(",")) {
            // An empty -Dclick splits into one empty string, which is skipped here.
            if (click.trim().isEmpty()) continue;
            System.out.println("> " + click.trim());
            click(click.trim());
            settle();
        }
    }

    private Activity top() {
        // Fails with a plain message instead of an index error when the script has finished every
        // activity.
        if (stack.isEmpty()) throw new AssertionError("no activity left");
        return stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent) throws Exception {
        // An intent without a component, or one naming a class that is not an activity, is
        // reported and not pushed on the stack.
        Class<?> type = intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
        if (type == null || !Activity.class.isAssignableFrom(type)) {
            System.out.println("(started " + intent + ", not followed)");
            return;
        }
        if (!stack.isEmpty() && !printed.contains(top())) print(top()); // a screen passed through, as the splash
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // Closes every entry from the top down; only the first one closed is resumed, the rest
            // are already stopped and are only destroyed.
            for (boolean top = true; !stack.isEmpty(); top = false) close(top);
        } else if (!stack.isEmpty()) {
            // The old top is paused and stopped, as when a new screen covers it.
            stack.get(stack.size() - 1).pause().stop();
        }
        // setup takes the new activity through create, start and resume, so the new top is the
        // resumed one.
        stack.add(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup());
    }

    /** Removes the top activity and destroys it; resumed: it is the resumed one, not a stopped one below. */
    private void close(boolean resumed) {
        ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
        // Only the resumed activity is paused and stopped before destroy; stopped ones go straight
        // to destroy.
        if (resumed) top.pause().stop();
        top.destroy();
    }

    /** Idles the main looper, follows finished and started activities, then prints the top screen. */
    private void settle() throws Exception {
        while (true) {
            // Idling runs posted work, which may finish activities or start new ones.
            shadowOf(Looper.getMainLooper()).idle();
            while (!stack.isEmpty() && top().isFinishing()) {
                close(true);
                if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume(); // the one below comes back
            }
            // Each started intent is taken once; the loop repeats because an opened activity can
            // start another, as the splash starts the menu.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) break;
            open(next);
        }
        // Prints once the stack is stable; top() throws if every activity has finished.
        print(top());
    }

    private void click(String click) throws Exception {
        // part[0] picks the command; a bare id name has no colon and ends in the last branch.
        String[] part = click.split(":");
        // The showing dialog is looked up once, before the command acts.
        Dialog dialog = dialog();
        View root = top().getWindow().getDecorView();
        if (click.equals("back")) {
            if (dialog != null) dialog.onBackPressed();
            else top().onBackPressed();
        } else if (part[0].equals("tab")) {
            // tab:ID:N has three parts; with tab:N the id stays 0, which matches any TabLayout.
            final int id = part.length > 2 ? id(part[1]) : 0;
            TabLayout tabs = (TabLayout) find(root, v -> v instanceof TabLayout && (id == 0 || v.getId() == id), true);
            // The last part is the index in both forms: tab:tabs:2 and tab:2 both select index 2.
            int n = Integer.parseInt(part[part.length - 1]);
            require(tabs, click);
            if (n < 0 || n >= tabs.getTabCount()) throw new AssertionError("no tab " + n + " of " + tabs.getTabCount() + ": " + click);
            // The private viewPager field is read by reflection; with a pager attached the pager
            // is moved without animation, otherwise the tab itself is selected.
            ViewPager pager = (ViewPager) field(TabLayout.class, "viewPager").get(tabs);
            if (pager != null) pager.setCurrentItem(n, false);
            else tabs.getTabAt(n).select();
        } else if (part[0].equals("nav")) {
            NavigationView nav = (NavigationView) find(root, v -> v instanceof NavigationView, false);
            require(nav, click).getMenu().performIdentifierAction(id(part[1]), 0);
        } else if (part[0].equals("date")) {
            String[] ymd = part[1].split("-");
            DatePickerDialog picker = (DatePickerDialog) require(dialog, click);
            // DatePicker months are zero-based, so a month of 3 in the command is passed as 2.
            picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
            pressOk(picker);
        } else if (part[0].equals("row")) {
            RecyclerView list = (RecyclerView) require(find(root, v -> v instanceof RecyclerView, true), click);
            // row:N is one-based and indexes the list's attached children, so only rows already
            // laid out can be tapped; otherwise require fails.
            require(list.getChildAt(Integer.parseInt(part[1]) - 1), click).performClick();
        } else if (part[0].equals("day")) {
            int n = Integer.parseInt(part[1]);
            View decor = require(dialog, click).getWindow().getDecorView();
            ListView list = (ListView) find(decor, v -> v instanceof ListView, true);
            // A dialog holding a list with an adapter gets item N clicked; otherwise it must hold
            // a NumberPicker, which is set to N and confirmed.
            if (list != null && list.getAdapter() != null) {
                // The view passed is made fresh by the adapter for index N - 1, with the position
                // and item id of that same index.
                list.performItemClick(list.getAdapter().getView(n - 1, null, list), n - 1, list.getAdapter().getItemId(n - 1));
            } else {
                ((NumberPicker) require(find(decor, v -> v instanceof NumberPicker, true), click)).setValue(n);
                pressOk(dialog);
            }
        } else {
            final int id = id(click);
            // A showing dialog is searched first, so an id present in both the dialog and the
            // activity clicks the dialog's view.
            View view = dialog == null ? null : find(dialog.getWindow().getDecorView(), v -> v.getId() == id, true);
            if (view == null) view = find(root, v -> v.getId() == id, true);
            require(view, click).performClick();
        }
    }

    private static void pressOk(Dialog dialog) {
        // button1 is the positive button of the platform's alert dialogs.
        require(find(dialog.getWindow().getDecorView(), v -> v.getId() == android.R.id.button1, true), "OK button").performClick();
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts; otherwise commands and printing use the
        // activity alone.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The id of an R.id name of the app, else of android.R.id. */
    private static int id(String name) throws Exception {
        // App ids are tried before android ones, so a name in both resolves to the app's.
        for (Class<?> ids : new Class<?>[]{R.id.class, android.R.id.class}) {
            try {
                // getInt(null) reads the static field that holds the id.
                return ids.getField(name).getInt(null);
            } catch (NoSuchFieldException e) {
                // try the next
            }
        }
        throw new AssertionError("no id named " + name);
    }

    private static <T> T require(T found, String what) {
        if (found == null) throw new AssertionError("not found on screen: " + what);
        return found;
    }

    private static Field field(Class<?> type, String name) throws Exception {
        // getDeclaredField finds fields declared on this exact class only, not inherited ones.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The first view in tree order that matches; with shownOnly, among the views a person sees. */
    private static View find(View view, Predicate<View> match, boolean shownOnly) {
        // A view that is not VISIBLE hides its whole subtree from the search.
        if (shownOnly && view.getVisibility() != View.VISIBLE) return null;
        // The view is tested before its children, so a matching parent wins over a matching child.
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Pages of a ViewPager other than the current one, and closed drawers, are
                // skipped.
                if (shownOnly && !onScreen(group, group.getChildAt(i))) continue;
                View found = find(group.getChildAt(i), match, shownOnly);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** False for a ViewPager's pages other than the current one and for a closed drawer. */
    private static boolean onScreen(ViewGroup parent, View child) {
        try {
            if (parent instanceof ViewPager) {
                ViewPager.LayoutParams params = (ViewPager.LayoutParams) child.getLayoutParams();
                // Decor children are always shown; other pages count only when their private
                // position field equals the current item.
                return params.isDecor || field(ViewPager.LayoutParams.class, "position").getInt(params) == ((ViewPager) parent).getCurrentItem();
            }
        } catch (Exception e) {
            // Wrapped as unchecked so find and walk, which declare no exceptions, can call this.
            throw new RuntimeException(e);
        }
        // A DrawerLayout child with a gravity is a drawer; a child with NO_GRAVITY falls through
        // to true.
        if (parent instanceof DrawerLayout && ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
            return ((DrawerLayout) parent).isDrawerOpen(child);
        }
        return true;
    }

    private void print(Activity activity) {
        // Recorded first, so a later open does not print this activity again.
        printed.add(activity);
        System.out.println("== " + activity.getClass().getSimpleName());
        // Laid out first, so views that have never been laid out have sizes before they are read.
        walk(layout(activity.getWindow().getDecorView()), "  ");
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("  dialog:");
            walk(layout(dialog.getWindow().getDecorView()), "    ");
        }
        Toast toast = ShadowToast.getLatestToast();
        // A toast is printed only when it differs from the one printed last.
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Measures and lays out the tree at its window's size (the screen's before the first layout). */
    private static View layout(View root) {
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        // A root with no size yet gets the display size, so measure receives nonzero EXACTLY
        // specs.
        int width = root.getWidth() > 0 ? root.getWidth() : screen.widthPixels;
        int height = root.getHeight() > 0 ? root.getHeight() : screen.heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        // Idling after layout runs the work posted during measure and layout before the tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    /** One line per text, tab bar, chart, list row and clickable view with an id. */
    @SuppressWarnings("unchecked")
    private static void walk(View view, String indent) {
        // Views that are not VISIBLE are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = idName(view);
        String tag = id == null ? "" : " #" + id;
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            StringBuilder line = new StringBuilder("tabs" + tag + ":");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                String title = String.valueOf(tabs.getTabAt(i).getText()).trim();
                // The selected tab is bracketed, e.g. " A [B] C" when the second tab is selected.
                line.append(i == tabs.getSelectedTabPosition() ? " [" + title + "]" : " " + title);
            }
            System.out.println(indent + line);
        } else if (view instanceof Chart) {
            ChartData data = ((Chart<?>) view).getData();
            StringBuilder line = new StringBuilder((view instanceof PieChart ? "pie" : "line") + tag + ":");
            for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
                for (Entry entry : data.getDataSetByIndex(i).getEntries()) {
                    int x = entry.getXIndex();
                    float value = entry.getVal();
                    // Each entry names its slice through its x index into the chart's x values; an
                    // index past that list prints as #index.
                    line.append(" ").append(x < data.getXVals().size() ? data.getXVals().get(x) : "#" + x)
                            .append("=").append(value == (long) value ? String.valueOf((long) value) : String.valueOf(value));
                }
            }
            // A chart without data prints "no data" after its tag.
            System.out.println(indent + line + (data == null ? " no data" : ""));
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // The raw adapter cast lets createViewHolder and bindViewHolder take holders of any
            // subtype.
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            System.out.println(indent + "list" + tag + ": " + count + " rows");
            for (int i = 0; i < count; i++) {
                // Every row is created and bound off screen, so the output lists all items, not
                // only those laid out.
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                List<String> texts = new ArrayList<>();
                texts(row.itemView, texts);
                System.out.println(indent + "  " + String.join(" | ", texts));
            }
        } else if (view instanceof DatePicker) {
            DatePicker date = (DatePicker) view;
            // getMonth is zero-based, hence the + 1.
            System.out.println(indent + String.format("date%s: %d-%02d-%02d", tag, date.getYear(), date.getMonth() + 1, date.getDayOfMonth()));
        } else if (view instanceof NumberPicker) {
            NumberPicker number = (NumberPicker) view;
            System.out.println(indent + "number" + tag + ": " + number.getValue() + " (" + number.getMinValue() + ".." + number.getMaxValue() + ")");
        } else if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim().replace("\n", " / ");
            // Empty text is printed only for a clickable view with an id, so blank buttons still
            // show.
            if (!text.isEmpty() || id != null && view.isClickable()) {
                System.out.println(indent + (view instanceof Button ? "[" + text + "]" : text) + tag);
            }
        } else {
            // Only this branch descends into children; tab bars, charts, lists, pickers and text
            // views print as single entries.
            if (id != null && view.isClickable()) System.out.println(indent + "[" + tag.trim() + "]");
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (onScreen(group, group.getChildAt(i))) walk(group.getChildAt(i), indent);
                }
            }
        }
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Collects each visible non-empty text in the row, in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The resource name of the view's id, for the app's and android's ids; else null. */
    private static String idName(View view) {
        int id = view.getId();
        // The top byte of a resource id names its package; NO_ID and ids outside the app and
        // android packages are not looked up.
        if (id == View.NO_ID || (id >>> 24) != 0x7f && (id >>> 24) != 0x01) return null;
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
