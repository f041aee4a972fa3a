/*
 * Fills one list of works, picked by mode, from server replies. loadWorks picks the request:
 * recent works send ids from the local database, possession asks for a sorted list, and subscribe
 * asks for the first page of a paged list. For subscribe, loadMore asks for the next pages when
 * scrolling reaches the end. Every reply goes through responseListener, which parses the JSON,
 * replaces or extends the list, stores the total and advances the page. The view must exist before
 * a load, because the reply handler uses swipeRefresh and adapter. Delete mode works only when the
 * activity has bound delete views; it toggles selection in the adapter and removes checked items
 * from the list and the database.
 */
package com.module.common.view.main.mylibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.module.common.BaseFragment;
import com.module.common.db.WorksDao;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.common.ApiEndpoints;
import com.module.common.http.resdata.ResCommonCodeData;
import com.module.common.http.resdata.ResWorkItem;
import com.module.common.http.resdata.ResWorksList;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.EndlessScrollListener;
import com.module.common.util.IntCallback;
import com.module.common.util.PopupMessages;
import com.module.common.view.common.WorkItemAdapter;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class WorkListFragment extends BaseFragment {
    public enum WorkListMode { subscribe, possession, show_works_lately };
    WorkListMode listMode;
    public WorkItemAdapter adapter;
    EndlessScrollListener scrollListener;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    Context context;

    View deleteButton;
    View deleteBar;
    ImageView deleteIcon;

    public boolean viewCreated = false;
    boolean autoLoad = false;
    int sortType = 0;
    /**
     * Total count from the last successful reply; loadMore compares it with the number of items
     * shown.
     */
    long totalCount = 0;
    /**
     * Next page to request for subscribe.
     */
    int page = 1;
    /** Counts subscribe first-page loads; a load-more reply from before the latest one is dropped. */
    int worksRequest = 0;
    boolean deleteMode = false;

    @SuppressLint("ValidFragment")
    public WorkListFragment(Context context, boolean autoLoad, WorkListMode mode) {
        super();
        listMode = mode;
        this.autoLoad = autoLoad;
        this.context = context;
    }

    public WorkListFragment() { }

    /**
     * Before the fragment is attached, the context given to the constructor is returned, so
     * loadWorks can run as long as a context was passed in.
     */
    @Override
    public Context getContext() {
        if(super.getContext() == null) {
            return context;
        }
        return super.getContext();
    }

    public ResCommonCodeData commonCode;

    @Override
    public void loadContent() {
    }


    HttpCallback responseListener = new HttpCallback() {
        @Override
        public void onResponse(HttpResult result) {
            // The spinner and the scroll listener's loading flag are released on success and on
            // failure alike, so a later pull or scroll can start another request.
            swipeRefresh.setRefreshing(false);
            if (scrollListener != null) {
                scrollListener.setLoading(false);
            }

            if(result.getResultCode() == 200) {
                Gson gson = new Gson();
                ResWorksList resData = gson.fromJson(result.getResponseBody(), ResWorksList.class);

                totalCount = resData.getTotalCount();
                // a load-more response appends, any other response replaces the list
                if (result.getRequestCode() != ApiEndpoints.getRequestCode()) {
                    adapter.clearItems();
                }

                for (ResWorkItem item : resData.getnList()) {
                    adapter.addItem(item);
                }
                adapter.notifyDataSetChanged();

                // Each successful reply moves on one page: after a first-page reply for page 1,
                // page becomes 2, which is what the next loadMore asks for.
                page++;
            }
            else
            {
                PopupMessages.showToast(getContext(), result.getResultMessage());
            }
        }
    };

    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadWorks(false);
        }
    };

    /**
     * isProgress is passed on to the request. Recent works use ids from the local database, and a
     * null id list sends nothing and stops the refresh spinner.
     */
    void loadWorks(boolean isProgress) {
        if (getContext() == null) {
            return;
        }
        switch (listMode) {
            case show_works_lately: {
                String widList = WorksDao.getInstance(getContext()).getWidList();
                if (widList != null) {
                    ApiRequests.sendWorkRequestWithUser(getContext(), widList, 0, isProgress, responseListener);
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            } break;
            case possession:
                ApiRequests.sendSortedList(getContext(), sortType, 0, isProgress, responseListener);
                break;
            case subscribe:
                // Every call starts over from page 1 with the total unknown. Bumping worksRequest
                // invalidates any load-more still in flight.
                page = 1;
                totalCount = 0;
                worksRequest++;
                ApiRequests.sendSortedPagedList(getContext(), sortType, page, totalCount, 0, isProgress, responseListener);
                break;
        }
    }

    public void loadMore() {
        // Example: with totalCount 45 and 20 items shown, the next page is requested; once 45 are
        // shown, only the loading flag is reset. Before the first reply totalCount is 0, so
        // nothing more is requested.
        if (totalCount > adapter.getItems().size()) {
            // The counter is captured when the request is sent and compared when the reply
            // arrives, so a reply sent before a refresh or sort change is dropped.
            final int request = worksRequest;
            ApiRequests.sendSortedPagedList(getContext(), sortType, page, totalCount,
                    ApiEndpoints.getRequestCode(), false, (HttpCallback.OnResult) result -> {
                        if (request == worksRequest) {
                            responseListener.onResponse(result);
                        }
                    });
        } else {
            if (scrollListener != null) {
                scrollListener.setLoading(false);
            }
        }
    }

    public void bindDeleteViews(View deleteButton, View deleteBar, ImageView deleteIcon) {
        this.deleteButton = deleteButton;
        this.deleteBar = deleteBar;
        this.deleteIcon = deleteIcon;
    }

    /**
     * Checked items are collected first and removed afterwards, so the adapter's list is not
     * changed while it is being iterated.
     */
    void deleteChecked() {
        ArrayList<ResWorkItem> deleteItems = new ArrayList<>();
        for (ResWorkItem item : adapter.getItems()) {
            if (item.getDeleteCheck()) {
                deleteItems.add(item);
            }
        }

        for (ResWorkItem item : deleteItems) {
            adapter.getItems().remove(item);
        }

        // The items are also removed from the local read history, which is where recent works get
        // their ids.
        WorksDao.getInstance(getContext()).deleteWorkRead(deleteItems);
        setDeleteMode(false);
    }

    void setDeleteMode(boolean value) {
        // Pages without bound delete views, which here means subscribe and possession, ignore
        // delete mode entirely.
        if (deleteBar == null || deleteButton == null) {
            return;
        }

        deleteMode = value;
        if (deleteMode) {
            deleteIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tran_langu_close_n));
            deleteBar.setVisibility(View.VISIBLE);
        } else {
            deleteIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.story_round_delete));
            deleteBar.setVisibility(View.GONE);
        }
        adapter.setSelectMode(deleteMode);
    }

    /**
     * A choice from the sort popup stores the new sort and reloads from the start with a progress
     * display.
     */
    IntCallback sortListener = new IntCallback() {
        @Override
        public void onSelected(int value) {
            sortType = value;
            loadWorks(true);
        }
    };

    public void setSortType(int type) {
        sortType = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLog.logDebugTagged("===", "=== WorkDBDataFragment - onCreateView === ");
        glideManager = Glide.with(getActivity());
        View view = inflater.inflate(R.layout.fragment_work_data, container, false);
        swipeRefresh = (SwipeRefreshLayout)view.findViewById(R.id.swipe_layout);
        swipeRefresh.setOnRefreshListener(refreshListener);
        swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(getContext(), android.R.color.holo_blue_bright),
            ContextCompat.getColor(getContext(), android.R.color.holo_green_light),
            ContextCompat.getColor(getContext(), android.R.color.holo_orange_light),
            ContextCompat.getColor(getContext(), android.R.color.holo_red_light));

        recyclerView = (RecyclerView) view.findViewById(R.id.data_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Only subscribe is paged; the other modes receive their whole list in one reply.
        if (listMode == WorkListMode.subscribe) {
            scrollListener = new EndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore() {
                    loadMore();
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }

        adapter = new WorkItemAdapter(getContext(), glideManager);
        recyclerView .setAdapter(adapter);
        viewCreated = true;

        //클릭 이벤트
        adapter.setOnItemClickListener(new WorkItemAdapter.OnWorkItemClickListener() {
            @Override
            public void onItemClick(ResWorkItem data) {
                CommonUtil.openWorkDetail(WorkListFragment.this, data.getWid(), data.getTitle());
            }
        });

        // The sort goes back to the default before the request, as on a tab selection, so the
        // first page and the pages loaded on scroll use the same sort.
        if (autoLoad) {
            setSortType(0);
            loadWorks(true);
        }

        // The delete button toggles delete mode, and the delete bar, visible only in that mode,
        // removes the checked items.
        if (deleteButton != null && (deleteBar != null & deleteIcon != null)) {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDeleteMode(!deleteMode);
                }
            });
            deleteBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteChecked();
                }
            });
        }

        return view;
    }
}
