/*
 * Shows a two-tab screen, one tab for writing an inquiry and one for viewing answers, above a
 * shared content frame. Each tab view's id is also its tab id. showTab restyles the tabs, creates
 * a new fragment for the chosen tab and replaces the frame's content with it. currentTabId makes a
 * click on the tab already shown do nothing. The screen opens on the question tab.
 */
package com.module.common.view.main.customer.question;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.module.common.BaseFragment;
import com.module.common.SubBaseActivity;
import com.toryworks.torycomics.R;

public class ServiceQuestionActivity extends SubBaseActivity {

    BaseFragment currentFragment;
    /**
     * Starts at 0. Android resource ids are nonzero, so the first showTab call from onCreate
     * always goes ahead.
     */
    int currentTabId;

    View questionTab, answerTab;

    /**
     * The clicked view's id becomes the tab id, so it must match one of the ids handled in
     * createFragment.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            showTab(id, null, false);
        }
    };

    /**
     * Returns null for any other id. title is later used as the fragment tag and the back-stack
     * name.
     */
    BaseFragment createFragment(int tabId) {
        BaseFragment fragment = null;
        if (tabId == R.id.btn_question) {
            fragment = new QuestionFragment();
            fragment.title = "QuestionFragment";
        } else if (tabId == R.id.btn_answer) {
            fragment = new AnswerFragment();
            fragment.title = "AnswerFragment";
        }
        return fragment;
    }

    void showTab(int tabId, Bundle input, boolean isAddToBackStack) {
        if (currentTabId == tabId) {
            return;
        }

        updateTabStyles(tabId);

        BaseFragment toFragment = createFragment(tabId);

        if (toFragment == null) {
            return;
        }

        // Recorded only after a fragment exists for the tab.
        currentTabId = tabId;
        currentFragment = toFragment;

        // replace removes the fragment in the frame. Each switch builds a new fragment, so leaving
        // a tab discards what it held, such as typed text or loaded pages.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        String title = toFragment.title;
        if (title != null) {
            ft.replace(R.id.cntents_frame, toFragment, title);
        } else {
            ft.replace(R.id.cntents_frame, toFragment);
        }

        // The transaction is put on the back stack only when this is requested and the fragment
        // has a title. Every call in this class passes false.
        if (isAddToBackStack == true) {
            if (title != null) {
                ft.addToBackStack(title);
            }
        }

        // Arguments are attached before commit, so the fragment has them when it is created.
        if (input != null) {
            toFragment.setArguments(input);
        }

        ft.show(toFragment);
        ft.commit();
    }


    /**
     * First resets both tabs to the normal text color, a hidden focus line and fixed labels. Then
     * it highlights the tab whose view id is given, with a different text color and a visible
     * focus line. That view must contain title_text and focus_view.
     */
    void updateTabStyles(int feedType) {
        View layoutView = findViewById(feedType);

        /////////// tab 1
        TextView titleTextView = questionTab.findViewById(R.id.title_text);
        View focussLine = questionTab.findViewById(R.id.focus_view);

        focussLine.setBackgroundColor(ContextCompat.getColor(this, R.color.c_line_3));
        titleTextView.setTextColor(ContextCompat.getColor(this, R.color.c_text_1));

        titleTextView.setText(getString(R.string.ids_question));

        focussLine.setVisibility(View.GONE);

        /////////// tab 2
        titleTextView = answerTab.findViewById(R.id.title_text);
        focussLine = answerTab.findViewById(R.id.focus_view);

        focussLine.setBackgroundColor(ContextCompat.getColor(this, R.color.c_line_3));
        titleTextView.setTextColor(ContextCompat.getColor(this, R.color.c_text_1));

        titleTextView.setText(getString(R.string.ids_question_confirm));

        focussLine.setVisibility(View.GONE);

        titleTextView = layoutView.findViewById(R.id.title_text);
        focussLine = layoutView.findViewById(R.id.focus_view);

        titleTextView.setTextColor(ContextCompat.getColor(this, R.color.c_text_4));

        focussLine.setVisibility(View.VISIBLE);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSubContentLayout(R.layout.activity_service_question);
        setTitle(getString(R.string.ids_question_service));

        questionTab = findViewById(R.id.btn_question);
        questionTab.setOnClickListener(tabClickListener);
        // Both tabs get the same background. Only the text color and focus line show which tab is
        // selected.
        questionTab.setBackgroundColor(ContextCompat.getColor(this, R.color.c_bg_2));

        answerTab = findViewById(R.id.btn_answer);
        answerTab.setOnClickListener(tabClickListener);
        answerTab.setBackgroundColor(ContextCompat.getColor(this, R.color.c_bg_2));

        // Opens the question tab. This works because currentTabId is still 0.
        showTab(R.id.btn_question, null, false);

        analyticsScreen = "서비스문의";
        analyticsParam = ServiceQuestionActivity.class.getSimpleName();
    }
}
