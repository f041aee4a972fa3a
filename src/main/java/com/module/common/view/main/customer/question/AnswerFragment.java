/*
 * Lists the user's past inquiries with their status, content and answer, loaded page by page.
 * loadPage asks for page 1 with request code 0. loadNextPage asks for the following page with
 * ApiEndpoints.getRequestCode(). A single callback serves both requests: it uses the request code
 * to choose between replacing and appending, then advances pageNo. The scroll listener calls
 * loadNextPage near the list's end, and pull-to-refresh starts again from page 1. The adapter
 * reads the fragment's items list directly.
 */
package com.module.common.view.main.customer.question;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.module.common.BaseFragment;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.common.ApiEndpoints;
import com.module.common.http.resdata.ResMyServiceQustionItem;
import com.module.common.http.resdata.ResMyServiceQustionList;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.EndlessScrollListener;
import com.module.common.util.PopupMessages;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Locale;

public class AnswerFragment extends BaseFragment {

    RecyclerView recyclerView;
    AnswerFragment.AnswerAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    /**
     * Shared by the response callback, which fills it, and the adapter, which reads it. The
     * adapter keeps no copy.
     */
    ArrayList<ResMyServiceQustionItem> items = new ArrayList<ResMyServiceQustionItem>();
    EndlessScrollListener loadMoreListener;

    /**
     * pageNo is the next page to request, and it goes up after each successful response.
     * totalCount is the server's total, and loadNextPage compares it with the rows already loaded.
     */
    int pageNo = 1;
    int totalCount = 0;


    /**
     * Starts again from the first page with a loading indicator.
     */
    @Override
    public void loadContent() {
        resetPaging();
        loadPage(true);
    }

    void resetPaging() {
        pageNo = 1;
       totalCount = 0;
    }

    /**
     * Resets pageNo and totalCount itself, so it also works without resetPaging, as in
     * onCreateView. Request code 0 makes the callback clear the list before adding rows.
     */
    void loadPage(boolean showLoading) {
        pageNo = 1;
        totalCount = 0;
        ApiRequests.sendPagedListRequest(getContext(), pageNo, totalCount,0, showLoading, responseCallback);
    }


    /**
     * More pages exist while the server total exceeds the loaded rows. For example, with a total
     * of 25 and 20 loaded after page 1, pageNo is 2 and page 2 is requested.
     */
    void loadNextPage() {

        if(totalCount > items.size()){
            ApiRequests.sendPagedListRequest(getContext(), pageNo, totalCount,ApiEndpoints.getRequestCode(), false, responseCallback);
        }else{
            // No request will answer and clear the scroll listener's loading flag, so it is
            // cleared here to allow later scroll triggers.
            loadMoreListener.setLoading(false);
        }
    }


    /**
     * The spinner and the loading flag are cleared on every result, success or not, so a failed
     * page still lets scrolling ask again.
     */
    HttpCallback responseCallback = new HttpCallback() {
        @Override
        public void onResult(HttpResult result) {
            refreshLayout.setRefreshing(false);
            loadMoreListener.setLoading(false);

            if (result.getResultCode() == 200) {
                ResMyServiceQustionList res = new Gson().fromJson(result.getResponseBody(), ResMyServiceQustionList.class);
                totalCount = res.getTotalCount();
                // A first-page response replaces the list, a next-page response appends to it
                if (result.getRequestCode() != ApiEndpoints.getRequestCode()) {
                    items.removeAll(items);
                }
                for (ResMyServiceQustionItem item : res.getnList()) {
                    items.add(item);
                }
                // After the first page, pageNo goes from 1 to 2, so the next load-more asks for
                // page 2.
                pageNo++;
                adapter.notifyDataSetChanged();
            } else {
                PopupMessages.showToast(getContext(), result.getResultMessage());
            }
        }
    };

    class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder> {

        /**
         * -1 means no row is expanded.
         */
        int selectedPosition = -1;
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(AnswerViewHolder holder, int position) {
            ResMyServiceQustionItem item = items.get(position);
            String title = "";
            // A status of "A" in any letter case counts as answered. Any other status gets the
            // waiting label.
            if(item.getStatus().toUpperCase(Locale.ENGLISH).equals("A")){
                title = String.format("%s %s", getString(R.string.ids_answer_done),item.getTitle());
            }else{
                title = String.format("%s %s", getString(R.string.ids_answer_waiting),item.getTitle());
            }
            holder.titleView.setText(title);

            // The expanded text is the description label, a CRLF line break, then the user's own
            // content. The answer goes in its own view.
            String message = String.format("%s\r\n%s", getString(R.string.ids_answer_des), item.getContent());
            holder.msgView.setText(message);
            holder.answerView.setText(item.getAnswer());

            String regDate = item.getRegdate();
            String dateString = CommonUtil.formatDate(regDate, "yyyy-MM-dd HH:mm");
            holder.regDateView.setText(dateString);

            // Only answered questions can be expanded
            if (selectedPosition == position && item.getStatus().toUpperCase(Locale.ENGLISH).equals("A")) {
                holder.msgLayout.setVisibility(View.VISIBLE);
                holder.arrowDownView.setVisibility(View.VISIBLE);
                holder.arrowView.setVisibility(View.GONE);
                // The underline is hidden while a row is expanded and shown again when it
                // collapses.
                holder.underlineView.setVisibility(View.GONE);

            } else {
                // Every view is reset here as well, so a recycled holder never keeps the expanded
                // state of an earlier row.
                holder.msgLayout.setVisibility(View.GONE);
                holder.arrowDownView.setVisibility(View.GONE);
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.underlineView.setVisibility(View.VISIBLE);
            }


            // Tapping an unanswered row still sets selectedPosition, so any open row collapses.
            // The tapped row stays closed because its status is not "A".
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();

                    if (position == selectedPosition) {
                        selectedPosition = -1;

                    } else {
                        selectedPosition = position;
                    }

                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.list_answer_item, parent, false);
            AnswerViewHolder vhItem = new AnswerViewHolder(view);
            return vhItem;
        }


        class AnswerViewHolder extends RecyclerView.ViewHolder {

            TextView titleView;
            TextView regDateView;

            ImageView arrowView;
            ImageView arrowDownView;

            View msgLayout;
            TextView msgView;
            TextView answerView;
            View underlineView;

            public AnswerViewHolder(View v) {
                super(v);
                titleView = v.findViewById(R.id.text_title);
                regDateView = v.findViewById(R.id.text_reg_date);

                arrowView = v.findViewById(R.id.image_arrow);
                arrowDownView = v.findViewById(R.id.image_arrow_down);

                msgLayout = v.findViewById(R.id.layout_msg);
                msgView = v.findViewById(R.id.text_msg);
                answerView = v.findViewById(R.id.text_msg_2);
                underlineView = v.findViewById(R.id.view_under_line);

            }
        }
    }


    /**
     * Pull-to-refresh reloads from page 1 without a loading indicator, because the spinner is
     * already showing.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            resetPaging();
            loadPage(false);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View layoutView = inflater.inflate(R.layout.fragment_answer, container, false);
        refreshLayout = (SwipeRefreshLayout) layoutView.findViewById(R.id.swipe_layout);
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), android.R.color.holo_blue_bright),
                ContextCompat.getColor(getContext(), android.R.color.holo_green_light),
                ContextCompat.getColor(getContext(), android.R.color.holo_orange_light),
                ContextCompat.getColor(getContext(), android.R.color.holo_red_light));


        recyclerView = (RecyclerView) layoutView.findViewById(R.id.data_recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Scrolling near the end calls loadNextPage. The listener's loading flag is cleared in the
        // response callback, or in loadNextPage when no more pages remain.
        loadMoreListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                DebugLog.logDebugTagged("===", "===== onLoadMore() =====");
                loadNextPage();
            }
        };

        recyclerView.addOnScrollListener(loadMoreListener);

        // Attached before loadPage, because the callback redraws through this adapter.
        adapter = new AnswerFragment.AnswerAdapter();
        recyclerView.setAdapter(adapter);

        loadPage(true);

        return layoutView;
    }


}
