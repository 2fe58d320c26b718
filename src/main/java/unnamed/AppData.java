package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Lists shared by the screens. The splash (MainActivity) loads callRecords, historyList and
 * dataUsageList; each screen points its working lists (calls, messages, dataUsage, shown*) at them.
 */
public class AppData {
    public static Context appContext;

    public static ArrayList<CallRecord> callRecords, calls, billingCalls, currentCallLogs, shownCallRecords, monthItems;
    public static ArrayList<Message> historyList, messages, shownHistory;
    public static ArrayList<DataUsage> dataUsageList, dataUsage, shownDataUsage;
    /** Never null, so the splash's permission handler can clear it. */
    public static ArrayList<CallRecord> workingList = new ArrayList<>();

    /**
     * For screens opened without the splash (Drawer): loads each list that the splash has not
     * loaded in this process, the way the splash does. Lists already loaded stay as they are.
     */
    public static void loadData(Context context) {
        appContext = context.getApplicationContext();
        if (callRecords == null) {
            callRecords = new ArrayList<>();
            Cursor cursor = CallLogQuery.query(appContext.getContentResolver());
            while (cursor.moveToNext()) {
                CallRecord record = new CallRecord();
                String number = cursor.getString(cursor.getColumnIndex(CallLogQuery.numberColumn));
                String type = cursor.getString(cursor.getColumnIndex(CallLogQuery.typeColumn));
                record.setId(cursor.getString(cursor.getColumnIndex(CallLogQuery.idColumn)));
                record.setNumber(number == null ? "Unknown" : number);
                record.setDuration(cursor.getString(cursor.getColumnIndex(CallLogQuery.durationColumn)));
                record.setDate(new SimpleDateFormat("dd-MMM-yyyy").format(new Date(cursor.getLong(cursor.getColumnIndex(CallLogQuery.dateColumn)))));
                record.setCallType(type.equals("1") ? "Incoming" : type.equals("2") ? "outgoing" : "missedcall");
                callRecords.add(record);
            }
            cursor.close();
        }
        if (historyList == null) historyList = new CallLoader().load();
        if (dataUsageList == null) dataUsageList = new MessageLoader().load();
    }
}
