/*
 * Draws a wrapped drawable as a fill gauge whose top edge is a moving wave. Each draw first paints
 * the whole drawable through tintFilter as the empty background. Then, in a separate layer, it
 * paints the drawable again clipped from maskTop down and cut by a wave bitmap under DST_IN.
 * fraction sets maskTop; it comes from setLevel (level / 10000), from an indeterminate
 * ValueAnimator, or starts at 0. While running, a Choreographer callback invalidates every frame,
 * and each draw shifts the wave sideways by scrollStep.
 */
package com.module.common.view.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.Choreographer;
import android.view.animation.DecelerateInterpolator;

/**
 *  감싼 drawable 을 물결 모양으로 채워 그리는 진행 표시 drawable.
 *
 */
public class WaveDrawable extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    /**
     * Marks wave metrics not yet derived, so updateSize fills in only those still unset.
     */
    private static final int UNSET = Integer.MIN_VALUE;
    /**
     * DST_IN keeps the layer's pixels only where the mask is opaque, which cuts the fill to the
     * wave shape.
     */
    private static final PorterDuffXfermode DST_IN_MODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private int drawableWidth;
    private int drawableHeight;

    private int waveHeight = UNSET; // 파도 높이
    private int stripeWidth = UNSET;    // 파도 영역 너비
    private int scrollStep = UNSET;     // 파도 영역 이동 거리

    /** 파도 이동 거리 */
    private int scrollOffset = 0;
    private int maskTop = 0; // 현재 drawable 높이 상태

    private Drawable drawable;
    private Paint paint;
    private Bitmap maskBitmap;
    private ValueAnimator animator = null;

    /**
     * 이 변수를 설정하면 파도 비율이 결정된다.
     * 높을수록 파도가 윗쪽으로 높을 것이다.
     * */
    private float fraction = 0.3f;
    private Matrix maskMatrix = new Matrix();

    private boolean running = false;
    private boolean indeterminate = false;
    private ColorFilter colorFilter = null;

    /**
     * Default wave height is 20% of the drawable height; the default scroll step is 2% of its
     * width.
     */
    private static final float WAVE_HEIGHT_RATIO = 0.2f;
    private static final float STEP_RATIO = 0.02f;

    private ColorFilter tintFilter = new ColorMatrixColorFilter(new float[]{
            1, 1, 1, 1, 1,
            1, 1, 1, 1, 1,
            1, 1, 1, 1, 1,
            1, 1, 1, 1, 1
    });

    /**
     * Inverts setFraction: with height 100, waveHeight 20 and maskTop 40, level = 60 * 10000 / 120
     * = 5000.
     */
    private int computeLevel() {
        return (drawableHeight - maskTop) * 10000 / (drawableHeight + waveHeight);
    }

    /**
     * Runs 0 to 1 over 5 s, decelerating and restarting forever; in indeterminate mode its value
     * becomes the fraction.
     */
    private ValueAnimator createAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(5000);
        return animator;
    }

    private void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        maskMatrix.reset();

        paint = new Paint();
        paint.setFilterBitmap(false);
        paint.setColor(Color.BLACK);
        paint.setXfermode(DST_IN_MODE);

        drawableWidth = this.drawable.getIntrinsicWidth();
        drawableHeight = this.drawable.getIntrinsicHeight();

        // Without a positive intrinsic size no mask is made here; updateSize derives the metrics
        // once bounds arrive. Example: 200 x 100 gives waveHeight 20 and scrollStep 4, while a 30
        // px height still gets the floor of 8.
        if (drawableWidth > 0 && drawableHeight > 0) {
            stripeWidth = drawableWidth;
            waveHeight = Math.max(8, (int) (drawableHeight * WAVE_HEIGHT_RATIO));
            scrollStep = Math.max(1, (int) (drawableWidth * STEP_RATIO));

            createMask(drawableWidth, stripeWidth, waveHeight);
        }

        // 초기 게이지 Default
        setFraction(0f);
        // start() posts the frame callback during construction, so a new instance redraws every
        // frame until stop().
        start();
    }

    private void setFraction(float fraction) {
        this.fraction = fraction;
        // Fraction 0 puts maskTop at the bottom, so nothing is filled. Fraction 1 puts it
        // waveHeight above the top, so the wave clears the drawable. With height 100 and
        // waveHeight 20, fraction 0.5 gives 100 - 60 = 40.
        maskTop = (drawableHeight - (int) ((drawableHeight + waveHeight) * fraction));
        invalidateSelf();
    }

    private void updateSize(Rect bounds) {
        // Only runs while a stored dimension is negative, as with a drawable reporting no
        // intrinsic size; after that, later bounds changes keep the first size.
        if (bounds.width() > 0 && bounds.height() > 0 && (drawableWidth < 0 || drawableHeight < 0)) {
            drawableWidth = bounds.width();
            drawableHeight = bounds.height();
            if (waveHeight == UNSET) {
                waveHeight = Math.max(8, (int) (drawableHeight * WAVE_HEIGHT_RATIO));
            }
            if (stripeWidth == UNSET) {
                stripeWidth = drawableWidth;
            }
            if (scrollStep == UNSET) {
                scrollStep = Math.max(1, (int) (drawableWidth * STEP_RATIO));
            }
            createMask(drawableWidth, stripeWidth, waveHeight);
        }
    }

    private void createMask(int width, int stripeWidth, int waveHeight) {
        if (width <= 0 || stripeWidth <= 0 || waveHeight <= 0) {
            Log.w("ContentValues", "updateMask: size must > 0");
            maskBitmap = null;
            return;
        }

        // One extra stripe beyond the width lets the mask shift left by up to a stripe and still
        // cover the drawable; width 200 and stripe 200 give 2 blocks and a 400 px bitmap.
        int blockCount = (int) Math.ceil((width + stripeWidth) / (float) stripeWidth);
        Bitmap maskBitmap = Bitmap.createBitmap(stripeWidth * blockCount, waveHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // baseline of the wave, at half the mask height
        int wh = waveHeight / 2;

        Path path = new Path();
        path.moveTo(0, wh);

        // Each pass draws half a stripe of curve, and the control point flips between -wh and
        // height + wh. With waveHeight 20 the curve midpoints reach y 0 and y 20 in turn, spanning
        // the whole mask height.
        float pointOffsetY = -wh;
        float pointOffsetX = 0;

        float pathWidth = stripeWidth / 4f;
        int blockCount2 = blockCount * 2;

        for (int i = 0; i < blockCount2; i++) {
            path.quadTo(pointOffsetX + pathWidth, pointOffsetY, pointOffsetX + pathWidth * 2, wh);
            pointOffsetX += (pathWidth * 2);
            pointOffsetY = (maskBitmap.getHeight() - pointOffsetY);
        }

        // Closing along the bottom edge makes everything below the curve opaque, which is the part
        // DST_IN keeps.
        path.lineTo(maskBitmap.getWidth(), waveHeight);
        path.lineTo(0, waveHeight);
        path.close();

        canvas.drawPath(path, paint);
        this.maskBitmap = maskBitmap;
    }

    public WaveDrawable(Context context, int resId) {
        this(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? context.getDrawable(resId) : context.getResources().getDrawable(resId));
    }

    public WaveDrawable(Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        // The tint is swapped in only for the background pass; the caller's filter is put back for
        // the fill pass.
        drawable.setColorFilter(tintFilter);
        drawable.draw(canvas);
        drawable.setColorFilter(colorFilter);

        if (fraction <= 0.001f) return;

        // A separate layer confines DST_IN to the fill and leaves the background pass untouched.
        int saveCount = canvas.saveLayer(0, 0, drawableWidth, drawableHeight, null, Canvas.ALL_SAVE_FLAG);

        if (maskTop > 0)
            canvas.clipRect(0, maskTop, drawableWidth, drawableHeight);

        drawable.draw(canvas);
        // At near-full fill the wave is skipped and the whole drawable shows as filled.
        if (fraction >= 0.999f) {
            canvas.restoreToCount(saveCount);
            return;
        }

        // The wave repeats every stripeWidth, so wrapping the offset by one stripe gives a
        // seamless loop; with stripe 200 and step 4 it cycles every 50 draws.
        scrollOffset += scrollStep;
        if (scrollOffset > stripeWidth) {
            scrollOffset -= stripeWidth;
        }

        if (maskBitmap != null) {
            // The mask is placed at maskTop; DST_IN only affects pixels under the bitmap, so the
            // fill below the wave band stays solid.
            maskMatrix.setTranslate(-scrollOffset, maskTop);
            canvas.drawBitmap(maskBitmap, maskMatrix, paint);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public int getIntrinsicHeight() {
        return drawableHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawableWidth;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    public void setTintColor(int color) {
        // The matrix zeroes every RGB input coefficient, so each pixel takes the constant r, g, b
        // offsets and keeps its own alpha.
        float r = (color & 0xff0000) / 0xffff;
        float g = (color & 0xff00) / 0xff;
        float b = color & 0xff;

        float[] matrix = new float[]{
                0, 0, 0, 0, r,
                0, 0, 0, 0, g,
                0, 0, 0, 0, b,
                0, 0, 0, 1, 0};

        tintFilter = new ColorMatrixColorFilter(matrix);
        invalidateSelf();
    }

    @Override
    public void start() {
        running = true;
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    @Override
    public void stop() {
        running = false;
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        // Removing before posting keeps a single pending callback when visibility changes
        // repeatedly.
        if (running) {
            Choreographer choreographer = Choreographer.getInstance();
            choreographer.removeFrameCallback(frameCallback);
            if (visible) {
                choreographer.postFrameCallback(frameCallback);
            }
        }
        return changed;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        drawable.setBounds(left, top, right, bottom);
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        if (indeterminate) {
            if (animator == null) {
                animator = createAnimator();
            }
            animator.addUpdateListener(this);
            animator.start();
        }
        else {
            if (animator != null) {
                animator.removeUpdateListener(this);
                animator.cancel();
            }
            // Converts the current maskTop back into a level, so the gauge stays where the
            // animation left it.
            setLevel(computeLevel());
        }
    }

    /**
     * The new animator is only listened to, not started; the old one is detached and cancelled.
     */
    public void setAnimator(ValueAnimator animator) {
        if (this.animator == animator) return;
        if (this.animator != null) {
            this.animator.removeUpdateListener(this);
            this.animator.cancel();
        }
        this.animator = animator;
        if (this.animator != null) {
            this.animator.addUpdateListener(this);
        }
    }

    /**
     * 파도 이미지의 높이
     */
    public void setMaskHeight(int waveHeight) {
        // The argument is half the wave height: it is clamped to 1..drawableHeight/2 and doubled,
        // so with height 100 a request of 80 gives 100 and a request of 10 gives 20.
        waveHeight = Math.max(1, Math.min(waveHeight, drawableHeight / 2));
        waveHeight *= 2;
        if (this.waveHeight != waveHeight) {
            this.waveHeight = waveHeight;
            createMask(drawableWidth, stripeWidth, waveHeight);
            invalidateSelf();
        }
    }

    /**
     * 파도 한 구간의 너비
     */
    public void setMaskWidth(int stripeWidth) {
        stripeWidth = Math.max(8, Math.min(drawableWidth * 2, stripeWidth));
        if (stripeWidth != this.stripeWidth) {
            this.stripeWidth = stripeWidth;
            createMask(drawableWidth, stripeWidth, waveHeight);
            invalidateSelf();
        }
    }

    /**
     * 프레임마다 파도가 이동하는 거리 (최대 drawable 너비의 절반)
     */
    public void setScrollStep(int scrollStep) {
        // Only capped from above; the wave moves this many pixels per draw.
        this.scrollStep = Math.min(scrollStep, drawableWidth / 2);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (indeterminate) {
            setFraction(animator.getAnimatedFraction());
            if (!running) {
                invalidateSelf();
            }
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateSize(bounds);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Levels run 0..10000, so 2500 sets fraction 0.25; returning true reports that the
        // drawable changed.
        setFraction(level / 10000f);
        return true;
    }

    /**
     * These set the size directly. The mask keeps its old size until setMaskHeight or setMaskWidth
     * rebuilds it, and maskTop keeps its value until the next setFraction.
     */
    public void setDrawableHeight(int h) {
        drawableHeight = h;
    }
    public void setDrawableWidth(int w) {
        drawableWidth = w;
    }


    /**
     * Invalidates each frame and re-posts itself while running; stop() clears running and removes
     * the pending post, which ends the loop.
     */
    private Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            invalidateSelf();
            if ( running ) {
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };
}
