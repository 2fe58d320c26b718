/*
 * Shows call history in four tabs, made from the today, yesterday, this month and bill date
 * fragments and placed in a view pager tied to a tab strip. Before the fragments are created,
 * onCreate points the shared AppData lists at their stored lists and resets monthItems. Leaving
 * with back sets Fisrt_activity.showAdOnReturn, which Fisrt_activity reads in its delayed runnable
 * after it resumes.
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
import callhistory.callhistorymanager.callfragment.billdatefragment;
import callhistory.callhistorymanager.callfragment.thismonthcallFragment;
import callhistory.callhistorymanager.callfragment.todaycallFragment;
import callhistory.callhistorymanager.callfragment.yesterdaycallFragment;

import java.util.ArrayList;
import java.util.Date;

import unnamed.AppData;
import unnamed.TabPagerAdapter;

public class Call_fragement_activity extends AppCompatActivity {

    private TabPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    ImageView backButton;
    String currentMonth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_fragment);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        backButton=(ImageView) findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The working lists point at the stored lists before the tabs are created. billingCalls is
        // set afterwards, so here it shares the callRecords list.
        AppData.calls = AppData.callRecords;
        AppData.dataUsage = AppData.dataUsageList;
        AppData.messages = AppData.historyList;
        currentMonth = (String) DateFormat.format("MMM", new Date());
        // AppData.monthItems is replaced by a new empty list each time this screen is created, so
        // items from an earlier screen are dropped.
        AppData.monthItems = new ArrayList<>();

        AppData.billingCalls=new ArrayList<>();
        AppData.billingCalls=AppData.calls;


        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.notifyDataSetChanged();
        pagerAdapter.addFragment(new todaycallFragment(), this.getResources().getString(R.string.today));
        pagerAdapter.addFragment(new yesterdaycallFragment(),this.getResources().getString(R.string.yesterday));
        pagerAdapter.addFragment(new thismonthcallFragment(), this.getResources().getString(R.string.thismonth));
        pagerAdapter.addFragment(new billdatefragment(),this.getResources().getString(R.string.billdate));

        viewPager = (ViewPager) findViewById(R.id.container1);
        // The adapter gets all four fragments before it is set on the pager.
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs1);
        // Linked after the pager has its adapter, so the tabs come from that adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
       // Set right after super.onBackPressed() in the same call, so it is already true when
       // Fisrt_activity later resumes and its runnable checks it.
       Fisrt_activity.showAdOnReturn=true;
    }
}
