/*
 * Converts between dp, sp and pixels with the context's current display metrics. dp and sp become
 * pixels through TypedValue.applyDimension, and pixels go back by dividing by density or
 * scaledDensity, with no rounding.
 */
package com.module.common.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions with the context's display metrics.
 */
public class DimenUtil {
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float convertDpToPixel(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float pxToDp(Context context, float px) {
        // Example: 300 px at density 2.0 gives 150 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static float pxToSp(Context context, float px) {
        // scaledDensity also holds the user's font scale, which matches spToPx.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
