/*
 * Runs social sign-in for Google and Facebook and turns the provider's account into a server
 * login. Each provider's flow ends in snsLogin, which hands email and type to
 * ApiRequests.sendSnsLogin with a SnsLoginCallback. That callback either opens SNSEtcInfoActivity
 * for extra details, or registers the device and comes back through requestLogin to
 * handleLoginResponse. A successful login stores the account, refreshes related state and finishes
 * with RESULT_OK, and so does an OK result from SNSEtcInfoActivity. onCreate must run
 * initGoogleSignIn and initFacebookLogin before any start method or result delivery, because they
 * create the client, launcher and callback manager those calls use.
 */
package com.module.common.view.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.module.common.MainHomeActivity;
import com.module.common.cfg.AdConfig;
import com.module.common.db.WorksDao;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpLoadingDialog;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResTendencyCode;
import com.module.common.util.AnalyticsUtil;
import com.module.common.util.AppPreferences;
import com.module.common.util.DebugLog;
import com.module.common.util.PopupMessages;
import com.module.common.view.user.preferredgenre.OnGenreConfirmedListener;
import com.module.common.view.user.preferredgenre.PreferredGenreDialog;
import com.toryworks.torycomics.R;

import java.util.Arrays;

import org.json.JSONObject;

public class SnsLoginActivity extends MainHomeActivity {
    private static final String LOG_TAG = "Google-login";
    HttpLoadingDialog pendingRequest = null;

    GoogleSignInClient googleSignInClient;
    private static final int SIGN_IN_REQUEST_CODE = 5000;
    /**
     * Receives Facebook login results; onActivityResult forwards every activity result to it, so
     * it must exist before any result arrives.
     */
    CallbackManager callbackManager;
    ActivityResultLauncher<Intent> googleLoginLauncher;
    ActivityResultLauncher<Intent> snsEtcInfoLauncher;

    private void initGoogleSignIn() {
        // Signs out of Firebase before the Google client is built.
        FirebaseAuth.getInstance().signOut();
        // Asks for an ID token and the email address; the email is what snsLogin sends to the
        // server.
        GoogleSignInOptions gso =  new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // Registered from onCreate, as the Activity Result API requires registration before the
        // activity starts; only RESULT_OK is handled, and any other code, such as a dismissed
        // account picker, is ignored without a message.
        googleLoginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    int resultCode = result.getResultCode();
                    Intent data = result.getData();
                    if (resultCode == RESULT_OK) {
                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

                        try {
                            // Throws ApiException when sign-in failed; the catch below only logs
                            // it, so the user sees nothing.
                            GoogleSignInAccount account = task.getResult(ApiException.class);
                            String personName = account.getDisplayName();
                            String personEmail = account.getEmail();
                            String personId = account.getId();
                            // Stays empty when the account has no photo, while the Facebook path
                            // always builds a picture URL from the id.
                            String profileUrl = "";
                            if (account.getPhotoUrl() != null) {
                                profileUrl = account.getPhotoUrl().toString();
                            }
                            if (!AdConfig.isKillSwitch()) {
                                DebugLog.logDebugTagged(LOG_TAG, "personName=" + personName);
                                DebugLog.logDebugTagged(LOG_TAG, "personEmail=" + personEmail);
                                DebugLog.logDebugTagged(LOG_TAG, "personId=" + personId);
                            }
                            // The Google id reaches snsLogin, but only email and type go into the
                            // server request.
                            snsLogin(personEmail, personId, profileUrl, "google");
                        } catch (ApiException e) {
                            DebugLog.logErrorTagged(LOG_TAG, "login fail cause=" + e.toString());
                        }
                    }
                }
            });
    }

    /**
     * Passes success from SNSEtcInfoActivity up to whoever started this activity; any other result
     * leaves this screen open for another attempt.
     */
    private void onSnsEtcInfoResult(ActivityResult result) {
        int resultCode = result.getResultCode();

        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Registers one callback with the shared LoginManager; results reach it only through
     * callbackManager in onActivityResult.
     */
    private void initFacebookLogin(){
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("Success", "Login");
                // The login result carries a token but no email, so a Graph "me" request fetches
                // the profile before the server login.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                String email = null;
                                String id = null;
                                String profileUrl = null;
                                // Any failure here is swallowed: for example, a response without
                                // "email" throws at getString("email"), leaving both email and id
                                // null, which leads to the error dialog below.
                                try {
                                    if(!AdConfig.isKillSwitch()) {
                                        DebugLog.logDebugTagged("===", "GraphResponse : " + response.toString());
                                        DebugLog.logDebugTagged("===", "JSONObject : " + object.toString());
                                    }
                                    email = object.getString("email");
                                    id = object.getString("id");
                                    profileUrl = String.format("https://graph.facebook.com/%s/picture?type=large", id);
                                } catch (Exception ignored) { }

                                if (email == null || id == null) {
                                    // The Graph callback can arrive after the user has left, so
                                    // the dialog is skipped on a finishing activity.
                                    if (!isFinishing()) {
                                        PopupMessages.showDialog(SnsLoginActivity.this, getString(R.string.ids_facebook_not_found_email_err));
                                    }
                                } else {
                                    snsLogin(email, id, profileUrl, "facebook");
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                // Many fields are requested, but only id and email are read in onCompleted.
                parameters.putString("fields", "id,name,email,first_name,last_name,age_range,link,gender,locale,timezone,updated_time,verified");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Toast.makeText(SnsLoginActivity.this, "Login Cancel", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(@NonNull FacebookException exception) {
                DebugLog.logDebugTagged("===", "exception.getMessage() : " + exception.getMessage());
                Toast.makeText(SnsLoginActivity.this, exception.getMessage(), Toast.LENGTH_LONG).show();
                // After an authorization failure, logging out drops the current token so the next
                // startFacebookLogin does not reuse it.
                if(exception instanceof FacebookAuthorizationException){
                    if(AccessToken.getCurrentAccessToken() != null){
                        LoginManager.getInstance().logOut();
                    }
                }
            }
        });
    }

    /**
     * Counts as logged in only when both the access token and the cached profile are present.
     */
    boolean isFacebookLoggedIn() {
        return (AccessToken.getCurrentAccessToken() != null) && (Profile.getCurrentProfile()!= null);
    }

    void logOutFacebook() {
        LoginManager.getInstance().logOut();
    }

    void startFacebookLogin() {
        // Asks for the email permission; without it the Graph response lacks email and the flow
        // stops at the error dialog.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    void startGoogleLogin() {
        // googleSignInClient and googleLoginLauncher are null until initGoogleSignIn has run.
        Intent signInIntent= googleSignInClient.getSignInIntent();
        googleLoginLauncher.launch(signInIntent);
    }

    /**
     * Entry used after device registration; it always skips the genre guide.
     */
    void requestLogin(String email, String type, String profileUrl, String jsonResult) {
        handleLoginResponse(email, type, profileUrl, jsonResult, false);
    }

    /**
     * Parses the "uInfo" object of the reply and branches on its cdata code: 201, 202 and 203 are
     * success, 402 and 404 show dialogs, 401, 403, 405 and 406 map to specific messages, and any
     * other code gets the generic error. A parse failure, such as a body without "uInfo", ends in
     * the catch with the generic error as well.
     */
    void handleLoginResponse(String email, String type, String profileUrl, String jsonResult, boolean bWithGenreGuide) {
        try {
            JSONObject jObj = new JSONObject(jsonResult).getJSONObject("uInfo");
            int cdata = jObj.getInt("cdata");

            if (cdata == 201 || cdata == 202 || cdata == 203) {
                // Old notice data is cleared before the new account is saved.
                AppPreferences.clearNoticeData(this);

                String cid = jObj.getString("cid");
                String registrationType = type;
                String lang = jObj.getString("lang");

                // The registration type is the provider string passed in, e.g. "google" or
                // "facebook".
                AppPreferences.saveLoginAccount(this, email, cid, registrationType, profileUrl, lang);      // Login Email 저장

                ApiRequests.sendDeviceToken(this, 0, false, null);

                AnalyticsUtil.trackLogin(getApplication(), appEventsLogger, type, cid);

                // Local works data is reset on every successful login.
                WorksDao.getInstance(this).reset();

                if (bWithGenreGuide) {
                    // 로그인 완료 후 장르 가이드 다이얼로그 표시하기.
                    ApiRequests.sendLanguageInfoAlt(this, 0, true, new HttpCallback() {
                        @Override
                        public void onResult(HttpResult result) {
                            // On a non-200 reply no dialog appears and the activity stays open,
                            // since finish runs only from onConfirmed.
                            if (result.getResultCode() == 200) {
                                Gson gson = new Gson();
                                ResTendencyCode response = gson.fromJson(result.getResponseBody(), ResTendencyCode.class);
                                PreferredGenreDialog dialog = new PreferredGenreDialog(SnsLoginActivity.this, response.getTendencyCodeList());
                                dialog.setListener(new OnGenreConfirmedListener() {
                                    @Override
                                    public void onConfirmed() {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    });

                } else {
                    // Without the guide, login ends at once and returns RESULT_OK to the caller.
                    setResult(RESULT_OK);
                    finish();
                }

            } else {
                if (cdata == 402) {
                    // Codes 402 and 404 use dialogs, while the codes in the switch below go
                    // through showMessage.
                    PopupMessages.showDialog(this, getString(R.string.ids_login_err_600));
                } else if (cdata == 404) {
                    PopupMessages.showDialog(this, getString(R.string.ids_login_err_404));
                } else {
                    String resultMessage = null;
                    switch (cdata) {
                        case 401:
                            resultMessage = getString(R.string.ids_login_err_100);
                            break;

                        case 403:
                            resultMessage = getString(R.string.ids_login_err_300);
                            break;

                        case 405:
                            resultMessage = getString(R.string.ids_sns_login_err_android_400);
                            break;

                        case 406:
                            resultMessage = getString(R.string.ids_sns_login_err_facebook_400);
                            break;

                        default:
                            resultMessage = getString(R.string.ids_login_err);
                            break;
                    }

                    showMessage(resultMessage);
                }
            }
        } catch (Exception e) {
            DebugLog.logErrorTagged(LOG_TAG, "login response error=" + e.toString());
            // No message is shown once the activity is already finishing.
            if (!isFinishing()) {
                showMessage(getString(R.string.ids_login_err));
            }
        }
    }

    /**
     * Common end of both provider flows. The request carries email and type, while id and
     * profileUrl travel in SnsLoginCallback for the extra-info screen.
     */
    void snsLogin(String email, String id, String profileUrl, String type) {
        if(!AdConfig.isKillSwitch()) {
            DebugLog.logDebugTagged("===", "=== snsLogin ===");
            DebugLog.logDebugTagged("===", "email : " + email);
            DebugLog.logDebugTagged("===", "id : " + id);
            DebugLog.logDebugTagged("===", "profileUrl : " + profileUrl);
            DebugLog.logDebugTagged("===", "type : " + type);
        }
        ApiRequests.sendSnsLogin(this, email, type, 0, true, new SnsLoginCallback(SnsLoginActivity.this, email, type, profileUrl, id));
        DebugLog.logDebugTagged("===", "================");
    }

    /**
     * Passes the account to SNSEtcInfoActivity under these extra keys; its OK result reaches
     * onSnsEtcInfoResult, which finishes this activity too.
     */
    void openSnsEtcInfo(String email, String id, String profileUrl, String type) {
        Intent intent = new Intent(this, SNSEtcInfoActivity.class);
        intent.putExtra("Email_key",email);
        intent.putExtra("id_Key",id);
        intent.putExtra("profileUrl_key",profileUrl);
        intent.putExtra("type_key",type);
        snsEtcInfoLauncher.launch(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LoginManager.logInWithReadPermissions delivers its result here rather than through a
        // launcher; without this forward the Facebook callback never fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any login can start, so googleSignInClient and googleLoginLauncher are set
        // by the time startGoogleLogin uses them.
        initGoogleSignIn();
        // Facebook automatic event logging and advertiser ID collection are turned on only when
        // the kill switch is off.
        if(!AdConfig.isKillSwitch()) {
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        }
        initFacebookLogin();
        // Registered here for the same reason as googleLoginLauncher: launchers must be registered
        // before the activity starts.
        snsEtcInfoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onSnsEtcInfoResult);
    }
}
