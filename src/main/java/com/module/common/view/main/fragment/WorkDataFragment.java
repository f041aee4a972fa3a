/*
 * Base for fragments that show a list of works in a RecyclerView inside a SwipeRefreshLayout.
 * onCreateView builds the views and adapter, wires pull-to-refresh to refreshWorks and reaching
 * the end of the list to loadMore, and then calls initViews. Subclasses therefore start loading
 * with adapter and refreshLayout already in place. Tapping an item opens its detail through
 * openWork. resCode is saved as JSON in onSaveInstanceState and read back in the next
 * onCreateView.
 */
package com.module.common.view.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.module.common.BaseFragment;
import com.module.common.http.resdata.ResCode;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.EndlessScrollListener;
import com.module.common.view.main.fragment.data_work.WorkDBData;
import com.module.common.view.main.fragment.data_work.WorkListAdapter;
import com.toryworks.torycomics.R;

/*
    웹툰 리스트 보여주기 위한 프래그먼트 공통 선언
 */
public abstract class WorkDataFragment extends BaseFragment {
    /**
     * Bundle key under which resCode's JSON is saved and restored.
     */
    final String saveKey = "COMMON_CODE_SAVE";
    public SwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;
    public WorkListAdapter adapter;

    public ResCode resCode;
    public boolean loaded = false;

    /**
     * Subclasses must stop the spinner themselves once refreshWorks finishes, as BestListFragment
     * does in its callback.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshWorks();
        }
    };

    public abstract void loadMore();

    public abstract void refreshWorks();

    public abstract void initViews(View view);

    /**
     * Passes this fragment as the host to CommonUtil.openWorkDetail.
     */
    public void openWork(String wid, String title) {
        CommonUtil.openWorkDetail(WorkDataFragment.this, wid,title);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLog.logDebugTagged("===", "=== WorkDBDataFragment - onCreateView === ");
        // When nothing was saved under the key, getString gives null and Gson's fromJson returns
        // null for a null string, so resCode stays null.
        if (savedInstanceState != null) {
            String jsonResCode = savedInstanceState.getString(saveKey);
            resCode = new Gson().fromJson(jsonResCode, ResCode.class);
        }

        // glideManager is bound to this fragment's lifecycle and is handed to the adapter for
        // loading images.
        glideManager = Glide.with(this);

        View rootView = inflater.inflate(R.layout.fragment_work_data, container, false);

        refreshLayout = rootView.findViewById(R.id.swipe_layout);
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), android.R.color.holo_blue_bright),
                ContextCompat.getColor(getContext(), android.R.color.holo_green_light),
                ContextCompat.getColor(getContext(), android.R.color.holo_orange_light),
                ContextCompat.getColor(getContext(), android.R.color.holo_red_light));

        recyclerView = rootView.findViewById(R.id.data_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new WorkListAdapter(getContext(), glideManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        // loaded becomes true only once the views and adapter exist. initViews runs after that
        // because subclasses use adapter and refreshLayout and may start a load straight away.
        loaded = true;
        initViews(rootView);

        adapter.setItemClickListener(new WorkListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WorkDBData item) {
                openWork(item.getWid(), item.getTitle());
            }
        });

        return rootView;
    }

    @Override
    public void loadContent() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null resCode is stored. A serialization failure is swallowed so that saving
        // the rest of the state still completes.
        if (resCode != null) {
            try {
                outState.putString(saveKey, new Gson().toJson(resCode));
            } catch (Exception e) {

            }
        }
    }
}
