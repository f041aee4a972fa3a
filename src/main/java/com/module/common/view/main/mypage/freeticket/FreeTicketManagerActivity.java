/*
 * Shows the signed-in user's free tickets in two tabs, one for received tickets and one for used
 * tickets, as a paged vertical list with pull-to-refresh and endless scrolling. Tab clicks,
 * refresh and scroll-end all funnel into ApiRequests.sendKindPagedRequest, sending "N" or "Y"
 * depending on selectedTabId. Responses go through callbackForTab, which drops any response whose
 * tab is no longer selected, and then to listCallback. listCallback parses the JSON, replaces or
 * extends the shared ticketList, rewrites each item's expiration field as display text and
 * refreshes the current adapter. selectedTabId, ticketList, pageNo, totalCount and adapter5 are
 * shared by all these paths, so selectTab must run before any loadList.
 */
package com.module.common.view.main.mypage.freeticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.module.common.SubBaseActivity;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.ApiRequests;
import com.module.common.http.common.ApiEndpoints;
import com.module.common.http.resdata.ResMyFreeTicketItem;
import com.module.common.http.resdata.ResMyFreeTicketList;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.EndlessScrollListener;
import com.module.common.util.PopupMessages;
import com.module.common.view.main.MainFrameActivity;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Date;

/**
 * 나의 무료이용권
 */
public class FreeTicketManagerActivity extends SubBaseActivity
{
    /**
     * Boolean intent extra; when true, onCreate first calls ApiRequests.sendAppStartInfo and only
     * loads the list from its callback.
     */
    public static final String APP_LINK_RUN_KEY = "Is_AppLink_Run_key";

    /**
     * Backing list for whichever adapter is current; tab clicks and first-page responses clear it,
     * next-page responses append to it.
     */
    ArrayList<ResMyFreeTicketItem> ticketList = new ArrayList<>();

    private RecyclerView recyclerView;
    /**
     * Replaced on every tab click; its own viewType, not RecyclerView's, decides which holder
     * class it builds.
     */
    private TicketListAdapter adapter5;
    private View takeTabView;
    private View useTabView;
    private TextView countText;
    private SwipeRefreshLayout swipeLayout;

    /**
     * Adapter view types, not view ids; the selected tab itself is tracked by view id in
     * selectedTabId.
     */
    public static final int TAB_TAKE = 1;
    public static final int TAB_USE = 2;
    /**
     * Holds a tab view id; loadList, loadNextPage and listCallback compare it with
     * R.id.btn_take_freeticket_list to pick "N" or "Y" and the adapter view type.
     */
    private int selectedTabId = R.id.btn_take_freeticket_list;

    //페이지네이션
    int pageNo = 1, totalCount = 0;
    /**
     * loadList resets pageNo to 1 and each successful response increments it, so after the first
     * page arrives the next scroll requests page 2; totalCount is the server's total, compared
     * against the item count to stop paging.
     */
    private EndlessScrollListener scrollListener;

    /**
     * When the extra "FCM_IS_BACK_KEY" is true, back navigation opens the main frame instead of
     * just finishing.
     */
    boolean fromFcmBack = false;
    boolean fromAppLink = false;  //AppLink로 실행이 된경우

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSubContentLayout(R.layout.activity_free_ticket_manager);
        setTitle(getString(R.string.ids_my_freeticket));

        // Shared image loader used by both view holders to fill thumbnails.
        requestManager = Glide.with(this);

        //탭추가
        takeTabView = findViewById(R.id.btn_take_freeticket_list);
        takeTabView.setOnClickListener(tabClickListener);
        takeTabView.setBackgroundColor(ContextCompat.getColor(this, R.color.c_bg_2));
        useTabView = findViewById(R.id.btn_use_freeticket_list);
        useTabView.setOnClickListener(tabClickListener);
        useTabView.setBackgroundColor(ContextCompat.getColor(this, R.color.c_bg_2));
        countText = findViewById(R.id.text_my_freeticket_count);
        // Filled from the stored login account once here and not refreshed by list loads.
        updateCountText();

        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(refreshListener);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, android.R.color.holo_blue_bright),
                ContextCompat.getColor(this, android.R.color.holo_green_light),
                ContextCompat.getColor(this, android.R.color.holo_orange_light),
                ContextCompat.getColor(this, android.R.color.holo_red_light));

        recyclerView = (RecyclerView) findViewById(R.id.data_recyclerview);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        //EndlessScrollListener
        scrollListener = new EndlessScrollListener((LinearLayoutManager)layoutManager) {
            @Override
            public void onLoadMore() {
                loadNextPage();

            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        // Starts with TAB_TAKE to match the tab selected just below.
        adapter5 = new TicketListAdapter(TAB_TAKE);
        recyclerView.setAdapter(adapter5);

        Intent intent = getIntent();

        if( intent != null )
        {
            fromFcmBack = intent.getBooleanExtra("FCM_IS_BACK_KEY", false);
            fromAppLink = intent.getBooleanExtra(APP_LINK_RUN_KEY, false);
        }

        // Must precede loadList, which reads selectedTabId to choose the ticket filter.
        selectTab(R.id.btn_take_freeticket_list);
        if( fromAppLink )
        {
            //loading..
            ApiRequests.sendAppStartInfo(this, 0, true , new HttpCallback() {
                @Override
                public void onResult(HttpResult result)
                {
                    loadList(true);
                }
            });
        }else{
            loadList(true);
        }

        //Analytics SET
        analyticsScreen = "나의 무료이용권";
        analyticsParam = FreeTicketManagerActivity.class.getSimpleName();
    }

    /**
     * Writes a zero count first, then overwrites it with the stored account's count. If no account
     * is stored, zero remains; if the count fails Long.parseLong, the exception is swallowed and
     * cur_amount stays 0. Example: a stored count "12" shows the title followed by
     * CommonUtil.formatNumber(12), while "abc" shows the zero version.
     */
    private void updateCountText() {
        String myFreeticket = getString(R.string.ids_my_freeticket);
        String countText3 = String.format("%s : %s", myFreeticket, CommonUtil.formatNumber(0));
        countText.setText(countText3);

        UserInfo loginAccount = AppPreferences.loadLoginAccount(this);
        if( loginAccount != null ){
            long cur_amount = 0;
            try {
                cur_amount = Long.parseLong( loginAccount.getFreeTicketCount() );
            }catch(Exception e){}

            countText3 = String.format("%s : %s", myFreeticket, CommonUtil.formatNumber(cur_amount));
            countText.setText(countText3);
        }
    }

    /**
     * Even a click on the already selected tab clears the list and reloads page 1.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            selectTab(viewId);

            // Clearing before swapping adapters keeps the new adapter from binding old items into
            // holders of the other type.
            ticketList.removeAll(ticketList);
            if( viewId == R.id.btn_take_freeticket_list )
            {
                adapter5 = new TicketListAdapter(TAB_TAKE);
            }else{
                adapter5 = new TicketListAdapter(TAB_USE);
            }
            recyclerView.setAdapter(adapter5);
            loadList(true);
        }
    };

    /**
     * Splits the time left until expiration into days, hours and minutes and picks a format by the
     * largest nonzero unit. Example with 2 days 3 h 10 min left: elapsedDays 2, elapsedHours 3, so
     * form_4 gets (2, 3). With 5 h 20 min left: form_5 gets (5, 20). With 45 min: form_6 gets 45.
     * With only 30 s left, all units are 0 and form_6 gets 1. An expiration at or before now gives
     * the expired string; an unparseable date returns "" and leaves the item's flag unchanged.
     */
    public String getExpirationText(ResMyFreeTicketItem item)
    {
        String expString = "";

        Date date = CommonUtil.parseDate(item.getFreeticketExpirationDate());

        boolean expirationset = false;
        if( date != null )
        {
            long different = 0;

            Date nowDate = new java.util.Date();

            if( date.getTime() > nowDate.getTime() )
            {
                different = date.getTime() - nowDate.getTime();

                long secondsInMilli = 1000;
                long minutesInMilli = secondsInMilli * 60;
                long hoursInMilli = minutesInMilli * 60;
                long daysInMilli = hoursInMilli * 24;

                // After each modulo the remainder is below the next larger unit, so elapsedHours
                // is always under 24 and elapsedMinutes under 60; only the "> 0" halves of the
                // later tests decide anything.
                long elapsedDays = different / daysInMilli;
                different = different % daysInMilli;

                long elapsedHours = different / hoursInMilli;
                different = different % hoursInMilli;

                long elapsedMinutes = different / minutesInMilli;

                if (elapsedDays > 0) {
                    expString = String.format(getString(R.string.ids_limited_free_date_form_4),
                            elapsedDays, elapsedHours);
                } else if (elapsedHours < 24 && elapsedHours > 0) {
                    expString = String.format(getString(R.string.ids_limited_free_date_form_5),
                            elapsedHours, elapsedMinutes);
                } else if (elapsedMinutes < 60 && elapsedMinutes > 0) {
                    expString = String.format(getString(R.string.ids_limited_free_date_form_6),
                            elapsedMinutes);
                } else {
                    expString = String.format(getString(R.string.ids_limited_free_date_form_6),
                            1);
                }
            }else{
                expirationset = true;

                expString = getString(R.string.ids_freticket_expiration);
            }

            // Only reached when the date parsed; TakeTicketViewHolder and the move-area click read
            // this flag.
            item.setExpirationDate(expirationset);
        }

        return expString;
    }

    /**
     * Always requests page 1 with the tab's filter; isReload is true from onCreate and tab clicks,
     * false from pull-to-refresh. The value passed after the filter is 0 here, while loadNextPage
     * passes ApiEndpoints.getRequestCode() in that slot; listCallback compares the result's
     * request code with that value to decide between replacing and appending.
     */
    void loadList(boolean isReload)
    {
        pageNo = 1;
        totalCount = 0;

        String ticketUsed = "N";
        if( selectedTabId == R.id.btn_take_freeticket_list ){
            ticketUsed = "N";
        }else{
            ticketUsed = "Y";
        }

        ApiRequests.sendKindPagedRequest( this, pageNo, 0, ticketUsed, 0, isReload, callbackForTab(selectedTabId));
    }

    public void loadNextPage()
    {
        // Example: totalCount 25 with 20 items loaded sends a request for the current pageNo; at
        // 25 of 25 no request is sent.
        if( totalCount > adapter5.getItemCount() )
        {
            String ticketUsed = "N";
            if( selectedTabId == R.id.btn_take_freeticket_list ){
                ticketUsed = "N";
            }else{
                ticketUsed = "Y";
            }

            ApiRequests.sendKindPagedRequest( this, pageNo, totalCount, ticketUsed, ApiEndpoints.getRequestCode(), false,
                    callbackForTab(selectedTabId));
        }else{
            // Clears the loading flag directly, because no response will come to clear it.
            scrollListener.setLoading(false);
        }
    }

    /**
     * Resets both tabs to the unselected color with hidden focus bars, then colors and reveals the
     * bar of the chosen one. tabViewId must be the id of one of the two tab views, since it is
     * looked up and its children are used.
     */
    void selectTab(int tabViewId)
    {
        int focusColor = ContextCompat.getColor(this, R.color.c_line_3);
        int unSelectTabColor = ContextCompat.getColor(this, R.color.c_text_1);

        selectedTabId = tabViewId;

        View selectedView = findViewById(tabViewId);

        TextView titleText = (TextView)takeTabView.findViewById(R.id.title_text);
        View focusView = takeTabView.findViewById(R.id.focus_view);
        focusView.setBackgroundColor( focusColor );
        titleText.setTextColor( unSelectTabColor );
        titleText.setText(getString(R.string.ids_take_freeticket_list));
        focusView.setVisibility(View.GONE);

        titleText = (TextView)useTabView.findViewById(R.id.title_text);
        focusView = useTabView.findViewById(R.id.focus_view);
        focusView.setBackgroundColor( focusColor );
        titleText.setTextColor( unSelectTabColor );
        titleText.setText(getString(R.string.ids_use_freeticket_list));
        focusView.setVisibility(View.GONE);

        titleText = (TextView)selectedView.findViewById(R.id.title_text);
        focusView = selectedView.findViewById(R.id.focus_view);
        titleText.setTextColor( ContextCompat.getColor(this, R.color.c_text_4));
        focusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed()
    {
        // Set from the intent in onCreate.
        if( fromFcmBack )
        {
            goMainFrame();

        }else{
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routes the toolbar home button through onBackPressed so it follows the same FCM
                // rule.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //리스트에 들어가는 셀
    class TakeTicketViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView regDateText;
        private TextView expirationText;
        ImageView thumbImage;
        ImageView moveButton;
        View moveArea;

        public TakeTicketViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.text_works_title);
            regDateText= (TextView) itemView.findViewById(R.id.text_reg_date);
            expirationText = (TextView) itemView.findViewById(R.id.text_freeticketExpirationDate);
            thumbImage = (ImageView) itemView.findViewById(R.id.image_works_thumb);
            moveButton = (ImageView) itemView.findViewById(R.id.image_works_move);
            moveArea = (View) itemView.findViewById(R.id.view_works_move);
        }

        void bind(ResMyFreeTicketItem item) {
            String itemTitle = "";

            if( item.getWid().equalsIgnoreCase("ALL") )
            {
                itemTitle = getString(R.string.ids_total_freeticket);

                requestManager.load(R.drawable.fp_all_free_pass).centerCrop().into(thumbImage);

            }else{
                itemTitle = String.format(getString(R.string.ids_works_freeticket_from),
                        item.getwTitle());

                requestManager.load(CommonUtil.getThumbnailUrl(FreeTicketManagerActivity.this, item.getThumbnail())).placeholder(R.drawable.home_thum_d).error(R.drawable.home_thum_d).centerCrop().into(thumbImage);
            }

            titleText.setText( itemTitle );
            regDateText.setText( CommonUtil.formatDate(item.getRegdate(), "yyyy-MM-dd HH:mm") );

            // By bind time this field holds the text from getExpirationText, because listCallback
            // overwrote the raw date with it.
            expirationText.setText( item.getFreeticketExpirationDate() );

            // The flag is set by getExpirationText; an expired ticket gets the "off" button
            // background.
            if( item.isExpirationDate() )
            {
                moveButton.setBackgroundResource(R.drawable.fp_cir_btn_off);

            }else{
                moveButton.setBackgroundResource(R.drawable.fp_cir_btn);
            }
        }
    }

    /**
     * Row for used tickets: work title, episode title, formatted use time and the same "ALL"
     * thumbnail rule as received rows.
     */
    class UsedTicketViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView episodeText;
        private TextView usedDateText;
        ImageView thumbImage;

        public UsedTicketViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.text_works_title);
            episodeText = (TextView) itemView.findViewById(R.id.text_episode_title);
            usedDateText= (TextView) itemView.findViewById(R.id.text_freeticketUsedDate);

            thumbImage = (ImageView) itemView.findViewById(R.id.image_works_thumb);
        }

        void bind(ResMyFreeTicketItem item) {

            titleText.setText( item.getwTitle() );
            episodeText.setText( item.geteTitle() );
            usedDateText.setText( CommonUtil.formatDate(item.getFreeticketUsedDate(), "yyyy-MM-dd HH:mm") );

            if( item.getWid().equalsIgnoreCase("ALL") )
            {
                requestManager.load(R.drawable.fp_all_free_pass).centerCrop().into(thumbImage);
            }else {
                requestManager.load(CommonUtil.getThumbnailUrl(FreeTicketManagerActivity.this, item.getThumbnail())).placeholder(R.drawable.home_thum_d).error(R.drawable.home_thum_d).centerCrop().into(thumbImage);
            }
        }
    }

    /**
     * getItemViewType is not overridden, so onCreateViewHolder ignores viewType2 and builds
     * holders from this instance's viewType. onBindViewHolder casts by the same field, which is
     * why a tab switch installs a new adapter instead of changing the type of one with live
     * holders.
     */
    private class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int viewType;

        public TicketListAdapter(int viewType) {
            this.viewType = viewType;
        }

        /**
         * listCallback calls this with the type matching the current tab, which is the type the
         * current adapter was built with.
         */
        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public int getItemCount() {
            return ticketList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (viewType == TAB_TAKE)
            {
                final TakeTicketViewHolder vh = (TakeTicketViewHolder) holder;
                final ResMyFreeTicketItem item = ticketList.get(position);
                vh.bind(item);

                // Clicks do nothing once the ticket is expired; an "ALL" ticket opens
                // MainFrameActivity with a fixed app-scheme URI, and any other opens the work's
                // detail screen.
                vh.moveArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if( item.isExpirationDate() == false )
                        {
                            if( item.getWid().equalsIgnoreCase("ALL") )
                            {
                                CommonUtil.openActivity(FreeTicketManagerActivity.this,
                                        MainFrameActivity.class, "eventapp://tory?menu=best&index=0");

                            }else {
                                CommonUtil.openWorksDetail(FreeTicketManagerActivity.this, item.getWid(), item.getwTitle());
                            }
                        }
                    }
                });
            }else{
                UsedTicketViewHolder vh = (UsedTicketViewHolder) holder;
                ResMyFreeTicketItem usedItem = ticketList.get(position);
                vh.bind(usedItem);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType2) {

            RecyclerView.ViewHolder holder;

            if (viewType == TAB_TAKE)
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_take_freeticket, parent, false);
                holder = new TakeTicketViewHolder(view);

            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_use_freeticket, parent, false);
                holder = new UsedTicketViewHolder(view);
            }

            return holder;
        }
    }

    /**
     * Reloads page 1 with isReload false; listCallback stops the spinner.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadList(false);
        }
    };

    /**
     * A response is handled only if its tab is still selected, so a late response of the other tab
     * does not fill this one.
     */
    HttpCallback callbackForTab(final int tabId) {
        // tabId is captured when the request is sent; selectedTabId is read when the answer
        // arrives.
        return new HttpCallback() {
            @Override
            public void onResult(HttpResult result) {
                if (tabId == selectedTabId)
                    listCallback.onResult(result);
            }
        };
    }

    HttpCallback listCallback = new HttpCallback() {
        @Override
        public void onResult(HttpResult result) {
            // Runs for every result, including failures, so neither the spinner nor the
            // endless-scroll loading flag stays stuck.
            swipeLayout.setRefreshing(false);

            if( scrollListener != null )
                scrollListener.setLoading(false);

            if (result.getResultCode() == 200) {
                ResMyFreeTicketList responseData = new Gson().fromJson(result.getResponseBody(), ResMyFreeTicketList.class);
                // Overwritten on each success; loadNextPage compares it with the adapter's item
                // count.
                totalCount = responseData.getTotalCount();

                // 다음 페이지 요청이 아니면 목록을 새로 채운다
                if( result.getRequestCode() != ApiEndpoints.getRequestCode() )
                    ticketList.removeAll(ticketList);

                // Each item's expiration date is replaced by display text before it is added;
                // getExpirationText also sets the item's expired flag from the raw date.
                for(int i=0; i<responseData.gettList().size(); i++) {
                    ResMyFreeTicketItem item = responseData.gettList().get(i);
                    String expTime = getExpirationText(item);

                    item.setFreeticketExpirationDate(expTime);
                    ticketList.add(item);
                }

                int viewType = 0;
                if( selectedTabId == R.id.btn_take_freeticket_list ){
                    viewType = TAB_TAKE;
                }else{
                    viewType = TAB_USE;
                }

                // The adapter is re-rendered fully instead of with range notifications.
                adapter5.setViewType(viewType);
                adapter5.notifyDataSetChanged();
                // Only incremented on success, so a failed next-page request is retried with the
                // same page number.
                pageNo++;

            }else{
                // On any non-200 code the list is left as it was and the server's message is
                // shown.
                PopupMessages.showToast(FreeTicketManagerActivity.this, result.getResultMessage());
            }
        }
    };
}
