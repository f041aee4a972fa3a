/*
 * Handles the server reply to an SNS login request for SnsLoginActivity and keeps the account
 * details needed for the next step. On HTTP 200 it reads cdata: 100 registers the device and
 * continues through SnsRegisterCallback, 200 opens the extra-information screen, and 300, 400 and
 * 500 show error dialogs. Other codes do nothing. A non-200 reply shows the server's message, and
 * an unparsable body shows the generic login error.
 */
package com.module.common.view.user;

import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.ApiRequests;
import com.module.common.util.PopupMessages;
import com.toryworks.torycomics.R;

import org.json.JSONObject;

class SnsLoginCallback implements HttpCallback {
    /**
     * These fields are read directly by SnsRegisterCallback to finish the login after device
     * registration.
     */
    final SnsLoginActivity loginActivity;
    final String email;
    final String type;
    final String profileUrl;
    final String id;

    SnsLoginCallback(SnsLoginActivity loginActivity, String email, String type, String profileUrl, String id) {
        this.loginActivity = loginActivity;
        this.email = email;
        this.type = type;
        this.profileUrl = profileUrl;
        this.id = id;
    }

    @Override
    public void onResult(HttpResult result) {
        if (result.getResultCode() == 200) {
            try {
                // sns 로그인 성공 시
                JSONObject jObj = new JSONObject(result.getResponseBody());
                int cdata = jObj.getInt("cdata");
                if (cdata == 100) {
                    // 디바이스 등록 필요.
                    ApiRequests.sendDeviceRegistration(loginActivity, email, type, 0, true, new SnsRegisterCallback(SnsLoginCallback.this));

                } else if (cdata == 200) {
                    // 추가 정보입력
                    loginActivity.openSnsEtcInfo(email, id, profileUrl, type);

                } else if (cdata == 300) {
                    PopupMessages.showDialog(loginActivity, loginActivity.getString(R.string.ids_sns_login_err_300));

                } else if (cdata == 400) {
                    // Maps the provider already linked to the account to a display name, ignoring
                    // case. For example, "GOOGLE" becomes "Google", while an unrecognised value is
                    // shown as the server sent it.
                    String snsType = jObj.optString("snsType");
                    if (snsType == null) {
                        snsType = "";
                    }

                    if (snsType.equalsIgnoreCase("google")) {
                        snsType = "Google";

                    } else if (snsType.equalsIgnoreCase("facebook")) {
                        snsType = "FaceBook";

                    } else if (snsType.equalsIgnoreCase("apple")) {
                        snsType = "Apple";

                    } else if (snsType.equalsIgnoreCase("vk")) {
                        snsType = "Vkontakte";
                    }

                    // The same name fills both placeholders of the message.
                    String resultMessage = String.format(loginActivity.getString(R.string.ids_sns_login_err_400), snsType, snsType);
                    if (!loginActivity.isFinishing()) {
                        PopupMessages.showDialog(loginActivity, resultMessage);
                    }

                } else if (cdata == 500) {
                    PopupMessages.showDialog(loginActivity, loginActivity.getString(R.string.ids_withdrawal_err));
                }
            } catch (Exception e) {
                e.printStackTrace();
                loginActivity.showMessage(loginActivity.getString(R.string.ids_login_err));
            }

        } else {
            loginActivity.showMessage(result.getResultMessage());
        }

    }
}
