/*
 * Collects an email address, checks it locally, and asks the server to start a password reset for
 * it. The button runs requestPasswordReset, which shows a toast and stops on an empty or malformed
 * address before any request is sent. Otherwise ApiRequests.sendUserIdRequest sends the address,
 * and the callback turns the uInfo.cdata code in the response into a toast. Only cdata 100 closes
 * the screen.
 */
package com.module.common.view.user;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.module.common.MainHomeActivity;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.util.CommonUtil;
import com.module.common.util.PopupMessages;
import com.toryworks.torycomics.R;

import org.json.JSONObject;

public class ForgotPasswordActivity extends MainHomeActivity {
    /**
     * Assigned in onCreate before the click listener is attached, so requestPasswordReset can read
     * it on any click.
     */
    TextView emailText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");

        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.title_close_ic);
        actionBar.setDisplayHomeAsUpEnabled(true);

        emailText = findViewById(R.id.text_email);
        findViewById(R.id.btn_forgot_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPasswordReset();
            }
        });

        analyticsScreen = "비밀번호 찾기";
        analyticsParam = ForgotPasswordActivity.class.getSimpleName();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow, drawn as a close icon, ends the activity rather than navigating
        // to a parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void requestPasswordReset() {
        String email = emailText.getText().toString();
        // The empty check comes first, so a blank field gets its own message instead of the
        // invalid-format one.
        if( email.isEmpty() ) {
            PopupMessages.showToast(this, getString(R.string.ids_email_chek_err_3));
            return;
        }

        if( !CommonUtil.isValidEmail(email) ) {
            PopupMessages.showToast(this, getString(R.string.ids_email_chek_err_1));
            return;
        }

        ApiRequests.sendUserIdRequest(this, email, 0, true, new HttpCallback() {
            @Override
            public void onResult(HttpResult result) {
                // Only an HTTP 200 body is parsed; any other code shows the message carried in the
                // HttpResult.
                if(result.getResultCode() == 200 ) {
                    try{
                        JSONObject uInfo = new JSONObject(result.getResponseBody()).getJSONObject("uInfo");
                        // 404 shows ids_login_err_100, 100 shows the success toast and finishes,
                        // 406 shows ids_forgot_pwd_err_300 and 405 shows ids_withdrawal_err. Any
                        // other value, or a body without uInfo.cdata, shows nothing.
                        int cdata = uInfo.getInt("cdata");

                        if( cdata == 404 ) {
                            PopupMessages.showToast(ForgotPasswordActivity.this, getString(R.string.ids_login_err_100));

                        } else if( cdata == 100 ) {
                            PopupMessages.showToast(ForgotPasswordActivity.this, getString(R.string.ids_forgot_pwd_success));
                            finish();
                            
                        } else if( cdata == 406 ) {
                            PopupMessages.showToast(ForgotPasswordActivity.this, getString(R.string.ids_forgot_pwd_err_300));

                        } else if( cdata == 405 ) { //탈퇴한 계정 경고
                            PopupMessages.showToast(ForgotPasswordActivity.this, getString(R.string.ids_withdrawal_err));
                        }
                    }catch(Exception e) {

                    }


                }else{
                    PopupMessages.showToast(ForgotPasswordActivity.this, result.getResultMessage());
                }
            }
        });
    }
}
