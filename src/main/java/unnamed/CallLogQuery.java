/*
 * Wraps the single call-log query that AppData.loadData runs and publishes the column names it
 * uses, so the loader finds each index by name rather than by position.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.CallLog;

/**
 * The call-log query of the splash, newest call first.
 */
public class CallLogQuery {
    public static final String idColumn = CallLog.Calls._ID;
    public static final String numberColumn = CallLog.Calls.NUMBER;
    public static final String durationColumn = CallLog.Calls.DURATION;
    public static final String dateColumn = CallLog.Calls.DATE;
    public static final String typeColumn = CallLog.Calls.TYPE;
    /**
     * The same array serves as the projection and as the fallback cursor's columns, so
     * getColumnIndex works on both.
     */
    private static final String[] columns = {idColumn, numberColumn, durationColumn, dateColumn, typeColumn};

    /** Never null: without a provider or permission the cursor is empty. */
    public static Cursor query(ContentResolver resolver) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(CallLog.Calls.CONTENT_URI, columns, null, null, dateColumn + " DESC");
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return cursor != null ? cursor : new MatrixCursor(columns);
    }
}
