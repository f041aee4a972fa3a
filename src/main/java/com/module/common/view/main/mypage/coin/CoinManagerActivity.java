/*
 * Shows the user's coin balance and a paged history that switches between charge records and use
 * records. Two tabs set selectedTabId. reload starts a tab at page 1, and the endless scroll
 * listener calls loadNextPage for later pages while fewer rows are shown than the server's total.
 * Both HTTP callbacks share page, totalCount, the swipe spinner and the scroll loading flag, and
 * they drop any response that arrives after the other tab has been chosen. A single adapter reads
 * chargeItems or useItems depending on its type, which each callback sets before notifying. Each
 * onResume refreshes the cached account and redraws the balance.
 */
package com.module.common.view.main.mypage.coin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.module.common.SubBaseActivity;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.common.ApiEndpoints;
import com.module.common.http.resdata.ResMyCoinChareItem;
import com.module.common.http.resdata.ResMyCoinChareList;
import com.module.common.http.resdata.ResMyCoinUseItem;
import com.module.common.http.resdata.ResMyCoinUseList;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.EndlessScrollListener;
import com.module.common.util.PopupMessages;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class CoinManagerActivity extends SubBaseActivity {

    View chargeTab;
    View useTab;
    /**
     * Starts on the charge tab. The callbacks compare against this to discard responses for a tab
     * that is no longer shown.
     */
    int selectedTabId = R.id.btn_coin_charge_list;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    EndlessScrollListener loadMoreListener;
    CoinHistoryAdapter historyAdapter;

    ArrayList<ResMyCoinChareItem> chargeItems = new ArrayList<>();
    ArrayList<ResMyCoinUseItem> useItems = new ArrayList<>();

    TextView coinText;

    /**
     * Next page to request. reload resets it to 1 and each successful response adds 1, so after
     * the first page the next request asks for page 2.
     */
    int page = 1;
    /**
     * Total rows the server reports for the current tab; loadNextPage stops requesting once the
     * adapter holds this many.
     */
    int totalCount = 0;

    /**
     * 탭 클릭 리스너
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Restyles the tabs, then reloads from page 1 with the loading indicator. The adapter
            // keeps the old tab's rows until the new response sets its type.
            selectTab(id);
            reload(true);
        }
    };

    /**
     * 스와이프 새로고침 리스너
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads the current tab from page 1 with visibleLoading false; the
            // callback turns the swipe spinner off.
            reload(false);
        }
    };

    /**
     * 코인 충전 정보 요청 콜백
     */
    HttpCallback chargeCallback = new HttpCallback() {
        @Override
        public void onResult(HttpResult httpResult) {
            // The spinner and loading flag are cleared before the tab check, so even a discarded
            // response lets the user refresh or scroll for more again.
            swipeLayout.setRefreshing(false);
            if (loadMoreListener != null) {
                loadMoreListener.setLoading(false);
            }

            if (selectedTabId != R.id.btn_coin_charge_list) {
                return;
            }

            if (httpResult.getResultCode() == 200) {
                ResMyCoinChareList resData = new Gson().fromJson(httpResult.getResponseBody(), ResMyCoinChareList.class);
                totalCount = resData.getTotalCount();

                // reload sends 0 in this position and loadNextPage sends
                // ApiEndpoints.getRequestCode(). A result whose code differs is therefore handled
                // as a first page and clears the list before the new rows are added, while a
                // matching one appends.
                if (httpResult.getRequestCode() != ApiEndpoints.getRequestCode()) {
                    chargeItems.removeAll(chargeItems);
                }

                for (ResMyCoinChareItem item : resData.getnList()) {
                    chargeItems.add(item);
                }

                // The type is set before notifying so getItemCount and onBindViewHolder read
                // chargeItems. This also switches the adapter back after the use tab was shown.
                historyAdapter.setType(CoinHistoryAdapter.TYPE_CHARGE);
                historyAdapter.notifyDataSetChanged();
                page++;

            } else {
                // On failure, page and the list stay as they were, so a later load requests the
                // same page again.
                PopupMessages.showToast(CoinManagerActivity.this, httpResult.getResultMessage());
            }
        }
    };

    /**
     * 코인 사용 정보 요청 콜백
     */
    HttpCallback useCallback = new HttpCallback() {
        @Override
        public void onResult(HttpResult httpResult) {

            swipeLayout.setRefreshing(false);
            if (loadMoreListener != null) {
                loadMoreListener.setLoading(false);
            }

            // Same rule as the charge callback: once the charge tab is selected, a late use
            // response is dropped after the loading state is cleared.
            if (selectedTabId != R.id.btn_coin_use_list) {
                return;
            }

            if (httpResult.getResultCode() == 200) {
                ResMyCoinUseList resData = new Gson().fromJson(httpResult.getResponseBody(), ResMyCoinUseList.class);
                totalCount = resData.getTotalCount();

                // As with charges, a first-page result clears useItems and a next-page result
                // appends to it.
                if (httpResult.getRequestCode() != ApiEndpoints.getRequestCode()) {
                    useItems.removeAll(useItems);
                }

                for (ResMyCoinUseItem item : resData.getnList()) {
                    useItems.add(item);
                }

                historyAdapter.setType(CoinHistoryAdapter.TYPE_USE);
                historyAdapter.notifyDataSetChanged();
                page++;

            } else {
                PopupMessages.showToast(CoinManagerActivity.this, httpResult.getResultMessage());
            }
        }
    };

    /**
     * Resets paging and asks for the first page of the selected tab, passing 0 for the total and
     * the request code. visibleLoading comes from the caller: true for tab taps and startup, false
     * for pull-to-refresh.
     */
    void reload(boolean visibleLoading) {
        page = 1;
        totalCount = 0;

        if (selectedTabId == R.id.btn_coin_charge_list) {
            ApiRequests.sendPagedRequest(this, page, 0, 0, visibleLoading, chargeCallback);
        } else {
            ApiRequests.sendPagedRequestAlt(this, page, 0, 0, visibleLoading, useCallback);
        }
    }

    /**
     * 코인 정보 업데이트
     */
    void updateCoinBalance() {

        // 코인 정보 표시
        UserInfo userInfo = AppPreferences.loadLoginAccount(this);
        // Expects a stored login account, because the result is used without a null check.
        coinText.setText(CommonUtil.formatNumber(userInfo.getCoinCount()));
    }

    public void loadNextPage() {
        // Example: with totalCount 35 and 20 rows shown, the next page is requested. At 35 rows
        // nothing is sent, and the loading flag is cleared so the scroll listener can fire again.
        if (totalCount > historyAdapter.getItemCount()) {
            if (selectedTabId == R.id.btn_coin_charge_list) {
                // Passes the current total and ApiEndpoints.getRequestCode(), which the callback
                // matches in order to append rather than replace.
                ApiRequests.sendPagedRequest(this, page, totalCount, ApiEndpoints.getRequestCode(), false, chargeCallback);
            } else {
                ApiRequests.sendPagedRequestAlt(this, page, totalCount, ApiEndpoints.getRequestCode(), false, useCallback);
            }
        } else {
            loadMoreListener.setLoading(false);
        }
    }

    void selectTab(int tabId) {
        selectedTabId = tabId;

        // tabId must be one of the two tab ids, since the selected view is looked up here and its
        // child views are restyled.
        View selectedTab = findViewById(tabId);

        // Both tabs are first reset to the unselected look, with a hidden focus bar and normal
        // text colour. Only the selected tab then gets the highlight colour and a visible focus
        // bar.
        TextView chargeTitle = chargeTab.findViewById(R.id.title_text);
        View chargeFocus = chargeTab.findViewById(R.id.focus_view);
        chargeFocus.setBackgroundColor(ContextCompat.getColor(this, R.color.c_line_3));
        chargeTitle.setTextColor(ContextCompat.getColor(this, R.color.c_text_1));
        chargeTitle.setText(getString(R.string.ids_coin_charge_list));
        chargeFocus.setVisibility(View.GONE);

        TextView useTitle = useTab.findViewById(R.id.title_text);
        View useFocus = useTab.findViewById(R.id.focus_view);
        useFocus.setBackgroundColor(ContextCompat.getColor(this, R.color.c_line_3));
        useTitle.setTextColor(ContextCompat.getColor(this, R.color.c_text_1));
        useTitle.setText(getString(R.string.ids_coin_use_list));
        useFocus.setVisibility(View.GONE);

        TextView selectedTitle = selectedTab.findViewById(R.id.title_text);
        View selectedFocus = selectedTab.findViewById(R.id.focus_view);
        selectedTitle.setTextColor(ContextCompat.getColor(this, R.color.c_text_4));
        selectedFocus.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSubContentLayout(R.layout.activity_coin_manager);

        setTitle(getString(R.string.ids_coin_manager));

        chargeTab = findViewById(R.id.btn_coin_charge_list);
        chargeTab.setOnClickListener(tabClickListener);
        chargeTab.setBackgroundColor(ContextCompat.getColor(this, R.color.c_bg_2));

        useTab = findViewById(R.id.btn_coin_use_list);
        useTab.setOnClickListener(tabClickListener);
        useTab.setBackgroundColor(ContextCompat.getColor(this, R.color.c_bg_2));


        coinText = findViewById(R.id.text_my_coin);
        // 코인 정보 표시
        UserInfo userInfo = AppPreferences.loadLoginAccount(this);
        coinText.setText(CommonUtil.formatNumber(userInfo.getCoinCount()));

        updateCoinBalance();

        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(refreshListener);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, android.R.color.holo_blue_bright),
                ContextCompat.getColor(this, android.R.color.holo_green_light),
                ContextCompat.getColor(this, android.R.color.holo_orange_light),
                ContextCompat.getColor(this, android.R.color.holo_red_light));

        recyclerView = findViewById(R.id.data_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        loadMoreListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                DebugLog.logDebugTagged("===", "===== onLoadMore() =====");
                loadNextPage();
            }
        };
        recyclerView.addOnScrollListener(loadMoreListener);
        // Created before the reload below, because the callbacks call historyAdapter without a
        // null check and loadNextPage reads its item count.
        historyAdapter = new CoinHistoryAdapter(CoinHistoryAdapter.TYPE_CHARGE);
        recyclerView.setAdapter(historyAdapter);

        // Applies the selected styling to the charge tab, which selectedTabId already names, so
        // the reload requests charge records.
        selectTab(R.id.btn_coin_charge_list);

        // 데이터 요청
        reload(true);

        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.finishActivity(CoinManagerActivity.this);
            }
        });

        analyticsScreen = "코인 관리";
        analyticsParam = CoinManagerActivity.class.getSimpleName();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 유저의 정보를 불러와 갱신한다.
        ApiRequests.sendDevicePoint(this, 0, false, new HttpCallback() {
            @Override
            public void onResult(HttpResult httpResult) {
                // Only a 200 response updates the cache and the balance; on failure the balance
                // keeps its previous value.
                if (httpResult.getResultCode() == 200) {
                    AppPreferences.setMyPageInfo(CoinManagerActivity.this, httpResult.getResponseBody());
                    updateCoinBalance();
                }
            }
        });
    }

    /**
     * Inner adapter that reads the activity's chargeItems and useItems directly. type picks which
     * list backs the count and the bound rows.
     */
    class CoinHistoryAdapter extends RecyclerView.Adapter<CoinHistoryAdapter.CoinHistoryViewHolder> {

        public static final int TYPE_CHARGE = 1;
        public static final int TYPE_USE = 2;

        int type = TYPE_CHARGE;

        class CoinHistoryViewHolder extends RecyclerView.ViewHolder {

            TextView dateText;
            TextView amountText;
            TextView infoText;

            public CoinHistoryViewHolder(View view) {
                super(view);

                dateText = view.findViewById(R.id.text_reg_date);
                amountText = view.findViewById(R.id.text_coin);
                infoText = view.findViewById(R.id.text_info);
            }
        }

        public CoinHistoryAdapter(int type) {
            this.type = type;
        }

        @Override
        public CoinHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_coin_history, viewGroup, false);
            CoinHistoryViewHolder viewHolder = new CoinHistoryViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(CoinHistoryViewHolder holder, int position) {

            String dateStr = "";
            String amountStr = "";
            String infoStr = "";

            // position indexes the list chosen by type, which is the same list getItemCount
            // counted.
            if (type == TYPE_CHARGE) {
                ResMyCoinChareItem item = chargeItems.get(position);
                dateStr = CommonUtil.formatDate(item.getRegdate());
                amountStr = CommonUtil.formatNumber(item.getCoin());
                infoStr = item.getKind();

            } else {
                ResMyCoinUseItem item = useItems.get(position);
                dateStr = CommonUtil.formatDate(item.getRegdate());
                amountStr = CommonUtil.formatNumber(item.getCoin());

                // The episode count arrives as a string, and a parse failure counts as 0. Example:
                // "3" gives the formatted multi-episode text with the work title and 3, while "1"
                // or "abc" gives the work title and episode title joined by a hyphen.
                int episodesCount = 0;
                try {
                    episodesCount = Integer.parseInt(item.getEpisodesCount());
                } catch (Exception e) {}

                if (episodesCount > 1) {
                    infoStr = String.format(getString(R.string.ids_coin_use_list_form), item.getwTitle(), episodesCount);
                } else {
                    infoStr = String.format("%s-%s", item.getwTitle(), item.geteTitle());
                }
            }

            holder.dateText.setText(dateStr);
            // The amount is followed by a space and the localized coin label.
            holder.amountText.setText(amountStr + " " + getString(R.string.ids_coin));
            holder.infoText.setText(infoStr);
        }

        void setType(int type) {
            this.type = type;
        }

        @Override
        public int getItemCount() {
            return (type == TYPE_CHARGE) ? chargeItems.size() : useItems.size();
        }
    }
}
