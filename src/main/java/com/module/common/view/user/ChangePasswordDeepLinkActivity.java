/*
 * Completes a password reset opened from a link. The email_id and timestamp query values are read
 * with parseQuery, decrypted with Encryptor, and the email is shown. On the done button,
 * changePassword validates the email and both password fields, then sends the email, the new
 * password and the decrypted timestamp through ApiRequests and reports the server's uInfo.cdata
 * result. Back, the up arrow and a successful change all return to MainFrameActivity.
 */
package com.module.common.view.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.module.comics.AppConfig;
import com.module.common.http.Encryptor;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.util.DialogUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.ValidationUtil;
import com.module.common.SubBaseActivity;
import com.module.common.view.main.MainFrameActivity;
import com.toryworks.torycomics.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePasswordDeepLinkActivity extends SubBaseActivity {

    TextView emailView;
    EditText newPasswordView;
    EditText confirmPasswordView;

    /**
     * Both fields hold decrypted values from the link; email stays null when the intent has no
     * link data or decryption fails.
     */
    String email;
    String timestamp;


    // Splits the URI query into key/value pairs; returns what was parsed so far on any error.
    public static Map<String, String> parseQuery(Uri uri)
    {
        // For "email_id=abc&timestamp=&x=1=2" the map is {email_id=abc, timestamp="", x=1}: text
        // after a second '=' is dropped, and a repeated key keeps its last value.
        Map<String, String> params = new HashMap<>();
        try {
            String query = uri.getQuery();
            String[] pairs = query.split("&");
            for (String pair : pairs)
            {
                String[] keyValue = pair.split("=");
                String key = keyValue[0];
                String value = "";
                if(keyValue.length>1)
                {
                    value = keyValue[1];
                }
                params.put(new String(key), new String(value));
            }
        } catch (Exception ex) {}
        return params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.ids_change_psw));
        addSubContentLayout(R.layout.activity_change_password_depp_link);

        emailView = (TextView)findViewById(R.id.text_email);

        newPasswordView = (EditText)findViewById(R.id.edit_new_psw);
        confirmPasswordView = (EditText)findViewById(R.id.edit_new_psw_confirm);

        findViewById(R.id.btn_new_psw_confirm_edit_clean).setOnClickListener(clickListener);
        findViewById(R.id.btn_done).setOnClickListener(clickListener);

        Intent intent = getIntent();
        Uri linkUri = intent.getData();


        // Without link data nothing is decrypted or shown, and email stays null.
        if(linkUri!=null)
        {
            if(AppConfig.isRelease()==false)
                DebugLog.logDebugTagged("===", "data : " + linkUri.toString());

            //uri 에서 타임스템프와 이메일 정보 추출.
            Map<String, String> queryParams  =  parseQuery(linkUri);
            email  = queryParams.get("email_id");
            timestamp   = queryParams.get("timestamp");

            // A decryption failure on either value clears email, which leads to the error dialog
            // below; timestamp keeps whatever value it already held.
            try {
                email = Encryptor.decrypt(email, true);
                timestamp = Encryptor.decrypt(timestamp, true);
            }
            catch (Exception ex)
            {
                DebugLog.logErrorTagged("===", ex.toString());
                email = null;
            }

            // When no usable email was recovered, the screen closes right after posting the
            // dialog.
            if(email ==null)
            {
                DialogUtil.showMessage(ChangePasswordDeepLinkActivity.this, getString(R.string.ids_change_password_not_email_err));
                finish();
            }
            else {
                emailView.setText(email);
            }
        }

        analyticsScreen = "비밀번호 변경";
        analyticsParam = ChangePasswordDeepLinkActivity.class.getSimpleName();
    }

    /**
     * The listener is created at field initialization, so it already exists when onCreate
     * registers it on the buttons; it dispatches on the clicked view's id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.btn_email_edit_clean)
                ;
            else if(view.getId() == R.id.btn_new_psw_edit_clean)
                clearEditText(newPasswordView);
            else if(view.getId() == R.id.btn_new_psw_confirm_edit_clean)
                clearEditText(confirmPasswordView);
            else if(view.getId() == R.id.btn_done)
                changePassword();
        }
    };

    void clearEditText(EditText editText)
    {
        editText.setText("");
    }

    /**
     * The checks run in order and only the first failure is shown; a 5-character new password
     * gives err_4 even if the confirmation differs. loginType 0 is sent as is.
     */
    void changePassword()
    {
        String email = this.email;
        String npw = newPasswordView.getText().toString();
        String cpw = confirmPasswordView.getText().toString();


        if(ValidationUtil.isValidEmail(email)==false) {
            DialogUtil.showMessage(this, getString(R.string.ids_email_chek_err_1));
        }
        else if(npw.isEmpty()) {
            DialogUtil.showMessage(this, getString(R.string.ids_change_pasw_err_2));
        }
        else if(npw.length() <6) {
            DialogUtil.showMessage(this, getString(R.string.ids_change_pasw_err_4));
        }
        else if(npw.equals(cpw) == false) {
            DialogUtil.showMessage(this, getString(R.string.ids_change_pasw_err_3));
        }
        else {
            int loginType = 0;
            ApiRequests.sendSignedUrlRequest(this, email, npw, timestamp,  loginType, true, new HttpCallback() {
                @Override
                public void onResult(HttpResult response) {

                    // Success needs HTTP 200 and uInfo.cdata equal to 100. Any other cdata, or a
                    // body that fails to parse, shows the generic change error; a non-200 response
                    // shows the response's own message.
                    if(response.getCode()==200) {

                        try {
                            JSONObject jsonObject = new JSONObject(response.getBody());
                            JSONObject uInfo = jsonObject.getJSONObject("uInfo");
                            int result = uInfo.getInt("cdata");

                            if(result == 100)
                            {
                                // After the success message, the user goes to the main screen
                                // through the onBackPressed override.
                                DialogUtil.showMessage(ChangePasswordDeepLinkActivity.this, getString(R.string.ids_forgot_pwd_change_success));
                                //메인으로 넘어가자.
                                onBackPressed();
                            }
                            else {
                                DialogUtil.showMessage(ChangePasswordDeepLinkActivity.this, getString(R.string.ids_forgot_pwd_change_err));
                            }
                        }
                        catch (Exception ex){
                            DialogUtil.showMessage(ChangePasswordDeepLinkActivity.this, getString(R.string.ids_forgot_pwd_change_err));
                        }
                    }
                    else {
                        String errMsg = response.getMessage();
                        DialogUtil.showMessage(ChangePasswordDeepLinkActivity.this, errMsg);
                    }
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // The up arrow takes the same route as back, to the main screen, instead of only
                // closing this screen.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainFrameActivity in the task, removing the
        // activities above it and delivering this intent to it. super.onBackPressed is not called,
        // so finish is what closes this screen.
        Intent intent = new Intent(this, MainFrameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP );
        startActivity(intent);
        finish();
    }
}
