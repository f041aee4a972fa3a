/*
 * Checks that the language-info request, sent with the application context, reaches the test
 * backend and delivers its result to two handlers: an anonymous HttpCallback that overrides
 * onResponse, and a lambda cast to HttpCallback.OnResult. Each result must carry code 200 and a
 * non-empty uInfo.cid in its JSON body.
 */
package com.module.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static host.Host.await;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.FreshBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRequestsTest {
    @Rule public final FreshBackend backend = new FreshBackend();

    @Test
    public void nationRequestReachesTheServerSetAndRunsBothKindsOfHandler() throws Exception {
        // Slot 0 is filled only by the overriding callback and slot 1 only by the lambda, so a
        // handler kind that never fires leaves its own slot null.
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
        // The handlers can run after the calls return, so the assertions start only once both
        // slots are non-null.
        await(() -> got[0] != null && got[1] != null);
        for (HttpResult r : got) {
            assertEquals(200, r.getCode());
            // getJSONObject and getString throw if uInfo or cid is missing, which fails the test
            // just as an empty cid does.
            assertFalse(new JSONObject(r.getBody()).getJSONObject("uInfo").getString("cid").isEmpty());
        }
    }
}
