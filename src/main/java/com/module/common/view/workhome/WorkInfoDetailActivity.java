/*
 * Shows the detail screen of a work whose ResWorkHome arrives as JSON in the WORK_INFO_DATA intent
 * extra. The work itself is added to the adapter under key 1 at once, and then two title requests
 * run one after the other. The first, by the work's company, fills key 2, and its callback starts
 * the second, by the work's comma-joined genre names, which fills key 4 and refreshes the adapter.
 * Tapping any listed work opens that work's home.
 */
package com.module.common.view.workhome;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResCode;
import com.module.common.http.resdata.ResWorkHome;
import com.module.common.http.resdata.ResWorkItem;
import com.module.common.http.resdata.ResWorksList;
import com.module.common.util.CommonUtil;
import com.toryworks.torycomics.R;

public class WorkInfoDetailActivity extends WorkHomeBaseActivity {

    TextView titleText;
    RecyclerView dataListView;
    WorkInfoDetailAdapter adapter;

    /**
     * Pull-to-refresh only stops the spinner and reloads no data.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_info_detail);
        // requestManager must be set before the adapter is built, since the adapter receives it.
        requestManager = Glide.with(this);

        titleText = findViewById(R.id.text_title);
        titleText.setSelected(true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar(); // 앱바 얻어옴
        actionBar.setHomeAsUpIndicator(R.drawable.title_back_ic);
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        if (intent != null) {
            // The FCM_WORK_NO_KEY extra goes into the inherited title field.
            title = intent.getStringExtra("FCM_WORK_NO_KEY");

            String workinfoData = intent.getStringExtra("WORK_INFO_DATA");
            // The WORK_INFO_DATA extra must hold ResWorkHome JSON, because the rest of onCreate
            // uses workHome with no null check.
            workHome = (new Gson()).fromJson(workinfoData, ResWorkHome.class);
        }

        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, android.R.color.holo_blue_bright),
                ContextCompat.getColor(this, android.R.color.holo_green_light),
                ContextCompat.getColor(this, android.R.color.holo_orange_light),
                ContextCompat.getColor(this, android.R.color.holo_red_light));

        // 리스트 뷰를 설정해 줍니다.
        dataListView = findViewById(R.id.data_list_view);
        dataListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new WorkInfoDetailAdapter(WorkInfoDetailActivity.this, requestManager);
        dataListView.setAdapter(adapter);

        // Key 1 holds the work itself, and keys 2 and 4 are added later by the two request
        // callbacks.
        adapter.addItem(1, workHome);

        // 타이틀 네임을 설정합니다.
        titleText.setText(workHome.getwInfo().getTitle());

        // The genre request is chained inside this callback, so it is sent only after the company
        // request replies, whatever its result code.
        ApiRequests.sendTitleRequest(WorkInfoDetailActivity.this, workHome.getwInfo().getCompany(), 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult httpResult) {
                if (httpResult.getResultCode() == 200) {

                    ResWorksList data = (new Gson()).fromJson(httpResult.getResponseBody(), ResWorksList.class);
                    // An empty company list adds no key 2 entry.
                    if (data.getnList().size() > 0) {
                        adapter.addItem(2, data.getnList());
                    }
                }

                // 작가님의 작품과 같은 장르의 작품을 요청합니다.
                String genres = "";
                // Joins the genre names with commas, so genres named A and B give "A,B", and a
                // work with no genres sends an empty string.
                for (int i=0; i<workHome.getwInfo().getGenre().size(); i++) {
                    ResCode item = workHome.getwInfo().getGenre().get(i);
                    if (i==0) {
                        genres = item.getName();
                    } else {
                        genres += "," + item.getName();
                    }
                }
                ApiRequests.sendTitleRequest(WorkInfoDetailActivity.this, genres, 0, true, new HttpCallback() {
                    @Override
                    public void onResponse(HttpResult httpResult) {
                        if (httpResult.getResultCode() == 200) {

                            ResWorksList data = (new Gson()).fromJson(httpResult.getResponseBody(), ResWorksList.class);
                            if (data.getnList().size() > 0) {
                                adapter.addItem(4, data.getnList());
                            }
                        }
                        // refreshItems is called on every reply to the genre request, after any
                        // key 4 entry, so a failed reply still refreshes what was added earlier.
                        adapter.refreshItems();
                    }
                });

            }

        });

        // 전체 리스트에 클릭이벤트를 연결합니다.
        adapter.setItemClickListener(new WorkHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ResWorkItem item) {
                // Opens the tapped work's home by its id and title.
                CommonUtil.openWorkHome(WorkInfoDetailActivity.this, item.getWid(), item.getTitle());
            }
        });

        analyticsScreen = "작품홈 상세";
        analyticsParam = WorkInfoDetailActivity.class.getSimpleName();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
