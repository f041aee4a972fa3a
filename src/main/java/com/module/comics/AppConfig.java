/*
 * Holds fixed build, host and theme settings as compile-time constants, plus release and
 * kill-switch checks; isReleaseMode forwards to isRelease, and killSwitch forwards to
 * isKillSwitch, which asks AdConfig.
 */
package com.module.comics;

import com.module.common.cfg.AdConfig;

public final class AppConfig {
    public static final boolean debugEnabled = false;
    public static final String packageName = "com.example.reader";
    public static final String buildType = "release";
    public static final String appName = "reader";
    public static final int versionCode = 102;
    public static final String versionName = "1.9.1";
    public static final String testServerHost = "test.service.example:9062";
    public static final String serverHost = "apps.service.example";
    public static final String webHost = "www.service.example:9062";
    public static final String theme = "white";
    public static final boolean serviceEnabled = true;

    /**
     * Compares the constant buildType against "release", so with the value declared above this
     * returns true.
     */
    public static boolean isRelease() {
        return "release".equals(buildType);
    }

    public static boolean isReleaseMode() {
        return isRelease();
    }

    public static boolean isKillSwitch() {
        return AdConfig.isKillSwitch();
    }

    public static boolean killSwitch() {
        return isKillSwitch();
    }
}
