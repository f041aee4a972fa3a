/*
 * Builds a pager of three ranking lists (weekly, monthly, all-time) with a tab strip, and reloads
 * whichever list the user selects. onCreateView fills the adapter through setupPager, links the
 * TabLayout to the ViewPager and registers a listener that calls loadData(true) on the selected
 * BestListFragment once it is added. When getPageIndex() is non-negative, the tab at that index is
 * selected in a posted Runnable, after view creation has finished.
 */
package com.module.common.view.main.fragment.Best;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.module.common.BaseFragment;
import com.module.common.util.DebugLog;
import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.main.fragment.TabPagerAdapter;
import com.module.model.RankingPeriod;
import com.toryworks.torycomics.R;

public class BestFragment extends BaseFragment {
    ViewPager viewPager;
    TabLayout tabLayout;

    /**
     * TabLayout.getTabAt returns null for an index outside the tab range, so an out-of-range page
     * index selects nothing.
     */
    private void selectCurrentTab() {
        TabLayout.Tab tab = tabLayout.getTabAt(getPageIndex());
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Adapter positions follow the add order: 0 is weekly, 1 monthly, 2 all-time. Only the weekly
     * page is built with refreshOnShow true, so it loads as soon as its views exist. The other two
     * pages load when their tab is selected.
     */
    private void setupPager(ViewPager viewPager) {
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(viewPager, getChildFragmentManager());
        pagerAdapter.addFragment(new BestListFragment(true, RankingPeriod.weekly_best), getString(R.string.ids_weekly_best));
        pagerAdapter.addFragment(new BestListFragment(false, RankingPeriod.month_best), getString(R.string.ids_month_best));
        pagerAdapter.addFragment(new BestListFragment(false, RankingPeriod.all_time_best), getString(R.string.ids_total_best));
        viewPager.setAdapter(pagerAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLog.logDebug("=== ComixCloseFragment - onCreateView ===");
        View rootView = inflater.inflate(R.layout.fragment_work_pager, container, false);

        MainFrameActivity.getInstance().setPopupMenuState(false, 0, null);
        viewPager = rootView.findViewById(R.id.viewpager);
        // With three pages, a limit of 2 on each side keeps every page alive once it has been
        // created, so switching tabs does not rebuild the list views.
        viewPager.setOffscreenPageLimit(2);
        if (viewPager != null) {
            setupPager(viewPager);
        }

        tabLayout = rootView.findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates one tab per adapter page, using getPageTitle for the labels.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("==", "=== onTabSelected ===");
                int pos = tab.getPosition();
                Log.d("==", "pos : " + pos);
                // getItem returns the instance stored in setupPager rather than a new one. The
                // cast holds because all three pages are BestListFragment.
                BestListFragment fragment = (BestListFragment) ((TabPagerAdapter) viewPager.getAdapter()).getItem(pos);
                if (fragment.isAdded()) {
                    // Loads with the refresh indicator, and only when isAdded() holds.
                    fragment.loadData(true);
                }
                Log.d("==", "=====================");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.d("==", "=== onTabUnselected ===");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.d("==", "=== onTabReselected ===");
            }
        });

        // Posting with a zero delay runs the selection after onCreateView returns. Selecting a tab
        // other than the current one fires onTabSelected, which loads that page. Index 0 is
        // already selected, so for it only onTabReselected runs.
        if (getPageIndex() > -1) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectCurrentTab();
                }
            }, 0);
        }

        screenName = "베스트셀러";
        screenParam = BestFragment.class.getSimpleName();
        return rootView;
    }

    @Override
    public void loadContent() {
    }
}
