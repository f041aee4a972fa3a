package com.module.comics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.module.common.db.WorksDao;
import com.module.common.http.Encryptor;
import com.module.common.util.AppPreferences;
import com.module.common.view.freechargingstation.FreeChargingStationActivity;
import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.main.fragment.Best.BestFragment;
import com.module.common.view.main.event_popup.rewards_event.ScratchActivity;
import com.module.common.view.main.mypage.coin.CoinManagerActivity;
import com.module.common.view.main.mypage.freeticket.FreeTicketManagerActivity;
import com.module.common.view.workhome.WorkHomeActivity;
import com.toryworks.torycomics.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.FreshBackend;
import host.Host;

/** Coins, billing, free tickets and ads, each job from where a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    private static int seq;
    @Rule public final FreshBackend backend = new FreshBackend();

    JSONObject post(String path, JSONObject body) throws Exception {
        return backend.post(path, body);
    }

    /** A fresh account signed up on the server and signed in on this device, as the login screen leaves it. */
    String signIn() throws Exception {
        String email = "coins" + System.nanoTime() + "_" + (++seq) + "@example.com";
        post("/m/addGeneralUser.json", new JSONObject().put("uid", Encryptor.encrypt(email, true))
                .put("passwd", Encryptor.encrypt("pass1234", true)).put("nickname", "c" + System.nanoTime()));
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.saveLoginAccount(context, email, "us", "general", null, "en");
        return email;
    }

    long coins(String email) throws Exception {
        return post("/m/userDetails.json", new JSONObject().put("uid", Encryptor.encrypt(email, true)))
                .getJSONObject("uInfo").getLong("coinCount");
    }

    /** Lets the app settle until the given screen is on top, for at most 15 seconds. */
    static Activity reach(Host host, Class<?> screen) throws Exception {
        for (int i = 0; i < 30 && host.current().getClass() != screen; i++) host.settle(0.5);
        return host.current();
    }

    /** Top-up from the drawer; unpaid credits nothing, a set purchase is verified, credited once and consumed. */
    @Test
    public void buyCoinsFromDrawer() throws Exception {
        String email = signIn();
        Host host = new Host().launch();
        host.current().findViewById(R.id.btn_top_up).performClick();
        reach(host, CoinChargeBillingClientActivity.class);
        assertEquals(CoinChargeBillingClientActivity.class, host.current().getClass());
        String screen = host.describe();
        assertTrue(screen, screen.contains("$1.00"));
        host.step("row:$1.00");
        assertEquals(CoinChargeBillingClientActivity.class, host.current().getClass());
        assertEquals(0, coins(email));
        BillingClient.setTestPurchase(new Purchase("coin_100", "tok-" + email, Purchase.PurchaseState.PURCHASED));
        host.step("row:$1.00");
        assertEquals("You bought 100 coins.", ShadowToast.getTextOfLatestToast());
        assertEquals(100, coins(email));
        // consumed: leaving the coin screen again finds nothing left to verify
        host.settle(1).current().findViewById(R.id.btn_top_up).performClick();
        reach(host, CoinChargeBillingClientActivity.class);
        host.step("back");
        assertEquals("You bought 100 coins.", ShadowToast.getTextOfLatestToast());
        assertEquals(MainFrameActivity.class, host.current().getClass());
        assertEquals(100, coins(email));
    }

    /** A purchase the server has verified, as set up for a test (the server's own endpoint). */
    void bought(String email, String productCode) throws Exception {
        post("/m/inAppPurchase.json", new JSONObject().put("uid", Encryptor.encrypt(email, true))
                .put("productCode", productCode).put("pg", "GP").put("purchaseToken", "set-" + System.nanoTime()));
    }

    static Activity open(Host host, Class<?> screen) throws Exception {
        host.current().startActivity(new Intent(host.current(), screen));
        Activity activity = reach(host, screen);
        host.settle(2);
        return activity;
    }

    /** Coin history, charged and used, with the balance from the server. */
    @Test
    public void coinHistoryShowsChargesAndBalance() throws Exception {
        String email = signIn();
        bought(email, "coin_550");
        Host host = new Host().launch();
        open(host, CoinManagerActivity.class);
        String screen = host.describe();
        assertTrue(screen, screen.contains("[list data_recyclerview: 1 items]"));
        assertEquals("550", ((TextView) host.current().findViewById(R.id.text_my_coin)).getText().toString());
        host.step("click:btn_coin_use_list");
        screen = host.describe();
        assertTrue(screen, screen.contains("[list data_recyclerview: 0 items]"));
    }

    /** My free tickets from the action bar; a work's ticket opens that work. */
    @Test
    public void freeTicketsListAndOpenWork() throws Exception {
        String email = signIn();
        bought(email, "hybrid_w1");
        Host host = new Host().launch().step("click:btn_close"); // the startup event popup first
        host.step("click:action_freeticket");
        reach(host, FreeTicketManagerActivity.class);
        host.settle(2);
        String screen = host.describe();
        assertTrue(screen, screen.contains("[list data_recyclerview: 3 items]"));
        RecyclerView list = host.current().findViewById(R.id.data_recyclerview);
        list.getChildAt(0).findViewById(R.id.view_works_move).performClick();
        reach(host, WorkHomeActivity.class);
        assertEquals(WorkHomeActivity.class, host.current().getClass());
    }

    /** A ticket for all works brings the one main screen back, on the Best tab. */
    @Test
    public void allWorksTicketOpensBestTab() throws Exception {
        String email = signIn();
        bought(email, "ticket_5");
        Host host = home();
        Activity main = host.current();
        host.step("click:action_freeticket").step("click:view_works_move");
        assertEquals(main, host.current());
        assertTrue(((MainFrameActivity) main).getSupportFragmentManager().findFragmentById(R.id.cntents_frame) instanceof BestFragment);
    }

    /** The main screen after the start, with the startup event popup closed when it shows. */
    static Host home() throws Exception {
        Host host = new Host().launch();
        return host.describe().contains("\ndialog:") ? host.step("click:btn_close") : host;
    }

    /** A user's finger over the whole card, row by row. */
    static void scratch(View card) {
        long t = android.os.SystemClock.uptimeMillis();
        card.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0; y <= card.getHeight(); y += 40)
            for (int x = 0; x <= card.getWidth(); x += 20)
                card.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, (y / 40) % 2 == 0 ? x : card.getWidth() - x, y, 0));
        card.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, card.getWidth(), card.getHeight(), 0));
    }

    /** The bonus button opens the scratch card; scratched, the server's result is shown and the button goes. */
    @Test
    public void scratchBonusFromActionBar() throws Exception {
        String email = signIn();
        Host host = home();
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.action_bonus).getVisibility());
        host.step("click:action_bonus");
        reach(host, ScratchActivity.class);
        // Left before scratching: asked first, and the event (its button) stays for later.
        host.step("click:btn_close");
        assertEquals(host.current().getString(R.string.ids_scratch_close_msg),
                ((TextView) host.current().findViewById(R.id.erdv).findViewById(R.id.text)).getText().toString());
        host.step("click:btn_confirm");
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.action_bonus).getVisibility());
        host.step("click:action_bonus");
        reach(host, ScratchActivity.class);
        View result = host.current().findViewById(R.id.erdv);
        for (int i = 0; i < 5 && result.findViewById(R.id.text) == null; i++) {
            scratch(host.current().findViewById(R.id.scratch_view));
            host.settle(2);
        }
        String shown = ((TextView) result.findViewById(R.id.text)).getText().toString();
        JSONObject user = post("/m/userDetails.json", new JSONObject().put("uid", Encryptor.encrypt(email, true))).getJSONObject("uInfo");
        assertEquals("N", user.getString("participationYn"));
        assertEquals("1", user.getString("freeticketCount")); // a fresh server's first prize: one ticket for all works
        assertTrue(shown, shown.contains("Free tickets for all works\n1"));
        host.step("click:btn_confirm");
        assertEquals(MainFrameActivity.class, host.current().getClass());
        assertEquals(View.GONE, host.current().findViewById(R.id.action_bonus).getVisibility());
    }

    /** With the day's scratch played (a user taking part in it sees the bonus instead), the ads button shows an ad; its reward is shown and the balance refreshed. */
    @Test
    public void rewardedAdGivesFreeTicket() throws Exception {
        String email = signIn();
        post("/m/winScratchEvent.json", new JSONObject().put("uid", Encryptor.encrypt(email, true)).put("productCode", "scratch_daily"));
        long before = post("/m/userDetails.json", new JSONObject().put("uid", Encryptor.encrypt(email, true))).getJSONObject("uInfo").getLong("freeticketCount");
        Host host = home();
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.action_ads).getVisibility());
        host.step("click:action_ads").step("click:Watch ad");
        String screen = host.describe();
        assertTrue(screen, screen.contains("You received 1 free tickets for all works."));
        assertEquals(String.valueOf(before + 1), ((TextView) host.current().findViewById(R.id.text_freeticket_count)).getText().toString());
        assertEquals(before + 1, post("/m/userDetails.json", new JSONObject().put("uid", Encryptor.encrypt(email, true))).getJSONObject("uInfo").getLong("freeticketCount"));
        host.step("click:OK");
        reach(host, FreeTicketManagerActivity.class);
        assertEquals(FreeTicketManagerActivity.class, host.current().getClass());
    }

    /** A purchase left unverified is verified, credited once and consumed at the splash, and again on leaving the coin screen. */
    @Test
    public void unfinishedPurchasesRecovered() throws Exception {
        String email = signIn();
        BillingClient.setTestPurchase(new Purchase("coin_100", "splash-" + email, Purchase.PurchaseState.PURCHASED));
        Host host = home();
        assertEquals(MainFrameActivity.class, host.current().getClass());
        assertEquals("Your purchase history has been restored.", ShadowToast.getTextOfLatestToast());
        assertEquals(100, coins(email));
        host.current().findViewById(R.id.btn_top_up).performClick();
        reach(host, CoinChargeBillingClientActivity.class);
        host.settle(1);
        assertEquals(100, coins(email));
        BillingClient.setTestPurchase(new Purchase("coin_550", "left-" + email, Purchase.PurchaseState.PURCHASED));
        host.step("back");
        assertEquals(MainFrameActivity.class, host.current().getClass());
        assertEquals(650, coins(email));
        // consumed: the next start finds nothing to recover
        ShadowToast.reset();
        home();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(650, coins(email));
    }

    /** A verification that never reached the server is kept as unpaid and replayed at the next start; credited once. */
    @Test
    public void purchaseLostInTransitReplayedAtStart() throws Exception {
        String email = signIn();
        Host host = home();
        host.current().findViewById(R.id.btn_top_up).performClick();
        reach(host, CoinChargeBillingClientActivity.class);
        host.settle(2);
        BillingClient.setTestPurchase(new Purchase("coin_100", "lost-" + email, Purchase.PurchaseState.PURCHASED));
        String server = System.getProperty("app.server.url");
        System.setProperty("app.server.url", "http://127.0.0.1:9"); // the network drops during the verification
        host.step("row:$1.00");
        System.setProperty("app.server.url", server);
        assertEquals(1, WorksDao.getInstance(host.current()).getInAppUnpaidList().size());
        assertEquals(0, coins(email));
        home();
        assertEquals(0, WorksDao.getInstance(RuntimeEnvironment.getApplication()).getInAppUnpaidList().size());
        assertEquals(100, coins(email));
    }

    /** Station from the action bar (the day's scratch and ad rewards used); ads fill the gauge, it is exchanged, then the countdown. */
    @Test
    public void freeChargingStationAdsExchangeCountdown() throws Exception {
        String email = signIn();
        post("/m/winScratchEvent.json", new JSONObject().put("uid", Encryptor.encrypt(email, true)).put("productCode", "scratch_daily"));
        for (int i = 0; i < 3; i++) post("/ssv/admob", new JSONObject().put("user_id", email).put("transaction_id", "t" + i));
        JSONObject uid = new JSONObject().put("uid", Encryptor.encrypt(email, true));
        long tickets = post("/m/userDetails.json", uid).getJSONObject("uInfo").getLong("freeticketCount");
        Host host = home();
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.action_free_charge_station).getVisibility());
        host.step("click:action_free_charge_station");
        reach(host, FreeChargingStationActivity.class);
        TextView tory = host.current().findViewById(R.id.text_tory);
        assertEquals("0", tory.getText().toString());
        for (int i = 1; i < 5; i++) {
            host.step("click:btn_show_ad");
            assertEquals(String.valueOf(100 * i), tory.getText().toString());
        }
        host.step("click:btn_show_ad"); // full (402): the exchange shows in place of the gauge
        assertEquals(View.INVISIBLE, host.current().findViewById(R.id.btn_show_ad).getVisibility());
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.view_change_freeticket).getVisibility());
        host.step("click:view_change_freeticket");
        String screen = host.describe();
        assertTrue(screen, screen.contains("You received 1 free tickets."));
        host.step("click:btn_done");
        assertEquals(MainFrameActivity.class, host.current().getClass());
        assertEquals(tickets + 1, post("/m/userDetails.json", uid).getJSONObject("uInfo").getLong("freeticketCount"));
        // reopened (as the coin screen and the deep link do): 405, the countdown to the next opening runs
        ((com.module.common.MainHomeActivity) host.current()).openFreeChargingStation();
        reach(host, FreeChargingStationActivity.class);
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.view_next_issue_time).getVisibility());
        TextView minute = host.current().findViewById(R.id.text_minute), second = host.current().findViewById(R.id.text_second);
        assertEquals("59", minute.getText().toString());
        org.robolectric.shadows.ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        looper.idleFor(java.time.Duration.ofSeconds(12)); // past the timer's first 11 s run
        String was = second.getText().toString();
        Thread.sleep(1100);
        looper.idleFor(java.time.Duration.ofSeconds(2)); // ticks only if the timer started again
        assertTrue(was + " " + second.getText(), !was.contentEquals(second.getText()));
    }

    /** The station reopened from the main screen, as the coin screen and the deep link open it. */
    static Activity station(Host host) throws Exception {
        if (host.current() instanceof FreeChargingStationActivity) host.step("back");
        ((com.module.common.MainHomeActivity) host.current()).openFreeChargingStation();
        return reach(host, FreeChargingStationActivity.class);
    }

    /** The station closed (401), the day's ads used (403), the day's tickets used (404): the gauge stays, the ad button is off, the reason shows; an exchange the server refuses shows its answer. */
    @Test
    public void freeChargingStationClosedAndDailyLimits() throws Exception {
        String email = signIn();
        post("/dev/station", new JSONObject().put("openYn", "N"));
        Host host = home();
        Activity screen = station(host);
        assertEquals("The free charging station is not open yet.", ((TextView) screen.findViewById(R.id.text_message)).getText().toString());
        assertTrue(!screen.findViewById(R.id.btn_show_ad).isEnabled());
        post("/dev/station", new JSONObject().put("openYn", "Y").put("dailyViews", 2));
        screen = station(host);
        host.step("click:btn_show_ad").step("click:btn_show_ad");
        assertEquals("200", ((TextView) screen.findViewById(R.id.text_tory)).getText().toString());
        assertEquals("Use your remaining gauge before getting a new ticket.", ((TextView) screen.findViewById(R.id.text_message)).getText().toString());
        assertTrue(!screen.findViewById(R.id.btn_show_ad).isEnabled());
        post("/dev/station", new JSONObject().put("dailyViews", 10).put("dailyTickets", 1));
        screen = station(host);
        for (int i = 0; i < 3; i++) host.step("click:btn_show_ad");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_change_freeticket).getVisibility());
        post("/m/addFreeticketFreeChargeStation.json", new JSONObject().put("uid", Encryptor.encrypt(email, true))); // the same account on another device
        host.step("click:view_change_freeticket");
        assertEquals("station not available (404)", ShadowToast.getTextOfLatestToast());
        assertEquals(screen, host.current());
        screen = station(host);
        assertEquals("You reached the daily ticket limit.", ((TextView) screen.findViewById(R.id.text_message)).getText().toString());
        assertTrue(!screen.findViewById(R.id.btn_show_ad).isEnabled());
    }
}
