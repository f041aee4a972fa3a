/*
 * Every method builds a Bundle of parameters and ends in send, which logs the event to Firebase
 * and, only when the logger argument is non-null, to the Facebook logger too. The track, click,
 * theme, banner and sign-up variants all funnel into logEvent, logSignUp or logLogin, adding fixed
 * event names or an index extra. No state is kept between calls; each send asks FirebaseAnalytics
 * for its instance.
 */
package com.module.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends screen views, clicks and account events to Firebase Analytics and, where the caller
 * passes one, to the Facebook event logger.
 */
public class AnalyticsUtil {

    /**
     * Where an opened episode was picked from.
     */
    public enum ListItemType {
        EP_LIST_ITEM
    }

    /**
     * Both receivers get the same event name and the same Bundle object.
     */
    private static void send(Context context, AppEventsLogger logger, String event, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
        if (logger != null) {
            logger.logEvent(event, params);
        }
    }

    /**
     * activity is unused; the event is Firebase's standard screen_view, and no Facebook logger is
     * ever passed for it.
     */
    public static void logScreenView(Context context, Activity activity, String screenName, String screenClass) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        send(context, null, "screen_view", params);
    }

    /**
     * The category is the event name (such as "popUpNotice_Click"); the screen and label go with
     * it as parameters, together with any extra values.
     */
    public static void logEvent(Context context, AppEventsLogger logger, String screenName, String category, String label, Bundle extra) {
        // Copying extra leaves the caller's Bundle untouched; screen_name and label are put after
        // the copy, so they replace any keys of the same names in extra.
        Bundle params = extra == null ? new Bundle() : new Bundle(extra);
        params.putString("screen_name", screenName);
        params.putString("label", label);
        send(context, logger, category, params);
    }

    /**
     * Same as the six-argument form with no extra values.
     */
    public static void logEvent(Context context, AppEventsLogger logger, String screenName, String category, String label) {
        logEvent(context, logger, screenName, category, label, null);
    }

    /**
     * Alias of the five-argument logEvent.
     */
    public static void trackEvent(Context context, AppEventsLogger logger, String screenName, String category, String label) {
        logEvent(context, logger, screenName, category, label, null);
    }

    /**
     * clickTag is used as the event name.
     */
    public static void logClick(Context context, AppEventsLogger logger, String screenName, String clickTag, String label) {
        logEvent(context, logger, screenName, clickTag, label, null);
    }

    public static void logClickWithBundle(Context context, AppEventsLogger logger, String screenName, String clickTag, String label, Bundle extra) {
        logEvent(context, logger, screenName, clickTag, label, extra);
    }

    /**
     * Sends themaItem_Click with wid as the label and index as an int extra.
     */
    public static void logThemaItemClick(Context context, AppEventsLogger logger, String screenName, int index, String wid) {
        Bundle extra = new Bundle();
        extra.putInt("index", index);
        logEvent(context, logger, screenName, "themaItem_Click", wid, extra);
    }

    /**
     * Same shape as logThemaItemClick, under banner_Click with the link as label.
     */
    public static void logBannerClick(Context context, AppEventsLogger logger, String screenName, int index, String link) {
        Bundle extra = new Bundle();
        extra.putInt("index", index);
        logEvent(context, logger, screenName, "banner_Click", link, extra);
    }

    /**
     * method is the account type ("normal", "google", ...).
     */
    public static void logSignUp(Context context, AppEventsLogger logger, String method, String countryCode) {
        // Sent as the sign_up event; country carries countryCode unchanged.
        Bundle params = new Bundle();
        params.putString("method", method);
        params.putString("country", countryCode);
        send(context, logger, "sign_up", params);
    }

    /**
     * Alias of logSignUp.
     */
    public static void trackSignUp(Context context, AppEventsLogger logger, String method, String countryCode) {
        logSignUp(context, logger, method, countryCode);
    }

    /**
     * The account itself is not sent; only the login method is.
     */
    public static void logLogin(Context context, AppEventsLogger logger, String method, String account) {
        Bundle params = new Bundle();
        params.putString("method", method);
        send(context, logger, "login", params);
    }

    /**
     * Like trackLoginEvent below, only an alias of logLogin.
     */
    public static void trackLogin(Context context, AppEventsLogger logger, String method, String account) {
        logLogin(context, logger, method, account);
    }

    public static void trackLoginEvent(Context context, AppEventsLogger logger, String method, String account) {
        logLogin(context, logger, method, account);
    }
}
