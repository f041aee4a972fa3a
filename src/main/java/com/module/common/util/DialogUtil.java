package com.module.common.util;

import android.content.Context;

public class DialogUtil {
    /**
     * Shown as a toast, so the message stays visible when the screen closes right after.
     */
    public static void showMessage(Context context, String message) {
        PopupMessages.showToast(context, message);
    }
}
