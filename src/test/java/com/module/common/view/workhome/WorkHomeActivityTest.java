/*
 * Robolectric tests that drive the series page, WorkHomeActivity, against a local backend. They
 * cover its work info and episode list, subscribing, read marks, free tickets, coin purchase,
 * bundle buying, the adult warning, sharing and the free-offer dialogs. Each step reads the intent
 * a page started through shadowOf, builds the next activity from that intent, and polls with await
 * until the asynchronous loads land. Server and database state carries from page to page within a
 * test, so a fresh openHome shows what earlier steps changed. Two tests start their own
 * BackendServer from an edited seed copy and point the app at it through the app.server.url system
 * property.
 */
package com.module.common.view.workhome;

import static org.junit.Assert.assertEquals;
import static host.Host.await;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.module.comics.CoinChargeBillingClientActivity;
import com.module.common.db.WorksDao;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.view.workhome.episodeview.EpisodeViewActivity;
import com.module.common.view.workhome.episodeview.EpisodeViewKeys;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.toryworks.torycomics.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import backend.BackendServer;
import host.FreshBackend;

@RunWith(RobolectricTestRunner.class)
public class WorkHomeActivityTest {
    @Rule public final FreshBackend backend = new FreshBackend();

    /** Signed in as the seed's reader, as the login screen leaves it. */
    public static void reader() {
        // Stores the account as a "normal" login with country "us" and language "en". Tests that
        // touch per-reader state call this before opening any page, and the guest tests leave it
        // out.
        AppPreferences.saveLoginAccount(RuntimeEnvironment.getApplication(), "reader@example.com", "us", "normal", null, "en");
    }

    /**
     * Starts from a bare Activity so that the intent checked here is the one
     * CommonUtil.openWorkHome really builds, not one written by hand.
     */
    @Test
    public void workLinkOpensTheSeriesPageWithTheServersWorkAndEpisodes() throws Exception {
        // The home, library and theme lists open a work through CommonUtil.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtil.openWorkHome(list, "w1", null);
        Intent intent = shadowOf(list).getNextStartedActivity();
        WorkHomeActivity activity = Robolectric.buildActivity(WorkHomeActivity.class, intent).setup().get();
        // The work info and episode rows arrive asynchronously, so asserting straight after
        // setup() could see a null or empty adapter.
        await(() -> activity.adapter != null && activity.adapter.getItemCount() > 0);
        assertEquals("Moonlight Bakery", activity.header.textWorksTitleName.getText().toString());
        // The seed's w1 has five episodes; the purchase tests treat the first as free and the
        // other four as paid.
        assertEquals(5, activity.adapter.getItemCount());
        assertEquals("Flour at Midnight", activity.adapter.getEpisodes().get(0).getTitle());
    }

    /**
     * Builds the intent with only KEY_WORK_NO, waits for the adapter and returns only once at
     * least one episode row is bound. Most tests use this to reopen a work and see fresh server
     * and database state.
     */
    public static WorkHomeActivity openHome(String wid) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkHomeActivity.class).putExtra(WorkHomeBaseActivity.KEY_WORK_NO, wid);
        WorkHomeActivity home = Robolectric.buildActivity(WorkHomeActivity.class, intent).setup().get();
        await(() -> home.adapter != null && home.adapter.getItemCount() > 0);
        return home;
    }

    /**
     * row is a child index of the laid-out list, not an adapter position, so only rows currently
     * on screen can be clicked. The row click starts the viewer for a result, and that intent is
     * used to build the viewer.
     */
    static EpisodeViewActivity openRow(WorkHomeActivity home, int row) throws InterruptedException {
        home.binding.dataListView.getChildAt(row).performClick();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        EpisodeViewActivity viewer = Robolectric.buildActivity(EpisodeViewActivity.class, intent).setup().get();
        // Returning only after the viewer has its episode data means that later steps, such as
        // reading the ticket count again, run after the episode has been fetched.
        await(() -> viewer.getViewModel().getLiveEpisodeData().getValue() != null);
        return viewer;
    }

    @Test
    public void subscribeReachesTheServerAndAReadEpisodeIsMarked() throws Exception {
        reader();
        WorkHomeActivity home = openHome("w1");
        home.header.btnSubscription.performClick();
        // Polls until the subscription flag in the page's work info flips to yes, which happens
        // once the server has answered the click.
        await(() -> CommonUtil.isYes(home.workHome.getwInfo().getSubscriptionYn()));
        openRow(home, 0);
        // There is nothing to await for the read mark being written, so a short sleep gives it
        // time to reach the database before a new page reads it.
        Thread.sleep(300);
        // A new series page reads the subscription from the server and the read mark from the DB.
        WorkHomeActivity again = openHome("w1");
        assertEquals("Y", again.workHome.getwInfo().getSubscriptionYn());
        assertTrue(again.adapter.getEpisodes().get(0).isRead());
        again.header.btnSubscription.performClick();
        await(() -> !CommonUtil.isYes(again.workHome.getwInfo().getSubscriptionYn()));
        // A third, fresh page checks that the unsubscribe reached the server rather than only
        // changing this page's copy.
        assertEquals("N", openHome("w1").workHome.getwInfo().getSubscriptionYn());
    }

    @Test
    public void aPaidEpisodeOpensOnceWithTheFreeTicketThenAsksToSpendCoins() throws Exception {
        reader();
        // The first visit gives the waiting ticket: episode 2 opens with it, no question asked.
        WorkHomeActivity home = openHome("w1");
        assertEquals(1, home.workHome.getwInfo().getFreeticketCount());
        EpisodeViewActivity viewer = openRow(home, 1);
        // A coin count of "0" on the viewer's episode shows that episode 2 was opened with the
        // ticket, not with coins.
        assertEquals("0", viewer.getViewModel().getLiveEpisodeData().getValue().geteInfo().getCoinCount());
        // Now episode 3 asks to buy; yes opens it and the server spends its 3 coins.
        WorkHomeActivity again = openHome("w1");
        // With the ticket spent, a click on the third row (episode 3) has to go through the
        // purchase question instead of opening at once.
        assertEquals(0, again.workHome.getwInfo().getFreeticketCount());
        again.binding.dataListView.getChildAt(2).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the dialog button click posted to the main thread, so the viewer
        // intent has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(again).getNextStartedActivityForResult().intent;
        EpisodeViewActivity paid = Robolectric.buildActivity(EpisodeViewActivity.class, intent).setup().get();
        await(() -> paid.getViewModel().getLiveEpisodeData().getValue() != null);
        assertEquals(200, paid.getViewModel().getLiveEpisodeData().getValue().geteInfo().getCdata());
        assertEquals("3", paid.getViewModel().getLiveEpisodeData().getValue().geteInfo().getCoinCount());
    }

    @Test
    public void bundleBuyOffersTheTopUpWhenShortAndBuysTheCheckedEpisodes() throws Exception {
        reader();
        WorkHomeActivity home = openHome("w1");
        // The bundle-buy area starts WorksTotalBuyActivity for a result, and the await covers the
        // start coming after asynchronous work.
        home.header.workBuyInfoView.getRoot().performClick();
        await(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        // visible() attaches the window so that the list lays out its rows and getChildAt in the
        // later steps finds them.
        WorksTotalBuyActivity buy = Robolectric.buildActivity(WorksTotalBuyActivity.class, intent).setup().visible().get();
        // All four paid episodes: 12 coins less 10% is 11, the reader has 10, so the server answers 401.
        buy.buyButton.performClick();
        // The shortage question is shown only after the server's 401 answer, so the test polls for
        // a showing AlertDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The one-element array lets the lambda keep the last started class across polls. Each
        // getNextStartedActivity call removes the intent it returns, so intents that are not the
        // top-up screen are passed over until the top-up screen appears.
        String[] started = {null};
        await(() -> {
            Intent next = shadowOf(buy).getNextStartedActivity();
            if (next != null) started[0] = next.getComponent().getClassName();
            return CoinChargeBillingClientActivity.class.getName().equals(started[0]);
        });
        assertEquals(CoinChargeBillingClientActivity.class.getName(), started[0]);
        // Without episode 2 the three cost 9: bought at the server.
        buy.listView.getChildAt(0).performClick();
        buy.buyButton.performClick();
        // The buy screen finishes itself after a successful purchase, and its result code is
        // checked only after that.
        await(buy::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
        WorkHomeActivity again = openHome("w1");
        // Adapter index 1 is episode 2, which was left out of the purchase, and index 4 is episode
        // 5, which was bought.
        assertEquals("N", again.adapter.getEpisodes().get(1).getOwnYn());
        assertEquals("Y", again.adapter.getEpisodes().get(4).getOwnYn());
    }

    @Test
    public void adultWarningAsksOnceWithDontShowAgainTicked() throws Exception {
        // A seed copy where the third work is for adults.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")))).getAsJsonObject();
        // Works index 2 is w3; a usersAge of ["19"] makes it the adult work that the warning
        // dialog is shown for.
        seed.getAsJsonArray("works").get(2).getAsJsonObject().add("usersAge", JsonParser.parseString("[\"19\"]"));
        Path seedFile = Files.createTempFile("seed", ".json");
        Files.write(seedFile, seed.toString().getBytes());
        // Port 0 lets the operating system choose a free port, and server.url() reports the
        // address that was chosen.
        BackendServer server = BackendServer.start(0, seedFile);
        // The property points the app at this server, and the finally block clears it and stops
        // the server so later tests use their own backend again.
        System.setProperty("app.server.url", server.url());
        try {
            reader();
            WorkHomeActivity home = openHome("w3");
            home.binding.dataListView.getChildAt(0).performClick();
            // For an adult work the row click shows AdultWarningDialog instead of starting the
            // viewer.
            AdultWarningDialog warning = (AdultWarningDialog) ShadowDialog.getLatestDialog();
            // "Do not show again" starts ticked (the dialog's showAgain starts true).
            warning.findViewById(R.id.btn_continue).performClick();
            await(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
            assertEquals(EpisodeViewActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
            // The dismissal is stored per work in the database because the dialog's "do not show
            // again" box was ticked when Continue was pressed.
            assertTrue(WorksDao.getInstance(home).isAdultPopupDismissed("w3"));
            // Next time the episode opens without the warning.
            home.binding.dataListView.getChildAt(0).performClick();
            // The latest dialog is still the same instance, so the second click showed no new
            // warning and went straight to the viewer.
            assertEquals(warning, ShadowDialog.getLatestDialog());
            assertEquals(EpisodeViewActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
        } finally {
            System.clearProperty("app.server.url");
            server.stop();
        }
    }

    @Test
    public void aLimitedFreeEpisodeWithoutThePeriodsDatesShowsNoNullText() throws Exception {
        // A seed copy where the fourth work's limited-free offer has no dates.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")))).getAsJsonObject();
        // Works index 3 is w4, whose limited-free offer gets empty from and to dates here.
        JsonObject paper = seed.getAsJsonArray("works").get(3).getAsJsonObject();
        paper.addProperty("fiplExpirationFromdate", "");
        paper.addProperty("fiplExpirationTodate", "");
        Path seedFile = Files.createTempFile("seed", ".json");
        Files.write(seedFile, seed.toString().getBytes());
        BackendServer server = BackendServer.start(0, seedFile);
        System.setProperty("app.server.url", server.url());
        try {
            // No reader() call, so this page loads as a guest.
            WorkHomeActivity home = openHome("w4");
            assertEquals("Y", home.adapter.getEpisodes().get(0).getFiplEpisodesMatchYn());
            for (int i = 0; i < home.binding.dataListView.getChildCount(); i++) {
                TextView coin = home.binding.dataListView.getChildAt(i).findViewById(R.id.text_coin_info);
                // In Java, concatenating a null String gives "null", so every laid-out row's coin
                // text is checked for that word. The text itself is the failure message.
                assertFalse(coin.getText().toString(), coin.getText().toString().contains("null"));
            }
            TextView first = home.binding.dataListView.getChildAt(0).findViewById(R.id.text_coin_info);
            // With no dates, the first episode shows the bare limited-free label and no date
            // range.
            assertEquals(home.getString(R.string.ids_limited_free), first.getText().toString());
        } finally {
            System.clearProperty("app.server.url");
            server.stop();
        }
    }

    @Test
    public void workInfoDetailShowsRelatedWorksThatOpenTheirSeriesPage() throws Exception {
        WorkHomeActivity home = openHome("w1");
        home.header.btnMore.performClick();
        // btnMore starts the detail page with startActivity rather than for a result, so
        // getNextStartedActivity finds it.
        WorkInfoDetailActivity detail = Robolectric.buildActivity(WorkInfoDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        // The work's own info, then the same company's works and the same genres' works.
        await(() -> detail.adapter.getItemCount() == 3 && detail.dataListView.getChildCount() == 3);
        assertEquals("Night Studio", ((TextView) detail.dataListView.getChildAt(0).findViewById(R.id.text_writer_orgnm)).getText().toString());
        // Adapter position 1 is the company section, whose nested RecyclerView fills
        // asynchronously, hence the following await.
        RecyclerView company = ((WorkInfoDetailAdapter.ThemaViewHolder) detail.dataListView.findViewHolderForAdapterPosition(1)).themaList;
        await(() -> company.getChildCount() > 0);
        company.getChildAt(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(WorkHomeActivity.class.getName(), next.getComponent().getClassName());
        // The company's first related work is w1 itself, so the click reopens its own series page.
        assertEquals("w1", next.getStringExtra(WorkHomeBaseActivity.KEY_WORK_NO));
    }

    @Test
    public void followUpAsksAndOpensTheEpisodeAfterTheLastOneRead() throws Exception {
        reader();
        // Reading episode 1 first gives follow-up a last-read episode; the sleep lets the read
        // mark reach the database.
        openRow(openHome("w1"), 0);
        Thread.sleep(300);
        WorkHomeActivity home = openHome("w1");
        home.header.btnFollowUp.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The sibling answer's next episode opens in the viewer.
        await(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(EpisodeViewActivity.class.getName(), intent.getComponent().getClassName());
        // The episode after the last one read (1) is episode "2".
        assertEquals("2", intent.getStringExtra(EpisodeViewKeys.EP_NO));
    }

    @Test
    public void shareGivesTheWorksFreeTicketOncePerPeriod() throws Exception {
        reader();
        WorkHomeActivity home = openHome("w2");
        // w2 starts with no free ticket, so the count of 1 afterwards can only come from sharing.
        assertEquals(0, home.workHome.getwInfo().getFreeticketCount());
        home.header.shereInfoView.getRoot().performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        share.findViewById(R.id.btn_facebook_shere).performClick();
        // The Facebook button launches a share chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        // The ticket shows up only after the share has been reported and the server has answered,
        // so the test polls for it.
        await(() -> home.workHome.getwInfo().getFreeticketCount() == 1);
        assertEquals(1, home.workHome.getwInfo().getFreeticketCount());
        // Shared again within the period: the dialog's share button is off.
        home.header.shereInfoView.getRoot().performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog() != share);
        // A second share within the same period finds the button disabled and the server's 401
        // message in its label.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.btn_facebook_shere).isEnabled());
        assertEquals(home.getString(R.string.ids_facebook_shar_err_401), text(ShadowDialog.getLatestDialog(), R.id.text_btn_facebook_shere));
    }

    static String text(Dialog dialog, int id) {
        // Throws a NullPointerException if the dialog has no view with this id.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void freeOffersOfTheSeriesPageOpenTheirExplanationDialogs() throws Exception {
        reader();
        // The first visit gives the waiting ticket of a work that frees an episode every 3 days.
        WorkHomeActivity home = openHome("w1");
        // The waiting-ticket info is shown because the first visit gave w1 its ticket.
        assertEquals(View.VISIBLE, home.header.workFreeChargeIfWaitingInfoView.getRoot().getVisibility());
        home.header.workFreeChargeIfWaitingInfoView.getRoot().performClick();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertEquals("Free access", text(waiting, R.id.text_freechargeWaiting_state));
        assertEquals("One free episode every 3 days.", text(waiting, R.id.text_line_1));
        waiting.findViewById(R.id.btn_close).performClick();
        // Once the ticket is spent, the dialog tells when the server issues the next one.
        openRow(home, 1);
        WorkHomeActivity again = openHome("w1");
        again.header.workFreeChargeIfWaitingInfoView.getRoot().performClick();
        assertEquals(CommonUtil.formatDate(again.workHome.getwInfo().getFiwNextIssueDate()), text(ShadowDialog.getLatestDialog(), R.id.text_freechargeWaiting_state));
        // An all-free work without a period shows none.
        View harbor = openHome("w3").header.freeInfoView.getRoot();
        assertEquals(View.VISIBLE, harbor.getVisibility());
        // w3 is entirely free and has no period, so its subtitle stays empty.
        assertEquals("", ((TextView) harbor.findViewById(R.id.text_sub_title)).getText().toString());
        // The free-with-an-ad and preview offers of other works.
        openHome("w2").header.workFreeChargeIfAdvertiseSeeInfoView.getRoot().performClick();
        assertEquals("Free from episode 2.", text(ShadowDialog.getLatestDialog(), R.id.text_line_2));
        openHome("w4").header.workFreeChargeIfPublishPreviewInfoView.getRoot().performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FreeChargePreviewDialog);
    }
}
