/*
 * Static wrappers over android.util.Log that write only when debugEnabled is true. The untagged
 * methods use the fixed tag "sblog"; the tagged ones pass the caller's tag through.
 */
package com.module.common.util;

import android.util.Log;

import com.module.common.cfg.AdConfig;

/**
 * Logging helpers that only write when the config flag is on.
 */
public class DebugLog {
    /**
     * Read once when the class loads, so a later change to the config value does not switch
     * logging on or off.
     */
    protected static final boolean debugEnabled = AdConfig.isBannerEnabled();

    public static void logDebug(String out) {
        if (debugEnabled) Log.d("sblog", out);
    }

    public static void logDebugTagged(String tag, String out) {
        if (debugEnabled) Log.d(tag, out);
    }
    public static void logError(String out)
    {
        if (debugEnabled) Log.e("sblog", out);
    }

    public static void logErrorTagged(String tag, String out)
    {
        if (debugEnabled) Log.e(tag, out);
    }

    public static void logInfo(String tag, String out)
    {

        if (debugEnabled) Log.i(tag, out);
    }

    public static void logWarn(String tag, String out)
    {

        if (debugEnabled) Log.w(tag, out);
    }
}
