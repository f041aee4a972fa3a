/*
 * Shows works grouped by serial day in tabs. setupTabs builds one SerialPageFragment per code from
 * AppPreferences.getWorksListWithNew and preselects the tab whose code matches today's weekday.
 * Each tab selection reloads that page from the local works database. onCreateView first adds the
 * tab listener and then builds the tabs. It also registers a menu callback that stores the chosen
 * menu id in defaultMenuId and reloads the current page. When stored works data has expired, it
 * downloads the list, replaces the WorksDao rows and refreshes the page at selectedIndex.
 */
package com.module.common.view.main.fragment.Serial;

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
import com.module.common.util.IntCallback;
import com.module.common.util.PopupMessages;
import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.main.fragment.TabPagerAdapter;
import com.module.common.view.main.fragment.WorksFragment;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SerialFragment extends WorksFragment {

    /**
     * Position of the tab matched to today's code; stays -1 until setupTabs runs and is used to
     * refresh that page after a download.
     */
    int selectedIndex = -1;

    public SerialFragment() {
        // The serial screen starts on R.id.menu_update; the popup menu callback overwrites this,
        // and pages pass it to their queries.
        this.defaultMenuId = R.id.menu_update;
    }

    @Override
    public void loadContent() {
        DebugLog.logError("==== refreshView ====");
        reloadTabs();
    }

    private void setupTabs() {

        String cTabName = null;
        try {
            // A failure here leaves cTabName null, so no tab is matched and index stays 0.
            cTabName = getTodayCode();
            DebugLog.logDebugTagged("===", "day : " + cTabName);
        } catch (Exception e) {
        }

        int index = 0;
        int pos = 0;

        TabPagerAdapter adapter = new TabPagerAdapter(viewPager, getChildFragmentManager());
        ArrayList<ResCode> codeList = AppPreferences.getWorksListWithNew(getContext());
        for (ResCode item : codeList) {
            adapter.addFragment(new SerialPageFragment(item), item.getName());
            // Records the position whose code equals today's code, ignoring case; with codes NEW,
            // MON, TUE on a Tuesday, index becomes 2. Items with a null code are skipped.
            if(cTabName != null) if(item.getCode() != null) if(item.getCode().equalsIgnoreCase(cTabName)) index = pos;
            pos ++;
        }

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        selectedIndex = index;

        // A page index held by WorksFragment wins over today's tab. Otherwise today's tab is
        // selected, and index 0 needs no call because setupWithViewPager already selects the first
        // tab.
        if(getPageIndex() > -1) {
            selectTab();
        } else {
            if(index > 0) {
                tabLayout.getTabAt(index).select();
            }
        }
    }

    // Maps the current weekday to the tab code of the serial list.
    public String getTodayCode() throws Exception {

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday in the default time zone,
        // so each case below maps one day to its three-letter code.
        Date currentTime = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentTime);
        int dayNum = cal.get(Calendar.DAY_OF_WEEK);

        String code = null;
        switch (dayNum) {
            case 1:
                code = "SUN";
                break;
            case 2:
                code = "MON";
                break;
            case 3:
                code = "TUE";
                break;
            case 4:
                code = "WED";
                break;
            case 5:
                code = "THU";
                break;
            case 6:
                code = "FRI";
                break;
            case 7:
                code = "SAT";
                break;
        }

        return code;
    }

    void reloadTabs() {
        setupTabs();
    }

    void refreshPage(int index) {
        SerialPageFragment fragment = (SerialPageFragment) ((TabPagerAdapter) viewPager.getAdapter()).getItem(index);
        fragment.loadContent();
    }


    IntCallback pageChangeListener = new IntCallback() {
        @Override
        public void onSelected(int menuId) {
            // Runs when the user picks a popup menu entry; the new id is stored before the current
            // page reloads because the page reads defaultMenuId in its query.
            int position = viewPager.getCurrentItem();
            defaultMenuId = menuId;
            SerialPageFragment fragment = (SerialPageFragment) ((TabPagerAdapter) viewPager.getAdapter()).getItem(position);
            fragment.loadContent();
            DebugLog.logDebugTagged("===", "getCurrentItem : " + position);
        }
    };

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {

        DebugLog.logDebug("=== SerialFragment - onCreateView ===");

        View view = inflater.inflate(R.layout.fragment_work_pager, container, false);

        viewPager = view.findViewById(R.id.viewpager);
        // Keeps up to seven pages on each side of the current one alive, so switching tabs does
        // not recreate their views.
        viewPager.setOffscreenPageLimit(7);
        tabLayout = view.findViewById(R.id.tabs);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                Handler handler = new Handler();
                Log.d("===", "=== onTabSelected ===");
                Log.d("===", "pos : " + tab.getPosition());
                Log.d("===", "=====================");
                final int pos = tab.getPosition();

                // Posting with zero delay runs the refresh on a later pass of this thread's
                // message queue, after the selection callback has returned.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        refreshPage(pos);
                    }
                }, 0);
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

        // Tabs are built after the listener is added, so selecting today's tab inside setupTabs
        // already triggers a page refresh.
        reloadTabs();

        MainFrameActivity.getInstance().setPopupMenuState(true, defaultMenuId, pageChangeListener);

        // On expiry the works table is cleared and refilled from the response before the timestamp
        // is updated and the selected page refreshed. A non-200 result only shows the server
        // message and leaves the old rows in place.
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
                        refreshPage(selectedIndex);
                    } else {
                        PopupMessages.showToast(getContext(), result.getResultMessage());
                    }
                }
            });
        }

        screenName = "연제화면";
        screenParam = SerialFragment.class.getSimpleName();

        return view;
    }
}
