package com.module.common.view.translate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll change to its OnScrollListener.
 */
public class TrScrollView extends ScrollView {

    public interface OnScrollListener {
        /**
         * @param scrollY        the new vertical scroll position in pixels
         * @param positionOffset that position as a share of the scrollable height, from 0 at the
         *                       top to 1 at the bottom (0 when the content fits)
         */
        void onScrolled(int scrollY, float positionOffset);
    }

    private OnScrollListener onScrollListener;

    public TrScrollView(Context context) {
        super(context);
    }

    public TrScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            int range = getChildCount() > 0 ? getChildAt(0).getHeight() - getHeight() : 0;
            onScrollListener.onScrolled(t, range > 0 ? (float) t / range : 0f);
        }
    }
}
