/*
 * Hands dp-to-pixel conversion to DimenUtil.dpToPx and returns its unrounded result.
 */
package com.module.common.util;

import android.content.Context;

public class DisplayUtil {
    public static float dpToPx(Context context, float dp) {
        return DimenUtil.dpToPx(context, dp);
    }
}
