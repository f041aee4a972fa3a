package com.module.common.view.translate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that keeps the gestures it is touched with: while a finger is on it, its parents may
 * not take the touch over (for example to scroll), so the page itself scrolls.
 */
public class TouchyWebView extends WebView {

    public TouchyWebView(Context context) {
        super(context);
    }

    public TouchyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    /**
     * Height of the whole page in pixels, as the vertical scroll bar measures it.
     */
    public int getVerticalScrollRange() {
        return computeVerticalScrollRange();
    }

    /**
     * Width of the whole page in pixels, as the horizontal scroll bar measures it.
     */
    public int getContentWidth() {
        return computeHorizontalScrollRange();
    }
}
