/*
 * Shows a five-star rating picker in a dim full-screen dialog and sends the chosen grade for a
 * work and episode to the server. The grade is kept as a string such as "3.5" in a field. It may
 * be seeded before showing with setGrade, then changed by dragging across the star area, and it is
 * read when the done button is pressed. updateStars and the touch handler turn that grade into
 * full, half and empty star images. The listener is told the grade, and the dialog closes, only
 * once the server answers with code 200.
 */
package com.module.common.view.workhome.episode;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.module.comics.AppConfig;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.ApiRequests;
import com.module.common.util.DebugLog;
import com.module.common.util.PopupMessages;
import com.module.common.util.AppPreferences;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class RatingDialog extends Dialog {

    View gradeView;

    /**
     * Holds the five star images in left-to-right order. It is filled in onCreate, so anything
     * that indexes it, such as updateStars, must run after onCreate.
     */
    ArrayList<ImageView> starViews = new ArrayList<>();

    String workNo;
    String episodeId;
    String extraId;

    /**
     * The current grade as text, always one whole digit plus ".0" or ".5" once the user has
     * dragged; it starts at "5.0".
     */
    String grade = "5.0";

    TextView gradeText;

    OnRatingSelectedListener ratingListener;

    public RatingDialog(Context context, String workNo, String episodeId, String extraId) {
        super(context);
        this.workNo = workNo;
        this.episodeId = episodeId;
        this.extraId = extraId;
    }

    /**
     * Draws the stars from the grade string. Text that cannot be parsed is treated as 0, so every
     * star shows empty.
     */
    void updateStars() {
        float gradeVal = 0.0f;
        try {
            gradeVal = Float.parseFloat(grade);
        } catch (Exception e) {

        }

        int pos = 0;
        float dum = 0;

        // Grades of zero or below give all empty stars, and grades above five give five full
        // stars. Otherwise the whole part is the count of full stars and the fraction decides the
        // next star, so 3.5 gives three full stars and a half star at index 3.
        if (gradeVal <= 0.0) {
            pos = 0;
            dum = 0;
        } else if (gradeVal > 5.0) {
            pos = 5;
            dum = 0;
        } else {

            pos = (int)gradeVal;
            dum = gradeVal - pos;
        }

        // A fraction below one half leaves the boundary star empty, so 2.4 shows as two full
        // stars.
        for (int i = 0; i < 5; i++) {

            ImageView starView = starViews.get(i);

            if (i < pos) {

                starView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pop_star));

            } else if (i == pos) {

                if (dum >= 0.5) {

                    starView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pop_star_harf));
                } else {

                    starView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pop_star_b));
                }

            } else {

                starView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pop_star_b));
            }

        }

    }

    public void setRatingListener(OnRatingSelectedListener listener) {
        ratingListener = listener;
    }

    /**
     * Keeps the given text only if it parses as a float, otherwise it falls back to "5.0". It only
     * changes what is shown if called before the dialog is first shown, because onCreate reads the
     * field then.
     */
    public void setGrade(String gradeVal) {
        grade = gradeVal;

        try {
            Float.parseFloat(gradeVal);

        } catch (Exception e) {

            grade = "5.0";
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar must be turned off before setContentView, and the transparent background
        // lets the layout draw its own card over the dimmed screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);

        setContentView(R.layout.dialog_appraisal);

        WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.height = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.dimAmount = 0.5f;
        lpWindow.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(lpWindow);

        // The star views must be added before updateStars runs at the end of this method, since it
        // reads indexes 0 to 4.
        gradeView = findViewById(R.id.view_grade);
        starViews.add((ImageView) findViewById(R.id.image_grade_1));
        starViews.add((ImageView) findViewById(R.id.image_grade_2));
        starViews.add((ImageView) findViewById(R.id.image_grade_3));
        starViews.add((ImageView) findViewById(R.id.image_grade_4));
        starViews.add((ImageView) findViewById(R.id.image_grade_5));

        gradeText = (TextView) findViewById(R.id.text_grade);
        gradeText.setText(grade);

        findViewById(R.id.btn_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

        findViewById(R.id.btn_done)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppPreferences.loadLoginAccount(getContext());
                        float ratingVal = 0.0f;
                        try {
                            // A grade that does not parse is sent as 0.
                            ratingVal = Float.parseFloat(grade);
                        } catch (Exception e) {
                        }

                        ApiRequests.sendRating(getContext(), workNo, episodeId, extraId, ratingVal, 0, true, new HttpCallback() {
                            @Override
                            public void onResult(HttpResult result) {
                                // On success the listener gets the grade string, not the float,
                                // and the dialog closes. On any other code the server's message is
                                // shown and the dialog stays open so the user can retry.
                                if (result.getResultCode() == 200) {

                                    if (ratingListener != null) {

                                        ratingListener.onRatingSelected(grade);
                                    }

                                    dismiss();

                                } else {

                                    PopupMessages.showToast(getContext(), result.getResultMessage());
                                }

                            }
                        });
                    }
                });

        // Dragging across the grade view sets the grade from the finger's horizontal position.
        // Down and up events are only logged.
        gradeView.setOnTouchListener(new View.OnTouchListener() {

            public static final int TOUCH_DOWN = 0;
            public static final int TOUCH_UP = 1;
            public static final int TOUCH_MOVE = 2;
            public static final int TOUCH_CANCEL = 3;

            private int touchState = TOUCH_DOWN;

            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                motionEvent.getAction();

                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        DebugLog.logDebugTagged("===", "MotionEvent.ACTION_DOWN");

                        break;
                    case MotionEvent.ACTION_UP:
                        DebugLog.logDebugTagged("===", "MotionEvent.ACTION_UP");

                        break;
                    case MotionEvent.ACTION_MOVE:

                        float x = motionEvent.getX();
                        motionEvent.getY();

                        float vw = v.getWidth();

                        if (!AppConfig.isKillSwitch()) {
                            DebugLog.logDebugTagged("===", "MotionEvent.ACTION_MOVE");
                            DebugLog.logDebugTagged("===", "view.getWidth()" + v.getWidth());
                            DebugLog.logDebugTagged("===", "motionEvent.getX()" + motionEvent.getX());
                        }

                        // Maps the finger position to a 0-5 scale by its share of the view width.
                        // For example, width 500 and x 370 give 3.7.
                        float gradeVal = (float) ((x / vw) * 5);

                        int pos = 0;
                        // the lowest selectable grade is half a star
                        float dum = 0.5f;

                        // Positions at or below half a star, including a finger dragged left of
                        // the view, select "0.5", which shows one half star.
                        if (gradeVal <= 0.5) {
                            pos = 0;
                        } else if (gradeVal > 5.0) {
                            // Dragging past the right edge selects "5.0" with all five stars full.
                            pos = 5;
                            dum = 0;
                        } else {

                            // The fraction is only ever rounded down to the half step, so 3.7
                            // gives pos 3, fraction 0.7 and "3.5", while 2.3 gives pos 2, fraction
                            // 0.3 and "2.0".
                            pos = (int) gradeVal;
                            dum = gradeVal - pos;

                            if (gradeVal < 0.5f) {
                                dum = 0.5f;
                            }

                        }

                        if (!AppConfig.isKillSwitch()) {

                            DebugLog.logDebugTagged("===", "grade : " + gradeVal);
                            DebugLog.logDebugTagged("===", "pos : " + pos);
                            DebugLog.logDebugTagged("===", "dum : " + dum);
                        }

                        grade = pos + "";
                        if (dum >= 0.5) {

                            grade += ".5";
                        } else {

                            grade += ".0";
                        }

                        gradeText.setText(grade);

                        // Repaints the stars with the same rule updateStars uses, driven by the
                        // local pos and fraction rather than by parsing the grade string again.
                        for (int i = 0; i < 5; i++) {

                            ImageView starView = starViews.get(i);

                            if (i < pos) {

                                starView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pop_star));

                            } else if (i == pos) {

                                if (dum >= 0.5) {

                                    starView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pop_star_harf));
                                } else {

                                    starView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pop_star_b));
                                }

                            } else {

                                starView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pop_star_b));
                            }

                        }

                        break;
                    default:
                        touchState = TOUCH_CANCEL;
                        break;
                }

                // Returning true consumes the down event, which is needed for the view to keep
                // receiving the move events that set the grade.
                return true;
            }
        });

        // Draws the initial stars from the grade seeded by setGrade, or from "5.0".
        updateStars();
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnRatingSelectedListener {

        void onRatingSelected(String grade);
    }
}
