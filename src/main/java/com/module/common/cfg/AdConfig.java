package com.module.common.cfg;

import com.module.comics.AppConfig;

import java.util.Collections;
import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * App-wide switches read by ads, logging, the server choice and the preference reset. Values
 * follow the build constants in AppConfig, so a release build logs nothing and talks to the
 * production host.
 */
public class AdConfig {
    private static final boolean DEBUG = AppConfig.debugEnabled;

    /**
     * When on, sign-up, the country picker and debug output are turned off. Off keeps the app as
     * users normally see it.
     */
    private static final boolean KILL_SWITCH = false;

    /**
     * Stored by AppPreferences.resetPreferencesIfOutdated. Raising it clears the saved login once
     * on the next start.
     */
    private static final int PREFERENCES_RESET_VERSION = 1;

    /**
     * Google's published sample rewarded ad unit. It serves test ads only and earns nothing.
     */
    private static final String REWARDED_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";

    public static boolean isKillSwitch() {
        return KILL_SWITCH;
    }

    /**
     * Debug log switch read once by DebugLog.
     */
    public static boolean isBannerEnabled() {
        return DEBUG;
    }

    public static HttpLoggingInterceptor.Level getLogLevel() {
        return DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }

    public static HttpLoggingInterceptor.Level getHttp_log_level() {
        return getLogLevel();
    }

    /**
     * True for a non-release build: ApiEndpoints then uses the test host and rewarded-ad custom
     * data is marked "isDev".
     */
    public static boolean isForceShowAds() {
        return !AppConfig.isRelease();
    }

    public static int getMaxAttempts() {
        return PREFERENCES_RESET_VERSION;
    }

    public static String getAdUnitId() {
        return REWARDED_AD_UNIT_ID;
    }

    /**
     * True keeps the translation tools out of screenshots and screen recordings (FLAG_SECURE).
     */
    public static boolean isAppOpenSkipped() {
        return true;
    }

    public static List<String> getTestDeviceIds() {
        return Collections.emptyList();
    }

    /**
     * Shows the text_pico view of the main screen.
     */
    public static boolean isShowInterstitial() {
        return true;
    }
}
