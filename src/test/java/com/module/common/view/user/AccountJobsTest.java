/*
 * Covers account tasks started from the first screen against the backend: e-mail login and sign-up
 * through the drawer, password reset from the mailed link, and Facebook, Google and VK sign-in.
 * Other tests share its static helpers. openDrawerItem starts the backend and the app and taps a
 * drawer item, and drawer first closes a startup popup if one is showing. post sends JSON to the
 * backend and returns the reply text, enc encrypts a value as the app does, and view and text look
 * views up by id name. signIn answers an SNS sign-in request with RESULT_OK, so the test account
 * or token set just before it is the one used.
 */
package com.module.common.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.module.common.http.Encryptor;
import com.module.common.util.AppPreferences;
import com.module.common.view.main.MainFrameActivity;
import com.toryworks.torycomics.R;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.auth.VKAccessToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** Drawer Login → e-mail login: a wrong password shows the server's answer, the right one logs in and sends the device token. */
    @Test
    public void emailLoginFromDrawer() throws Exception {
        Host host = openDrawerItem("btn_login");
        assertEquals(LoginActivity.class, host.current().getClass());
        host.step("click:btn_normal_login");
        assertEquals(GeneralLoginActivity.class, host.current().getClass());
        host.step("type:edit_email=reader@example.com");
        host.step("type:edit_password=wrong");
        host.step("click:btn_login");
        // A wrong password shows ids_login_err_100 and saves no login account.
        assertEquals(host.current().getString(R.string.ids_login_err_100), ShadowToast.getTextOfLatestToast());
        assertNull(AppPreferences.loadLoginAccount(host.current()));
        host.step("type:edit_password=reader1234");
        // settle(2) lets the login and the device token upload finish before checking.
        host.step("click:btn_login").settle(2);
        assertEquals(MainFrameActivity.class, host.current().getClass());
        assertEquals("reader@example.com", AppPreferences.loadLoginAccount(host.current()).getUserId());
        // After login, the text_email view shows the account's name "Reader".
        assertEquals("Reader", text(host, "text_email"));
        // /dev/device returns what the app registered for this user; its deviceToken must equal
        // the non-empty FCM token the app keeps.
        String device = post("/dev/device", "{\"email\":\"reader@example.com\"}"), token = AppPreferences.getFcmToken(host.current());
        assertTrue(device, token != null && !token.isEmpty() && device.contains("\"deviceToken\":\"" + token + "\""));
    }

    /** Drawer Sign up: a taken nickname and a short password show their messages; then the account is made, logged in, genres chosen. */
    @Test
    public void emailSignUpFromDrawer() throws Exception {
        Host host = openDrawerItem("btn_sigup");
        assertEquals(SignUpMainActivity.class, host.current().getClass());
        // Both values are built from nanoTime so they are new on each run; the nickname stays
        // under nine characters.
        String email = "new" + System.nanoTime() + "@example.com", nick = "n" + (System.nanoTime() % 100000000);
        host.step("type:edit_email=" + email);
        // "Reader" is a name already in use, but the short password "abc" is reported first, so
        // the nickname error only shows once the password is fixed.
        host.step("type:edit_nickname=Reader");
        host.step("type:edit_password=abc");
        host.step("type:edit_password_confirm=abc");
        ((android.widget.CheckBox) view(host, "chk_service")).setChecked(true);
        ((android.widget.CheckBox) view(host, "chk_user_agree")).setChecked(true);
        host.step("click:btn_signup");
        assertEquals(host.current().getString(R.string.ids_pass_err_2), ShadowToast.getTextOfLatestToast());
        host.step("type:edit_password=secret12");
        host.step("type:edit_password_confirm=secret12");
        host.step("click:btn_signup");
        assertEquals(host.current().getString(R.string.ids_nick_name_err_2), ShadowToast.getTextOfLatestToast());
        host.step("type:edit_nickname=" + nick);
        host.step("click:btn_signup").settle(1);
        // A successful sign-up opens a dialog titled with the preferred-genre string.
        assertTrue(host.describe(), host.describe().contains("dialog:") && host.describe().contains(host.current().getString(R.string.ids_preferred_genre_title)));
        // Choosing Romance is stored at the server as tendency "sweet", which the details check
        // below expects.
        host.step("click:Romance").step("click:btn_ok").settle(1);
        assertEquals(MainFrameActivity.class, host.current().getClass());
        assertEquals(email, AppPreferences.loadLoginAccount(host.current()).getUserId());
        String details = post("/m/userDetails.json", "{\"uid\":\"" + enc(email) + "\"}");
        assertTrue(details, details.contains("\"nickname\":\"" + nick + "\"") && details.contains("\"tendency\":\"sweet\""));
    }

    /** The mailed reset link, opened as a VIEW intent, resolves to the reset screen; each reset screen sets the new password at the server. */
    @Test
    public void resetPasswordFromMailedLink() throws Exception {
        // No screen starts the backend here, so it is started directly before the first post.
        Host.startBackend();
        String email = "reset" + System.nanoTime() + "@example.com";
        post("/m/addGeneralUser.json", "{\"uid\":\"" + enc(email) + "\",\"passwd\":\"" + enc("secret12")
                + "\",\"cid\":\"us\",\"nickname\":\"r" + (System.nanoTime() % 100000000) + "\"}");
        // The same reset runs once for each screen, each pass with a freshly requested mail.
        for (Class<?> screen : new Class<?>[] {ResetPasswordActivity.class, ChangePasswordDeepLinkActivity.class}) {
            post("/m/findPasswd.json", "{\"uid\":\"" + enc(email) + "\"}");
            org.json.JSONArray mails = new org.json.JSONObject(post("/dev/outbox", "{}")).getJSONArray("nList");
            // The last entry in nList is the newest mail, the one just requested.
            String link = mails.getJSONObject(mails.length() - 1).getString("link");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            // One screen takes the link, so no chooser; the other is still opened by its name.
            java.util.List<ResolveInfo> takers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            // Exactly one activity takes the link, so the system shows no chooser; the link is the
            // failure message.
            assertEquals(link, 1, takers.size());
            assertEquals(ResetPasswordActivity.class.getName(), takers.get(0).activityInfo.name);
            // setClassName makes the intent explicit, so either screen opens with the same link
            // data.
            Host host = new Host().open(intent.setClassName(RuntimeEnvironment.getApplication(), screen.getName()));
            assertEquals(email, text(host, "text_email"));
            // The password comes from the class name's length: "ResetPasswordActivity" (21) gives
            // "new21pw" and "ChangePasswordDeepLinkActivity" (30) gives "new30pw", so the second
            // pass really sets a different password.
            String pw = "new" + screen.getSimpleName().length() + "pw";
            host.step("type:edit_new_psw=" + pw);
            host.step("type:edit_new_psw_confirm=" + pw);
            host.step("click:btn_done");
            assertEquals(host.current().getString(R.string.ids_forgot_pwd_change_success), ShadowToast.getTextOfLatestToast());
            assertEquals(MainFrameActivity.class, host.current().getClass());
            String login = post("/m/generalLogin.json", "{\"uid\":\"" + enc(email) + "\",\"passwd\":\"" + enc(pw) + "\"}");
            // cdata 201 shows the server accepted the new password.
            assertTrue(login, login.contains("\"cdata\":201"));
        }
    }

    /** The reset screen takes a confirmation differing only in letter case as a mismatch: its message, and the old password still logs in. */
    @Test
    public void resetPasswordConfirmationMustMatchCase() throws Exception {
        Host.startBackend();
        String email = "reset" + System.nanoTime() + "@example.com";
        post("/m/addGeneralUser.json", "{\"uid\":\"" + enc(email) + "\",\"passwd\":\"" + enc("oldpass1")
                + "\",\"cid\":\"us\",\"nickname\":\"r" + (System.nanoTime() % 100000000) + "\"}");
        post("/m/findPasswd.json", "{\"uid\":\"" + enc(email) + "\"}");
        org.json.JSONArray mails = new org.json.JSONObject(post("/dev/outbox", "{}")).getJSONArray("nList");
        Host host = new Host().open(new Intent(Intent.ACTION_VIEW, Uri.parse(mails.getJSONObject(mails.length() - 1).getString("link")))
                .setClassName(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class.getName()));
        // The two entries differ only in the case of the first letter.
        host.step("type:edit_new_psw=Secret12");
        host.step("type:edit_new_psw_confirm=secret12");
        host.step("click:btn_done");
        assertEquals(host.current().getString(R.string.ids_change_pasw_err_3), ShadowToast.getTextOfLatestToast());
        assertEquals(ResetPasswordActivity.class, host.current().getClass());
        // The old password still logs in, so the mismatched reset changed nothing at the server.
        String login = post("/m/generalLogin.json", "{\"uid\":\"" + enc(email) + "\",\"passwd\":\"" + enc("oldpass1") + "\"}");
        assertTrue(login, login.contains("\"cdata\":201"));
    }

    /** Drawer Login → Facebook runs its SDK up to its web login page (closed: cancelled); Google, a known account: validateSNSUser → sNSLogin, logged in. */
    @Test
    public void snsLoginKnownUser() throws Exception {
        Host host = openDrawerItem("btn_login");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET); // granted at install on a device
        host.step("click:btn_facebook_login");
        assertEquals(com.facebook.FacebookActivity.class, host.current().getClass());
        host.step("back");
        assertEquals(LoginActivity.class, host.current().getClass());
        assertEquals("Login Cancel", ShadowToast.getTextOfLatestToast());
        // The SDK initialised fully at start, so its Graph "me" request after a login is not refused.
        assertTrue(com.facebook.FacebookSdk.isFullyInitialized());
        // The test account is set only around signIn and cleared right after, so it does not stay
        // set for later code.
        GoogleSignIn.setTestAccount(new GoogleSignInAccount("g-1001", "social@example.com", "Social", null));
        signIn(host, "btn_google_login");
        GoogleSignIn.setTestAccount(null);
        // The screen description is the failure message if sign-in did not reach the main frame.
        assertEquals(host.describe(), MainFrameActivity.class, host.current().getClass());
        assertEquals("social@example.com", AppPreferences.loadLoginAccount(host.current()).getUserId());
        assertEquals("Social", text(host, "text_email"));
    }

    /** Drawer Login → VK (offered in its countries), a new account: extra-info screen, terms → addSNSUser → logged in → genres. */
    @Test
    public void vkLoginNewUser() throws Exception {
        Host.startBackend();
        Host host = new Host().launch();
        // The country is set to ru before the login button is pressed, so the login screen offers
        // VK.
        AppPreferences.setCtrId(host.current(), "ru");
        host.current().findViewById(R.id.btn_login).performClick();
        host.settle(2);
        String email = "vk" + System.nanoTime() + "@example.com";
        // The token carries the fresh e-mail, which becomes the saved user id checked below.
        VK.setTestToken(new VKAccessToken(7001, email));
        signIn(host, "btn_vk_login");
        VK.setTestToken(null);
        // A VK user unknown to the server is sent to the extra-info screen first.
        assertEquals(host.describe(), SNSEtcInfoActivity.class, host.current().getClass());
        ((android.widget.CheckBox) view(host, "chk_service")).setChecked(true);
        ((android.widget.CheckBox) view(host, "chk_user_agree")).setChecked(true);
        host.step("click:btn_signup").settle(1);
        assertTrue(host.describe(), host.describe().contains("dialog:"));
        host.step("click:Romance").step("click:btn_ok").settle(1);
        assertEquals(host.describe(), MainFrameActivity.class, host.current().getClass());
        assertEquals(email, AppPreferences.loadLoginAccount(host.current()).getUserId());
        String details = post("/m/userDetails.json", "{\"uid\":\"" + enc(email) + "\"}");
        assertTrue(details, details.contains("\"tendency\":\"sweet\""));
    }

    /** Taps an SNS button on the login screen and answers its sign-in screen as the stand-in's user would. */
    static void signIn(Host host, String button) throws Exception {
        // The login activity is captured before the click, because the sign-in request is recorded
        // on it.
        Activity login = host.current();
        view(host, button).performClick();
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        // An empty Intent comes back with RESULT_OK, and settle(3) lets the sign-in and server
        // calls finish.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, new Intent());
        host.settle(3);
    }

    static View view(Host host, String id) {
        Activity a = host.current();
        // The id name is resolved with getIdentifier, so tests can name views as strings, just as
        // step does.
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    /** A fresh start, then the drawer's item with this text or id. */
    public static Host openDrawerItem(String item) throws Exception {
        Host.startBackend();
        return drawer(new Host().launch(), item);
    }

    /** Opens the drawer, as a user does once the startup popup is closed, and taps its item with this text or id. */
    public static Host drawer(Host host, String item) throws Exception {
        // describe contains "\ndialog:" while a dialog is open; its close button is clicked so
        // that the drawer button can be reached.
        if (host.describe().contains("\ndialog:")) host.step("click:btn_close");
        return host.step("click:btn_left_side_menu").step("click:" + item);
    }

    static String text(Host host, String id) {
        Activity a = host.current();
        return ((TextView) a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()))).getText().toString();
    }

    /**
     * Searches depth-first, starting with v itself, and returns the first view of the given type,
     * or null when none is found.
     */
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    /** Posts a JSON body to the backend stand-in, values for "uid"/"passwd" encrypted as the app sends them. */
    public static String post(String path, String json) throws Exception {
        // The base URL is the return value of Host.startBackend, so every post goes through that
        // call first.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.startBackend() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // try-with-resources closes the body stream before the reply is read;
        // HttpURLConnection.getInputStream throws on an error status instead of returning a body.
        try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes(StandardCharsets.UTF_8)); }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Encrypts with the flag true, the same call the tests use for uid and passwd values.
     */
    public static String enc(String s) throws Exception { return Encryptor.encrypt(s, true); }
}
