/*
 * Hosts one GenreListFragment page per genre returned by GenreCodes, plus a trailing "ETC" page,
 * in a ViewPager with a scrollable TabLayout. Tab selection works as in the free pager. When the
 * data has expired, a server fetch replaces the WorksDao rows and then the selected page
 * refreshes; otherwise a refresh of that page is posted. defaultMenuId starts as R.id.menu_new and
 * is shared with every page as its query argument. pageSelectListener updates it from the popup
 * menu and reloads the current page.
 */
package com.module.common.view.main.fragment.genre;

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

public class GenrePagerFragment extends WorksFragment {

    public GenrePagerFragment() {
        // Set in the constructor so the value already exists when onCreateView passes it to the
        // popup menu.
        defaultMenuId = R.id.menu_new;
    }

    /**
     * defaultMenuId must be updated before loadContent, because the page reads it from its parent
     * when it queries.
     */
    IntCallback pageSelectListener = new IntCallback() {
        @Override
        public void onSelected(int param) {
            int currentIndex = viewPager.getCurrentItem();
            defaultMenuId = param;
            // The cast holds because setupTabs adds only GenreListFragment pages.
            GenreListFragment frag = (GenreListFragment) ((TabPagerAdapter) viewPager.getAdapter()).getItem(currentIndex);
            frag.loadContent();
        }
    };


    private void setupTabs() {
        TabPagerAdapter adapter = new TabPagerAdapter(viewPager, getChildFragmentManager());

        // Tabs follow the order of the returned list, and the extra page always comes last. With 7
        // genres, positions 0 to 6 are genres and position 7 is the extra page.
        for (ResCode genre : GenreCodes.getGenres(getContext(), false)) {
            adapter.addFragment(new GenreListFragment(genre), genre.getName());
        }

        // extra tab for works outside the listed genres
        ResCode code = new ResCode();
        code.setCode("ETC");
        code.setName(getString(R.string.ids_genre_etc));
        // The code "ETC" is what GenreListFragment matches to switch to getWorksForGenres.
        adapter.addFragment(new GenreListFragment(code), code.getName());

        viewPager.setAdapter(adapter);

        // The pager keeps up to 8 pages on each side of the current one alive, so their views are
        // not destroyed while moving between nearby tabs.
        viewPager.setOffscreenPageLimit(8);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void loadContent() {
        if (viewPager != null) {
            setupTabs();
        }
    }

    void refreshPage(int param) {

        // param is a tab position as laid out by setupTabs.
        GenreListFragment frag = (GenreListFragment) ((TabPagerAdapter) viewPager.getAdapter()).getItem(param);
        frag.loadContent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        DebugLog.logDebug("=== GenreFragment - onCreateView ===");
        View v = inflater.inflate(R.layout.fragment_work_pager, container, false);
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) v.findViewById(R.id.tabs);
        // Scrollable because the tab count depends on the genre list and may not fit the screen
        // width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab){
                Log.d("==",  "=== onTabSelected ===");

                final int position = tab.getPosition();
                Log.d("==",  "pos : " + position);

                Log.d("==",  "=====================");
                // On a 200 response all stored works are replaced by the server list and the data
                // time is renewed before the page refreshes. Any other code only shows the server
                // message as a toast.
                if(AppPreferences.isWorksDataExpired(getContext())==true){
                    ApiRequests.sendCidRequest(getContext(),0, true, new HttpCallback() {
                        @Override
                        public void onResult(HttpResult result) {
                           if(result.getResultCode() == 200) {
                               ResWorksList retdata = new Gson().fromJson(result.getResponseBody(), ResWorksList.class);
                               // Deleting first means works absent from the response do not stay
                               // in the store.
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
                    // A zero delay still moves the refresh until after the tab-selection callback
                    // has returned.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run()
                        {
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

        // Passes the current defaultMenuId as the popup menu's initial selection and routes later
        // choices to pageSelectListener.
        MainFrameActivity.getInstance().setPopupMenuState(true, defaultMenuId, pageSelectListener);

        setupTabs();
        // Called once setupTabs has created the tabs.
        selectTab();

        screenName = "장르화면";
        screenParam = GenrePagerFragment.class.getSimpleName();
        return v;
    }

}
