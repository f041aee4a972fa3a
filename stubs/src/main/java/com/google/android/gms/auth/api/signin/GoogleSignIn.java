// Stand-in for Google Sign-In (Play services): no Google account is reached. Sign-in answers the
// account a run or test gave through setTestAccount; without one it fails with ApiException.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static GoogleSignInAccount testAccount;

    private GoogleSignIn() {
    }

    public static synchronized void setTestAccount(GoogleSignInAccount account) {
        testAccount = account;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (testAccount == null) {
            // 12501: sign-in cancelled
            return Tasks.forException(new ApiException(12501));
        }
        return Tasks.forResult(testAccount);
    }
}
