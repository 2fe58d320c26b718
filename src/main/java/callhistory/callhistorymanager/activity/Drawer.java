/*
 * Main screen, with a navigation drawer over four tabs. onCreate loads AppData, points the working
 * call, data usage and message lists at the loaded lists, and fills the pager with home, calls,
 * message and data fragments. Each drawer choice closes the drawer, then switches the pager page,
 * opens SettingPage or shows a BillingDialog. The static billingDay is shared state that
 * BillSummaryCall.loadCalls reads as the day a billing cycle starts.
 */
package callhistory.callhistorymanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.WindowManager;

import callhistory.callhistorymanager.R;
import callhistory.callhistorymanager.callfragment.CallFragment;
import callhistory.callhistorymanager.data.dataFragment;
import callhistory.callhistorymanager.messagefragment.HomeFragment;
import callhistory.callhistorymanager.messagefragment.MessageFragment;

import java.util.ArrayList;
import java.util.Date;

import unnamed.AppData;
import unnamed.BillingDialog;
import unnamed.TabPagerAdapter;

public class Drawer extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    private DrawerLayout drawerLayout;
    private TabPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    String currentMonth;
    /**
     * 01 is an octal int literal equal to 1, so cycles start on day 1 until billingDay changes.
     * BillSummaryCall reads the value each time it loads its calls.
     */
    public static int billingDay = 01;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // loadData runs first, so the three assignments below read the lists as it leaves them.
        AppData.loadData(this);
        AppData.calls = AppData.callRecords;
        AppData.dataUsage = AppData.dataUsageList;
        AppData.messages = AppData.historyList;

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new HomeFragment(), "HOME ");
        pagerAdapter.addFragment(new CallFragment(), "CALLS");
        pagerAdapter.addFragment(new MessageFragment(), "MESSAGE");
        pagerAdapter.addFragment(new dataFragment(), "DATA");
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // All three callbacks are empty, so page changes trigger nothing here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        tabLayout.setupWithViewPager(viewPager);
        currentMonth = (String) DateFormat.format("MMM", new Date());
        AppData.monthItems = new ArrayList<>();
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Closed for every item before the switch, including items that open another screen.
        drawerLayout.closeDrawers();
        switch (item.getItemId())
        {

            case R.id.nav_call:
            {
                // Page indices follow the order of the addFragment calls in onCreate: 0 home, 1
                // calls, 2 message, 3 data.
                viewPager.setCurrentItem(1);
                break;
            }
            case R.id.nav_message:
            {
                viewPager.setCurrentItem(2);
                break;
            }
            case R.id.nav_data:
            {
                viewPager.setCurrentItem(3);
                break;
            }
            case R.id.privacypolicy1:
            {
                startActivity(new Intent(this, SettingPage.class));
                break;
            }
            case R.id.nav_home:
            {
                viewPager.setCurrentItem(0);
                break;
            }
            case R.id.billingdate:
            {
                // Shown over this screen; this method does not change billingDay itself.
                BillingDialog dialog = new BillingDialog(this);
                dialog.show();
                break;
            }
        }
        // Returns true for every id, including ids that no case matches, which marks the item as
        // handled and shows it as selected.
        return true;
    }

}
