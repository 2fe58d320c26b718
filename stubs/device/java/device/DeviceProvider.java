// Device stand-in: the call log (content://call_log) and SMS (content://sms) content provider,
// answering queries with the rows Device.load read from calls.txt or sms.txt.
package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Read-only. One instance per authority, registered by Device.load. */
public class DeviceProvider extends ContentProvider {
    private List<String> columns = new ArrayList<>();
    private List<Object[]> rows = new ArrayList<>();
    private String permission;

    /** Rows hold the columns in order, one of them "date" (epoch ms); reading needs the permission. */
    void set(String[] columns, List<Object[]> rows, String permission) {
        this.columns = Arrays.asList(columns);
        this.rows = new ArrayList<>(rows);
        this.permission = permission;
        final int date = this.columns.indexOf("date");
        this.rows.sort((a, b) -> Long.compare((Long) b[date], (Long) a[date]));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Every row, newest first, with the projection's columns in its order (all when null); selection and sort order are ignored. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (getContext().checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Permission Denial: reading " + uri + " requires " + permission);
        }
        String[] names = projection != null ? projection : columns.toArray(new String[0]);
        int[] index = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            index[i] = columns.indexOf(names[i]);
            if (index[i] < 0) throw new IllegalArgumentException("no such column: " + names[i]);
        }
        MatrixCursor cursor = new MatrixCursor(names);
        for (Object[] row : rows) {
            Object[] values = new Object[names.length];
            for (int i = 0; i < names.length; i++) values[i] = row[index[i]];
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
