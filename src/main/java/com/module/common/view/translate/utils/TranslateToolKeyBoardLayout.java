/*
 * Reports on-screen keyboard height by comparing the window's visible bottom edge, checked on
 * every layout pass, with the first value it saw. The construction context must be an Activity,
 * because of the cast below.
 */
package com.module.common.view.translate.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class TranslateToolKeyBoardLayout extends RelativeLayout {
    private int initialHeight;
    private boolean keyboardVisible = false;

    public TranslateToolKeyBoardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        observeKeyboard(context);
    }

    private void observeKeyboard(Context context) {
        Activity activity = (Activity) context;
        final View decorView = activity.getWindow().getDecorView();

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // The first layout pass sets the baseline, so the keyboard should be hidden then
                // for later heights to be right.
                if (initialHeight == 0) {
                    initialHeight = r.bottom;
                }

                // With a baseline bottom of 2000 and a visible bottom of 1200, 800 is passed to
                // onKeyboardShown.
                int heightDifference = initialHeight - r.bottom;
                if (heightDifference > 0) {
                    // Keyboard is shown
                    if (keyboardListener != null) {
                        keyboardListener.onKeyboardShown(heightDifference);
                        // The visibility flag changes only when a listener is set. A shown or
                        // hidden callback fires on every layout pass, not only when the state
                        // changes.
                        keyboardVisible = true;
                    }
                } else {
                    // Keyboard is hidden
                    if (keyboardListener != null) {
                        keyboardListener.onKeyboardHidden();
                        keyboardVisible = false;
                    }
                }
            }
        });
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    // Interface for keyboard size listener
    public interface KeyboardSizeListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    private KeyboardSizeListener keyboardListener;

    public void setOnKeyboardSizeListener(KeyboardSizeListener listener) {
        keyboardListener = listener;
    }
}
