/*
 * Lets the user pick how many translation points to convert into coins and submits the conversion.
 * The conversion rule arrives as Gson JSON in the launching intent. refreshView fills the screen
 * from that rule and from the stored login account, and also picks the step size and the starting
 * amount. The minus and plus buttons move pointAmount by pointStep, bounded by the user's balance
 * and by the rule's COIN_POINT, and recompute coinAmount each time. Confirming the dialog sends
 * the grant request; when the server reports success, the stored page info is refreshed and the
 * screen closes.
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

public class TranslatePointChangeActivity extends SubBaseActivity {

    /**
     * Intent key for the change rule serialized with Gson. refreshView, both step methods and the
     * coin math all read chgRule, so the caller has to supply this extra.
     */
    public static final String EXTRA_CHG_RULE_KEY   = "CHG_RULE_KEY";
    ResChgRule chgRule;
    TextView myPointText;
    View subtractionButton;
    View additionButton;
    TextView changePointText;
    Button changeCoinButton;

    TextView helpText1, helpText2, helpText3, helpText4, helpText5, helpText6;

    /**
     * pointAmount is the amount chosen for conversion, coinAmount is its coin value under chgRule,
     * and pointStep is the increment; refreshView overwrites all three from the balance.
     */
    long pointAmount    = 0;
    long coinAmount     = 0;
    long pointStep      = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSubContentLayout(R.layout.activity_translate_point_change);
        setTitle(getString(R.string.ids_change_point));

        Intent intent = getIntent();
        if(null != intent) {
            String rule = intent.getStringExtra(EXTRA_CHG_RULE_KEY);
            if(null != rule) {
                chgRule = new Gson().fromJson(rule, ResChgRule.class);
            }
        }

        myPointText = findViewById(R.id.text_my_tr_point);
        subtractionButton = findViewById(R.id.btn_subtraction);
        subtractionButton.setOnClickListener(clickListener);
        additionButton = findViewById(R.id.btn_addition);
        additionButton.setOnClickListener(clickListener);
        changePointText = findViewById(R.id.text_change_point);
        changeCoinButton = findViewById(R.id.btn_req_change_chash);
        changeCoinButton.setOnClickListener(clickListener);

        helpText1 = findViewById(R.id.text_help_1);
        helpText2 = findViewById(R.id.text_help_2);
        helpText3 = findViewById(R.id.text_help_3);
        helpText4 = findViewById(R.id.text_help_4);
        helpText5 = findViewById(R.id.text_help_5);
        helpText6 = findViewById(R.id.text_help_6);

        // Runs only after every findViewById above, because it writes into those views and reads
        // chgRule parsed earlier.
        refreshView();

        analyticsScreen = "번역 포인트 전환";
        analyticsParam = TranslatePointChangeActivity.class.getSimpleName();
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.btn_subtraction) {
                decreasePoint();
            }
            else if(v.getId() == R.id.btn_addition) {
                increasePoint();
            }
            else if(v.getId() == R.id.btn_req_change_chash) {
                confirmCoinExchange();
            }
        }
    };
    /**
     * Reads the balance from the stored account on each tap, so the cap follows whatever
     * AppPreferences currently holds.
     */
    void increasePoint() {
        UserInfo uInfo = AppPreferences.loadLoginAccount(this);
        double myPointAmount = 0;
        try {
            myPointAmount = uInfo.getPointFloat();
        }
        catch (Exception e) { return; }

        // The amount only grows while it stays within the balance. With a balance of 730 and a
        // step of 50, the amount goes from 650 to 700, but 700 + 50 = 750 exceeds 730, so it stays
        // at 700.
        if(pointAmount + pointStep <= myPointAmount) {
            pointAmount = pointAmount + pointStep;
            // coinAmount is a long, so the expression is integral and the division truncates. With
            // COIN_POINT 100 and COIN 1, an amount of 250 gives 250/100 = 2, times 1 = 2 coins.
            coinAmount = (pointAmount / chgRule.getCOIN_POINT()) * chgRule.getCOIN();
            changePointText.setText(CommonUtil.formatNumber(pointAmount));
            changeCoinButton.setText(String.format(getString(R.string.ids_btn_change_coint_form), CommonUtil.formatNumber(coinAmount)));
        }
    }

    void decreasePoint() {
        // The check is strict. With COIN_POINT 100 and a step of 10, an amount of 120 drops to
        // 110, but at 110 the result 100 is not greater than 100, so the amount stays at 110.
        if((pointAmount - pointStep) > chgRule.getCOIN_POINT()) {
            pointAmount = pointAmount - pointStep;
            coinAmount = (pointAmount / chgRule.getCOIN_POINT()) * chgRule.getCOIN();
            changePointText.setText(CommonUtil.formatNumber(pointAmount));
            changeCoinButton.setText(String.format(getString(R.string.ids_btn_change_coint_form), CommonUtil.formatNumber(coinAmount)));
        }
    }

    /**
     * The dialog's confirm button is the only path to requestCoinCharge; the cancel button just
     * closes the dialog.
     */
    void confirmCoinExchange() {
        PopupMessages.showCustomDialogWithButton(this
            , getString(R.string.ids_coin_from_point_msg_title)
            , String.format(getString(R.string.ids_coin_from_point_msg), CommonUtil.formatNumber(pointAmount))
            , getString(R.string.ids_done)
            , new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestCoinCharge();
                }
            }
            , getString(R.string.ids_cancel)
        );
    }

    void refreshView() {
        UserInfo uInfo = AppPreferences.loadLoginAccount(this);
        myPointText.setText(String.format(getString(R.string.ids_my_point),
                String.valueOf(uInfo.getPointFloat()) ) );

        String helpLine = String.format(getString(R.string.ids_coin_charge_help_line_1), CommonUtil.formatNumber(chgRule.getcInfo().getMinimumPointToCoin()));
        helpText1.setText(helpLine);
        helpText1.setVisibility(View.GONE);

        helpLine = String.format(getString(R.string.ids_coin_charge_help_line_2), CommonUtil.formatNumber(chgRule.getCOIN_POINT())
                , CommonUtil.formatNumber(chgRule.getCOIN()));
        helpText2.setText(helpLine);
        helpLine = String.format(getString(R.string.ids_coin_charge_help_line_5)
                , CommonUtil.formatNumber(chgRule.getcInfo().getMinimumPointToCoin())
                , CommonUtil.formatDecimal(chgRule.getcInfo().getOncePointToCoin()));
        helpText3.setText(helpLine);
        helpLine = String.format(getString(R.string.ids_coin_charge_help_line_6)
                , CommonUtil.formatDecimal(chgRule.getcInfo().getDayPointToCoin()));
        helpText4.setText(helpLine);
        helpText5.setText(getString(R.string.ids_coin_charge_help_line_3));
        helpText6.setText(getString(R.string.ids_coin_charge_help_line_4) );


        // The step depends on the balance. 6000 gives 1000, 5000 or 3200 gives 100, 800 gives 50,
        // and 500 or less gives 10.
        double userPoint = uInfo.getPointFloat();
        if(userPoint > 5000) {
            pointStep = 1000;
        }
        else if(userPoint > 1000 && userPoint <= 5000) {
            pointStep = 100;
        }
        else if(userPoint <= 1000 && userPoint > 500) {
            pointStep = 50;
        }
        else {
            pointStep = 10;
        }
        // The starting amount equals one step, so it can be below COIN_POINT. A step of 10 with
        // COIN_POINT 100 starts at 10 points, which is 0 coins.
        pointAmount = pointStep;

        coinAmount = (pointAmount / chgRule.getCOIN_POINT()) * chgRule.getCOIN();
        changePointText.setText(CommonUtil.formatNumber(pointAmount));
        changeCoinButton.setText(String.format(getString(R.string.ids_btn_change_coint_form), CommonUtil.formatNumber(coinAmount)));
    }

    // 포인트 코인 전환 요청
    void requestCoinCharge() {
        // The chosen amount is sent as its decimal string.
        ApiRequests.sendPointGrant(this, String.valueOf(pointAmount), 0, true, new HttpCallback() {
            @Override
            public void onResult(HttpResult result) {
                if(result.getResultCode() == 200) {
                    // Stays -1 when the body isn't JSON or lacks uInfo.cdata. That case takes the
                    // error branch below and shows -1 in the message.
                    int responseCode = -1;
                    try {
                        JSONObject jObject = new JSONObject(result.getResponseBody());
                        JSONObject uInfo = jObject.getJSONObject("uInfo");
                        responseCode = uInfo.getInt("cdata");
                    }
                    catch (Exception e) {}

                    // A cdata of 100 is treated as success. The device-point call then refreshes
                    // the stored my-page data, and the screen closes whether or not that refresh
                    // succeeds.
                    if(responseCode == 100) {
                        ApiRequests.sendDevicePoint(TranslatePointChangeActivity.this, 0, false, new HttpCallback() {
                            @Override
                            public void onResult(HttpResult result) {
                                if(result.getResultCode() == 200) {
                                    AppPreferences.setMyPageInfo(TranslatePointChangeActivity.this, result.getResponseBody());
                                    PopupMessages.showToast(TranslatePointChangeActivity.this, getString(R.string.ids_give_coin_success));
                                    finish();
                                }
                                else {
                                    PopupMessages.showToast(TranslatePointChangeActivity.this, result.getResultMessage());
                                    finish();
                                }
                            }
                        });
                    }
                    else {
                        // Any other cdata is shown in the message and the screen stays open, so
                        // the user can adjust the amount and retry.
                        String etcMsg = String.format(getString(R.string.ids_point_to_coin_err_etc), responseCode);
                        PopupMessages.showToast(TranslatePointChangeActivity.this, etcMsg );
                    }
                }
                else {
                    PopupMessages.showToast(TranslatePointChangeActivity.this, result.getResultMessage());
                }
            }
        });
    }
}
