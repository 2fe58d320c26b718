// Device stand-in: puts a phone's call log, SMS and installed apps (with their traffic) into
// Robolectric, read from plain text files calls.txt, sms.txt and apps.txt (see stubs/device/sample).
package device;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.CallLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Call inside a Robolectric test. Lines are '|'-separated fields; blank lines and lines starting
 * with # are skipped:
 * calls.txt number|type|daysAgo|durationSeconds (type 1 incoming, 2 outgoing, 3 missed),
 * sms.txt   address|type|daysAgo|body (type 1 inbox, 2 sent, 3 draft; the body may hold '|'),
 * apps.txt  packageName|uid|label|sentBytes|receivedBytes (empty bytes: 0).
 * An empty number or address is NULL. daysAgo is whole days before today, at noon, or at a given
 * time as in "2 09:30". TrafficStats answers apps.txt only with @Config(shadows = TrafficShadow.class).
 */
public final class Device {
    public static final String[] CALL_COLUMNS = {"_id", "number", "duration", "date", "type"};
    public static final String[] SMS_COLUMNS = {"_id", "address", "body", "date", "type"};

    private Device() {
    }

    /** Loads calls.txt, sms.txt and apps.txt of the folder; a missing file counts as empty. */
    public static void load(File folder) throws IOException {
        if (!folder.isDirectory()) throw new FileNotFoundException("no device folder " + folder);
        load(read(new File(folder, "calls.txt")), read(new File(folder, "sms.txt")), read(new File(folder, "apps.txt")));
    }

    /** Loads the text of the three files (null or "" for none); replaces the calls, messages and traffic. */
    public static void load(String calls, String sms, String apps) {
        List<Object[]> callRows = new ArrayList<>();
        for (String[] f : fields(calls, 4)) {
            callRows.add(new Object[]{callRows.size() + 1L, orNull(f[0]), Long.parseLong(f[3]), date(f[2]), Integer.parseInt(f[1])});
        }
        List<Object[]> smsRows = new ArrayList<>();
        for (String[] f : fields(sms, 4)) {
            smsRows.add(new Object[]{smsRows.size() + 1L, orNull(f[0]), f[3], date(f[2]), Integer.parseInt(f[1])});
        }
        Robolectric.setupContentProvider(DeviceProvider.class, CallLog.AUTHORITY)
                .set(CALL_COLUMNS, callRows, Manifest.permission.READ_CALL_LOG);
        Robolectric.setupContentProvider(DeviceProvider.class, "sms")
                .set(SMS_COLUMNS, smsRows, Manifest.permission.READ_SMS);

        TrafficShadow.clear();
        for (String[] f : fields(apps, 5)) {
            ApplicationInfo app = new ApplicationInfo();
            app.packageName = f[0];
            app.uid = Integer.parseInt(f[1]);
            app.nonLocalizedLabel = f[2];
            PackageInfo info = new PackageInfo();
            info.packageName = f[0];
            info.applicationInfo = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
            TrafficShadow.put(app.uid, bytes(f[3]), bytes(f[4]));
        }
    }

    /** Epoch ms of "daysAgo" or "daysAgo HH:MM", in the default time zone. */
    static long date(String when) {
        String[] parts = when.split("\\s+");
        String[] time = (parts.length > 1 ? parts[1] : "12:00").split(":");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(parts[0]));
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static List<String[]> fields(String text, int count) {
        List<String[]> lines = new ArrayList<>();
        for (String line : text == null ? new String[0] : text.split("\r?\n")) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            String[] f = line.split("\\|", count);
            if (f.length != count) throw new IllegalArgumentException(count + " fields expected: " + line);
            for (int i = 0; i < count; i++) f[i] = f[i].trim();
            lines.add(f);
        }
        return lines;
    }

    private static String read(File file) throws IOException {
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    private static String orNull(String s) {
        return s.isEmpty() ? null : s;
    }

    private static long bytes(String s) {
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }
}
