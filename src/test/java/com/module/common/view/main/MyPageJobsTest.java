/*
 * Drives the screens reached from the main screen's drawer through the Host helper's login,
 * launch, step, settle and describe calls. It checks both what is shown and what ends up in
 * AppPreferences and the WorksDao database. Push messages are built by push and delivered by
 * creating a MyFirebaseMessagingService and calling onMessageReceived directly; storedPushes
 * counts the resulting database rows. A backend is started before each test. Two tests point the
 * app.server.url property at an unreachable port to make a load fail, then restore it.
 */
package com.module.common.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.module.comics.MyFirebaseMessagingService;
import com.module.common.db.WorksDao;
import com.module.common.util.AppPreferences;
import com.module.common.view.main.alert.AlertActivity;
import com.module.common.view.main.customer.CustomerCenterActivity;
import com.module.common.view.main.customer.HelpActivity;
import com.module.common.view.main.customer.LicenseActivity;
import com.module.common.view.main.customer.PolicyActivity;
import com.module.common.view.main.customer.question.ServiceQuestionActivity;
import com.module.common.view.main.mylibrary.MyLibraryActivity;
import com.module.common.view.main.mypage.MyPageActivity;
import com.module.common.view.main.mypage.coin.CoinManagerActivity;
import com.module.common.view.main.mypage.freeticket.FreeTicketManagerActivity;
import com.module.common.view.main.notice.NoticeActivity;
import com.module.common.view.main.setting.SettingActivity;
import com.module.common.view.translate.TutorialDialog;
import com.module.common.view.user.AccountJobsTest;
import com.module.common.view.workhome.WorkHomeActivity;
import com.toryworks.torycomics.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import host.Host;

/** My page, library, settings, notices, alerts and pushes, reached from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class MyPageJobsTest {

    /**
     * Every test reads preferences and the database through this application context.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The backend first (other test classes clear its address). */
    @Before
    public void backend() throws Exception {
        // Runs before each test, so login, drawer navigation and pushes all have a server to
        // reach.
        Host.startBackend();
    }

    private static void receive(Map<String, String> data) {
        // A fresh service is built and created for each message before onMessageReceived is
        // called; only the data map differs between tests.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("sender", data));
    }

    private static Map<String, String> push(String type, String kind, String title) {
        // The payload keys are type, kind, title, desc and fcmUnino. desc is derived from title,
        // so push("event", "COUPON", "Dropped") gives desc "Dropped details". HashMap accepts the
        // null kind that the subscriber pushes pass.
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("kind", kind);
        data.put("title", title);
        data.put("desc", title + " details");
        // Every push shares this fcmUnino value, so the tests count stored rows instead of looking
        // one up by id.
        data.put("fcmUnino", "7");
        return data;
    }

    private static int storedPushes() {
        // Tests compare this count before and after a receive rather than against a fixed number.
        Cursor cursor = WorksDao.getInstance(app()).getFcmPushCursor();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void myPageShowsAccountAndTranslatorHub() throws Exception {
        // Login happens on one Host and the launch on another, so the test depends on the login
        // persisting across Host instances.
        new Host().login("translator@example.com", "trans1234");
        Host host = AccountJobsTest.drawer(new Host().launch(), app().getString(R.string.ids_menu_my_page));
        assertEquals(MyPageActivity.class, host.current().getClass());
        String screen = host.describe();
        // The regex requires a line made of two spaces, digits, a dot and one digit (for example "
        // 4.5"); (?s) lets .* cross newlines.
        assertTrue(screen, screen.contains("translator@example.com") && screen.matches("(?s).*\\n  \\d+\\.\\d\\n.*"));
        // For the translator account both the manager and point buttons must be visible.
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.btn_my_tr_manager).getVisibility());
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.btn_my_tr_point).getVisibility());
        host.step("click:btn_my_coin");
        assertEquals(CoinManagerActivity.class, host.current().getClass());
    }

    @Test
    public void libraryListsRecentWorkFromDbAndOpensIt() throws Exception {
        new Host().login("reader@example.com", "reader1234");
        // Seeds one read episode for work w1 before launch, so the recent list must show exactly
        // one item, built from the database.
        WorksDao.getInstance(app()).saveReadEpisode("w1", "1", "1", "en", "0", "Moonlight Bakery", "", "1");
        Host host = AccountJobsTest.drawer(new Host().launch(), app().getString(R.string.ids_menu_my_library));
        assertEquals(MyLibraryActivity.class, host.current().getClass());
        String screen = host.describe();
        assertTrue(screen, screen.contains("[list data_recyclerview: 1 items]") && screen.contains("Moonlight Bakery"));
        host.step("click:Moonlight Bakery");
        assertEquals(WorkHomeActivity.class, host.current().getClass());
    }

    @Test
    public void pullingAnEmptyRecentListStopsTheSpinner() throws Exception {
        new Host().login("reader@example.com", "reader1234");
        Host host = AccountJobsTest.drawer(new Host().launch(), app().getString(R.string.ids_menu_my_library));
        androidx.viewpager.widget.ViewPager pager = host.current().findViewById(R.id.viewpager);
        // Item 0 of the pager's adapter is taken as the recent-works fragment and cast so the test
        // can reach its refreshListener field.
        com.module.common.view.main.mylibrary.WorkListFragment recent = (com.module.common.view.main.mylibrary.WorkListFragment)
                ((com.module.common.view.main.fragment.TabPagerAdapter) pager.getAdapter()).getItem(0);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = recent.getView().findViewById(R.id.swipe_layout);
        swipe.setRefreshing(true); // the user pulls the list with no works read down
        // Calling the listener directly stands in for the pull gesture. With nothing read the list
        // is empty, and the spinner must still be off after settling.
        recent.refreshListener.onRefresh();
        host.settle(1);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void settingsAreKeptAndPushOffDropsMessages() throws Exception {
        new Host().login("reader@example.com", "reader1234");
        Host host = AccountJobsTest.drawer(new Host().launch(), app().getString(R.string.ids_menu_my_setting));
        assertEquals(SettingActivity.class, host.current().getClass());
        assertTrue(host.describe(), host.describe().contains("Show untranslated episodes"));
        // The click flips whatever value is stored, so the expected result is read first instead
        // of being assumed.
        boolean showTr = AppPreferences.isShowTrEp(app());
        host.step("click:view_show_tr_ep").step("click:toggle_push");
        assertEquals(!showTr, AppPreferences.isShowTrEp(app()));
        // One toggle_push click must leave push reception off; the drop check at the end of the
        // test depends on this.
        assertFalse(AppPreferences.isSettingRecvPush(app()));
        host.step("click:view_sort");
        PopupMenu sort = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is driven through its registered listener with the menu_ep_first item, which
        // must be stored as sort value 1.
        shadowOf(sort).getOnMenuItemClickListener().onMenuItemClick(sort.getMenu().findItem(R.id.menu_ep_first));
        assertEquals(1, AppPreferences.getSettingEpSort(app()));
        // Choosing Japanese and confirming with btn_done must store code ja and update the label
        // on the settings screen.
        host.step("click:view_lang").step("click:Japanese").step("click:btn_done");
        assertEquals("ja", AppPreferences.getEpisodeViewLanguage(app()));
        assertEquals("Japanese", ((TextView) host.current().findViewById(R.id.text_lang)).getText().toString());
        // With push off, a received coupon event must add no stored row.
        int before = storedPushes();
        receive(push("event", "COUPON", "Dropped"));
        assertEquals(before, storedPushes());
    }

    @Test
    public void noticesClearTheNewNoticeBadge() throws Exception {
        new Host().login("reader@example.com", "reader1234");
        // The notice date is set before launch, and the main screen must then treat the notices as
        // new and show the badge.
        AppPreferences.setNoticeRegDateTime(app(), "2024-01-10");
        Host host = new Host().launch();
        // The badge is captured before navigating, so its visibility can be checked again after
        // returning to the same main activity.
        View badge = host.current().findViewById(R.id.image_noti_count);
        assertTrue(AppPreferences.isNoticeNew(app()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        AccountJobsTest.drawer(host, app().getString(R.string.ids_menu_notice));
        assertEquals(NoticeActivity.class, host.current().getClass());
        String screen = host.describe();
        assertTrue(screen, screen.contains("[list data_recyclerview: 2 items]") && screen.contains("Service opened"));
        host.step("back");
        assertEquals(MainFrameActivity.class, host.current().getClass());
        // Opening the notice list and backing out must clear three things together: the flag, the
        // toolbar badge and the drawer row's dot.
        assertFalse(AppPreferences.isNoticeNew(app()));
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(View.GONE, noticeDot(host).getVisibility());
    }

    /** The dot on the drawer's notices row. */
    private static View noticeDot(Host host) {
        // Scans only the rows currently attached to the recycler and matches them by the notice
        // title string. If no row matches, it throws AssertionError instead of returning null.
        ViewGroup rows = host.current().findViewById(R.id.menu_recyclerview);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // contentEquals compares the String with the CharSequence by characters, whatever
            // CharSequence type getText returns.
            if (app().getString(R.string.ids_menu_notice).contentEquals(((TextView) row.findViewById(R.id.menu_title)).getText()))
                return row.findViewById(R.id.text_noti_count);
        }
        throw new AssertionError("no notices row");
    }

    @Test
    public void pushInBackgroundIsStoredNotifiedAndListedInAlerts() throws Exception {
        new Host().login("reader@example.com", "reader1234");
        int before = storedPushes();
        // A background event push with kind FREETICKET must add one stored row and post a
        // notification aimed at the free-ticket screen.
        receive(push("event", "FREETICKET", "Tickets for you"));
        assertEquals(before + 1, storedPushes());
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is expected to be this push's notification.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // getSavedIntent reads the intent wrapped in the PendingIntent without sending it.
        Intent target = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(FreeTicketManagerActivity.class.getName(), target.getComponent().getClassName());

        Host host = AccountJobsTest.drawer(new Host().launch(), app().getString(R.string.ids_menu_alert));
        assertEquals(AlertActivity.class, host.current().getClass());
        ListView list = host.current().findViewById(R.id.data_list_view);
        // The alert list must hold as many rows as there are stored pushes.
        assertEquals(before + 1, list.getAdapter().getCount());
        assertTrue(host.describe(), host.describe().contains("Tickets for you"));
        // Position 0 is expected to be the push just received, and tapping it must open the same
        // screen as its notification.
        list.performItemClick(list.getChildAt(0), 0, 0);
        host.settle(2);
        assertEquals(FreeTicketManagerActivity.class, host.current().getClass());
    }

    @Test
    public void olderOfTwoBackgroundPushesOpensItsOwnWork() throws Exception {
        new Host().login("reader@example.com", "reader1234");
        // A subscriber push carries a works JSON with wid and title, and kind stays null.
        Map<String, String> older = push("subscriber", null, "Moonlight Bakery updated");
        older.put("works", "{\"wid\":\"w1\",\"title\":\"Moonlight Bakery\"}");
        receive(older);
        Thread.sleep(50); // the second push comes a moment later
        Map<String, String> newer = push("subscriber", null, "Iron Orbit updated");
        newer.put("works", "{\"wid\":\"w2\",\"title\":\"Iron Orbit\"}");
        receive(newer);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification tapped = null;
        // The notification is picked by title rather than by index, so the check does not depend
        // on the order the manager keeps.
        for (Notification n : shadowOf(nm).getAllNotifications())
            if ("Moonlight Bakery updated".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) tapped = n;
        assertNotNull(tapped);
        // Sending the older notification's intent must still deliver w1, so each notification
        // keeps its own extras rather than taking the newer one's.
        tapped.contentIntent.send();
        // A new Host that only settles picks up whichever activity the sent intent started.
        Host host = new Host().settle(3);
        assertEquals(WorkHomeActivity.class, host.current().getClass());
        assertEquals("w1", host.current().getIntent().getStringExtra("FCM_WORK_NO_KEY"));
        assertTrue(host.describe(), host.describe().contains("Moonlight Bakery"));
    }

    @Test
    public void pushInForegroundShowsDialogThatOpensTarget() throws Exception {
        new Host().login("reader@example.com", "reader1234");
        Host host = new Host().launch();
        // With the main screen in front, the event push must show a dialog containing its title.
        receive(push("event", "COUPON", "Coins for you"));
        host.settle(1);
        String screen = host.describe();
        assertTrue(screen, screen.contains("Coins for you"));
        // Confirming a COUPON push's dialog must open the coin manager.
        host.step("click:btn_confirm");
        assertEquals(CoinManagerActivity.class, host.current().getClass());

        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The new token must be in preferences as soon as onNewToken returns.
        service.onNewToken("token-2");
        assertEquals("token-2", AppPreferences.getFcmToken(app()));
    }

    @Test
    public void customerCenterOpensFaqPolicyLicenceAndTutorial() throws Exception {
        // Launched without a login; in that state the inquiry button must be hidden.
        Host host = AccountJobsTest.drawer(new Host().launch(), app().getString(R.string.ids_menu_contect));
        assertEquals(CustomerCenterActivity.class, host.current().getClass());
        assertEquals(View.GONE, host.current().findViewById(R.id.btn_question).getVisibility());
        host.step("click:btn_help");
        assertEquals(HelpActivity.class, host.current().getClass());
        assertTrue(host.describe(), host.describe().contains("I forgot my password"));
        host.step("back").step("click:btn_policy");
        assertEquals(PolicyActivity.class, host.current().getClass());
        // bnt_license is the view id exactly as the layout names it.
        host.step("back").step("click:bnt_license");
        assertEquals(LicenseActivity.class, host.current().getClass());
        host.step("back").step("click:btn_tr_tutorial");
        // The tutorial opens as a TutorialDialog over the customer center, not as a new screen.
        assertEquals(CustomerCenterActivity.class, host.current().getClass());
        assertTrue(ShadowDialog.getLatestDialog() instanceof TutorialDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void inquiryIsSentAndListedUnderMyQuestions() throws Exception {
        new Host().login("reader@example.com", "reader1234");
        Host host = AccountJobsTest.drawer(new Host().launch(), app().getString(R.string.ids_menu_contect)).step("click:btn_question");
        assertEquals(ServiceQuestionActivity.class, host.current().getClass());
        host.step("click:layout_type");
        // row:Payment picks the Payment entry from the type list that layout_type opened.
        host.step("row:Payment");
        assertEquals("Payment", ((TextView) host.current().findViewById(R.id.text_type)).getText().toString());
        // nanoTime makes the title unique, so finding it in the answer list proves this run's
        // inquiry was stored.
        String title = "Coins missing " + System.nanoTime();
        host.step("type:edit_title=" + title);
        host.step("type:edit_msg=Bought 10 coins, none arrived.");
        assertEquals(app().getString(R.string.ids_agree_privacy_policy), ((TextView) host.current().findViewById(R.id.chk_user_agree)).getText().toString());
        host.step("click:" + app().getString(R.string.ids_send));
        // nothing is sent until the privacy policy is accepted
        assertEquals(ServiceQuestionActivity.class, host.current().getClass());
        assertEquals(app().getString(R.string.ids_terms_err_2), ShadowToast.getTextOfLatestToast());
        // Once the agreement is ticked, sending again must succeed and return to the customer
        // center.
        host.step("click:chk_user_agree").step("click:" + app().getString(R.string.ids_send));
        assertEquals(CustomerCenterActivity.class, host.current().getClass());
        // btn_answer opens the list of sent inquiries, which must include the unique title.
        host.step("click:btn_question").step("click:btn_answer");
        String screen = host.describe();
        assertTrue(screen, screen.contains(title));
    }

    @Test
    public void inquiryWithoutQuestionTypesIsNotSent() throws Exception {
        new Host().login("reader@example.com", "reader1234");
        Host host = AccountJobsTest.drawer(new Host().launch(), app().getString(R.string.ids_menu_contect));
        String server = System.getProperty("app.server.url");
        System.setProperty("app.server.url", "http://127.0.0.1:9"); // the question types fail to load
        host.step("click:btn_question");
        // The property is restored right after the screen opens, so only the loading of question
        // types fails.
        System.setProperty("app.server.url", server);
        assertEquals(ServiceQuestionActivity.class, host.current().getClass());
        // A unique title, so its absence from the list below shows that this inquiry was not
        // stored.
        String title = "No type " + System.nanoTime();
        host.step("type:edit_title=" + title);
        host.step("type:edit_msg=Bought 10 coins, none arrived.");
        // With no question types loaded, send must leave the screen open.
        host.step("click:" + app().getString(R.string.ids_send));
        assertEquals(ServiceQuestionActivity.class, host.current().getClass());
        // btn_answer on the same screen lists the sent inquiries, and the new title must not be
        // among them.
        host.step("click:btn_answer");
        String screen = host.describe();
        assertFalse(screen, screen.contains(title));
    }
}
