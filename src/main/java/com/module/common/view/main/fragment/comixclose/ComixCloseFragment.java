/*
 * Shows finished works in scrollable tabs, one ComixClosePageFragment per genre code from
 * AppPreferences.getCodeList. ensureCodesLoaded fills that list from GenreCodes when it is empty
 * and then builds the tabs. The tab listener is added before the tabs exist. On each selection it
 * refreshes the page, first downloading and storing the works list if the stored copy has expired.
 * A popup menu callback stores the chosen menu id in defaultMenuId, which pages use for their
 * queries, and reloads the current page.
 */
package com.module.common.view.main.fragment.comixclose;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.module.common.db.WorksDao;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResCode;
import com.module.common.http.resdata.ResWorkItem;
import com.module.common.http.resdata.ResWorksList;
import com.module.common.util.AppPreferences;
import com.module.common.util.DebugLog;
import com.module.common.util.GenreCodes;
import com.module.common.util.IntCallback;
import com.module.common.util.PopupMessages;
import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.main.fragment.TabPagerAdapter;
import com.module.common.view.main.fragment.WorksFragment;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class ComixCloseFragment extends WorksFragment {


    public ComixCloseFragment() {
    }


    @Override
    public void loadContent() {
        ensureCodesLoaded();
    }

    /**
     * Both branches end in setupTabs; the empty case first fills the list from
     * GenreCodes.getGenres so the tabs have codes to show.
     */
    void ensureCodesLoaded() {

        if(AppPreferences.getCodeList().size() == 0) {
            AppPreferences.setCodeList(getContext(), GenreCodes.getGenres(getContext(), true));
            setupTabs();
        } else {
            setupTabs();
        }
    }

    private void setupTabs() {

        // A new adapter replaces any previous one on each call, so every run recreates the page
        // fragments in code-list order.
        TabPagerAdapter adapter = new TabPagerAdapter(viewPager, getChildFragmentManager());
        ArrayList<ResCode> codeList = AppPreferences.getCodeList();
        for (ResCode item : codeList) {
            adapter.addFragment(new ComixClosePageFragment(item), item.getName());
        }

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * The adapter must hold ComixClosePageFragment items; a reload reads only the local database.
     */
    void refreshPage(int index) {
        ComixClosePageFragment fragment = (ComixClosePageFragment) ((TabPagerAdapter) viewPager.getAdapter()).getItem(index);
        fragment.loadContent();
    }

    /**
     * Stores the chosen menu id before the current page reloads, since the page reads
     * defaultMenuId in its query.
     */
    IntCallback pageChangeListener = new IntCallback() {
        @Override
        public void onSelected(int menuId) {
            int position = viewPager.getCurrentItem();
            defaultMenuId = menuId;
            ComixClosePageFragment fragment = (ComixClosePageFragment) ((TabPagerAdapter) viewPager.getAdapter()).getItem(position);
            fragment.loadContent();
        }
    };

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {

        DebugLog.logDebug("=== ComixCloseFragment - onCreateView ===");

        View view = inflater.inflate(R.layout.fragment_work_pager, container, false);

        viewPager = view.findViewById(R.id.viewpager);
        // Keeps up to eight pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(8);
        tabLayout = view.findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                Log.d("==", "=== onTabSelected ===");
                final int pos = tab.getPosition();
                Log.d("==", "pos : " + pos);

                // Expired data is refreshed on selection: the works table is cleared and refilled
                // from the response, the timestamp is updated, and then the selected page reloads.
                // A non-200 result only shows the server message.
                if(AppPreferences.isWorksDataExpired(getContext()))   {
                    ApiRequests.sendCidRequest(getContext(), 0, true, new HttpCallback() {
                        @Override
                        public void onResponse(HttpResult result) {
                            if (result.getResultCode() == 200) {
                                ResWorksList recResult = new Gson().fromJson(result.getResponseBody(), ResWorksList.class);
                                WorksDao.getInstance(getContext()).deleteWorks();
                                ArrayList<ResWorkItem> items = recResult.getnList();
                                for(ResWorkItem resWorkItem : items) {
                                    WorksDao.getInstance(getContext()).insertWork(resWorkItem);
                                }
                                AppPreferences.updateWorksDataTime(getContext());
                                refreshPage(pos);
                            } else {
                                PopupMessages.showToast(getContext(), result.getResultMessage());
                            }
                        }
                    });
                } else {
                    // Fresh data reloads the page on a later pass of the message queue, after this
                    // callback returns.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            refreshPage(pos);
                        }
                    }, 0);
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

        ensureCodesLoaded();

        // Runs after ensureCodesLoaded, so the tabs have been built when a tab is selected.
        selectTab();

        MainFrameActivity.getInstance().setPopupMenuState(true, defaultMenuId, pageChangeListener);

        screenName = "완결화면";
        screenParam = ComixCloseFragment.class.getSimpleName();

        return view;
    }
}
