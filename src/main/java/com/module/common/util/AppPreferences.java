/*
 * Stores and reads app settings, login identity and cached server data in one private
 * SharedPreferences file, plus a few code lists held in memory. Most public getters and setters go
 * through the typed getStringPref/putStringPref, getIntPref, getLongPref and getBooleanPref
 * helpers. Those helpers swallow exceptions and return fixed defaults (null, -1, -1 or true) when
 * a key is absent or the read fails. The login account is rebuilt from several separate keys by
 * loadLoginAccount, and many other getters branch on whether that returns a user. Cached list
 * payloads pair a data key with an update-time key: the setters write both, and the expiry checks
 * treat a missing payload or a timestamp five or more hours old as expired.
 */
package com.module.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.module.common.cfg.AdConfig;
import com.module.common.http.ApiRequests;
import com.module.common.http.resdata.ResCode;
import com.module.common.http.resdata.ResEventPopUpList;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class AppPreferences {

    /**
     * Each String field declared like this is a key inside the preferences file named by
     * prefsName, so changing a value makes data stored under the old key unreachable.
     */
    private static String allTimeBestData = "TR_ALL_TIME_BEST_DATA";
    private static String allTimeBestDataUpdateTime = "TR_ALL_TIME_BEST_DATA_UPDATE_TIME";
    private static String serverDomain = "TR_SERVER_DOMAIN";
    private static String langText = "TR_LANG_TEXT";
    private static String storeReview = "TR_STORE_REVIEW";
    private static String preferLang = "TR_PREFER_LANG";
    private static String reviewInfo = "TR_REVIEW_INFO";
    private static String reviewDate = "TR_REVIEW_DATE";
    private static String reviewCid = "TR_REVIEW_CID";
    private static String reviewFlag = "TR_REVIEW_FLAG";
    private static String permissionGuide = "TR_PERMISSION_GUIDE";
    private static String deviceId = "PREFS_DEVICE_ID";
    private static String preferencesResetVersion = "TR_PREFERENCES_RESET_VERSION";
    private static String episodeViewLanguage = "TR_EPISODE_VIEW_LANGUAGE";
    /**
     * Held only in memory and never persisted, so it is false again whenever the process starts.
     */
    private static boolean ready;
    private static String showTrEp = "TR_SHOW_TR_EP";
    private static String toolPageMode = "TR_TOOL_PAGE_MODE";
    private static String episodeViewCid = "TR_EPISODE_VIEW_CID";
    private static String webviewClearCache = "TR_WEBVIEW_CLEAR_CACHE";
    private static String savedKeyboardSize = "TR_SAVED_KEYBOARD_SIZE";

    private static int cachedIndex = -1;
    private static long cachedTime = 0;

    public static String getConfiguredServerDomain(Context context, boolean refresh) {
        return null;
    }

    private static final long oneHourMillis = 60 * 60 * 1000L; // 1 hour

    public static boolean isReady() {
        return ready;
    }

    /**
     * The Boolean is auto-unboxed on assignment, so passing null throws NullPointerException.
     */
    public static void setReady(Boolean isReady) {
        ready = isReady;
    }

    /**
     * Reads the preferences directly rather than through getBooleanPref, so an absent key means
     * false instead of true.
     */
    public static boolean isNoticeNew(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        return pref.getBoolean(noticeNew, false);
    }

    public static void setNoticeNew(Context context, boolean isNew) {
        putBooleanPref(context, noticeNew, isNew);
    }

    public static String getNewNoticeRegDateTime(Context context) {
        return getStringPref(context, newNoticeRegDateTime);
    }

    public static void setNoticeRegDateTime(Context context, String dateTime) {
        putStringPref(context, newNoticeRegDateTime, dateTime);
    }

    /**
     * A logged-in user's language takes precedence over the stored preference; a null from either
     * source, or an exception thrown before either is read, ends in "en".
     */
    public static String getPreferLang(Context context) {
        String language = "en";

        try {
            UserInfo user = AppPreferences.loadLoginAccount(context);
            if (user != null) {
                language = user.getLanguage();
            } else {
                language = getStringPref(context, preferLang);
            }
        } catch (Exception e) {
        }
        return (language != null) ? language : "en";
    }

    public static void setPreferLang(Context context, String language) {
        putStringPref(context, preferLang, language);
    }

    public static int getPushCount(Context context) {
        return getIntPref(context, pushCount);
    }

    public static void setPushCount(Context context, int count) {
        putIntPref(context, pushCount, count);
    }

    /**
     * Goes through getBooleanPref, so push counts as enabled until a value is stored, and also
     * when the read fails.
     */
    public static boolean isSettingRecvPush(Context context) {
        return getBooleanPref(context, settingRecvPush);
    }

    public static void setSettingRecvPush(Context context, boolean recvPush) {
        putBooleanPref(context, settingRecvPush, recvPush);
    }

    public static String getReviewCid(Context context) {
        return getStringPref(context, reviewCid);
    }

    public static void setReviewCid(Context context, String c_id) {
        putStringPref(context, reviewCid, c_id);
    }

    public static long getReviewDate(Context context) {
        return getLongPref(context, reviewDate);
    }

    public static void setReviewDate(Context context, long date) {
        putLongPref(context, reviewDate, date);
    }

    /**
     * Reads directly so an absent key or a failed read both give false, unlike getBooleanPref,
     * which defaults to true.
     */
    public static boolean isReviewInfo(Context context) {
        boolean info = false;

        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            info = pref.getBoolean(reviewInfo, false);
        } catch (Exception e) {
        }

        return info;
    }

    /**
     * Uses apply, which writes asynchronously, whereas the put helpers further down use commit.
     */
    public static void setReviewInfo(Context context, boolean info) {
        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(reviewInfo, info);
            editor.apply();
        } catch (Exception e) {
        }
    }


    public static boolean isPopupTutorial(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        return pref.getBoolean(popupTutorial, false);
    }

    public static void setPopupTutorial(Context context, boolean isShow) {
        putBooleanPref(context, popupTutorial, isShow);
    }
    /**
     * An absent key reads as false; only a failed read falls through to the final true.
     */
    public static boolean isPermissionGuide(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            return pref.getBoolean(permissionGuide, false);
        } catch (Exception e) {
        }

        return true;
    }
    public static void setPermissionGuide(Context context, boolean isGuide) {
        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(permissionGuide, isGuide);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * A stored empty string is reported as null, so callers need only a null check for "not set".
     */
    public static String getTestAttend(Context context) {
        String result = getStringPref(context, testAttend);

        if ((result != null && result.equalsIgnoreCase("")))
            result = null;

        return result;
    }

    public static void setTestAttend(Context context, String date) {
        putStringPref(context, testAttend, date);
    }

    /**
     * An absent key reads as true, but a failed read leaves the initial false.
     */
    public static boolean isReviewFlag(Context context) {
        boolean flag = false;

        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            flag = pref.getBoolean(reviewFlag, true);
        } catch (Exception e) {
        }

        return flag;
    }

    public static void setReviewFlag(Context context, boolean flag) {
        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(reviewFlag, flag);
            editor.apply();
        } catch (Exception e) {
        }
    }

    /**
     * As with getTestAttend, an empty stored string comes back as null.
     */
    public static String getLangText(Context context) {
        String result = getStringPref(context, langText);

        if ((result != null && result.equalsIgnoreCase("")))
            result = null;

        return result;
    }

    public static void setLangText(Context context, String text) {
        putStringPref(context, langText, text);
    }

    /**
     * Review state is kept per user: the string set under storeReview holds the IDs of users who
     * reviewed. The result is false whenever no one is logged in or the read fails.
     */
    public static boolean isStoreReviewed(Context context) {
        boolean reviewed = false;

        UserInfo user = loadLoginAccount(context);

        if (user != null) {
            try {
                SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
                Set<String> hash = pref.getStringSet(storeReview, null);

                if (hash != null) {
                    ArrayList<String> array = new ArrayList<>(hash);

                    if (array.contains(user.getUserId())) {
                        reviewed = true;
                    }
                }
            } catch (Exception e) {
            }
        }

        return reviewed;
    }

    /**
     * Stores today's date string; shouldShowPopupEvent then returns false while CommonUtil.isToday
     * still matches that date.
     */
    public static void setPopupEventShowNotToday(Context context) {
        putStringPref(context, popupEventShowNotToday, CommonUtil.getTodayDate());
    }

    /**
     * Compares the guest country key with the login country key, ignoring case, so "KR" and "kr"
     * match. A missing ctrId throws inside the try and yields false.
     */
    public static boolean isLoginCtrMatched(Context context) {
        UserInfo user = loadLoginAccount(context);

        if (user == null) {
            return false;
        }
        try {
            String ctr = getStringPref(context, ctrId);
            String loginCtr = getStringPref(context, loginCtrId);

            if ((ctr.equalsIgnoreCase(loginCtr))) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static boolean isShowTrEp(Context context) {
        boolean result = false;
        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            result = pref.getBoolean(showTrEp, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void setShowTrEp(Context context, boolean isShowing) {
        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(showTrEp, isShowing);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to true both for an absent key and for a failed read, the opposite of isShowTrEp.
     */
    public static boolean isToolPageMode(Context context) {
        boolean result = true;
        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            result = pref.getBoolean(toolPageMode, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void setToolPageMode(Context context, boolean isToolPageMode) {
        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(toolPageMode, isToolPageMode);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when no date was ever stored. Otherwise true once CommonUtil.isToday says the stored
     * date is not today.
     */
    public static boolean shouldShowPopupEvent(Context context) {
        String lastUpdateDate = getStringPref(context, popupEventShowNotToday);

        if (lastUpdateDate == null) {
            return true;
        }
        boolean isToday = CommonUtil.isToday(lastUpdateDate);

        return !isToday;
    }

    public static String getAllTimeBestData(Context context) {
        String data = getStringPref(context, allTimeBestData);
        return data;
    }

    /**
     * getLongPref returns -1 for a missing timestamp, so the current time minus -1 is far beyond
     * five hours and the data counts as expired. For example, a stored 1,000,000 ms with now at
     * 19,000,000 ms gives 18,000,000, exactly fiveHoursMillis, so it is expired. A missing payload
     * forces expiry even when the timestamp is fresh.
     */
    public static boolean isAllTimeBestExpired(Context context) {
        boolean expired = true;
        try {
            long lastUpdate = getLongPref(context, allTimeBestDataUpdateTime);
            expired = ((System.currentTimeMillis() - lastUpdate) >= fiveHoursMillis);

            String data = getAllTimeBestData(context);

            if (data == null) {
                expired = true;
            }
        } catch (Exception e) {
        }
        return expired;
    }

    /**
     * Writes the payload and its timestamp as two separate commits, which keeps the expiry check
     * in step with the stored data.
     */
    public static void setAllTimeBestData(Context context, String newData) {
        putStringPref(context, allTimeBestData, newData);
        putLongPref(context, allTimeBestDataUpdateTime, System.currentTimeMillis());
    }

    private static String worksDataUpdateTime = "TR_WORKS_DATA_UPDATE_TIME";

    private static String weeklyBestData = "TR_WEEKLY_BEST_DATA";
    private static String weeklyBestDataUpdateTime = "TR_WEEKLY_BEST_DATA_UPDATE_TIME";

    private static String monthBestData = "TR_MONTH_BEST_DATA";
    private static String monthBestDataUpdateTime = "TR_MONTH_BEST_DATA_UPDATE_TIME";

    /**
     * Static lists shared by every caller; setWorksList, setCodeList and getWorksListWithNew
     * replace them, and clearCodeLists resets both to empty.
     */
    private static ArrayList<ResCode> worksList = new ArrayList<ResCode>();
    private static ArrayList<ResCode> codeList = new ArrayList<ResCode>();


    /**
     * Unlike the five-hour checks, the stored long is a deadline rather than a last-update time.
     * The cache counts as expired when the key is absent (-1) or the current time is past the
     * deadline. For example, a stored 5,000 with now at 6,000 gives true, and a stored 7,000 gives
     * false.
     */
    public static boolean isWebviewCacheExpired(Context context) {
        boolean result = false;
        try {
            long data = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE).getLong(webviewClearCache, -1);
            if (data == -1) {
                result = true;
            } else {
                if ((new Date()).getTime() > data) {
                    result = true;
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static void setWebviewClearCache(Context context, long time) {
        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putLong(webviewClearCache, time);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getHomeThemaData(Context context) {
        String data = getStringPref(context, homeThemaData);
        return data;
    }

    /**
     * Same rule as isAllTimeBestExpired but with no try block; getLongPref and getStringPref
     * already swallow their own exceptions.
     */
    public static boolean isHomeThemaExpired(Context context) {
        long lastUpdate = getLongPref(context, homeThemaDataUpdateTime);

        boolean expired = (System.currentTimeMillis() - lastUpdate) >= fiveHoursMillis;

        if (getHomeThemaData(context) == null) {
            expired = true;
        }

        return expired;
    }

    /**
     * Saving new data also stamps the current time, restarting the five-hour window checked by
     * isHomeThemaExpired.
     */
    public static void setHomeThemaData(Context context, String newData) {
        putStringPref(context, homeThemaData, newData);
        putLongPref(context, homeThemaDataUpdateTime, System.currentTimeMillis());
    }

    public static String getWeeklyBestData(Context context) {
        String data = getStringPref(context, weeklyBestData);
        return data;
    }

    public static boolean isWeeklyBestExpired(Context context) {
        long lastUpdate = getLongPref(context, weeklyBestDataUpdateTime);

        boolean expired = (System.currentTimeMillis() - lastUpdate) >= fiveHoursMillis;

        if (getWeeklyBestData(context) == null) {
            expired = true;
        }

        return expired;
    }

    public static void setWeeklyBestData(Context context, String newData) {
        putStringPref(context, weeklyBestData, newData);
        putLongPref(context, weeklyBestDataUpdateTime, System.currentTimeMillis());
    }

    public static String getMonthBestData(Context context) {
        String data = getStringPref(context, monthBestData);
        return data;
    }

    public static boolean isMonthBestExpired(Context context) {
        long lastUpdate = getLongPref(context, monthBestDataUpdateTime);

        boolean expired = (System.currentTimeMillis() - lastUpdate) >= fiveHoursMillis;

        if (getMonthBestData(context) == null) {
            expired = true;
        }

        return expired;
    }

    public static void setMonthBestData(Context context, String monthData) {
        putStringPref(context, monthBestData, monthData);
        putLongPref(context, monthBestDataUpdateTime, System.currentTimeMillis());
    }

    /**
     * Stamps only a time; works data has no payload key here, so isWorksDataExpired depends on
     * this call alone.
     */
    public static void updateWorksDataTime(Context context) {
        putLongPref(context, worksDataUpdateTime, System.currentTimeMillis());
    }

    /**
     * Only the timestamp is checked, so a missing time (-1) or one five or more hours old reads as
     * expired.
     */
    public static boolean isWorksDataExpired(Context context) {
        long lastUpdate = getLongPref(context, worksDataUpdateTime);

        boolean expired = (System.currentTimeMillis() - lastUpdate) >= fiveHoursMillis;

        return expired;
    }

    public static boolean isLoggedIn(Context context) {
        return loadLoginAccount(context) != null;
    }

    /**
     * Removing the time makes isHomeThemaExpired read -1 and report expired, forcing a refresh
     * while the payload itself stays stored.
     */
    public static void clearHomeThemaUpdateTime(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(homeThemaDataUpdateTime);
        editor.commit();
    }

    /**
     * After this, both home theme and works data read as expired on their next check.
     */
    public static void clearUpdateTimes(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(homeThemaDataUpdateTime);
        editor.remove(worksDataUpdateTime);
        editor.commit();
    }

    /**
     * Removes both notice keys, after which isNoticeNew reads false and getNewNoticeRegDateTime
     * returns null.
     */
    public static void clearNoticeData(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(newNoticeRegDateTime);
        editor.remove(noticeNew);
        editor.commit();
    }

    /**
     * Empties both lists and then swaps in new instances, so a list reference obtained earlier
     * from getCodeList no longer tracks the static field.
     */
    public static void clearCodeLists() {
        try {
            worksList.removeAll(worksList);
            codeList.removeAll(codeList);
        } catch (Exception e) {
            worksList = null;
            codeList = null;
        }
        worksList = new ArrayList<>();
        codeList = new ArrayList<>();
    }

    /**
     * Rebuilds the list with an "all" entry first, labelled from R.string.ids_all, followed by the
     * given items in their original order. A null list leaves only that entry.
     */
    public static void setWorksList(Context context, @Nullable ArrayList<ResCode> list) {
        try {
            worksList = new ArrayList<>();
            ResCode el = new ResCode();
            el.setCode("all");
            el.setName(context.getString(R.string.ids_all));
            worksList.add(el);

            if (list != null) {
                for (ResCode r : list) {
                    worksList.add(r);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null context, falls back to a list holding only the "all"
            // entry, labelled with the literal "All" when there is no context.
            worksList = null;
            worksList = new ArrayList<>();
            ResCode el = new ResCode();
            el.setCode("all");
            if (context == null) {
                el.setName("All");
            } else {
                el.setName(context.getString(R.string.ids_all));
            }
            worksList.add(el);
        }
    }

    /**
     * Same layout as setWorksList: an "all" entry at index 0, then the given items.
     */
    public static void setCodeList(Context context, @Nullable ArrayList<ResCode> list) {
        try {
            codeList = new ArrayList<>();
            ResCode el = new ResCode();
            el.setCode("all");
            el.setName(context.getString(R.string.ids_all));
            codeList.add(el);

            if (list != null) {
                for (ResCode r : list) {
                    codeList.add(r);
                }
            }

        } catch (Exception e) {
            codeList = null;
            codeList = new ArrayList<>();
            ResCode el = new ResCode();
            el.setCode("all");
            el.setName(context.getString(R.string.ids_all));
            codeList.add(el);
        }
    }

    /**
     * Replaces worksList with the list from CommonUtil.getWorksCodeList and inserts a "new" entry
     * at index 0. When that call gives null, the field becomes an empty list with no "new" entry.
     */
    public static ArrayList<ResCode> getWorksListWithNew(Context context) {
        if (worksList == null) {
            worksList = new ArrayList<>();
        }

        if ((worksList = CommonUtil.getWorksCodeList(context)) == null) {
            worksList = new ArrayList<ResCode>();
        } else {
            ResCode el = new ResCode();
            el.setCode("new");
            el.setName(context.getString(R.string.ids_new_work));
            worksList.add(0, el);
        }
        return worksList;
    }

    /**
     * Returns the shared static list itself, so additions or removals by one caller are seen by
     * every later caller.
     */
    public static ArrayList<ResCode> getCodeList() {
        if (codeList == null) {
            codeList = new ArrayList<>();
        }
        return codeList;
    }

    public static String getDeviceId(Context context) {
        String deviceId = getStringPref(context, AppPreferences.deviceId);
        return deviceId;
    }

    public static void setDeviceId(Context context, String devId) {
        putStringPref(context, deviceId, devId);
    }


    /**
     * Runs clearLoginData when the stored int is below AdConfig.getMaxAttempts(), then saves the
     * current value so the clear happens once per increase. A missing stored value reads -1, so
     * with a current value of 0 or more the first run always clears. For example, stored 2 and
     * current 3 clears and stores 3, while stored 3 and current 3 does nothing.
     */
    public static void resetPreferencesIfOutdated(Context context) {
        int lastResetVersion = getIntPref(context, preferencesResetVersion);
        int currentVersion = AdConfig.getMaxAttempts();

        if (lastResetVersion < currentVersion) {
            clearLoginData(context); // 로그인 정보 삭제

            // 버전 업데이트
            putIntPref(context, preferencesResetVersion, AdConfig.getMaxAttempts());
        }
    }

    /**
     * Logged-in users get the login country key and guests get the stored country key. The result
     * is lowercased with Locale.ENGLISH, so the mapping does not vary with the device locale, and
     * null becomes an empty string.
     */
    public static String getCurrentCtrId(Context context) {
        String cid = "";

        UserInfo userInfo = loadLoginAccount(context);

        if (userInfo == null) {
            cid = AppPreferences.getStringPref(context, AppPreferences.ctrId);
        } else {
            cid = AppPreferences.getStringPref(context, AppPreferences.loginCtrId);
        }

        if (cid != null) {
            cid = cid.toLowerCase(Locale.ENGLISH);
        } else {
            cid = "";
        }
        return cid;
    }

    /**
     * Unlike getCurrentCtrId, this ignores login state and does not lowercase; a missing value
     * becomes "us".
     */
    public static String getCtrIdOrUs(Context context) {
        String ctr = AppPreferences.getStringPref(context, ctrId);

        if (ctr == null) {
            ctr = "us";
        }

        return ctr;
    }

    public static String getCtrId(Context context) {
        return AppPreferences.getStringPref(context, ctrId);
    }

    public static void setCtrId(Context context, String ctr) {
        AppPreferences.putStringPref(context, ctrId, ctr);
    }

    /**
     * Fallback order is the stored override, then the logged-in user's country code, then
     * getCurrentCtrId. clearLoginData does not remove the override.
     */
    public static String getEpisodeViewCid(Context context) {
        String viewCid = getStringPref(context, episodeViewCid);
        if (viewCid == null) {
            UserInfo userInfo = loadLoginAccount(context);

            if (userInfo != null) {
                viewCid = userInfo.getCountryCode();
            } else {
                viewCid = AppPreferences.getCurrentCtrId(context);
            }
        }
        return viewCid;
    }

    public static void setEpisodeViewCid(Context context, String viewCid) {
        putStringPref(context, episodeViewCid, viewCid);
    }

    /**
     * Fallback order is the stored value, then the user's language, then the device language from
     * ApiRequests. Every result passes through CommonUtil.normalizeLanguage, the same
     * normalization the setter applies before storing.
     */
    public static String getEpisodeViewLanguage(Context context) {
        String viewLanguage = getStringPref(context, episodeViewLanguage);
        if (viewLanguage == null) {
            UserInfo userInfo = loadLoginAccount(context);

            if (userInfo != null) {
                viewLanguage = userInfo.getLanguage();
            } else {
                viewLanguage = ApiRequests.getDeviceLanguage(context);
            }
        }

        return CommonUtil.normalizeLanguage(context, viewLanguage);
    }

    public static void setEpisodeViewLanguage(Context context, String curLang) {
        curLang = CommonUtil.normalizeLanguage(context, curLang);
        putStringPref(context, episodeViewLanguage, curLang);
    }

    /**
     * Reads directly so an absent key yields 1 rather than getIntPref's -1.
     */
    public static int getSettingEpSort(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        int sort = pref.getInt(settingEpSort, 1);

        return sort;
    }

    public static void setSettingEpSort(Context context, int sort) {
        putIntPref(context, settingEpSort, sort);
    }

    public static String getFcmToken(Context context) {
        return AppPreferences.getStringPref(context, fcmToken);
    }

    public static void setFcmToken(Context context, String token) {
        AppPreferences.putStringPref(context, fcmToken, token);
    }

    /**
     * Defaults to true both for a missing key and for a failed read; getters that need false as
     * their default read the preferences themselves instead.
     */
    public static boolean getBooleanPref(Context context, String prefName) {
        boolean value = true;

        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            value = pref.getBoolean(prefName, true);
        } catch (Exception e) {
        }

        return value;
    }

    /**
     * The put helpers use commit, which writes synchronously on the calling thread, and they
     * ignore any failure.
     */
    public static void putBooleanPref(Context context, String prefName, boolean value) {
        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(prefName, value);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * -1 marks both a missing key and a failed read, and getSavedKeyboardSize and
     * resetPreferencesIfOutdated depend on that value.
     */
    public static int getIntPref(Context context, String prefName) {
        int value = -1;

        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            value = pref.getInt(prefName, -1);
        } catch (Exception e) {
        }

        return value;
    }

    public static void putLongPref(Context context, String prefName, long value) {
        try {
            SharedPreferences pref = context.getSharedPreferences(AppPreferences.prefsName, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putLong(prefName, value);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * -1 for missing or failed reads; the five-hour expiry checks rely on this to treat an unset
     * time as stale.
     */
    public static long getLongPref(Context context, String prefName) {
        long value = -1;

        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            value = pref.getLong(prefName, -1L);
        } catch (Exception e) {
        }

        return value;
    }

    public static void setPopupEventData(Context context, String data) {
        putStringPref(context, popupEventData, data);
    }

    /**
     * Parses the stored JSON with Gson and returns null when nothing is stored, because Gson maps
     * null input to null, or when parsing throws.
     */
    public static ResEventPopUpList getPopupEventList(Context context) {
        ResEventPopUpList data = null;
        try {
            String dataStr = getStringPref(context, popupEventData);
            Gson gson = new Gson();
            data = gson.fromJson(dataStr, ResEventPopUpList.class);
        } catch (Exception e) {
        }

        return data;
    }

    public static void putIntPref(Context context, String prefName, int value) {
        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(prefName, value);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Central string reader: null means missing or unreadable, and many callers use that null as
     * their "not set" signal.
     */
    public static String getStringPref(Context context, String prefName) {
        String value = null;

        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            value = pref.getString(prefName, null);
        } catch (Exception e) {
        }

        return value;
    }

    public static void putStringPref(Context context, String prefName, String value) {
        try {
            SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(prefName, value);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Clamps negatives to 0, so the -1 that getIntPref returns for a missing key never reaches
     * callers.
     */
    public static int getSavedKeyboardSize(Context context) {
        int savedKeyboardSize = getIntPref(context, AppPreferences.savedKeyboardSize);
        return savedKeyboardSize < 0 ? 0 : savedKeyboardSize;
    }

    public static void setSavedKeyboardSize(Context context, int savedKeyboardSize) {
        putIntPref(context, AppPreferences.savedKeyboardSize, savedKeyboardSize);
    }


    /**
     * The one preferences file used by every accessor in this class.
     */
    private static String prefsName = "TORYCOMICS_USER";

    private static String ctrId = "TR_CTR_ID";
    private static String loginId = "TR_LOGIN_ID";
    private static String loginType = "TR_LOGIN_TYPE";
    private static String snsProfileUrl = "TR_SNS_PROFILEURL";
    private static String myPageInfo = "MY_PAGE_INFO";
    private static String langId = "TR_LANG_ID";
    private static String loginCtrId = "TR_LOGIN_CTR_ID";
    private static String fcmToken = "TR_FCM_token";
    private static String pushCount = "TR_PUSH_COUNT";
    private static String settingEpSort = "TR_SETTING_EP_SORT";
    private static String settingRecvPush = "TR_SETTING_RECV_PUSH";
    private static String newNoticeRegDateTime = "TR_NEW_NOTICE_REG_DateTime";
    private static String noticeNew = "TR_NOTICE_NEW";
    private static String popupEventData = "TR_POPUP_EVENT_DATA";
    private static String popupEventShowNotToday = "TR_POPUP_EVENT_SHOW_NOT_TODAY";
    private static String popupTutorial = "TR_POPUP_TR_TUTORIAL";
    private static String testAttend = "TR_TEST_ATTEND";
    /**
     * Five hours in milliseconds (5 × 3600 × 1000), the lifetime shared by all the cached-data
     * expiry checks.
     */
    private static long fiveHoursMillis = 18000000L;
    private static String homeThemaData = "TR_HOME_THEMA_DATA";
    private static String homeThemaDataUpdateTime = "TR_HOME_THEMA_DATA_UPDATE_TIME";


    /**
     * Country, ID and type must all be present to build a user, while profile URL, language and
     * my-page info may be null. Otherwise it returns null, which callers treat as logged out.
     */
    public static UserInfo loadLoginAccount(Context context) {
        UserInfo user = null;

        String ctr = getStringPref(context, loginCtrId);
        String id = getStringPref(context, loginId);
        String type = getStringPref(context, loginType);
        String profileUrl = getStringPref(context, snsProfileUrl);
        String lang = getStringPref(context, langId);
        String myPage = getMyPageInfo(context);

        if ((ctr != null && id != null && type != null)) {
            user = new UserInfo(id, ctr, type, profileUrl, myPage, lang);
        }

        return user;
    }

    /**
     * Besides the login fields, removes the home theme, works, month best and all-time best cache
     * entries in the same commit. Their expiry checks then report stale, so that data is fetched
     * again for the new account.
     */
    public static void saveLoginAccount(Context context, String id, String c_id, String loginType, String profileUrl, String langId) {
        SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(AppPreferences.loginId, id);
        editor.putString(AppPreferences.loginCtrId, c_id);
        editor.putString(AppPreferences.loginType, loginType);
        editor.putString(AppPreferences.snsProfileUrl, profileUrl);
        editor.putString(AppPreferences.langId, langId);
        editor.remove(AppPreferences.homeThemaData);
        editor.remove(AppPreferences.homeThemaDataUpdateTime);
        editor.remove(AppPreferences.worksDataUpdateTime);
        editor.remove(AppPreferences.monthBestData);
        editor.remove(AppPreferences.monthBestDataUpdateTime);
        editor.remove(AppPreferences.allTimeBestData);
        editor.remove(AppPreferences.allTimeBestDataUpdateTime);
        editor.commit();
    }

    /**
     * Removes every key that loadLoginAccount requires, so it returns null afterwards, together
     * with cached payloads, my-page info, episode language and notice state.
     */
    public static void clearLoginData(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(AppPreferences.loginCtrId);
        editor.remove(AppPreferences.loginId);
        editor.remove(AppPreferences.loginType);
        editor.remove(AppPreferences.snsProfileUrl);
        editor.remove(AppPreferences.langId);
        editor.remove(AppPreferences.homeThemaData);
        editor.remove(AppPreferences.homeThemaDataUpdateTime);
        editor.remove(AppPreferences.worksDataUpdateTime);
        editor.remove(AppPreferences.monthBestData);
        editor.remove(AppPreferences.monthBestDataUpdateTime);
        editor.remove(AppPreferences.allTimeBestData);
        editor.remove(AppPreferences.allTimeBestDataUpdateTime);
        editor.remove(AppPreferences.myPageInfo);
        editor.remove(AppPreferences.episodeViewLanguage);
        editor.remove(AppPreferences.newNoticeRegDateTime);
        editor.remove(AppPreferences.noticeNew);

        editor.commit();
    }

    /**
     * Copies the stored set into a list, appends the current user's ID and stores a new HashSet,
     * so a repeated ID collapses to one entry. The set read from preferences is never modified in
     * place, and nothing happens when no one is logged in.
     */
    public static void addStoreReview(Context context) {
        UserInfo user = loadLoginAccount(context);

        if (user != null) {
            try {
                SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
                Set<String> hash = pref.getStringSet(storeReview, null);
                ArrayList<String> array = null;

                if (hash != null) {
                    array = new ArrayList<>(hash);
                } else {
                    array = new ArrayList<>();
                }

                array.add(user.getUserId());
                hash = new HashSet<>(array);

                SharedPreferences.Editor editor = pref.edit();
                editor.putStringSet(AppPreferences.storeReview, hash);
                editor.commit();
            } catch (Exception e) {
            }
        }
    }

    public static String getMyPageInfo(Context context) {
        return AppPreferences.getStringPref(context, myPageInfo);
    }

    public static void setMyPageInfo(Context context, String info) {
        SharedPreferences pref = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(AppPreferences.myPageInfo, info);
        editor.commit();
    }
}
