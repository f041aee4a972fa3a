package com.module.common.view.workhome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.module.common.db.DbManager;
import com.module.common.db.WorksDao;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.view.workhome.episodeview.EpisodeViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WorkHomeActivityTest {

    @Test
    public void workLinkOpensTheSeriesPageWithTheServersWorkAndEpisodes() throws Exception {
        BackendServer server = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty("app.server.url", server.url());
        try {
            // The home, library and theme lists open a work through CommonUtil.
            Activity list = Robolectric.buildActivity(Activity.class).setup().get();
            CommonUtil.openWorkHome(list, "w1", null);
            Intent intent = shadowOf(list).getNextStartedActivity();
            WorkHomeActivity activity = Robolectric.buildActivity(WorkHomeActivity.class, intent).setup().get();
            for (int i = 0; i < 200 && (activity.adapter == null || activity.adapter.getItemCount() == 0); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Moonlight Bakery", activity.header.textWorksTitleName.getText().toString());
            assertEquals(5, activity.adapter.getItemCount());
            assertEquals("Flour at Midnight", activity.adapter.getEpisodes().get(0).getTitle());
        } finally {
            System.clearProperty("app.server.url");
            server.stop();
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static WorkHomeActivity openHome(String wid) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkHomeActivity.class).putExtra(WorkHomeActivity2.KEY_WORK_NO, wid);
        WorkHomeActivity home = Robolectric.buildActivity(WorkHomeActivity.class, intent).setup().get();
        await(() -> home.adapter != null && home.adapter.getItemCount() > 0);
        return home;
    }

    static EpisodeViewActivity openRow(WorkHomeActivity home, int row) throws InterruptedException {
        home.binding.dataListView.getChildAt(row).performClick();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        EpisodeViewActivity viewer = Robolectric.buildActivity(EpisodeViewActivity.class, intent).setup().get();
        await(() -> viewer.getViewModel().getLiveEpisodeData().getValue() != null);
        return viewer;
    }

    @Test
    public void subscribeReachesTheServerAndAReadEpisodeIsMarked() throws Exception {
        BackendServer server = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty("app.server.url", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppPreferences.saveLoginAccount(app, "reader@example.com", "us", "normal", null, "en");
            // The DB singletons of an earlier test hold that test's application.
            for (Class<?> c : new Class<?>[]{WorksDao.class, DbManager.class}) {
                Field f = c.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            }
            WorkHomeActivity home = openHome("w1");
            home.header.btnSubscription.performClick();
            await(() -> CommonUtil.isYes(home.workHome.getwInfo().getSubscriptionYn()));
            openRow(home, 0);
            Thread.sleep(300);
            // A new series page reads the subscription from the server and the read mark from the DB.
            WorkHomeActivity again = openHome("w1");
            assertEquals("Y", again.workHome.getwInfo().getSubscriptionYn());
            assertTrue(again.adapter.getEpisodes().get(0).isRead());
            again.header.btnSubscription.performClick();
            await(() -> !CommonUtil.isYes(again.workHome.getwInfo().getSubscriptionYn()));
            assertEquals("N", openHome("w1").workHome.getwInfo().getSubscriptionYn());
        } finally {
            System.clearProperty("app.server.url");
            server.stop();
        }
    }

    @Test
    public void aPaidEpisodeOpensOnceWithTheFreeTicketThenAsksToSpendCoins() throws Exception {
        BackendServer server = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty("app.server.url", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppPreferences.saveLoginAccount(app, "reader@example.com", "us", "normal", null, "en");
            // The first visit gives the waiting ticket: episode 2 opens with it, no question asked.
            WorkHomeActivity home = openHome("w1");
            assertEquals(1, home.workHome.getwInfo().getFreeticketCount());
            EpisodeViewActivity viewer = openRow(home, 1);
            assertEquals("0", viewer.getViewModel().getLiveEpisodeData().getValue().geteInfo().getCoinCount());
            // Now episode 3 asks to buy; yes opens it and the server spends its 3 coins.
            WorkHomeActivity again = openHome("w1");
            assertEquals(0, again.workHome.getwInfo().getFreeticketCount());
            again.binding.dataListView.getChildAt(2).performClick();
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(again).getNextStartedActivityForResult().intent;
            EpisodeViewActivity paid = Robolectric.buildActivity(EpisodeViewActivity.class, intent).setup().get();
            await(() -> paid.getViewModel().getLiveEpisodeData().getValue() != null);
            assertEquals(200, paid.getViewModel().getLiveEpisodeData().getValue().geteInfo().getCdata());
            assertEquals("3", paid.getViewModel().getLiveEpisodeData().getValue().geteInfo().getCoinCount());
        } finally {
            System.clearProperty("app.server.url");
            server.stop();
        }
    }
}
