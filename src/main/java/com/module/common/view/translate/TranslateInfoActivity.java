package com.module.common.view.translate;

import android.os.Bundle;

import com.google.gson.Gson;
import com.module.common.SubBaseActivity;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.resdata.ResWorkHome;
import com.module.common.http.resdata.ResWorksHomeInfo;

import app.binding.TranslateInfoBinding;

/**
 * Translated title and description of a work that has no translation yet, next to the original
 * ones. Save and request both send them for approval through the one request that carries them.
 */
public class TranslateInfoActivity extends SubBaseActivity {

    /**
     * The result TranslateWorksManagerActivity reloads on: its own request code.
     */
    static final int RESULT_INFO_SENT = 4096;

    TranslateInfoBinding binding;
    ResWorkHome workHome;
    boolean isManagerCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TranslateInfoBinding.inflate(getLayoutInflater());
        setSubContentView(binding.getRoot());

        workHome = new Gson().fromJson(getIntent().getStringExtra("WORKS_INFO_JSON_KEY"), ResWorkHome.class);
        isManagerCall = getIntent().getBooleanExtra("TR_MGR_IS_CALL_KEY", false);
        ResWorksHomeInfo info = workHome.getwInfo();
        binding.orgTitleText.setText(info.getoTitle());
        binding.worksDescText.setText(info.getoDescription());
        binding.titleEdit.setText(info.getTitle());
        binding.descriptionEdit.setText(info.getDescription());

        binding.skipButton.setOnClickListener(v -> finish());
        binding.saveButton.setOnClickListener(v -> sendInfo());
        binding.requestButton.setOnClickListener(v -> sendInfo());

        analyticsScreen = "작품 번역 정보";
        analyticsParam = TranslateInfoActivity.class.getSimpleName();
    }

    void sendInfo() {
        ApiRequests.sendWorkPost(this, workHome.getwInfo().getWid(), binding.titleEdit.getText().toString(),
                binding.descriptionEdit.getText().toString(), 0, true, (HttpCallback.OnResult) result -> {
            if (result.getResultCode() == 200) {
                if (isManagerCall) {
                    setResult(RESULT_INFO_SENT);
                }
                finish();
            } else {
                showMessage(result.getResultMessage());
            }
        });
    }
}
