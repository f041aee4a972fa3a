/*
 * Shows the FAQ list from the server as an expandable list where at most one entry is open at a
 * time. loadFaq sends the request and parses the JSON body into ResHelpFAQList with Gson. It then
 * swaps the adapter's whole item list and redraws. onCreate loads the list with a loading
 * indicator, and pull-to-refresh loads it again without one. The adapter keeps the open row index
 * in selectedPosition, and tapping a row changes that index and rebinds every row.
 */
package com.module.common.view.main.customer;

import android.content.Context;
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
import com.module.common.http.resdata.ResCode;
import com.module.common.http.resdata.ResHelpFAQItem;
import com.module.common.http.resdata.ResHelpFAQList;
import com.module.common.util.PopupMessages;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class HelpActivity extends SubBaseActivity {

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    /**
     * Created in onCreate before loadFaq runs, because the request callback writes its results
     * into this adapter.
     */
    HelpActivity.FaqAdapter adapter3;

    class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

        /**
         * Replaced as a whole by setItems, which keeps the reference it is given.
         */
        ArrayList<ResHelpFAQItem> items = new ArrayList<ResHelpFAQItem>();

        /**
         * -1 means every row is collapsed. A valid index means that row is expanded.
         */
        int selectedPosition = -1;


        public FaqAdapter() {
            super();
        }


        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public ArrayList<ResHelpFAQItem> getItems() {
            return items;
        }

        /**
         * Does not redraw by itself, so the caller must call notifyDataSetChanged afterwards, as
         * loadFaq does.
         */
        public void setItems(ArrayList<ResHelpFAQItem> n_items) {
            items = n_items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(FaqAdapter.FaqViewHolder holder, int position) {

            ResHelpFAQItem item = items.get(position);
            String kind = null;
            // The category prefix is optional. A null or empty kind list, or a first element that
            // is not a ResCode, throws here and is ignored, so the plain title is used. For
            // example, kind "Payment" and title "Refund" display as "[Payment] Refund".
            try {
                kind = ((ResCode) item.getKind().get(0)).getName();
            }catch (Exception e){
            }
            String title = item.getTitle();

            if(kind != null){
                title = String.format("[%s] %s", kind, item.getTitle());
            }

            holder.titleView.setText(title);
            holder.msgView.setText(item.getContent());

            // The shared item layout has a date field that FAQ entries never fill, so it is always
            // hidden.
            holder.regDateView.setVisibility(View.GONE);

            // Both branches set every view, because holders are recycled. Without the else branch,
            // a reused view would still show the expanded state of the row it showed before.
            if (selectedPosition == position) {
                holder.msgLayout.setVisibility(View.VISIBLE);
                holder.arrowDownView.setVisibility(View.VISIBLE);
                holder.arrowView.setVisibility(View.GONE);

            } else {
                holder.msgLayout.setVisibility(View.GONE);
                holder.arrowDownView.setVisibility(View.GONE);
                holder.arrowView.setVisibility(View.VISIBLE);

            }


            // The position is stored as a tag so the listener reads the row's current position.
            // Tapping the open row sets -1 and closes it. Tapping another row opens that row and
            // closes the previous one, because only one index is kept.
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
        public FaqAdapter.FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.list_notice_item, parent, false);
            FaqAdapter.FaqViewHolder vhItem = new FaqViewHolder(view);
            return vhItem;
        }


        class FaqViewHolder extends RecyclerView.ViewHolder {

            TextView titleView;
            TextView regDateView;

            ImageView arrowView;
            ImageView arrowDownView;

            View msgLayout;
            TextView msgView;

            public FaqViewHolder(View v) {
                super(v);
                titleView = v.findViewById(R.id.text_title);
                regDateView = v.findViewById(R.id.text_reg_date);

                arrowView = v.findViewById(R.id.image_arrow);
                arrowDownView = v.findViewById(R.id.image_arrow_down);

                msgLayout = v.findViewById(R.id.layout_msg);
                msgView = v.findViewById(R.id.text_msg);

            }
        }


    }


    /**
     * showLoading is passed to the request unchanged, and the request code is 0. The refresh
     * spinner is stopped first for any result, so a failed request does not leave it spinning. A
     * 200 response replaces the list, and any other code shows the server's message in a toast.
     */
    void loadFaq(boolean showLoading) {
        ApiRequests.sendOsRequest(this, 0, showLoading, new HttpCallback() {
            @Override
            public void onResult(HttpResult result) {
                swipeLayout.setRefreshing(false);
                if (result.getResultCode() == 200) {
                    ResHelpFAQList res = new Gson().fromJson(result.getResponseBody(), ResHelpFAQList.class);

                    adapter3.setItems(res.getnList());
                    adapter3.notifyDataSetChanged();

                } else {
                    PopupMessages.showToast(HelpActivity.this, result.getResultMessage());
                }
            }
        });
    }


    /**
     * Passes false because the swipe layout already shows its own spinner during a refresh.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadFaq(false);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSubContentLayout(R.layout.activity_help);
        setTitle(getString(R.string.ids_help));

        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(refreshListener);
        // The refresh spinner cycles through these four colors.
        swipeLayout.setColorSchemeColors(
                ContextCompat.getColor(this, android.R.color.holo_blue_bright),
                ContextCompat.getColor(this, android.R.color.holo_green_light),
                ContextCompat.getColor(this, android.R.color.holo_orange_light),
                ContextCompat.getColor(this, android.R.color.holo_red_light));


        recyclerView = (RecyclerView) findViewById(R.id.data_recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter3 = new HelpActivity.FaqAdapter();
        recyclerView.setAdapter(adapter3);

        loadFaq(true);

        analyticsScreen = "도움말";
        analyticsParam = HelpActivity.class.getSimpleName();
    }


}
