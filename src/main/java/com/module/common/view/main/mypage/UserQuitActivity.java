/*
 * Confirms and performs account withdrawal. Tapping done opens a confirmation dialog, and only its
 * confirm button sends the withdrawal request. On a 200 response the activity returns
 * RESULT_QUIT_OK to its caller, closes and shows a success toast; otherwise it stays open and
 * shows the server's message.
 */
package com.module.common.view.main.mypage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.module.common.SubBaseActivity;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.util.PopupMessages;
import com.toryworks.torycomics.R;

public class UserQuitActivity extends SubBaseActivity {

    /**
     * Request code 1000 for starting this screen; the success result is one above it, 1001.
     */
    public static int REQUEST_QUIT = 1000;
    public static int RESULT_QUIT_OK = REQUEST_QUIT + 1;

    /**
     * 회원탈퇴
     */
    void withdrawUser() {

        ApiRequests.sendUserSettings(this, 0, true, new HttpCallback() {
            @Override
            public void onResult(HttpResult httpResult) {
                if (httpResult.getResultCode() == 200) {
                    // The result is set before finish so the caller receives RESULT_QUIT_OK. The
                    // toast is shown with this activity as context after finish has been
                    // requested.
                    setResult(RESULT_QUIT_OK);
                    finish();
                    PopupMessages.showToast(UserQuitActivity.this, getString(R.string.ids_user_quit_success));
                } else {
                    // A failed request keeps the screen open so the user can try again, and shows
                    // the server's message.
                    PopupMessages.showToast(UserQuitActivity.this, httpResult.getResultMessage());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSubContentLayout(R.layout.activity_user_quit);

        setTitle(getString(R.string.ids_withdraw));

        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 회원 탈퇴 팝업 확인 화면
                PopupMessages.showCustomDialogWithButton(UserQuitActivity.this,
                        getString(R.string.ids_user_quit_popup_title), getString(R.string.ids_user_quit_popup_msg),
                        getString(R.string.ids_user_quit_popup_done),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                withdrawUser();
                            }
                        }, getString(R.string.ids_cancel));
            }
        });

        analyticsScreen = "회원탈퇴";
        analyticsParam = UserQuitActivity.class.getSimpleName();
    }
}
