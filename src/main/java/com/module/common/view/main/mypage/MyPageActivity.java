/*
 * Shows the signed-in user's my-page summary and opens the account, coin, translation point,
 * translation management and free-ticket screens when their buttons are tapped. onCreate binds the
 * views and uses the stored login account to decide whether the two translation buttons appear. It
 * then fills the summary once from that cached account. Each onResume asks the server for fresh
 * user data; a successful response is stored in AppPreferences, and the screen is redrawn through
 * refreshUserInfo whether or not the request succeeded. A quit result from the account settings
 * screen is passed on to this activity's caller, and the activity closes.
 */
package com.module.common.view.main.mypage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.module.common.SubBaseActivity;
import com.module.common.cfg.DefaultViewFilter;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.view.main.mypage.coin.CoinManagerActivity;
import com.module.common.view.main.mypage.freeticket.FreeTicketManagerActivity;
import com.module.common.view.main.mypage.mytranslate.MyTranslateManagerActivity;
import com.module.common.view.main.mypage.point.TranslatePointManagerActivity;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.util.Objects;

public class MyPageActivity extends SubBaseActivity {

    ImageView profileImage;
    TextView nicknameText;
    TextView emailText;
    TextView coinText;
    TextView trPointText;
    TextView freeTicketCountText;

    /**
     * Glide request manager bound to this activity in onCreate. The image load posted by
     * refreshUserInfo uses it, so it must be set before the first refresh.
     */
    public RequestManager requestManager2;

    /**
     * 버튼 클릭 리스너
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dispatches on the tapped view's id. btn_my_tr_point reaches here only for
            // translation writers, because onCreate attaches this listener to it only in that
            // case.
            if (view.getId() == R.id.btn_my_account) {
                openAccountSetting();
            } else if (view.getId() == R.id.btn_my_coin) {
                openCoinManager();
            } else if (view.getId() == R.id.btn_my_tr_point) {
                openTranslatePointManager();
            } else if (view.getId() == R.id.btn_my_tr_manager) {
                openMyTranslateManager();
            } else if (view.getId() == R.id.btn_my_freeticket) {
                openFreeTicketManager();
            }
        }
    };

    /**
     * 계정 설정 페이지 열기
     */
    void openAccountSetting() {
        // Started for a result under REQUEST_QUIT so onActivityResult can tell when the account
        // was closed on that screen.
        startActivityForResult(new Intent(this, AccountSettingActivity.class), AccountSettingActivity.REQUEST_QUIT);
    }

    /**
     * 코인 관리 페이지 열기
     */
    void openCoinManager() {
        Intent intent = new Intent(this, CoinManagerActivity.class);
        startActivity(intent);
    }

    /**
     * 내 번역 관리 페이지 열기
     */
    void openMyTranslateManager() {
        Intent intent = new Intent(this, MyTranslateManagerActivity.class);
        startActivity(intent);
    }

    /**
     * 번역 포인트 관리 페이지 열기
     */
    void openTranslatePointManager() {
        Intent intent = new Intent(this, TranslatePointManagerActivity.class);
        startActivity(intent);
    }

    /**
     * 무료 이용권 관리 페이지 열기
     */
    void openFreeTicketManager() {
        Intent intent = new Intent(this, FreeTicketManagerActivity.class);
        startActivity(intent);
    }

    /**
     * 로그인 정보 표시하기 갱신하기
     */
    void refreshUserInfo() {
        // Reads the cached login account, which onResume overwrites after a successful server
        // response. When nothing is stored, every field keeps its previous text.
        UserInfo userInfo = AppPreferences.loadLoginAccount(this);

        // 유저 정보가 있을 경우에만
        if (userInfo != null) {
            // 이메일 주소
            emailText.setText(userInfo.getUserId());

            // 닉네임
            if (userInfo.getNickname() == null || userInfo.getNickname().isEmpty()) {
                // A null or empty nickname hides the view entirely rather than leaving a blank
                // line.
                nicknameText.setVisibility(View.GONE);
            } else {
                nicknameText.setVisibility(View.VISIBLE);
                nicknameText.setText(userInfo.getNickname());
            }

            // 코인 정보
            coinText.setText(CommonUtil.formatNumber(userInfo.getCoinCount()));

            // 무료이용권 정보
            long freeTicket = 0;
            // The count arrives as a string, and any parse failure (including null) leaves it at
            // 0, so "12" shows as 12 and "abc" shows as 0.
            try {
                freeTicket = Long.parseLong(userInfo.getFreeTicketCount());
            } catch (Exception e) {}
            freeTicketCountText.setText(CommonUtil.formatNumber(freeTicket));

            // 번역 포인트
            trPointText.setText(String.valueOf(userInfo.getPointFloat()));

            // 프로필 이미지
            String profileUrl = userInfo.getProfile();
            // For accounts whose login type is not "normal" and that have no profile URL, the
            // SNS profile URL is passed to resolveProfileUrl instead.
            if (!Objects.equals(userInfo.getLoginType(), "normal") && (profileUrl == null || profileUrl.isEmpty()))
                profileUrl = userInfo.getSnsProfileUrl();
            // resolveProfileUrl receives whichever URL was chosen above, which may still be null
            // or empty.
            profileUrl = CommonUtil.resolveProfileUrl(this, profileUrl);

            final String thumbUrl = profileUrl;
            // 프로필 이미지 요청하기
            profileImage.post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the image view so the load runs later on the UI thread. The same
                    // default drawable serves as both placeholder and error image, so a missing or
                    // failing URL still shows a picture.
                    requestManager2
                            .load(thumbUrl)
                            .placeholder(R.drawable.my_pic_d)
                            .error(R.drawable.my_pic_d)
                            .centerCrop()
                            .into(profileImage);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_QUIT from the account settings screen matters here. That code is forwarded
        // with setResult and this screen finishes, so its caller sees the quit too; any other
        // result leaves the page open.
        if (requestCode == AccountSettingActivity.REQUEST_QUIT) {
            if (resultCode == AccountSettingActivity.RESULT_QUIT) {
                setResult(resultCode);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSubContentLayout(R.layout.activity_my_page);

        setTitle(getString(R.string.ids_menu_my_page));

        requestManager2 = Glide.with(this);

        findViewById(R.id.btn_my_account).setOnClickListener(clickListener);
        findViewById(R.id.btn_my_coin).setOnClickListener(clickListener);
        // Kept in a local because its click listener and visibility depend on the translation
        // writer flag checked below.
        View pointManagerBtn = findViewById(R.id.btn_my_tr_point);
        findViewById(R.id.btn_my_tr_manager).setOnClickListener(clickListener);
        findViewById(R.id.btn_my_freeticket).setOnClickListener(clickListener);

        profileImage = findViewById(R.id.image_profie);
        nicknameText = findViewById(R.id.text_nickname);
        emailText = findViewById(R.id.text_email);
        coinText = findViewById(R.id.text_my_coin);
        trPointText = findViewById(R.id.text_my_tr_point);
        freeTicketCountText = findViewById(R.id.text_my_freeticket_count);

        UserInfo userInfo = AppPreferences.loadLoginAccount(this);

        if (userInfo != null) {

            // Pre-fills the nickname; refreshUserInfo below applies the empty-nickname rule.
            nicknameText.setText(userInfo.getNickname());

            // 버튼 표시 여부 확인하기
            if (userInfo.getTranslationWriterYn().equalsIgnoreCase("Y")) {
                // Translation writers (flag "Y", case ignored) get both translation buttons. For
                // everyone else, the point button is removed and the manager button is hidden
                // through DefaultViewFilter.
                pointManagerBtn.setVisibility(View.VISIBLE);
                pointManagerBtn.setOnClickListener(clickListener);
                findViewById(R.id.btn_my_tr_manager).setVisibility(View.VISIBLE);

            } else {
                pointManagerBtn.setVisibility(View.GONE);
                DefaultViewFilter.getInstance().hideViews(this, new int[] {R.id.btn_my_tr_manager});
            }
        }

        // 로그인 정보 표시하기
        refreshUserInfo();

        analyticsScreen = "마이페이지";
        analyticsParam = MyPageActivity.class.getSimpleName();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 유저의 정보를 불러와 갱신한다.
        ApiRequests.sendDevicePoint(this, 0, false, new HttpCallback() {
            @Override
            public void onResult(HttpResult httpResult) {
                // Both branches redraw. A 200 response first replaces the cached my-page info; any
                // other result redraws from what is already stored.
                if (httpResult.getResultCode() == 200) {
                    AppPreferences.setMyPageInfo(MyPageActivity.this, httpResult.getResponseBody());
                    refreshUserInfo();
                } else {
                    refreshUserInfo();
                }
            }
        });
    }


}
