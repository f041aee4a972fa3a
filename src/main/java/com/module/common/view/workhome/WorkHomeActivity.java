/*
 * Loads one work and its episodes and routes every action on them. onCreate reads the work id,
 * title and episode settings, then loadWorkHome fetches the work. Only a successful fetch fills
 * the header through showWorkInfo and starts the episode list at page 1, which later pages extend
 * as the scroll view reaches its end. Opening an episode passes through openEpisodeDirect (adult
 * warning), then openEpisodeViewer (login and coin confirmation), then the viewer. The viewer's
 * return, a bundle buy or a login reloads the work. The loaded workHome, page, totalCount, loading
 * and episodeRequest are shared by these paths.
 */
package com.module.common.view.workhome;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.app.ActionBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.module.common.db.WorksDao;
import com.module.common.db.been.EpisodeReadBeen;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.common.ApiEndpoints;
import com.module.common.http.resdata.ResEpisodeItem;
import com.module.common.http.resdata.ResEpisodeList;
import com.module.common.http.resdata.ResSharechk;
import com.module.common.http.resdata.ResWorkHome;
import com.module.common.http.resdata.ResWorksHomeInfo;
import com.module.common.util.AnalyticsUtil;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.PopupMessages;
import com.module.common.view.user.LoginActivity;
import com.module.common.view.workhome.episode.comment.CommentActivity;
import com.module.common.view.workhome.episodeview.EpisodeViewActivity;
import com.module.common.view.workhome.episodeview.EpisodeViewKeys;
import com.module.common.view.workhome.episodeview.SubscriptionToggler;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Date;

import app.binding.WorkHomeBinding;
import app.binding.WorkHomeHeaderBinding;

/**
 * Series page of one work (extra FCM_WORK_NO_KEY, title in WORKS_TITLE_KEY): the work info and its
 * free offers, the episode list with read marks from the local DB, subscribe, share, bundle buy and
 * opening an episode in the viewer.
 */
public class WorkHomeActivity extends WorkHomeBaseActivity {

    /**
     * Any return from the viewer reloads the work, whatever its result code.
     */
    static final int REQUEST_EPISODE_VIEW = 100;
    /** Login, bundle buy: the work is loaded again when they come back. */
    static final int REQUEST_REFRESH = 4096;

    WorkHomeBinding binding;
    WorkHomeHeaderBinding header;
    WorkHomeEpisodeAdapter adapter;

    /**
     * Work id from the intent, used by every request and every local read-history lookup here.
     */
    String wid;
    /**
     * Episode language from the settings, sent with the work, episode and comment requests and
     * passed to the viewer.
     */
    String lang;
    /** The "show untranslated episodes" setting, sent as noTrans with every episode request. */
    boolean showTranslatedEp = false;
    /** Opened from a notification: back goes to the main screen. */
    boolean isBack = false;
    /** 0 newest first, 1 first episode first, as in the settings. */
    int sort;
    /**
     * Last page added to the list; it changes only when a page arrives.
     */
    int page = 1;
    /**
     * Total from the last episode reply; paging stops once the list holds this many.
     */
    int totalCount = 0;
    /**
     * True while an episode request is out, so scrolling doesn't send another.
     */
    boolean loading = false;
    /** Counts episode requests; only the reply to the latest one is shown. */
    int episodeRequest = 0;

    EpisodeAdapter.EpisodeClickListener episodeClickListener = new EpisodeAdapter.EpisodeClickListener() {
        @Override
        public void onEpisodeClick(ResEpisodeItem episodeItem, int index) {
            // List taps go through the adult check and the coin confirmation and are never forced.
            openEpisodeDirect(episodeItem, index, AnalyticsUtil.ListItemType.EP_LIST_ITEM, false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WorkHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        header = binding.worksHeader;
        // Set before loadWorkHome, because the header image and the episode adapter use it.
        requestManager = Glide.with(this);

        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.title_back_ic);
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        wid = intent.getStringExtra(KEY_WORK_NO);
        // Shown until showWorkInfo replaces it with the server's title.
        title = intent.getStringExtra(KEY_WORKS_TITLE);
        isBack = intent.getBooleanExtra(IS_BACK_KEY, false);
        binding.textTitle.setText(title);
        header.textWorksTitleName.setText(title);

        // Settings are read once here; the sort menu changes sort only for this screen and doesn't
        // store it.
        showTranslatedEp = AppPreferences.isShowTrEp(this);
        sort = AppPreferences.getSettingEpSort(this);
        lang = AppPreferences.getEpisodeViewLanguage(this);
        binding.textBtnEpFilter.setText(getString(sort == 1 ? R.string.ids_ep_menu_first : R.string.ids_ep_menu_new));

        binding.dataListView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the outer NestedScrollView does the scrolling instead of the
        // list.
        binding.dataListView.setNestedScrollingEnabled(false);
        // The list sits in the scroll view, so the next page is asked for when it is scrolled to the end.
        binding.nsvActivityMaterialDetail.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            // Example: content 5000 px tall in an 1800 px view reaches the end at y 3200, so page
            // + 1 is requested there while fewer than totalCount episodes are loaded. adapter
            // stays null until page 1 arrives.
            if (!loading && adapter != null && adapter.getEpisodeCount() < totalCount
                    && y >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                loadEpisodes(page + 1);
            }
        });

        binding.btnEpFilter.setOnClickListener(this::showSortMenu);
        binding.btnFaShere.setOnClickListener(v -> shareWork());
        header.btnSubscription.setOnClickListener(v -> toggleSubscription());
        header.btnFollowUp.setOnClickListener(v -> followUp());
        header.btnMore.setOnClickListener(v -> openWorkInfoDetail());
        header.worksOtherGenre.getRoot().setVisibility(View.GONE);

        analyticsScreen = "작품홈";
        analyticsParam = WorkHomeActivity.class.getSimpleName();

        loadWorkHome();
    }

    void loadWorkHome() {
        ApiRequests.sendWorkLanguage(this, wid, lang, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                // Episodes load only after the work, because the episode adapter and the
                // free-to-open check need workHome; each reload starts again at page 1.
                if (result.getResultCode() == 200) {
                    workHome = new Gson().fromJson(result.getResponseBody(), ResWorkHome.class);
                    showWorkInfo();
                    loadEpisodes(1);
                } else {
                    PopupMessages.showToast(WorkHomeActivity.this, result.getResultMessage());
                }
            }
        });
    }

    void showWorkInfo() {
        final ResWorksHomeInfo info = workHome.getwInfo();
        title = info.getTitle();
        binding.textTitle.setText(title);
        header.textWorksTitleName.setText(title);
        requestManager.load(CommonUtil.getImageUrl(this, info.getNewThumbnail())).into(binding.imageWorksExtend);

        double grade = 0;
        try {
            // A missing or unreadable grade stays 0, and anything above 5 counts as 5.
            grade = Math.min(5, Double.parseDouble(info.getGrade()));
        } catch (Exception e) {
        }
        ImageView[] stars = {header.imageGrade1, header.imageGrade2, header.imageGrade3, header.imageGrade4, header.imageGrade5};
        for (int i = 0; i < stars.length; i++) {
            // Example, grade 3.7: stars 0 to 2 are full, star 3 is half because 3.7 has a fraction
            // above 3, and star 4 is empty.
            stars[i].setImageResource(i < (int) grade ? R.drawable.story_star
                    : (i == (int) grade && grade > (int) grade) ? R.drawable.story_star_harf : R.drawable.story_star_b);
        }
        // Floors to one decimal, so 3.76 shows 3.7 rather than rounding to 3.8.
        header.textGrade.setText(String.format("%.1f", Math.floor(grade * 10) / 10));
        showSubscription();

        // The follow-up text names the last episode read locally, or offers the first episode when
        // there is none.
        EpisodeReadBeen bookmark = WorksDao.getInstance(this).getWorkReadBookmark(wid);
        header.textFollowUp.setText(bookmark != null ? String.format(getString(R.string.ids_follow_up_form), bookmark.getTitle())
                : getString(R.string.ids_follow_up_first));

        header.worksEtcInfo.textWriter.setText(info.getUsername());
        header.worksEtcInfo.textCategory.setText(info.getGenre_label());
        header.worksEtcInfo.textDesc.setText(info.getDescription());
        header.worksEtcInfo.textUserAge.setText(info.getUserAge_label());
        header.worksEtcInfo.textWriterOrgnm.setText(info.getCompany());

        // The free offers of the work, each shown only when the work has it.
        new SectionHeader(this, header.freeInfoView.getRoot(), getString(R.string.ids_all_free),
                period(info.getFfFromdate(), info.getFfFodate()), R.drawable.ic_free)
                .setVisibility(CommonUtil.isYes(info.getFreechargeFullYn()) ? View.VISIBLE : View.GONE);
        new SectionHeader(this, header.freeLimitInfoView.getRoot(), getString(R.string.ids_limited_free),
                period(info.getFiplExpirationFromdate(), info.getFiplExpirationTodate()), R.drawable.ic_time_free)
                .setVisibility(CommonUtil.isYes(info.getFreechargeIfPeriodLimitedYn()) ? View.VISIBLE : View.GONE);
        new SectionHeader(this, header.freeCouponInfoView.getRoot(), String.format(getString(R.string.ids_works_freeticket_from), title),
                String.valueOf(info.getFreeticketCount()))
                .setVisibility(info.getFreeticketCount() > 0 ? View.VISIBLE : View.GONE);

        // Formatted once and shared by the waiting line and its dialog.
        final String nextIssue = CommonUtil.formatDate(info.getFiwNextIssueDate());
        // With waiting tickets left, the line offers free access; otherwise it shows the next
        // issue date.
        SectionHeader waiting = new SectionHeader(this, header.workFreeChargeIfWaitingInfoView.getRoot(), getString(R.string.ids_freecharge_waiting),
                info.getFiwFreeticketCount() > 0 ? getString(R.string.ids_free_access) : nextIssue);
        waiting.setTypeImage(R.drawable.ic_wait_free);
        waiting.setVisibility(CommonUtil.isYes(info.getFreechargeIfWaitingYn()) ? View.VISIBLE : View.GONE);
        // A tap shows the waiting dialog with the work and the next issue date.
        waiting.getView().setOnClickListener(v -> new FreeChargeWaitingDialog(this, workHome, nextIssue).show());

        SectionHeader advertise = new SectionHeader(this, header.workFreeChargeIfAdvertiseSeeInfoView.getRoot(), getString(R.string.ids_freechargeIfAdvertiseSee),
                String.format(getString(R.string.ids_freechargeIfAdvertiseSee_popup_line_2), info.getFiaEpisodesIndex()));
        advertise.setTypeImage(R.drawable.ic_ad_free);
        advertise.setVisibility(CommonUtil.isYes(info.getFreechargeIfAdvertiseSeeYn()) ? View.VISIBLE : View.GONE);
        advertise.getView().setOnClickListener(v -> new FreeChargeWaitingDialog(this, workHome, true).show());

        header.workFreeChargeIfPublishPreviewInfoView.textTitle.setText(getString(R.string.ids_preview));
        header.workFreeChargeIfPublishPreviewInfoView.getRoot().setVisibility(CommonUtil.isYes(info.getFreechargeIfPublishPreviewYn()) ? View.VISIBLE : View.GONE);
        header.workFreeChargeIfPublishPreviewInfoView.getRoot().setOnClickListener(v -> new FreeChargePreviewDialog(this, workHome).show());

        // Shown only for works sold as a bundle.
        new SectionHeader(this, header.workBuyInfoView.getRoot(), String.format(getString(R.string.ids_works_total_buy_title_form), title), "")
                .setVisibility(CommonUtil.isYes(info.getBundleYn()) ? View.VISIBLE : View.GONE);
        // The click is set even when the row is hidden, but a hidden row can't be tapped.
        header.workBuyInfoView.getRoot().setOnClickListener(v -> openTotalBuy());

        // Shown only when there is event text; a tap does nothing when there is no link.
        boolean hasEvent = info.getEventContent() != null && !info.getEventContent().isEmpty();
        new SectionHeader(this, header.notiInfoView.getRoot(), info.getEventContent(), "").setVisibility(hasEvent ? View.VISIBLE : View.GONE);
        header.notiInfoView.getRoot().setOnClickListener(v -> {
            if (info.getEventLink() != null && !info.getEventLink().isEmpty()) {
                handleDeepLink(info.getEventLink(), title);
            }
        });

        // Always shown; a tap opens the work's comment screen.
        new SectionHeader(this, header.replyInfoView.getRoot(), getString(R.string.ids_reply), info.getCommentCount());
        header.replyInfoView.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(this, CommentActivity.class);
            // The comment screen gets the all-comments flag, the work id and the viewer language.
            intent.putExtra(CommentActivity.EXTRA_REPLAY_ALL, true);
            intent.putExtra(CommentActivity.EXTRA_WORK_NO, wid);
            intent.putExtra(CommentActivity.EXTRA_PRFER_LANG_CODE, lang);
            startActivity(intent);
        });

        new SectionHeader(this, header.shereInfoView.getRoot(), getString(R.string.ids_shere_free),
                String.format(getString(R.string.ids_shere_free_line_4), info.getFisLimitedDays()), R.drawable.ic_free_share)
                .setVisibility(CommonUtil.isYes(info.getFreechargeIfShareYn()) ? View.VISIBLE : View.GONE);
        header.shereInfoView.getRoot().setOnClickListener(v -> checkShare());
    }

    String period(String from, String to) {
        String start = CommonUtil.formatDate(from), end = CommonUtil.formatDate(to);
        // A work without a period shows none; a missing date leaves its side of the "~" empty.
        if (start == null && end == null)
            return "";
        // Example with only a start date: the start date followed by " ~ " and nothing after it.
        return (start != null ? start : "") + " ~ " + (end != null ? end : "");
    }

    void showSubscription() {
        // Filled heart when subscriptionYn is yes, outline otherwise.
        header.imageSubscription.setImageResource(CommonUtil.isYes(workHome.getwInfo().getSubscriptionYn()) ? R.drawable.like_ic : R.drawable.like_ic_off);
    }

    /**
     * Page 1 starts a new list; later pages are appended. Read and bookmark marks come from the
     * local read history, and a free ticket's expiry becomes the row's readable-until text.
     */
    void loadEpisodes(final int nextPage) {
        // Set before sending, so the scroll listener can't start a second request for the same
        // page.
        loading = true;
        // Each call takes a new number, and any reply whose number isn't the latest is dropped.
        // Changing the sort while page 2 loads therefore discards page 2 and shows only the new
        // page 1.
        final int request = ++episodeRequest;
        ApiRequests.sendWorkCommentList(this, wid, nextPage, totalCount, sort, lang, showTranslatedEp, 0, nextPage == 1, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (request != episodeRequest) {
                    return;
                }
                loading = false;
                if (result.getResultCode() == 200) {
                    ResEpisodeList data = new Gson().fromJson(result.getResponseBody(), ResEpisodeList.class);
                    // page and totalCount move only on success, so a failed page is requested
                    // again with the same number on the next scroll.
                    page = nextPage;
                    totalCount = data.getTotalCount();
                    if (page == 1) {
                        // Page 1 swaps in a fresh adapter, which drops the rows of the previous
                        // sort or load.
                        adapter = new WorkHomeEpisodeAdapter(WorkHomeActivity.this, workHome, requestManager, episodeClickListener);
                        binding.dataListView.setAdapter(adapter);
                    }
                    WorksDao dao = WorksDao.getInstance(WorkHomeActivity.this);
                    EpisodeReadBeen bookmark = dao.getWorkReadBookmark(wid);
                    ArrayList<ResEpisodeItem> items = data.getnList() != null ? data.getnList() : new ArrayList<>();
                    for (ResEpisodeItem item : items) {
                        item.setRead(dao.isEpisodeRead(wid, item.getEid(), item.getEpisodesUnino(), lang));
                        // Only the episode whose unique number equals the local bookmark's is
                        // marked.
                        item.setBookMark(bookmark != null && item.getEpisodesUnino().equals(bookmark.getEpisodesUnino()));
                        if (item.getFreeticketExpirationDate() != null && !item.getFreeticketExpirationDate().isEmpty()) {
                            // Null once the ticket has run out, so isFreeToOpen stops counting it.
                            item.setReadableFreeDate(readableUntil(item.getFreeticketExpirationDate()));
                        }
                    }
                    // Rows are appended to the adapter's own list, and the whole list is redrawn.
                    adapter.getEpisodes().addAll(items);
                    adapter.notifyDataSetChanged();
                    // Shows the server's total, not the number loaded so far.
                    binding.textEpCount.setText(String.format("%s %d", getString(R.string.ids_total), totalCount));
                } else {
                    PopupMessages.showToast(WorkHomeActivity.this, result.getResultMessage());
                }
            }
        });
    }

    /**
     * Remaining time of a free ticket, or null once it has run out.
     */
    String readableUntil(String expiration) {
        Date date = CommonUtil.parseDate(expiration);
        // An unreadable date counts as expired.
        long diff = date == null ? 0 : date.getTime() - new Date().getTime();
        if (diff <= 0) {
            return null;
        }
        // Example: 1 day 3 h 20 min left gives form 4 with 1 and 3. 2 h 0 min 30 s gives form 5
        // with 2 and 1, since minutes are floored but kept at least 1. 30 s gives form 6 with 1.
        long day = diff / (1000 * 60 * 60 * 24);
        long hour = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long min = Math.max(1, (diff % (1000 * 60 * 60)) / (1000 * 60));
        if (day > 0) {
            return String.format(getString(R.string.ids_readable_free_date_form_4), day, hour);
        }
        if (hour > 0) {
            return String.format(getString(R.string.ids_readable_free_date_form_5), hour, min);
        }
        return String.format(getString(R.string.ids_readable_free_date_form_6), min);
    }

    void showSortMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.menu_setting_sort, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            // Any item other than first-episode-first means newest first; the list reloads from
            // page 1.
            sort = item.getItemId() == R.id.menu_ep_first ? 1 : 0;
            binding.textBtnEpFilter.setText(item.getTitle());
            loadEpisodes(1);
            return true;
        });
        popupMenu.show();
    }

    boolean needLogin() {
        if (AppPreferences.loadLoginAccount(this) == null) {
            // The action is dropped; a RESULT_OK from login reloads the work through
            // onActivityResult.
            startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_REFRESH);
            return true;
        }
        return false;
    }

    /**
     * subscribe.json or unsubscribe.json by the current state; the state flips when the server
     * accepted it.
     */
    void toggleSubscription() {
        // Nothing to toggle before the work is loaded, and a logged-out user is sent to login.
        if (workHome == null || needLogin()) {
            return;
        }
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() == 200) {
                    new SubscriptionToggler(workHome.getwInfo()).toggleSubscription(result.getResultCode());
                    showSubscription();
                } else {
                    PopupMessages.showToast(WorkHomeActivity.this, result.getResultMessage());
                }
            }
        };
        // The current state picks the request: subscribed uses sendWorkCheck, otherwise
        // sendWorkCidRequest.
        if (CommonUtil.isYes(workHome.getwInfo().getSubscriptionYn())) {
            ApiRequests.sendWorkCheck(this, wid, 0, true, callback);
        } else {
            ApiRequests.sendWorkCidRequest(this, wid, 0, true, callback);
        }
    }

    void shareWork() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the title, a newline, then the work's deep link for the current
        // country id.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + ApiEndpoints.getDeepLinkUrl(wid, AppPreferences.getCurrentCtrId(this)));
        startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Share-for-free: the dialog shows whether the work can still be shared; a share then asks the
     * server for the free tickets and the work is loaded again.
     */
    void checkShare() {
        if (needLogin()) {
            return;
        }
        // The check reply is handed to ShareDialog together with the work.
        ApiRequests.sendWorkRequest(this, wid, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() != 200) {
                    PopupMessages.showToast(WorkHomeActivity.this, result.getResultMessage());
                    return;
                }
                ShareDialog dialog = new ShareDialog(WorkHomeActivity.this, workHome, new Gson().fromJson(result.getResponseBody(), ResSharechk.class));
                dialog.setShareListener(() -> {
                    // The chooser opens and the free-ticket request is sent at the same time,
                    // without waiting for the user to finish sharing; success reloads the work so
                    // the new tickets show.
                    shareWork();
                    ApiRequests.sendWorkIdRequest(WorkHomeActivity.this, wid, null, 0, true, new HttpCallback() {
                        @Override
                        public void onResponse(HttpResult result) {
                            if (result.getResultCode() == 200) {
                                loadWorkHome();
                            } else {
                                PopupMessages.showToast(WorkHomeActivity.this, result.getResultMessage());
                            }
                        }
                    });
                });
                dialog.show();
            }
        });
    }

    /**
     * With a read history, asks to go on with the episode after the last one read; without one
     * the first episode opens.
     */
    void followUp() {
        if (workHome == null) {
            return;
        }
        EpisodeReadBeen bookmark = WorksDao.getInstance(this).getWorkReadBookmark(wid);
        if (bookmark != null) {
            // Built from the bookmark so the confirm dialog can open that episode; choosing No
            // does nothing.
            ResEpisodeItem item = new ResEpisodeItem(wid, bookmark.getEid(), bookmark.getEpisodesUnino(), bookmark.getTitle(), lang);
            PopupMessages.showDialogWithTwoButtons(this, String.format(getString(R.string.ids_follow_up_form), bookmark.getTitle()),
                    getString(R.string.ids_yes), new EpisodeClickListener(this, item, lang), getString(R.string.ids_no), null);
            return;
        }
        ApiRequests.sendTranslationRequest(this, wid, showTranslatedEp, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                // A failed request is treated like an empty list and ends in the not-found toast.
                ResEpisodeList data = result.getResultCode() == 200 ? new Gson().fromJson(result.getResponseBody(), ResEpisodeList.class) : null;
                if (data != null && data.getnList() != null && !data.getnList().isEmpty()) {
                    // Opens the first item of the reply as index 0, through the adult check.
                    openEpisodeDirect(data.getnList().get(0), 0, AnalyticsUtil.ListItemType.EP_LIST_ITEM, false);
                } else {
                    PopupMessages.showToast(WorkHomeActivity.this, getString(R.string.ids_episode_not_found_msg));
                }
            }
        });
    }

    void openWorkInfoDetail() {
        if (workHome == null) {
            return;
        }
        Intent intent = new Intent(this, WorkInfoDetailActivity.class);
        // The whole loaded work is passed as JSON.
        intent.putExtra(KEY_WORK_INFO, new Gson().toJson(workHome));
        // WorkInfoDetailActivity reads its title from this key.
        intent.putExtra(KEY_WORK_NO, title);
        startActivity(intent);
    }

    void openTotalBuy() {
        if (needLogin()) {
            return;
        }
        // The bundle data is fetched first and handed on as the raw reply body; returning with
        // RESULT_OK reloads the work.
        ApiRequests.sendWorkListRequest(this, wid, lang, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() == 200) {
                    Intent intent = new Intent(WorkHomeActivity.this, WorksTotalBuyActivity.class);
                    intent.putExtra(WorksTotalBuyActivity.EXTRA_WORK_DATA, new Gson().toJson(workHome));
                    intent.putExtra(WorksTotalBuyActivity.EXTRA_WORKS_BUY_DATA, result.getResponseBody());
                    startActivityForResult(intent, REQUEST_REFRESH);
                } else {
                    PopupMessages.showToast(WorkHomeActivity.this, result.getResultMessage());
                }
            }
        });
    }

    boolean isAdultWork() {
        try {
            // User age 19 and up is adult; any exception here, such as no work loaded yet, counts
            // as not adult.
            return workHome.getwInfo().getUserAge_value() >= 19;
        } catch (Exception e) {
            // Age codes that are not numbers ("ALL") are not adult.
            return false;
        }
    }

    /**
     * An adult work asks first, unless the user chose not to be asked again for it.
     */
    public void openEpisodeDirect(ResEpisodeItem item, int index, AnalyticsUtil.ListItemType listType, boolean forceOpen) {
        if (isAdultWork() && !WorksDao.getInstance(this).isAdultPopupDismissed(wid)) {
            // The warning carries the open request on, with sub-index 0 and the given forceOpen.
            new AdultWarningDialog(this, new BuyConfirmListener(this, item, index, 0, listType, forceOpen)).show();
        } else {
            openEpisodeViewer(item, index, 0, listType, forceOpen);
        }
    }

    /**
     * True when opening costs no coins: owned, free by one of the work's offers, a valid free
     * ticket, or a free ticket of the work left (the server spends tickets before coins).
     */
    boolean isFreeToOpen(ResEpisodeItem item) {
        // Preview-free counts only once no remaining days are left, and period-limited free only
        // for matching episodes; a missing coin count counts as free. Needs workHome to be loaded.
        return CommonUtil.isYes(item.getOwnYn()) || CommonUtil.isYes(item.getFreechargeYn()) || CommonUtil.isYes(item.getFreechargeFullYn())
                || (CommonUtil.isYes(item.getFreechargeIfPublishPreviewYn()) && item.getFippRemainDays() <= 0)
                || (CommonUtil.isYes(item.getFreechargeIfPeriodLimitedYn()) && CommonUtil.isYes(item.getFiplEpisodesMatchYn()))
                || item.getReadableFreeDate() != null || workHome.getwInfo().getFreeticketCount() > 0
                || item.getCoinCount() == null || "0".equals(item.getCoinCount());
    }

    /**
     * The viewer asks the server for the episode, and the server spends the coins; a paid episode
     * is confirmed here first unless forceOpen. Reading needs an account.
     */
    public void openEpisodeViewer(ResEpisodeItem item, int index, int subIndex, AnalyticsUtil.ListItemType listType, boolean forceOpen) {
        if (needLogin()) {
            return;
        }
        if (!forceOpen && !isFreeToOpen(item)) {
            // Yes calls this method again with forceOpen set, so the check isn't repeated; No does
            // nothing.
            PopupMessages.showDialogWithTwoButtons(this, String.format(getString(R.string.ids_coin_form), item.getCoinCount()), getString(R.string.ids_yes),
                    (dialog, which) -> openEpisodeViewer(item, index, subIndex, listType, true), getString(R.string.ids_no), null);
            return;
        }
        // Logs the position as index/subIndex, for example "3/0" for the fourth list row.
        AnalyticsUtil.logClick(this, appEventsLogger, analyticsScreen, listType.name(), index + "/" + subIndex);
        Intent intent = new Intent(this, EpisodeViewActivity.class);
        intent.putExtra(EpisodeViewKeys.WORK_DATA, new Gson().toJson(workHome));
        intent.putExtra(EpisodeViewKeys.PREFER_LANG_CODE, lang);
        intent.putExtra(EpisodeViewKeys.IS_SHOW_TR_EP, showTranslatedEp);
        // The viewer gets the unique episode number as EP_ID and the eid as EP_NO.
        intent.putExtra(EpisodeViewKeys.EP_ID, item.getEpisodesUnino());
        intent.putExtra(EpisodeViewKeys.EP_NO, item.getEid());
        startActivityForResult(intent, REQUEST_EPISODE_VIEW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coins, tickets and read marks may have changed.
        if (requestCode == REQUEST_EPISODE_VIEW || resultCode == RESULT_OK) {
            loadWorkHome();
        }
    }

    void close() {
        if (isBack) {
            goMainFrame();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through close, just as the up button does.
        close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            close();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
