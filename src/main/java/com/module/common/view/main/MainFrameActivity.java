/*
 * Runs the app's main screen: a toolbar with action buttons, a left drawer, five bottom tabs that
 * swap fragments into one content frame, and a floating sort popup. onCreate wires every view and
 * selects the home tab. It then shows a consent dialog or queues the event popup, and after 500 ms
 * fetches notices and follows any FCM link. Login state is read from AppPreferences whenever it
 * matters. Server replies from ApiRequests update the stored account, after which refreshProfile
 * and the visibility updaters redraw the drawer and buttons. Deep links from intents, popups and
 * activity results all pass through handleDeepLink, and rewarded ads are loaded on demand under
 * the rewardLoading guard.
 */
package com.module.common.view.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.module.common.BaseFragment;
import com.module.common.ComicsApplication;
import com.module.common.MainHomeActivity;
import com.module.common.cfg.AdConfig;
import com.module.common.cfg.DefaultViewFilter;
import com.module.common.db.WorksDao;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.ImageDownloadTask;
import com.module.common.http.common.DeviceInfo;
import com.module.common.http.resdata.ResEventPopUpItem;
import com.module.common.http.resdata.ResEventPopUpList;
import com.module.common.http.resdata.ResScratchEventInfo;
import com.module.common.http.resdata.ResTransLangItem;
import com.module.common.http.resdata.ResTransLangList;
import com.module.common.http.resdata.ResWorksList;
import com.module.common.util.AnalyticsUtil;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.ConsentDialog;
import com.module.common.util.DebugLog;
import com.module.common.util.FileStorage;
import com.module.common.util.IntCallback;
import com.module.common.util.PopupMessages;
import com.module.common.view.main.alert.AlertActivity;
import com.module.common.view.main.customer.CustomerCenterActivity;
import com.module.common.view.main.event_popup.EventHome;
import com.module.common.view.main.event_popup.EventPopupDialog;
import com.module.common.view.main.event_popup.PopupManager;
import com.module.common.view.main.event_popup.rewards_event.ScratchActivity;
import com.module.common.view.main.fragment.Best.BestFragment;
import com.module.common.view.main.fragment.Serial.SerialFragment;
import com.module.common.view.main.fragment.comixclose.ComixCloseFragment;
import com.module.common.view.main.fragment.genre.GenrePagerFragment;
import com.module.common.view.main.fragment.home.HomeFragment;
import com.module.common.view.main.fragment.home.HomeThemaMoreActivity;
import com.module.common.view.main.fragment.home.data.HomeThema;
import com.module.common.view.main.mylibrary.MyLibraryActivity;
import com.module.common.view.main.mypage.MyPageActivity;
import com.module.common.view.main.mypage.coin.CoinManagerActivity;
import com.module.common.view.main.mypage.freeticket.FreeTicketManagerActivity;
import com.module.common.view.main.setting.SettingActivity;
import com.module.common.view.search.SearchActivity;
import com.module.common.view.translate.TranslateWorksManagerActivity;
import com.module.common.view.user.LoginActivity;
import com.module.common.view.user.SignUpMainActivity;
import com.module.di.TestData;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;
import com.unity3d.ads.metadata.MetaData;

import dagger.hilt.android.AndroidEntryPoint;

import java.net.URLDecoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>MainFrameActivity</h1>
 * <p>
 * The main of frame activity.
 */
@AndroidEntryPoint
public class MainFrameActivity extends MainFrameBaseActivity {

    /**
     * Returned by getInstance. Callers must check for null, and the static reference keeps this
     * activity reachable until onDestroy clears it.
     */
    private static MainFrameActivity instance;

    /**
     * Used by openAppSettings for both settings intents. onActivityResult answers this code by
     * calling requestPhonePermission again.
     */
    public static final int requestAppSettings = 20;
    /**
     * Holds the single permission READ_PHONE_STATE.
     */
    private static String[] requiredPermissions = {Manifest.permission.READ_PHONE_STATE};

    /**
     * Menu ids stored in MenuItem2 and switched on in menuItemListener. The contact and logout
     * entries use the literal ids 6 and 7 rather than constants.
     */
    private static final int menuIdLibrary = 1;
    private static final int menuIdAlert = 2;
    private static final int menuIdMyPage = 3;
    private static final int menuIdSetting = 4;
    private static final int menuIdNotice = 5;

    /**
     * Injected by Hilt during super.onCreate, so it is usable from the line after that call in
     * onCreate.
     */
    @Inject
    public TestData testModule;

    private DrawerLayout drawerLayout;

    /**
     * The Navigation view for left side menu.
     */
    NavigationView navigationView;
    /**
     * Lives inside the navigation header. It lists MenuItem2 rows that buildDrawerMenu rebuilds on
     * each login state change.
     */
    RecyclerView menuRecycler;
    MenuAdapter menuAdapter;

    /**
     * The Logout status view.
     */
    View logoutStatusView;
    /**
     * The Login status view.
     */
    View loginStatusView;
    /**
     * Visible only in the logged-in drawer. It closes the drawer and opens the top-up screen.
     */
    Button topUpButton;
    /**
     * View id of the selected bottom tab, or -1 before the first selectTab. selectTab ignores a
     * request for the tab already shown.
     */
    int currentTabId;
    /**
     * Fragment last placed into the content frame by selectTab or refreshLoginState.
     */
    BaseFragment currentFragment;

    /**
     * The Noti badge view for notification ui.
     */
    ImageView notiBadgeView;
    /**
     * Shows the free ticket count capped at 99.
     */
    TextView freeTicketCountView;
    /**
     * Full-screen overlay behind the sort popup. While the popup is open it is dimmed, clickable
     * and closes the popup on tap.
     */
    RelativeLayout popupMainLayout;
    /**
     * Sort popup panel. Its visibility decides whether back and the floating button close or open
     * the popup.
     */
    View popupLayout;
    /**
     * The four sort entries are cast to TextView wherever their color is changed, so the layout
     * must declare them as TextViews.
     */
    View popularityMenuView;
    View updateMenuView;
    View newMenuView;
    View nameMenuView;
    /**
     * Toggles the sort popup. floatingMenuIcon swaps between the default icon and a close icon to
     * match.
     */
    View floatingMenuButton;
    ImageView floatingMenuIcon;
    /**
     * Set by setPopupMenuState and receives the view id of the chosen sort entry. While it is
     * null, sort clicks only close the popup.
     */
    IntCallback tabSelectListener;

    /**
     * Last HomeFragment created by selectTab or refreshLoginState. It stays set after switching
     * tabs, because openThemaByTitle and handleEventPopupItem read its theme list.
     */
    private HomeFragment homeFragment;

    private View bonusButtonView;
    private View adsButtonView;
    private View freeChargeButtonView;
    private View libraryButtonView;
    private View searchButtonView;
    private View freeTicketButtonView;
    /**
     * The ready ad, or null when none is loaded. loadRewardedAd clears it before each load,
     * onAdLoaded sets it, and dismissal clears it again.
     */
    private RewardedAd rewardedAd;
    /**
     * The Tab code 1.
     */
    private final int tabCode1 = 1;
    /**
     * The Tab code 2.
     */
    private final int tabCode2 = 2;
    /**
     * The Tab code 3.
     */
    private final int tabCode3 = 1;
    /**
     * The Tab code 4.
     */
    private final int tabCode4 = 2;
    /**
     * The Tab code 5.
     */
    private final int tabCode5 = 3;
    /**
     * The Tab code 6.
     */
    private final int tabCode6 = 4;
    /**
     * The Tab code 7.
     */
    private final int tabCode7 = 5;
    /**
     * The Tab code 8.
     */
    private final int tabCode8 = 6;
    /**
     * The Tab code 9.
     */
    private final int tabCode9 = 7;

    /**
     * The Log tag.
     */
    private final String logTag = "MainFrameActivity";

    /**
     * Returns null when no MainFrameActivity is alive.
     */
    public static MainFrameActivity getInstance() {
        return instance;
    }

    /**
     * Binds the six toolbar action buttons to actionButtonListener, then derives their visibility
     * from the stored account. The DefaultViewFilter call runs last so that filtered ids stay
     * hidden even if the updaters just made them visible.
     */
    private void initActionButtons() {
        bonusButtonView = findViewById(R.id.action_bonus);
        bonusButtonView.setOnClickListener(actionButtonListener);
        adsButtonView = findViewById(R.id.action_ads);
        adsButtonView.setOnClickListener(actionButtonListener);
        freeChargeButtonView = findViewById(R.id.action_free_charge_station);
        freeChargeButtonView.setOnClickListener(actionButtonListener);
        libraryButtonView = findViewById(R.id.action_library);
        libraryButtonView.setOnClickListener(actionButtonListener);
        searchButtonView = findViewById(R.id.action_search);
        searchButtonView.setOnClickListener(actionButtonListener);
        freeTicketButtonView = findViewById(R.id.action_freeticket);
        freeTicketButtonView.setOnClickListener(actionButtonListener);
        // Both updaters dereference the button fields and freeTicketCountView, so every
        // findViewById above, and the lookup in onCreate, must come first.
        updateActionButtonVisibility();
        updateFreeTicketViews();
        DefaultViewFilter.getInstance().hideViews(this, new int[]{
                R.id.action_ads,
                R.id.action_bonus,
                R.id.action_library,
                R.id.action_freeticket});
    }

    /**
     * Dispatches on the request codes this activity starts with: 4096 for login and sign-up,
     * requestAppSettings, 0 for EventHome opened from an event popup, and 1000 for the scratch
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful login or sign-up, device point info is sent again. A 200 reply stores
        // the body as my-page info and refreshes the drawer, the action buttons and the notice
        // check. Any other code only rebuilds the login state.
        if (requestCode == 4096) {
            if (resultCode == Activity.RESULT_OK) {
                ApiRequests.sendDevicePoint(MainFrameActivity.this, 0, true, new HttpCallback() {
                    @Override
                    public void onResponse(HttpResult result) {
                        if (result.getResultCode() == 200) {
                            AppPreferences.setMyPageInfo(MainFrameActivity.this, result.getResponseBody());
                            // refreshLoginState also reloads the home tab, so the content reflects
                            // the new account.
                            refreshLoginState();
                            updateActionButtonVisibility();
                            checkNewNotice();

                        } else {
                            refreshLoginState();
                        }
                    }
                });
            }
        } else if (requestCode == requestAppSettings) {
            requestPhonePermission();
        } else if (requestCode == 0) {
            // Code 0 comes from EventHome. RESULT_OK carries an EVENT_URL extra to follow as a
            // deep link, and result code 1 sends the user to login under request code 4096.
            if (resultCode == Activity.RESULT_OK) {
                // data is read without a null check, so EventHome must return an Intent whenever
                // it reports RESULT_OK.
                String eventUrl = data.getStringExtra("EVENT_URL");
                handleDeepLink(eventUrl);
            } else if (resultCode == 1) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, 4096);
            }
        } else if (requestCode == 1000) {
            // Result 100 from the scratch screen hides the bonus button and reloads the user from
            // the server, so coin and ticket counts refresh.
            if (resultCode == 100) {
                bonusButtonView.setVisibility(View.GONE);
                reloadUserInfo(true);
            }
        }
    }

    /**
     * Back works through layers in order: it closes an open sort popup, then an open drawer, and
     * otherwise asks whether to quit.
     */
    @Override
    public void onBackPressed() {
        if (popupLayout.getVisibility() == View.VISIBLE) {
            togglePopupMenu(false);
        } else {
            try {
                if (drawerLayout.isDrawerOpen(navigationView)) {
                    drawerLayout.closeDrawers();
                } else {
                    confirmQuit();
                }
            } catch (Exception e) {
                // If the drawer check throws, for example because of an unexpected drawer state,
                // the quit dialog is shown anyway.
                confirmQuit();
            }
        }
    }

    /**
     * Request phone permission.
     */
    void requestPhonePermission() {
    }

    /**
     * The sort menu click listener.
     */
    View.OnClickListener sortMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup always closes. The recoloring and callback run only once setPopupMenuState
            // has supplied tabSelectListener.
            togglePopupMenu(false);
            if (tabSelectListener != null) {
                ((TextView) popularityMenuView).setTextColor(ContextCompat.getColor(MainFrameActivity.this, R.color.grey_343434));
                ((TextView) updateMenuView).setTextColor(ContextCompat.getColor(MainFrameActivity.this, R.color.grey_343434));
                ((TextView) newMenuView).setTextColor(ContextCompat.getColor(MainFrameActivity.this, R.color.grey_343434));
                ((TextView) nameMenuView).setTextColor(ContextCompat.getColor(MainFrameActivity.this, R.color.grey_343434));

                ((TextView) v).setTextColor(ContextCompat.getColor(MainFrameActivity.this, R.color.c_text_4));
                // Passes the clicked entry's view id, so receivers compare it with
                // R.id.menu_popularity, menu_update, menu_new or menu_name.
                tabSelectListener.onSelected(v.getId());
            }
        }
    };

    /**
     * The Action button listener.
     */
    private View.OnClickListener actionButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Routes by view id. Any id not listed falls to the last branch and opens search,
            // which is how action_search reaches SearchActivity.
            if (v.getId() == R.id.action_bonus) {
                requestScratchEvent();
            } else if (v.getId() == R.id.action_ads) {
                showWatchAdsDialog();
            } else if (v.getId() == R.id.action_freeticket) {
                openFreeTickets();
            } else if (v.getId() == R.id.action_library) {
                openMyLibrary();
            } else if(v.getId() == R.id.action_free_charge_station){
                openFreeChargingStation();
            } else {
                Intent intent = new Intent(MainFrameActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        }
    };

    /**
     * Asks the server for works matching the keyword and wraps the reply in a HomeThema titled
     * with a fixed genre string. The theme is passed to HomeThemaMoreActivity as JSON under
     * HomeThema_data_key. A non-200 reply only shows the server message.
     */
    private void openGenreSearch(String text){
        ApiRequests.sendTitleRequest(this, text, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() != 200) {
                    PopupMessages.showToast(MainFrameActivity.this, result.getResultMessage());
                    return;
                }
                // A reply body that does not match ResWorksList throws from Gson here, inside the
                // callback.
                ResWorksList response = new Gson().fromJson(result.getResponseBody(), ResWorksList.class);
                HomeThema thema = new HomeThema( getString(R.string.ids_genre_other_lsit), response);
                String json = new Gson().toJson(thema);
                Intent intent = new Intent(MainFrameActivity.this, HomeThemaMoreActivity.class);
                intent.putExtra("HomeThema_data_key", json);
                startActivity(intent);
            }
        });
    }

    /**
     * Searches the home fragment's theme list for a title equal to text, ignoring case, and opens
     * HomeThemaMoreActivity with the match as JSON. Without a match the extra is null and the
     * activity still starts. homeFragment must already be set.
     */
    private void openThemaByTitle(String text){
        DebugLog.logDebugTagged("===", text);
        String jsonText = null;
        List<HomeThema> list = homeFragment.getThemaList();
        // Breaks at the first match, so duplicate titles resolve to the earliest theme in the
        // list.
        for(HomeThema thema :  list){
            if(thema.getTitle().equalsIgnoreCase(text)){
                jsonText = new Gson().toJson(thema);
                DebugLog.logDebugTagged("===", "jsonText : " + jsonText);
                break;
            }
        }
        Intent intent = new Intent(MainFrameActivity.this, HomeThemaMoreActivity.class);
        intent.putExtra("HomeThema_data_key", jsonText);
        startActivity(intent);
    }

    /**
     * Two-button confirmation before a rewarded ad. The later button only logs. The watch button
     * acts only when an ad is loaded.
     */
    private void showWatchAdsDialog() {
        PopupMessages.showDialogWithTwoButtons(
                this,
                getString(R.string.ids_msg_watch_ads),
                this.getString(R.string.ids_watch_Ads),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DebugLog.logDebugTagged("MainFrameActivity", "ids_watch_Ads");
                        // rewardedAd is null while a load is pending or after a dismissal, and
                        // confirming then just closes the dialog.
                        if (rewardedAd != null) {
                            showRewardedAd();
                            // The button is hidden as soon as the ad starts.
                            // updateActionButtonVisibility or onAdLoaded can show it again after
                            // the next load.
                            adsButtonView.setVisibility(View.GONE);
                            ComicsApplication application = ComicsApplication.getInstance();
                            AnalyticsUtil.trackEvent(application, appEventsLogger, analyticsScreen, "homeView_event", "\ub3d9\uc601\uc0c1\uad11\uace0");
                        }
                    }
                },
                this.getString(R.string.ids_later_2),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DebugLog.logDebugTagged("MainFrameActivity", "ids_later_2");
                    }
                });
    }

    /**
     * Fetches user device info, takes the vInfo object out of the JSON body and passes it to
     * openScratchEvent. A missing vInfo key or malformed JSON is only printed, so the tap has no
     * visible effect. A non-200 reply shows the server message.
     */
    private void requestScratchEvent() {
        ApiRequests.sendUserDeviceInfo(MainFrameActivity.this, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.getResponseBody());
                        JSONObject jsonObj = jsonObject.getJSONObject("vInfo");
                        ResScratchEventInfo res = new Gson().fromJson(jsonObj.toString(), ResScratchEventInfo.class);
                        openScratchEvent(res);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    PopupMessages.showToast(MainFrameActivity.this, result.getResultMessage());
                }
            }
        });
    }

    /**
     * Opens ScratchActivity under request code 1000 only when the event is open and the user may
     * take part; each refusal shows its own dialog. The thumbnail picks the path: an empty one
     * sends no path extra, a cached one sends its cache path, and otherwise it is downloaded
     * first.
     */
    private void openScratchEvent(ResScratchEventInfo scratchEventInfo) {
        if (scratchEventInfo == null) {
            return;
        }
        // Only the value N, in any case, blocks. Any other value, such as Y or an empty string,
        // lets the flow continue.
        if (scratchEventInfo.getOpenYn().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("N")) {
            PopupMessages.showDialog(MainFrameActivity.this, getString(R.string.ids_scratch_term_err_msg));
            return;
        }
        if (scratchEventInfo.getParticipationYn().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("N")) {
            PopupMessages.showDialog(MainFrameActivity.this, getString(R.string.ids_scratch_participation_err_msg));
            return;
        }

        Intent intent = new Intent(MainFrameActivity.this, ScratchActivity.class);
        // A null or empty thumbnail skips the image step, and the screen gets only the product
        // type and code.
        if (scratchEventInfo.getThumbnail() == null || scratchEventInfo.getThumbnail().isEmpty()) {
            intent.putExtra("SCRATCH_PRODUCT_TYPE", scratchEventInfo.getProductType());
            intent.putExtra("SCRATCH_PRODUCT_CODE", scratchEventInfo.getProductCode());
            startActivityForResult(intent, 1000);
        } else {
            // A cached thumbnail is reused from FileStorage without a new download.
            if (FileStorage.getInstance(this).isCached(scratchEventInfo.getThumbnail())) {
                String _path = FileStorage.getInstance(this).getCachePath(scratchEventInfo.getThumbnail());
                DebugLog.logDebugTagged("mark", _path);
                intent.putExtra("SCRATCH_THUMBNAIL_PATH", _path);
                intent.putExtra("SCRATCH_PRODUCT_TYPE", scratchEventInfo.getProductType());
                intent.putExtra("SCRATCH_PRODUCT_CODE", scratchEventInfo.getProductCode());
                startActivityForResult(intent, 1000);
            } else {
                // The download callback carries its own Intent, filled by whichever callback
                // fires. A failed download still opens the screen, just without
                // SCRATCH_THUMBNAIL_PATH.
                new ImageDownloadTask(this, scratchEventInfo.getThumbnail(), new ImageDownloadTask.DownloadCallback() {
                    Intent intent = new Intent(MainFrameActivity.this, ScratchActivity.class);

                    @Override
                    public void onFailure() {
                        intent.putExtra("SCRATCH_PRODUCT_TYPE", scratchEventInfo.getProductType());
                        intent.putExtra("SCRATCH_PRODUCT_CODE", scratchEventInfo.getProductCode());
                        startActivityForResult(intent, 1000);
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        intent.putExtra("SCRATCH_THUMBNAIL_PATH", filePath);
                        intent.putExtra("SCRATCH_PRODUCT_TYPE", scratchEventInfo.getProductType());
                        intent.putExtra("SCRATCH_PRODUCT_CODE", scratchEventInfo.getProductCode());
                        startActivityForResult(intent, 1000);
                    }
                }).execute();
            }
        }
    }

    /**
     * True only when both objects exist and the user id and Android id are non-null and non-empty.
     * loadRewardedAd uses these two values as the server-side verification user id and custom
     * data.
     */
    private boolean isRewardAdEligible(UserInfo account, DeviceInfo deviceInfo) {
        if (account == null || deviceInfo == null) return false;
        if (account.getUserId() == null) return false;
        if (account.getUserId().isEmpty()) return false;
        if (deviceInfo.getAndroidId() == null) return false;
        return !deviceInfo.getAndroidId().isEmpty();
    }

    /**
     * Shows the library and free ticket buttons only for a stored account and writes the ticket
     * count capped at 99, so 150 displays as 99. A null count leaves the previous text unchanged.
     */
    private void updateFreeTicketViews() {
        UserInfo account = AppPreferences.loadLoginAccount(this);
        if (account != null) {
            libraryButtonView.setVisibility(View.VISIBLE);
            freeTicketButtonView.setVisibility(View.VISIBLE);
            if (account.getFreeTicketCount() != null) {
                if (account.getFreeTicketCount() != null) {
                    // Integer.valueOf throws NumberFormatException when the stored count is not a
                    // plain decimal integer.
                    int count = Integer.valueOf(account.getFreeTicketCount());
                    if (count >= 99) {
                        count = 99;
                    }
                    freeTicketCountView.setText(count + "");
                }
            }
        } else {
            libraryButtonView.setVisibility(View.GONE);
            freeTicketButtonView.setVisibility(View.GONE);
        }
        // Reapplied after the visibility changes above, so filtered buttons stay hidden for
        // logged-in users too.
        DefaultViewFilter.getInstance().hideViews(this, new int[]{
                R.id.action_ads,
                R.id.action_bonus,
                R.id.action_library,
                R.id.action_freeticket});
    }

    /**
     * Update action button state.
     */
    private void updateActionButtonVisibility() {
        UserInfo account = AppPreferences.loadLoginAccount(this);
        if (account != null) {
            // At most one of bonus, ads and free-charge ends up visible. A participating account
            // shows bonus. Otherwise vInfo participation shows ads once an ad is loaded, and
            // failing that an active sInfo shows free-charge.
            if (account.isParticipating()) {
                bonusButtonView.setVisibility(View.VISIBLE);
                adsButtonView.setVisibility(View.GONE);
                freeChargeButtonView.setVisibility(View.GONE);
            } else {
                bonusButtonView.setVisibility(View.GONE);
                adsButtonView.setVisibility(View.GONE);
                freeChargeButtonView.setVisibility(View.GONE);
                if (account.isVInfoParticipating()) {
                    if (rewardedAd != null) {
                        adsButtonView.setVisibility(View.VISIBLE);
                    } else {
                        // With no ad ready, a load is started instead. onAdLoaded makes the ads
                        // button visible if the account still qualifies.
                        loadRewardedAd();
                    }
                } else if (account.isSInfoActive()) {
                    freeChargeButtonView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Logged out: all three event buttons are hidden.
            bonusButtonView.setVisibility(View.GONE);
            adsButtonView.setVisibility(View.GONE);
            freeChargeButtonView.setVisibility(View.GONE);
        }
        // Runs after every branch, so a filtered ads or bonus button stays hidden whatever the
        // account state.
        DefaultViewFilter.getInstance().hideViews(this, new int[]{
                R.id.action_ads,
                R.id.action_bonus,
                R.id.action_library,
                R.id.action_freeticket});
    }

    /**
     * Maps the menu name, ignoring case, to a bottom tab, with home for unknown names, and passes
     * the optional index query parameter as the page index. For example, menu=best&index=2 selects
     * the best tab with page index 2. If that tab is already current, selectTab returns early and
     * the index has no effect.
     */
    private void selectTabFromUri(Uri uri, String menu) {

        int tabId;
        if (menu.equalsIgnoreCase("serial")) {
            tabId = R.id.btn_serial;
        } else if (menu.equalsIgnoreCase("comixclose")) {
            tabId = R.id.btn_comixclose;
        } else if (menu.equalsIgnoreCase("best")) {
            tabId = R.id.btn_best;
        } else if (menu.equalsIgnoreCase("free")) {
            tabId = R.id.btn_free;
        } else {
            tabId = R.id.btn_home;
        }
        String strIndex = uri.getQueryParameter("index");
        int index = 0;
        if (strIndex != null) {
            // A non-numeric index throws NumberFormatException out of this method.
            index = Integer.parseInt(strIndex);
        }
        selectTab(tabId, null, false, index);
    }

    /**
     * Setup navigation view.
     *
     * @param navigationView the navigation view
     */
    private void setupNavigationView(final NavigationView navigationView) {
        // Marks the tapped item checked and closes the drawer. The visible drawer entries are
        // handled separately by MenuAdapter in the header.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        return true;
                    }
                });
    }

    /**
     * Shows the loaded ad. The earned-reward callback only records the amount; the reward dialog
     * appears later in onAdDismissedFullScreenContent, once the ad closes.
     */
    private void showRewardedAd() {
        if (rewardedAd != null) {
            rewardedAd.show(MainFrameActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NotNull @NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    DebugLog.logDebugTagged(logTag, "onUserEarnedReward ====>");
                    // onAdShowedFullScreenContent zeroes this first, so only a reward earned
                    // during this showing is counted at dismissal.
                    rewardedAmount = rewardItem.getAmount();
                    adsButtonView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Update noti badge.
     *
     * @param checkServer the check server
     */
    void updateNotiBadge(boolean checkServer) {

        // With checkServer, the badge shows for a logged-in user with unread pushes, or when a
        // notice is new. Without it, only a new notice counts.
        if (checkServer) {

            UserInfo account = AppPreferences.loadLoginAccount(this);
            if ((account != null && AppPreferences.getPushCount(this) > 0) || AppPreferences.isNoticeNew(this)) {
                notiBadgeView.setVisibility(View.VISIBLE);
            } else if (AppPreferences.isNoticeNew(this)) {
                notiBadgeView.setVisibility(View.VISIBLE);
            } else {
                notiBadgeView.setVisibility(View.GONE);
            }
        } else {
            if (AppPreferences.isNoticeNew(this)) {
                notiBadgeView.setVisibility(View.VISIBLE);
            } else {
                notiBadgeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The Tab click listener.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Passes the tapped view's id with no args, no back stack and page index -1. A tap on
            // the current tab is ignored by selectTab.
            int wid = view.getId();
            selectTab(wid, null, false, -1);
        }
    };

    /**
     * The done button finishes this activity and then calls exitApp. The cancel button only
     * dismisses.
     */
    void confirmQuit() {
        PopupMessages.showCustomDialogWithButton(
                this,
                getString(R.string.ids_quit),
                getString(R.string.ids_quit_msg),
                getString(R.string.ids_done),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        exitApp();
                    }
                }
                , getString(R.string.ids_cancel)
        );
    }

    /**
     * The Menu item listener.
     */
    MenuClickListener menuItemListener = new MenuClickListener() {
        @Override
        public void onMenuSelected(int position, MenuItem2 item) {
            // The id is read before the delay, so the runnable acts on the item tapped even if the
            // list is rebuilt meanwhile.
            int menuId = item.getMenuId();
            drawerLayout.closeDrawers();
            // The chosen action runs 300 ms after the drawer starts closing. Handler() binds to
            // the main looper because this runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    switch (menuId) {
                        case menuIdLibrary:
                            DebugLog.logDebugTagged("===", "=== MENUID_MY_LIBARAY ===");
                            openMyLibrary();
                            break;
                        case menuIdAlert:
                            DebugLog.logDebugTagged("===", "=== MENUID_ALRET ===");
                            openAlert();
                            break;
                        case menuIdMyPage:
                            DebugLog.logDebugTagged("===", "=== MENUID_MYPAGE ===");
                            openMyPage();
                            break;
                        case menuIdSetting:
                            DebugLog.logDebugTagged("===", "=== MENUID_SETTING ===");
                            openSettings();
                            break;
                        case menuIdNotice:
                            DebugLog.logDebugTagged("===", "=== MENUID_NOTICE ===");
                            CommonUtil.openNotice(MainFrameActivity.this);
                            break;
                        // 6 is the customer-center entry and 7 is logout. buildDrawerMenu adds 6
                        // only when home_info_ic is not blocked, and it adds no entry with id 7.
                        case 6:
                            DebugLog.logDebugTagged("===", "=== MENUID_CONTECT ===");
                            openCustomerCenter();
                            break;
                        case 7:
                            DebugLog.logDebugTagged("===", "=== MENUID_LOGOUT ===");
                            logout();
                            break;
                    }
                }
            }, 300);
        }
    };

    /**
     * Link from the launch intent's FCM_TargetScreen_Key extra, followed 500 ms after onCreate.
     */
    String fcmTargetScreen = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DebugLog.logError("==== MainFrameActivity::onCreate ==== ");
        // testModule is already injected here, because Hilt injects fields inside super.onCreate.
        DebugLog.logDebugTagged(logTag, "testModule == " + testModule.getData());
        injectActivity();

        // Starts with no ad load in progress and no tab selected. The -1 makes the selectTab call
        // below go through.
        rewardLoading = false;
        currentTabId = -1;
        // refreshProfile uses this Glide request manager to load the profile photo.
        requestManager = Glide.with(this);
        setContentView(R.layout.activity_main_frame);
        // instance is the most recently created activity and stays null until the first onCreate
        // reaches this line. It is cleared again when that activity is destroyed.
        instance = this;
        // refreshLoginState clears these lists again on each login state change.
        AppPreferences.clearCodeLists();
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        // A filtered toolbar color key switches the toolbar background to white.
        if (DefaultViewFilter.getInstance().isBlocked("home_toolbar_color")) {
            toolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        // Non-null because setSupportActionBar was just called with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // drawer
        View drawerMenuButton = findViewById(R.id.btn_left_side_menu);
        drawerMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        notiBadgeView = (ImageView) findViewById(R.id.image_noti_count);
        freeTicketCountView = (TextView) findViewById(R.id.text_freeticket_count);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);

        if (navigationView != null) {
            setupNavigationView(navigationView);
        }

        // text_pico shows only when interstitial ads are enabled. The try ignores a layout without
        // that view, and the filter below can still hide it.
        int picoVisibility = AdConfig.isShowInterstitial() ?
                View.VISIBLE : View.GONE;
        try {
            findViewById(R.id.text_pico).setVisibility(picoVisibility);
        } catch (Exception e) {
        }
        DefaultViewFilter.getInstance().hideViews(this, new int[]{R.id.text_pico});
        // Header 0 holds the login and logout views, the top-up button and the menu RecyclerView.
        View headerView = navigationView.getHeaderView(0);


        menuRecycler = (RecyclerView) headerView.findViewById(R.id.menu_recyclerview);
        logoutStatusView = headerView.findViewById(R.id.logout_status_view);
        loginStatusView = headerView.findViewById(R.id.login_status_view);

        topUpButton = (Button) headerView.findViewById(R.id.btn_top_up);

        // menuAdapter must exist before buildDrawerMenu below, which clears and refills its list.
        menuAdapter = new MenuAdapter(this, menuItemListener);
        menuRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        menuRecycler.setAdapter(menuAdapter);

        View loginButton = (View) headerView.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToLogin();
            }
        });


        View signupButton = (View) headerView.findViewById(R.id.btn_sigup);
        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToSignUp();
            }
        });


        topUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawers();
                CommonUtil.openTopUp(MainFrameActivity.this);
            }
        });

        // Starts with the logged-out menu. refreshProfile later in onCreate rebuilds it for a
        // stored login.
        buildDrawerMenu(2);

        // setupBottomTabs binds the tab listeners before the first selectTab highlights the home
        // tab and loads it.
        setupBottomTabs();

        selectTab(R.id.btn_home, null, false, -1);

        try {
            // Users in the kr region who have not yet accepted the permission guide see the
            // consent dialog, and the event popup is queued only after they agree. Everyone else,
            // and any exception here, goes straight to the popup.
            if (AppPreferences.getCtrIdOrUs(this).toLowerCase(Locale.ENGLISH).equalsIgnoreCase("kr") &&
                    !AppPreferences.isPermissionGuide(this)) {
                new ConsentDialog(this, new ConsentDialog.ConsentListener() {
                    @Override
                    public void onAgreed() {
                        AppPreferences.setPermissionGuide(MainFrameActivity.this, true);
                        // requestPhonePermission runs only above LOLLIPOP, which is API 21.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                            requestPhonePermission();
                        }
                        showEventPopup();
                    }
                }).show();
            }
            else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    requestPhonePermission();
                }
                showEventPopup();
            }
        }
        catch (Exception e){
            showEventPopup();
        }

        // Each opening of the drawer refreshes the header from the stored account.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                refreshProfile();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // initAds must precede initActionButtons, because updateActionButtonVisibility may start a
        // rewarded ad load.
        initAds();

        // Must run before onResume, which calls updateActionButtonVisibility and
        // updateFreeTicketViews on these button fields.
        initActionButtons();

        initPopupMenu();

        // A new notice refreshes the badge using the server-backed check.
        setNoticeNewListener(new MainHomeActivity.NoticeNewListener() {
            @Override
            public void onNewNotice() {
                updateNotiBadge(true);
            }
        });

        // When the attend event is ready, the user is fetched again, which redraws the header and
        // the action buttons.
        setAttendEventListener(new MainHomeActivity.AttendEventListener() {
            @Override
            public void onAttendEventReady() {
                refreshUserState();
            }
        });
        refreshProfile();

        if (getIntent() != null) {
            Intent intent = getIntent();
            fcmTargetScreen = intent.getStringExtra("FCM_TargetScreen_Key");
        }

        // After 500 ms, system notices are fetched, the notice check runs, and a stored FCM link
        // goes through handleDeepLink like any other link.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchSystemNotice();
                checkNewNotice();
                if (fcmTargetScreen != null) {
                    handleDeepLink(fcmTargetScreen);
                }
            }
        }, 500);
    }

    /**
     * Callback from MenuAdapter carrying the adapter position and the tapped item.
     */
    public interface MenuClickListener {
        /**
         * On menu selected.
         *
         * @param index the index
         * @param item  the item
         */
        void onMenuSelected(int index, MenuItem2 item);
    }

    void openSettings() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    void openMyLibrary() {
        Intent intent = new Intent(this, MyLibraryActivity.class);
        startActivity(intent);
    }

    /**
     * Besides opening the free ticket screen, logs an analytics event with a fixed label.
     */
    void openFreeTickets() {
        Intent intent = new Intent(this, FreeTicketManagerActivity.class);
        startActivity(intent);

        ComicsApplication application = ComicsApplication.getInstance();
        AnalyticsUtil.trackEvent(application, appEventsLogger, analyticsScreen, "homeView_event", "\ub098\uc758\ubb34\ub8cc\uc774\uc6a9\uad8c");
    }

    void openCustomerCenter() {
        Intent intent = new Intent(this, CustomerCenterActivity.class);
        startActivity(intent);
    }

    /**
     * Without a stored account, rebuilds the logged-out drawer and hides account-only UI. With
     * one, updates the badge and asks the server for fresh user data. A pending ready flag is
     * consumed here and triggers a full reset to the home tab.
     */
    @Override
    protected void onResume() {
        String TAG = "MainFrameActivity";
        DebugLog.logDebugTagged(TAG, "onResume()");
        super.onResume();

        UserInfo account = AppPreferences.loadLoginAccount(this);
        if (account == null) {
            buildDrawerMenu(2);
            // Hidden first; updateNotiBadge(false) then shows it again only if a notice is new.
            notiBadgeView.setVisibility(View.GONE);
            updateNotiBadge(false);
            updateActionButtonVisibility();
            updateFreeTicketViews();
        } else {
            updateNotiBadge(true);
            // The server reply redraws the header, the action buttons and the ticket views.
            refreshUserState();
        }

        // The flag is cleared before refreshLoginState, so the reset runs once for each time the
        // flag is set.
        if (AppPreferences.isReady()) {
            AppPreferences.setReady(false);
            refreshLoginState();
        }
    }

    void openMyPage() {
        Intent intent = new Intent(this, MyPageActivity.class);
        startActivity(intent);
    }

    void openAlert() {
        Intent intent = new Intent(this, AlertActivity.class);
        startActivity(intent);
    }

    /**
     * Below API 21, asks Play services to install an updated security provider and creates a
     * TLSv1.2 context; any failure is only printed. Each call then records GDPR consent as true in
     * Unity Ads metadata.
     */
    void initAds() {

        if (Build.VERSION.SDK_INT < 21) {
            try {
                ProviderInstaller.installIfNeeded(getApplicationContext());
                SSLContext sslContext;
                sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, null, null);
                sslContext.createSSLEngine();
            } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | NoSuchAlgorithmException | KeyManagementException e) {
                e.printStackTrace();
            }
        }

        MetaData gdprMetaData = new MetaData(this);
        gdprMetaData.set("gdpr.consent", true);
        gdprMetaData.commit();
    }

    /**
     * Finds the sort popup views, binds the four entries and starts the popup closed, behind a
     * transparent, non-clickable overlay.
     */
    void initPopupMenu() {


        popupMainLayout = (RelativeLayout) findViewById(R.id.view_popup_main);
        popupLayout = findViewById(R.id.view_popup);

        popularityMenuView = findViewById(R.id.menu_popularity);
        updateMenuView = findViewById(R.id.menu_update);
        newMenuView = findViewById(R.id.menu_new);
        nameMenuView = findViewById(R.id.menu_name);

        floatingMenuButton = findViewById(R.id.btn_floating_menu);
        floatingMenuIcon = (ImageView) findViewById(R.id.image_floating_menu);

        // The listener object is read at bind time, so later reassigning the sortMenuClickListener
        // field does not change these four views.
        popularityMenuView.setOnClickListener(sortMenuClickListener);

        updateMenuView.setOnClickListener(sortMenuClickListener);

        newMenuView.setOnClickListener(sortMenuClickListener);

        nameMenuView.setOnClickListener(sortMenuClickListener);

        popupMainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        popupLayout.setVisibility(View.GONE);
        floatingMenuIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.story_lineup_n2));

        popupMainLayout.setClickable(false);

        floatingMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles on popupLayout's current visibility, the same test onBackPressed uses.
                if (popupLayout.getVisibility() == View.GONE) {
                    togglePopupMenu(true);
                } else {
                    togglePopupMenu(false);
                }
            }
        });
    }

    /**
     * Builds the drawer menu items for the login state (1: logged in, otherwise logged out).
     */
    void buildDrawerMenu(int state) {

        // Clearing first lets this run repeatedly without duplicating entries. Items are appended
        // to the adapter's own list and drawn once at the end.
        menuAdapter.clearItems();

        ArrayList<MenuItem2> list = menuAdapter.getItems();

        // Logged-in order is library, alert, my page, setting, notice, contact. Alert, setting and
        // contact are dropped when DefaultViewFilter blocks their icon keys. The badge placement
        // in onBindViewHolder depends on this order.
        if (state == 1) {

            logoutStatusView.setVisibility(View.GONE);
            loginStatusView.setVisibility(View.VISIBLE);
            topUpButton.setVisibility(View.VISIBLE);

            list.add(new MenuItem2(R.drawable.home_my_ic, getString(R.string.ids_menu_my_library), menuIdLibrary));

            if (!DefaultViewFilter.getInstance().isBlocked("home_bell_ic")) {
                list.add(new MenuItem2(R.drawable.home_bell_ic, getString(R.string.ids_menu_alert), menuIdAlert));
            }
            list.add(new MenuItem2(R.drawable.home_mypage_ic, getString(R.string.ids_menu_my_page), menuIdMyPage));
            if (!DefaultViewFilter.getInstance().isBlocked("home_set_ic")) {
                list.add(new MenuItem2(R.drawable.home_set_ic, getString(R.string.ids_menu_my_setting), menuIdSetting));
            }
            list.add(new MenuItem2(R.drawable.home_noti_ic, getString(R.string.ids_menu_notice), menuIdNotice));
            if (!DefaultViewFilter.getInstance().isBlocked("home_info_ic")) {
                list.add(new MenuItem2(R.drawable.home_info_ic, getString(R.string.ids_menu_contect), 6));
            }

        } else {
            // Logged out: setting, notice and, unless blocked, contact. Library, alert and my page
            // are left out.
            logoutStatusView.setVisibility(View.VISIBLE);
            loginStatusView.setVisibility(View.GONE);
            topUpButton.setVisibility(View.GONE);
            list.add(new MenuItem2(R.drawable.home_set_ic, getString(R.string.ids_menu_my_setting), menuIdSetting));
            list.add(new MenuItem2(R.drawable.home_noti_ic, getString(R.string.ids_menu_notice), menuIdNotice));
            if (!DefaultViewFilter.getInstance().isBlocked("home_info_ic")) {
                list.add(new MenuItem2(R.drawable.home_info_ic, getString(R.string.ids_menu_contect), 6));
            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    // region ------------------------ * tab

    void setupBottomTabs() {

        // Binds the five tab views to tabClickListener, sets their labels and hides every focus
        // bar; highlightTab later shows the selected one. The btn_free tab gets the genre label,
        // and createTabFragment opens GenrePagerFragment for it.
        View tab0 = findViewById(R.id.btn_home);
        View tab1 = findViewById(R.id.btn_serial);
        View tab2 = findViewById(R.id.btn_comixclose);
        View tab3 = findViewById(R.id.btn_best);
        View tab4 = findViewById(R.id.btn_free);

        tab0.setOnClickListener(tabClickListener);
        TextView titleText0 = (TextView) tab0.findViewById(R.id.title_text);
        titleText0.setText(getString(R.string.ids_home));
        tab0.findViewById(R.id.focus_view).setVisibility(View.GONE);

        tab1.setOnClickListener(tabClickListener);
        TextView titleText1 = (TextView) tab1.findViewById(R.id.title_text);
        titleText1.setText(getString(R.string.ids_serial));
        tab1.findViewById(R.id.focus_view).setVisibility(View.GONE);

        tab2.setOnClickListener(tabClickListener);
        TextView titleText2 = (TextView) tab2.findViewById(R.id.title_text);
        titleText2.setText(getString(R.string.ids_comixclose));
        tab2.findViewById(R.id.focus_view).setVisibility(View.GONE);

        tab3.setOnClickListener(tabClickListener);
        TextView titleText3 = (TextView) tab3.findViewById(R.id.title_text);
        titleText3.setText(getString(R.string.ids_best));
        tab3.findViewById(R.id.focus_view).setVisibility(View.GONE);

        tab4.setOnClickListener(tabClickListener);
        TextView titleText4 = (TextView) tab4.findViewById(R.id.title_text);
        titleText4.setText(getString(R.string.ids_genre));
        tab4.findViewById(R.id.focus_view).setVisibility(View.GONE);
        // The comixclose and free tabs can be hidden by the filter. Their views still get
        // listeners above.
        DefaultViewFilter.getInstance().hideViews(this, new int[]{
                R.id.btn_comixclose,
                R.id.btn_free});
    }

    /**
     * Rebuilds the drawer for the current login state. When logged in, fills the header with the
     * name, the coin count and the profile image, then asks the server for languages to store the
     * display name of the user's language.
     */
    void refreshProfile() {

        UserInfo account = AppPreferences.loadLoginAccount(this);
        if (account != null) {
            int state = 1;
            buildDrawerMenu(state);

            ImageView photoImageView = loginStatusView.findViewById(R.id.image_profie);
            TextView emailTextView = loginStatusView.findViewById(R.id.text_email);
            TextView coinInfoTextView = loginStatusView.findViewById(R.id.text_coin_info);

            // The user id is shown when the nickname is null or empty.
            if (account.getNickname() != null && !account.getNickname().isEmpty()) {
                emailTextView.setText(account.getNickname());
            } else {
                emailTextView.setText(account.getUserId());
            }
            // The coin count is formatted by CommonUtil, then inserted into the localized coin
            // template.
            coinInfoTextView.setText(String.format(getString(R.string.ids_coin_form), CommonUtil.formatCoinCount(account.getCoinCount())));

            String pathImage = account.getProfile();
            String loginType = account.getLoginType();
            // When the login type is anything other than "normal" and no profile path is stored,
            // the SNS profile URL is used as the image path.
            if( !Objects.equals( loginType, "normal" ) && (pathImage == null || pathImage.isEmpty())){
                pathImage = account.getSnsProfileUrl();
            }

            String imageUrl = CommonUtil.getProfileImageUrl(this, pathImage);
            // Runs on the view's message queue, so the load starts after pending layout work on
            // the photo view.
            photoImageView.post(new Runnable() {
                @Override
                public void run() {
                    // The default picture shows while loading and if the load fails.
                    requestManager.load(imageUrl).placeholder(R.drawable.left_menu_pic_d).error(R.drawable.left_menu_pic_d).centerCrop().into(photoImageView);
                }
            });

            // Store the display name of the user's translation language.
            ApiRequests.sendLanguageSimple(MainFrameActivity.this, 0, false, new HttpCallback() {
                @Override
                public void onResponse(HttpResult result) {
                    if (result.getResultCode() == 200) {
                        ResTransLangList list = new Gson().fromJson(result.getResponseBody(), ResTransLangList.class);
                        // Stops at the first code equal to the account language, ignoring case.
                        // With no match, the stored text keeps its previous value.
                        for (ResTransLangItem item : list.getnList()) {
                            if (item.getCode().equalsIgnoreCase(account.getLanguage())) {
                                AppPreferences.setLangText(MainFrameActivity.this, item.getName() );
                                break;
                            }
                        }
                    }
                }
            });

        } else {
            int state = 2;
            buildDrawerMenu(state);
        }
    }

    /**
     * Routes a link string. Null links and opaque URIs such as mailto:x are ignored. Anything
     * starting with http opens through ACTION_VIEW. Other hierarchical URIs are dispatched on
     * their menu query parameter, and unknown menus fall to selectTabFromUri, which lands on home.
     */
    public void handleDeepLink(String link) {
        if (link == null) {
            return;
        }

        Uri uri = Uri.parse(link);
        if (!uri.isHierarchical()) {
            return;
        }

        // The check runs on the lowercased string, so HTTP and https also match.
        if (link.toLowerCase(Locale.ENGLISH).startsWith("http")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setData(uri);
            startActivity(intent);
        } else {

            String menu = uri.getQueryParameter("menu");
            if (menu == null) {
                return;
            }

            // getQueryParameter already percent-decodes genrekeyword, and it is passed on without
            // further decoding.
            if (menu.equalsIgnoreCase("search")) {
                // genre search.
                String text = uri.getQueryParameter("genrekeyword");
                if (text != null && !text.isEmpty()) {
                    openGenreSearch(text);
                }
            }else if(menu.equalsIgnoreCase("movethema")){
                try {
                    String text = uri.getQueryParameter("thematitle");
                    if (text != null && !text.isEmpty()) {
                        // A second URLDecoder pass turns + into spaces and decodes any remaining
                        // percent escapes. A decode error falls to the catch.
                        text = URLDecoder.decode(text, "UTF-8");
                        openThemaByTitle(text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (menu.equalsIgnoreCase("topup")) {
                // Logged-out users go to login under request code 4096 instead of top-up.
                UserInfo account = AppPreferences.loadLoginAccount(this);
                if (account != null) {
                    CommonUtil.openTopUp(this);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, 4096);
                }
            } else if (menu.equalsIgnoreCase("workshome")) {
                String cid = uri.getQueryParameter("cid");
                String wid = uri.getQueryParameter("wid");
                // Opens the work only when cid equals the current country id, ignoring case. A
                // missing cid never matches, because equalsIgnoreCase(null) is false.
                if (AppPreferences.getCurrentCtrId(this).equalsIgnoreCase(cid)) {
                    CommonUtil.openWorkDetail(this, wid, "");
                }
            } else if (menu.equalsIgnoreCase("notice")) {
                CommonUtil.openNotice(this);
            } else if (menu.equalsIgnoreCase("myFreeTicketList")) {
                CommonUtil.openFreeTicketList(this);
            } else if (menu.equalsIgnoreCase("eventHome")) {
                String eventURL = uri.getQueryParameter("eventurl");
                String eventTitle = uri.getQueryParameter("eventTitle");
                // Both eventurl and eventTitle must be present and non-empty, or the link is
                // ignored.
                if (eventURL != null && !eventURL.isEmpty() && eventTitle != null && !eventTitle.isEmpty()) {
                    try {
                        eventURL = URLDecoder.decode(eventURL, "UTF-8");
                        eventTitle = URLDecoder.decode(eventTitle, "UTF-8");
                        // An expired home theme cache, or no stored theme data, routes through
                        // openEventHome. Otherwise EventHome starts directly with the cached theme
                        // JSON and ACTIVITY_KEY set.
                        if (AppPreferences.isHomeThemaExpired(this)) {
                            openEventHome(eventURL, eventTitle);
                        } else {
                            if (AppPreferences.getHomeThemaData(this) != null) {
                                Intent intent = new Intent(this, EventHome.class);
                                intent.putExtra("EVENT_HOME_URL_KEY", eventURL);
                                intent.putExtra("TITLE_KEY", eventTitle);
                                intent.putExtra("HomeThema_data_key", AppPreferences.getHomeThemaData(this));
                                intent.putExtra("ACTIVITY_KEY", true);
                                startActivity(intent);
                            } else {
                                openEventHome(eventURL, eventTitle);
                            }
                        }
                    } catch (Exception e) {
                        // ignore.
                    }
                }
            } else if (menu.equalsIgnoreCase("transmgr")) {
                // Opens the translation manager only when uid equals the logged-in user id,
                // ignoring case. Everyone else goes through selectTabFromUri with menu transmgr,
                // which resolves to the home tab.
                String userid = uri.getQueryParameter("uid");
                String wid = uri.getQueryParameter("wid");
                String tabindex = uri.getQueryParameter("tabindex");
                int _index = 0;
                try {
                    // A missing or non-numeric tabindex makes parseInt throw, and the catch leaves
                    // the index at 0.
                    _index = Integer.parseInt(tabindex);
                } catch (Exception e) {
                }
                boolean allowManageTranslate = false;
                UserInfo account = AppPreferences.loadLoginAccount(this);
                if (account != null) {
                    if (account.getUserId().equalsIgnoreCase(userid)) {
                        allowManageTranslate = true;
                    }
                }
                if (allowManageTranslate) {
                    Intent intent = new Intent(this, TranslateWorksManagerActivity.class);
                    intent.putExtra("WORKS_ID_KEY", wid);
                    intent.putExtra("TAB_INDEX", _index);
                    startActivity(intent);
                } else {
                    selectTabFromUri(uri, menu);
                }
            } else if (menu.equalsIgnoreCase("coin_management")) {
                // Coin management and the free-charge station open only for a stored account.
                // Logged-out users get no feedback.
                UserInfo account = AppPreferences.loadLoginAccount(this);
                if (account != null) {
                    startActivity(new Intent(this, CoinManagerActivity.class));
                }
            } else if (menu.equalsIgnoreCase("FreeChargeStation")) {
                UserInfo account = AppPreferences.loadLoginAccount(this);
                if (account != null) {
                    openFreeChargingStation();
                }
            } else {
                selectTabFromUri(uri, menu);
            }
        }
    }

    /**
     * Creates the fragment for the given tab.
     */
    BaseFragment createTabFragment(int code) {
        // Returns a new fragment for one of the five tab view ids, with a title used as the
        // transaction tag and back stack name. Any other id yields null, which callers treat as a
        // signal to do nothing.
        BaseFragment fragment = null;
        if (code == R.id.btn_home) {
            fragment = new HomeFragment();
            fragment.title = "HomeFragment";
        } else if (code == R.id.btn_serial) {
            fragment = new SerialFragment();
            fragment.title = "SerialFragment";
        } else if (code == R.id.btn_comixclose) {
            fragment = new ComixCloseFragment();
            fragment.title = "ComixCloseFragment";
        } else if (code == R.id.btn_best) {
            fragment = new BestFragment();
            fragment.title = "BestFragment";
        } else if (code == R.id.btn_free) {
            fragment = new GenrePagerFragment();
            fragment.title = "GenreFragment";
        }

        return fragment;
    }

    /**
     * EVENT items whose link contains /eventApp/ open EventHome under request code 0, with the
     * home theme list as JSON. Other EVENT links go through handleDeepLink, and WORKS items open
     * the work whose id is the link. Other kinds, and a null kind, are ignored.
     */
    void handleEventPopupItem(ResEventPopUpItem item) {
        try {
            String kind = item.getKind().toUpperCase(Locale.ENGLISH);
            if (kind.equalsIgnoreCase("EVENT")) {
                try {
                    if (item.getLink().contains("/eventApp/")) {
                        Intent intent = new Intent(this, EventHome.class);
                        intent.putExtra("EVENT_HOME_URL_KEY", item.getLink());
                        intent.putExtra("TITLE_KEY", item.getContent());
                        // homeFragment must be set here. A null one throws, and the inner catch
                        // only prints it.
                        String json = new Gson().toJson(homeFragment.getThemaList());
                        intent.putExtra("HomeThema_data_key", json);
                        startActivityForResult(intent, 0);
                    } else {
                        handleDeepLink(item.getLink());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (kind.equalsIgnoreCase("WORKS")) {
                CommonUtil.openWorkDetail(this, item.getLink(), null);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Resets all five tabs to normal text with a hidden focus bar, then bolds the selected tab and
     * shows its focus bar. tabId must belong to a view that contains title_text and focus_view.
     */
    void highlightTab(int tabId) {

        // find tabs.
        View tab0 = findViewById(R.id.btn_home);
        View tab1 = findViewById(R.id.btn_serial);
        View tab2 = findViewById(R.id.btn_comixclose);
        View tab3 = findViewById(R.id.btn_best);
        View tab4 = findViewById(R.id.btn_free);

        View selectedTab = findViewById(tabId);

        TextView titleText0 = (TextView) tab0.findViewById(R.id.title_text);
        View focusView0 = tab0.findViewById(R.id.focus_view);
        titleText0.setTextColor(ContextCompat.getColor(this, R.color.c_text_1));
        titleText0.setTypeface(CommonUtil.getTypeface(this), Typeface.NORMAL);
        focusView0.setVisibility(View.GONE);

        TextView titleText1 = (TextView) tab1.findViewById(R.id.title_text);
        View focusView1 = tab1.findViewById(R.id.focus_view);
        titleText1.setTextColor(ContextCompat.getColor(this, R.color.c_text_1));
        titleText1.setTypeface(CommonUtil.getTypeface(this), Typeface.NORMAL);
        focusView1.setVisibility(View.GONE);

        TextView titleText2 = (TextView) tab2.findViewById(R.id.title_text);
        View focusView2 = tab2.findViewById(R.id.focus_view);
        titleText2.setTextColor(ContextCompat.getColor(this, R.color.c_text_1));
        titleText2.setTypeface(CommonUtil.getTypeface(this), Typeface.NORMAL);
        focusView2.setVisibility(View.GONE);

        TextView titleText3 = (TextView) tab3.findViewById(R.id.title_text);
        View focusView3 = tab3.findViewById(R.id.focus_view);
        titleText3.setTextColor(ContextCompat.getColor(this, R.color.c_text_1));
        titleText3.setTypeface(CommonUtil.getTypeface(this), Typeface.NORMAL);
        focusView3.setVisibility(View.GONE);

        TextView titleText4 = (TextView) tab4.findViewById(R.id.title_text);
        View focusView4 = tab4.findViewById(R.id.focus_view);
        titleText4.setTextColor(ContextCompat.getColor(this, R.color.c_text_1));
        titleText4.setTypeface(CommonUtil.getTypeface(this), Typeface.NORMAL);
        focusView4.setVisibility(View.GONE);

        TextView titleTextS = (TextView) selectedTab.findViewById(R.id.title_text);
        View focusViewS = selectedTab.findViewById(R.id.focus_view);
        // The color matches the other tabs, so only the bold typeface and the focus bar mark the
        // selection.
        titleTextS.setTextColor(ContextCompat.getColor(this, R.color.c_text_1));
        titleTextS.setTypeface(CommonUtil.getTypeface(this), Typeface.BOLD);
        focusViewS.setVisibility(View.VISIBLE);
    }
// endregion

    void showEventPopup() {
        // Any exception, including a null inner list, is swallowed so that startup continues.
        try {
            ResEventPopUpList eventItemList = AppPreferences.getPopupEventList(MainFrameActivity.this);
            // The popup is queued only for a non-empty stored list when shouldShowPopupEvent
            // returns true. PopupManager decides when it is displayed.
            if (eventItemList != null && eventItemList.getnList().size() > 0 && AppPreferences.shouldShowPopupEvent(MainFrameActivity.this)) {
                // Taps on popup items go to handleEventPopupItem.
                EventPopupDialog dialog = new EventPopupDialog(this);
                dialog.setItemClickListener(new EventPopupDialog.OnPopupItemClickListener() {
                    @Override
                    public void onItemClick(ResEventPopUpItem item) {
                        handleEventPopupItem(item);
                    }
                });
                PopupManager.enqueue(dialog);
            }
        }catch (Exception e){}
    }

    /**
     * Lets a fragment show or hide the floating sort control. Showing resets the popup to closed,
     * stores callback as tabSelectListener and highlights the entry whose view id equals tabId.
     * Hiding removes the overlay and sets sortMenuClickListener to null, while the four entries
     * keep the listener bound in initPopupMenu.
     */
    public void setPopupMenuState(boolean visible, int tabId, IntCallback callback) {

        if (visible) {
            popupMainLayout.setVisibility(View.VISIBLE);
            popupMainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            popupLayout.setVisibility(View.GONE);
            floatingMenuIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.story_lineup_n2));
            popupMainLayout.setClickable(false);

            tabSelectListener = callback;


            // tabId is compared with view ids, not positions. Passing R.id.menu_new, for example,
            // colors that entry and grays the other three.
            List<TextView> textList = Arrays.asList(
                    (TextView) popularityMenuView,
                    (TextView) updateMenuView,
                    (TextView) newMenuView,
                    (TextView) nameMenuView
            );

            for (int i = 0; i < textList.size(); i++) {
                if (tabId == textList.get(i).getId()) {
                    textList.get(i).setTextColor(ContextCompat.getColor(this, R.color.c_text_4));
                } else {
                    textList.get(i).setTextColor(ContextCompat.getColor(this, R.color.grey_343434));
                }
            }

        } else {
            popupMainLayout.setVisibility(View.GONE);
            popupMainLayout.setOnClickListener(null);
            popupMainLayout.setClickable(false);

            sortMenuClickListener = null;
        }
    }

    /**
     * Shows or hides the sort popup menu.
     *
     * @param visible whether the popup is shown
     */
    void togglePopupMenu(boolean visible) {
        // Opening dims the overlay, swaps in the close icon, turns the overlay into a tap-outside
        // closer and plays the show animation. Closing restores the transparent, non-clickable
        // overlay and the default icon.
        if (visible) {
            popupMainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_popup));
            popupLayout.setVisibility(View.VISIBLE);
            floatingMenuIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.tran_langu_close_n));
            popupMainLayout.setClickable(true);
            popupMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    togglePopupMenu(false);
                }
            });
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_popup_show);
            // The loaded animation starts on popupLayout's next draw, which follows its switch to
            // visible above.
            popupLayout.setAnimation(animation);
        } else {
            popupMainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            popupLayout.setVisibility(View.GONE);
            floatingMenuIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.story_lineup_n2));
            popupMainLayout.setOnClickListener(null);
            popupMainLayout.setClickable(false);
        }
    }

    /**
     * Opens this app's detail settings page, or the general app list if no activity handles that
     * intent. Both use requestAppSettings, so onActivityResult calls requestPhonePermission on
     * return.
     */
    void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, requestAppSettings);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            startActivityForResult(intent, requestAppSettings);
        }
    }

    /**
     * Closes the drawer, then starts sign-up after 300 ms under request code 4096. A RESULT_OK
     * from sign-up makes onActivityResult refresh the account from the server.
     */
    void goToSignUp() {
        drawerLayout.closeDrawers();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainFrameActivity.this, SignUpMainActivity.class);
                startActivityForResult(intent, 4096);
            }
        }, 300);
    }

    /**
     * Follows the same delayed flow as goToSignUp, with LoginActivity and request code 4096.
     */
    void goToLogin() {
        drawerLayout.closeDrawers();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainFrameActivity.this, LoginActivity.class);
                startActivityForResult(intent, 4096);
            }
        }, 300);
    }

    /**
     * Resets the screen after a login or logout: rebuilds the drawer, clears code lists and the
     * WorksDao state, and places a new HomeFragment in the content frame. Unlike selectTab, it
     * sets currentTabId itself and skips the same-tab check, so home reloads even when already
     * shown.
     */
    void refreshLoginState() {
        DebugLog.logDebugTagged("===", "===== loginRefresh() =====");

        currentTabId = R.id.btn_home;
        refreshProfile();
        AppPreferences.clearCodeLists();
        WorksDao.getInstance(this).reset();
        highlightTab(currentTabId);
        BaseFragment fragment = createTabFragment(currentTabId);
        if (fragment == null) {
            return;
        }
        currentFragment = fragment;
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment.title != null) {
            transaction.replace(R.id.cntents_frame, fragment, fragment.title);
        } else {
            transaction.replace(R.id.cntents_frame, fragment);
        }
        transaction.show(fragment);
        // The fragment gets no page index, unlike in selectTab.
        transaction.commit();

        // currentTabId is always btn_home here, so this is the new HomeFragment and homeFragment
        // is updated.
        if (fragment.title.equalsIgnoreCase("HomeFragment")) {
            homeFragment = (HomeFragment) fragment;
        }
        DebugLog.logDebugTagged("===", "==========================");
    }

    /**
     * True for the span of one load request. Also cleared in onCreate.
     */
    boolean rewardLoading = false;

    /**
     * Load rewarded ad.
     */
    void loadRewardedAd() {

        // rewardLoading blocks overlapping loads. It is reset in onAdLoaded, in onAdFailedToLoad,
        // on dismissal, and when the ids are missing.
        if (rewardLoading) {
            return;
        }

        rewardLoading = true;

        // Declared final because the load callback reads it to decide whether the ads button
        // should show.
        final UserInfo account = AppPreferences.loadLoginAccount(this);
        DeviceInfo deviceInfo = new DeviceInfo(this);

        if (isRewardAdEligible(account, deviceInfo)) {

            DebugLog.logInfo(logTag, "================== loadRewardedVideoAd ===============");

            // Server-side verification carries the Android id as custom data, along with the user
            // id; both were checked non-empty above.
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                    .setCustomData(deviceInfo.getAndroidId())
                    .setUserId(account.getUserId())
                    .build();

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // Cleared before loading, so showWatchAdsDialog and updateActionButtonVisibility treat
            // the ad as not ready until onAdLoaded.
            rewardedAd = null;
            RewardedAd.load(this, AdConfig.getAdUnitId(),
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NotNull @NonNull RewardedAd rewardedAd) {
                            // The callback parameter shadows the field, so the field is assigned
                            // through MainFrameActivity.this.
                            MainFrameActivity.this.rewardedAd = rewardedAd;
                            MainFrameActivity.this.rewardedAd.setServerSideVerificationOptions(options);
                            MainFrameActivity.this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @SuppressLint("StringFormatInvalid")
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Each dismissal frees the ad and allows a new load. The
                                    // dialog and refresh run only if a reward was recorded; an
                                    // amount of 1, for example, is formatted into the success
                                    // text, and OK then opens free tickets.
                                    MainFrameActivity.this.rewardedAd = null;
                                    rewardLoading = false;
                                    if (rewardedAmount > 0) {
                                        String text = String.format(getString(R.string.ids_ads_success_all_freeticket), rewardedAmount);
                                        rewardedAmount = 0;
                                        MainFrameActivity.this.rewardedAd = null;
                                        rewardLoading = false;
                                        adsButtonView.setVisibility(View.GONE);
                                        refreshUserState();
                                        PopupMessages.showCustomButtonDialog(MainFrameActivity.this, getString(R.string.app_name),
                                                text,
                                                getString(R.string.ids_ad_ok),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        openFreeTickets();
                                                    }
                                                });

                                    }
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    rewardedAmount = 0;
                                }
                            });
                            rewardLoading = false;

                            // Uses the account captured when the load started, not a fresh read,
                            // so changes made during the load are not seen.
                            if (account.isVInfoParticipating() && !account.isParticipating()) {
                                adsButtonView.setVisibility(View.VISIBLE);
                            } else {
                                adsButtonView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NotNull @NonNull LoadAdError loadAdError) {
                            // Handle the error.
                            super.onAdFailedToLoad(loadAdError);
                            DebugLog.logDebugTagged(logTag, "=== onRewardedAdFailedToLoad ===");
                            // A failed load releases the guard and hides the button. A later
                            // updateActionButtonVisibility call can retry.
                            rewardLoading = false;
                            adsButtonView.setVisibility(View.GONE);
                        }
                    });
        } else {
            // An ineligible account releases the guard at once, and no load is made.
            rewardLoading = false;
            adsButtonView.setVisibility(View.GONE);
        }
    }

    /**
     * Reward amount from the latest showing. It is zeroed when an ad shows and again once the
     * success text is built.
     */
    private int rewardedAmount = 0;

    /**
     * Fetch user info.
     *
     * @param withCoin with coin
     */
    void fetchUserInfo(boolean withCoin) {

        // Does nothing when logged out.
        UserInfo account = AppPreferences.loadLoginAccount(this);

        if (account == null) {
            return;
        }

        ApiRequests.sendDevicePoint(MainFrameActivity.this, 0, false, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                // On 200 the body is stored as my-page info, and the header, action buttons and
                // ticket views are redrawn. On failure the header is redrawn and the three event
                // buttons are hidden.
                if (result.getResultCode() == 200) {
                    AppPreferences.setMyPageInfo(MainFrameActivity.this, result.getResponseBody());
                    refreshProfile();
                    updateActionButtonVisibility();
                    updateFreeTicketViews();
                } else {
                    refreshProfile();
                    bonusButtonView.setVisibility(View.GONE);
                    adsButtonView.setVisibility(View.GONE);
                    freeChargeButtonView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Select a bottom tab and show its fragment.
     *
     * @param tabId        the tab view id
     * @param args         the screen params
     * @param useBackStack whether the transaction is added to the back stack
     * @param pageIndex    the page index
     */
    void selectTab(int tabId, Bundle args, boolean useBackStack, int pageIndex) {

        // Selecting the current tab does nothing, so the existing fragment is kept and args and
        // pageIndex are ignored.
        if (currentTabId == tabId) {
            return;
        }
        highlightTab(tabId);

        BaseFragment fragment = createTabFragment(tabId);
        if (fragment == null) {
            return;
        }
        // The tab state changes only once a fragment exists.
        currentTabId = tabId;
        currentFragment = fragment;

        if (tabId == R.id.btn_home) {
            homeFragment = (HomeFragment) fragment;
        }
        // Tab taps pass -1. selectTabFromUri passes 0 or the link's index.
        fragment.setPageIndex(pageIndex);

        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment.title != null) {
            transaction.replace(R.id.cntents_frame, fragment, fragment.title);
        } else {
            transaction.replace(R.id.cntents_frame, fragment);
        }
        // A back stack entry is added only when a title exists, and the title is used as its name.
        if (useBackStack) {
            if (fragment.title != null) {
                transaction.addToBackStack(fragment.title);
            }
        }
        // Arguments are set before commit, while the new fragment is not yet added.
        if (args != null) {
            fragment.setArguments(args);
        }
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * Log out.
     */
    void logout() {

        // The account is dereferenced without a null check, so this must run only while logged in;
        // menuItemListener's id 7 is the one caller shown. On 200 the login data is cleared, the
        // screen resets to home and the push count and badge are zeroed. On failure only the
        // server message is shown.
        UserInfo account = AppPreferences.loadLoginAccount(this);
        String email = account.getUserId();

        ApiRequests.sendDeviceIdRequest(MainFrameActivity.this, email, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() == 200) {
                    AppPreferences.clearLoginData(MainFrameActivity.this);
                    refreshLoginState();
                    AppPreferences.setPushCount(MainFrameActivity.this, 0);
                    updateNotiBadge(false);
                } else {
                    PopupMessages.showToast(MainFrameActivity.this, result.getResultMessage());
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference only if it still points here. Destroying an older instance after a
        // newer one was created keeps the newer one.
        if (instance == this) {
            instance = null;
        }

    }

    /**
     * Called by the attend-event listener, by onResume and after a rewarded ad is dismissed.
     */
    public void refreshUserState() {
        fetchUserInfo(false);
    }

    void reloadUserInfo(boolean withCoin) {

        // Called after the scratch screen returns result 100.
        fetchUserInfo(withCoin);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles an appLink extra when this activity receives a new intent. The FCM extra is read
        // only in onCreate.
        if (intent != null) {
            String appLink = intent.getStringExtra("appLink");
            if (appLink != null) {
                handleDeepLink(appLink);
            }
        }
    }

    /**
     * Drawer entry holding an icon resource, a title and the menu id that menuItemListener
     * switches on. As an inner class, each instance keeps a reference to the activity.
     */
    public class MenuItem2 {

        private int iconRes;
        private String title;
        private int menuId;

        /**
         * Instantiates a new Menu item.
         *
         * @param iconRes the icon res
         * @param title   the title
         * @param menuId  the menu id
         */
        public MenuItem2(int iconRes, String title, int menuId) {
            this.iconRes = iconRes;
            this.title = title;
            this.menuId = menuId;
        }

        /**
         * Gets menu id.
         *
         * @return the menu id
         */

        public int getMenuId() {
            return this.menuId;
        }

        /**
         * Gets icon res.
         *
         * @return the icon res
         */
        public int getIconRes() {
            return this.iconRes;
        }

        /**
         * Gets title.
         *
         * @return the title
         */
        public String getTitle() {
            return this.title;
        }
    }

    /**
     * Drawer menu adapter whose list buildDrawerMenu fills directly through getItems. Taps are
     * forwarded to the MenuClickListener with the row's position.
     */
    public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

        ArrayList<MenuItem2> items = new ArrayList<>();
        Context context;
        MenuClickListener menuListener;

        /**
         * Gets items.
         *
         * @return the items
         */
        public ArrayList<MenuItem2> getItems() {
            // Returns the live list, so callers that change it must then call
            // notifyDataSetChanged.
            return this.items;
        }

        /**
         * Instantiates a new Menu adapter.
         *
         * @param context      the context
         * @param menuListener the menu listener
         */
        public MenuAdapter(Context context, MenuClickListener menuListener) {
            this.context = context;
            this.menuListener = menuListener;
        }

        /**
         * On create view holder.
         *
         * @param parent   the parent
         * @param viewType the view type
         * @return the view holder
         */
        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View menuItemView = inflater.inflate(R.layout.list_menu_item, parent, false);
            MenuViewHolder holder = new MenuViewHolder(menuItemView);
            return holder;
        }

        /**
         * On bind view holder.
         *
         * @param holder   the holder
         * @param position the position
         */
        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(final MenuViewHolder holder, final int position) {
            MenuItem2 item = items.get(position);

            holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, item.getIconRes()));
            holder.titleView.setText(item.getTitle());

            // The click uses the position captured at bind time. buildDrawerMenu calls
            // notifyDataSetChanged, which rebinds every row, so that position stays in step.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DebugLog.logDebugTagged("===", "position : " + position);
                    if (menuListener != null) {
                        menuListener.onMenuSelected(position, items.get(position));
                    }
                }
            });

            // The push-count dot is tied to position 1, which holds the alert entry when the
            // logged-in list includes it.
            if(position == 1) {
                if (AppPreferences.getPushCount(MainFrameActivity.this) > 0) {
                    holder.notiCountView.setVisibility(View.VISIBLE);
                } else {
                    holder.notiCountView.setVisibility(View.GONE);
                }
            } else{
                holder.notiCountView.setVisibility(View.GONE);
            }

            // The notice entry, id 5, then sets the dot from the new-notice flag, whatever its
            // position.
            if (item.getMenuId() == 5) {
                if (AppPreferences.isNoticeNew(MainFrameActivity.this)) {
                    holder.notiCountView.setVisibility(View.VISIBLE);
                } else {
                    holder.notiCountView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Clear items.
         */
        public void clearItems() {
            // Empties the list and redraws. buildDrawerMenu refills it and redraws again.
            items.removeAll(items);
            notifyDataSetChanged();
        }

        /**
         * Gets item count.
         *
         * @return the item count
         */
        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * The type View holder.
         */
        public class MenuViewHolder extends RecyclerView.ViewHolder {
            /**
             * The Item view.
             */
            public View itemView;
            /**
             * The Icon view.
             */
            public ImageView iconView;
            /**
             * The Title view.
             */
            public TextView titleView;
            /**
             * The Noti count view.
             */
            public ImageView notiCountView;

            /**
             * Instantiates a new View holder.
             *
             * @param v the v
             */
            public MenuViewHolder(View v) {
                // text_noti_count is cast to ImageView, so the list_menu_item layout must declare
                // it as an ImageView.
                super(v);
                itemView = v;
                iconView = (ImageView) v.findViewById(R.id.menu_icon);
                titleView = (TextView) v.findViewById(R.id.menu_title);
                notiCountView = (ImageView) v.findViewById(R.id.text_noti_count);
            }
        }
    }
}
