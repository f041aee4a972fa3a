/*
 * Runs translator tasks as the seed's translator account against a fresh backend per test. The
 * tasks are the page-style and scroll-style translation tools, the translation manager's rank and
 * bank status, re-registering a rejected bank account with a camera photo, registering an episode
 * from the works manager, and changing points to coins. myPage logs in, loads the main screen and
 * opens My page, where every test starts. dev calls /dev URLs to change server state, page calls a
 * method on a WebView's JavaScript bridge to act as the tool's web page, and translation reads an
 * episode's stored text and status back from the server.
 */
package com.module.common.view.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.module.common.db.WorksDao;
import com.module.common.util.AppPreferences;

import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.main.mypage.MyPageActivity;
import com.module.common.view.main.mypage.point.TranslatePointChangeActivity;
import com.module.common.view.main.mypage.point.TranslatePointManagerActivity;
import com.module.common.view.main.mypage.mytranslate.BankAccountRegisterActivity;
import com.module.common.view.main.mypage.mytranslate.BankInfoRejectActivity;
import com.module.common.view.main.mypage.mytranslate.BankInfoWaitingActivity;
import com.module.common.view.main.mypage.mytranslate.MyTranslateManagerActivity;
import com.module.common.view.translate.tool.TranslatePageToolActivity;
import com.module.common.view.translate.tool.TranslateToolActivity;
import com.module.common.http.Encryptor;
import com.toryworks.torycomics.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;

import host.FreshBackend;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class TranslatorJobsTest {

    @Rule public final FreshBackend backend = new FreshBackend();

    /** The seed's translator logs in, the main screen loads the account, and My page is opened from it. */
    static Host myPage() throws Exception {
        Host host = new Host().login("translator@example.com", "trans1234");
        host.open(new Intent(RuntimeEnvironment.getApplication(), MainFrameActivity.class));
        return host.open(new Intent(RuntimeEnvironment.getApplication(), MyPageActivity.class));
    }

    static void dev(String pathAndQuery) throws Exception {
        // Opens and closes a GET to the server address from the app.server.url system property;
        // the response body is ignored, since only the server-side change matters.
        new URL(System.getProperty("app.server.url") + pathAndQuery).openStream().close();
    }

    /** What the tool's web page reports through the bridge the screen registered under this name. */
    static void page(WebView web, String bridge, String call, Object... args) throws Exception {
        // Fetches the object registered under the bridge name, then invokes every public method
        // named call on it by reflection, so args must fit that method's parameters.
        Object js = shadowOf(web).getJavascriptInterface(bridge);
        for (java.lang.reflect.Method m : js.getClass().getMethods()) if (m.getName().equals(call)) m.invoke(js, args);
    }

    /** The translator's translation of an episode of Moonlight Bakery, as the server keeps it. */
    String translation(String eid, String unino) throws Exception {
        // uid is encrypted as the app sends it; wid w1 with eid and episodesUnino pick the
        // episode.
        JSONObject episode = new JSONObject().put("uid", Encryptor.encrypt("translator@example.com", true)).put("wid", "w1").put("eid", eid).put("episodesUnino", unino);
        // Adding "" forces string conversion, so the fabric details and the status answer are
        // joined into one text that a single contains can search.
        return backend.post("/m/translationEpisodesFabricDetails.json", episode) + "" + backend.post("/m/translationEpisodesStatus.json", episode);
    }

    @Test
    public void pageToolPlacesABubbleSavesADraftAndSubmits() throws Exception {
        // Each click step finds its target by visible text: the translation manager, then the
        // work, then the episode, which opens the page tool.
        Host host = myPage().step("click:btn_my_tr_manager").step("click:Moonlight Bakery").step("click:Flour at Midnight");
        TranslatePageToolActivity tool = (TranslatePageToolActivity) host.current();
        assertEquals("en", tool.getIntent().getStringExtra("TR_ORG_IMAGE_LANG"));
        // Plays the tool page reporting through the bridge that it is ready for the screen's
        // native views.
        page(tool.binding.webview, "ComicsApplication", "initNativeCreateView");
        host.settle(1).step("click:btn_right").step("click:btn_right").step("click:btn_right").step("click:btn_close");
        assertTrue(host.describe(), host.describe().contains("Indonesian"));
        host.step("click:Done");
        // Reports page "1" as loaded, with a second argument of 0, as the tool page would, before
        // any text is typed.
        page(tool.binding.webview, "ComicsApplication", "loadComplete", "1", 0);
        host.step("type:editText=Hello there");
        host.step("click:btn_save");
        assertEquals("Your translation was saved.", ShadowToast.getTextOfLatestToast());
        // The draft is kept in two places: locally in WorksDao for w1 episode 1, and at the server
        // with status SAVE.
        assertTrue(WorksDao.getInstance(tool).getWorksTrData("w1", "1").getTransinfo().contains("Hello there"));
        assertTrue(translation("1", "1001"), translation("1", "1001").contains("\"status\":\"SAVE\""));
        // The confirm menu and two OK dialogs submit the translation; afterwards the local draft
        // is gone and the server holds the text with status REQUEST and lang en.
        host.step("menu:translate_confirm").step("click:OK").step("click:OK");
        assertEquals(TranslateWorksManagerActivity.class, host.current().getClass());
        assertNull(WorksDao.getInstance(tool).getWorksTrData("w1", "1"));
        String server = translation("1", "1001");
        assertTrue(server, server.contains("\"text\":\"Hello there\"") && server.contains("\"status\":\"REQUEST\",\"message\":\"\",\"lang\":\"en\""));
    }

    @Test
    public void scrollToolPlacesAWhiteBubbleSavesADraftAndSubmits() throws Exception {
        // Set before the episode is opened; with it false, the episode opens TranslateToolActivity
        // instead of the page tool.
        AppPreferences.setToolPageMode(RuntimeEnvironment.getApplication(), false); // Settings' vertical page direction
        Host host = myPage().step("click:btn_my_tr_manager").step("click:Moonlight Bakery");
        ((RecyclerView) host.current().findViewById(R.id.data_recyclerview)).scrollToPosition(4);
        // Row 4 is scrolled into place first so that, after settling, its title can be found and
        // clicked.
        host.settle(1).step("click:Closing Time");
        TranslateToolActivity tool = (TranslateToolActivity) host.current();
        // Fires the WebView's page-load callbacks as a finished load would, because Robolectric's
        // WebView loads nothing by itself.
        shadowOf((WebView) tool.findViewById(R.id.webview)).performSuccessfulPageLoadClientCallbacks();
        host.step("click:btn_right").step("click:btn_right").step("click:btn_right").step("click:btn_close")
                .step("click:Done").step("click:toggle_font_color");
        host.step("type:editText=Hello scroll");
        host.step("click:btn_save");
        assertEquals("Your translation was saved.", ShadowToast.getTextOfLatestToast());
        assertTrue(WorksDao.getInstance(tool).getWorksTrData("w1", "5").getTransinfo().contains("Hello scroll"));
        host.step("menu:translate_confirm").step("click:OK").step("click:OK");
        assertEquals(TranslateWorksManagerActivity.class, host.current().getClass());
        assertNull(WorksDao.getInstance(tool).getWorksTrData("w1", "5"));
        String server = translation("5", "1005");
        // The server must hold the text, a fill of rgb(255,255,255) set through toggle_font_color,
        // and status REQUEST.
        assertTrue(server, server.contains("\"text\":\"Hello scroll\"") && server.contains("\"fill\":\"rgb(255,255,255)\"")
                && server.contains("\"status\":\"REQUEST\""));
    }

    @Test
    public void myTranslationManagerShowsRankBankStatusAndWorks() throws Exception {
        Host host = myPage().step("click:btn_my_tr_manager");
        assertEquals(MyTranslateManagerActivity.class, host.current().getClass());
        // describe gives the whole screen's text as one string, which is checked for rank, bank
        // status and work title.
        String screen = host.describe();
        assertTrue(screen, screen.contains("Rank 1"));
        assertTrue(screen, screen.contains("Account info: Registered"));
        assertTrue(screen, screen.contains("Moonlight Bakery"));
        // The finally block puts the bank status back to APPROVED even when an assertion fails.
        try {
            dev("/dev/bank?email=translator@example.com&status=REQUEST");
            ((MyTranslateManagerActivity) host.current()).refreshListener.onRefresh();
            // The refresh listener is called directly to reload, and settle(2) lets the new status
            // reach the screen before it is read.
            assertTrue(host.settle(2).describe(), host.describe().contains("Account info: Waiting for review"));
            host.step("click:btn_account_info");
            assertEquals(BankInfoWaitingActivity.class, host.current().getClass());
            // The waiting screen shows the account number registered for the seed translator.
            assertTrue(host.describe(), host.describe().contains("000-111-222"));
        } finally {
            dev("/dev/bank?email=translator@example.com&status=APPROVED");
        }
    }

    @Test
    public void rejectedBankAccountIsRegisteredAgainWithABankbookPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the translator's bank status to REJECT with the message "Photo unreadable" (%20 is
        // the encoded space) before the manager is opened.
        dev("/dev/bank?email=translator@example.com&status=REJECT&message=Photo%20unreadable");
        Host host = myPage().step("click:btn_my_tr_manager").step("click:btn_account_info");
        assertEquals(BankInfoRejectActivity.class, host.current().getClass());
        assertTrue(host.describe(), host.describe().contains("Photo unreadable"));
        host.step("click:btn_done");
        BankAccountRegisterActivity register = (BankAccountRegisterActivity) host.current();
        host.step("type:edit_bank_name=First Bank").step("type:edit_bank_account=000-111-222").step("type:edit_bakn_user_name=T. Writer");
        // the device has a camera app, and the user allows storage and camera
        ComponentName camera = new ComponentName("device.camera", "device.camera.Capture");
        // The filter carries CATEGORY_DEFAULT because an implicit startActivity only resolves to
        // activities that declare it.
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        register.findViewById(R.id.btn_bankbook_photo).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(register).getNextStartedActivityForResult();
        // EXTRA_OUTPUT holds the Uri the app handed the camera; its last path segment names the
        // file inside getPhotoDirectory.
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo to the file the provider's Uri names (camera_paths.xml)
        File taken = new File(register.getPhotoDirectory(), photo.getLastPathSegment());
        // the bankbook photo stays in the app's private files
        assertTrue(taken.getPath(), taken.getPath().startsWith(app.getFilesDir().getPath()));
        // Writes a 40x30 JPEG to that file, doing the camera's part.
        try (OutputStream out = new FileOutputStream(taken)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A null data intent comes back, so the app must read the photo from the file it named
        // itself.
        shadowOf(register).receiveResult(capture.intent, Activity.RESULT_OK, null);
        host.step("click:btn_done");
        assertEquals(app.getString(R.string.ids_account_reg_success), ShadowToast.getTextOfLatestToast());
        assertEquals(MyTranslateManagerActivity.class, host.current().getClass());
        assertFalse("the uploaded photo is deleted", taken.exists());
        // The server's uInfo must show status REQUEST and an accountImageUrl under img/up/bank_.
        JSONObject bank = backend.post("/m/translationWriterAccount.json", new JSONObject().put("uid", Encryptor.encrypt("translator@example.com", true))).getJSONObject("uInfo");
        assertTrue(bank.toString(), bank.getString("status").equals("REQUEST") && bank.getString("accountImageUrl").contains("img/up/bank_"));
    }

    @Test
    public void worksManagerRegistersAnEpisodeSpendingCoinsAndOpensTheTool() throws Exception {
        Host host = myPage().step("click:btn_my_tr_manager").step("click:Moonlight Bakery");
        assertEquals(TranslateWorksManagerActivity.class, host.current().getClass());
        String screen = host.describe();
        // Both the episode count "Total (5)" and the episode title must be in the list before the
        // episode is clicked.
        assertTrue(screen, screen.contains("Total (5)") && screen.contains("The First Customer"));
        host.step("click:The First Customer");
        assertEquals(TranslatePageToolActivity.class, host.current().getClass());
        // The toast after registering is only checked for containing "3"; its text is also the
        // failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("3"));
    }

    @Test
    public void pointsChangeToCoinsAndTheBalanceFollows() throws Exception {
        Host host = myPage().step("click:btn_my_tr_point");
        assertEquals(TranslatePointManagerActivity.class, host.current().getClass());
        String before = host.describe();
        host.step("click:btn_req_change_chash");
        // Formatting the same resource with "1,000" gives the exact sentence the dialog must show.
        String rate = String.format(host.current().getString(R.string.ids_req_chage_cash_form), "1,000"); // the seed's PointToCash "1000-1"
        assertTrue(host.describe(), host.describe().contains("dialog:") && host.describe().contains(rate));
        host.step("click:Close").step("click:btn_change_coin");
        assertEquals(TranslatePointChangeActivity.class, host.current().getClass());
        // The change screen's button and then OK on its confirmation carry out the change.
        host.step("click:btn_req_change_chash").step("click:OK");
        assertEquals("Points were changed to coins.", ShadowToast.getTextOfLatestToast());
        host.open(new Intent(RuntimeEnvironment.getApplication(), MyPageActivity.class));
        // before is read ahead of the change; the balance goes from 1500.0 to 1400.0, so 100
        // points were spent, and both screen texts form the failure message.
        assertTrue(before + host.describe(), before.contains("My points: 1500.0") && host.describe().contains("1400.0"));
    }
}
