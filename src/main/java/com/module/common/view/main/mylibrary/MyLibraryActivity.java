/*
 * Shows the user's library as three WorkListFragment pages in a ViewPager tied to a TabLayout:
 * recently viewed works, subscribed works and possessed works. onCreate finds the delete views
 * before it builds the pages, because only the first page is handed them. Selecting a tab rebuilds
 * the sort popup for that tab, resets the page's sort to 0, reloads it if it is attached, and
 * takes the first page out of delete mode. A static field points at the live activity and is
 * cleared on destroy only while it still refers to this one.
 */
package com.module.common.view.main.mylibrary;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.module.common.SubBaseActivity;
import com.module.common.util.IntCallback;
import com.module.common.view.main.fragment.TabPagerAdapter;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.List;

public class MyLibraryActivity extends SubBaseActivity {
    /**
     * Returns the latest created activity, or null once it has been destroyed.
     */
    public static MyLibraryActivity getInstance() { return instance; }
    static MyLibraryActivity instance;

    public ViewPager viewPager;

    private View deleteButton;
    private View doneButton;
    private ImageView deleteIcon;
    public TabLayout tabLayout;

    /**
     * Only the recently-viewed page has delete views bound, so only it leaves delete mode when the
     * selected tab changes.
     */
    private void resetDeleteState(int pos, WorkListFragment fragment) {
        if(fragment.listMode == WorkListFragment.WorkListMode.show_works_lately) {
            fragment.setDeleteMode(false);
        }
    }

    /**
     * Fragments the manager already holds, such as ones restored after recreation, are detached
     * and removed, so only the new adapter's pages remain. commitNow applies this at once, before
     * the adapter is set.
     */
    private void clearFragments() {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            for (Fragment f : fragments) {
                transaction.detach(f).remove(f);
            }
            transaction.commitNow();
        }
    }

    /**
     * Tab 0 has no sort popup. Tab 1 offers three sort items and tab 2 offers two, and the choice
     * goes to the page's sort callback. Any other position leaves the popup as it was.
     */
    private void setupSortMenu(int position, IntCallback listener) {
        ArrayList<String> items = new ArrayList<>();
        switch (position) {
            case 0:
                setPopupItems(false, null, null);
                break;
            case 1:
                items.add(getString(R.string.ids_sort_1));
                items.add(getString(R.string.ids_sort_2));
                items.add(getString(R.string.ids_sort_3));
                setPopupItems(true, listener, items);
                break;
            case 2:
                items.add(getString(R.string.ids_sort_4));
                items.add(getString(R.string.ids_sort_3));
                setPopupItems(true, listener, items);
                break;
        }
    }

    /**
     * Adding order fixes the tab positions 0 to 2 that setupSortMenu and the tab listener rely on.
     */
    private void setupPagerAdapter(ViewPager container) {
        clearFragments();
        TabPagerAdapter adapter = new TabPagerAdapter(container, getSupportFragmentManager());

        // Only this page gets autoLoad, so it loads itself in onCreateView; the other pages load
        // when their tab is selected.
        WorkListFragment page1 = new WorkListFragment(this,true, WorkListFragment.WorkListMode.show_works_lately);
        page1.bindDeleteViews(deleteButton, doneButton, deleteIcon);
        adapter.addFragment(page1, getString(R.string.ids_show_works_lately));
        adapter.addFragment(new WorkListFragment(this, false, WorkListFragment.WorkListMode.subscribe), getString(R.string.ids_subscribing));
        adapter.addFragment(new WorkListFragment(this,false, WorkListFragment.WorkListMode.possession), getString(R.string.ids_possessing));
        container.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSubContentLayout(R.layout.activity_my_library);
        setTitle(getString(R.string.ids_my_library));
        instance = this;

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        deleteButton = (View)findViewById(R.id.btn_delete);
        doneButton = (View)findViewById(R.id.btn_done);
        // The done button is the fragment's delete bar and becomes visible only in delete mode.
        doneButton.setVisibility(View.GONE);
        deleteIcon = (ImageView)findViewById(R.id.image_delete);

        if (viewPager != null) {
            setupPagerAdapter(viewPager);
            // With three pages and a limit of 2, every page stays alive once created, so a page's
            // loaded state survives tab switches.
            viewPager.setOffscreenPageLimit(2);
            TabPagerAdapter adapter = (TabPagerAdapter) viewPager.getAdapter();
            WorkListFragment fragment = (WorkListFragment)adapter.getItem(0);
            setupSortMenu(0, fragment.sortListener);
        }

        tabLayout = (TabLayout)findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("==", "=== onTabSelected ===");
                int pos = tab.getPosition();
                Log.d("==", "pos : " + pos);

                TabPagerAdapter adapter = (TabPagerAdapter) viewPager.getAdapter();
                WorkListFragment fragment = (WorkListFragment)adapter.getItem(pos);
                setupSortMenu(pos, fragment.sortListener);
                // A page that is not attached has no list views yet, so it is not reloaded here.
                if (fragment.isAdded()) {
                    fragment.setSortType(0);
                    fragment.loadWorks(true);
                }
                resetDeleteState(pos, (WorkListFragment)adapter.getItem(0));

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
        analyticsScreen = "내 서재";
        analyticsParam = MyLibraryActivity.class.getSimpleName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer activity that has already registered itself from being cleared
        // when an older one finishes.
        if (instance == this) {
            instance = null;
        }
    }
}
