/*
 * Extends the platform WebView so one outside listener can follow its scrolling. Each scroll
 * change reaches the listener with the new and old offsets, after the WebView's own handling has
 * run.
 */
package com.module.common.view.workhome.episode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

    OnScrollChangeListener scrollListener;

    public ObservableWebView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        // The listener is optional: with none set, scrolling only does the base behaviour. Setting
        // a new one replaces the old one, and setting null turns reporting off.
        if (scrollListener != null) {
            scrollListener.onScrollChange(this, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener l) {
        scrollListener = l;
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
