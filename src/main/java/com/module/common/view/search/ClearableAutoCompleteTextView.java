/*
 * Auto-complete text field with a clear icon at its right end. Releasing a touch over the icon
 * calls the current clear listener, which empties the text by default. The icon is loaded in a
 * field initializer, which runs before any constructor body, so initClearTouch in each constructor
 * can already place it.
 */
package com.module.common.view.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.core.content.ContextCompat;

import com.toryworks.torycomics.R;

public class ClearableAutoCompleteTextView extends AutoCompleteTextView {
    public ClearableAutoCompleteTextView(Context context) {
        super(context);

        initClearTouch();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initClearTouch();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initClearTouch();
    }

    /**
     * Set true after a clear; nothing in this class sets it back to false.
     */
    boolean cleared = false;

    public interface OnClearListener {
        void onClear();
    }

    // interface that we declare above.
    private OnClearListener clearListener;

    // default clear the text in edittext view when clicking clear button.
    private OnClearListener defaultClearListener = new OnClearListener() {
        @Override
        public void onClear() {
            setText("");
        }
    };

    // clear button image
    public Drawable clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.title_input_close);
    {
        clearListener = defaultClearListener;
    }

    // sets the clear button image
    public void setImgClearButton(Drawable dr) {
        // Only replaces the stored drawable; it appears at the next showClearIcon, and hit testing
        // uses its width from then on.
        clearIcon = dr;
    }

    public void setOnClearListener(final OnClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public void removeClearIcon() {
        setCompoundDrawables(
                null,
                null,
                null,
                null);
    }

    public void showClearIcon() {
        setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                clearIcon,
                null);
    }

    void initClearTouch() {

        setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand drawable, so a removed icon turns off clearing.
                if (getCompoundDrawables()[2] == null) {
                    return false;
                }

                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                // E.g. width 300, right padding 20 and icon width 48 make any release past x 232 a
                // clear. Returning false lets normal touch handling continue.
                if (event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
                    clearListener.onClear();
                    cleared = true;
                }

                return false;
            }
        });
    }
}
