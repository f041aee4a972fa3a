package com.module.common.view.workhome.episodeview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.module.common.util.AppPreferences;
import com.module.common.view.workhome.WorkHomeActivity;
import com.module.common.view.workhome.WorkHomeActivity2;
import com.toryworks.torycomics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EpisodeViewActivityTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void episodeRowOfTheSeriesPageOpensTheViewerWithTheServersPages() throws Exception {
        BackendServer server = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty("app.server.url", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppPreferences.saveLoginAccount(app, "reader@example.com", "us", "normal", null, "en");
            Intent intent = new Intent(app, WorkHomeActivity.class).putExtra(WorkHomeActivity2.KEY_WORK_NO, "w1");
            WorkHomeActivity home = Robolectric.buildActivity(WorkHomeActivity.class, intent).setup().get();
            RecyclerView list = home.findViewById(R.id.data_list_view);
            await(() -> list.getChildCount() > 0);
            // The first episode is free: the row opens the viewer at once.
            list.getChildAt(0).performClick();
            Intent viewerIntent = shadowOf(home).getNextStartedActivityForResult().intent;
            EpisodeViewActivity viewer = Robolectric.buildActivity(EpisodeViewActivity.class, viewerIntent).setup().get();
            await(() -> viewer.getViewModel().getLiveEpisodeData().getValue() != null);
            assertEquals(100, viewer.getViewModel().getLiveEpisodeData().getValue().geteInfo().getCdata());
            assertEquals("Flour at Midnight", viewer.getBinding().textTitle.getText().toString());
            assertEquals(3, viewer.getViewModel().getLiveEpisodeData().getValue().geteInfo().getnList().size());

            // Next opens episode 2 from the sibling answer (the server opens it, cdata 200); previous goes back.
            viewer.getBinding().btnNext.performClick();
            await(() -> "The First Customer".contentEquals(viewer.getBinding().textTitle.getText()));
            assertEquals(200, viewer.getViewModel().getLiveEpisodeData().getValue().geteInfo().getCdata());
            viewer.getBinding().btnPre.performClick();
            await(() -> "Flour at Midnight".contentEquals(viewer.getBinding().textTitle.getText()));
            assertEquals("Flour at Midnight", viewer.getBinding().textTitle.getText().toString());
        } finally {
            System.clearProperty("app.server.url");
            server.stop();
        }
    }

    @Test
    public void ratingDialogSendsTheDraggedGradeToTheServer() throws Exception {
        BackendServer server = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty("app.server.url", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppPreferences.saveLoginAccount(app, "reader@example.com", "us", "normal", null, "en");
            Intent intent = new Intent(app, EpisodeViewActivity.class).putExtra(EpisodeViewKeys.WORK_DATA, "{\"wInfo\":{\"wid\":\"w1\"}}")
                    .putExtra(EpisodeViewKeys.EP_NO, "1").putExtra(EpisodeViewKeys.EP_ID, "1001");
            EpisodeViewActivity viewer = Robolectric.buildActivity(EpisodeViewActivity.class, intent).setup().get();
            await(() -> viewer.getViewModel().getLiveEpisodeData().getValue() != null);
            viewer.getBinding().btnGrade.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            View stars = dialog.findViewById(R.id.view_grade);
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, stars.getWidth() * 0.8f, 1, 0));
            dialog.findViewById(R.id.btn_done).performClick();
            await(() -> !dialog.isShowing());
            assertEquals("(4.0)", viewer.getBinding().textEpGrade.getText().toString());
        } finally {
            System.clearProperty("app.server.url");
            server.stop();
        }
    }
}
