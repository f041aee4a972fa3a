/*
 * A ViewPager that advances one page every three seconds while visible, when its adapter has more
 * than one page. A page-change listener keeps currentPage in step with swipes, so auto-scroll
 * continues from wherever the user left off. A java.util.Timer fires on a background thread and
 * posts scrollRunnable to a Handler, so setCurrentItem runs on the Handler's thread. The timer is
 * cancelled when the view is hidden or detached from its window.
 */
package com.module.common.view.main.fragment.home.data;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.module.common.util.DebugLog;

import java.util.Timer;
import java.util.TimerTask;

public class HomeBannerPager extends ViewPager {
    int currentPage = 0;
    int pageCount = 0;
    private Timer autoScrollTimer;
    private TimerTask autoScrollTask;

    public HomeBannerPager(Context context) {
        super(context);

        init();
    }

    public HomeBannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    void init() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void startAutoScroll() {
        // Cancelling any earlier timer first keeps at most one timer posting scroll steps.
        if(autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }

        // Reads the adapter's count, so an adapter must be set before this runs; single-page or
        // empty banners get no timer.
        if(getAdapter().getCount() > 1) {
            pageCount = Integer.MAX_VALUE;

            autoScrollTask = new TimerTask() {
                @Override
                public void run() {
                    handler.post(scrollRunnable);
                }
            };
            autoScrollTimer = new Timer();
            // The first step comes after 3000 ms, then one every 3000 ms.
            autoScrollTimer.schedule(autoScrollTask, 3000, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        DebugLog.logDebugTagged("===", "==== HomeBannerPager::onDetachedFromWindow ====");

        if(autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            DebugLog.logDebugTagged("===", "==== HomeBannerPager::onVisibilityChanged : onResume called ====");
            startAutoScroll();
        } else {
            DebugLog.logDebugTagged("===", "==== HomeBannerPager::onVisibilityChanged : onPause() called ====");

            if (autoScrollTimer != null) {
                autoScrollTimer.cancel();
                autoScrollTimer = null;
            }
        }
    }

    /**
     * Created on the constructing thread, so posted scroll steps run on that thread's Looper.
     */
    Handler handler = new Handler();
    Runnable scrollRunnable = new Runnable() {
        public void run() {
            // Wraps back to page 0 once the next page would reach pageCount, which matches the
            // adapter's Integer.MAX_VALUE count.
            if (currentPage+1 >= pageCount) { currentPage = 0; }
            else { currentPage = currentPage+1; }
            setCurrentItem(currentPage, true);
        }
    };
}
