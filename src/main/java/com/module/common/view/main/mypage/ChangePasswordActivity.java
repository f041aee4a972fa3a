/*
 * Password change form with current, new and confirm fields, each with a clear button, plus a link
 * to the forgot-password screen. Checks run locally in a fixed order before any request, and the
 * first failure shows its own message: empty current, empty new, new shorter than 6 characters,
 * then new not equal to confirm. Only when all of them pass are the current and new passwords
 * sent. A 200 reply closes the screen, and any other code shows the server message.
 */
package com.module.common.view.main.mypage;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.module.common.SubBaseActivity;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.util.PopupMessages;
import com.module.common.view.user.ForgotPasswordActivity;
import com.toryworks.torycomics.R;

public class ChangePasswordActivity extends SubBaseActivity {
    EditText currentPasswordInput, newPasswordInput, confirmPasswordInput;
    /**
     * One listener serves all five buttons and dispatches on the view id.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.btn_pre_psw_edit_clean)
                clearField(currentPasswordInput);
            else if(v.getId() == R.id.btn_new_psw_edit_clean)
                clearField(newPasswordInput);
            else if(v.getId() == R.id.btn_new_psw_confirm_edit_clean)
                clearField(confirmPasswordInput);
            else if(v.getId() == R.id.btn_done)
                submitNewPassword();
            else if(v.getId() == R.id.btn_forgot_password)
                openForgotPassword();
        }
    };

    void clearField(EditText textField){
        textField.setText("");
    }
    void openForgotPassword(){
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    void submitNewPassword(){
        String preText = currentPasswordInput.getText().toString();
        String newText = newPasswordInput.getText().toString();
        String confirmText = confirmPasswordInput.getText().toString();
        if(preText.isEmpty()){
            PopupMessages.showToast(this, getString(R.string.ids_change_pasw_err_1));
        }else if(newText.isEmpty()){
            PopupMessages.showToast(this, getString(R.string.ids_change_pasw_err_2));
        }else if(newText.length() < 6){
            PopupMessages.showToast(this, getString(R.string.ids_change_pasw_err_4));
        }else if(!newText.equals(confirmText)){
            PopupMessages.showToast(this, getString(R.string.ids_change_pasw_err_3));
        }else{
            ApiRequests.sendPasswordUpdate(this, preText, newText, 0, true, new HttpCallback() {
                @Override
                public void onResponse(HttpResult result) {
                    if (result.getResultCode() == 200) {
                        finish();
                    }
                    else {
                        PopupMessages.showToast(ChangePasswordActivity.this, result.getResultMessage());
                    }
                }
            });
        }
    }
    /**
     * Underlines the whole current text by swapping in a span-carrying copy; text set on the view
     * later would not be underlined.
     */
    void underlineText(TextView textViewButton){
        SpannableString content = new SpannableString(textViewButton.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        textViewButton.setText(content);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSubContentLayout(R.layout.activity_change_password);
        setTitle(getString(R.string.ids_change_psw));
        currentPasswordInput = (EditText) findViewById(R.id.edit_pre_psw);
        newPasswordInput = (EditText) findViewById(R.id.edit_new_psw);
        confirmPasswordInput = (EditText) findViewById(R.id.edit_new_psw_confirm);
        findViewById(R.id.btn_pre_psw_edit_clean).setOnClickListener(buttonClickListener);
        findViewById(R.id.btn_new_psw_edit_clean).setOnClickListener(buttonClickListener);
        findViewById(R.id.btn_new_psw_confirm_edit_clean).setOnClickListener(buttonClickListener);
        findViewById(R.id.btn_done).setOnClickListener(buttonClickListener);
        findViewById(R.id.btn_forgot_password).setOnClickListener(buttonClickListener);
        // Must run after the layout is added so that findViewById can find the link view.
        underlineText((TextView) findViewById(R.id.btn_forgot_password));
        analyticsScreen = "비밀번호 변경";
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
