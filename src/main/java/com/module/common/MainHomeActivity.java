/*
 * An AppCompatActivity that, while resumed, listens for local FCM broadcasts and shows each one as
 * a dialog fragment. When the app returns to the foreground it fetches the system notice, checks
 * the notice list and refreshes the device point. The system notice path runs fetchSystemNotice,
 * then applySystemNotice, then showUpdateDialog or showSystemNoticeDialog, with currentDialog
 * acting as a single-dialog guard and the static isOptionalUpdateShown limiting the optional
 * prompt to once per process. handleDeepLink and openFromPush turn link query parameters and push
 * payloads into Intents for other screens, some only after a server request succeeds. Notice and
 * attendance results reach listeners registered through the setters.
 */
package com.module.common;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.RequestManager;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.module.comics.AppConfig;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResAttendData;
import com.module.common.http.resdata.ResFCMData;
import com.module.common.http.resdata.ResNoticeItem;
import com.module.common.http.resdata.ResNoticeList;
import com.module.common.http.resdata.ResPromotionThemeData;
import com.module.common.http.resdata.ResSystemNotice;
import com.module.common.http.resdata.ResWorksList;
import com.module.common.util.AnalyticsUtil;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.PopupMessages;
import com.module.common.view.freechargingstation.FreeChargingStationActivity;
import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.main.event_popup.AttendanceDialog;
import com.module.common.view.main.event_popup.PopupManager;
import com.module.common.view.main.event_popup.EventHome;
import com.module.common.view.main.fragment.home.HomeThemaMoreActivity;
import com.module.common.view.main.fragment.home.data.HomeThema;
import com.module.common.view.main.mypage.coin.CoinManagerActivity;
import com.module.common.view.main.mypage.freeticket.FreeTicketManagerActivity;
import com.module.common.view.translate.TranslateWorksManagerActivity;
import com.module.common.view.workhome.WorkHomeActivity;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class MainHomeActivity extends AppCompatActivity {

    public RequestManager requestManager;
    /**
     * Called at the end of every setNewNotice call, whatever the outcome; set through
     * setNoticeNewListener and null until then.
     */
    private NoticeNewListener noticeNewListener;

    /**
     * Callback fired after setNewNotice has updated the stored new-notice flag, so a listener
     * reads the flag from preferences rather than receiving it.
     */
    public interface NoticeNewListener {
        void onNewNotice();
    }

    /**
     * Callback fired after requestAttendEvent has queued an attendance dialog with PopupManager.
     */
    public interface AttendEventListener {
        void onAttendEventReady();
    }

    /**
     * Package-private and read inside the attendance callback, so it may still be null when the
     * server answers.
     */
    AttendEventListener attendEventListener;

    /**
     * Screen name passed to AnalyticsUtil on every onResume and with every tracked event; it stays
     * empty until the caller sets it.
     */
    public String analyticsScreen = "";
    public String analyticsParam = "";
    /**
     * Created in onCreate; trackScreenEvent passes it along, so an event tracked before onCreate
     * would pass null.
     */
    public AppEventsLogger appEventsLogger = null;


    /**
     * Anchor for snackbars in showMessage; while it is null, messages fall back to toasts.
     */
    private View mainView = null;
    /**
     * Single-dialog guard: showUpdateDialog and showSystemNoticeDialog return early while it is
     * set. Only the optional update's cancel button clears it; the other buttons end the app
     * instead.
     */
    AlertDialog.Builder currentDialog = null;

    /**
     * Most recent attendance dialog; requestAttendEvent dismisses it before asking the server
     * again.
     */
    AttendanceDialog eventPopup = null;

    /**
     * Registered in onResume and unregistered in onPause, so push broadcasts are shown here only
     * while this activity is in front.
     */
    private BroadcastReceiver fcmUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Other actions are ignored, and so is an Intent without any action.
            if (intent.getAction() != null && intent.getAction().equalsIgnoreCase(UPDATE_FILTER)) {

                // Senders must put a ResFCMData under "data", because its type is read below
                // without a null check.
                ResFCMData pushData = intent.getParcelableExtra("data");

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                // A dialog already shown under the "push" tag is removed in the same transaction,
                // so a newer push replaces it instead of stacking on top.
                Fragment prev = getSupportFragmentManager().findFragmentByTag("push");
                if (prev != null) {
                    fragmentTransaction.remove(prev);
                }

                FcmFragment dialog;

                // Event pushes pass false as the second argument and every other type passes true;
                // what the flag controls is decided inside FcmFragment.
                if (pushData.getType().startsWith("event")) {
                    dialog = FcmFragment.newInstance(pushData, false);
                }
                else {
                    dialog = FcmFragment.newInstance(pushData, true);
                }

                // Showing through the prepared transaction commits the removal of the old dialog
                // and the addition of the new one together.
                dialog.show(fragmentTransaction, "push");

            }
        }
    };

    /**
     * Posts to the calling thread's looper with a 500 ms delay, so the caller, such as a click
     * listener that has just launched the store, returns before the app goes away.
     */
    public void exitApp() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Moving the task back and finishing are wrapped so that a failure in either
                    // still reaches the process kill below.
                    MainHomeActivity.this.moveTaskToBack(true);
                    finish();
                } catch (Exception e) {
                }
                // Ends the whole process, not only this activity, so static state such as
                // isOptionalUpdateShown starts fresh on the next launch.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 500);
    }

    /**
     * Static, so the optional update prompt appears at most once per process however many
     * activities call showUpdateDialog; the forced prompt ignores it.
     */
    public static boolean isOptionalUpdateShown;

    /**
     * Shows one of two dialogs. Forced: a single update button that opens the store page and
     * exits. Optional: update, which also opens the store and exits, or cancel, which clears
     * currentDialog so the system notice dialog can follow when openYN is set.
     */
    void showUpdateDialog(boolean isForce, String pkgName, boolean openYN, ResSystemNotice sInfo) {
        // Built before the guard so both button listeners capture the same store address;
        // Uri.parse runs only when a button is pressed.
        String uriName = "https://play.google.com/store/apps/details?id=" + pkgName;

        // Returns while another dialog from this class is up; an optional prompt skipped here is
        // not marked shown and can still appear on a later check.
        if (this.currentDialog != null) return;
        if (isForce) {
            this.currentDialog = PopupMessages.showCustomButtonDialog(
                    this,
                    getString(R.string.ids_app_update),
                    getString(R.string.ids_mandatory_msg),
                    getString(R.string.ids_btn_update),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent callIntent = new Intent(Intent.ACTION_VIEW);
                            callIntent.setData(Uri.parse(uriName));
                            // When no app can handle the store address, the exception is swallowed
                            // and the app still exits.
                            try {
                                MainHomeActivity.this.startActivity(callIntent);
                            } catch (ActivityNotFoundException e) {
                            }
                            MainHomeActivity.this.exitApp();
                        }
                    });
        } else if (isOptionalUpdateShown == false) {
            this.currentDialog = PopupMessages.showCustomDialogWithTwoButtons(
                    this,
                    getString(R.string.ids_app_update),
                    getString(R.string.ids_optional_msg),
                    getString(R.string.ids_btn_update),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent callIntent = new Intent(Intent.ACTION_VIEW);
                            callIntent.setData(Uri.parse(uriName));
                            try {
                                MainHomeActivity.this.startActivity(callIntent);
                            } catch (ActivityNotFoundException e) {
                            }
                            MainHomeActivity.this.exitApp();
                        }
                    },
                    getString(R.string.ids_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The guard must be cleared first, because showSystemNoticeDialog
                            // returns at once while currentDialog is set.
                            MainHomeActivity.this.currentDialog = null;

                            if (openYN) {
                                MainHomeActivity.this.showSystemNoticeDialog(sInfo);
                            }
                        }
                    }
            );
            // Marked right after showing, so later foreground checks skip the optional prompt even
            // after the user cancels it.
            isOptionalUpdateShown = true;
        }
    }

    /**
     * Compares the server's Android version code with the installed versionCode. Older installs
     * get the update dialog; current ones get the system notice dialog only when the open flag is
     * set. Example: server 120 and installed 118 shows the update dialog, while 118 against 118
     * falls to the notice branch. The content URI's review parameters are read afterwards. Parse
     * errors throw to the caller, which is fetchSystemNotice.
     */
    void applySystemNotice(ResSystemNotice sInfo) throws Exception {
        if (sInfo == null) return;

        // A non-numeric version makes parseInt throw NumberFormatException, which aborts the whole
        // method, review handling included.
        int latestVersionCode = Integer.parseInt(sInfo.getANDROID_Version());
        boolean isForceUpdate = sInfo.getANDROID_MandatoryUpdateYn().toUpperCase(Locale.ENGLISH)
                                    .equalsIgnoreCase("");
        // A null flag field throws NullPointerException on these two lines, before any dialog is
        // shown.
        boolean openYN = sInfo.getANDROID_OpenYn().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("");

        // versionCode is the integer build number, the same kind of value as the server's version
        // field.
        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        int currentVersion = pInfo.versionCode;
        String pkgName = pInfo.packageName;

        // Only a strictly lower installed version prompts an update; an equal or newer build goes
        // to the notice branch.
        if (currentVersion < latestVersionCode) {
            // Popups held by PopupManager are dismissed before the update dialog is shown.
            PopupManager.dismissAll();

            showUpdateDialog(isForceUpdate, pkgName, openYN, sInfo);
        } else {
            if (openYN) {
                PopupManager.dismissAll();

                showSystemNoticeDialog(sInfo);
            }
        }

        // The content field is also parsed as a URI carrying the review parameters update, ctr_id
        // and show; content that is not hierarchical skips this block.
        if (sInfo.getANDROID_Content() != null && sInfo.getANDROID_Content().isEmpty() == false) {
            Uri uri = Uri.parse(sInfo.getANDROID_Content());
            if (uri.isHierarchical()) {
                // A missing update parameter makes Long.parseLong throw NumberFormatException,
                // which ends the method.
                long updateDate = Long.parseLong(uri.getQueryParameter("update"));

                // Diagnostic logging runs only in non-release builds.
                if (!AppConfig.isReleaseMode()) {
                    DebugLog.logDebugTagged("===", "==============================checkReviewUpdate============================");
                    DebugLog.logDebugTagged("===", "getReviewDate() : " + AppPreferences.getReviewDate(this));
                    DebugLog.logDebugTagged("===", "update Date : " + updateDate);
                    DebugLog.logDebugTagged("===", "getCtrId() : " + AppPreferences.getCurrentCtrId(this).toLowerCase(Locale.ENGLISH));
                    DebugLog.logDebugTagged("===", "ctr_id : " + uri.getQueryParameter("ctr_id"));
                    DebugLog.logDebugTagged("===", "============================================================================");
                }

                // Review info is rewritten only when the server's update stamp is newer than the
                // stored one, so each stamp applies once. Example: stored 100 and server 105 with
                // the matching show value stores 105, sets the review flag and records ctr_id; a
                // later 105 changes nothing.
                long registerReviewUpdateKey = AppPreferences.getReviewDate(this);
                if (registerReviewUpdateKey < updateDate && uri.getQueryParameter("show").toLowerCase(Locale.ENGLISH).equalsIgnoreCase("")) {
                    AppPreferences.setReviewInfo(this, false);
                    AppPreferences.setReviewDate(this, updateDate);
                    AppPreferences.setReviewFlag(this, true);
                    AppPreferences.setReviewCid(this, uri.getQueryParameter("ctr_id"));
                }
            }
        }
    }

    /**
     * Reads the package name of the first running process on Lollipop and later, or of the top
     * task's activity on older releases, and compares it with this package; the result is only
     * logged.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void checkAppForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String runningPkgName = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> runningProcess = activityManager.getRunningAppProcesses();
            ActivityManager.RunningAppProcessInfo currentProcess = runningProcess.get(0);
            runningPkgName = currentProcess.processName;
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
            runningPkgName = taskInfo.get(0).topActivity.getPackageName();
        }

        DebugLog.logDebugTagged("=====", "mPackageName : " + runningPkgName);

        if (getPackageName().equalsIgnoreCase(runningPkgName) == false) {   //백그라운드 진출...
            DebugLog.logDebugTagged("=====", "isForeground = true");
        }
    }

    public AttendEventListener getAttendEventListener() {
        return attendEventListener;
    }

    public NoticeNewListener getNoticeNewListener() {
        return noticeNewListener;
    }

    /**
     * Requests app start info and, on HTTP 200, opens EventHome with the URL, the title and the
     * raw response body as theme data; any other code shows the server's message as a toast.
     * handleDeepLink calls this when cached theme data is expired or missing.
     */
    public void openEventHome(final String url, final String title) {
        ApiRequests.sendAppStartInfo(this, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {

                // The check is on the HTTP result code only; the body is passed on without
                // parsing.
                if (result.getResultCode() == 200) {

                    Intent intent = new Intent(MainHomeActivity.this, EventHome.class);
                    intent.putExtra("EVENT_HOME_URL_KEY", url);
                    intent.putExtra("TITLE_KEY", title);
                    intent.putExtra("HomeThema_data_key", result.getResponseBody());
                    intent.putExtra("ACTIVITY_KEY", true);
                    startActivity(intent);
                }
                else {
                    PopupMessages.showToast(MainHomeActivity.this, result.getResultMessage());
                }
            }
        });
    }


    /**
     * Sends the device user request and passes the raw response body to
     * FreeChargingStationActivity under TORY_DATA; a failure shows a toast.
     */
    public void openFreeChargingStation() {

        ApiRequests.sendDeviceUserRequest(this, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() == 200) {

                    Intent intent = new Intent(MainHomeActivity.this, FreeChargingStationActivity.class);
                    intent.putExtra("TORY_DATA", result.getResponseBody());
                    startActivity(intent);

                } else {
                    PopupMessages.showToast(MainHomeActivity.this, result.getResultMessage());
                }
            }
        });
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing MainFrameActivity in the task and drops the
     * activities above it; finish then removes this activity as well.
     */
    public void goMainFrame() {
        Intent intent = new Intent(MainHomeActivity.this, MainFrameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Used by handleDeepLink when a link has both menu and index. The link is passed unchanged
     * under appLink with isMainHomeLink set, and interpreting it is left to MainFrameActivity.
     */
    public void openMainFrameWithLink(Context context, String link) {
        Intent intent = new Intent(context, MainFrameActivity.class);
        intent.putExtra("appLink", link);
        intent.putExtra("isMainHomeLink", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Maps a known name, matched without regard to case, to an event label and logs it with the
     * screen name and drvName. Names not in the list leave event null, and nothing is logged.
     */
    public void trackScreenEvent(String drvName, String name, Bundle bundle) {

        String event = null;

        if (name.equalsIgnoreCase("serial")) {
            event = "";
        } else if (name.equalsIgnoreCase("comixclose")) {
            event = "";
        } else if (name.equalsIgnoreCase("best")) {
            event = "";
        } else if (name.equalsIgnoreCase("free")) {
            event = "";
        } else if (name.equalsIgnoreCase("search")) {
            event = "\uc7a5\ub974\uc778\uae30\uc791\ud488";
        } else if (name.equalsIgnoreCase("topup")) {
            event = "";
        } else if (name.equalsIgnoreCase("movethema")) {
            event = "";
        } else if (name.equalsIgnoreCase("eventHome")) {
            event = "";
        } else if (name.equalsIgnoreCase("httpLink")) {
            event = "http link \uc774\ub3d9";
        } else if (name.equalsIgnoreCase("worksHome")) {
            event = "";
        }

        // Only a null event skips logging; every matched name logs, whatever label it was given.
        if (event != null) {
            AnalyticsUtil.logEvent(ComicsApplication.getInstance(), appEventsLogger, analyticsScreen, drvName, event, bundle);
        }
    }

    /**
     * Returns true only when the review flag is set and the stored review ctr_id equals, ignoring
     * case, the logged-in user's country code, or the current ctr id when no user is logged in.
     * Any exception inside is caught and reported as false.
     */
    public boolean isCurrentUserMatch(Context context){

        try {
            boolean review = AppPreferences.isReviewFlag(context);
            if(review) {
                UserInfo user = AppPreferences.loadLoginAccount(context);
                String reviewCtr = AppPreferences.getReviewCid(context);

                //유저 정보가 없으면 현재 ctr id와 비교함
                if(user == null || reviewCtr == null)
                {
                    if(reviewCtr.toLowerCase(Locale.ENGLISH).equalsIgnoreCase(AppPreferences.getCurrentCtrId(context).toLowerCase(Locale.ENGLISH)))
                        return true;
                }
                else if(reviewCtr.toLowerCase(Locale.ENGLISH).equalsIgnoreCase(user.getCountryCode().toLowerCase(Locale.ENGLISH))) {
                    return true;
                }
            }
        }
        catch (Exception e) {}

        return false;
    }

    /**
     * Routes a link in this order: menu and index together go to MainFrameActivity; menu alone
     * picks a screen by its value; no menu but an /eventApp/ path opens EventHome; any other http
     * link opens a browser. Null links and opaque URIs are ignored, as are menus with no matching
     * branch. Example: ?menu=notice opens the notice screen, while ?menu=home&index=2 goes to
     * MainFrameActivity unchanged.
     */
    public void handleDeepLink(String targetLink, String title) {

        if (targetLink == null) return;

        Uri uri = Uri.parse(targetLink);

        if (uri.isHierarchical()==false) return;

        // getQueryParameter returns null for an absent parameter, and those nulls decide which
        // branch below runs.
        String outMenu = uri.getQueryParameter("menu");
        String outIndex= uri.getQueryParameter("index");

        if (outMenu!=null&&outIndex!=null) {
            openMainFrameWithLink(this, targetLink);

        } else if (outMenu!=null) {
            if (outMenu.equalsIgnoreCase("search")) {
                String keyword = uri.getQueryParameter("genrekeyword");
                if (keyword!=null&&!keyword.isEmpty()) {
                    // The genre keyword fetches a title list, which is wrapped in a HomeThema
                    // under a localized title and passed as JSON to HomeThemaMoreActivity.
                    ApiRequests.sendTitleRequest(this, keyword, 0, true, new HttpCallback() {
                        @Override
                        public void onResponse(HttpResult result) {
                            if (result.getResultCode() != 200) {
                                PopupMessages.showToast(MainHomeActivity.this, result.getResultMessage());
                                return;
                            }
                            Gson gson = new Gson();
                            // Gson maps the response body onto ResWorksList field by field; a
                            // malformed body throws inside the callback.
                            ResWorksList worksTitles = gson.fromJson(result.getResponseBody(), ResWorksList .class);  //Gson 을 사용해서 파싱 하는 부분

                            HomeThema dataMore = new HomeThema(getString(R.string.ids_genre_other_lsit), worksTitles);
                            String jsonData = gson.toJson(dataMore);

                            Intent intent = new Intent(MainHomeActivity.this, HomeThemaMoreActivity.class);
                            intent.putExtra("HomeThema_data_key", jsonData);
                            startActivity(intent);
                        }
                    });
                }

            } else if (outMenu.equalsIgnoreCase("topup")) {
                // Coin charging, and the coin manager and free charging station branches below,
                // open only for a logged-in user; without one the link does nothing.
                UserInfo loginAccount = AppPreferences.loadLoginAccount(this);
                if(loginAccount != null) {
                    CommonUtil.openCoinCharge(this);
                }

            } else if (outMenu.equalsIgnoreCase("movethema")) {
                String thematitle = uri.getQueryParameter("thematitle");
                if (thematitle!=null&&!thematitle.isEmpty()) {
                    try {
                        // Decoding the title before the request lets it be compared with each
                        // HomeThema title once the response arrives.
                        final String decodeTitle = URLDecoder.decode(thematitle, "UTF-8");
                        ApiRequests.sendAppStartInfo(this, 0, true, new HttpCallback() {
                            @Override
                            public void onResponse(HttpResult result) {

                                if (result.getResultCode() == 200) {
                                    try {
                                        Gson gson = new Gson();
                                        ResPromotionThemeData promotionData = gson.fromJson(result.getResponseBody(), ResPromotionThemeData.class);

                                        ArrayList<HomeThema> dataList = promotionData.gettInfo();
                                        String jsonData = "";
                                        // The first theme whose title matches, ignoring case, is
                                        // serialized and the loop stops.
                                        for (HomeThema aData : dataList) {
                                            String title = aData.getTitle();
                                            if (title.equalsIgnoreCase(decodeTitle)) {
                                                jsonData = gson.toJson(aData);
                                                break;
                                            }
                                        }

                                        Intent intent = new Intent(MainHomeActivity.this, HomeThemaMoreActivity.class);
                                        intent.putExtra("HomeThema_data_key", jsonData);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                    }
                                } else {
                                    PopupMessages.showToast(MainHomeActivity.this, result.getResultMessage());
                                }
                            }
                        });

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

            } else if (outMenu.equalsIgnoreCase("workshome")) {
                String method = uri.getQueryParameter("");
                String ctrId = uri.getQueryParameter("");

                // The work home opens only when the current ctr id equals this query value,
                // ignoring case.
                if(AppPreferences.getCurrentCtrId(this).equalsIgnoreCase(method)) {
                    CommonUtil.openWorkHome(this, ctrId, "");
                }
            } else if (outMenu.equalsIgnoreCase("notice")) {

                CommonUtil.openNotice(this);

            } else if (outMenu.equalsIgnoreCase("myFreeTicketList")) {

                CommonUtil.openFreeTicketList(this);

            } else if (outMenu.equalsIgnoreCase("eventHome")) {
                String eventUrl = uri.getQueryParameter("eventurl");
                String eventTitle = uri.getQueryParameter("eventTitle");
                // Both the URL and the title must be present and non-empty; otherwise the link is
                // dropped.
                if (eventUrl!=null&&!eventUrl.isEmpty()&&eventTitle!=null&&!eventTitle.isEmpty()) {
                    try {
                        final String eventUrlTag = URLDecoder.decode(eventUrl, "UTF-8");
                        final String decodeTitle = URLDecoder.decode(eventTitle, "UTF-8");

                        // Cached theme data is reused while it has not expired; expired or missing
                        // data is fetched again through openEventHome, which also opens the
                        // screen.
                        if (AppPreferences.isHomeThemaExpired(this) == true) {
                            openEventHome(eventUrlTag, decodeTitle);
                        } else if (AppPreferences.getHomeThemaData(this) != null) {
                            Intent intent = new Intent(MainHomeActivity.this, EventHome.class);
                            intent.putExtra("EVENT_HOME_URL_KEY", eventUrlTag);
                            intent.putExtra("TITLE_KEY", decodeTitle);
                            intent.putExtra("HomeThema_data_key", AppPreferences.getHomeThemaData(this));
                            intent.putExtra("ACTIVITY_KEY", true);
                            startActivity(intent);

                        } else {
                            openEventHome(eventUrlTag, decodeTitle);
                        }
                    } catch (Exception e) {
                    }
                }

            } else if(outMenu.equalsIgnoreCase("transmgr")) {
                String uid = uri.getQueryParameter("uid");
                String method = uri.getQueryParameter("");
                String tabIndex = uri.getQueryParameter("tabindex");

                // tab stays 0 when tabindex is missing or not a number, because parseInt's
                // exception is swallowed.
                int tab = 0;
                try {
                    tab = Integer.parseInt(tabIndex);
                } catch (Exception e) {
                }

                UserInfo loginAccount = AppPreferences.loadLoginAccount(this);

                // Translation management opens only for the logged-in user whose id matches uid,
                // ignoring case.
                if(loginAccount != null && loginAccount.getUserId().equalsIgnoreCase(uid)) {
                    Intent data = new Intent(MainHomeActivity.this, TranslateWorksManagerActivity.class);
                    data.putExtra("WORKS_ID_KEY", method);
                    data.putExtra("TAB_INDEX", tab);
                    startActivity(data);
                }
            } else if(outMenu.equalsIgnoreCase("coin_management")) {
                UserInfo loginAccount = AppPreferences.loadLoginAccount(this);

                if(loginAccount != null) {
                    startActivity(new Intent(MainHomeActivity.this, CoinManagerActivity.class));
                }

            } else if(outMenu.equalsIgnoreCase("FreeChargeStation")) {
                UserInfo loginAccount = AppPreferences.loadLoginAccount(this);

                if(loginAccount != null) {
                    openFreeChargingStation();
                }
            }
        } else if (targetLink.contains("/eventApp/")) {

            // Same cache rule as the eventHome menu, but the whole link serves as the URL,
            // together with the caller's title.
            if (AppPreferences.isHomeThemaExpired(this) == true) {
                openEventHome(targetLink, title);
            } else if (AppPreferences.getHomeThemaData(this) != null) {
                Intent intent = new Intent(MainHomeActivity.this, EventHome.class);
                intent.putExtra("EVENT_HOME_URL_KEY", targetLink);
                intent.putExtra("TITLE_KEY", title);
                intent.putExtra("HomeThema_data_key", AppPreferences.getHomeThemaData(this));
                intent.putExtra("ACTIVITY_KEY", true);
                startActivity(intent);

            } else {
                openEventHome(targetLink, title);
            }
        } else if (targetLink.toLowerCase(Locale.ENGLISH).startsWith("http")) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            browserIntent.setData(uri);
            startActivity(browserIntent);
        }
    }

    /**
     * Chooses a destination by push type. Subscriber pushes with a work id open that work's home
     * unless a target screen link is present. Event pushes open the free-ticket, coin or main
     * screen according to kind. Anything else follows its target link or falls back to
     * MainFrameActivity. Link cases return through handleDeepLink without starting an Intent here.
     */
    public void openFromPush(ResFCMData pushData) {

        Intent intent = null;

        // A subscriber push with no works object or an empty wid falls through; since its type
        // does not start with event, it reaches the final else branch.
        if (pushData.getType().equalsIgnoreCase("subscriber")
                && pushData.getWorks() != null
                && pushData.getWorks().getWid().isEmpty()==false) {

            boolean handleLink = pushData.getTargetScreen()!=null&&!pushData.getTargetScreen().isEmpty();
            if (handleLink) {
                handleDeepLink(pushData.getTargetScreen(), "");
                return;
            }
            else {
                intent = new Intent(MainHomeActivity.this, WorkHomeActivity.class);
                intent.putExtra("FCM_WORK_NO_KEY", pushData.getWorks().getWid());

                // The title extra is added only when present, so the work home must cope without
                // it.
                if (pushData.getWorks().getTitle() != null)
                    intent.putExtra("WORKS_TITLE_KEY", pushData.getWorks().getTitle());
            }

        } else if (pushData.getType().startsWith("event")) {
            if (pushData.getKind()!=null) {
                // Kind is compared ignoring case; unknown kinds and a null kind both land on
                // MainFrameActivity.
                if(pushData.getKind().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("FREETICKET")) {
                    intent = new Intent(MainHomeActivity.this, FreeTicketManagerActivity.class);
                } else if (pushData.getKind().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("COUPON")) {
                    intent = new Intent(MainHomeActivity.this, CoinManagerActivity.class);
                } else {
                    intent = new Intent(MainHomeActivity.this, MainFrameActivity.class);
                }
            } else {
                intent = new Intent(MainHomeActivity.this, MainFrameActivity.class);
            }
        } else {

            //등록된 딥링크 처리
            boolean handleLink = pushData.getTargetScreen()!=null&&!pushData.getTargetScreen().isEmpty();
            // A target screen link takes precedence over the default main screen for all types
            // other than subscriber and event.
            if (handleLink) {
                handleDeepLink(pushData.getTargetScreen(), "");
                return;
            }

            intent = new Intent(MainHomeActivity.this, MainFrameActivity.class);
        }

        // Every path that reaches this line has assigned intent; CLEAR_TOP drops the activities
        // above an existing instance of the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    //유료 출석이벤트...
    void requestAttendEvent() {
        // Drops any previous attendance dialog, then fetches the settings map for a logged-in
        // user. Only the statuses paid or no_reward queue a new AttendanceDialog and notify the
        // listener; other statuses, errors and logged-out users leave no dialog.
        Log.d("=====", "==== reqAttendEvent ====");
        try {
            // Any exception from dismissing is ignored, so a stale dialog cannot stop the new
            // request.
            if (this.eventPopup!=null) {
                this.eventPopup.dismiss();
                this.eventPopup = null;
            }
        } catch (Exception e) {
        }

        UserInfo loginAccount = AppPreferences.loadLoginAccount(this);
        if (loginAccount!=null) {
            ApiRequests.sendSettingsMap(this, 0, true, new HttpCallback() {
                @Override
                public void onResponse(HttpResult result) {

                    if (result.getResultCode() == 200) {
                        try {
                            Gson gson = new Gson();
                            ResAttendData attendData = gson.fromJson(result.getResponseBody(),
                                    ResAttendData.class);

                            // A response without attend_evt throws here, and the catch below
                            // swallows it.
                            if (attendData.getAttend_evt().getStatus()!=null) {
                                String status = attendData.getAttend_evt().getStatus();
                                // paid is lower-cased with the English locale and no_reward with
                                // the default locale; both comparisons then ignore case anyway.
                                if (status.toLowerCase(Locale.ENGLISH).equalsIgnoreCase("paid")||
                                        status.toLowerCase().equalsIgnoreCase("no_reward")) {
                                    eventPopup = new AttendanceDialog(MainHomeActivity.this,
                                            attendData);
                                    PopupManager.enqueue(eventPopup);

                                    // The listener is told only after the dialog has been queued,
                                    // and only for these two statuses.
                                    if (attendEventListener !=null) {
                                        attendEventListener.onAttendEventReady();
                                    }
                                }
                            }

                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Refreshes the device point for a logged-in user; a null callback means the result is not
     * handled here.
     */
    public void requestUserInfo() {
        UserInfo userInfo = AppPreferences.loadLoginAccount(this);
        if (userInfo!=null) {
            ApiRequests.sendDevicePoint(this, 0, false, null);
        }
    }

    /**
     * Requests the notice list and passes the first item's regdate to setNewNotice. An empty list
     * or a non-200 response passes null, which clears the new flag. A parse error skips
     * setNewNotice, and with it the listener call.
     */
    public void checkNewNotice() {

        ApiRequests.sendCidPagedList(this, 1, 0,
                                    0, false, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {

                if (result.getResultCode() == 200) {
                    try {
                        Gson gson = new Gson();
                        ResNoticeList resNoticeList = gson.fromJson(result.getResponseBody(), ResNoticeList.class);

                        if (resNoticeList.getnList().size() > 0) {
                            ResNoticeItem resNoticeItem = resNoticeList.getnList().get(0);
                            String regDate = resNoticeItem.getRegdate();

                            setNewNotice(regDate);
                        } else {
                            setNewNotice(null);
                        }
                    } catch (Exception e) {}
                } else {
                    setNewNotice(null);
                }
            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getIntent()!=null) {
            // A positive FCM_UNINO extra sends the FCM token once; resetting the extra to -1 on
            // the same Intent stops later reads of getIntent from sending it again.
            int uninoKey = getIntent().getIntExtra(UNINO_KEY, -1);
            if (uninoKey>0) {
                ApiRequests.sendFcmToken(this, uninoKey);
                getIntent().putExtra(UNINO_KEY, -1);
            }

        }

        appEventsLogger = AppEventsLogger.newLogger(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume; the same receiver instance must be used for
        // both.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver
                (fcmUpdateReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logged on every resume with whatever analyticsScreen and analyticsParam hold at that
        // moment, so callers must set them before this runs.
        AnalyticsUtil.logScreenView(getApplication(), this, analyticsScreen, analyticsParam);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver
                (fcmUpdateReceiver, new IntentFilter(UPDATE_FILTER));

        // The three refreshes run only when the application reports RETURNED_TO_FOREGROUND; any
        // other state skips them.
        ComicsApplication.AppState appState = ((ComicsApplication)getApplication()).from(this).getAppState();
        if (appState == ComicsApplication.AppState.RETURNED_TO_FOREGROUND) {
            Log.d("=====", "RETURNED_TO_FOREGROUND");

            fetchSystemNotice();
            checkNewNotice();
            requestUserInfo();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start and stop reports are paired in onStart and onStop, so Google Analytics sees this
        // activity's visible span.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * Extracts the sInfo object from the response with org.json, converts it with Gson and applies
     * it. A missing sInfo key, a parse failure or any exception from applySystemNotice is
     * swallowed, and no dialog appears.
     */
    public void fetchSystemNotice() {

        ApiRequests.sendCidRequest(this, 0, false, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {

                if (result.getResultCode() == 200) {
                    try {
                        JSONObject resJsonObj = new JSONObject(result.getResponseBody());
                        JSONObject sysInfoObj = resJsonObj.getJSONObject("sInfo");

                        Gson gson = new Gson();
                        ResSystemNotice sInfo = gson.fromJson(sysInfoObj.toString(), ResSystemNotice.class);
                        applySystemNotice(sInfo);

                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    public void setAttendEventListener(AttendEventListener attendEventListener) {
        this.attendEventListener = attendEventListener;
    }

    /**
     * Compares the stored notice date with newFlag, both read as yyyy-MM-dd. A strictly newer date
     * is stored and the flag set; a null or unparsable newFlag clears the flag; an equal or older
     * date leaves both alone. The listener is called in every case. Example: with nothing stored,
     * the baseline is one week ago, so a notice from three days ago counts as new and its date is
     * saved.
     */
    public void setNewNotice(String newFlag) {
        String oldNotice_reg_Dt = AppPreferences.getNewNoticeRegDateTime(this);

        if (oldNotice_reg_Dt == null) {
            DebugLog.logDebugTagged("setNewNotice", "oldNotice_reg_Dt == null");
            Date currentDate = new Date();
            Calendar cal = Calendar.getInstance();


            cal.setTime(currentDate);
            cal.add(Calendar.DATE, -7);

            Date weekAgoDate = cal.getTime();

            // The one-week baseline is never saved, so it is computed again on every call until a
            // newer notice stores a real date.
            SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd");
            String fomrDate = transFormat.format(weekAgoDate);

            oldNotice_reg_Dt = fomrDate;

        }

        Date oldDate = CommonUtil.parseDate(oldNotice_reg_Dt, "yyyy-MM-dd");
        Date newDate = CommonUtil.parseDate(newFlag, "yyyy-MM-dd");


        // A strictly greater time is required, so a notice dated the same day as the stored one
        // does not set the flag again.
        if (oldDate != null && newDate != null  && oldDate.getTime() < newDate.getTime()) {

            DebugLog.logDebugTagged("setNewNotice", "(oldDate != null && newDate != null  ) && oldDate.getTime() < newDate.getTime()");
            DebugLog.logDebugTagged("setNewNotice", "oldData = " + oldDate);
            DebugLog.logDebugTagged("setNewNotice", "newDate = " + newDate);

            AppPreferences.setNoticeRegDateTime(this, newFlag);
            AppPreferences.setNoticeNew(this, true);

        } else if (newDate == null) {
            DebugLog.logDebugTagged("setNewNotice", "newDate == null ");

            // Clearing the flag here covers both a failed request and a date string that
            // CommonUtil.parseDate could not read.
            AppPreferences.setNoticeNew(this, false);
        }


        if (noticeNewListener != null) {
            DebugLog.logDebugTagged("setNewNotice", "noticeNewListener != null");

            noticeNewListener.onNewNotice();
        }
    }


    public void setNoticeNewListener(NoticeNewListener noticeNewListener) {
        this.noticeNewListener = noticeNewListener;
    }

    static public final int REQUEST_CODE = 4144;
    /**
     * Action the push receiver filters on; senders must broadcast it through
     * LocalBroadcastManager, since the receiver is registered there.
     */
    static public final String UPDATE_FILTER = "FCM_UPDATE_FILTER";
    static public final String IS_BACK_KEY = "FCM_IS_BACK_KEY";
    /**
     * Intent extra read in onCreate; any value of zero or less means no token needs to be sent.
     */
    static public final String UNINO_KEY = "FCM_UNINO";

    /**
     * Setting a view lets showMessage use snackbars when notifications are disabled.
     */
    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    /**
     * Shows the notice period and content with a single button that exits the app; because of the
     * guard, it is skipped while an update dialog is up.
     */
    void showSystemNoticeDialog(ResSystemNotice sInfo) {

        if (this.currentDialog != null) return;

        String dateFrom = CommonUtil.formatDate(sInfo.getANDROID_FromDate(), "");
        String dateTo = CommonUtil.formatDate(sInfo.getANDROID_ToDate(), "");

        String title = getString(R.string.ids_sys_notice_title);
        // The format string takes three arguments in this order: start date, end date and content.
        String message = String.format(getString(R.string.ids_sys_notice_form),
                                    dateFrom, dateTo, sInfo.getANDROID_Content());
        String closeString = getString(R.string.ids_done);

        this.currentDialog = PopupMessages.showCustomButtonDialog(
                                    this, title, message,
                                    closeString,
                                    new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    MainHomeActivity.this.exitApp();
                                }
        });
    }

    /**
     * Uses a snackbar on mainView when notifications are disabled and a view has been set;
     * otherwise it shows a toast.
     */
    public void showMessage(String message) {

        if(!NotificationManagerCompat.from(this).areNotificationsEnabled() && mainView != null) {
            PopupMessages.showSnackbar(this, mainView, message, 0, null);
        } else {
            PopupMessages.showToast(this, message);
        }
    }
}
