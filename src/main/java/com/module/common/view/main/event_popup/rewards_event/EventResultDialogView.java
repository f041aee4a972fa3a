/*
 * Hosts a swappable popup inside a RelativeLayout. inflateLayout replaces the content with a
 * chosen layout and wires its buttons, setText fills in the message, and showWithAnimation slides
 * the popup in. A tap on the confirm or close button slides it out, hides it and then reports to
 * the OnConfirmListener. Callers must call inflateLayout before setText or showWithAnimation,
 * because the text view and the button listeners are only looked up there.
 */
package com.module.common.view.main.event_popup.rewards_event;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.unity3d.ads.R;

public class EventResultDialogView extends RelativeLayout implements View.OnClickListener {
    private TextView textView;
    private OnConfirmListener confirmListener;

    public EventResultDialogView(Context context) {
        super(context);
    }

    public EventResultDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EventResultDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view is left invisible so that it first appears when the slide-up animation starts.
     * Removing the old children keeps a second call from stacking layouts, and keeps findViewById
     * from returning views of the previous layout.
     */
    public void inflateLayout(int layoutId) {
        setVisibility(View.INVISIBLE);
        removeAllViews();
        // !important - set attach 'false' and then call 'addView'
        View rootView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(rootView);

        textView = (TextView) findViewById(R.id.text);

        // Every layout passed in must contain btn_confirm, or btn is null and the following calls
        // throw. bringToFront keeps the button above its siblings so that it receives taps.
        View btn = findViewById(com.toryworks.torycomics.R.id.btn_confirm);
        btn.bringToFront();
        btn.setOnClickListener(this);

        // Only the warning layout has its close button wired here; in any other layout that button
        // gets no listener from this view.
        if (layoutId == com.toryworks.torycomics.R.layout.dialog_bonus_event_wanrning) {
            View btn2 = findViewById(com.toryworks.torycomics.R.id.btn_close);
            btn2.bringToFront();
            btn2.setOnClickListener(this);
        }
    }

    // Showing Animation starting point
    public void showWithAnimation() {
        Animation slideUp = AnimationUtils.loadAnimation(getContext(), com.toryworks.torycomics.R.anim.anim_slide_up);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility switches on only when the slide begins, so the popup never shows in
                // its final position first.
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the slide-up ends, a second expand animation plays on the same view.
                Animation expandUpAndDown = AnimationUtils.loadAnimation(getContext(),
                        com.toryworks.torycomics.R.anim.anim_expand_up_down);
                startAnimation(expandUpAndDown);
            }
        });

        startAnimation(slideUp);
    }

    /**
     * Hide Animation starting point
     */
    @Override
    public void onClick(View view) {
        // The slide-down plays for a click on any view that reaches this listener, but only the
        // two button ids attach a listener that hides the popup and notifies.
        Animation slideDown = AnimationUtils.loadAnimation(getContext(),
                com.toryworks.torycomics.R.anim.anim_slide_down);

        if (view.getId() == com.toryworks.torycomics.R.id.btn_confirm) {
            slideDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The popup is hidden once the slide finishes, and then the confirm button
                    // fires onConfirm followed by onDismiss, so both callbacks run for this
                    // button.
                    setVisibility(View.INVISIBLE);

                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                        confirmListener.onDismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else if (view.getId() == com.toryworks.torycomics.R.id.btn_close) {
            slideDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(INVISIBLE);

                    // The close button reports only onDismiss and never onConfirm.
                    if (confirmListener != null) {
                        confirmListener.onDismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        startAnimation(slideDown);
    }

    /**
     * Holds a single listener: a later call replaces the earlier one, and null silences both
     * callbacks.
     */
    public void setOnConfirmListener(OnConfirmListener l) {
        confirmListener = l;
    }

    /**
     * Requires inflateLayout first, since textView stays null until then.
     */
    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /**
     * onConfirm comes only from btn_confirm and is always followed by onDismiss; btn_close
     * produces onDismiss alone.
     */
    public interface OnConfirmListener {
        void onDismiss();

        void onConfirm();
    }
}
