/*
 * Shows the signed-in translator's profile, rank, bank-account registration state and the list of
 * works they translate, and routes taps to the bank-account and per-work screens. Loading is a
 * chain: loadTransInfo fetches the translator info into transInfo, then bindProfile fills the
 * header, then loadWorks fills the adapter and stops the swipe spinner. transInfo stays null until
 * the first successful response, so the account button does nothing before then. Pull-to-refresh
 * reruns the chain without forcing. A successful first bank registration reruns it with forcing.
 */
package com.module.common.view.main.mypage.mytranslate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.module.common.SubBaseActivity;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResBankInfo;
import com.module.common.http.resdata.ResMyTrWorksItem;
import com.module.common.http.resdata.ResMyTrWorksList;
import com.module.common.http.resdata.ResMyTransInfo;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.PopupMessages;
import com.module.common.view.translate.TranslateWorksManagerActivity;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class MyTranslateManagerActivity extends SubBaseActivity {
    ImageView profileImage;
    TextView nicknameText;
    TextView rankText;
    TextView accountInfoText;

    TextView accountRegText;
    TextView worksInfoText;
    /**
     * Null until loadTransInfo gets a 200 response; bindProfile reads it without a null check, so
     * it must only run after that assignment.
     */
    ResMyTransInfo transInfo;
    RecyclerView recyclerView;
    TranslatedWorksAdapter worksAdapter;
    public SwipeRefreshLayout swipeLayout;

    /**
     * Request code passed to startActivityForResult for the first-time bank registration and
     * matched in onActivityResult.
     */
    final int bankRegisterRequestCode = 0x1000;

    /**
     * Calls loadTransInfo(false); the spinner is cleared either in the failure branch of
     * loadTransInfo or when loadWorks gets its response.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    View.OnClickListener accountButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The listener is shared by id, so only btn_account_info does anything here.
            int id = view.getId();
            if (id == R.id.btn_account_info) {
                openBankAccount();
            }
        }
    };

    /**
     * Picks the bank screen from the status, compared case-insensitively: "REQUEST" or "REJECT"
     * first fetches bank data and opens the waiting or reject screen; "APPROVED" opens the
     * register screen in modify mode; any other status opens it for a result. For example, status
     * "reject" takes the first branch and opens BankInfoRejectActivity.
     */
    void openBankAccount() {
        if (transInfo == null) {
            return;
        }
        // Captured as a final local, so the callback decides the screen from the status at tap
        // time, even if transInfo is replaced before the response arrives.
        final String status = transInfo.getuInfo().getStatus();
        if (status.equalsIgnoreCase("REQUEST") || status.equalsIgnoreCase("REJECT")) {
            ApiRequests.sendUserDataRequest(this, 0, true, new HttpCallback() {
                @Override
                public void onResponse(HttpResult result) {
                    if (result.getResultCode() == 200) {
                        ResBankInfo bankInfo = new Gson().fromJson(result.getResponseBody(), ResBankInfo.class);
                        if (status.equalsIgnoreCase("REQUEST")) {
                            Intent intent = new Intent(MyTranslateManagerActivity.this, BankInfoWaitingActivity.class);
                            // The raw JSON body is passed on, so the receiving screen parses it
                            // itself.
                            intent.putExtra("BANK_INFO_KEY", result.getResponseBody());
                            startActivity(intent);
                        } else if (status.equalsIgnoreCase("REJECT")) {
                            Intent intent = new Intent(MyTranslateManagerActivity.this, BankInfoRejectActivity.class);
                            intent.putExtra("BANK_INFO_KEY", result.getResponseBody());
                            startActivity(intent);
                        }
                    } else {
                        // A non-200 response opens no screen, only a toast with the server
                        // message.
                        PopupMessages.showToast(MyTranslateManagerActivity.this, result.getResultMessage());
                    }
                }
            });
        } else if (status.equalsIgnoreCase("APPROVED")) {
            Intent intent = new Intent(MyTranslateManagerActivity.this, BankAccountRegisterActivity.class);
            intent.putExtra("MODIFY_MODE", true);
            // Started without a result code, so a change made in modify mode does not trigger a
            // reload here.
            startActivity(intent);
        } else {
            Intent intent = new Intent(MyTranslateManagerActivity.this, BankAccountRegisterActivity.class);
            // Only this branch waits for a result; onActivityResult reloads on RESULT_OK.
            startActivityForResult(intent, bankRegisterRequestCode);
        }
    }

    void openWorksManager(String wid) {
        Intent intent = new Intent(this, TranslateWorksManagerActivity.class);
        intent.putExtra("WORKS_ID_KEY", wid);
        startActivity(intent);
    }

    /**
     * Requires transInfo to be set. The nickname falls back to the user id when it is null or
     * empty.
     */
    void bindProfile() {
        UserInfo userInfo = AppPreferences.loadLoginAccount(this);
        if (userInfo.getNickname() != null && !userInfo.getNickname().isEmpty()) {
            nicknameText.setText(userInfo.getNickname());
        } else {
            nicknameText.setText(userInfo.getUserId());
        }

        // Fills the rank into the localized format string from transInfo.
        String rankText2 = String.format(getString(R.string.ids_my_trans_info_form2), transInfo.getuInfo().getRank());
        rankText.setText(rankText2);

        // Each status sets two labels: the account-info text plus a state suffix, and the button
        // text. Any status other than the three known ones shows "not registered", which matches
        // the registration branch of openBankAccount.
        String status = transInfo.getuInfo().getStatus();
        if (status.equalsIgnoreCase("REQUEST")) {
            String info = String.format("%s%s", getString(R.string.ids_account_info), getString(R.string.ids_waiting_register));
            accountInfoText.setText(info);
            accountRegText.setText(getString(R.string.ids_account_detail));
        } else if (status.equalsIgnoreCase("APPROVED")) {
            String info = String.format("%s%s", getString(R.string.ids_account_info), getString(R.string.ids_registered));
            accountInfoText.setText(info);
            accountRegText.setText(getString(R.string.ids_change_bank_info));
        } else if (status.equalsIgnoreCase("REJECT")) {
            String info = String.format("%s%s", getString(R.string.ids_account_info), getString(R.string.ids_reject_register));
            accountInfoText.setText(info);
            accountRegText.setText(getString(R.string.ids_account_detail));
        } else {
            String info = String.format("%s%s", getString(R.string.ids_account_info), getString(R.string.ids_not_register));
            accountInfoText.setText(info);
            accountRegText.setText(getString(R.string.ids_register));
        }

        String profile = userInfo.getProfile();
        // Only when the login type is not "normal" does an empty profile fall back to the SNS
        // profile URL for the image.
        if (!"normal".equals(userInfo.getLoginType())) {
            if (profile == null || profile.isEmpty()) {
                profile = userInfo.getSnsProfileUrl();
            }
        }

        // requestManager is created in onCreate, so it exists before any response calls this; the
        // default picture shows while loading and on failure.
        requestManager.load(CommonUtil.getImageUrl(this, profile))
                .placeholder(R.drawable.my_pic_d)
                .error(R.drawable.my_pic_d)
                .centerCrop()
                .into(profileImage);

    }

    /**
     * A non-forced reload, so the request helper may use its non-forced behavior.
     */
    void refresh() {
        loadTransInfo(false);
    }

    /**
     * forcedRefresh is passed to both requests of the chain. On success the spinner stays on until
     * loadWorks answers. On failure the spinner stops here, the works list is not reloaded, and
     * the old header stays.
     */
    void loadTransInfo(boolean forcedRefresh) {
        ApiRequests.sendPointFlag(this, 0, forcedRefresh, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() == 200) {
                    transInfo = new Gson().fromJson(result.getResponseBody(), ResMyTransInfo.class);
                    bindProfile();
                    loadWorks(forcedRefresh);
                } else {
                    swipeLayout.setRefreshing(false);
                    PopupMessages.showToast(MyTranslateManagerActivity.this, result.getResultMessage());
                }
            }
        });

    }

    /**
     * Stops the spinner before checking the result code, so it ends on success and on failure
     * alike. On success the adapter list is replaced and the count goes into the header, e.g. 3
     * items gives the works format string filled with 3.
     */
    void loadWorks(boolean forcedRefresh) {
        ApiRequests.sendUserCheck(this, 0, forcedRefresh, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                swipeLayout.setRefreshing(false);
                if (result.getResultCode() == 200) {
                    ResMyTrWorksList data = new Gson().fromJson(result.getResponseBody(), ResMyTrWorksList.class);
                    worksAdapter.setWorks(data.getnList());
                    String statusText = String.format(getString(R.string.ids_tr_works_status_form), data.getnList().size());
                    worksInfoText.setText(statusText);
                } else {
                    PopupMessages.showToast(MyTranslateManagerActivity.this, result.getResultMessage());
                }
            }
        });
    }

    /**
     * Holds the works list by reference; it starts empty, so getItemCount is 0 until loadWorks
     * supplies data.
     */
    class TranslatedWorksAdapter extends RecyclerView.Adapter<TranslatedWorksAdapter.WorkViewHolder> {
        ArrayList<ResMyTrWorksItem> works = new ArrayList<>();

        class WorkViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            TextView titleText;
            TextView writerText;
            TextView statusText;

            public WorkViewHolder(View itemView) {
                super(itemView);

                thumbnail = itemView.findViewById(R.id.image_view);
                titleText = itemView.findViewById(R.id.text_title);
                writerText = itemView.findViewById(R.id.text_writer);
                statusText = itemView.findViewById(R.id.text_tr_state);
            }
        }

        public ArrayList<ResMyTrWorksItem> getWorks() {
            return works;
        }


        @Override
        public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_my_tr_works_item, parent, false);
            WorkViewHolder viewHolder = new WorkViewHolder(cell);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(WorkViewHolder holder, int position) {
            ResMyTrWorksItem work = works.get(position);

            holder.titleText.setText(work.getTitle());
            holder.writerText.setText(work.getUsername());
            // Thumbnails use the activity's Glide manager, with the default thumbnail for loading
            // and errors.
            requestManager.load(CommonUtil.getImageUrl(MyTranslateManagerActivity.this, work.getThumbnail()))
                    .placeholder(R.drawable.home_thum_d)
                    .error(R.drawable.home_thum_d)
                    .centerCrop()
                    .into(holder.thumbnail);
            // Shows translated episodes against total episodes through a format string, e.g. 2 and
            // 10.
            String status = String.format(getString(R.string.ids_my_tr_status_form), work.getTranslationEpisodesCount(), work.getEpisodesCount());
            holder.statusText.setText(status);

            // The position is stored as the row's tag so the click reads the position of the
            // latest bind, then looks up the item in the current works list.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    ResMyTrWorksItem work = works.get(position);
                    openWorksManager(work.getWid());
                }
            });

        }

        /**
         * Takes the caller's list as is and rebinds all rows at once.
         */
        public void setWorks(ArrayList<ResMyTrWorksItem> works) {
            this.works = works;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return works.size();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bank-registration code is handled; RESULT_OK triggers a forced reload so the
        // account status text changes to the new state.
        switch (requestCode) {
            case bankRegisterRequestCode:
                if (resultCode == RESULT_OK) {
                    loadTransInfo(true);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before loadTransInfo, since bindProfile and onBindViewHolder both load
        // images through it.
        requestManager = com.bumptech.glide.Glide.with(this);
        addSubContentLayout(R.layout.activity_my_translate_manager);
        setTitle(getString(R.string.ids_my_translate_manager));

        profileImage = findViewById(R.id.image_profie);
        nicknameText = findViewById(R.id.text_nickname);
        rankText = findViewById(R.id.text_rank);
        accountInfoText = findViewById(R.id.text_account_info);
        accountRegText = findViewById(R.id.text_account_reg);
        worksInfoText = findViewById(R.id.text_my_tr_works_info);
        // Placeholder header text until loadWorks replaces it with the count.
        worksInfoText.setText(getString(R.string.ids_tr_works));

        findViewById(R.id.btn_account_info).setOnClickListener(accountButtonListener);

        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(refreshListener);
        swipeLayout.setColorSchemeColors(
                androidx.core.content.ContextCompat.getColor(this, android.R.color.holo_blue_bright),
                androidx.core.content.ContextCompat.getColor(this, android.R.color.holo_green_light),
                androidx.core.content.ContextCompat.getColor(this, android.R.color.holo_orange_light),
                androidx.core.content.ContextCompat.getColor(this, android.R.color.holo_red_light));


        recyclerView = findViewById(R.id.data_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        worksAdapter = new TranslatedWorksAdapter();
        recyclerView.setAdapter(worksAdapter);

        // Initial load is forced; the swipe spinner is not shown for it.
        loadTransInfo(true);

        analyticsScreen = "\ub098\uc758 \ubc88\uc5ed \uad00\ub9ac";
        // Both analytics fields are inherited from SubBaseActivity and set here after loading
        // starts.
        analyticsParam = MyTranslateManagerActivity.class.getSimpleName();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
