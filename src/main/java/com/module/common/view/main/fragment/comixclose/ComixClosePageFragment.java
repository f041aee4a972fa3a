/*
 * One genre tab of the finished-works screen, showing works for the code in resCode. When stored
 * data has expired, it asks the parent ComixCloseFragment to load works. Otherwise it queries
 * WorksDao with the parent's defaultMenuId, so the parent must be a ComixCloseFragment.
 */
package com.module.common.view.main.fragment.comixclose;

import android.annotation.SuppressLint;
import android.view.View;

import com.module.common.cfg.AdConfig;
import com.module.common.db.WorksDao;
import com.module.common.http.resdata.ResCode;
import com.module.common.util.AppPreferences;
import com.module.common.util.DebugLog;
import com.module.common.view.main.fragment.WorkDataFragment;
import com.module.common.view.main.fragment.data_work.WorkDBData;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("ValidFragment")
public class ComixClosePageFragment extends WorkDataFragment {

    public ComixClosePageFragment() {}

    public ComixClosePageFragment(ResCode item) {
        resCode = item;
    }

    @Override
    public void initViews(View view) {
        refreshData(false);
    }


    @Override
    public void refreshWorks() {
        ComixCloseFragment pageFragment = (ComixCloseFragment)getParentFragment();
        pageFragment.loadWorks(false);
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void loadContent() {
        super.loadContent();

        DebugLog.logDebugTagged("===", "=========== refreshView ===========");
        if(!AdConfig.isKillSwitch()) DebugLog.logDebugTagged("===", "resCommonCodeData.getCode_id() : " + resCode.getCode());
        ArrayList<WorkDBData> list;

        // Only runs once loaded is set. The code "all" selects every genre, and any other code
        // filters by that genre; a failed genre query shows as an empty list.
        if (loaded) {
            refreshLayout.setRefreshing(false);

            ComixCloseFragment pageFragment = (ComixCloseFragment)getParentFragment();

            if(resCode.getCode().toLowerCase(Locale.ENGLISH).equalsIgnoreCase("all")) {
                list = WorksDao.getInstance(getContext()).getGenreAllWorks(pageFragment.defaultMenuId);
            } else {
                try {
                    list = WorksDao.getInstance(getContext()).getGenreSortedWorks(resCode.getCode(), pageFragment.defaultMenuId);
                } catch (Exception e) {
                    list = new ArrayList<>();
                }
            }

            if(list != null) {
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            }

        }

        DebugLog.logDebugTagged("===", "===================================");
    }

    /**
     * onStart is forwarded to the parent's loadWorks; fresh data skips the network and reads the
     * database directly.
     */
    void refreshData(boolean onStart) {

        if(AppPreferences.isWorksDataExpired(getContext())) {
            ComixCloseFragment pageFragment = (ComixCloseFragment)getParentFragment();
            pageFragment.loadWorks(onStart);
        } else {
            loadContent();
        }
    }
}
