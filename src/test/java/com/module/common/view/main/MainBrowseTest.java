package com.module.common.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.module.common.db.WorksDao;
import com.module.common.util.AppPreferences;
import com.module.common.view.main.fragment.Serial.SerialFragment;
import com.module.common.view.main.fragment.home.HomeThemaMoreActivity;
import com.toryworks.torycomics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class MainBrowseTest {

    /** Launches the app and closes the event popup that the main screen opens over itself. */
    private static Host start() throws Exception {
        return start(new Host());
    }

    private static Host start(Host host) throws Exception {
        Host.startBackend();
        host.launch().settle(1);
        return host.describe().contains("dialog:") ? host.step("click:btn_close") : host;
    }

    private static Fragment tabFragment(Host host) {
        return ((MainFrameActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.cntents_frame);
    }

    /** Bottom tabs swap the content, the sort popup hands its choice to the tab, back asks to quit. */
    @Test
    public void tabsSortPopupAndBackQuitDialog() throws Exception {
        Host host = start();
        host.step("click:Serial");
        assertTrue(tabFragment(host) instanceof SerialFragment);
        host.step("click:btn_floating_menu").step("click:" + host.current().getString(R.string.ids_sort_3));
        assertEquals(R.id.menu_name, ((SerialFragment) tabFragment(host)).defaultMenuId);
        host.step("click:Best");
        assertTrue(host.describe(), host.describe().contains("All-time best"));
        host.step("back");
        assertTrue(host.describe(), host.describe().contains("Do you want to quit the app?"));
    }

    /** The home feed shows the server's themes; a theme's "more" opens its full list. */
    @Test
    public void homeFeedThemesAndMore() throws Exception {
        Host host = start();
        assertTrue(host.describe(), host.describe().contains("Editor's picks"));
        // The banners: a work's opens its series page, the event's opens its page on the server.
        ((androidx.viewpager.widget.ViewPager) host.current().findViewById(R.id.banner_viewpager)).findViewWithTag(0).performClick();
        host.settle(2);
        assertTrue(host.describe(), host.describe().contains("Moonlight Bakery"));
        host.step("back");
        ((androidx.viewpager.widget.ViewPager) host.current().findViewById(R.id.banner_viewpager)).findViewWithTag(1).performClick();
        host.settle(2);
        assertEquals(Host.startBackend() + "/eventApp/spring", host.current().getIntent().getStringExtra("EVENT_HOME_URL_KEY"));
        host.step("back");
        host.step("click:" + host.current().getString(R.string.ids_more));
        assertEquals(HomeThemaMoreActivity.class, host.current().getClass());
        assertTrue(host.describe(), host.describe().contains("Moonlight Bakery"));
    }

    /** The serial tab stores the works list with its time and lists each weekday's works. */
    @Test
    public void serialListsWorksOfTheChosenWeekday() throws Exception {
        Host host = start().step("click:Serial");
        assertEquals(4, WorksDao.getInstance(RuntimeEnvironment.getApplication()).countWorks());
        assertFalse(AppPreferences.isWorksDataExpired(RuntimeEnvironment.getApplication()));
        host.step("click:Tue");
        assertTrue(host.describe(), host.describe().contains("Iron Orbit"));
        host.step("click:Mon");
        assertTrue(host.describe(), host.describe().contains("Moonlight Bakery"));
    }

    /** The best tab ranks works for each period. */
    @Test
    public void bestRankingPerPeriod() throws Exception {
        Host host = start().step("click:Best").step("click:Monthly best");
        String screen = host.describe();
        assertTrue(screen, screen.contains("Iron Orbit") && screen.contains("Moonlight Bakery"));
    }

    /** The genre tab lists the stored works of the chosen genre; the completed tab its completed works, also on a return. */
    @Test
    public void genreTabListsWorksOfTheGenre() throws Exception {
        Host host = start().step("click:Completed");
        assertTrue(host.describe(), host.describe().contains("Quiet Harbor") && !host.describe().contains("Iron Orbit"));
        host.step("click:Genre").step("click:Action");
        assertTrue(host.describe(), host.describe().contains("Iron Orbit"));
        host.step("click:Completed"); // stored works now fresh: the first page draws them as it is created
        assertTrue(host.describe(), host.describe().contains("Quiet Harbor"));
    }

    /** A keyword search lists the matches, keeps the word in the history and ranks it. */
    @Test
    public void searchKeepsHistoryAndRanksWords() throws Exception {
        Host host = start().step("click:action_search");
        android.widget.TextView edit = host.current().findViewById(R.id.edit_search);
        edit.setText("Bakery");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        host.settle(2);
        assertTrue(host.describe(), host.describe().contains("Moonlight Bakery"));
        WorksDao dao = WorksDao.getInstance(RuntimeEnvironment.getApplication());
        try (android.database.Cursor c = dao.searchKeywordCursor("Bak")) { assertEquals(1, c.getCount()); }
        host.step("back").step("click:action_search");
        assertTrue(host.describe(), host.describe().contains(". Bakery"));
        dao.deleteSearchKeyword("Bakery");
        try (android.database.Cursor c = dao.searchKeywordCursor("Bak")) { assertEquals(0, c.getCount()); }
    }

    /** Deep links select a tab and page, open a genre search (not when it fails), and keep the login gate. */
    @Test
    public void deepLinksReachTheirScreens() throws Exception {
        Host host = start();
        MainFrameActivity main = (MainFrameActivity) host.current();
        main.handleDeepLink("eventapp://tory?menu=best&index=2");
        host.settle(2);
        assertTrue(tabFragment(host) instanceof com.module.common.view.main.fragment.Best.BestFragment);
        assertEquals(2, ((com.google.android.material.tabs.TabLayout) tabFragment(host).getView().findViewById(R.id.tabs)).getSelectedTabPosition());
        main.handleDeepLink("eventapp://tory?menu=coin_management");
        host.settle(1);
        assertEquals(main, host.current());
        String server = System.getProperty("app.server.url");
        System.setProperty("app.server.url", "http://127.0.0.1:9"); // the genre search fails: the screen stays and says why
        main.handleDeepLink("eventapp://tory?menu=search&genrekeyword=Action");
        host.settle(2);
        System.setProperty("app.server.url", server);
        assertEquals(main, host.current());
        assertEquals(main.getString(R.string.ids_server_connect_err), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        main.handleDeepLink("eventapp://tory?menu=search&genrekeyword=Action");
        host.settle(2);
        assertEquals(HomeThemaMoreActivity.class, host.current().getClass());
        assertTrue(host.describe(), host.describe().contains("Iron Orbit"));
    }


    /** Back from another screen the user is refetched; back from the background the system notice
     *  (an update is due) and the notice list (a newer notice) are read as well. */
    @Test
    public void foregroundReturnChecksUpdateNoticeAndUser() throws Exception {
        Host.startBackend();
        Host host = start(new Host().login("reader@example.com", "reader1234"));
        android.content.Context app = RuntimeEnvironment.getApplication();
        long coins = AppPreferences.loadLoginAccount(app).getCoinCount();
        AppPreferences.setMyPageInfo(app, AppPreferences.getMyPageInfo(app).replace("\"coinCount\":" + coins, "\"coinCount\":" + (coins + 500)));
        AppPreferences.setNoticeRegDateTime(app, "2024-01-10");
        android.view.View badge = host.current().findViewById(R.id.image_noti_count);
        new java.net.URL(Host.startBackend() + "/dev/system?ANDROID_Version=2").openStream().close();
        try {
            host.step("click:action_search").step("back");
            assertEquals(coins, AppPreferences.loadLoginAccount(app).getCoinCount());
            assertEquals(android.view.View.GONE, badge.getVisibility());
            assertFalse(host.describe(), host.describe().contains("App update"));
            host.background(1);
            assertEquals(android.view.View.VISIBLE, badge.getVisibility());
            assertTrue(host.describe(), host.describe().contains("App update"));
        } finally {
            new java.net.URL(Host.startBackend() + "/dev/system?ANDROID_Version=1").openStream().close();
        }
    }

    /** The splash's popups page by themselves in one dialog, a work's page opens the work, and
     *  "don't show today" keeps the dialog away on the next start of the day. */
    @Test
    public void eventPopupPagesOpensItsTargetAndHidesForTheDay() throws Exception {
        Host.startBackend();
        Host host = new Host().launch();
        androidx.viewpager.widget.ViewPager pager = eventPopup().findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        int[] slides = {0};
        pager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { slides[0]++; }
        });
        host.settle(3.5);
        assertTrue(slides[0] > 0);
        pager.setCurrentItem(1, false);
        pager.findViewWithTag(1).performClick();
        host.settle(2);
        assertEquals(com.module.common.view.workhome.WorkHomeActivity.class, host.current().getClass());
        assertTrue(host.describe(), host.describe().contains("Iron Orbit"));
        assertEquals(null, eventPopup());
        host = new Host().launch().step("click:btn_not_show_today");
        assertFalse(host.describe(), host.describe().contains("dialog:"));
        host = new Host().launch();
        assertEquals(MainFrameActivity.class, host.current().getClass());
        assertFalse(host.describe(), host.describe().contains("dialog:"));
    }

    private static com.module.common.view.main.event_popup.EventPopupDialog eventPopup() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d instanceof com.module.common.view.main.event_popup.EventPopupDialog && d.isShowing())
                return (com.module.common.view.main.event_popup.EventPopupDialog) d;
        return null;
    }

    /** The event page loads in the screen's own WebView, and its bridge opens a theme from the cached home data. */
    @Test
    public void eventPageLoadsAndBridgeOpensTheme() throws Exception {
        start();
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.module.common.view.main.event_popup.EventHome.class);
        intent.putExtra("EVENT_HOME_URL_KEY", Host.startBackend() + "/eventApp/spring");
        intent.putExtra("TITLE_KEY", "Spring");
        intent.putExtra("HomeThema_data_key", AppPreferences.getHomeThemaData(RuntimeEnvironment.getApplication()));
        android.app.Activity event = org.robolectric.Robolectric.buildActivity(
                com.module.common.view.main.event_popup.EventHome.class, intent).setup().get();
        android.webkit.WebView web = event.findViewById(R.id.webview);
        assertEquals(Host.startBackend() + "/eventApp/spring", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        Object bridge = org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("EventHome");
        // Robolectric's WebView runs no script: the theme comes from the page's own link to the bridge.
        String page = new String(new java.net.URL(Host.startBackend() + "/eventApp/spring").openStream().readAllBytes(), "UTF-8");
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("EventHome\\.moveThemaDetail\\(&quot;(.*?)&quot;\\)").matcher(page);
        assertTrue(page, link.find());
        String theme = android.text.Html.fromHtml(link.group(1), android.text.Html.FROM_HTML_MODE_LEGACY).toString();
        bridge.getClass().getMethod("moveThemaDetail", String.class).invoke(bridge, theme);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(HomeThemaMoreActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(event).getNextStartedActivity().getComponent().getClassName());
    }
}
