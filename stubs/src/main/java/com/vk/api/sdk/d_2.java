// Stand-in for the VK SDK: its initializer (scrambled name); nothing to set up here.
package com.vk.api.sdk;

import android.content.Context;

public final class d_2 {
    private d_2() {
    }

    /** Initializes the SDK. */
    public static void o(Context context) {
    }
}
