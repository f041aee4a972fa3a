package com.module.common.view.workhome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.module.common.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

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
}
