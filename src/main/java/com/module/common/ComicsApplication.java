/*
 * Sets up ads, analytics and app-event logging when the process starts, and tracks whether any
 * activity is visible. onCreate initialises mobile ads first, then returns early when
 * CommonUtil.shouldSkipInit says so; the static instance, the foreground tracker and the analytics
 * SDKs are set up only past that check. ForegroundTracker updates appState from activity start and
 * stop counts, which getAppState and isInForeground read. getTracker builds one analytics tracker
 * per TrackerType on first request and caches it.
 */
package com.module.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.module.common.cfg.AdConfig;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.view.main.event_popup.PopupManager;
import com.toryworks.torycomics.R;

import java.util.HashMap;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp
public class ComicsApplication extends BaseComicsApplication {
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Enum used to identify the tracker that needs to be used for tracking.
     */
    public enum TrackerType {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER
    }

    //시작상태
    public enum AppState {
        BACKGROUND, //백그라운드
        RETURNED_TO_FOREGROUND, //백에서 fg로 복귀
        FOREGROUND //포어그라운드
    }

    /**
     * Assigned in onCreate only after the skip check, so getInstance returns null before onCreate
     * or when initialisation was skipped.
     */
    static ComicsApplication instance;
    private AppState appState = AppState.BACKGROUND;

    public static ComicsApplication getInstance() {
        return instance;
    }

    /**
     * Counts activities that are started but not yet stopped. The first start gives 1 and
     * RETURNED_TO_FOREGROUND. Opening a second activity starts it before the first stops, giving 2
     * and FOREGROUND. A drop from 2 to 1 leaves the state as it was, and reaching 0 sets
     * BACKGROUND.
     */
    public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
        private int activityCount = 0;

        public ForegroundTracker() {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityCount += 1;
            if (activityCount == 1) {
                appState = AppState.RETURNED_TO_FOREGROUND;
            } else if (activityCount > 1) {
                appState = AppState.FOREGROUND;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount -= 1;
            if (activityCount == 0) {
                appState = AppState.BACKGROUND;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }


    /**
     * An instance method, so it needs an existing ComicsApplication to call on; the cast throws
     * ClassCastException if the context's application is of another class.
     */
    public ComicsApplication from(Context context) {
        return (ComicsApplication) context.getApplicationContext();
    }

    public AppState getAppState() {
        return appState;
    }


    HashMap<TrackerType, Tracker> mTrackers = new HashMap<TrackerType, Tracker>();

    private static final String TRACKING_ID = "UA-XXXXXXXXX-X";

    /**
     * synchronized so two callers can't both build a tracker for the same type. APP_TRACKER uses
     * TRACKING_ID, GLOBAL_TRACKER the global_tracker XML config, and ECOMMERCE_TRACKER the
     * ecommerse_tracker XML.
     */
    public synchronized Tracker getTracker(TrackerType trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            Tracker t;

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            if (trackerId == TrackerType.APP_TRACKER) {
                t = analytics.newTracker(TRACKING_ID);
            } else if (trackerId == TrackerType.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker);
            } else {
                t = analytics.newTracker(R.xml.ecommerse_tracker);
            }
            t.b(true);
            mTrackers.put(trackerId, t);
        }
        return mTrackers.get(trackerId);
    }

    public boolean isInForeground() {
        // BACKGROUND is the first constant, so RETURNED_TO_FOREGROUND and FOREGROUND both count as
        // in the foreground.
        return (appState.ordinal() > AppState.BACKGROUND.ordinal()) ? true : false;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before the skip check, so ads are initialised even when the rest of setup is
        // skipped; the test-device configuration applies only while the kill switch is off.
        MobileAds.initialize(this);
        if (!AdConfig.isKillSwitch()) {
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(AdConfig.getTestDeviceIds())
                            .build();
            MobileAds.setRequestConfiguration(configuration);
        }
        if (CommonUtil.shouldSkipInit(this)) return;
        instance = this;
        AppEventsLogger.activateApp(this); //facebook
        // If init is skipped this is never registered, and appState stays BACKGROUND for the whole
        // process.
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        PopupManager.init();
        AppPreferences.resetPreferencesIfOutdated(this);
        //Facebook app event
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        //Firebase analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //Vk
        com.vk.api.sdk.d_2.o(this);
    }
}
