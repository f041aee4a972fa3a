/*
 * Follows a translator from the works manager of work w3 to that work's translation info and sends
 * it for approval, against the rule's fresh backend. A saved login makes the screens act for the
 * translator. The manager must finish loading worksInfo before its info view is clicked. The info
 * screen is then built from the result-request intent the manager started.
 */
package com.module.common.view.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static host.Host.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.module.common.util.AppPreferences;
import com.toryworks.torycomics.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


import host.FreshBackend;

@RunWith(RobolectricTestRunner.class)
public class TranslateInfoActivityTest {

    @Rule public final FreshBackend backend = new FreshBackend();

    /** A translator's untranslated work leads from the works manager to its info, which is sent for approval. */
    @Test
    public void worksManagerOpensTheInfoOfAnUntranslatedWorkAndSendsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The login is saved before any screen is built, so the manager reads it as a logged-in
        // translator.
        AppPreferences.saveLoginAccount(app, "translator@example.com", "us", "normal", null, "en");
        Intent open = new Intent(app, TranslateWorksManagerActivity.class).putExtra(TranslateWorksManagerActivity.WORKS_ID_KEY, "w3");
        TranslateWorksManagerActivity manager = Robolectric.buildActivity(TranslateWorksManagerActivity.class, open).setup().get();
        // Clicking before worksInfo arrives would find nothing to open, so the test waits for the
        // load.
        await(() -> manager.worksInfo != null);
        manager.findViewById(R.id.view_works_info).performClick();
        // The request code is kept so it can be matched later against the info screen's result
        // code.
        ShadowActivity.IntentForResult next = shadowOf(manager).getNextStartedActivityForResult();

        TranslateInfoActivity info = Robolectric.buildActivity(TranslateInfoActivity.class, next.intent).setup().get();
        assertEquals("Quiet Harbor", info.binding.orgTitleText.getText().toString());
        info.binding.titleEdit.setText("Quiet Harbor (EN)");
        info.binding.requestButton.performClick();
        // isFinishing becomes true once the request completes and the screen closes itself.
        await(info::isFinishing);
        assertTrue(info.isFinishing());
        assertEquals(next.requestCode, shadowOf(info).getResultCode());
    }
}
