/*
 * Hosts four FreeListFragment pages in a ViewPager with a fixed TabLayout, one page per free
 * policy: waiting, all free, share and limited. When a tab is selected and AppPreferences reports
 * the works data expired, the full works list is fetched from the server and replaces the local
 * WorksDao rows before that page refreshes. Otherwise only a refresh of the page is posted.
 * MainFrameActivity's popup menu is wired to pageSelectListener, which stores the chosen id in
 * defaultMenuId, the shared field every list page reads as its filter. onCreateView must assign
 * viewPager and tabLayout before setupTabs runs.
 */
package com.module.common.view.main.fragment.free;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.module.common.db.WorksDao;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResWorkItem;
import com.module.common.http.resdata.ResWorksList;
import com.module.common.util.AppPreferences;
import com.module.common.util.DebugLog;
import com.module.common.util.IntCallback;
import com.module.common.util.PopupMessages;
import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.main.fragment.TabPagerAdapter;
import com.module.common.view.main.fragment.WorksFragment;
import com.toryworks.torycomics.R;

public class FreePagerFragment extends WorksFragment {


    /**
     * Receives a menu id from the popup menu. defaultMenuId must be set before loadContent is
     * called, because the page reads it from its parent during the query.
     */
    IntCallback pageSelectListener = new IntCallback() {
        @Override
        public void onSelected(int param) {
            int currentIndex = viewPager.getCurrentItem();
            defaultMenuId = param;
            // The cast holds because setupTabs adds only FreeListFragment pages.
            FreeListFragment frag = (FreeListFragment) ((TabPagerAdapter) viewPager.getAdapter()).getItem(currentIndex);
            frag.loadContent();
        }
    };

    private void setupTabs() {
        // Each call builds a new adapter with four new pages, so any earlier page state is
        // replaced. The add order fixes the positions used by refreshPage and onTabSelected: 0
        // waiting, 1 all free, 2 share, 3 limited.
        TabPagerAdapter adapter = new TabPagerAdapter(viewPager, getChildFragmentManager());

        adapter.addFragment(new FreeListFragment(WorksDao.PolicyType.policy_free_waiting), getString(R.string.ids_freecharge_waiting));
        adapter.addFragment(new FreeListFragment(WorksDao.PolicyType.policy_free), getString(R.string.ids_all_free));
        adapter.addFragment(new FreeListFragment(WorksDao.PolicyType.policy_share), getString(R.string.ids_shere_free));
        adapter.addFragment(new FreeListFragment(WorksDao.PolicyType.policy_limited), getString(R.string.ids_limited_free));

        viewPager.setAdapter(adapter);
        // Linked again so the tabs take their titles from the new adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void loadContent() {

        // Before onCreateView assigns viewPager this does nothing.
        if (viewPager != null) {
            setupTabs();
        }
    }

    /**
     * param is a tab position as laid out in setupTabs, for example 2 for the share page.
     */
    void refreshPage(int param) {

        FreeListFragment frag = (FreeListFragment) ((TabPagerAdapter) viewPager.getAdapter()).getItem(param);
        frag.loadContent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        DebugLog.logDebug("=== ComixCloseFragment - onCreateView ===");
        View v = inflater.inflate(R.layout.fragment_work_pager, container, false);
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) v.findViewById(R.id.tabs);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // At this point the pager has no adapter yet; setupTabs links the two again once pages
        // exist.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab){
                Log.d("==",  "=== onTabSelected ===");

                // Kept final so the HTTP callback and the posted Runnable can capture it.
                final int position = tab.getPosition();
                Log.d("==",  "pos : " + position);

                Log.d("==",  "=====================");

                if(AppPreferences.isWorksDataExpired(getContext())==true){
                    // On a 200 response the body is parsed as ResWorksList, the stored works are
                    // replaced, the data time is renewed so later expiry checks pass, and only
                    // then is the page refreshed. Any other code shows the server message as a
                    // toast and leaves the local data and page as they were.
                    ApiRequests.sendCidRequest(getContext(), 0, true, new HttpCallback() {
                        @Override
                        public void onResult(HttpResult result) {
                            if( result.getResultCode()==200) {
                                ResWorksList retdata = new Gson().fromJson(result.getResponseBody(), ResWorksList.class);
                                // Deleting first means works absent from the response do not
                                // remain in the store.
                                WorksDao.getInstance(getContext()).deleteWorks();
                                for (ResWorkItem w : retdata.getnList()) {
                                    WorksDao.getInstance(getContext()).insertWork(w);
                                }
                                AppPreferences.updateWorksDataTime(getContext());

                                refreshPage(position);

                            } else {
                                PopupMessages.showToast(getContext(), result.getResultMessage());
                            }
                        }
                    });
                } else {
                    // A zero delay still defers the refresh until the current tab-selection
                    // callback has returned. The no-argument Handler uses the looper of the
                    // calling thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshPage(position);
                        }
                    }, 0);
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.d("==",  "=== onTabUnselected ===");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.d("==",  "=== onTabReselected ===");
            }
        });

        // Hands the popup menu the current defaultMenuId as its initial selection and routes later
        // choices to pageSelectListener.
        MainFrameActivity.getInstance().setPopupMenuState(true, defaultMenuId, pageSelectListener);

        setupTabs();
        // Runs after setupTabs so the tabs it acts on already exist.
        selectTab();

        screenName = "무료화면";
        screenParam = FreePagerFragment.class.getSimpleName();
        return v;
    }

}
