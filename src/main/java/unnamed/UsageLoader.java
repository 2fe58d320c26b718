/*
 * SQLiteOpenHelper for datausage.db at version 1 with one usage table. MessageLoader calls
 * saveRecord for each app and then getAllRecords. The UNIQUE (uid, date) constraint and the
 * update-then-insert in saveRecord keep at most one row per app per day. A later load on the same
 * day therefore overwrites that day's numbers, and earlier days stay.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Keeps the data-usage records across days: one row per app (uid) per day.
 */
public class UsageLoader extends SQLiteOpenHelper {
    private static final String TABLE = "usage";

    public UsageLoader(Context context) {
        super(context, "datausage.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, uid INTEGER,"
                + " send INTEGER, receive INTEGER, date TEXT, UNIQUE (uid, date))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the app's totals for the day, replacing that day's earlier row of the same app. */
    public void saveRecord(String name, int uid, int send, int receive, String date) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("uid", uid);
        values.put("send", send);
        values.put("receive", receive);
        values.put("date", date);
        SQLiteDatabase db = getWritableDatabase();
        // update returns how many rows matched; only 0, meaning no row yet for this uid and date,
        // leads to an insert. A second save for the same uid on the same day updates one row and
        // inserts nothing.
        if (db.update(TABLE, values, "uid = ? AND date = ?", new String[]{String.valueOf(uid), date}) == 0) {
            db.insert(TABLE, null, values);
        }
    }

    public ArrayList<DataUsage> getAllRecords() {
        ArrayList<DataUsage> records = new ArrayList<>();
        // Sorted by id, so rows come back in first-insert order and an updated row keeps its
        // place.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "name", "uid", "send", "receive", "date"},
                null, null, null, null, "id");
        while (cursor.moveToNext()) {
            records.add(new DataUsage(cursor.getInt(0), cursor.getString(1), cursor.getInt(2),
                    cursor.getInt(3), cursor.getInt(4), cursor.getString(5)));
        }
        cursor.close();
        return records;
    }
}
