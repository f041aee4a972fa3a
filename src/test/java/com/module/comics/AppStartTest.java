package com.module.comics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.module.common.view.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The splash starts from the launcher and hands over to the main screen with the home feed. */
    @Test
    public void launcherReachesMainScreenWithHomeFeedFromServer() throws Exception {
        Host.startBackend();
        Host host = new Host().launch();
        assertEquals(MainFrameActivity.class, host.current().getClass());
        String screen = host.describe();
        assertTrue(screen, screen.contains("[list thema_recyclerview: 3 items]"));
        assertTrue(screen, screen.contains("Moonlight Bakery"));
    }
}
