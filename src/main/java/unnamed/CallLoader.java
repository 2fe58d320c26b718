package unnamed;

import android.database.Cursor;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Reads the SMS history (inbox, sent and draft) through AppData.appContext, newest first.
 */
public class CallLoader {
    private static final String[] types = {null, "INBOX", "SENT", "DRAFT"};

    /** Empty when there is no provider or no permission; other message types are skipped. */
    public ArrayList<Message> load() {
        ArrayList<Message> history = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = AppData.appContext.getContentResolver().query(Uri.parse("content://sms"),
                    new String[]{"address", "body", "date", "type"}, null, null, "date DESC");
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (cursor == null) return history;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        while (cursor.moveToNext()) {
            int type = cursor.getInt(3);
            if (type >= 1 && type <= 3) {
                history.add(new Message(cursor.getString(0), cursor.getString(1),
                        dateFormat.format(new Date(cursor.getLong(2))), types[type]));
            }
        }
        cursor.close();
        return history;
    }
}
