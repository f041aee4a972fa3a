/*
 * A ViewPager whose swiping can be switched off. While paging is disabled it neither intercepts
 * nor handles touch events, so they pass on unconsumed.
 */
package com.module.common.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CustomviewPager extends ViewPager {
    private boolean pagingEnabled;
    public CustomviewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingEnabled = true;
    }

    public CustomviewPager(Context context) {
        super(context);
    }

    public void disablePaging() {
        pagingEnabled = false;
    }

    public void enablePaging() {
        pagingEnabled = true;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the superclass throws during touch handling, the stack trace is logged under the INFO
        // tag and the event is reported as not consumed.
        try {
            if (pagingEnabled) {
                return super.onTouchEvent(event);
            }
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            String exceptionAsString = sw.toString();
            Log.e("INFO", exceptionAsString);
        }
        return false;
    }
}
