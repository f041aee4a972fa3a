/*
 * Abstract base for fragments that keeps a page index, a title and screen labels, creates an
 * app-events logger when attached, and logs a screen view with screenName and screenParam on every
 * resume. Subclasses supply loadContent, which nothing here calls.
 */
package com.module.common;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.facebook.appevents.AppEventsLogger;
import com.module.common.util.AnalyticsUtil;

import java.util.Objects;

/**
 * Subclasses should set screenName before the screen view is logged in onResume.
 */
public abstract class BaseFragment extends Fragment {
    private int pageIndex;
    public String title;
    public String screenName = "";
    public String screenParam = "";
    public com.bumptech.glide.RequestManager glideManager;

    public AppEventsLogger facebookLogger;

    public int getPageIndex() {
        return pageIndex;
    }
    public void setPageIndex(int position) {
        this.pageIndex = position;
    }
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public abstract void loadContent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new logger is created on each attach, so facebookLogger is null until the fragment is
        // first attached.
        facebookLogger = AppEventsLogger.newLogger(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Throws NullPointerException when getActivity() returns null. screenName is empty unless set.
        AnalyticsUtil.logScreenView(Objects.requireNonNull(getActivity()).getApplication(),getActivity(), screenName, screenParam);
    }
}
