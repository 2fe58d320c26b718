/*
 * Shows message history as four swipeable pages (today, yesterday, this month and bill date), each
 * its own fragment, with a tab strip linked to the pager.
 */
package callhistory.callhistorymanager.messagefragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import callhistory.callhistorymanager.R;

import unnamed.TabPagerAdapter;

public class MessageFragment extends Fragment {


    private ViewPager viewPager;
    private TabPagerAdapter adapter;
    @Override
    @Nullable
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.message_fragment,container,false);

        // Uses the child fragment manager because the pages are fragments nested inside this one.
        // Tabs appear in the order today, yesterday, this month, bill date.
        adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new TodayMessageFragment(), getResources().getString(R.string.today));
        adapter.addFragment(new YesterdayMessageFragment(), getResources().getString(R.string.yesterday));
        adapter.addFragment(new ThismonthMessageFragment(), getResources().getString(R.string.thismonth));
        adapter.addFragment(new BilldateMsgFragment(), getResources().getString(R.string.billdate));

        // The pager lives in this fragment's layout and gets the adapter before the tabs are
        // linked to it.
        viewPager = (ViewPager) view.findViewById(R.id.container2);
        viewPager.setAdapter(adapter);
        ((TabLayout) view.findViewById(R.id.tabs2)).setupWithViewPager(viewPager);
        return view;
    }
}
