/*
 * Shows the works of one free policy as a list page inside FreePagerFragment's pager. The rows
 * come from the local WorksDao store, filtered by policy and by the parent's current
 * defaultMenuId. loadContent refills the base-class adapter only after the base class reports
 * loaded. Manual refreshes, and reloads when the stored data has expired, are handed to the parent
 * pager's loadWorks.
 */
package com.module.common.view.main.fragment.free;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.module.common.db.WorksDao;
import com.module.common.util.AppPreferences;
import com.module.common.util.DebugLog;
import com.module.common.view.main.fragment.WorkDataFragment;
import com.module.common.view.main.fragment.data_work.WorkDBData;

import java.util.ArrayList;

/**
 * One free-policy list inside FreePagerFragment. policy is set by the one-argument constructor,
 * which also keeps it in the arguments; a fragment the system recreates through the no-arg one
 * reads it back from them in initViews.
 */
@SuppressLint("ValidFragment")
public class FreeListFragment extends WorkDataFragment {


    /**
     * Null until the one-argument constructor or initViews sets it; getPolicyWorks receives
     * whatever value it holds.
     */
    WorksDao.PolicyType policy;

    public FreeListFragment() {
        super();
    }


    @Override
    public void loadContent() {

        super.loadContent();

        DebugLog.logDebugTagged("===", "=========== refreshView ===========");

        // Until the base class marks the view loaded, neither the refresh indicator nor the list
        // is touched.
        if (loaded) {
            refreshLayout.setRefreshing(false);

            FreePagerFragment parent = (FreePagerFragment)getParentFragment();
            ArrayList<WorkDBData> works= null;

            // defaultMenuId is set by the parent's pageSelectListener before it calls loadContent,
            // so the query follows the popup-menu choice.
            int menuId = parent.defaultMenuId;
            works = WorksDao.getInstance(getContext()).getPolicyWorks(policy, menuId);

            // A null result leaves the items already on screen in place.
            if(works != null) {
                adapter.setItems(works);
                adapter.notifyDataSetChanged();
            }
        }

        DebugLog.logDebugTagged("===", "===================================");
    }


    @Override
    public void refreshWorks() {
        ((FreePagerFragment) getParentFragment()).loadWorks(false);
    }


    /**
     * Goes through the parent when AppPreferences says the stored works have expired; otherwise it
     * re-reads the local store.
     */
    void reloadOrRefresh(boolean load){
        if(AppPreferences.isWorksDataExpired(getContext()))
            ((FreePagerFragment) getParentFragment()).loadWorks(load);
        else
            loadContent();
    }


    @SuppressLint("ValidFragment")
    public FreeListFragment(WorksDao.PolicyType policy) {
        this.policy = policy;
        Bundle args = new Bundle();
        // Saved under the same "policy" key that initViews reads; an enum is Serializable, so it
        // can go into the Bundle.
        args.putSerializable("policy", policy);
        setArguments(args);
    }

    @Override
    public void initViews(View v) {
        // Without arguments the field keeps whatever value it already had.
        if (getArguments() != null) {
            policy = (WorksDao.PolicyType) getArguments().getSerializable("policy");
        }
    }

    @Override
    public void loadMore() {

    }
}
