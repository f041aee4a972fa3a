/*
 * Shows one ranking list, for the period in bestType, in the list inherited from WorkDataFragment.
 * It prefers a cached JSON string in AppPreferences over a network request. loadData shows the
 * cached string while that period's expiry check returns false. Otherwise it requests the ranking,
 * renders the body with showWorks and stores it as the new cache for that period. Pull-to-refresh
 * goes through refreshWorks, which always requests. loadMore is empty, so reaching the end of the
 * list fetches nothing further.
 */
package com.module.common.view.main.fragment.Best;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResWorkItem;
import com.module.common.http.resdata.ResWorksList;
import com.module.common.util.AppPreferences;
import com.module.common.util.PopupMessages;
import com.module.common.view.main.fragment.WorkDataFragment;
import com.module.common.view.main.fragment.data_work.WorkDBData;
import com.module.model.RankingPeriod;

import java.util.List;

public class BestListFragment extends WorkDataFragment {

    /**
     * These defaults apply to instances made by the no-argument constructor. When the system
     * recreates the fragment that way, initViews reads the values back from its arguments.
     */
    boolean refreshOnShow = false;
    RankingPeriod bestType = RankingPeriod.month_best;

    @Override
    public void initViews(View view) {
        // adapter is created in WorkDataFragment.onCreateView before initViews is called, so it is
        // already set here.
        adapter.setRankVisible(true);
        // The keys match those written by the two-argument constructor. An instance with no
        // arguments keeps the field defaults, false and month_best.
        if (getArguments() != null) {
            refreshOnShow = getArguments().getBoolean("refreshOnShow");
            bestType = (RankingPeriod) getArguments().getSerializable("bestType");
        }
        if (refreshOnShow) {
            loadData(true);
        }
    }

    @Override
    public void loadMore() {
    }

    /**
     * Called by the pull-to-refresh listener. It skips the cache check and always requests,
     * passing false where loadData passes its showRefreshing flag.
     */
    @Override
    public void refreshWorks() {
        ApiRequests.sendRankingList(getContext(), bestType, 0, false, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                // The spinner is stopped before the status check, so it also stops on failure.
                refreshLayout.setRefreshing(false);
                // Only status 200 replaces the list and the cache. Any other code leaves the
                // current list on screen and shows the server's message as a toast.
                if (result.getResultCode() == 200) {
                    showWorks(result.getResponseBody());
                    // The body is stored under the key for this period, so the next loadData shows
                    // it without a request until that period's expiry check reports true.
                    if (bestType == RankingPeriod.weekly_best) {
                        AppPreferences.setWeeklyBestData(getContext(), result.getResponseBody());
                    } else if (bestType == RankingPeriod.month_best) {
                        AppPreferences.setMonthBestData(getContext(), result.getResponseBody());
                    } else if (bestType == RankingPeriod.all_time_best) {
                        AppPreferences.setAllTimeBestData(getContext(), result.getResponseBody());
                    }
                } else {
                    PopupMessages.showToast(getContext(), result.getResultMessage());
                }
            }
        });
    }

    /**
     * Example: with weekly_best, when isWeeklyBestExpired returns false, the saved weekly JSON is
     * shown and the method returns without a request, so showRefreshing is ignored. When it
     * returns true, or the period matches none of the three branches, execution falls through to
     * the request below.
     */
    public void loadData(boolean showRefreshing) {
        // use the cached list while it does not need a refresh
        if (bestType == RankingPeriod.weekly_best) {
            if (!AppPreferences.isWeeklyBestExpired(getContext())) {
                String saveData = AppPreferences.getWeeklyBestData(getContext());
                showWorks(saveData);
                return;
            }
        } else if (bestType == RankingPeriod.month_best) {
            if (!AppPreferences.isMonthBestExpired(getContext())) {
                String saveData = AppPreferences.getMonthBestData(getContext());
                showWorks(saveData);
                return;
            }
        } else if (bestType == RankingPeriod.all_time_best) {
            if (!AppPreferences.isAllTimeBestExpired(getContext())) {
                String saveData = AppPreferences.getAllTimeBestData(getContext());
                showWorks(saveData);
                return;
            }
        }

        // The response is handled the same way as in refreshWorks: stop the spinner, render and
        // cache on 200, otherwise show a toast.
        ApiRequests.sendRankingList(getContext(), bestType, 0, showRefreshing, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                refreshLayout.setRefreshing(false);
                if (result.getResultCode() == 200) {
                    showWorks(result.getResponseBody());
                    if (bestType == RankingPeriod.weekly_best) {
                        AppPreferences.setWeeklyBestData(getContext(), result.getResponseBody());
                    } else if (bestType == RankingPeriod.month_best) {
                        AppPreferences.setMonthBestData(getContext(), result.getResponseBody());
                    } else if (bestType == RankingPeriod.all_time_best) {
                        AppPreferences.setAllTimeBestData(getContext(), result.getResponseBody());
                    }
                } else {
                    PopupMessages.showToast(getContext(), result.getResultMessage());
                }
            }
        });
    }

    /**
     * Replaces the whole list rather than appending to it. The JSON is parsed into ResWorksList,
     * the adapter is cleared, and each item is wrapped in a WorkDBData. A single
     * notifyDataSetChanged is sent after all items are added.
     */
    void showWorks(String json) {
        Gson gson = new Gson();
        ResWorksList resWorksList = gson.fromJson(json, ResWorksList.class);

        adapter.clearItems();
        List<ResWorkItem> nList = resWorksList.getnList();
        for (ResWorkItem resItem : nList) {
            WorkDBData item = new WorkDBData(resItem);
            adapter.addItem(item);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Lint's ValidFragment check is suppressed for this non-default constructor. The system
     * recreates fragments through the no-argument one below, so the values also go into the
     * arguments, which the system keeps.
     */
    @SuppressLint("ValidFragment")
    public BestListFragment(boolean refreshOnShow, RankingPeriod bestType) {
        super();
        this.refreshOnShow = refreshOnShow;
        this.bestType = bestType;
        // These keys must match the ones initViews reads back.
        Bundle args = new Bundle();
        args.putBoolean("refreshOnShow", refreshOnShow);
        args.putSerializable("bestType", bestType);
        setArguments(args);
    }

    public BestListFragment() {
        super();
    }
}
