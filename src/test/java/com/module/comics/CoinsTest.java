package com.module.comics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.module.common.http.Encryptor;
import com.module.common.util.AppPreferences;
import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.main.mypage.coin.CoinManagerActivity;
import com.module.common.view.main.mypage.freeticket.FreeTicketManagerActivity;
import com.module.common.view.workhome.WorkHomeActivity;
import com.toryworks.torycomics.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Coins, billing, free tickets and ads, each job from where a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    private static int seq;

    static JSONObject post(String path, JSONObject body) throws Exception {
        Request request = new Request.Builder().url(Host.startBackend() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** A fresh account signed up on the server and signed in on this device, as the login screen leaves it. */
    static String signIn() throws Exception {
        String email = "coins" + System.nanoTime() + "_" + (++seq) + "@example.com";
        post("/m/addGeneralUser.json", new JSONObject().put("uid", Encryptor.encrypt(email, true))
                .put("passwd", Encryptor.encrypt("pass1234", true)).put("nickname", "c" + System.nanoTime()));
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.saveLoginAccount(context, email, "us", "general", null, "en");
        return email;
    }

    static long coins(String email) throws Exception {
        return post("/m/userDetails.json", new JSONObject().put("uid", Encryptor.encrypt(email, true)))
                .getJSONObject("uInfo").getLong("coinCount");
    }

    /** Lets the app settle until the given screen is on top, for at most 15 seconds. */
    static Activity reach(Host host, Class<?> screen) throws Exception {
        for (int i = 0; i < 30 && host.current().getClass() != screen; i++) host.settle(0.5);
        return host.current();
    }

    /** A user's tap on the list row that shows this text. */
    static void tapRow(Host host, String text) throws Exception {
        ListView list = host.current().findViewById(R.id.data_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                host.settle(3);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Job 1: top-up from the drawer; unpaid credits nothing, a set purchase is verified, credited once and consumed. */
    @Test
    public void buyCoinsFromDrawer() throws Exception {
        Host.startBackend();
        String email = signIn();
        Host host = new Host().launch();
        host.current().findViewById(R.id.btn_top_up).performClick();
        reach(host, CoinChargeBillingClientActivity.class);
        assertEquals(CoinChargeBillingClientActivity.class, host.current().getClass());
        String screen = host.describe();
        assertTrue(screen, screen.contains("$1.00"));
        tapRow(host, "$1.00");
        assertEquals(CoinChargeBillingClientActivity.class, host.current().getClass());
        assertEquals(0, coins(email));
        BillingClient.setTestPurchase(new Purchase("coin_100", "tok-" + email, Purchase.PurchaseState.PURCHASED));
        tapRow(host, "$1.00");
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
    static void bought(String email, String productCode) throws Exception {
        post("/m/inAppPurchase.json", new JSONObject().put("uid", Encryptor.encrypt(email, true))
                .put("productCode", productCode).put("pg", "GP").put("purchaseToken", "set-" + System.nanoTime()));
    }

    static Activity open(Host host, Class<?> screen) throws Exception {
        host.current().startActivity(new Intent(host.current(), screen));
        Activity activity = reach(host, screen);
        host.settle(2);
        return activity;
    }

    /** Job 3: coin history, charged and used, with the balance from the server. */
    @Test
    public void coinHistoryShowsChargesAndBalance() throws Exception {
        Host.startBackend();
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

    /** Job 4: my free tickets from the action bar; a work's ticket opens that work. */
    @Test
    public void freeTicketsListAndOpenWork() throws Exception {
        Host.startBackend();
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
}
