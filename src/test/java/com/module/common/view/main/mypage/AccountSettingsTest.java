/*
 * Drives the account settings screens end to end through Host steps and then reads the server's
 * user details back, rather than trusting the screen alone. Each test starts with loggedIn, which
 * adds a fresh account at the backend, logs in through the drawer's e-mail login and stops on
 * AccountSettingActivity. details fetches that account's JSON from /m/userDetails.json for
 * substring checks. pick opens the photo button's popup menu and fires one of its items. The tests
 * cover nickname change, photo upload and removal, logout, withdrawal, password change and the
 * forgot-password mail.
 */
package com.module.common.view.main.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.module.common.util.AppPreferences;
import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.user.AccountJobsTest;
import com.toryworks.torycomics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;

import host.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen decodes the picked photo with ImageDecoder
public class AccountSettingsTest {

    /** My page → account: nickname change, photo upload and removal, logout, each reaching the server. */
    @Test
    public void nicknamePhotoAndLogout() throws Exception {
        // The nanoTime suffix gives each run its own address, so the account loggedIn adds is a
        // new one.
        String email = "acct" + System.nanoTime() + "@example.com";
        Host host = loggedIn(email);
        TextView nickname = host.current().findViewById(R.id.text_nickname);
        // Modulo 100000000 keeps at most eight digits after "nn"; for example, a nanoTime of
        // 1234567890123 gives "nn67890123".
        String nick = "nn" + (System.nanoTime() % 100000000);
        host.step("click:btn_change_nickname");
        assertEquals(ChangeNickNameActivity.class, host.current().getClass());
        host.step("type:edit_nickname=" + nick);
        host.step("click:btn_done");
        assertEquals(AccountSettingActivity.class, host.current().getClass());
        assertEquals(nick, ((TextView) host.current().findViewById(R.id.text_nickname)).getText().toString());
        // Checked at the server as well as on the label, so the new nickname must have been sent
        // and stored.
        assertTrue(details(email).contains("\"nickname\":\"" + nick + "\""));

        AccountSettingActivity screen = (AccountSettingActivity) host.current();
        // The storage permission is granted before the album item is picked, so that picking it
        // starts the ACTION_PICK intent checked below.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pick(host, R.id.menu_album);
        // A real 40x40 PNG is written to the cache dir, so the screen's decoder has actual image
        // data to read.
        File png = new File(screen.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pickIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        // The file Uri is returned as the picker's result, and settle(2) gives the upload time to
        // reach the server before details is read.
        shadowOf(screen).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        host.settle(2);
        // The uploaded image's path contains "/img/up/profile_"; the details text doubles as the
        // failure message.
        assertTrue(details(email), details(email).contains("/img/up/profile_"));
        pick(host, R.id.menu_photo_delete);
        host.settle(2);
        // Removing the photo leaves the profile field as an empty string at the server.
        assertTrue(details(email), details(email).contains("\"profile\":\"\""));

        // Logout lands on the main frame with no saved login account.
        host.step("click:btn_logout").settle(1);
        assertEquals(MainFrameActivity.class, host.current().getClass());
        assertNull(AppPreferences.loadLoginAccount(host.current()));
    }

    /** Account settings → withdraw, confirmed: the server closes the account and the app forgets the login. */
    @Test
    public void withdrawal() throws Exception {
        String email = "quit" + System.nanoTime() + "@example.com";
        Host host = loggedIn(email);
        host.step("click:btn_withdraw");
        assertEquals(UserQuitActivity.class, host.current().getClass());
        // btn_done opens a confirmation AlertDialog, and its positive button is pressed on the
        // next line.
        host.step("click:btn_done");
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(3);
        assertNull(AppPreferences.loadLoginAccount(host.current()));
        // This only requires that the screen has left account settings; the current class name is
        // reported on failure.
        assertTrue(host.current().getClass().getName(), !(host.current() instanceof AccountSettingActivity));
        // Logs in directly at the server with the old password; cdata 404 is the answer expected
        // once the account is closed.
        String login = AccountJobsTest.post("/m/generalLogin.json", "{\"uid\":\"" + AccountJobsTest.enc(email) + "\",\"passwd\":\""
                + AccountJobsTest.enc("secret12") + "\"}");
        assertTrue(login, login.contains("\"cdata\":404"));
    }

    /** Account settings → change password (current, new, confirm) → a wrong current one is refused, the new one logs in; its "forgot" link mails a reset link. */
    @Test
    public void changeAndForgotPassword() throws Exception {
        String email = "pw" + System.nanoTime() + "@example.com";
        Host host = loggedIn(email);
        host.step("click:btn_change_psw");
        assertEquals(ChangePasswordActivity.class, host.current().getClass());
        host.step("type:edit_pre_psw=wrong123");
        host.step("type:edit_new_psw=fresh123");
        host.step("type:edit_new_psw_confirm=fresh123");
        host.step("click:btn_done");
        // a wrong current password changes nothing
        assertEquals(ChangePasswordActivity.class, host.current().getClass());
        // Only the current-password field is retyped; the new and confirm fields still hold
        // fresh123 from the first attempt.
        host.step("type:edit_pre_psw=secret12").step("click:btn_done");
        assertEquals(AccountSettingActivity.class, host.current().getClass());
        String login = AccountJobsTest.post("/m/generalLogin.json", "{\"uid\":\"" + AccountJobsTest.enc(email) + "\",\"passwd\":\""
                + AccountJobsTest.enc("fresh123") + "\"}");
        // cdata 201 marks an accepted login, so fresh123 is now the account's password.
        assertTrue(login, login.contains("\"cdata\":201"));

        // Reopens the change-password screen and follows its forgot-password link.
        host.step("click:btn_change_psw").step("click:btn_forgot_password");
        // An e-mail of a social login has no password to reset.
        host.step("type:text_email=social@example.com");
        host.step("click:btn_forgot_pwd");
        assertEquals(host.current().getString(R.string.ids_forgot_pwd_err_300), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        host.step("type:text_email=" + email);
        host.step("click:btn_forgot_pwd");
        assertEquals(host.current().getString(R.string.ids_forgot_pwd_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Once the mail is sent, the app is back on the change-password screen.
        assertEquals(ChangePasswordActivity.class, host.current().getClass());
        // /dev/outbox lists the mails the backend sent; one must name this e-mail and carry a
        // reset link.
        String outbox = AccountJobsTest.post("/dev/outbox", "{}");
        assertTrue(outbox, outbox.contains(email) && outbox.contains("/reset?email_id="));
    }

    /**
     * Opens the photo button's PopupMenu and calls its click listener with the chosen item, as a
     * tap would; item is a menu id such as R.id.menu_album or R.id.menu_photo_delete.
     */
    static void pick(Host host, int item) throws Exception {
        host.step("click:btn_photo");
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    /** A fresh account, logged in through the e-mail login screen, then My page → account settings. */
    static Host loggedIn(String email) throws Exception {
        // The backend must be running before the first post; the account gets password secret12,
        // country us and a random nickname under nine characters.
        Host.startBackend();
        AccountJobsTest.post("/m/addGeneralUser.json", "{\"uid\":\"" + AccountJobsTest.enc(email) + "\",\"passwd\":\""
                + AccountJobsTest.enc("secret12") + "\",\"cid\":\"us\",\"nickname\":\"o" + (System.nanoTime() % 100000000) + "\"}");
        Host host = AccountJobsTest.openDrawerItem("btn_login").step("click:btn_normal_login");
        host.step("type:edit_email=" + email);
        host.step("type:edit_password=secret12");
        // settle(1) lets the login finish before the drawer is opened.
        host.step("click:btn_login").settle(1);
        // The My page drawer item is found by its localized text, then the account button is
        // tapped.
        AccountJobsTest.drawer(host, host.current().getString(R.string.ids_menu_my_page)).step("click:btn_my_account");
        assertEquals(AccountSettingActivity.class, host.current().getClass());
        return host;
    }

    /**
     * Returns the raw JSON text, so callers match substrings such as "\"nickname\":\"...\"".
     */
    static String details(String email) throws Exception {
        return AccountJobsTest.post("/m/userDetails.json", "{\"uid\":\"" + AccountJobsTest.enc(email) + "\"}");
    }
}
