/*
 * Checks that popups queue up and show one at a time: after init, two dialogs enqueued on one
 * activity show only the first, dismissing it brings up the second, and dismissAll closes the one
 * still showing.
 */
package com.module.common.view.main.event_popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupManagerTest {

    @Test
    public void popupsShowOneAtATimeInTheOrderTheyCame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupManager.init();
        PopupDialog first = new PopupDialog(activity);
        PopupDialog second = new PopupDialog(activity);
        PopupManager.enqueue(first);
        PopupManager.enqueue(second);
        assertTrue(first.isShowing());
        assertFalse(second.isShowing());

        // Dismissing the showing dialog is the only thing that advances the queue here, since
        // nothing else is called on the manager between the two checks.
        first.dismiss();
        assertTrue(second.isShowing());

        PopupManager.dismissAll();
        assertFalse(second.isShowing());
    }
}
