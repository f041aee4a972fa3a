/*
 * Shows the customer-center menu, which leads to help, a service inquiry, terms and policy,
 * open-source licenses and a translation tutorial. One shared click listener handles all the
 * buttons and picks the action from the clicked view's id. Each list entry either starts an
 * activity or opens the tutorial dialog. The inquiry entry and its underline are shown only when a
 * login account is stored.
 */
package com.module.common.view.main.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.module.common.SubBaseActivity;
import com.module.common.util.AppPreferences;
import com.module.common.view.main.customer.question.ServiceQuestionActivity;
import com.module.common.view.translate.TutorialDialog;
import com.toryworks.torycomics.R;

public class CustomerCenterActivity extends SubBaseActivity {

    /**
     * Opens the tutorial as a dialog over this activity, so the user stays on this screen.
     */
    void showTranslateDialog() {
        TutorialDialog dialog = new TutorialDialog(this);
        dialog.show();
    }

    /**
     * Clicks on an id not matched below leave intent null, and nothing is started.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = null;
            if (v.getId() == R.id.btn_help) {
                intent = new Intent(CustomerCenterActivity.this, HelpActivity.class);
            }else if (v.getId() == R.id.btn_question) {
                intent = new Intent(CustomerCenterActivity.this, ServiceQuestionActivity.class);
            }
            else if (v.getId() == R.id.btn_policy) {
                intent = new Intent(CustomerCenterActivity.this, PolicyActivity.class);
            }
            else if (v.getId() == R.id.bnt_license) {
                intent = new Intent(CustomerCenterActivity.this, LicenseActivity.class);
            }
            else if (v.getId() == R.id.btn_tr_tutorial) {
                // The tutorial is a dialog and not an activity, so return here and skip the
                // startActivity step below.
                showTranslateDialog();
                return;
            }

            if(intent != null){
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSubContentLayout(R.layout.activity_customer_center);
        setTitle(getString(R.string.ids_menu_contect));

        findViewById(R.id.btn_help).setOnClickListener(clickListener);

        // The inquiry entry is only offered to a logged-in user
        if(AppPreferences.loadLoginAccount(this) == null){
            findViewById(R.id.btn_question).setVisibility(View.GONE);
            findViewById(R.id.btn_question_underline).setVisibility(View.GONE);
        }else {
            findViewById(R.id.btn_question).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_question_underline).setVisibility(View.VISIBLE);
            // The listener is attached only in the logged-in branch, so a hidden inquiry button
            // never gets a click handler.
            findViewById(R.id.btn_question).setOnClickListener(clickListener);
        }

        findViewById(R.id.btn_policy).setOnClickListener(clickListener);
        findViewById(R.id.bnt_license).setOnClickListener(clickListener);
        findViewById(R.id.btn_tr_tutorial).setOnClickListener(clickListener);

        // analyticsScreen and analyticsParam are fields inherited from SubBaseActivity, and each
        // screen sets its own values after its layout is built.
        analyticsScreen = "고객센터";
        analyticsParam = CustomerCenterActivity.class.getSimpleName();
    }
}
