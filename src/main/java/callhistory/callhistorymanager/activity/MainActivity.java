/*
 * Loading screen that reads the device call log on a background AsyncTask, turns each row into a
 * CallRecord, runs the message and history loaders, stores all results in the static AppData lists
 * and then opens Fisrt_activity in a fresh task. onCreate resets those lists, starts the load and
 * asks for call log and SMS access; a granted reply starts a second load. Each onResume builds a
 * new ad object and posts adTimeoutTask for four seconds later, and onPause cancels it. The static
 * shouldShowAd flag decides whether that posted task calls showInterstitialAd.
 */
package callhistory.callhistorymanager.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import callhistory.callhistorymanager.R;

import com.facebook.ads.b;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.AppData;
import unnamed.CallLoader;
import unnamed.CallLogQuery;
import unnamed.CallRecord;
import unnamed.MessageLoader;

public class MainActivity extends AppCompatActivity {

    private AVLoadingIndicatorView loadingIndicator;
    TextView progressText;
    private final int zeroValue = 0;
    String month;
    MessageLoader dataUsageLoader;
    CallLoader historyLoader= new CallLoader();
    private com.facebook.ads.e interstitialAd;
    /**
     * Read by adTimeoutTask; within this class it starts false and is only ever set back to false,
     * by the listener's e callback.
     */
    public static boolean shouldShowAd = false;
    /**
     * Built during construction on the main thread, so runnables posted here run on the main
     * looper.
     */
    Handler handler = new Handler();
    Runnable adTimeoutTask;

    {
        adTimeoutTask = new Runnable() {
            @Override
            public void run() {
                if (shouldShowAd) showInterstitialAd();
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Shared lists are replaced with empty ones before any load, so screens opened later never
        // see entries from an earlier run.
        AppData.appContext = getApplicationContext();
        AppData.dataUsageList = new ArrayList<>();
        AppData.historyList = new ArrayList<>();
        dataUsageLoader = new MessageLoader();
        AppData.callRecords = new ArrayList<>();
        progressText = (TextView)findViewById(R.id.progress_text);
        progressText.setVisibility(View.VISIBLE);
        String indicatorName = this.getIntent().getStringExtra("indicator");
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.avi);
        loadingIndicator.setIndicator(indicatorName);
        loadingIndicator.show();

        new LoadCallHistoryTask().execute();
        // Both permissions are requested together whenever either is missing; request code 0 is
        // the one onRequestPermissionsResult handles.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS}, 0);
        // MMM gives the abbreviated month name in the default locale.
        month = (String) DateFormat.format("MMM",new Date());


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case 0:
               // Only grantResults[0] decides the branch, and that is the READ_CALL_LOG answer
               // because it comes first in the request array.
               if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    AppData.callRecords = new ArrayList<>();
                    new LoadCallHistoryTask().execute();
                    // This historyLoader call runs synchronously on the thread delivering the
                    // result, and the task just started calls it again in doInBackground.
                    AppData.historyList=historyLoader.load();

                }
                else
                {
                    // On denial callRecords and historyList become null, so code reading AppData
                    // has to allow for null.
                    AppData.callRecords = null;
                    AppData.workingList.clear();
                    AppData.historyList = null;
                }
                return;
        }
    }

    /**
     * Each call makes a new ad object from the fb_interstitial string and registers a listener
     * before calling a(); onResume calls it every time the screen returns.
     */
    private void loadInterstitialAd() {
        interstitialAd = new com.facebook.ads.e(MainActivity.this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.a(new com.facebook.ads.f() {
            @Override public void a(com.facebook.ads.a ad) { }

            // When this callback fires it clears shouldShowAd and removes the pending
            // adTimeoutTask, so the delayed show is skipped.
            @Override
            public void e(com.facebook.ads.a ad) {
                shouldShowAd = false;
                interstitialAd.a();
                handler.removeCallbacks(adTimeoutTask);
            }

            @Override public void a(com.facebook.ads.a ad, b adError) { }

            @Override public void b(com.facebook.ads.a ad) { }

            @Override public void c(com.facebook.ads.a ad) { }

            @Override public void d(com.facebook.ads.a ad) { }

        });
        interstitialAd.a();
    }

    /**
     * Calls c() only when an ad object exists and its b() returns true.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.b())
            interstitialAd.c();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadInterstitialAd();
        // 4000 ms: the task checks shouldShowAd four seconds after each resume.
        handler.postDelayed(adTimeoutTask, 4000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume schedules the show again.
        handler.removeCallbacks(adTimeoutTask);
    }

    /**
     * Type arguments: no input, String progress messages, no result; all output goes through the
     * records field and AppData.
     */
    class LoadCallHistoryTask extends AsyncTask<Void,String,Void>
    {

        private ProgressDialog progressDialog = null;
        private ArrayList<CallRecord> records;
        @Override
        protected Void doInBackground(Void ...params)
        {
            // publishProgress hands "Loading" to onProgressUpdate, which runs on the main thread.
            publishProgress("Loading");
            records = new ArrayList<>();
            Cursor callLogCursor = CallLogQuery.query(AppData.appContext.getContentResolver());
            records.clear();
            // An empty call log makes moveToFirst return false, so records stays empty and the
            // next screen still opens.
            if (callLogCursor.moveToFirst())
            {
                do {
                    CallRecord record = new CallRecord();
                    String callLogId = callLogCursor.getString(callLogCursor.getColumnIndex(CallLogQuery.idColumn));
                    String callLogNumber = callLogCursor.getString(callLogCursor.getColumnIndex(CallLogQuery.numberColumn));
                    String callLogDuration = callLogCursor.getString(callLogCursor.getColumnIndex(CallLogQuery.durationColumn));
                    String callLogDate = callLogCursor.getString(callLogCursor.getColumnIndex(CallLogQuery.dateColumn));
                    String callLogCalltype = callLogCursor.getString(callLogCursor.getColumnIndex(CallLogQuery.typeColumn));

                    // The date column holds epoch milliseconds as text; for example 0 formats as
                    // 01-Jan-1970 when the default time zone is UTC.
                    String converted_call_date = new SimpleDateFormat("dd-MMM-yyyy").format(new Date(Long.parseLong(callLogDate)));

                    // A missing number is stored as the text Unknown.
                    if (callLogNumber == null) record.setNumber("Unknown");
                    else record.setNumber(callLogNumber);

                    record.setId(callLogId);
                    record.setDuration(callLogDuration);
                    record.setDate(converted_call_date);

                    // "1" maps to Incoming and "2" to outgoing; every other type code, such as
                    // "3", is stored as missedcall.
                    if (callLogCalltype.equals("1")) record.setCallType("Incoming");
                    else if (callLogCalltype.equals("2")) record.setCallType("outgoing");
                    else record.setCallType("missedcall");

                    records.add(record);

                } while (callLogCursor.moveToNext());

            }
            // The cursor is closed before the two loaders run, and they also run on this
            // background thread.
            callLogCursor.close();
            AppData.dataUsageList = dataUsageLoader.load();
            AppData.historyList=historyLoader.load();

            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            progressText.setVisibility(View.VISIBLE);
            progressText.setText(values[0]);
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            openNextScreen(aVoid);
            super.onPostExecute(aVoid);
        }


        @SuppressLint("WrongConstant")
        protected void openNextScreen(Void result)
        {
            // records is handed to AppData only after the background work ends, so the next screen
            // gets the complete list.
            AppData.callRecords = records;
            Intent i = new Intent(getApplicationContext(), Fisrt_activity.class);
            // NEW_TASK with CLEAR_TASK empties the task, removing this loading screen so Back from
            // the next screen does not return here.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }



    }
}
