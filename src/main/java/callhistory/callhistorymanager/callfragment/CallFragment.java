/*
 * Builds a tabbed screen of four child fragments (today, yesterday, this month, bill date) in a
 * ViewPager linked to a TabLayout. Before the pages are created it points AppData.currentCallLogs
 * at the shared call list. Tab titles come from string resources.
 */
package callhistory.callhistorymanager.callfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callhistory.callhistorymanager.R;

import java.util.ArrayList;

import unnamed.TabPagerAdapter;
import unnamed.AppData;

public class CallFragment extends Fragment {
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.call_fragment,container,false);
        // The empty list is overwritten at once, so currentCallLogs ends up as the same list
        // object as calls.
        AppData.currentCallLogs=new ArrayList<>();
        AppData.currentCallLogs=AppData.calls;

        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.notifyDataSetChanged();
        // The order of these addFragment calls sets the order of the pages and their tabs.
        pagerAdapter.addFragment(new todaycallFragment(), getResources().getString(R.string.today));
        pagerAdapter.addFragment(new yesterdaycallFragment(),getResources().getString(R.string.yesterday));
        pagerAdapter.addFragment(new thismonthcallFragment(),getResources().getString(R.string.thismonth));
        pagerAdapter.addFragment(new billdatefragment(),getResources().getString(R.string.billdate));

        viewPager = (ViewPager)view.findViewById(R.id.container1);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout)view.findViewById(R.id.tabs1);
        // This runs after setAdapter, so the tabs are built from a pager that already has its
        // adapter and pages.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

}
