/*
 * Shows a bank account registration awaiting approval, from a ResBankInfo sent as a JSON string in
 * the BANK_INFO_KEY extra. onCreate binds the views and creates requestManager, then parses the
 * extra with Gson and fills the views through bindBankInfo. The screen has no actions of its own.
 */
package com.module.common.view.main.mypage.mytranslate;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.module.common.SubBaseActivity;
import com.module.common.http.resdata.ResBankInfo;
import com.module.common.util.CommonUtil;
import com.toryworks.torycomics.R;

public class BankInfoWaitingActivity extends SubBaseActivity {
    public static final String BANK_INFO_EXTRA_KEY =  "BANK_INFO_KEY";

    TextView regDateText;
    TextView bankNameText;
    TextView bankAccountText;
    TextView userNameText;
    ImageView bankbookImage;

    /**
     * Stays null when the extra is absent, and then nothing is bound.
     */
    ResBankInfo bankInfo;

    void bindBankInfo() {
        // The date view is always left empty.
        regDateText.setText("");
        bankNameText.setText(bankInfo.getuInfo().getBname());
        bankAccountText.setText(bankInfo.getuInfo().getAccount());
        userNameText.setText(bankInfo.getuInfo().getRname());

        // Posting defers the Glide load until after onCreate, once the image view is attached.
        bankbookImage.post(new Runnable() {
            @Override
            public void run() {
                requestManager.load(CommonUtil.resolveImageSource(BankInfoWaitingActivity.this, bankInfo.getuInfo().getAccountImageUrl()))
                        .placeholder(R.drawable.bank_dum)
                        .error(R.drawable.bank_dum)
                        .into(bankbookImage);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSubContentLayout(R.layout.activity_bank_info_waiting);
        setTitle(getString(R.string.ids_bank_info_waiting));

        // Must be set before bindBankInfo runs, because the posted load uses it.
        requestManager = Glide.with(this);

        regDateText = (TextView)findViewById(R.id.text_reg_date);
        bankNameText = (TextView)findViewById(R.id.text_bank_name);
        bankAccountText = (TextView)findViewById(R.id.text_bank_account_num);
        userNameText = (TextView)findViewById(R.id.text_user_name);
        bankbookImage = (ImageView)findViewById(R.id.image_bankbook);

        Intent intent = getIntent();
        if (intent != null) {
            String bank_info = intent.getStringExtra(BANK_INFO_EXTRA_KEY);
            if (bank_info != null) {
                bankInfo = new Gson().fromJson(bank_info, ResBankInfo.class);
                bindBankInfo();
            }
        }

        analyticsScreen = "계좌 승인 대기중";
        analyticsParam = BankInfoWaitingActivity.class.getSimpleName();
    }
}
