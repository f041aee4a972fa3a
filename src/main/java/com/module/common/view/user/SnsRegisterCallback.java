/*
 * Relays the device-registration reply back to SnsLoginActivity, using the email, type and profile
 * URL kept by the SnsLoginCallback that created it. HTTP 200 passes the body to requestLogin,
 * which parses it as a login response; any other reply shows the server's message.
 */
package com.module.common.view.user;

import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;

class SnsRegisterCallback implements HttpCallback {
    final SnsLoginCallback loginCallback;

    SnsRegisterCallback(SnsLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.getResultCode() == 200) {
            loginCallback.loginActivity.requestLogin(loginCallback.email, loginCallback.type, loginCallback.profileUrl,result.getResponseBody());

        } else {
            loginCallback.loginActivity.showMessage(result.getResultMessage());
        }
    }
}
