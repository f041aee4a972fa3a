/*
 * Robolectric tests that drive the episode viewer against a fresh backend and check both what the
 * screen shows and what the server stored. Each test logs the reader in with reader(), opens a
 * series page, clicks an episode row and builds EpisodeViewActivity from the intent the page
 * started. It then waits with await for the view model's episode data before reading titles, page
 * paths and pay icons. Server state such as coins, ownership, taste and grades is read back with
 * server.post. The helpers openRow and nextAd share the Robolectric dialog and intent bookkeeping,
 * so each must run after the click or dialog it relies on.
 */
package com.module.common.view.workhome.episodeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.module.common.view.workhome.WorkHomeActivityTest.reader;
import static host.Host.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.module.common.db.WorksDao;
import com.module.common.http.Encryptor;
import com.module.common.view.workhome.WorkHomeActivity;
import com.module.common.view.workhome.WorkHomeBaseActivity;
import com.module.common.view.workhome.WorkHomeActivityTest;
import com.toryworks.torycomics.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONObject;

import host.FreshBackend;

@RunWith(RobolectricTestRunner.class)
public class EpisodeViewActivityTest {

    /**
     * JUnit makes a new test class instance for each test, so every test gets its own backend;
     * server.post both seeds data and reads back what the app wrote.
     */
    @Rule public final FreshBackend server = new FreshBackend();

    /**
     * Sends the reader's encrypted e-mail as uid and returns only the uInfo object, where the
     * tests read tendency and coinCount after actions in the app.
     */
    JSONObject readerDetails() throws Exception {
        return server.post("/m/userDetails.json", new JSONObject().put("uid", Encryptor.encrypt("reader@example.com", true))).getJSONObject("uInfo");
    }

    /** The viewer a row of the series page starts, once its episode has arrived. */
    static ActivityController<EpisodeViewActivity> openRow(WorkHomeActivity home, int row) throws InterruptedException {
        ((RecyclerView) home.findViewById(R.id.data_list_view)).getChildAt(row).performClick();
        // A row may first raise a confirmation AlertDialog; its positive button is accepted and
        // the main looper idled so that posted work runs before the started intent is read.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The series page starts the viewer for a result; if the click started nothing, this
        // returns null and the test fails here with a NullPointerException.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        // setup() takes the activity through create, start and resume, so the view model starts
        // loading before the wait.
        ActivityController<EpisodeViewActivity> viewer = Robolectric.buildActivity(EpisodeViewActivity.class, intent).setup();
        // A locked episode leaves the live episode data null until its ad offer is answered, so
        // the current episode data is also accepted; otherwise openRow would never return for a
        // locked row.
        await(() -> viewer.get().getViewModel().getLiveEpisodeData().getValue() != null || viewer.get().getViewModel().getCurrentEpisodeData().getValue() != null);
        return viewer;
    }

    /**
     * The taste must be empty before the read, so the later "sweet" can only come from opening the
     * episode.
     */
    @Test
    public void anOpenedEpisodeIsSavedAsReadWithItsScrollPositionAndSetsTheReadersTaste() throws Exception {
        reader();
        assertEquals("", readerDetails().getString("tendency"));
        ActivityController<EpisodeViewActivity> viewer = openRow(WorkHomeActivityTest.openHome("w1"), 0);
        // The read work's genre (Romance) belongs to the server's "sweet" taste.
        for (int i = 0; i < 40 && readerDetails().getString("tendency").isEmpty(); i++) Thread.sleep(100);
        // The loop above polls up to 40 times at 100 ms, about 4 s, because the server's tendency
        // is not yet set when openRow returns.
        assertEquals("sweet", readerDetails().getString("tendency"));
        // The scroll must come before pause(): the bookmark saved on pause is expected to hold
        // this offset as the string "640" and episode 1's id "1001".
        viewer.get().getBinding().webView.scrollTo(0, 640);
        viewer.pause();
        assertEquals("640", WorksDao.getInstance(viewer.get()).getWorkReadBookmark("w1").getScroll_pos());
        assertEquals("1001", WorksDao.getInstance(viewer.get()).getWorkReadBookmark("w1").getEpisodesUnino());
    }

    /**
     * Seeds a Japanese translation of episode 1 as another user, then marks it approved through
     * the server's dev hook before the reader logs in.
     */
    @Test
    public void aLanguageChosenInTheViewerShowsItsApprovedTranslation() throws Exception {
        // A translator's Japanese version of episode 1, approved by review.
        server.post("/m/addTranslationEpisodes.json", new JSONObject().put("uid", Encryptor.encrypt("translator@example.com", true))
                .put("wid", "w1").put("eid", "1").put("episodesUnino", "1001").put("lang", "ja").put("status", "REQUEST").put("tList", "[{}]"));
        server.post("/dev/review", new JSONObject().put("email", "translator@example.com").put("episodesUnino", "1001").put("status", "APPROVED"));
        reader();
        EpisodeViewActivity viewer = openRow(WorkHomeActivityTest.openHome("w1"), 0).get();
        // Before a language is chosen, the first page's path is the Korean one.
        assertTrue(viewer.getViewModel().getLiveEpisodeData().getValue().geteInfo().getnList().get(0).getPath().contains("/ko/"));
        viewer.getBinding().btnLang.performClick();
        Dialog langs = ShadowDialog.getLatestDialog();
        RecyclerView list = langs.findViewById(R.id.data_recyclerview);
        // Waits until both language rows are bound, then picks the second row, which the test
        // expects to be Japanese.
        await(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        langs.findViewById(R.id.btn_done).performClick();
        // The preference changes after the dialog's done button, so it is awaited before the page
        // path is checked for "/ja/".
        await(() -> "ja".equals(viewer.getViewModel().getPreferLangCode()));
        assertEquals("ja", viewer.getViewModel().getPreferLangCode());
        assertTrue(viewer.getViewModel().getLiveEpisodeData().getValue().geteInfo().getnList().get(0).getPath().contains("/ja/"));
    }

    /** Next, then the next episode's ad offer answered with this button. */
    static void nextAd(EpisodeViewActivity viewer, int button) throws InterruptedException {
        // The dialog showing before the click is kept, so the wait below ends only when a new
        // dialog appears; otherwise the old ad offer would satisfy it at once.
        Dialog offered = ShadowDialog.getLatestDialog();
        viewer.getBinding().btnNext.performClick();
        await(() -> ShadowDialog.getLatestDialog() != offered);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /**
     * Row 1 of work w2 is episode 2, which starts locked.
     */
    @Test
    public void aLockedFreeWithAnAdEpisodeOpensAfterTheAdWithoutCoins() throws Exception {
        reader();
        EpisodeViewActivity viewer = openRow(WorkHomeActivityTest.openHome("w2"), 1).get();
        // Episode 2 is locked: the viewer offers the ad, and the watched ad opens it.
        assertNull(viewer.getViewModel().getLiveEpisodeData().getValue());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The live data fills only after the ad offer's positive button is clicked; the coin count
        // staying at 10 shows the ad, not coins, paid for it.
        await(() -> viewer.getViewModel().getLiveEpisodeData().getValue() != null);
        assertEquals("Dock Seven", viewer.getBinding().textTitle.getText().toString());
        assertEquals(10, readerDetails().getInt("coinCount"));
        // The list is asked with the reader's uid, so ownYn of the second entry reflects this
        // reader owning episode 2.
        JSONObject list = server.post("/m/episodesList.json", new JSONObject().put("uid", Encryptor.encrypt("reader@example.com", true)).put("wid", "w2"));
        assertEquals("Y", list.getJSONArray("nList").getJSONObject(1).getString("ownYn"));

        // Next: episode 3 is offered the ad as well, and the server opens it for the ad too.
        nextAd(viewer, DialogInterface.BUTTON_POSITIVE);
        // Episode 3 is also opened by an ad, so the coin count is again 10.
        await(() -> "Blackout".contentEquals(viewer.getBinding().textTitle.getText()));
        assertEquals(10, readerDetails().getInt("coinCount"));
        // Episode 4's ad declined: the episode is bought with coins.
        nextAd(viewer, DialogInterface.BUTTON_NEGATIVE);
        await(() -> "Orbit Break".contentEquals(viewer.getBinding().textTitle.getText()));
        // Declining the ad for episode 4 takes it from 10 to 8 coins, so it costs 2 coins here.
        assertEquals(8, readerDetails().getInt("coinCount"));
    }

    /**
     * Builds the series page directly instead of through openHome and waits for its list to have
     * rows before clicking.
     */
    @Test
    public void episodeRowOfTheSeriesPageOpensTheViewerWithTheServersPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        reader();
        Intent intent = new Intent(app, WorkHomeActivity.class).putExtra(WorkHomeBaseActivity.KEY_WORK_NO, "w1");
        WorkHomeActivity home = Robolectric.buildActivity(WorkHomeActivity.class, intent).setup().get();
        RecyclerView list = home.findViewById(R.id.data_list_view);
        await(() -> list.getChildCount() > 0);
        // The first episode is free: the row opens the viewer at once.
        list.getChildAt(0).performClick();
        Intent viewerIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        EpisodeViewActivity viewer = Robolectric.buildActivity(EpisodeViewActivity.class, viewerIntent).setup().get();
        await(() -> viewer.getViewModel().getLiveEpisodeData().getValue() != null);
        // The first, free episode answers with cdata 100 and three pages in nList.
        assertEquals(100, viewer.getViewModel().getLiveEpisodeData().getValue().geteInfo().getCdata());
        assertEquals("Flour at Midnight", viewer.getBinding().textTitle.getText().toString());
        assertEquals(3, viewer.getViewModel().getLiveEpisodeData().getValue().geteInfo().getnList().size());
        // Episode 2 costs coins: the next button shows its paid icon, the first episode has no previous one.
        await(() -> viewer.getBinding().imagePayNext.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, viewer.getBinding().imagePayNext.getVisibility());
        assertEquals(View.GONE, viewer.getBinding().imagePayPre.getVisibility());

        // Next opens episode 2 from the sibling answer (the server opens it, cdata 200); previous goes back.
        viewer.getBinding().btnNext.performClick();
        await(() -> "The First Customer".contentEquals(viewer.getBinding().textTitle.getText()));
        // Episode 2, opened by next, answers with cdata 200 where episode 1 answered 100.
        assertEquals(200, viewer.getViewModel().getLiveEpisodeData().getValue().geteInfo().getCdata());
        viewer.getBinding().btnPre.performClick();
        await(() -> "Flour at Midnight".contentEquals(viewer.getBinding().textTitle.getText()));
        assertEquals("Flour at Midnight", viewer.getBinding().textTitle.getText().toString());
        // Episode 2 is bought now; there is no episode before the first.
        await(() -> viewer.getBinding().imagePayNext.getVisibility() == View.GONE);
        // Previous on the first episode opens nothing and only shows the ids_not_pre_ep_err toast.
        viewer.getBinding().btnPre.performClick();
        await(() -> viewer.getString(R.string.ids_not_pre_ep_err).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(viewer.getString(R.string.ids_not_pre_ep_err), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the viewer from a hand-built intent holding the work JSON, episode number "1" and
     * episode id "1001", without the series page.
     */
    @Test
    public void ratingDialogSendsTheDraggedGradeToTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        reader();
        Intent intent = new Intent(app, EpisodeViewActivity.class).putExtra(EpisodeViewKeys.WORK_DATA, "{\"wInfo\":{\"wid\":\"w1\"}}")
                .putExtra(EpisodeViewKeys.EP_NO, "1").putExtra(EpisodeViewKeys.EP_ID, "1001");
        EpisodeViewActivity viewer = Robolectric.buildActivity(EpisodeViewActivity.class, intent).setup().get();
        await(() -> viewer.getViewModel().getLiveEpisodeData().getValue() != null);
        viewer.getBinding().btnGrade.performClick();
        // Idling the main looper lets the rating dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View stars = dialog.findViewById(R.id.view_grade);
        // A move at 80% of the star view's width, y 1, is expected to give 4.0, that is 0.8 × 5.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, stars.getWidth() * 0.8f, 1, 0));
        dialog.findViewById(R.id.btn_done).performClick();
        // The label and the server are checked only after the dialog has closed.
        await(() -> !dialog.isShowing());
        assertEquals("(4.0)", viewer.getBinding().textEpGrade.getText().toString());
        // No uid is sent: the grade of the first episode is read from the public list and must
        // equal 4.0 exactly, with delta 0.
        JSONObject list = server.post("/m/episodesList.json", new JSONObject().put("wid", "w1"));
        assertEquals(4.0, list.getJSONArray("nList").getJSONObject(0).getDouble("grade"), 0);
    }
}
