/*
 * Shows a paged notice list with pull-to-refresh and load-on-scroll, where tapping a row expands
 * its content. loadNotices requests the current page and either replaces the adapter's items or
 * appends to them, depending on showProgress. The scroll listener calls loadMore, which moves to
 * the next page while the server's total is larger than the number of loaded items. A refresh
 * saves the current page and starts again at page 1, so a failed refresh can restore it. The
 * adapter keeps one expanded row at a time in selectedPosition.
 */
package com.module.common.view.main.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.module.common.http.resdata.ResNoticeItem;
import com.module.common.http.resdata.ResNoticeList;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.EndlessScrollListener;
import com.module.common.util.PopupMessages;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class NoticeActivity extends SubBaseActivity {
    SwipeRefreshLayout swipeLayout;

    RecyclerView recyclerView;
    NoticeAdapter adapter9;
    EndlessScrollListener endlessScrollListener;

    /**
     * Total from the latest response; it is sent back with each request and compared against the
     * loaded item count in loadMore.
     */
    int totalCount;
    int page = 1;
    /**
     * Page held before the last refresh, restored if that refresh fails.
     */
    int pageBeforeRefresh = 1;

    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageBeforeRefresh = page;
            page = 1;
            loadNotices(false, true);
        }
    };

    /**
     * showProgress true means the list is replaced (first load and refresh), while false appends a
     * further page; isBackground is only passed to ApiRequests.
     */
    void loadNotices(boolean isBackground, final boolean showProgress) {
        ApiRequests.sendCidPagedList(this, page, totalCount, 0, isBackground, new HttpCallback() {
            @Override
            public void onResult(HttpResult result) {
                // Both busy flags are cleared before checking the result, so scrolling and
                // pull-to-refresh work again even after a failed request.
                endlessScrollListener.setLoading(false);
                swipeLayout.setRefreshing(false);
                if (result.getResultCode() == 200) {
                    ResNoticeList data = new Gson().fromJson(result.getResponseBody(), ResNoticeList.class);
                    totalCount = data.getTotalCount();

                    if (showProgress) {
                        adapter9.clearItems();
                        // The expanded-row index is cleared along with the items, so no row in the
                        // new list opens by accident.
                        adapter9.selectedPosition = -1;
                    }
                    // New items are appended in response order with no check for duplicates.
                    adapter9.addItems(data.getnList());
                    adapter9.notifyDataSetChanged();

                } else {
                    // Rolls the page back after a failure so the next attempt asks for the same
                    // page again, or restores the page held before a failed refresh. The page
                    // never drops below 1.
                    if (showProgress) {
                        page = pageBeforeRefresh;
                    } else if (page > 1) page--;
                    PopupMessages.showToast(NoticeActivity.this, result.getResultMessage());
                }
            }
        });
    }

    public void loadMore() {
        // Example: with totalCount 25 and 20 items loaded, page goes from 2 to 3 and one more page
        // is fetched; with all 25 loaded, only the loading flag is cleared and no request is sent.
        if (totalCount > adapter9.getSize()) {
            page++;
            loadNotices(true, false);
        } else {
            endlessScrollListener.setLoading(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSubContentLayout(R.layout.activity_notice);
        setTitle(getString(R.string.ids_menu_notice));

        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(refreshListener);
        swipeLayout.setColorSchemeColors(
                ContextCompat.getColor(this, android.R.color.holo_blue_bright),
                ContextCompat.getColor(this, android.R.color.holo_green_light),
                ContextCompat.getColor(this, android.R.color.holo_orange_light),
                ContextCompat.getColor(this, android.R.color.holo_red_light));

        recyclerView = (RecyclerView) findViewById(R.id.data_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter9 = new NoticeAdapter();

        // Created before the first loadNotices call, because the response callback calls
        // setLoading on it.
        endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                DebugLog.logDebugTagged("===", "===== onLoadMore() =====");
                loadMore();
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
        recyclerView.setAdapter(adapter9);

        // First load replaces the list (showProgress true), starting at page 1.
        loadNotices(true, true);

        // Clears the stored new-notice flag as soon as the screen opens.
        AppPreferences.setNoticeNew(this, false);

        analyticsScreen = "공지사항";
        analyticsParam = NoticeActivity.class.getSimpleName();
    }

    class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
        ArrayList<ResNoticeItem> items = new ArrayList<ResNoticeItem>();
        /**
         * Index of the single expanded row, or -1 when every row is collapsed.
         */
        int selectedPosition = -1;

        public ArrayList<ResNoticeItem> getItems() {
            return items;
        }

        public int getSize() {
            return items.size();
        }

        class NoticeViewHolder extends RecyclerView.ViewHolder {
            TextView titleText;
            TextView regDateText;
            ImageView arrowIcon;
            ImageView arrowDownIcon;
            View msgLayout;
            TextView msgText;

            public NoticeViewHolder(View v) {
                super(v);
                titleText = v.findViewById(R.id.text_title);
                regDateText = v.findViewById(R.id.text_reg_date);
                arrowIcon = v.findViewById(R.id.image_arrow);
                arrowDownIcon = v.findViewById(R.id.image_arrow_down);
                msgLayout = v.findViewById(R.id.layout_msg);
                msgText = v.findViewById(R.id.text_msg);
            }
        }

        @Override
        public NoticeAdapter.NoticeViewHolder onCreateViewHolder(ViewGroup parent, int layoutType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_notice_item, parent, false);
            return new NoticeViewHolder(v);
        }

        @Override
        public void onBindViewHolder(NoticeAdapter.NoticeViewHolder holder, int position) {
            ResNoticeItem item = items.get(position);

            holder.titleText.setText(item.getTitle());
            holder.msgText.setText(item.getContent());

            String regData = CommonUtil.formatDate(item.getRegdate(), "yyyy-MM-dd");
            holder.regDateText.setText(regData);

            // Each bind sets all three views for either state, because recycled holders may still
            // show the other state.
            if (selectedPosition == position) {
                holder.msgLayout.setVisibility(View.VISIBLE);
                holder.arrowDownIcon.setVisibility(View.VISIBLE);
                holder.arrowIcon.setVisibility(View.GONE);
            } else {
                holder.msgLayout.setVisibility(View.GONE);
                holder.arrowDownIcon.setVisibility(View.GONE);
                holder.arrowIcon.setVisibility(View.VISIBLE);
            }

            // The position is stored on the row at bind time and read back in the click handler.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    // Tapping the expanded row collapses it; tapping another row moves the
                    // expansion there. For example, with row 5 open, tapping row 2 opens 2, and
                    // tapping 2 again sets -1.
                    if (tag == selectedPosition) {
                        selectedPosition = -1;
                    } else {
                        selectedPosition = tag;
                    }

                    // Rebinds every row so the row that was open before also collapses.
                    notifyDataSetChanged();
                }
            });
        }

        public void clearItems() {
            // Removing the list from itself empties it.
            items.removeAll(items);
        }

        public void addItems(ArrayList<ResNoticeItem> list) {
            for (ResNoticeItem item : list) {
                items.add(item);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
