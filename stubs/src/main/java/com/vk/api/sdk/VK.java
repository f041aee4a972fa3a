// Stand-in for the VK SDK: no VK account is reached. Login opens an auth screen by intent (none
// answers it here); its result gives the token a run or test set with setTestToken, and without
// one the login fails as cancelled.
package com.vk.api.sdk;

import android.app.Activity;
import android.content.Intent;

import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;

import java.util.Collection;

public final class VK {
    static final int AUTH_REQUEST_CODE = 282;
    private static VKAccessToken testToken;

    private VK() {
    }

    public static synchronized void setTestToken(VKAccessToken token) {
        testToken = token;
    }

    public static void login(Activity activity, Collection<VKScope> scopes) {
        activity.startActivityForResult(new Intent("com.vkontakte.android.action.SDK_AUTH"), AUTH_REQUEST_CODE);
    }

    /** Returns false for results that are not VK's own. */
    public static synchronized boolean onActivityResult(int requestCode, int resultCode, Intent data, VKAuthCallback callback) {
        if (requestCode != AUTH_REQUEST_CODE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && testToken != null) {
            callback.onLogin(testToken);
        } else {
            callback.onLoginFailed(VKAuthCallback.AUTH_CANCELED);
        }
        return true;
    }
}
