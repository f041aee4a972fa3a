/*
 * Shows the home screen from promotion data, taken either from a cached JSON string in
 * AppPreferences or from the server. Gson parses it into ResPromotionThemeData, which bindHomeData
 * turns into HomeAdapter rows: the banner first, then each theme that has items. An expired cache,
 * pull-to-refresh and a newer genre timestamp on resume each trigger a server request, and its
 * successful body replaces the cache. onCreateView must run first, because it creates the views
 * and adapter that loadContent and the request callback use. It also wires the clicks that open
 * works, event pages, deep links or the theme detail screen, plus a parallax effect on the banner
 * header.
 */
package com.module.common.view.main.fragment.home;

import android.app.Activity;
import android.content.Intent;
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
import com.module.common.ComicsApplication;
import com.module.common.cfg.AdConfig;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResPromotionThemeData;
import com.module.common.util.AnalyticsUtil;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.PopupMessages;
import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.main.event_popup.EventHome;
import com.module.common.view.main.fragment.home.data.HomeBanner;
import com.module.common.view.main.fragment.home.data.HomeBannerAdapter;
import com.module.common.view.main.fragment.home.data.HomeBannerItem;
import com.module.common.view.main.fragment.home.data.HomeData;
import com.module.common.view.main.fragment.home.data.HomeThema;
import com.module.common.view.main.fragment.home.data.HomeThemaAdapter;
import com.module.common.view.main.fragment.home.data.HomeThemaItem;
import com.module.common.view.user.preferredgenre.GenreStore;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Locale;

public class HomeFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";
    /**
     * Genre timestamp at the last reload. onCreateView resets it to 0, so the first onResume after
     * that reloads whenever the stored timestamp is positive.
     */
    private Long lastUpdateTime = 0L;
    /**
     * Last parsed response; bindHomeData and getThemaList read it, so they need a cached or server
     * load to have set it first.
     */
    ResPromotionThemeData promotionData;

    public SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    HomeAdapter adapter;

    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Reloads without the blocking progress, since the swipe indicator is already shown,
            // and also asks the activity to refresh the user state.
            refreshData();
            MainFrameActivity.getInstance().refreshUserState();
        }
    };

    @Override
    public void loadContent() {
        // An expired cache goes to the server with progress. Otherwise the cached JSON is parsed;
        // a null cache shows nothing, and any exception from parsing or binding is swallowed,
        // leaving the rows as far as they got.
        if (AppPreferences.isHomeThemaExpired(getContext())) {
            requestHomeData(true);
        } else {
            String jsonText = AppPreferences.getHomeThemaData(getContext());
            if (jsonText != null) {
                try {
                    Gson gson = new Gson();
                    promotionData = gson.fromJson(jsonText, ResPromotionThemeData.class);
                    bindHomeData();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call for EventHome in the banner
        // listener; a successful result carries an EVENT_URL that is routed as a deep link.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                String eventUrl = data.getStringExtra("EVENT_URL");
                MainFrameActivity.getInstance().handleDeepLink(eventUrl);
            }
        }
    }

    void bindHomeData() {
        // Removing the list from itself empties it in place, so the adapter keeps the same list
        // object.
        adapter.getHomeDataList().removeAll(adapter.getHomeDataList());

        // The banner row is added first so it sits at position 0, the child the scroll listener
        // inspects.
        if (promotionData.getpList() != null) {
            HomeData bannerData = new HomeData();
            bannerData.setHomeData(new HomeBanner(promotionData.getpList()));
            adapter.getHomeDataList().add(bannerData);
        }

        if (promotionData.gettInfo() != null) {
            for (int index = 0; index < promotionData.gettInfo().size(); index++) {
                HomeThema themaInfo = promotionData.gettInfo().get(index);
                // Themes with empty item lists are skipped, so there can be fewer theme rows than
                // tInfo entries.
                if (themaInfo.getnList().size() > 0) {
                    HomeData themaData = new HomeData();
                    themaData.setHomeData(themaInfo);
                    adapter.getHomeDataList().add(themaData);
                }
            }
        }

        // A full refresh; with more than two rows the adapter also adds the scroll-up footer.
        adapter.notifyDataSetChanged();
    }

    public ArrayList<HomeThema> getThemaList() {
        return promotionData.gettInfo();
    }

    public void openWorks(String worksId, String name) {
        CommonUtil.startWorksActivity(this, worksId, name);
    }

    void refreshData() {
        requestHomeData(false);
    }

    /**
     * enableProgress is passed on to sendAppStartInfo; pull-to-refresh passes false, while a cache
     * expiry and a genre change pass true.
     */
    void requestHomeData(boolean enableProgress) {
        ApiRequests.sendAppStartInfo(getContext(), 0, enableProgress, new HttpCallback() {
            @Override
            public void onResult(HttpResult httpResult) {
                // Stops the swipe spinner on both success and failure.
                swipeRefreshLayout.setRefreshing(false);
                if (httpResult.getResultCode() == 200) {
                    Gson gson = new Gson();
                    // The rows are bound first, and the raw body is then cached in the same format
                    // that loadContent later parses.
                    promotionData = gson.fromJson(httpResult.getResponseBody(), ResPromotionThemeData.class);
                    bindHomeData();
                    AppPreferences.setHomeThemaData(getContext(), httpResult.getResponseBody());
                    // After new data, the list returns to the banner at the top.
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    // On a non-200 result the existing rows stay and only the result message is
                    // shown.
                    PopupMessages.showToast(getContext(), httpResult.getResultMessage());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Forces onResume to reload if the genre store has any positive timestamp.
        lastUpdateTime = 0l;
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        glideManager = Glide.with(getActivity());

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), android.R.color.holo_blue_bright),
                ContextCompat.getColor(getContext(), android.R.color.holo_green_light),
                ContextCompat.getColor(getContext(), android.R.color.holo_orange_light),
                ContextCompat.getColor(getContext(), android.R.color.holo_red_light));

        recyclerView = rootView.findViewById(R.id.data_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter shares the fragment's Glide request manager for loading images in the nested
        // adapters.
        adapter = new HomeAdapter(getContext(), glideManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Parallax and fade for the banner header while scrolling
                View headerView = recyclerView.getLayoutManager().getChildAt(0);
                if (headerView == null) {
                    return;
                }
                View alphaView = headerView.findViewById(R.id.view_alpha);
                Object obj = headerView.getTag();
                if (obj != null) {
                    // Only views tagged 1 by HomeAdapter.onCreateViewHolder, meaning banner roots,
                    // get the effect.
                    int viewType = (int) headerView.getTag();
                    if (viewType == 1) {
                        // The header moves down by half the distance scrolled, so it appears to
                        // scroll at half speed. With top -301, the int division gives 150; for a
                        // 500 px header the alpha is 150 / 500 = 0.3.
                        float movedDegree = -headerView.getTop() / 2;
                        headerView.setTranslationY(movedDegree);
                        float alphaDegree = movedDegree / (float) headerView.getHeight();
                        alphaView.setAlpha(alphaDegree);

                        DebugLog.logDebugTagged("===", "=========================onScrolled.start==============================================");
                        DebugLog.logDebugTagged("===", "header.getTop() : " + headerView.getTop());
                        DebugLog.logDebugTagged("===", "alpha : " + alphaDegree);
                        DebugLog.logDebugTagged("===", "=========================onScrolled.end==============================================");

                    }
                }
            }
        });
        MainFrameActivity.getInstance().setPopupMenuState(false, 0, null);

        // Needs the adapter and recyclerView assigned above, because both the cached path and the
        // request callback use them.
        loadContent();

        adapter.setThemaItemClickListener(new HomeThemaAdapter.HomeThemaClickListener() {
            @Override
            public void onItemClick(HomeThemaItem viewItem, int index) {
                // The item title is logged only when the ad kill switch is off.
                if (!AdConfig.isKillSwitch()) {
                    DebugLog.logDebugTagged("===", "item.getWorks_title() : " + viewItem.getTitle());
                }
                openWorks(viewItem.getWid(), viewItem.getTitle());
                // The theme item index is logged as given, while banner clicks below log index +
                // 1.
                AnalyticsUtil.logThemaItemClick(ComicsApplication.getInstance(), facebookLogger, screenName, index, viewItem.getWid());
            }
        });

        adapter.setBannerClickListener(new HomeBannerAdapter.HomeBannerClickListener() {
            @Override

            public void onItemClick(HomeBannerItem viewItem, int index) {
                if (viewItem != null) {
                    // For EVENT, links containing "/eventApp/" open EventHome for result code 0
                    // with the current theme list as JSON, and any other link goes to the deep
                    // link handler; exceptions on this path are ignored. For WORKS, the link
                    // itself is used as the works id.
                    if (viewItem.getKind().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("EVENT")) {
                        try {
                            if (viewItem.getLink().contains("/eventApp/")) {
                                Intent intent = new Intent(getContext(), EventHome.class);
                                intent.putExtra("EVENT_HOME_URL_KEY", viewItem.getLink());
                                intent.putExtra("TITLE_KEY", viewItem.getContent());
                                intent.putExtra("HomeThema_data_key", new Gson().toJson(getThemaList()));
                                startActivityForResult(intent, 0);
                            } else {
                                MainFrameActivity.getInstance().handleDeepLink(viewItem.getLink());
                            }
                        } catch (Exception e) {
                        }
                    } else if (viewItem.getKind().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("WORKS")) {
                        openWorks(viewItem.getLink(), null);
                    }
                    // Logged for every non-null banner, whatever its kind, with a one-based index.
                    AnalyticsUtil.logBannerClick(ComicsApplication.getInstance(), facebookLogger, screenName, index + 1, viewItem.getLink());
                }
            }
        });

        adapter.setThemaClickListener(new HomeAdapter.ThemaClickListener() {
            @Override
            public void onThemaClick(HomeThema viewData) {
                // The whole theme is passed to the detail screen as JSON, under the same extra key
                // used for EventHome.
                String jsonText = new Gson().toJson(viewData);
                DebugLog.logDebugTagged("===", "jsonText;" + jsonText);

                Intent intent = new Intent(getContext(), HomeThemaMoreActivity.class);
                intent.putExtra("HomeThema_data_key", jsonText);
                startActivity(intent);
            }
        });

        adapter.setScrollUpClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls back to the banner at position 0.
                recyclerView.smoothScrollToPosition(0);
            }
        });

        // These values are read by the analytics calls in the listeners above at click time, so it
        // is enough that they are set before the view is returned.
        screenName = "홈화면";
        screenParam = HomeFragment.class.getSimpleName();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        DebugLog.logDebugTagged(TAG, "onResume: this.updateTendencyTime : " + lastUpdateTime);
        DebugLog.logDebugTagged(TAG, "onResume: TendencyServerDataInfo.INSTANCE.getUpdateTendencyTime() : " + GenreStore.INSTANCE.getTimestamp());
        // Reload when the preferred genres changed since the last load
        if (lastUpdateTime < GenreStore.INSTANCE.getTimestamp()) {
            requestHomeData(true);
            // The timestamp is recorded when the request starts, not when it succeeds, so a failed
            // reload is not retried until the genre timestamp changes again.
            lastUpdateTime = GenreStore.INSTANCE.getTimestamp();
        }

    }
}
