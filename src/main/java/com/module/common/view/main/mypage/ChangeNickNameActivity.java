/*
 * Nickname editor that shows the current nickname from stored login data and sends the typed one
 * to the server. Empty input is refused locally without a request. A 200 reply is parsed for a
 * code in cdata: 201 writes the new nickname into the stored my-page JSON under uInfo and closes
 * the screen, 401 and 402 show their own messages, and any other value does nothing. A non-200
 * reply shows the server message.
 */
package com.module.common.view.main.mypage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.module.common.SubBaseActivity;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.util.AppPreferences;
import com.module.common.util.PopupMessages;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import org.json.JSONObject;

public class ChangeNickNameActivity extends SubBaseActivity {
    TextView nicknameLabel;
    EditText nicknameInput;

    void saveNickname(){
        // The input is sent as typed, without trimming, so a value of only spaces passes the empty
        // check.
        final String updateNickname =  nicknameInput.getText().toString();
        if(updateNickname.isEmpty()){
            PopupMessages.showToast(this, getString(R.string.ids_nick_name_err_3));
        }else{
            ApiRequests.sendNicknameUpdate(this, updateNickname, 0, true, new HttpCallback() {
                @Override
                public void onResponse(HttpResult result) {
                    if (result.getResultCode() == 200) {
                        try {
                            // Any JSON error, such as a missing cdata or missing stored uInfo,
                            // falls to the catch and is shown as the exception text.
                            JSONObject obj = new JSONObject(result.getResponseBody());
                            int rt = obj.getInt("cdata");
                            if(rt == 201) {
                                // Only the nickname inside uInfo is replaced; the rest of the
                                // stored JSON is written back unchanged.
                                String myPageInfo = AppPreferences.getMyPageInfo(ChangeNickNameActivity.this);
                                JSONObject myPageJSON = new JSONObject(myPageInfo);
                                JSONObject uInfo = myPageJSON.getJSONObject("uInfo");
                                uInfo.put("nickname", updateNickname);
                                myPageJSON.put("uInfo", uInfo);
                                myPageInfo = myPageJSON.toString();
                                AppPreferences.setMyPageInfo(ChangeNickNameActivity.this, myPageInfo);
                                finish();
                            }else if(rt == 401) {
                                PopupMessages.showToast(ChangeNickNameActivity.this, getString(R.string.ids_nick_name_err_2));
                            }else if(rt == 402){
                                PopupMessages.showToast(ChangeNickNameActivity.this, getString(R.string.ids_nick_name_err_4));
                            }
                        } catch (Exception e) {
                            PopupMessages.showToast(ChangeNickNameActivity.this, e.toString());
                        }
                    }
                    else {
                        PopupMessages.showToast(ChangeNickNameActivity.this, result.getResultMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSubContentLayout(R.layout.activity_change_nick_name);
        setTitle(getString(R.string.ids_change_nickname));
        nicknameLabel = (TextView)findViewById(R.id.text_nickname);
        nicknameInput = (EditText) findViewById(R.id.edit_nickname);
        UserInfo userInfo = AppPreferences.loadLoginAccount(this);
        // A null nickname leaves the label with its layout text.
        if(userInfo.getNickname()!= null)
            nicknameLabel.setText(userInfo.getNickname());
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNickname();
            }
        });
        findViewById(R.id.btn_edit_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the input; the label above keeps the current nickname.
                nicknameInput.setText("");
            }
        });

        analyticsScreen = "닉네임 변경";
        analyticsParam = ChangeNickNameActivity.class.getSimpleName();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
