/*
 * Start screen with three buttons that open the call, message and data activities, plus a banner
 * and two interstitial objects. onCreate builds adMobInterstitial and requests its first ad. Each
 * button, and the back press, starts a screen and then calls showAdMobAd, which shows only when
 * the object exists and its a() check passes. Each onResume builds a fresh facebookAd and posts
 * adRunnable for 4000 ms later, and onPause cancels it. The runnable shows facebookAd only while
 * the static showAdOnReturn is true, which Call_fragement_activity sets when it is left by back.
 */
package callhistory.callhistorymanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import callhistory.callhistorymanager.R;
import callhistory.callhistorymanager.activity.MainActivity;

import com.facebook.ads.a;
import com.facebook.ads.b;
import com.facebook.ads.e;
import com.facebook.ads.f;
import com.google.android.gms.ads.AdView;

import unnamed.abb;
import unnamed.abd;
import unnamed.abg;

public class Fisrt_activity extends AppCompatActivity {
    ImageView backButton;
    TextView callsButton, messageButton, dataButton;
    private AdView bannerAdView;
    private e facebookAd;
    private abg adMobInterstitial;
    /**
     * Created with the activity on the main thread. adRunnable is the same object whether posted
     * or removed, so removeCallbacks finds a pending run.
     */
    Handler handler = new Handler();
    /**
     * Shared between activities: Call_fragement_activity sets it true on back, and the listener's
     * callback e sets it false.
     */
    public static boolean showAdOnReturn;
    Runnable adRunnable = new Runnable() {
        @Override
        public void run() {
            // Read when the runnable fires rather than when it was posted, so a change during the
            // 4000 ms delay still counts.
            if (Fisrt_activity.showAdOnReturn) {
                showFacebookAd();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fisrt_activity);
        // Must come before requestAdMobAd, which calls into the adMobInterstitial field and would
        // throw while the field is null.
        adMobInterstitial = loadInterstitial();
        requestAdMobAd();
        bannerAdView = (AdView) findViewById(R.id.adView);
        abd adRequest = new abd.a().a();
        bannerAdView.a(adRequest);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        backButton = (ImageView) findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        callsButton = (TextView) findViewById(R.id.calls);
        callsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Call_fragement_activity.class));
                // The new activity is started first, and showAdMobAd then runs in this activity.
                showAdMobAd();
            }
        });
        messageButton = (TextView) findViewById(R.id.massage);
        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Massage_fragement_activity.class));
                showAdMobAd();
            }
        });
        dataButton = (TextView) findViewById(R.id.data);
        dataButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), data_fragement_activity.class));
                showAdMobAd();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() finishes this screen, and MainActivity is then started in its
        // place before showAdMobAd runs.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        showAdMobAd();
    }
    private abg loadInterstitial() {
        abg adMobInterstitial = new abg(this);
        adMobInterstitial.a(getString(R.string.interstitial_full_screen));
        adMobInterstitial.a(new abb() {
            @Override
            public void a() {
                // Callback a() calls requestAdMobAd again, sending a fresh request on the same
                // object.
                requestAdMobAd();
            }

            @Override
            public void b() {
                //Do Nothing
            }

            @Override
            public void c() {
                //Do Nothing
            }

        });
        return adMobInterstitial;
    }

    /**
     * To load a ad for AdMob Interstitial
     */
    private void requestAdMobAd() {
        adMobInterstitial.a(new abd.a().a());
    }

    /**
     * To show AdMob Interstitial ad if available
     */
    private void showAdMobAd() {
        // Check if ad is available before showing it.
        if (adMobInterstitial != null && adMobInterstitial.a()) {
            adMobInterstitial.b();

        }
    }

    /**
     * To load a ad for Facebook Interstitial
     */
    private void loadFacebookAd() {
        // Every onResume makes a new object that replaces the previous one, and a new listener
        // with it.
        facebookAd = new e(this,
                getResources().getString(R.string.fb_interstitial));
        facebookAd.a(new f() {
            @Override
            public void e(a ad) {
                // Clearing the flag stops later runs of adRunnable from showing until
                // Call_fragement_activity sets it again.
                Fisrt_activity.showAdOnReturn = false;
                facebookAd.a();
                // Cancels any adRunnable still pending, so it does not run after this callback.
                handler.removeCallbacks(adRunnable);
            }

            @Override
            public void a(a ad) {

            }

            @Override
            public void a(a ad, b adError) {

            }

            @Override
            public void b(a ad) {

            }

            @Override
            public void c(a ad) {

            }

            @Override
            public void d(a ad) {

            }
        });
        facebookAd.a();
    }

    /**
     * To show Facebook Interstitial ad if available
     */
    private void showFacebookAd() {
        // facebookAd stays null until onResume has called loadFacebookAd, and this check keeps
        // showFacebookAd from throwing before then.
        if (facebookAd != null && facebookAd.b()) {
            facebookAd.c();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFacebookAd();
        // as soon as the screen returns, start the timer.
        handler.postDelayed(adRunnable, 4000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume starts the timer again.
        handler.removeCallbacks(adRunnable);
    }
}
