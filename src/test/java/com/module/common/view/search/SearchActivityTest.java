/*
 * Checks search from the main screen against the backend that the FreshBackend rule sets up for
 * each test. The main screen's search button starts SearchActivity, and a keyword submitted
 * through the IME search action fills the adapter with the server's matches. Clicking the first
 * row starts the series page.
 */
package com.module.common.view.search;

import static org.junit.Assert.assertEquals;
import static host.Host.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.workhome.WorkHomeActivity;
import com.toryworks.torycomics.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.FreshBackend;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule public final FreshBackend backend = new FreshBackend();

    /** The main screen's search button opens the search; a keyword lists the server's works, and a work opens its series page. */
    @Test
    public void mainScreenSearchListsTheServersWorksAndOpensOne() throws Exception {
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        main.findViewById(R.id.action_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The search screen is built from the captured intent, because Robolectric only records
        // started activities and does not launch them.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        search.binding.searchEdit.setText("orbit", false);
        // The keyword is submitted by the IME search action, not by a button.
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // await polls until the asynchronous search response has filled the adapter; the exact
        // count is asserted afterwards.
        await(() -> search.adapter.getItemCount() > 0);
        assertEquals(1, search.adapter.getItemCount());
        assertEquals("Iron Orbit", search.adapter.getItems().get(0).getTitle());
        assertEquals("Results: 1", search.binding.searchCountText.getText().toString());

        // Clicking the first row only records the WorkHomeActivity intent, which is checked by its
        // class name.
        search.binding.dataRecyclerView.getChildAt(0).performClick();
        assertEquals(WorkHomeActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
