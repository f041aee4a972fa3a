/*
 * One tab page of the serial screen, listing works for the single code held in resCode. On view
 * setup it asks the parent SerialFragment to load works when stored data has expired, and
 * otherwise reads straight from WorksDao. The parent's defaultMenuId is passed to both queries, so
 * the parent must be a SerialFragment.
 */
package com.module.common.view.main.fragment.Serial;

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
public class SerialPageFragment extends WorkDataFragment {

    /**
     * The no-argument constructor leaves resCode unset; pages built by SerialFragment use the
     * other constructor.
     */
    public SerialPageFragment() {}

    public SerialPageFragment(ResCode item) {
        resCode = item;
    }

    @Override
    public void initViews(View view) {
        refreshData(false);
    }


    @Override
    public void refreshWorks() {
        // The cast requires getParentFragment() to return a SerialFragment.
        SerialFragment pageFragment = (SerialFragment)getParentFragment();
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

        // Before loading finishes, only the refresh spinner is stopped. Afterwards the code "new"
        // selects the new-works query, and any other code is treated as a day code; a query
        // failure shows as an empty list.
        if (loaded) {
            refreshLayout.setRefreshing(false);

            SerialFragment pageFragment = (SerialFragment)getParentFragment();

            if(resCode.getCode().toLowerCase(Locale.ENGLISH).equalsIgnoreCase("new")) {
                try {
                    list = WorksDao.getInstance(getContext()).getNewWorksSorted(pageFragment.defaultMenuId);
                } catch (Exception e) {
                    list = new ArrayList<>();
                }
            } else {
                try {
                    list = WorksDao.getInstance(getContext()).getSeriallyDayWorks(resCode.getCode(), pageFragment.defaultMenuId);
                } catch (Exception e) {
                    list = new ArrayList<>();
                }
            }

            if (list != null) {
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            }
        } else {
            if(refreshLayout != null) refreshLayout.setRefreshing(false);
        }

        DebugLog.logDebugTagged("===", "===================================");
    }

    /**
     * onStart is passed through to the parent's loadWorks; fresh data skips the network and fills
     * the page directly from the database.
     */
    void refreshData(boolean onStart) {
        if(AppPreferences.isWorksDataExpired(getContext())) {
            SerialFragment pageFragment = (SerialFragment)getParentFragment();
            pageFragment.loadWorks(onStart);
        } else {
            loadContent();
        }
    }
}
