/*
 * Checks the dependency wiring end to end against a local backend. A server seeded from a file is
 * started once for the class, and its URL is published in the app.server.url system property,
 * which is cleared again after the tests. The test checks the application's component type and a
 * field injected into the main screen. It then checks that the episode viewer's injected view
 * model gets an episode from that server and exposes it as live data.
 */
package com.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.module.common.http.resdata.ResEpisodeImageList;
import com.module.common.util.AppPreferences;
import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.workhome.episodeview.EpisodeViewActivity;
import com.module.common.view.workhome.episodeview.EpisodeViewKeys;
import com.module.common.view.workhome.episodeview.EpisodeViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HiltWiringTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty("app.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before the server stops, so later test classes don't inherit
        // this server's URL.
        System.clearProperty("app.server.url");
        server.stop();
    }

    @Test
    public void componentInjectsActivitiesAndTheViewModelReachesTheServer() throws Exception {
        ComicsApplication app = (ComicsApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.generatedComponent() instanceof ComicsComponent);

        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class).create().get();
        assertEquals("test data 1", main.testModule.getData());

        // The viewer opens episode 1 of work w1 for a signed-in reader, as the work home starts it.
        AppPreferences.saveLoginAccount(app, "reader@example.com", "us", "normal", null, "en");
        Intent intent = new Intent(app, EpisodeViewActivity.class)
                .putExtra(EpisodeViewKeys.WORK_DATA, "{\"wInfo\":{\"wid\":\"w1\"}}")
                .putExtra(EpisodeViewKeys.PREFER_LANG_CODE, "en")
                .putExtra(EpisodeViewKeys.EP_ID, "1001")
                .putExtra(EpisodeViewKeys.EP_NO, "1");
        EpisodeViewActivity viewer = Robolectric.buildActivity(EpisodeViewActivity.class, intent).create().get();
        assertNotNull(viewer.glideRequestManager);
        EpisodeViewModel model = viewer.getViewModel();
        assertNotNull(model.getToryRepository());

        // Waits at most 400 × 25 ms = 10 s. The sleep gives the request time to complete, and
        // idling the main looper runs posted work such as the live-data update.
        for (int i = 0; i < 400 && model.getLiveEpisodeData().getValue() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ResEpisodeImageList episode = model.getLiveEpisodeData().getValue();
        assertNotNull(episode);
        // These values are what the seeded server returns for episode 1001 of work w1.
        assertEquals(100, episode.geteInfo().getCdata());
        assertEquals("Flour at Midnight", episode.geteInfo().getTitle());
    }
}
