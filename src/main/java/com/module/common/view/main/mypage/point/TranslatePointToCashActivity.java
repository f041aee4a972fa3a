/*
 * Lets the user choose how many points to convert to cash and then sends that request. The
 * conversion rule arrives as JSON in the launching intent and is parsed in onCreate; updateViews
 * then sets the starting amount to one step of chgRule.getDOL_POINT(). The plus and minus buttons
 * move pointAmount by that step, between one step and the stored point balance. The request button
 * opens a confirm dialog, and its confirm action calls requestPointToCash. That method posts the
 * amount, then on a server code of 100 reloads the account data before closing the screen.
 */
package com.module.common.view.main.mypage.point;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.module.common.SubBaseActivity;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResChgRule;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.PopupMessages;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import org.json.JSONObject;

public class TranslatePointToCashActivity extends SubBaseActivity {
    /**
     * Key under which the caller puts the conversion rule as a JSON string; onCreate reads it back
     * with Gson.
     */
    public static final String EXTRA_CHG_RULE = "CHG_RULE_KEY";

    ResChgRule chgRule;
    TextView myPointText;

    View subtractButton;
    View addButton;
    TextView changePointText;
    Button reqChangeButton;

    TextView helpText2, helpText6;

    /**
     * Points chosen for conversion; updateViews and the two step methods only ever change it by
     * whole steps of getDOL_POINT().
     */
    long pointAmount = 0;
    /**
     * Cash value of pointAmount, recomputed at each step: with a step of 1000 and pointAmount 3000
     * it becomes 3 times getDOLLAR().
     */
    long cashAmount = 0;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.btn_subtraction) {
                subtractPoint();

            } else if (v.getId() == R.id.btn_addition) {
                addPoint();

            } else if (v.getId() == R.id.btn_req_change_chash) {
                showConfirmDialog();
            }
        }
    };


    void addPoint() {
        // The account is reloaded from preferences on each tap, so the cap follows the latest
        // stored balance; if reading the balance throws, including when no account is stored, the
        // tap does nothing.
        UserInfo uInfo = AppPreferences.loadLoginAccount(this);
        double myPoint = 0f;
        try {
            myPoint = uInfo.getPointFloat();
        } catch (Exception e) {
            return;
        }

        // Adds a step only if the new total stays within the balance: with step 1000, balance 2500
        // and pointAmount 2000, 3000 exceeds 2500, so nothing changes.
        if (pointAmount + chgRule.getDOL_POINT() <= myPoint) {
            pointAmount += chgRule.getDOL_POINT();
            cashAmount = (pointAmount / chgRule.getDOL_POINT()) * chgRule.getDOLLAR();
            changePointText.setText(CommonUtil.formatNumber(pointAmount));
        }
    }

    void showConfirmDialog() {
        // The request is sent only from the confirm button's listener below, so a plain button tap
        // never reaches the server by itself.
        PopupMessages.showCustomDialogWithButton(this,
                getString(R.string.ids_cash_from_point_msg_title),
                String.format(getString(R.string.ids_cash_from_point_msg), CommonUtil.formatNumber(pointAmount)),
                getString(R.string.ids_done),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPointToCash();
                    }
                }, getString(R.string.ids_cancel));

    }

    void updateViews() {
        UserInfo uInfo = AppPreferences.loadLoginAccount(this);
        myPointText.setText(String.format(getString(R.string.ids_my_point), String.valueOf(uInfo.getPointFloat())));

        String helpString2 = String.format(getString(R.string.ids_coin_charge_help_line_5),
                CommonUtil.formatNumber(chgRule.getcInfo().getMinimumPointToCash()),
                CommonUtil.formatDecimal(chgRule.getcInfo().getOncePointToCash()));
        helpText2.setText(helpString2);

        String helpString6 = String.format(getString(R.string.ids_coin_charge_help_line_6),
                CommonUtil.formatDecimal(chgRule.getcInfo().getDayPointToCash()));
        helpText6.setText(helpString6);

        // Resets the chosen amount to exactly one step, which is also the lowest value
        // subtractPoint allows, so calling this again discards any amount the user picked.
        pointAmount = chgRule.getDOL_POINT();
        cashAmount = (pointAmount / chgRule.getDOL_POINT()) * chgRule.getDOLLAR();
        changePointText.setText(CommonUtil.formatNumber(pointAmount));
    }


    void requestPointToCash() {
        // Sends pointAmount as a decimal string; the other arguments are passed unchanged to
        // ApiRequests.
        ApiRequests.sendPointUpdate(this, String.valueOf(pointAmount), 0, true, new HttpCallback() {
            @Override
            public void onResult(HttpResult result) {
                if (result.getResultCode() == 200) {

                    // Stays -1 if the body is not JSON or lacks uInfo.cdata, which then falls to
                    // the error toast below showing -1.
                    int cData = -1;
                    try {
                        JSONObject jsonObj = new JSONObject(result.getResponseBody());
                        JSONObject uInfo = jsonObj.getJSONObject("uInfo");
                        cData = uInfo.getInt("cdata");
                    } catch (Exception e) {
                    }

                    // Only code 100 counts as success; every other code is shown to the user and
                    // the screen stays open.
                    if (cData == 100) {
                        // A second request fetches fresh account data so the stored page info
                        // reflects the new balance.
                        ApiRequests.sendDevicePoint(TranslatePointToCashActivity.this, 0, false, new HttpCallback() {
                            @Override
                            public void onResult(HttpResult result) {
                                if (result.getResultCode() == 200) {
                                    AppPreferences.setMyPageInfo(TranslatePointToCashActivity.this, result.getResponseBody());
                                    PopupMessages.showToast(TranslatePointToCashActivity.this, getString(R.string.ids_give_cash_success));
                                    finish();
                                } else {
                                    PopupMessages.showToast(TranslatePointToCashActivity.this, result.getResultMessage());
                                    // The screen closes even when this follow-up request fails,
                                    // because the conversion itself already succeeded.
                                    finish();
                                }
                            }
                        });
                    } else {
                        String msg = String.format(getString(R.string.ids_point_to_cash_err_etc), cData);
                        PopupMessages.showToast(TranslatePointToCashActivity.this, msg);
                    }
                } else {
                    PopupMessages.showToast(TranslatePointToCashActivity.this, result.getResultMessage());
                }
            }
        });


    }

    void subtractPoint() {
        // Keeps at least one step: with step 1000, 2000 drops to 1000, but at 1000 the check fails
        // (0 < 1000) and the value stays.
        if (pointAmount - chgRule.getDOL_POINT() >= chgRule.getDOL_POINT()) {
            pointAmount -= chgRule.getDOL_POINT();
            cashAmount = (pointAmount / chgRule.getDOL_POINT()) * chgRule.getDOLLAR();
            changePointText.setText(CommonUtil.formatNumber(pointAmount));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be added before the findViewById calls below, or they would return null.
        addSubContentLayout(R.layout.activity_translate_point_to_cash);
        setTitle(getString(R.string.ids_req_cash_to_point));

        Intent intent = getIntent();
        if (intent != null) {
            String jsonString = intent.getStringExtra(EXTRA_CHG_RULE);
            if (jsonString != null) {
                chgRule = new Gson().fromJson(jsonString, ResChgRule.class);
            }
        }

        myPointText = findViewById(R.id.text_my_tr_point);

        subtractButton = findViewById(R.id.btn_subtraction);
        subtractButton.setOnClickListener(clickListener);

        addButton = findViewById(R.id.btn_addition);
        addButton.setOnClickListener(clickListener);

        changePointText = findViewById(R.id.text_change_point);

        reqChangeButton = findViewById(R.id.btn_req_change_chash);
        reqChangeButton.setOnClickListener(clickListener);

        helpText2 = findViewById(R.id.text_help_2);
        helpText6 = findViewById(R.id.text_help_6);

        // Runs after all views are found and chgRule is parsed, because it writes into those views
        // and reads the rule.
        updateViews();

        analyticsScreen = "번역 포인트 지급 신청";
        analyticsParam = TranslatePointToCashActivity.class.getSimpleName();
    }
}
