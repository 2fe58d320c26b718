/*
 * Message screen that points AppData's shown fields at the lists loaded by MainActivity, resets
 * workingList, and puts four message fragments into a ViewPager whose tabs a TabLayout mirrors.
 * Both the back image and the system Back key go through onBackPressed, which also sets
 * Fisrt_activity.showAdOnReturn.
 */
package callhistory.callhistorymanager.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import callhistory.callhistorymanager.R;
import callhistory.callhistorymanager.messagefragment.BilldateMsgFragment;
import callhistory.callhistorymanager.messagefragment.ThismonthMessageFragment;
import callhistory.callhistorymanager.messagefragment.TodayMessageFragment;
import callhistory.callhistorymanager.messagefragment.YesterdayMessageFragment;

import java.util.ArrayList;
import java.util.Date;

import unnamed.AppData;
import unnamed.TabPagerAdapter;

/**
 * Shows message fragments in four tabs: today, yesterday, this month and bill date.
 */
public class Massage_fragement_activity extends AppCompatActivity {

    ImageView backButton;
    private ViewPager viewPager;
    String month;

    private TabPagerAdapter pagerAdapter;


    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_fragment);
        backButton = (ImageView) findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Routed through onBackPressed so the showAdOnReturn flag is set for this path
                // too.
                onBackPressed();
            }
        });

        // These are reference assignments: the shown fields and messages share the same list
        // objects as the loaded ones, so a change through either name affects both.
        AppData.shownCallRecords = AppData.callRecords;
        AppData.shownHistory = AppData.historyList;
        AppData.messages = AppData.historyList;
        AppData.shownDataUsage = AppData.dataUsageList;
        month = (String) DateFormat.format("MMM", new Date());
        // A fresh workingList replaces whatever an earlier screen left there.
        AppData.workingList=new ArrayList<>();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new TodayMessageFragment(), getResources().getString(R.string.today));
        pagerAdapter.addFragment(new YesterdayMessageFragment(), getResources().getString(R.string.yesterday));
        pagerAdapter.addFragment(new ThismonthMessageFragment(), getResources().getString(R.string.thismonth));
        // Tab order follows the order of addFragment calls: today, yesterday, this month, bill
        // date.
        pagerAdapter.addFragment(new BilldateMsgFragment(), getResources().getString(R.string.billdate));

        viewPager = (ViewPager) findViewById(R.id.container2);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs2);
        // setupWithViewPager creates one tab per adapter page, titled from the adapter, and keeps
        // tab and page selection in step.
        tabLayout.setupWithViewPager(viewPager);



    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs on every Back from this screen, whether from the key or the back image.
        Fisrt_activity.showAdOnReturn = true;
    }


}
