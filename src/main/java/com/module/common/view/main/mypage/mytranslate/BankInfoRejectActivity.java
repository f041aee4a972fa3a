/*
 * Shows a bank account registration that was rejected, using a ResBankInfo sent as a JSON string
 * in the BANK_INFO_KEY extra, along with the reject message. onCreate binds the views and parses
 * the extra with Gson, then fills them through bindBankInfo. The done button reopens
 * BankAccountRegisterActivity in modify mode and closes this screen.
 */
package com.module.common.view.main.mypage.mytranslate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.module.common.SubBaseActivity;
import com.module.common.http.resdata.ResBankInfo;
import com.module.common.util.CommonUtil;
import com.toryworks.torycomics.R;

public class BankInfoRejectActivity extends SubBaseActivity {
	public static final String BANK_INFO_EXTRA_KEY =  "BANK_INFO_KEY";

	TextView regDateText;
	TextView bankNameText;
	TextView bankAccountText;
	TextView userNameText;
	ImageView bankbookImage;
	TextView rejectMessageText;

	/**
	 * Null when the extra is missing; bindBankInfo is then never called and the views keep their
	 * layout defaults.
	 */
	ResBankInfo bankInfo;

	/**
	 * finish() removes this screen, so Back from the register form does not return to the
	 * rejection.
	 */
	void returnToRegister() {
		Intent intent = new Intent(this, BankAccountRegisterActivity.class);
		intent.putExtra(BankAccountRegisterActivity.MODIFY_MODE_KEY, true);
		startActivity(intent);

		finish();
	}

	void bindBankInfo() {
		// The registration date is always cleared; no date from bankInfo is shown.
		regDateText.setText("");
		bankNameText.setText(bankInfo.getuInfo().getBname());
		bankAccountText.setText(bankInfo.getuInfo().getAccount());
		userNameText.setText(bankInfo.getuInfo().getRname());

		rejectMessageText.setText(bankInfo.getuInfo().getMessage());

		// The Glide load is posted to the image view's queue, so it runs after onCreate returns.
		// By then requestManager is set and the view is in place.
		bankbookImage.post(new Runnable() {
			@Override
			public void run() {
				requestManager.load(CommonUtil.resolveImageSource(BankInfoRejectActivity.this, bankInfo.getuInfo().getAccountImageUrl()))
						.placeholder(R.drawable.bank_dum)
						.error(R.drawable.bank_dum)
						.into(bankbookImage);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestManager = Glide.with(this);
		addSubContentLayout(R.layout.activity_bank_info_reject);
		setTitle(getString(R.string.ids_bank_info_reject));

		regDateText = (TextView)findViewById(R.id.text_reg_date);
		bankNameText = (TextView)findViewById(R.id.text_bank_name);
		bankAccountText = (TextView)findViewById(R.id.text_bank_account_num);
		userNameText = (TextView)findViewById(R.id.text_user_name);
		bankbookImage = (ImageView)findViewById(R.id.image_bankbook);
		rejectMessageText = (TextView)findViewById(R.id.text_reject_msg);

		findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				returnToRegister();
			}
		});

		Intent intent = getIntent();
		if (intent != null) {
			String bank_info = intent.getStringExtra(BANK_INFO_EXTRA_KEY);
			if (bank_info != null) {
				// The JSON must map onto ResBankInfo with a non-null uInfo, since bindBankInfo
				// reads every field through getuInfo().
				bankInfo = new Gson().fromJson(bank_info, ResBankInfo.class);
				bindBankInfo();
			}
		}

		analyticsScreen = "계좌 승인 거절";
		analyticsParam = BankInfoRejectActivity.class.getSimpleName();
	}
}
