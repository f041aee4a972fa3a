/*
 * A movable text overlay that renders its string into an offscreen bitmap and draws that bitmap
 * through one transform matrix. updateTextBitmap sizes the bitmap from the clamped font size
 * (scaleSize times baseFontSize) and the number of lines. Each frame, onDraw repaints the text, an
 * optional outline and a background tint into a fresh copy, then places the border and the close,
 * resize and lock handles at the corners of a frame padded by handleOffset. onTouchEvent hit-tests
 * the handles before the text body and turns moves into translation, pinch or handle scaling, and
 * rotation on the shared matrix, reporting taps to the OperationListener. loadFabricData and
 * getFabricData convert between the matrix and an FBObjects record, scaling positions and font
 * sizes by bitmapRatio (screenWidth divided by a caller-supplied value), so the two conversions
 * mirror each other.
 */
package com.module.common.view.translate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;

import com.module.common.cfg.AdConfig;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.DimenUtil;
import com.module.common.view.translate.data.FBObjects;
import com.module.common.view.translate.tool.TranslateConfig;
import com.toryworks.torycomics.R;

import java.util.Locale;

/**
 * All text geometry lives in transformMatrix, which maps bitmap-local points (0..width, 0..height)
 * to view coordinates; corners, handles, hit areas and saved positions are all derived from its
 * six affine values.
 */
public class FBTextView extends View {
    private final static String TAG = "FBTextView";

    /**
     * Extra pixels added on every side of the resize handle rectangle when hit-testing, and also
     * the minimum two-finger distance for a pinch to start or count. Example: a 45 px wide resize
     * rect accepts taps across 85 px.
     */
    private final float hitPadding = 20f;

    //==============================================================================================
    public interface OperationListener {
        void onTextChanged(FBTextView textView);

        /**
         * onClose fires on a close-handle tap and onLockToggle on a lock-handle tap, both only
         * while editable; onOutsideTap fires when an editable view's tap misses every handle and
         * the text frame.
         */
        void onClose(FBTextView textView);
        void onLockToggle();
        void onOutsideTap(FBTextView textView);
        /**
         * onDoubleTap fires on a second text-body tap within doubleTapInterval2 ms; onTouchEnd
         * fires after every event this view consumes, including each ACTION_MOVE, not only when a
         * gesture ends.
         */
        void onDoubleTap(FBTextView textView);
        void onTouchEnd(FBTextView textView);
    }

    private OperationListener listener;


    //==============================================================================================
    private static final float DEFAULT_SCALE_LIMIT = 1.5f;

    float offsetX, offsetY;
    private float textHeight;
    private float textWidth;
    float scaleFactorTemp = 1.0f;
    private final float scaleDamping = 0.09f; // scale damping factor to slow down scaling speed

    private float lastTouchX, lastTouchY;
    private double halfDiagonal; // half of the text bitmap's diagonal
    /**
     * Distance from midPoint to the touch when a resize first starts; 0 means unset, and only
     * setText sets it back to 0, so later resize drags keep measuring against the first one.
     */
    private float startDiagonal = 0.0f;
    private boolean isDragging, isResizing, isRotating;
    /**
     * Angle of the last touch around the text's origin corner, from computeAngle; rotation steps
     * are measured relative to it.
     */
    private float lastAngle;
    private Paint borderPaint;

    /**
     * Maps bitmap-local coordinates to view coordinates. Translation, rotation, flips and the
     * saved position and angle all live here, while size changes go through the font size instead.
     */
    private Matrix transformMatrix = new Matrix();
    /**
     * sourceBitmap is created blank at the current text size and copied for every frame;
     * contentBitmap is a same-sized copy whose width and height act as the text size for layout,
     * hit testing and handle placement.
     */
    private Bitmap sourceBitmap, contentBitmap;
    private DisplayMetrics displayMetrics;

    /**
     * The handle rectangles that onDraw rewrites each frame are read by the touch hit tests, so
     * hits match the last drawn frame.
     */
    private Rect closeRect, resizeRect, flipRect, lockRect;
    private Bitmap closeBitmap, resizeBitmap, unlockBitmap, lockBitmap;
    private Bitmap flipBitmap;

    private Canvas bitmapCanvas;
    /**
     * Record last passed to loadFabricData, or a new one created by getFabricData; getFabricData
     * writes the current state back into it.
     */
    FBObjects fabricData;
    private int screenWidth, screenHeight;

    private boolean isEditable = true;

    /**
     * Bounds for the pinch size check, recomputed in loadBitmaps from the text bitmap width and
     * the screen width.
     */
    private float minScale = 0.5f; // minimum scale
    private float maxScale = 1.5f; // maximum scale
    private final float defaultThreshold = 0.5f;


    private int resizeWidth;
    private int resizeHeight;
    private int closeWidth, closeHeight;
    private int flipWidth, flipHeight;
    private int lockWidth, lockHeight;

    /**
     * Time in ms of the last slow single tap on the text, used for double-tap detection.
     */
    private long lastTapTime;

    boolean isReadOnly = false;

    /**
     * Screen pixels per saved unit: screenWidth divided by the value passed in (850 in
     * setBitmap2). Saved positions and font sizes are multiplied by it on load and divided by it
     * on save.
     */
    private float bitmapRatio = 1.0f;
    /**
     * Maximum gap in milliseconds between two text taps for them to count as a double tap.
     */
    private final long doubleTapInterval2 = 200;

    private String hintText = "";
    private String text = "";

    /**
     * mFontSize is the displayed size in dp, recomputed as scaleSize times baseFontSize and
     * clamped; baseFontSize is the size at scale 1 and changes only on load or setText.
     */
    private float mFontSize = 15f;
    private float initialTextSize = 25f;
    private boolean isReady = true;
    private boolean isSelected = false;
    private boolean isMoved = false;
    private boolean wasReleased = false;
    private float baseFontSize = mFontSize;
    /**
     * ARGB text color. onDraw derives the background tint and outline color from it, and
     * getFabricData saves only its RGB part.
     */
    private int fontColor = 0x00000000;
    private long lastUpdate = 0;
    /**
     * Subtracted from the saved font size on load and added back on save, so the two conversions
     * stay inverse.
     */
    private float fontSizeOffset = 0;

    private TextPaint textPaint;
    private Paint.FontMetrics fontMetrics;
    private boolean isPointerDown = false; // Track if pointers are down
    private float startDistance; // Starting distance between pointers

    ScrollView parentScrollView;
    /**
     * Pivot and distance origin for handle resizing, set by setMidPointToEvent.
     */
    private PointF midPoint = new PointF();

    private boolean isVisible = true;
    /**
     * When true, onDraw paints an outline under the text and no tint, and getFabricData saves a
     * stroke color.
     */
    boolean isStroked;
    private Bitmap backupBitmap = null;
    /**
     * When non-null, onDraw copies tempBitmap instead of sourceBitmap as its frame buffer.
     */
    private Bitmap tempBitmap = null;
    /**
     * Changes where drawText anchors each line. onDraw moves the x origin to 0, half the width or
     * the full width to match, so the bitmap size does not change.
     */
    public void setAlign(Paint.Align align) {
        textPaint.setTextAlign(align);
        invalidate();
    }

    /**
     * Shows txt at base font size, centered horizontally and placed txtSize + 250 px down. The
     * matrix is not reset, so the shift adds to any position it already holds. Example:
     * screenWidth 1080 and a 301 px wide bitmap give an x shift of 540 - 150 = 390, because both
     * halves use integer division. bitmapRatio becomes screenWidth divided by angle.
     */
    public void placeText(String txt, int txtSize, float angle){
        mFontSize = baseFontSize;
        text = txt;

        updateTextBitmap();

        int mtWidth = contentBitmap.getWidth();
        int mtHeight = contentBitmap.getHeight();
        textWidth = mtWidth;
        DimenUtil.dpToPx(getContext(), 50.0f);
        transformMatrix.postTranslate(screenWidth / 2 - mtWidth/2,  txtSize + 250);


        bitmapRatio = screenWidth / angle;

        invalidate();

    }


    /**
     * Like placeText but resets the matrix first, giving an absolute position: x centered, top
     * equal to the sum of the x and y arguments.
     */
    public void placeTextAt(String txt, int x, int y, float angle){
        mFontSize = baseFontSize;
        text = txt;

        updateTextBitmap();

        int w = contentBitmap.getWidth();
        int h = contentBitmap.getHeight();
        textWidth = w;

        float centerX = screenWidth / 2 - w/2;

        transformMatrix.reset();
        transformMatrix.postTranslate(centerX, x + y);

        getXYPointer();

        bitmapRatio = screenWidth / angle;

        invalidate();

    }

    /**
     * Same placement as placeTextAt, with txtSize + center as the top; the matrix is reset first.
     */
    public void placeTextWithView(String txt, int txtSize, int center, float angle, PageCounterView cnt){
        mFontSize = baseFontSize;
        text = txt;

        updateTextBitmap();

        int mtWidth = contentBitmap.getWidth();
        int mtHeight = contentBitmap.getHeight();
        textWidth = mtWidth;

        float centerX = screenWidth / 2 - mtWidth/2;

        transformMatrix.reset();
        transformMatrix.postTranslate(centerX, txtSize + center);

        getXYPointer();


        bitmapRatio = screenWidth / angle;

        invalidate();

    }

    public int getFontColor() {
        return fontColor;
    }

    public Paint.Align getAlign() {
        return textPaint.getTextAlign();
    }

    /**
     * Rebuilds the text image every frame. It copies the blank base bitmap, fills the background
     * tint, draws each line (with an outline when stroked) and draws the copy through
     * transformMatrix. It then moves the handle rectangles to the padded frame corners and, when
     * editable and not read-only, draws border, frame and handles. Nothing is drawn until a text
     * bitmap exists.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        if (contentBitmap != null) {

            // Android Matrix values map a point (px, py) to x = MSCALE_X*px + MSKEW_X*py +
            // MTRANS_X and y = MSKEW_Y*px + MSCALE_Y*py + MTRANS_Y; every corner below is that
            // formula with the zeros written out.
            float[] matrixValues = new float[9];
            transformMatrix.getValues(matrixValues);

            float bitmapWidth = contentBitmap.getWidth();
            float bitmapHeight = contentBitmap.getHeight();

            float btnOffset = handleOffset;

            // The outer frame is handleOffset larger than the bitmap in each dimension, so it
            // reaches handleOffset/2 beyond every edge.
            float w2 = contentBitmap.getWidth() + btnOffset; // outer frame width
            float h2 = contentBitmap.getHeight() + btnOffset; // outer frame height

            float rCx = matrixValues[Matrix.MTRANS_X];
            float rCy = matrixValues[Matrix.MTRANS_Y];

            // rX0/rY0 map (-handleOffset, 0) and rX3/rY3 map (0, -handleOffset); their midpoint
            // rXSub/rYSub is the mapped local point (-handleOffset/2, -handleOffset/2), the
            // frame's top-left. Example with no rotation, the bitmap at (100, 300) and
            // handleOffset 80: the frame starts at (60, 260).
            float rX0 = matrixValues[Matrix.MSKEW_X] * 0 + rCx - matrixValues[Matrix.MSCALE_X] * btnOffset;
            float rY0 = matrixValues[Matrix.MSCALE_Y] * 0 + rCy - matrixValues[Matrix.MSKEW_Y] * btnOffset;

            float rX3 = matrixValues[Matrix.MSCALE_X] * 0 - matrixValues[Matrix.MSKEW_X] * btnOffset + rCx;
            float rY3 = matrixValues[Matrix.MSKEW_Y] * 0 - matrixValues[Matrix.MSCALE_Y] * btnOffset + rCy;
            float rXSub = (rX0 + rX3) / 2;
            float rYSub = (rY0 + rY3) / 2;

            // corners of the text bitmap
            float fx0 = matrixValues[Matrix.MSCALE_X] * 0 + matrixValues[Matrix.MSKEW_X] * 0 + rCx;
            // fx/fy 0, 1, 2, 3 are the mapped local corners (0,0), (w,0), (w,h), (0,h), used for
            // the border.
            float fx1 = matrixValues[Matrix.MSCALE_X] * bitmapWidth + matrixValues[Matrix.MSKEW_X] * 0 + rCx;
            float fx3 = matrixValues[Matrix.MSCALE_X] * 0 + matrixValues[Matrix.MSKEW_X] * bitmapHeight + rCx;
            float fx2 = rCx + (matrixValues[Matrix.MSCALE_X] * bitmapWidth + matrixValues[Matrix.MSKEW_X] * bitmapHeight);

            float fy0 = matrixValues[Matrix.MSKEW_Y] * 0 + matrixValues[Matrix.MSCALE_Y] * 0 + rCy;
            float fy1 = matrixValues[Matrix.MSKEW_Y] * bitmapWidth + matrixValues[Matrix.MSCALE_Y] * 0 + rCy;
            float fy3 = matrixValues[Matrix.MSKEW_Y] * 0 + matrixValues[Matrix.MSCALE_Y] * bitmapHeight + rCy;
            float fy2 = rCy + (matrixValues[Matrix.MSKEW_Y] * bitmapWidth + matrixValues[Matrix.MSCALE_Y] * bitmapHeight);

            // corners of the outer frame that carries the control buttons
            float xCloseBtn = matrixValues[Matrix.MSCALE_X] * 0 + matrixValues[Matrix.MSKEW_X] * 0 + rXSub;
            float yCloseBtn = matrixValues[Matrix.MSKEW_Y] * 0 + matrixValues[Matrix.MSCALE_Y] * 0 + rYSub;

            // Handles sit at the frame corners: close at the local top-left, lock at (w2, 0), flip
            // at (0, h2) and resize at (w2, h2). With the example above and a 200 x 50 bitmap,
            // lock sits at (340, 260), flip at (60, 390) and resize at (340, 390).
            float xLockBtn = matrixValues[Matrix.MSCALE_X] * w2 + matrixValues[Matrix.MSKEW_X] * 0 + rXSub;
            float yLockBtn = matrixValues[Matrix.MSKEW_Y] * w2 + matrixValues[Matrix.MSCALE_Y] * 0 + rYSub;

            float xFlipBtn = matrixValues[Matrix.MSCALE_X] * 0 + matrixValues[Matrix.MSKEW_X] * h2 + rXSub;
            float yFlipBtn = matrixValues[Matrix.MSKEW_Y] * 0 + matrixValues[Matrix.MSCALE_Y] * h2 + rYSub;

            float xResizeBtn = rXSub + (matrixValues[Matrix.MSCALE_X] * w2 + matrixValues[Matrix.MSKEW_X] * h2);
            float yResizeBtn = matrixValues[Matrix.MSKEW_Y] * w2 + matrixValues[Matrix.MSCALE_Y] * h2 + rYSub;

            // atan2(MSKEW_X, MSCALE_X) equals minus the rotation applied by postRotate, since
            // rotating by t stores -sin t and cos t there; here it is rounded to whole degrees and
            // only logged.
            float btnDegrees = Math.round(Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]) * (180 / Math.PI));

            canvas.save();
            Bitmap bitmap = null;

            // Each frame paints into a fresh mutable ARGB copy, so earlier frames' text never
            // shows through; sourceBitmap itself is never drawn into, so its copy starts blank.
            if(tempBitmap != null) {
                bitmap = tempBitmap.copy(Bitmap.Config.ARGB_8888, true);

            }else{
                bitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }

            // bitmapCanvas is redirected to this copy, so every drawColor and drawText below lands
            // in it.
            bitmapCanvas.setBitmap(bitmap);
            bitmapCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, displayMetrics);


            // Uniform scale of the matrix, taken from the length of its first column; it is only
            // logged.
            float rScale = (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X] + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);

            DebugLog.logDebugTagged("===", "rScale : " + rScale);

            // Same clamp as updateTextBitmap: scaleSize times baseFontSize held within 5 to 60.
            // Example: base 20 at scaleSize 4 gives 80, which is drawn at 60.
            mFontSize = scaleSize * baseFontSize;

            if(mFontSize > maxFontSize){
                mFontSize = maxFontSize;
            }else if (mFontSize < minFontSize){
                mFontSize = minFontSize;
            }

            DebugLog.logDebugTagged("===", "mFontSize : " + mFontSize);

            // The size is in dp and becomes pixels here, matching the size updateTextBitmap used
            // to size the bitmap.
            float px2px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mFontSize, displayMetrics);

            textPaint.setTextSize(px2px);

            Rect rectf = new Rect();
            Rect rectfTemp = new Rect();


            // Bounds of the text plus an extra "A" give a top edge even for empty or space-only
            // text. rectf covers only the original characters and, like its shift by yOffset,
            // feeds only the logs.
            String tText = text + "A";

            textPaint.getTextBounds(tText, 0, text.length(), rectf);
            textPaint.getTextBounds(tText, 0, tText.length(), rectfTemp);

            if(!AdConfig.isKillSwitch()) {
                DebugLog.logDebugTagged("textHeight", "getTextBounds.top() : " + rectf.top);
                DebugLog.logDebugTagged("textHeight", "getTextBounds.bottom() : " + rectf.bottom);
                DebugLog.logDebugTagged("textHeight", "getTextBounds.height() : " + rectf.height());
            }

            int yOffset = 100;
            rectf.set(10, rectf.top + yOffset, rectf.width() + 10, rectf.bottom + yOffset);

            // Line advance in pixels, shadowing the field of the same name; updateTextBitmap uses
            // the same value, rounded, per line, so the lines fill the bitmap height.
            float textHeight =  (textPaint.descent() - textPaint.ascent());
            if(!AdConfig.isKillSwitch()) {
                DebugLog.logDebugTagged("textHeight", "textHeight : " + textHeight);
                DebugLog.logDebugTagged("textHeight", "textRt.height() : " + rectf.height());
            }

            int offset = 5;

            // First baseline: the glyphs' top edge (negative, above the baseline) is moved to 5 px
            // below the bitmap top, and without text the 5 px gap is dropped. Example: a top of
            // -30 gives a baseline at 35.
            float y = -rectfTemp.top + offset;

            if (CommonUtil.isEmptyText(text)){
                y = (-rectfTemp.top);
            }

            if (!AdConfig.isKillSwitch()) {
                DebugLog.logDebugTagged("textHeight", "textRtTemp.bottom : " + rectfTemp.bottom);
            }

            // A negative bottom means even the lowest glyph pixels sit above the baseline, so the
            // baseline moves down by that amount.
            if (rectfTemp.bottom < 0){
                DebugLog.logDebugTagged("textHeight", "===== textRt.bottom < 0 ======");
                y += Math.abs(rectfTemp.bottom);
                DebugLog.logDebugTagged("textHeight", "y : " + y);
            }




            // With LEFT, CENTER or RIGHT alignment, drawText treats x as the line's left edge,
            // middle or right edge, so x is 0, half the bitmap width or the full width.
            float x = 0;

            if(textPaint.getTextAlign() == Paint.Align.LEFT){
                x = 0;
                DebugLog.logDebugTagged("===", " === Paint.Align.LEFT ===");
            }else if(textPaint.getTextAlign() == Paint.Align.CENTER){
                x = contentBitmap.getWidth() / 2;
                DebugLog.logDebugTagged("===", " === Paint.Align.CENTER ===");
            }else if(textPaint.getTextAlign() == Paint.Align.RIGHT){
                x = contentBitmap.getWidth();
                DebugLog.logDebugTagged("===", " === Paint.Align.RIGHT ===");
            }

            bitmapCanvas.drawColor(ContextCompat.getColor(getContext(), R.color.transparent));

            // The outline paint copies every text setting, then contrasts with the font: black for
            // a font equal to R.color.white, white otherwise, drawn as a 5 px stroke.
            TextPaint textPaint2 = new TextPaint(textPaint);


            if(fontColor == ContextCompat.getColor(getContext(), R.color.white) ){
                textPaint2.setColor(Color.BLACK);
            }else{
                textPaint2.setColor(Color.WHITE);
            }
            textPaint2.setStyle(Paint.Style.STROKE);
            textPaint2.setStrokeWidth(5);

            // Background: stroked text and read-only views get R.color.transparent, white text
            // gets R.color.black_alpha49, and any other font gets its RGB inverse at alpha 196.
            // Example: font rgb(255, 0, 0) gets argb(196, 0, 255, 255).
            if(isStroked){
                bitmapCanvas.drawColor(ContextCompat.getColor(getContext(), R.color.transparent));
            }else if (isReadOnly){
                bitmapCanvas.drawColor(ContextCompat.getColor(getContext(), R.color.transparent));
            }else if(fontColor == ContextCompat.getColor(getContext(), R.color.white) ){
                bitmapCanvas.drawColor(ContextCompat.getColor(getContext(), R.color.black_alpha49));
            }else{
                int inverseR = 255 - Color.red(fontColor);
                int inverseG = 255 - Color.green(fontColor);
                int inverseB = 255 - Color.blue(fontColor);

                bitmapCanvas.drawColor(Color.argb(196, inverseR, inverseG, inverseB));
            }


            // Lines come from splitting on newlines. Java's split drops trailing empty strings, so
            // a trailing newline adds no line, matching updateTextBitmap's height. The outline is
            // drawn first so the fill covers its inner half.
            String[] array = text.split("\n");
            for(String s : array){
                if(isStroked) {
                    bitmapCanvas.drawText(s, x, y, textPaint2);
                }
                bitmapCanvas.drawText(s, x, y, textPaint);
                y += textHeight;
            }

            DebugLog.logDebugTagged("===", "rAngle : " + btnDegrees);
            // The finished image goes through transformMatrix, which applies the position,
            // rotation and any flip.
            canvas.drawBitmap(bitmap, transformMatrix, null);

            // Handle rectangles are centered on their frame corners and sized in loadBitmaps. They
            // stay axis-aligned under rotation and are refreshed every frame for the hit tests.
            closeRect.left = (int) (xCloseBtn - (closeWidth / 2) * 1.0f);
            closeRect.right = (int) (xCloseBtn + (closeWidth / 2) * 1.0f);
            closeRect.top = (int) (yCloseBtn - (closeHeight / 2) * 1.0f);
            closeRect.bottom = (int) (yCloseBtn + (closeHeight / 2) * 1.0f);

            resizeRect.left = (int) (xResizeBtn - (resizeWidth / 2) * 1.0f);
            resizeRect.right = (int) ((resizeWidth / 2) * 1.0f + xResizeBtn);
            resizeRect.top = (int) (yResizeBtn - (resizeHeight / 2) * 1.0f);
            resizeRect.bottom = (int) ((resizeHeight / 2) * 1.0f + yResizeBtn);

            lockRect.left = (int) (xLockBtn - (lockWidth / 2) * 1.0f);
            lockRect.right = (int) (xLockBtn + (lockWidth / 2) * 1.0f);
            lockRect.top = (int) (yLockBtn - (lockHeight / 2) * 1.0f);
            lockRect.bottom = (int) (yLockBtn + (lockHeight / 2) * 1.0f);

            // Border, frame and handles show only while editable and not read-only; the rectangles
            // above are updated either way.
            if (isEditable && !isReadOnly) {
                //draw border
                canvas.drawLine(fx0, fy0, fx1, fy1, borderPaint);
                canvas.drawLine(fx1, fy1, fx2, fy2, borderPaint);
                canvas.drawLine(fx3, fy3, fx2, fy2, borderPaint);
                canvas.drawLine(fx3, fy3, fx0, fy0, borderPaint);

                canvas.drawLine(xCloseBtn, yCloseBtn, xLockBtn, yLockBtn, borderPaint);
                canvas.drawLine(xLockBtn, yLockBtn, xResizeBtn, yResizeBtn, borderPaint);
                canvas.drawLine(xFlipBtn, yFlipBtn, xResizeBtn, yResizeBtn, borderPaint);
                canvas.drawLine(xFlipBtn, yFlipBtn, xCloseBtn, yCloseBtn, borderPaint);

                canvas.drawBitmap(closeBitmap, null, closeRect, null);
                canvas.drawBitmap(resizeBitmap, null, resizeRect, null);
                // The lock icon reflects TranslateConfig's enabled flag, which also turns off
                // rotation during handle resizing.
                if(TranslateConfig.Companion.getEnabled()) {
                    canvas.drawBitmap(lockBitmap, null, lockRect, null);
                }else{
                    canvas.drawBitmap(unlockBitmap, null, lockRect, null);
                }
            }

            canvas.restore();


        }

    }

    // hit test against the outer frame around the text
    private boolean isInTextArea(final MotionEvent event) {
        // Tests the padded frame, not just the text, so a touch within handleOffset/2 of the text
        // still grabs it. Corners are listed close, lock, resize, flip so they walk the perimeter
        // in order, as isPointInQuad needs.
        final float[] matrixValues = new float[9];

        transformMatrix.getValues(matrixValues);

        float w = contentBitmap.getWidth();
        float h = contentBitmap.getHeight();


        float w2 = contentBitmap.getWidth() + handleOffset;
        float h2 = contentBitmap.getHeight() + handleOffset;


        float rCx = matrixValues[Matrix.MTRANS_X];
        float rCy = matrixValues[Matrix.MTRANS_Y];

        float rX0 = matrixValues[Matrix.MSKEW_X] * 0 + rCx - matrixValues[Matrix.MSCALE_X] * handleOffset;
        float rY0 = matrixValues[Matrix.MSCALE_Y] * 0 + rCy - matrixValues[Matrix.MSKEW_Y] * handleOffset;

        float rX3 = matrixValues[Matrix.MSCALE_X] * 0 - matrixValues[Matrix.MSKEW_X] * handleOffset + rCx;
        float rY3 = matrixValues[Matrix.MSKEW_Y] * 0 - matrixValues[Matrix.MSCALE_Y] * handleOffset + rCy;
        float rXSub = (rX0 + rX3) / 2;
        float rYSub = (rY0 + rY3) / 2;


        float w0 = matrixValues[Matrix.MSCALE_X] * 0 + matrixValues[Matrix.MSKEW_X] * 0 + rXSub ;
        float w1 = matrixValues[Matrix.MSCALE_X] * w2 + matrixValues[Matrix.MSKEW_X] * 0 + rXSub;
        float w2_ = matrixValues[Matrix.MSCALE_X] * 0 + matrixValues[Matrix.MSKEW_X] * h2 + rXSub;
        float w3 = matrixValues[Matrix.MSCALE_X] * w2 + matrixValues[Matrix.MSKEW_X] * h2 + rXSub;


        float h0 = matrixValues[Matrix.MSKEW_Y] * 0 + matrixValues[Matrix.MSCALE_Y] * 0 + rYSub;
        float h1 = matrixValues[Matrix.MSKEW_Y] * w2 + matrixValues[Matrix.MSCALE_Y] * 0 + rYSub;
        float h2_ = matrixValues[Matrix.MSKEW_Y] * 0 + matrixValues[Matrix.MSCALE_Y] * h2 + rYSub;
        float h3 = matrixValues[Matrix.MSKEW_Y] * w2 + matrixValues[Matrix.MSCALE_Y] * h2 + rYSub;


        float[] xx = {w0, w1, w3, w2_};
        float[] yy = {h0, h1, h3, h2_};



        return isPointInQuad(xx, yy, event.getX(0), event.getY(0));
    }

    /**
     * Inclusive edge test after multiplying the touch position by scaleFactorTemp; at the default
     * of 1 it is plain containment.
     */
    private boolean isInRect(MotionEvent event, Rect rect) {
        int l = rect.left;
        int r = rect.right;
        int t = rect.top;
        int b = rect.bottom;
        float px = scaleFactorTemp;

        return event.getX(0) * px >= l && event.getX(0) * px <= r && event.getY(0) * px >= t && event.getY(0) * px <= b;
    }

    /**
     * Uses the raw touch position, unlike isInRect, and widens the resize rectangle by hitPadding
     * on each side.
     */
    private boolean isInResizeHandle(MotionEvent event) {
        DebugLog.logDebugTagged("===", "=== isInResize ===");
        DebugLog.logDebugTagged("===", "event.getX(0) : " + event.getX(0));
        DebugLog.logDebugTagged("===", "event.getY(0) : " + event.getY(0));

        int l = resizeRect.left - (int)hitPadding;
        int r = resizeRect.right + (int)hitPadding;
        int t = resizeRect.top - (int)hitPadding;
        int b = resizeRect.bottom + (int)hitPadding;
        return event.getX(0) >= l && event.getX(0) <= r && event.getY(0) >= t && event.getY(0) <= b;
    }

    private boolean isInLockArea(MotionEvent event) {
        DebugLog.logDebugTagged("===", "=== isInResize ===");
        DebugLog.logDebugTagged("===", "event.getX(0) : " + event.getX(0));
        DebugLog.logDebugTagged("===", "event.getY(0) : " + event.getY(0));

        int l = lockRect.left - (int)hitPadding;
        int r = lockRect.right + (int)hitPadding;
        int t = lockRect.top - (int)hitPadding;
        int b = lockRect.bottom + (int)hitPadding;
        return event.getX(0) >= l && event.getX(0) <= r && event.getY(0) >= t && event.getY(0) <= b;
    }


    /**
     * Center of the text as the midpoint of the mapped corners (0,0) and (w,h). This holds under
     * any rotation, scale or flip, so it serves as the pivot for flips and rotations.
     */
    private void computeCenter(PointF outPoint) {
        float[] matrixValues = new float[9];
        transformMatrix.getValues(matrixValues);

        float x0 = matrixValues[Matrix.MSCALE_X] * 0 + matrixValues[Matrix.MSKEW_X] * 0 + matrixValues[Matrix.MTRANS_X];
        float y0 = matrixValues[Matrix.MSKEW_Y] * 0 + matrixValues[Matrix.MSCALE_Y] * 0 + matrixValues[Matrix.MTRANS_Y];

        float x1 = matrixValues[Matrix.MSCALE_X] * contentBitmap.getWidth() + matrixValues[Matrix.MSKEW_X] * contentBitmap.getHeight() + matrixValues[Matrix.MTRANS_X];
        float y1 = matrixValues[Matrix.MSKEW_Y] * contentBitmap.getWidth() + matrixValues[Matrix.MSCALE_Y] * contentBitmap.getHeight() + matrixValues[Matrix.MTRANS_Y];

        outPoint.set((x0 + x1) / 2f, (y0 + y1) / 2f);
    }


    private void centerMidPoint() {
        float[] matrixValues = new float[9];
        float bmWidth = contentBitmap.getWidth();
        float bmHeight = contentBitmap.getHeight();

        transformMatrix.getValues(matrixValues);
        midPoint.set(matrixValues[Matrix.MTRANS_X] + (bmWidth / 2), matrixValues[Matrix.MTRANS_Y] + (bmHeight / 2));
    }

    /**
     * Sets midPoint halfway between the mapped top-left of the text and the first pointer.
     * Example: origin (100, 300) and touch (400, 380) give (250, 340).
     */
    private void setMidPointToEvent(MotionEvent event) {
        float[] matrixValues = new float[9];
        transformMatrix.getValues(matrixValues);
        float x0 = matrixValues[Matrix.MSCALE_X] * 0 + matrixValues[Matrix.MSKEW_X] * 0 + matrixValues[Matrix.MTRANS_X];
        float y0 = matrixValues[Matrix.MSKEW_Y] * 0 + matrixValues[Matrix.MSCALE_Y] * 0 + matrixValues[Matrix.MTRANS_Y];

        float x1 = x0 + event.getX(0);
        float y1 = y0 + event.getY(0);

        midPoint.set(x1 / 2f, y1 / 2f);
    }


    /**
     * Point-in-rectangle test by area: the four triangles formed by the point and each side sum to
     * the rectangle's area only when the point is inside, and exceed it outside. Corners must be
     * in perimeter order. Taking the area as the product of two adjacent sides is exact for
     * rectangles, which rotation, flips and translation preserve.
     */
    private boolean isPointInQuad(float x[], float y[], float px, float py) {
        // area of the quad taken as two adjacent sides multiplied
        double quadArea = Math.hypot(x[0] - x[1], y[0] - y[1]) *
                Math.hypot(x[1] - x[2], y[1] - y[2]);

        double area1 = 0;
        double area2 = 0;
        double area3 = 0;
        double area4 = 0;

        /*Heron's Calculation*/
        double ha = Math.hypot(x[0] - x[1], y[0] - y[1]);
        double hb = Math.hypot(px - x[0], py - y[0]);
        double hc = Math.hypot(px - x[1], py - y[1]);
        // Heron's formula for the triangle (point, corner 0, corner 1); the same pattern follows
        // for each other side.
        double s = (ha + hb + hc) / 2.0;
        area1 = Math.sqrt(s * (s - ha) * (s - hb) * (s - hc));

        ha = Math.hypot(x[1] - x[2], y[1] - y[2]);
        hb = Math.hypot(px - x[1], py - y[1]);
        hc = Math.hypot(px - x[2], py - y[2]);
        s = (ha + hb + hc) / 2.0;
        area2 = Math.sqrt(s * (s - ha) * (s - hb) * (s - hc));

        ha = Math.hypot(x[3] - x[2], y[3] - y[2]);
        hb = Math.hypot(px - x[2], py - y[2]);
        hc = Math.hypot(px - x[3], py - y[3]);
        s = (ha + hb + hc) / 2.0;
        area3 = Math.sqrt(s * (s - ha) * (s - hb) * (s - hc));

        ha = Math.hypot(x[0] - x[3], y[0] - y[3]);
        hb = Math.hypot(px - x[3], py - y[3]);
        hc = Math.hypot(px - x[0], py - y[0]);
        s = (ha + hb + hc) / 2.0;
        area4 = Math.sqrt(s * (s - ha) * (s - hb) * (s - hc));

        // Tolerance in squared pixels for rounding error; a point on an edge adds a zero-area
        // triangle and counts as inside.
        final double threshold = 0.5;
        return Math.abs(quadArea - (area1 + area2 + area3 + area4)) < threshold;
    }


    /**
     * Angle in degrees, from -180 to 180, of the first pointer as seen from the text's mapped
     * top-left corner. Because y grows downward, clockwise motion increases it.
     */
    private float computeAngle(MotionEvent event) {
        float[] matrixValues = new float[9];
        transformMatrix.getValues(matrixValues);

        float x = matrixValues[Matrix.MSCALE_X] * 0 + matrixValues[Matrix.MSKEW_X] * 0 + matrixValues[Matrix.MTRANS_X];
        float y = matrixValues[Matrix.MSKEW_Y] * 0 + matrixValues[Matrix.MSCALE_Y] * 0 + matrixValues[Matrix.MTRANS_Y];

        float x1 = event.getX(0);
        float y1 = event.getY(0);

        float deltaX = x1 - x;
        float deltaY = y1 - y;

        return (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
    }

    /**
     * Recomputed after every bitmap rebuild; example: a 300 x 400 bitmap gives 250.
     */
    private void updateDiagonal() {
        halfDiagonal = Math.hypot(contentBitmap.getWidth(), contentBitmap.getHeight()) / 2.0;
    }

    /**
     * Distance from midPoint to the first pointer; the resize scale is this value divided by
     * startDiagonal.
     */
    private float diagonalLength2(MotionEvent event) {
        float x = event.getX(0);
        float y = event.getY(0);

        return (float) Math.hypot(x - midPoint.x, y - midPoint.y);
    }

    /**
     * Used both to start a pinch and to scale it; it returns 0 with one or three fingers, which
     * the callers treat as no pinch.
     */
    private float pinchDistance(MotionEvent event) {
        if (event.getPointerCount() == 2) { // Two-finger touch
            float x1 = event.getX(0); // First finger x-coordinate
            float y1 = event.getY(0); // First finger y-coordinate
            float x2 = event.getX(1); // Second finger x-coordinate
            float y2 = event.getY(1); // Second finger y-coordinate

            float dx = x1 - x2; // Difference in x-coordinates
            float dy = y1 - y2; // Difference in y-coordinates

            return (float) Math.sqrt(dx * dx + dy * dy); // Distance
        }
        return 0; // No distance unless exactly two fingers are down
    }

    private String[] splitText(String inputText, Paint paint, float maxWidth) {

        int textSize = inputText.length();
        float tempTextW = paint.measureText(inputText);

        if(tempTextW <= maxWidth){
                return new String[] {inputText};
        }else {
            String[] tempArr = new String[(int) Math.ceil(tempTextW / maxWidth)];
            int j = 0;
            int start = 0;

            for(int i = start + 1; i <= textSize; i ++) {
                if(paint.measureText(inputText, start, i) > maxWidth) {
                    tempArr[j] = (String)inputText.subSequence(start, i);
                    start = i;
                    j++;
                }
                if(i == textSize) {
                    tempArr[j] = (String)inputText.subSequence(start, i);
                    break;
                }
            }

            return tempArr;
        }

    }


    /**
     * Runs after every bitmap rebuild. It first derives minScale and maxScale from the new bitmap
     * width, then decodes the handle icons and sizes each handle at 1.5 times its decoded icon.
     * Example: screenWidth 1080 and a 270 px bitmap give minScale 135/270 = 0.5 and maxScale
     * 1080/270 = 4. A bitmap narrower than 135 px gets minScale 1, and one wider than 1080 px gets
     * maxScale 1.
     */
    private void loadBitmaps() {

        int winWidth = screenWidth / 8;

        if (contentBitmap.getWidth() < winWidth) {
            minScale = 1f;
        } else {
            minScale = (float) winWidth * 1f / (float) contentBitmap.getWidth();
        }

        if (contentBitmap.getWidth() > screenWidth) {
            maxScale = 1f;
        } else {
            maxScale = (float) screenWidth * 1f / (float) contentBitmap.getWidth();
        }


        lockBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.tran_ed_lock_2);
        unlockBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.tran_ed_unlock_2);

        closeBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.tran_ed_close_2);
        flipBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_flip);
        resizeBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.tran_ed_resize_2);

        closeWidth = (int) (closeBitmap.getWidth() * 1.5f);
        closeHeight = (int) (closeBitmap.getHeight() * 1.5f);
        resizeWidth = (int) (resizeBitmap.getWidth() * 1.5f);
        resizeHeight = (int) (resizeBitmap.getHeight() * 1.5f);

        flipWidth = (int) (flipBitmap.getWidth() * 1.5f);
        flipHeight = (int) (flipBitmap.getHeight() * 1.5f);

        lockWidth = (int) (lockBitmap.getWidth() * 1.5f);
        lockHeight = (int) (lockBitmap.getHeight() * 1.5f);



    }


    /**
     * Rebuilds sourceBitmap and contentBitmap at the size the text needs at the current clamped
     * font size: the widest line's measured width by one rounded line height per line, and at
     * least 1 x 1 since Bitmap.createBitmap rejects zero sizes. Example: two lines with a line
     * height of 23.4 px give a height of 46. It must run after any change to text, scale or base
     * size, because onDraw lays out into this size; it also resets minScale, maxScale and the
     * handle sizes.
     */
    void updateTextBitmap() {
        Rect rect = new Rect();

        mFontSize = scaleSize * baseFontSize;

        if(mFontSize > maxFontSize){
            mFontSize = maxFontSize;
        }else if (mFontSize < minFontSize){
            mFontSize = minFontSize;
        }
        float px2px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mFontSize, displayMetrics);

        textPaint.setTextSize(px2px);

        float textHeightTemp = textPaint.descent() - textPaint.ascent();

        // Empty text still yields one empty line, so h is one line height and w falls to the 1 px
        // minimum.
        String[] array = text.split("\n");
        int w = 0;
        int h = 0;
        for (String s : array) {
            textPaint.getTextBounds(s, 0, s.length(), rect);

            //move down
            int yOff = 100;

            rect.set(10, rect.top + yOff, rect.width() + 10, rect.bottom + yOff);

            int mw = Math.round(textPaint.measureText(s, 0, s.length()));
            if (w < mw) {
                w = mw;
            }

            int mh = Math.round(textHeightTemp);
            h += mh;
        }

        if (w <= 0) {
            w = 1;
        }

        if (h <= 0) {
            h = 1;
        }

        sourceBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        contentBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        bitmapCanvas = new Canvas(contentBitmap);

        updateDiagonal();
        loadBitmaps();
    }
    /**
     * Replaces the matrix and text state with a saved record. Font size and position are converted
     * from saved units to screen pixels via bitmapRatio, color and alignment are parsed, the
     * bitmap is rebuilt, and the record's rotation is applied about the placed top-left corner.
     * Order matters: bitmapRatio must be set before the font size and position use it, and
     * updateTextBitmap must follow the font and text changes.
     */
    public void loadFabricData(FBObjects data, float angle){

        transformMatrix.reset();

        fabricData = data;
        bitmapRatio = screenWidth / angle;
        // The saved size minus fontSizeOffset, times the record's scaleX, is converted from px to
        // sp and scaled by bitmapRatio; it becomes both the base and the current size, and onDraw
        // then applies scaleSize on top.
        float rFontSize = (data.getFontSize() - fontSizeOffset) * data.getScaleX();

        float cFontSize =  DimenUtil.pxToSp(getContext(), rFontSize);
        baseFontSize = mFontSize = cFontSize  * bitmapRatio;
        text = data.getText();

        // Accepts "rgb(r,g,b)" with exactly three integer parts, or anything Color.parseColor
        // takes, such as "#rrggbb". Any failure, including a component with spaces around it, is
        // swallowed and leaves the previous color in place.
        String colorString = data.getFill().toLowerCase(Locale.ENGLISH);

        try {
            if (colorString.contains("rgb")) {
                colorString = colorString.replaceAll("rgb", "");
                colorString = colorString.replaceAll("\\(", "");
                colorString = colorString.replaceAll("\\)", "");
                String rgbArray[] = colorString.split(",");

                if (rgbArray.length == 3) {
                    int r = Integer.valueOf(rgbArray[0]);
                    int g = Integer.valueOf(rgbArray[1]);
                    int b = Integer.valueOf(rgbArray[2]);

                    fontColor = Color.rgb(r, g, b);

                    textPaint.setColor(fontColor);
                }

            } else {
                fontColor = Color.parseColor(colorString);
                textPaint.setColor(fontColor);

            }
        } catch (Exception e) {

        }

        // An unknown alignment string leaves the current alignment.
        if (data.getTextAlign().toLowerCase(Locale.ENGLISH).equalsIgnoreCase("left")) {
            textPaint.setTextAlign(Paint.Align.LEFT);
        } else if (data.getTextAlign().toLowerCase(Locale.ENGLISH).equalsIgnoreCase("center")) {
            textPaint.setTextAlign(Paint.Align.CENTER);
        } else if (data.getTextAlign().toLowerCase(Locale.ENGLISH).equalsIgnoreCase("right")) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
        }

        // Any non-null stroke value turns the outline on; its color is not read, since onDraw
        // derives the outline from the font color.
        if(data.getStroke() == null) {
            isStroked = false;
        }else{
            isStroked = true;
        }


        updateTextBitmap();

        DebugLog.logDebugTagged("===", "======== fabic test Code ========");


        DebugLog.logDebugTagged("===", "bmRatio : " + bitmapRatio);
        // Position is scaled into screen pixels first, then rotation pivots on that same
        // translated origin. The translation therefore stays the rotated text's top-left corner,
        // which getFabricData reads back as left and top.
        transformMatrix.postTranslate(data.getLeft() * bitmapRatio, data.getTop() * bitmapRatio);

        float[] matrixValues = new float[9];
        transformMatrix.getValues(matrixValues);

        float rCx = matrixValues[Matrix.MTRANS_X];
        float rCy = matrixValues[Matrix.MTRANS_Y];

        transformMatrix.postRotate(data.getAngle(), rCx, rCy);

        DebugLog.logDebugTagged("===", "=================================");



        invalidate();
    }
    /**
     * Logs the state in saved units: translation divided by bitmapRatio, the negated matrix angle
     * (the applied rotation), and the pixel text size divided by bitmapRatio.
     */
    public void getInfo(){



        DebugLog.logDebugTagged("===", "====== getInfo =======");

        final float[] matrixValues = new float[9];

        transformMatrix.getValues(matrixValues);

        float rAngle = Math.round(Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]) * (180 / Math.PI));

        DebugLog.logDebugTagged("===", "Matrix.MTRANS_X : " + (matrixValues[Matrix.MTRANS_X] / bitmapRatio));
        DebugLog.logDebugTagged("===", "Matrix.MTRANS_Y : " + (matrixValues[Matrix.MTRANS_Y] / bitmapRatio));
        DebugLog.logDebugTagged("===", "rAngle : " + -rAngle);
        DebugLog.logDebugTagged("===", "fontSize :" + textPaint.getTextSize() / bitmapRatio);
        DebugLog.logDebugTagged("===", "======================");
    }





    /**
     * Translation plus half the bitmap size, truncated to int. Unlike computeCenter, it equals the
     * true center only while the text is unrotated and unflipped.
     */
    public Point getCenter() {

        Point point = new Point(0, 0);
        final float[] matrixValues = new float[9];

        transformMatrix.getValues(matrixValues);

        int w = contentBitmap.getWidth();
        int h = contentBitmap.getHeight();

        int xx = (int) (matrixValues[Matrix.MTRANS_X] + (w / 2.0f));
        int yy = (int) (matrixValues[Matrix.MTRANS_Y] + (h / 2.0f));

        point.x = xx;
        point.y = yy;

        return point;
    }

    /**
     * Mapped top-left corner of the text bitmap, truncated to whole pixels.
     */
    public Point getXYPointer() {

        Point point = new Point(0, 0);
        final float[] matrixValues = new float[9];

        transformMatrix.getValues(matrixValues);

        int mTransX = (int) matrixValues[Matrix.MTRANS_X];
        int mTransY = (int) matrixValues[Matrix.MTRANS_Y];


        point.x = mTransX;
        point.y = mTransY;

        return point;
    }


    /**
     * Writes the current state into fabricData (creating it when absent) in saved units, inverting
     * loadFabricData. Left and top are the translation divided by bitmapRatio, the angle is the
     * rotation in degrees, and the font size is the displayed size in px divided by the record's
     * scaleX and bitmapRatio, plus fontSizeOffset. Example: translation (127, 254) with
     * bitmapRatio 1.27 saves left 100 and top 200.
     */
    public FBObjects getFabricData() {
        if(fabricData == null){

            fabricData = new FBObjects();
        }
        final float[] matrixValues = new float[9];

        transformMatrix.getValues(matrixValues);

        float mTransX = matrixValues[Matrix.MTRANS_X];
        float mTransY = matrixValues[Matrix.MTRANS_Y];

        float mScaleX = matrixValues[Matrix.MSCALE_X];
        float mSkewY = matrixValues[Matrix.MSKEW_Y];

        float scale = (float) Math.sqrt(mScaleX * mScaleX + mSkewY * mSkewY);

        float mSkewX = matrixValues[Matrix.MSKEW_X];

        // Rounded to whole degrees, so any fractional rotation is lost on save.
        float rAngle = Math.round(Math.atan2(mSkewX, mScaleX) * (180 / Math.PI));

        float fontScale = DimenUtil.spToPx(getContext(), mFontSize);

        // Inverse of the load conversion, except that scaleSize is already folded into mFontSize,
        // so resizing changes the saved font size.
        fontScale = (fontScale / fabricData.getScaleX()) / bitmapRatio;

        //text color
        //fill 애트리뷰트로 이용
        int cR = Color.red(fontColor);
        int cG = Color.green(fontColor);
        int cB = Color.blue(fontColor);
        // Only RGB is saved, so the color's alpha is dropped.
        String colorStr = String.format("rgb(%d,%d,%d)", cR, cG, cB);

        // Negation turns the matrix reading back into the applied rotation; 0 is left alone so it
        // is stored as 0.0 rather than -0.0.
        if (rAngle != 0) rAngle = -rAngle;

        fabricData.setAngle(rAngle);
        fabricData.setFontSize(fontScale  + fontSizeOffset);
        fabricData.setLeft(mTransX / bitmapRatio);
        fabricData.setTop(mTransY / bitmapRatio);
        fabricData.setText(text);
        fabricData.setFill(colorStr);

        if(getAlign() == Paint.Align.LEFT){
            fabricData.setTextAlign("left");
        }else if(getAlign() == Paint.Align.CENTER){
            fabricData.setTextAlign("center");
        }else if(getAlign() == Paint.Align.RIGHT){
            fabricData.setTextAlign("right");
        }

        // The saved stroke color mirrors onDraw's outline: black for a white font, white
        // otherwise.
        if(isStroked){
            String otColorStr = null;

            if(fontColor == ContextCompat.getColor(getContext(), R.color.white) ){
                otColorStr = String.format("rgb(%d,%d,%d)", 0,0,0);
            }else{
                otColorStr = String.format("rgb(%d,%d,%d)", 255,255,255);
            }

            fabricData.setStroke(otColorStr);
        }else{
            fabricData.setStroke(null);
        }

        return fabricData;

    }

    /**
     * Puts the hint text at base size, horizontally centered and center + 250 px down, and fixes
     * bitmapRatio at screenWidth / 850. The translation is added to the current matrix, which both
     * callers in this class reset first.
     */
    public void setBitmap2(Bitmap bitmap, int center) {
        DebugLog.logDebugTagged("===", "===  void setBitmap(Bitmap bitmap) == ");
        mFontSize = baseFontSize;
        text = hintText;

        updateTextBitmap();

        int mtWidth = contentBitmap.getWidth();
        int mtHeight = contentBitmap.getHeight();
        textWidth = mtWidth;

        DimenUtil.dpToPx(getContext(), 50.0f);

        transformMatrix.postTranslate(screenWidth / 2 - mtWidth/2,  center + 250);


        DebugLog.logDebugTagged("===", "======== fabic test Code ========");

        bitmapRatio = screenWidth / 850.0f;

        DebugLog.logDebugTagged("===", "=================================");


        invalidate();

    }
    /**
     * Sets the absolute scale applied to baseFontSize, not a factor on the current size. It also
     * scales the border width and rebuilds the bitmap at the resulting clamped size. Example:
     * baseFontSize 20 and scale 1.5 give a 30 dp font.
     */
    public void setScale(float scale) {
        scaleSize = scale;
        borderWidth = scaleSize * defaultStrokeWidth;

        DebugLog.logDebugTagged("===", "this.scaleSize : " + scaleSize);
        mFontSize = baseFontSize;
        updateTextBitmap();
    }
    private final float defaultFontSize = 25f;
    /**
     * Limits in dp for the displayed font size, applied in onDraw and updateTextBitmap.
     */
    private final float maxFontSize = 60f;
    private final float minFontSize = 5f;
    /**
     * Multiplier on baseFontSize, set by setScale; setText resets it to 1.
     */
    float scaleSize = 1f;


    float handleOffset = 80f;  // Common offset for controls
    final float defaultStrokeWidth = 3f;
    float borderWidth = defaultStrokeWidth;  // Scaled stroke width

    /**
     * Only redraws, since the bitmap size does not depend on the outline.
     */
    public void setStroke(boolean isStroked) {
        this.isStroked = isStroked;


        invalidate();

    }
    /**
     * Called by every constructor after fontColor and hintText are set, since it copies fontColor
     * into textPaint and starts the text as the hint. Screen size is cached from the display
     * metrics for centering and scale limits, and textPaint is sized in dp converted to px. No
     * bitmap exists until a placement, load, setText or setScale call runs updateTextBitmap.
     */
    private void init() {
        displayMetrics = getResources().getDisplayMetrics();

        closeRect = new Rect();
        resizeRect = new Rect();
        flipRect = new Rect();
        lockRect = new Rect();

        borderPaint = new Paint();
        borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.tr_tool_image_line));
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2.0f);

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        mFontSize = baseFontSize;

        textPaint = new TextPaint();

        textPaint.setColor(fontColor);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);

        textPaint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mFontSize, displayMetrics));

        fontMetrics = textPaint.getFontMetrics();

        textHeight = fontMetrics.descent - fontMetrics.ascent;

        isReady = true;

        text = hintText;

    }

    /**
     * On ACTION_DOWN the hit tests run in a fixed order (close, resize, flip, lock, text frame),
     * so handles, which overlap the frame corners, win over dragging; the winning test sets the
     * mode flag that ACTION_MOVE acts on. A second finger switches to pinch mode, and ACTION_UP or
     * ACTION_CANCEL clears all modes. Read-only views swallow every event without acting or
     * calling the listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        boolean consumed = false;
        // Reset on every event; it is true only for an ACTION_DOWN that lands on the text frame.
        isTextTouched = false;

        if(isReadOnly){
            return true;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (isEditable && isInRect(event, closeRect)) {
                    consumed = true;

                    if (listener != null) {
                        // Lets the parent intercept touches again before handing control to the
                        // listener.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        listener.onClose(this);
                    }
                    isSelected = false;

                } else if (isEditable && isInResizeHandle(event)) {
                    consumed = true;
                    isResizing = true;

                    lastAngle = computeAngle(event);
                    setMidPointToEvent(event);

                    // The reference distance is kept from the first resize since the last setText,
                    // so a later drag scales against that baseline rather than starting again from
                    // the current size.
                    if (startDiagonal == 0.0f) {
                        startDiagonal = diagonalLength2(event);
                    }

                    isSelected = false;
                    // Stops the parent from taking over the rest of the gesture, and raises this
                    // view above its siblings.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    bringToFront();

                } else if (isInRect(event, flipRect)) {
                    consumed = true;

                    PointF tPointF = new PointF();
                    computeCenter(tPointF);

                    // Mirrors the text horizontally about its center by negating the x scale.
                    transformMatrix.postScale(-1, 1, tPointF.x, tPointF.y);

                    isSelected = false;
                    invalidate();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    bringToFront();

                } else if (isEditable && isInRect(event, lockRect)) {
                    consumed = true;

                    if (listener != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        listener.onLockToggle();
                    }

                    isSelected = false;
                    invalidate();

                } else if (isInTextArea(event)) {
                    consumed = true;
                    isDragging = true;

                    lastTouchX = event.getX(0);
                    lastTouchY = event.getY(0);

                    isSelected = true;

                    isMoved = false;
                    isPointerDown = false;

                    wasReleased = false;
                    isTextTouched = true;

                    // A tap within doubleTapInterval2 ms of the recorded tap counts as a double
                    // tap. The time is recorded only for slower taps, so every quick tap after the
                    // first is still measured against that first tap.
                    long currentTime = System.currentTimeMillis();
                    DebugLog.logDebugTagged(TAG, "" + (currentTime - lastTapTime));
                    if ((currentTime - lastTapTime) > doubleTapInterval2) {
                        lastTapTime = currentTime;
                    } else {
                        if (isEditable) {
                            if(listener != null) {
                                listener.onDoubleTap(FBTextView.this);
                            }
                        }
                    }

                    getParent().requestDisallowInterceptTouchEvent(true);
                    bringToFront();


                } else {

                    //de-select
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (isEditable) {
                        if (listener != null) {
                            listener.onOutsideTap(FBTextView.this);
                        }
                    }
                    // Outside taps return false, so the event can reach views underneath.
                    consumed = false;

                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                consumed = true;
                // A pinch starts only when the two fingers are more than hitPadding apart, and its
                // start distance anchors the scale ratio; any drag or resize in progress stops.
                float distance = pinchDistance(event);
                if (distance > hitPadding) {
                    startDistance = pinchDistance(event);
                    isPointerDown = true;

                    setMidPointToEvent(event);
                } else {
                    isPointerDown = false;
                }
                isDragging = false;
                isResizing = false;
                isRotating = false;
                break;
            }

            case MotionEvent.ACTION_MOVE:
                consumed = true;
                DebugLog.logDebugTagged("===", "===== MotionEvent.ACTION_MOVE =====");
                if (isPointerDown) {
                    DebugLog.logDebugTagged("===", "===== isPointerDown =====");
                    float distance = pinchDistance(event);
                    float scaleChange = 1.0f;

                    // Damped ratio in which only scaleDamping of the change counts. Example: a
                    // start of 200 px and a current distance of 300 px give 1 + 0.5 * 0.09 =
                    // 1.045.
                    if (distance != 0 && !(distance < hitPadding)) {
                        scaleChange = 1 + ((distance / startDistance - 1) * scaleDamping);
                    } else {
                        scaleChange = 1.0f; // No scaling for tiny changes
                    }

                    float currentImageWidth = Math.abs(flipRect.left - resizeRect.left) * scaleChange / textWidth;


                    // Scaling is held at 1 when shrinking at or below minScale, or growing at or
                    // above maxScale.
                    if (   (!(currentImageWidth <= minScale) || !(scaleChange < 1.0f))
                            && (!(currentImageWidth >= maxScale) || !(scaleChange > 1.0f))) {
                        if (startDiagonal == 0.0f) {
                            startDiagonal = diagonalLength2(event);
                        }
                    } else {
                        scaleChange = 1.0f; // keep the size inside the scale limits
                    }

                    // setScale takes an absolute factor, so the font size follows the current
                    // finger distance relative to the pinch start rather than compounding across
                    // moves.
                    setScale(scaleChange);

                    invalidate();
                } else if (isRotating) {

                    PointF tCp = new PointF();

                    computeCenter(tCp);

                    float delta = computeAngle(event);
                    float degrees = (delta - lastAngle) * 2f;

                    DebugLog.logDebugTagged("===", "degrees : " + degrees);
                    transformMatrix.postRotate(degrees, tCp.x, tCp.y);

                    lastAngle = computeAngle(event);
                    invalidate();
                } else if (isResizing) {
                    DebugLog.logDebugTagged("===", "===== isInResize =====");

                    DebugLog.logDebugTagged("===", "lastLength : " + startDiagonal);
                    DebugLog.logDebugTagged("===", "diagonalLength(event) : " + diagonalLength2(event));

                    // Absolute scale from the finger's distance to midPoint relative to the first
                    // resize's distance. Example: startDiagonal 100 and a current distance of 150
                    // give scale 1.5.
                    float scale2 = diagonalLength2(event) / startDiagonal;
                    DebugLog.logDebugTagged("===", " isInResize scale : " + scale2);
                    DebugLog.logDebugTagged("===", "mid.x : " + midPoint.x);
                    DebugLog.logDebugTagged("===", "mid.y : " + midPoint.y);

                    setScale(scale2);
                    if (!TranslateConfig.Companion.getEnabled()) { // rotate while resizing when unlocked
                        // While unlocked, midPoint follows the finger, and the text turns about it
                        // by twice the change in the touch angle around the text's top-left
                        // corner.
                        setMidPointToEvent(event);

                        float delta = computeAngle(event);
                        float degrees = (delta - lastAngle) * 2f;

                        DebugLog.logDebugTagged("===", "degrees : " + degrees);
                        transformMatrix.postRotate(degrees, midPoint.x, midPoint.y);

                        lastAngle = computeAngle(event);
                    }

                    invalidate();

                } else if (isDragging) {
                    float translateX, translateY;
                    float x = event.getX(0);
                    float y = event.getY(0);

                    // A coordinate outside the view is replaced by the last one, so motion along
                    // that axis stops at the view's edge.
                    if (x > getWidth() || x < 0) {
                        x = lastTouchX;
                    }

                    if (y > getHeight() || y < 0) {
                        y = lastTouchY;
                    }

                    // isMoved latches true once any step reaches 0.5 px, and only the next
                    // ACTION_DOWN on the text clears it.
                    if(!isMoved && (Math.abs(x - lastTouchX) < 0.5f && Math.abs(y - lastTouchY) < 0.5f)) {
                       isMoved = false;
                    } else {
                        isMoved = true;
                    }

                    translateX = x - lastTouchX;
                    translateY = y - lastTouchY;

                    // Moves the text by the delta since the last event, then stores this position
                    // as the new reference.
                    transformMatrix.postTranslate(translateX, translateY);

                    lastTouchX = x;
                    lastTouchY = y;

                    invalidate();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isResizing = false;
                isRotating = false;
                isDragging = false;
                isPointerDown = false;

                wasReleased = true;

                DebugLog.logDebugTagged("===", "=== MotionEvent.ACTION_UP ==");

                // receive touch events
                if (getParent() != null) {
                    // Returns touch interception to the parent once the gesture ends.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                consumed = true;
                break;

            default:
                consumed = true;
                break;
        }

        // onTouchEnd follows every consumed event, including each move, so listeners also see
        // intermediate states.
        if (consumed) {
            if (listener != null) {
                listener.onTouchEnd(this);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean isTextTouched;

    public boolean isStroke() {
        return isStroked;
    }

    /**
     * Only the paint and the redraw change; onDraw recomputes the background tint and outline
     * color from the new value.
     */
    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
        textPaint.setColor(fontColor);
        invalidate();
    }

    public String getmStr() {
        return text;
    }

    /**
     * Vertical translation, which is the mapped y of the text's top-left corner.
     */
    public float getTextObjectPosY() {

        final float[] matrixValues = new float[9];
        transformMatrix.getValues(matrixValues);

        return matrixValues[Matrix.MTRANS_Y];

    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }


    /**
     * Replaces the text, using a single space for an empty string so the bitmap keeps one line of
     * width. It resets scaleSize and the resize reference and makes the current displayed size the
     * new base, so the visible size is kept while later scaling starts again from 1. Exceptions
     * from the rebuild are swallowed; a null argument throws before that point.
     */
    public void setText(String text) {
        if (text.length() > 0) {
            this.text = text;
        } else {
            this.text = " ";
        }

        scaleSize = 1f;
        startDiagonal = 0.0f;
        baseFontSize = mFontSize;

        try {
            updateTextBitmap();
        } catch (Exception e) {

        }
        invalidate();


    }


    /**
     * Read-only hides the border and handles, drops the background tint, and makes onTouchEvent
     * consume touches without acting on them.
     */
    public void setReadOlney(boolean flag) {
        isReadOnly = flag;
        invalidate();
    }

    public void setOffset(float offsetX , float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * A view that is not editable hides its handles and skips close, resize, lock, double-tap and
     * outside-tap handling; dragging and the flip test still run.
     */
    public void setInEdit(boolean flag) {
        isEditable = flag;
        invalidate();
    }

    /**
     * Factor applied to touch coordinates in isInRect before comparing.
     */
    public void setScaleFactorTemp(float factor) {
        this.scaleFactorTemp = factor;

    }

    /**
     * Resets the matrix so setBitmap2's translation is absolute, with a vertical offset of 0.
     */
    public void setImageResource(int resId) {
        transformMatrix.reset();
        setBitmap2(BitmapFactory.decodeResource(getResources(), resId), 0);

    }

    /**
     * Same as setImageResource, with the vertical placement shifted by offset.
     */
    public void setImageResourceWithOffset(int resId, int offset) {
        transformMatrix.reset();
        setBitmap2(BitmapFactory.decodeResource(getResources(), resId), offset);
    }

    /**
     * Every constructor loads the hint string and sets fontColor before init, which reads both.
     */
    public FBTextView(Context context) {
        super(context);
        hintText = getContext().getString(R.string.double_click_input_text);
        fontColor = Color.BLACK;
        lastUpdate = 0;
        init();
    }


    public FBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintText = getContext().getString(R.string.double_click_input_text);
        fontColor = Color.BLACK;
        lastUpdate = 0;
        init();
    }

    public FBTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hintText = getContext().getString(R.string.double_click_input_text);

        fontColor = Color.BLACK;
        lastUpdate = 0;
        init();
    }

    /**
     * Takes the font color directly instead of defaulting to black.
     */
    public FBTextView(Context context, int fontColor, long lastUpdate) {
        super(context);
        hintText = getContext().getString(R.string.double_click_input_text);
        this.fontColor = fontColor;
        this.lastUpdate = lastUpdate;
        init();
    }

    /**
     * Alignment is set after init because init creates textPaint with left alignment.
     */
    public FBTextView(Context context, int fontColor, long lastUpdate, Paint.Align align, boolean isStroke) {
        super(context);
        hintText = getContext().getString(R.string.double_click_input_text);
        this.fontColor = fontColor;
        this.lastUpdate = lastUpdate;
        this.isStroked = isStroke;
        init();

        textPaint.setTextAlign(align);
    }

    /**
     * Levels the text. It reads the current rotation, rounded to whole degrees, as minus the
     * applied angle and rotates by that amount about the center, the average of the four mapped
     * corners. Example: text turned 30 degrees reads -30, and postRotate(-30) brings it back to 0.
     * Any part under half a degree remains.
     */
    public void alignRotation() {

        final float[] matrixValues = new float[9];

        transformMatrix.getValues(matrixValues);

        float w = contentBitmap.getWidth();
        float h = contentBitmap.getHeight();

        float x0 = matrixValues[Matrix.MSCALE_X] * 0 + matrixValues[Matrix.MSKEW_X] * 0 + matrixValues[Matrix.MTRANS_X];
        float y0 = matrixValues[Matrix.MSKEW_Y] * 0 + matrixValues[Matrix.MSCALE_Y] * 0 + matrixValues[Matrix.MTRANS_Y];

        float x1 = matrixValues[Matrix.MSCALE_X] * w + matrixValues[Matrix.MSKEW_X] * 0 + matrixValues[Matrix.MTRANS_X];
        float y1 = matrixValues[Matrix.MSKEW_Y] * w + matrixValues[Matrix.MSCALE_Y] * 0 + matrixValues[Matrix.MTRANS_Y];
        float x2 = matrixValues[Matrix.MSCALE_X] * 0 + matrixValues[Matrix.MSKEW_X] * h + matrixValues[Matrix.MTRANS_X];
        float y2 = matrixValues[Matrix.MSKEW_Y] * 0 + matrixValues[Matrix.MSCALE_Y] * h + matrixValues[Matrix.MTRANS_Y];
        float x3 = matrixValues[Matrix.MSCALE_X] * w + matrixValues[Matrix.MSKEW_X] * h + matrixValues[Matrix.MTRANS_X];
        float y3 = matrixValues[Matrix.MSKEW_Y] * w + matrixValues[Matrix.MSCALE_Y] * h + matrixValues[Matrix.MTRANS_Y];


        float rAngle = Math.round(Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]) * (180 / Math.PI));
        transformMatrix.postRotate(rAngle, ((x0 + x1) / 2f + (x2 + x3) / 2f) / 2f, ((y0 + y1) / 2f + (y2 + y3) / 2f) / 2f);

        invalidate();
    }
}
