package com.module.common.view.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.module.common.util.AppPreferences;
import com.toryworks.torycomics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateInfoActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A translator's untranslated work leads from the works manager to its info, which is sent for approval. */
    @Test
    public void worksManagerOpensTheInfoOfAnUntranslatedWorkAndSendsIt() throws Exception {
        BackendServer server = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty("app.server.url", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppPreferences.saveLoginAccount(app, "translator@example.com", "us", "normal", null, "en");
            Intent open = new Intent(app, TranslateWorksManagerActivity.class).putExtra(TranslateWorksManagerActivity.WORKS_ID_KEY, "w3");
            TranslateWorksManagerActivity manager = Robolectric.buildActivity(TranslateWorksManagerActivity.class, open).setup().get();
            waitFor(() -> manager.worksInfo != null);
            manager.findViewById(R.id.view_works_info).performClick();
            ShadowActivity.IntentForResult next = shadowOf(manager).getNextStartedActivityForResult();

            TranslateInfoActivity info = Robolectric.buildActivity(TranslateInfoActivity.class, next.intent).setup().get();
            assertEquals("Quiet Harbor", info.binding.orgTitleText.getText().toString());
            info.binding.titleEdit.setText("Quiet Harbor (EN)");
            info.binding.requestButton.performClick();
            waitFor(info::isFinishing);
            assertTrue(info.isFinishing());
            assertEquals(next.requestCode, shadowOf(info).getResultCode());
        } finally {
            System.clearProperty("app.server.url");
            server.stop();
        }
    }
}
