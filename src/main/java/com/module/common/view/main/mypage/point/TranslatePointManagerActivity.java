/*
 * Shows the user's translation-point balance and two paged histories, points earned and points
 * used, in one RecyclerView, and starts the coin conversion screen. Startup, tab taps and
 * pull-to-refresh all go through loadChgRule. It fetches the change rule first and only then calls
 * loadList, so chgRule is set before any list loads. loadList resets paging and asks for page 1.
 * EndlessScrollListener then calls loadMore for further pages while fewer rows are shown than the
 * server's total. Both list callbacks turn server items into ReportItem rows in the shared
 * adapter, and rows on the earned-points tab open a monthly report.
 */
package com.module.common.view.main.mypage.point;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.module.common.http.resdata.ResChgRule;
import com.module.common.http.resdata.ResMyPointItem;
import com.module.common.http.resdata.ResMyPointList;
import com.module.common.http.resdata.ResMyUsePointItem;
import com.module.common.http.resdata.ResMyUsePointList;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.EndlessScrollListener;
import com.module.common.util.PopupMessages;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class TranslatePointManagerActivity extends SubBaseActivity {

    /**
     * The two tab views also act as containers; selectTab looks up the title_text and focus_view
     * children inside each one.
     */
    View pointTab;
    View usePointTab;

    SwipeRefreshLayout  refreshLayout;
    RecyclerView recyclerView;
    PointAdapter adapter8;
    TextView myPointText;

    ResChgRule chgRule;
    Button changeCoinButton;
    Button reqCashButton;   // 캐시 전환 요청
    EndlessScrollListener scrollListener;

    /**
     * selectedTabId picks the endpoint, the callback and the adapter mode. page is the next page
     * to request, and totalCount is the server's row total for the current tab.
     */
    int selectedTabId   = R.id.btn_get_point_list;
    int page            = 1;
    int totalCount      = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSubContentLayout(R.layout.activity_translate_point_manager);
        setTitle(getString(R.string.ids_translate_point_manager));

        pointTab = findViewById(R.id.btn_get_point_list);
        pointTab.setOnClickListener(tabClickListener);
        pointTab.setBackgroundColor(ContextCompat.getColor(this, R.color.c_bg_2));
        usePointTab = findViewById(R.id.btn_use_point_list);
        usePointTab.setOnClickListener(tabClickListener);
        usePointTab.setBackgroundColor(ContextCompat.getColor(this, R.color.c_bg_2));
        changeCoinButton = findViewById(R.id.btn_change_coin);
        findViewById(R.id.btn_change_coin).setOnClickListener(actionClickListener);
        reqCashButton = findViewById(R.id.btn_req_change_chash);
        findViewById(R.id.btn_req_change_chash).setOnClickListener(actionClickListener);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, android.R.color.holo_blue_bright),
                ContextCompat.getColor(this, android.R.color.holo_green_light),
                ContextCompat.getColor(this, android.R.color.holo_orange_light),
                ContextCompat.getColor(this, android.R.color.holo_red_light));

        recyclerView = (RecyclerView) findViewById(R.id.data_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Each scroll that reaches the end calls loadMore. The callbacks and loadMore clear the
        // listener's loading flag, so the next request can fire.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                DebugLog.logDebugTagged("===", "===== onLoadMore() =====");
                TranslatePointManagerActivity.this.loadMore();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        adapter8 = new PointAdapter();
        recyclerView.setAdapter(adapter8);

        myPointText = findViewById(R.id.text_my_tr_point);

        UserInfo uInfo = AppPreferences.loadLoginAccount(this);
        String myPoint = String.format(getString(R.string.ids_my_point), String.valueOf(uInfo.getPointFloat()) );
        myPointText.setText(myPoint);

        // The tab is set before loadChgRule, because loadList, which runs after the rule arrives,
        // branches on selectedTabId.
        selectTab(R.id.btn_get_point_list);
        loadChgRule(true);

        analyticsScreen = "번역 포인트 관리";
        analyticsParam = TranslatePointManagerActivity.class.getSimpleName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored account whenever the screen comes back to the front, so the balance
        // shown stays current, for example after returning from the conversion screen.
        UserInfo uInfo = AppPreferences.loadLoginAccount(this);
        String myPoint = String.format(getString(R.string.ids_my_point), String.valueOf(uInfo.getPointFloat()) );
        myPointText.setText(myPoint);
    }

    // 정산서보기 할 때 사용되는 정보 틀
    class ReportItem {
        /**
         * date is the formatted text shown in the row; regDate keeps the raw server value, which
         * openReport sends back to the server.
         */
        String date;
        String regDate;
        double point;
        String label;

        public String getDate() {
            return date;
        }

        public double getPoint() {
            return point;
        }

        public String getRegDate() { return regDate; }

        public String getLabel() { return label; }

        /**
         * Rows from the earned list always get the same report label, and the date is shown with
         * seconds.
         */
        public ReportItem(ResMyPointItem item) {
            date = CommonUtil.formatDate(item.getRegdate(),"yyyy-MM-dd HH:mm:ss");
            point = item.getPointFloat();
            label = getString(R.string.ids_account_detail); // 정산 보고
            regDate = item.getRegdate();
        }

        /**
         * The row is chosen by uStatus: COIN, CASH or admin, compared without regard to case. Any
         * other status leaves date and label null and point 0.0. A CASH row whose pStatus is
         * neither REQUEST nor APPROVED keeps its point but no date or label.
         */
        public ReportItem(ResMyUsePointItem item) {
            if(item.getuStatus().equalsIgnoreCase("COIN")) {    // 코인 전환
                date = CommonUtil.formatDate(item.getRegdate(),"yyyy-MM-dd HH:mm");
                try {
                    point = item.getPointFloat();
                }
                catch (Exception e) { point = 0.0; }
                label = getString(R.string.ids_trans_coin);
            }
            else if(item.getuStatus().equalsIgnoreCase("CASH")) {   // 현금화 요청
                try {
                    point = item.getPointFloat();
                }
                catch (Exception e) { point = 0.0; }
                if(item.getpStatus().equalsIgnoreCase("REQUEST")) {
                    date = CommonUtil.formatDate(item.getRegdate(),"yyyy-MM-dd HH:mm");
                    label = getString(R.string.ids_req_cash);
                }
                else if(item.getpStatus().equalsIgnoreCase("APPROVED")) {
                    // If the date can't be formatted, the raw regdate string is shown instead.
                    if(CommonUtil.formatDate(item.getRegdate(),"yyyy-MM-dd HH:mm") == null) {
                        date = item.getRegdate();
                    }
                    else {
                        date = CommonUtil.formatDate(item.getRegdate(),"yyyy-MM-dd HH:mm");
                    }
                    label = getString(R.string.ids_cash_confirm);
                }
            }
            else if(item.getuStatus().equalsIgnoreCase("admin")) {      // 포인트 차감
                date = CommonUtil.formatDate(item.getRegdate(),"yyyy-MM-dd HH:mm");
                try {
                    point = item.getPointFloat();
                }
                catch (Exception e) { point = 0.0; }
                label = getString(R.string.ids_admin_deduct);
            }
        }
    }

    View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.btn_change_coin) {
                openChangeCoin();
            }
            else if(v.getId() == R.id.btn_req_change_chash) {
                requestCashChange();
            }
        }
    };

    /**
     * Checks the stored balance against the rule's minimum. With a minimum of 1000 and a balance
     * of 800, only the toast appears; at 1000 or more, the conversion screen opens.
     */
    void openChangeCoin() {
        UserInfo uInfo = AppPreferences.loadLoginAccount(this);
        double myPointAmount = 0;
        try {
            myPointAmount = uInfo.getPointFloat();
        }
        catch (Exception e) { }

        if(myPointAmount < chgRule.getcInfo().getMinimumPointToCoin()) {
            PopupMessages.showToast(this,
                    String.format(getString(R.string.ids_my_point_err_form)
                            , CommonUtil.formatNumber(chgRule.getcInfo().getMinimumPointToCoin())));
        }
        else {
            Intent intent = new Intent(this, TranslatePointChangeActivity.class);
            // Hands the rule over as Gson JSON under the key that TranslatePointChangeActivity
            // reads back.
            intent.putExtra(TranslatePointChangeActivity.EXTRA_CHG_RULE_KEY, new Gson().toJson(chgRule));
            startActivity(intent);
        }
    }

    void requestCashChange() {
        // Only shows a dialog whose message is built from DOL_POINT; no request is sent from here.
        String msg = String.format(getString(R.string.ids_req_chage_cash_form), CommonUtil.formatNumber(chgRule.getDOL_POINT()));
        PopupMessages.showDialog(this, msg);
    }

    HttpCallback pointListCallback = new HttpCallback() {
        @Override
        public void onResult(HttpResult result) {
            // Stops both the pull-to-refresh spinner and the scroll loading flag before any other
            // check, so a dropped or failed response doesn't leave them stuck.
            refreshLayout.setRefreshing(false);
            scrollListener.setLoading(false);
            // A response that arrives after the user switched tabs is discarded, so its rows never
            // mix into the other tab's list.
            if(selectedTabId != R.id.btn_get_point_list) {
                return;
            }
            if(result.getResultCode() == 200) {
                Gson gSon = new Gson();
                ResMyPointList pointList = gSon.fromJson(result.getResponseBody(), ResMyPointList.class);
                totalCount = pointList.getTotalCount();
                // loadMore tags its requests with ApiEndpoints.getRequestCode(), while loadList
                // sends 0. A result carrying the loadMore code is appended; any other result
                // clears the list first.
                if(result.getRequestCode() != ApiEndpoints.getRequestCode() ) {
                    adapter8.clearItems();
                }
                for(ResMyPointItem item : pointList.getnList()) {
                    adapter8.addPointItem(item);
                }
                // Advances the page only after a successful response, so loadMore retries the same
                // page after a failure.
                page++;
                adapter8.notifyDataSetChanged();
            }
            else {
                PopupMessages.showToast(TranslatePointManagerActivity.this, result.getResultMessage());
            }
        }
    };

    HttpCallback usePointListCallback = new HttpCallback() {
        @Override
        public void onResult(HttpResult result) {
            refreshLayout.setRefreshing(false);
            scrollListener.setLoading(false);
            if(selectedTabId != R.id.btn_use_point_list) {
                return;
            }
            if(result.getResultCode() == 200) {
                Gson gSon = new Gson();
                ResMyUsePointList usePointList = gSon.fromJson(result.getResponseBody(), ResMyUsePointList.class);
                totalCount = usePointList.getTotalCount();
                if(result.getRequestCode() != ApiEndpoints.getRequestCode() ) {
                    adapter8.clearItems();
                }
                for(ResMyUsePointItem item : usePointList.getnList()) {
                    adapter8.addUsePointItem(item);
                }
                page++;
                adapter8.notifyDataSetChanged();
            }
            else {
                PopupMessages.showToast(TranslatePointManagerActivity.this, result.getResultMessage());
            }
        }
    };

    /**
     * The list loads only after the rule arrives. On failure, a toast is shown, chgRule keeps its
     * previous value and the list is not reloaded.
     */
    void loadChgRule(boolean showLoading) {
        ApiRequests.sendLanguageRequestPlain(this, 0, showLoading, new HttpCallback() {
            @Override
            public void onResult(HttpResult result) {
                if(result.getResultCode() == 200) {
                    chgRule = new Gson().fromJson(result.getResponseBody(), ResChgRule.class);
                    updateChangeButtons();
                    loadList(showLoading);
                }
                else {
                    PopupMessages.showToast(TranslatePointManagerActivity.this, result.getResultMessage());
                }
            }
        });
    }

    /**
     * Enables both action buttons once chgRule has been parsed, since openChangeCoin and
     * requestCashChange both read it.
     */
    void updateChangeButtons() {
        if(chgRule != null) {
            changeCoinButton.setEnabled(true);
            reqCashButton.setEnabled(true);
        }
        else {
            changeCoinButton.setEnabled(false);
            reqCashButton.setEnabled(false);
        }
    }

    /**
     * Resets paging to page 1 and a total of 0 before requesting. The mode is set before the
     * request so rows are bound in the right mode as soon as they arrive.
     */
    void loadList(boolean showLoading) {
        if(selectedTabId == R.id.btn_get_point_list) {
            adapter8.setTabType(PointAdapter.TAB_GET_POINT);
            page = 1;
            totalCount = 0;
            ApiRequests.sendPointList(this, 1, 0, 0, showLoading, pointListCallback);
        }
        else if(selectedTabId == R.id.btn_use_point_list) {
            adapter8.setTabType(PointAdapter.TAB_USE_POINT);
            page = 1;
            totalCount = 0;
            ApiRequests.sendPointPageList(this, 1, 0, 0, showLoading, usePointListCallback);
        }
        adapter8.notifyDataSetChanged();
    }

    public void loadMore() {
        // Fetches more only while the adapter holds fewer rows than the server's total. For
        // example, a total of 45 with 20 rows loaded requests the current page; once 45 rows are
        // loaded, the loading flag is simply cleared.
        if(totalCount > adapter8.getItemCount()) {
            if(selectedTabId == R.id.btn_get_point_list) {
                ApiRequests.sendPointList(this, page, totalCount, ApiEndpoints.getRequestCode(), false, pointListCallback);
            }
            else if(selectedTabId == R.id.btn_use_point_list) {
                ApiRequests.sendPointPageList(this, page, totalCount, ApiEndpoints.getRequestCode(), false, usePointListCallback);
            }
            else {
                scrollListener.setLoading(false);
            }
        }
        else {
            scrollListener.setLoading(false);
        }
    }

    public SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadChgRule(false);
        }
    };

    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            selectTab(id);
            loadChgRule(true);
        }
    };

    /**
     * Resets both tabs to the unselected style, then highlights the selected one. The id must be
     * one of the two tab views, because their children are looked up inside it.
     */
    void selectTab(int id) {
        selectedTabId = id;
        View selectedView = findViewById(selectedTabId);

        TextView tt1 = pointTab.findViewById(R.id.title_text);
        View vv1 = pointTab.findViewById(R.id.focus_view);
        vv1.setBackgroundColor(ContextCompat.getColor(this, R.color.c_line_3));
        tt1.setTextColor(ContextCompat.getColor(this, R.color.c_text_1));
        tt1.setText(getString(R.string.ids_get_point_list));
        vv1.setVisibility(View.GONE);

        TextView tt2 = usePointTab.findViewById(R.id.title_text);
        View vv2 = usePointTab.findViewById(R.id.focus_view);
        vv2.setBackgroundColor(ContextCompat.getColor(this, R.color.c_line_3));
        tt2.setTextColor(ContextCompat.getColor(this, R.color.c_text_1));
        tt2.setText(getString(R.string.ids_use_point_list));
        vv2.setVisibility(View.GONE);

        TextView tt3 = selectedView.findViewById(R.id.title_text);
        View vv3 = selectedView.findViewById(R.id.focus_view);
        tt3.setTextColor(ContextCompat.getColor(this, R.color.c_text_4));
        vv3.setVisibility(View.VISIBLE);
    }

    class PointAdapter extends RecyclerView.Adapter<PointAdapter.PointViewHolder> {
        /**
         * The two modes are 4096 and 4097. Only TAB_GET_POINT rows get an arrow and a click
         * handler.
         */
        public static final int         TAB_GET_POINT   = 1 << 12;
        public static final int         TAB_USE_POINT   = 1 << 12 | 1;
        int tabType = TAB_GET_POINT;
        ArrayList<ReportItem> items = new ArrayList<>();
        PointAdapter() {

        }

        public void addPointItem(ResMyPointItem item) {
            addItem(new ReportItem(item));
        }

        public void addUsePointItem(ResMyUsePointItem item) {
            addItem(new ReportItem(item));
        }

        public void addItem(ReportItem item) {
            items.add(item);
        }

        public ArrayList<ReportItem> getItems() {
            return items;
        }

        class PointViewHolder extends RecyclerView.ViewHolder {
            TextView dateText;
            TextView pointText;
            TextView infoText;
            View arrowView;

            public PointViewHolder(@NonNull View itemView) {
                super(itemView);
                dateText = itemView.findViewById(R.id.text_reg_date);
                pointText = itemView.findViewById(R.id.text_point);
                infoText = itemView.findViewById(R.id.text_info);
                arrowView = itemView.findViewById(R.id.view_arrow);

            }
        }

        @NonNull
        @Override
        public PointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View contentView = inflater.inflate(R.layout.list_get_point_item, parent, false);
            PointViewHolder holder = new PointViewHolder(contentView);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull PointViewHolder holder, int position) {
            ReportItem item = items.get(position);
            if(tabType == TAB_GET_POINT) {
                holder.arrowView.setVisibility(View.VISIBLE);
                // The position is stored as a tag and read back on click, so the handler looks up
                // the row that is bound at tap time.
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (int)v.getTag();
                        ReportItem item = items.get(index);
                        openReport(index, item);
                    }
                });
            }
            else {
                holder.arrowView.setVisibility(View.GONE);
                // The listener is cleared because a recycled holder may still carry a handler set
                // while it was bound in the earned-points mode.
                holder.itemView.setOnClickListener(null);
            }
            holder.dateText.setText(item.getDate());
            String pointStr = String.format(getString(R.string.ids_point_form), String.valueOf(item.getPoint()));
            holder.pointText.setText(pointStr);
            holder.infoText.setText(item.getLabel());
        }


        public void clearItems() {
            // Also notifies the view, so a reload empties the list on screen before the new rows
            // arrive.
            items.removeAll(items);
            notifyDataSetChanged();
        }

        public void setTabType(int type) {
            this.tabType = type;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Requests the report with the row's raw regDate. On success it passes the report body, the
     * row's point and its formatted date to MonthSellReportActivity; on failure only a toast is
     * shown.
     */
    public void openReport(int index, ReportItem report) {
        String date = report.getRegDate();
        ApiRequests.sendMonthlyRequest(this, date, 0, true, new HttpCallback() {
            @Override
            public void onResult(HttpResult result) {
                if(result.getResultCode() == 200) {
                    Intent intent = new Intent(TranslatePointManagerActivity.this, MonthSellReportActivity.class);
                    intent.putExtra("REPORT_DATA", result.getResponseBody());
                    intent.putExtra("TOTAL_POINT", report.getPoint() );
                    intent.putExtra("MONTH_TITLE", report.getDate() );
                    startActivity(intent);
                }
                else {
                    PopupMessages.showToast(TranslatePointManagerActivity.this, result.getResultMessage());
                }
            }
        });
    }
}
