package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Builds the splash's data-usage list: stores today's sent and received bytes of each installed
 * app with traffic in UsageLoader, then returns every stored record.
 */
public class MessageLoader {

    public ArrayList<DataUsage> load() {
        PackageManager packageManager = AppData.appContext.getPackageManager();
        UsageLoader loader = new UsageLoader(AppData.appContext);
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        for (ApplicationInfo app : packageManager.getInstalledApplications(0)) {
            long send = TrafficStats.getUidTxBytes(app.uid);
            long receive = TrafficStats.getUidRxBytes(app.uid);
            // UNSUPPORTED (-1) or zero on both counters: the app had no traffic
            if (send <= 0 && receive <= 0) continue;
            loader.saveRecord(app.loadLabel(packageManager).toString(), app.uid,
                    (int) Math.max(send, 0), (int) Math.max(receive, 0), today);
        }
        return loader.getAllRecords();
    }
}
