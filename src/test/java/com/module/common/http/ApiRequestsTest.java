package com.module.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRequestsTest {

    @Test
    public void nationRequestReachesTheServerSetAndRunsBothKindsOfHandler() throws Exception {
        BackendServer server = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty("app.server.url", server.url());
        try {
            HttpResult[] got = new HttpResult[2];
            // As the splash asks for the country: a Java callback overriding onResponse ...
            ApiRequests.sendLanguageInfoRequest(RuntimeEnvironment.getApplication(), 0, false, new HttpCallback() {
                @Override
                public void onResponse(HttpResult result) {
                    got[0] = result;
                }
            });
            // ... and a lambda, as the Kotlin screens pass.
            ApiRequests.sendLanguageInfoRequest(RuntimeEnvironment.getApplication(), 0, false, (HttpCallback.OnResult) r -> got[1] = r);
            for (int i = 0; i < 200 && (got[0] == null || got[1] == null); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (HttpResult r : got) {
                assertEquals(200, r.getCode());
                assertFalse(new JSONObject(r.getBody()).getJSONObject("uInfo").getString("cid").isEmpty());
            }
        } finally {
            System.clearProperty("app.server.url");
            server.stop();
        }
    }
}
