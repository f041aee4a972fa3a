/*
 * Draws a scratch-off cover. The cover image is painted into an offscreen bitmap sized to the
 * view, and touch strokes erase it with a clearing paint so that whatever lies behind the view
 * shows through. After each committed stroke, a background task samples the bitmap on a 10-pixel
 * grid and reports the cleared share to the OnScratchListener whenever it changes. Once
 * revealedRatio reaches 1.0 the card counts as revealed, and sampling and reports stop.
 * setDrawable must be called before the first size change, because the cover is drawn only in
 * onSizeChanged.
 */
package com.module.common.view.main.event_popup.rewards_event;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.module.common.util.DebugLog;
import com.toryworks.torycomics.R;

public class ScratchView extends View {
    private static final String TAG = "ScratchView";

    /**
     * Distance in pixels along x or y that a finger must move before the stroke is extended.
     */
    private static final float TOUCH_TOLERANCE = 4;
    /**
     * Grid spacing in pixels for the cleared-area estimate.
     */
    private static final int SAMPLE_STEP = 10;

    private Bitmap scratchBitmap;
    private Canvas scratchCanvas;
    private Paint bitmapPaint;
    private Paint erasePaint;
    private Path scratchPath;
    private RoundedBitmapDrawable roundedDrawable;
    private OnScratchListener scratchListener;
    /**
     * Last sampled share of cleared pixels, from 0 to 1; it is written only in onPostExecute on
     * the main thread.
     */
    private float revealedRatio = 0;
    /**
     * Number of sampling tasks in flight. It is guarded by the view's monitor because tasks
     * decrement it on a background thread.
     */
    private int pendingTasks = 0;
    /**
     * Set when a stroke was not sampled because two tasks were already running; the next task to
     * finish runs one more sample.
     */
    private boolean skippedUpdate = false;

    /**
     * Last accepted touch point, used as the curve control point and as the end of each committed
     * segment.
     */
    float x;
    float y;

    public interface OnScratchListener {
        void onScratchProgress(ScratchView scratchView, float progress);
    }

    public ScratchView(Context context) {
        super(context);
        initPaints();
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);

        Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bn_cir_cover);
        roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(), defaultBitmap);
        // Corner radius of 8 dp, converted to pixels.
        float pixels = 8 * getResources().getDisplayMetrics().density;
        roundedDrawable.setCornerRadius(pixels);

        scratchPath = new Path();

        erasePaint = new Paint();
        erasePaint.setAntiAlias(true);
        erasePaint.setDither(true);
        // CLEAR mode makes the covered pixels fully transparent, which is exactly what the alpha
        // test in updateRevealRatio counts.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);

        DebugLog.logDebug("dpi = " + getResources().getDisplayMetrics().densityDpi);
        // Half of densityDpi pixels is about half an inch on any screen; for example, 480 dpi
        // gives a stroke 240 pixels wide.
        int strokeWidth = getResources().getDisplayMetrics().densityDpi / 2;
        erasePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Ignores null. The new drawable reaches the screen only when onSizeChanged next repaints the
     * cover.
     */
    public void setDrawable(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        float pixels = 8 * getResources().getDisplayMetrics().density;
        roundedDrawable.setCornerRadius(pixels);
    }

    public void setOnScratchListener(OnScratchListener l) {
        scratchListener = l;
    }

    public void clearScratch() {
        // Erases every pixel, so the next sample yields 1.0 and the card counts as revealed.
        // Requires onSizeChanged to have run, because scratchCanvas is created there.
        scratchCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        updateRevealRatio();
        invalidate();
    }

    public boolean isRevealed() {
        return revealedRatio >= 1.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(scratchBitmap, 0, 0, bitmapPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int width = w;
        int height = h;
        // Each size change creates a fresh bitmap and redraws the full cover, so any earlier
        // scratching is lost on resize.
        scratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scratchCanvas = new Canvas(scratchBitmap);

        roundedDrawable.setBounds(0, 0, scratchBitmap.getWidth(), scratchBitmap.getHeight());
        roundedDrawable.draw(scratchCanvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                extendStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                commitStroke();
                invalidate();
                break;
        }
        // Returning true claims the gesture, so MOVE and UP events keep arriving after DOWN.
        return true;
    }

    private void startStroke(float x, float y) {
        scratchPath.reset();
        scratchPath.moveTo(x, y);
        this.x = x;
        this.y = y;
    }

    private void extendStroke(float x, float y) {
        float dx = Math.abs(x - this.x);
        float dy = Math.abs(y - this.y);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // Curves toward the midpoint, using the previous point as the control point, to smooth
            // the stroke. For example, with the last point at (10,10) and a new point at (20,14),
            // this calls quadTo(10,10,15,12), and (20,14) becomes the stored point.
            scratchPath.quadTo(this.x, this.y, (x + this.x) / 2, (y + this.y) / 2);
            this.x = x;
            this.y = y;
            // Each accepted move is drawn at once, so erasing follows the finger instead of
            // waiting for release.
            commitStroke();
        }
    }

    private void commitStroke() {
        // Ends at the stored point rather than at the UP event's coordinates, so on release the
        // segment stops at the last accepted move.
        scratchPath.lineTo(x, y);

        scratchCanvas.drawPath(scratchPath, erasePaint);
        // Resetting the path and restarting at the end point means the next commit draws only the
        // new segment, not the whole path again.
        scratchPath.reset();
        scratchPath.moveTo(x, y);
        updateRevealRatio();
    }

    // Samples the bitmap in the background and reports the share of cleared pixels
    private void updateRevealRatio() {
        // No sampling once the card is revealed, and none while no listener is set.
        if (isRevealed() || scratchListener == null) {
            return;
        }

        // At most two sampling tasks run at once. Strokes made meanwhile are sampled once a task
        // finishes.
        synchronized (this) {
            if (pendingTasks > 1) {
                skippedUpdate = true;
                return;
            }

            pendingTasks++;
        }

        new AsyncTask<Void, Void, Float>() {
            @Override
            protected Float doInBackground(Void... voids) {
                // Ceiling division matches the loop counts. For example, a 100 by 50 bitmap gives
                // 10 by 5 = 50 samples, and 20 transparent samples give 0.4.
                int totalX = (int) ((scratchBitmap.getWidth() + SAMPLE_STEP - 1) / SAMPLE_STEP);
                int totalY = (int) ((scratchBitmap.getHeight() + SAMPLE_STEP - 1) / SAMPLE_STEP);
                int transparent = 0;
                try {
                    for (int x = 0; x < scratchBitmap.getWidth(); x += SAMPLE_STEP) {
                        for (int y = 0; y < scratchBitmap.getHeight(); y += SAMPLE_STEP) {
                            int pixel = scratchBitmap.getPixel(x, y);
                            int alpha = Color.alpha(pixel);
                            if (alpha == 0) {
                                transparent++;
                            }
                        }
                    }

                    // totalX and totalY round up to match the sampled columns and rows, so only a
                    // fully cleared card reaches 1.0. For example, a width of 105 samples 11
                    // columns and totalX is 11.
                    return (float) transparent / (float) (totalX * totalY);
                } finally {
                    // The decrement sits in finally, so a failed sample still frees its slot.
                    synchronized (ScratchView.this) {
                        pendingTasks--;
                    }
                }
            }

            @Override
            protected void onPostExecute(Float aFloat) {
                super.onPostExecute(aFloat);
                // A task that finishes after the card was revealed must not lower the ratio.
                if (isRevealed()) {
                    return;
                }

                float previousRatio = revealedRatio;
                revealedRatio = aFloat;
                // The listener is called only when the value changes, so repeated samples of the
                // same state stay silent.
                if (previousRatio != aFloat) {
                    scratchListener.onScratchProgress(ScratchView.this, aFloat);
                }
                // Runs one deferred sample to cover strokes that were skipped while two tasks were
                // busy.
                if (skippedUpdate) {
                    skippedUpdate = false;
                    updateRevealRatio();
                }
            }
        }.execute();
    }
}
