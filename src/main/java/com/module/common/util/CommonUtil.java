package com.module.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.module.comics.CoinChargeBillingClientActivity;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.common.ApiEndpoints;
import com.module.common.http.resdata.ResCode;
import com.module.common.view.main.mypage.freeticket.FreeTicketManagerActivity;
import com.module.common.view.main.notice.NoticeActivity;
import com.module.common.view.user.LoginActivity;
import com.module.common.view.workhome.WorkHomeActivity;
import com.module.common.view.workhome.WorkHomeBaseActivity;
import com.toryworks.torycomics.R;

import java.io.File;
import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting, image URL and navigation helpers shared by the screens.
 */
public class CommonUtil {
    /**
     * Dates and timestamps come from the server in this form, for example "2024-05-01 13:05:00".
     * Some date-only fields carry just the "yyyy-MM-dd" part.
     */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Request code that MainFrameActivity.onActivityResult treats as a finished login.
     */
    private static final int LOGIN_REQUEST_CODE = 4096;

    /**
     * Server flags are "Y" or "N"; the match ignores case and null is "N".
     */
    public static boolean isYes(String flag) {
        return "Y".equalsIgnoreCase(flag);
    }

    public static boolean isEmptyText(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isValidEmail(String email) {
        return ValidationUtil.isValidEmail(email);
    }

    /**
     * Groups thousands with commas: 1234567 gives "1,234,567".
     */
    public static String formatNumber(long number) {
        return String.format(Locale.ENGLISH, "%,d", number);
    }

    public static String formatCoinCount(long coinCount) {
        return formatNumber(coinCount);
    }

    /**
     * For counts the server sends as text, such as a product's coin count.
     */
    public static String formatCoinText(String coinCount) {
        return formatNumber(Long.parseLong(coinCount));
    }

    /**
     * Formats a decimal sent as text with grouping and at most two fraction digits: "1500.5"
     * gives "1,500.5".
     */
    public static String formatDecimal(String value) {
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                .format(new BigDecimal(value.trim()));
    }

    /**
     * Parses a server date, with or without the time part. Returns null for null or unparsable
     * text.
     */
    public static Date parseDate(String text) {
        Date date = parseDate(text, SERVER_DATE_FORMAT);
        return date != null ? date : parseDate(text, DATE_FORMAT);
    }

    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date stringToDate(String text) {
        return parseDate(text);
    }

    public static Date stringToDate(String text, String pattern) {
        return parseDate(text, pattern);
    }

    /**
     * Reformats a server date with the given pattern; an empty pattern means "yyyy-MM-dd". Returns
     * null when the date cannot be parsed.
     */
    public static String formatDate(String text, String pattern) {
        Date date = parseDate(text);
        if (date == null) {
            return null;
        }
        if (pattern == null || pattern.isEmpty()) {
            pattern = DATE_FORMAT;
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static String formatDate(String text) {
        return formatDate(text, DATE_FORMAT);
    }

    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    public static String getTodayDate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(new Date());
    }

    /**
     * True when the text is today's date as getTodayDate writes it.
     */
    public static boolean isToday(String date) {
        return getTodayDate().equals(date);
    }

    /**
     * Shown in place of an empty nickname: the part of the id before any '@', cut to three
     * characters and followed by "***".
     */
    public static String maskUid(String uid) {
        if (uid == null) {
            return "";
        }
        int at = uid.indexOf('@');
        String name = at >= 0 ? uid.substring(0, at) : uid;
        return name.substring(0, Math.min(3, name.length())) + "***";
    }

    public static String getDefaultNickname(String uid) {
        return maskUid(uid);
    }

    /**
     * Language codes are kept lower case; a missing one becomes the device language.
     */
    public static String normalizeLanguage(Context context, String language) {
        if (language == null || language.isEmpty()) {
            language = ApiRequests.getDeviceLanguage(context);
        }
        return language.toLowerCase(Locale.ENGLISH);
    }

    /**
     * Weekday tabs of the serial list, Monday first. Codes are "MON" to "SUN" as stored in the
     * works' day codes; names are the short weekday names of the app's locale.
     */
    public static ArrayList<ResCode> getWorksCodeList(Context context) {
        String[] codes = {"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};
        int[] days = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
        String[] names = DateFormatSymbols.getInstance(
                context.getResources().getConfiguration().getLocales().get(0)).getShortWeekdays();

        ArrayList<ResCode> list = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            ResCode code = new ResCode();
            code.setCode(codes[i]);
            code.setName(names[days[i]]);
            list.add(code);
        }
        return list;
    }

    /**
     * Absolute URLs are returned as they are. A server path gets the configured server's base
     * URL in front. Null and empty paths stay as they are, so image loaders show their
     * placeholder.
     */
    public static String getImageUrl(Context context, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return ApiEndpoints.getBaseUrl() + (path.startsWith("/") ? "" : "/") + path;
    }

    public static String getThumbnailUrl(Context context, String path) {
        return getImageUrl(context, path);
    }

    public static String getProfileImageUrl(Context context, String path) {
        return getImageUrl(context, path);
    }

    public static String getFullImageUrl(Context context, String path) {
        return getImageUrl(context, path);
    }

    public static String resolveProfileUrl(Context context, String path) {
        return getImageUrl(context, path);
    }

    /**
     * Like getImageUrl, but a path naming an existing local file (a captured photo) is kept.
     */
    public static String resolveImageSource(Context context, String path) {
        if (path != null && new File(path).exists()) {
            return path;
        }
        return getImageUrl(context, path);
    }

    public static Typeface getTypeface(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    /**
     * -1 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The version sent to the server at login and device registration.
     */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /**
     * True in the app's secondary processes (such as those of ad or push services), where the
     * application's own start-up must not run again.
     */
    public static boolean shouldSkipInit(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        String processName = Application.getProcessName();
        return processName != null && !processName.equals(context.getPackageName());
    }

    /**
     * A null context, or an activity that is finishing or destroyed.
     */
    public static boolean isInvalidContext(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    /**
     * Tells the user the server cannot be reached; closing the message closes the screen.
     */
    public static void showNetworkError(final Activity activity) {
        PopupMessages.showCustomDialog(activity, activity.getString(R.string.app_name),
                activity.getString(R.string.ids_server_connect_err), (dialog, which) -> activity.finish());
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    /**
     * Drops the cached home and works data times, so those lists are fetched again after the
     * user's tickets changed.
     */
    public static void clearAll(Context context) {
        AppPreferences.clearUpdateTimes(context);
    }

    /**
     * Opens the work home of one work. The title is shown until the work's data has loaded.
     */
    public static void openWorkHome(Context context, String wid, String title) {
        Intent intent = new Intent(context, WorkHomeActivity.class);
        intent.putExtra(WorkHomeBaseActivity.KEY_WORK_NO, wid);
        if (title != null) {
            intent.putExtra(WorkHomeBaseActivity.KEY_WORKS_TITLE, title);
        }
        context.startActivity(intent);
    }

    public static void openWorkDetail(Context context, String wid, String title) {
        openWorkHome(context, wid, title);
    }

    public static void openWorkDetail(Fragment fragment, String wid, String title) {
        openWorkHome(fragment.requireContext(), wid, title);
    }

    public static void startWorkDetail(Context context, String wid, String title) {
        openWorkHome(context, wid, title);
    }

    public static void openWork(Context context, String wid, String title) {
        openWorkHome(context, wid, title);
    }

    public static void openWorksDetail(Context context, String wid, String title) {
        openWorkHome(context, wid, title);
    }

    public static void startWorksActivity(Fragment fragment, String wid, String title) {
        openWorkDetail(fragment, wid, title);
    }

    /**
     * Opens the coin shop with the store's product list. Buying needs an account, so without one
     * the login screen opens instead.
     */
    public static void openCoinCharge(final Activity activity) {
        if (AppPreferences.loadLoginAccount(activity) == null) {
            activity.startActivityForResult(new Intent(activity, LoginActivity.class), LOGIN_REQUEST_CODE);
            return;
        }
        ApiRequests.sendStatusRequest(activity, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() == 200) {
                    Intent intent = new Intent(activity, CoinChargeBillingClientActivity.class);
                    intent.putExtra("COIN_LIST_INFO", result.getResponseBody());
                    intent.putExtra("TOP_UP", true);
                    activity.startActivity(intent);
                } else {
                    PopupMessages.showToast(activity, result.getResultMessage());
                }
            }
        });
    }

    public static void openTopUp(Activity activity) {
        openCoinCharge(activity);
    }

    public static void openCoinShop(Activity activity) {
        openCoinCharge(activity);
    }

    public static void openNotice(Context context) {
        context.startActivity(new Intent(context, NoticeActivity.class));
    }

    /**
     * Used by the "myFreeTicketList" app link, so the screen refreshes the app data first.
     */
    public static void openFreeTicketList(Context context) {
        Intent intent = new Intent(context, FreeTicketManagerActivity.class);
        intent.putExtra(FreeTicketManagerActivity.APP_LINK_RUN_KEY, true);
        context.startActivity(intent);
    }

    /**
     * Brings the given screen to the front and hands it an app link ("eventapp://tory?menu=...")
     * in the "appLink" extra.
     */
    public static void openActivity(Context context, Class<?> activityClass, String appLink) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("appLink", appLink);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
