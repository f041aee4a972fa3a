package com.module.common.view.translate.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.toryworks.torycomics.R;
import com.module.common.util.DebugLog;
import com.module.common.util.DimenUtil;

/**
 * Picker with a saturation/value square on the left, a hue bar and an alpha bar to its right, and
 * a preview under the two bars. State is kept as HSV plus a separate alpha from 0 to 255, and
 * getColor rebuilds ARGB from them.
 */
public class ColorPickerView extends View {

    private static final String TAG = "ColorPickerView";


    /**
     * Default selector color (#ffbdbdbd).
     */
    private static final int DEFAULT_COLOR = 0xFFBDBDBD;

    /**
     * Inset of each panel from the content bounds, in pixels.
     */
    private static final int MARGIN = 10;

    /**
     * Padding, in dp.
     */
    private static final int DEFAULT_PADDING = 4;

    /**
     * Default width of the hue bar column, in dp.
     */
    private static final int DEFAULT_PREVIEW_SIZE = 40;

    /**
     * Default width of the alpha bar column, in dp.
     */
    private static final int DEFAULT_BAR_WIDTH = 40;

    /**
     * Default height of the preview panel row, in dp.
     */
    private static final int DEFAULT_BAR_HEIGHT = 40;


    /**
     * Selector handle radius, in dp.
     */
    private static final int DEFAULT_SELECTOR_RADIUS = 5;

    /**
     * Selector handle height, in dp.
     */
    private static final int DEFAULT_SELECTOR_STROKE = 4;

    /**
     * Default selector stroke width and overhang, in dp.
     */
    private static final int DEFAULT_STROKE_WIDTH = 2;

    /**
     * The interface used to notify that the color has changed.
     */
    public interface OnColorChangedListener {

        /**
         * Called when the user changed the displayed color.
         *
         * @param color the selected color
         */
        void onColorChanged(int color);
    }

    /**
     * Cached bitmap of a color panel.
     */
    private class PickerBitmap {
        Canvas canvas;
        Bitmap bitmap;
        /**
         * Hue this bitmap was last rendered for. drawSvSquare compares it with the current hue and
         * skips re-rendering when they match.
         */
        float hue;
    }

    /**
     * This class draws the checkerboard background if using transparency.
     */
    private class CheckerboardDrawable extends Drawable {
        private Bitmap pattern;
        private Paint bitmapPaint;
        private Paint lightPaint;
        private Paint darkPaint;
        /**
         * Sizes are in pixels. cols and rows are set in onBoundsChange before buildPattern reads
         * them.
         */
        private int cellSize;
        private int cols;
        private int rows;

        /**
         * Constructor.
         */
        CheckerboardDrawable() {
            super();
            bitmapPaint = new Paint();
            lightPaint = new Paint();
            darkPaint = new Paint();

            // 4dp checkerboard
            cellSize = (int) DimenUtil.dpToPx(getContext(), 4);

            // Light and dark gray pattern used in transparency.
            lightPaint.setColor(0xFFFFFFFF);
            darkPaint.setColor(0xFFCBCBCB);
        }

        /**
         * Pre-draws the transparency pattern.
         */
        private void buildPattern() {
            // Bitmap.createBitmap rejects a zero dimension. With empty bounds, pattern stays null
            // and draw paints nothing.
            if (getBounds().width() <= 0 || getBounds().height() <= 0) return;
            pattern = Bitmap.createBitmap(getBounds().width(),
                    getBounds().height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(pattern);
            Rect r = new Rect();
            // Each row starts on the opposite color to the row above, so the cells form a
            // checkerboard rather than stripes.
            boolean twoStepParity = true;

            // The inclusive bounds paint one extra row and column, so a partial cell at the right
            // or bottom edge is still covered. Whatever falls outside the bitmap is clipped.
            for (int y = 0; y <= rows; y++) {
                boolean stepParity = twoStepParity;
                twoStepParity = !twoStepParity;
                for (int x = 0; x <= cols; x++) {
                    r.left = x * cellSize;
                    r.top = y * cellSize;
                    r.right = r.left + cellSize;
                    r.bottom = r.top + cellSize;
                    canvas.drawRect(r, stepParity ? lightPaint : darkPaint);
                    stepParity = !stepParity;
                }
            }
        }

        @Override
        public void draw(@androidx.annotation.NonNull Canvas canvas) {
            // pattern is null when the bounds were empty at the last size change.
            if (pattern == null || pattern.isRecycled()) return;

            canvas.drawBitmap(pattern, null, getBounds(), bitmapPaint);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);

            int width = bounds.width();
            int height = bounds.height();

            // Example: width 100 and cellSize 12 give cols 8. Because buildPattern loops to cols
            // inclusive, it draws 9 cells covering 108px, which covers the 4px remainder.
            cols = (int) Math.ceil(width / cellSize);
            rows = (int) Math.ceil(height / cellSize);

            buildPattern();
        }

        @Override
        public void setAlpha(int i) {
            // No op.
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            // No op.
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSPARENT;
        }
    }


    public ColorPickerView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
    }

    public ColorPickerView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        initAttributes(context, attributeSet);
    }

    /**
     * The listener that is notified when the color changes.
     */
    private OnColorChangedListener listener;

    /**
     * The selector color.
     */
    private int selectorColor = DEFAULT_COLOR;

    /**
     * The paint for drawing.
     */
    private Paint svPaint;
    private Paint alphaPaint;

    /**
     * The paint for the selector handle.
     */
    private Paint selectorPaint;

    /**
     * The paint for drawing the marker.
     */
    private Paint markerPaint;

    /**
     * The HSV color values.
     */
    private float hue = 360f;
    /**
     * The default hue of 360 with zero saturation and value gives opaque black, with the hue
     * selector at the top of the bar.
     */
    private float saturation = 0f;
    private float value = 0f;

    /**
     * The alpha color value.
     */
    private int alpha = 0xFF;

    /**
     * The height of the different selector handles.
     */
    private int selectorHeight;

    /**
     * The selector handle radius.
     */
    private int selectorRadius;

    /**
     * The padding of the panel.
     */
    private int padding;

    /**
     * The width reserved for the hue bar.
     */
    private int previewWidth;

    /**
     * The alpha bar width.
     */
    private int barWidth;

    /**
     * The height reserved for the preview panel.
     */
    private int stripHeight;

    /**
     * How far the selector handle extends past the sides of a bar.
     */
    private int selectorOverhang;


    private PickerBitmap svBitmap;
    private PickerBitmap hueBitmap;


    /**
     * The current touched point.
     */
    private Point touchPoint;

    /**
     * The content (excluding paddings) bounds in pixels.
     */
    private Rect contentBounds;

    /**
     * The color saturation and value area bounds in pixels.
     */
    private Rect svBounds;

    /**
     * The hue bar bounds in pixels.
     */
    private Rect hueBounds;

    /**
     * The alpha bar bounds in pixels.
     */
    private Rect alphaBounds;

    /**
     * The preview panel bounds in pixels.
     */
    private Rect previewBounds;


    /**
     * The transparency checkerboard drawable.
     */
    private CheckerboardDrawable previewCheckerboard;
    private CheckerboardDrawable alphaCheckerboard;

    /**
     * The shader used to draw the alpha bar.
     */
    private Shader alphaShader;

    /**
     * The shaders used to draw the saturation and value selection.
     */
    private Shader whiteToBlackShader;
    private Shader whiteToHueShader;

    /**
     * Initializes the object attributes.
     *
     * @param context      the context
     * @param attributeSet the attribute set
     */
    private void initAttributes(Context context, AttributeSet attributeSet) {


        // Index 0 is the first attribute of the ColorPickerView styleable. The TypedArray must be
        // recycled once read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.ColorPickerView);
        selectorColor = typedArray.getColor(0, DEFAULT_COLOR);
        typedArray.recycle();

        // All sizes are converted from dp to px once here. MARGIN is the only size used as raw
        // pixels.
        previewWidth = (int) DimenUtil.dpToPx(getContext(), DEFAULT_PREVIEW_SIZE);
        padding = (int) DimenUtil.dpToPx(getContext(), DEFAULT_PADDING);
        barWidth = (int) DimenUtil.dpToPx(getContext(), DEFAULT_BAR_WIDTH);
        stripHeight = (int) DimenUtil.dpToPx(getContext(), DEFAULT_BAR_HEIGHT);
        selectorRadius = (int) DimenUtil.dpToPx(getContext(), DEFAULT_SELECTOR_RADIUS);
        selectorHeight = (int) DimenUtil.dpToPx(getContext(), DEFAULT_SELECTOR_STROKE);
        selectorOverhang = (int) DimenUtil.dpToPx(getContext(), DEFAULT_STROKE_WIDTH);

        initPaints();
    }

    /**
     * Initializes the paint objects.
     */
    private void initPaints() {
        svPaint = new Paint();
        alphaPaint = new Paint();
        selectorPaint = new Paint();
        markerPaint = new Paint();

        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(DimenUtil.dpToPx(getContext(), DEFAULT_STROKE_WIDTH));
        markerPaint.setAntiAlias(true);

        selectorPaint.setColor(selectorColor);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(DimenUtil.dpToPx(getContext(), DEFAULT_STROKE_WIDTH));
        selectorPaint.setAntiAlias(true);
    }

    /**
     * Returns the selected color.
     *
     * @return the selected color
     */
    public int getColor() {
        return Color.HSVToColor(alpha, new float[]{hue, saturation, value});
    }

    /**
     * Sets the selected color.
     *
     * @param color    the color
     * @param callback whether to notify the listener
     */
    public void setColor(int color, boolean callback) {

        // HSV carries no alpha, so it is stored separately. RGBToHSV yields hue in 0..360 and
        // saturation and value in 0..1. Example: 0x80FF0000 gives alpha 128, hue 0, saturation 1,
        // value 1.
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);

        float[] hsv = new float[3];
        Color.RGBToHSV(red, green, blue, hsv);

        this.alpha = alpha;
        this.hue = hsv[0];
        this.saturation = hsv[1];
        this.value = hsv[2];

        DebugLog.logDebugTagged(TAG, "alpha:" + alpha);
        DebugLog.logDebugTagged(TAG, "hue:" + hue);
        DebugLog.logDebugTagged(TAG, "sat:" + saturation);
        DebugLog.logDebugTagged(TAG, "val:" + value);


        // The listener receives the color rebuilt from the stored HSV and alpha, not the argument
        // itself.
        if (callback && listener != null) {
            listener.onColorChanged(Color.HSVToColor(alpha, new float[]{hue, saturation, value}));
        }

        // Notifies the view that some properties have changed.
        invalidate();
    }

    /**
     * Sets the listener that is notified when the color changes.
     *
     * @param listener the listener to invoke
     */
    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // contentBounds is first set in onSizeChanged, so drawing relies on a size change having
        // happened first.
        super.onDraw(canvas);
        // Don't draw anything if there is no space.
        if (contentBounds.width() > 0 && contentBounds.height() > 0) {
            drawSvSquare(canvas);
            drawHueBar(canvas);
            drawAlphaBar(canvas);
            drawPreview(canvas);
        }
    }

    /**
     * Width and height here exclude the view's own padding; it is added back at the end. The extra
     * horizontal space is the hue and alpha bar columns plus twice the inner padding.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthAllowed = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightAllowed = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        // With exactly one dimension EXACTLY, the other is only ever reduced to fit. Example:
        // widthAllowed 400, padding 10, previewWidth 100, barWidth 100 give fitHeight 180, applied
        // only if it is at most heightAllowed.
        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            // Prefer exact dimension if only one is exact.
            if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                // Fit the height to the width.
                int fitHeight = widthAllowed -
                        (padding * 2) - previewWidth - barWidth;

                if (fitHeight <= heightAllowed) {
                    heightAllowed = fitHeight;
                }
            } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                // Fit the width to the height.
                int fitWidth = heightAllowed +
                        (padding * 2) + previewWidth + barWidth;

                if (fitWidth <= widthAllowed) {
                    widthAllowed = fitWidth;
                }
            }
        } else {
            int idealWidth = heightAllowed +
                    (padding * 2) + previewWidth + barWidth;
            int idealHeight = widthAllowed - (padding * 2) - previewWidth - barWidth;

            boolean widthFit = idealWidth <= widthAllowed;
            boolean heightFit = idealHeight <= heightAllowed;

            // With neither dimension exact, if only one ideal size fits, that dimension is shrunk
            // to it. If neither fits, both keep their allowed sizes.
            if (!widthFit || !heightFit) {
                if (widthFit) {
                    // Width fits.
                    widthAllowed = idealWidth;
                } else if (heightFit) {
                    // Height fits.
                    heightAllowed = idealHeight;
                }
            } else {
                // Both fit: keep the width and fit the height to it.
                heightAllowed = idealHeight;
            }
        }

        setMeasuredDimension(widthAllowed + getPaddingLeft() +
                getPaddingRight(), heightAllowed + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Cached shaders and bitmaps were sized for the old bounds. They are dropped here and
        // rebuilt lazily by the draw methods when null.
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        contentBounds = new Rect();
        contentBounds.left = getPaddingLeft();
        contentBounds.top = getPaddingTop();
        contentBounds.right = width - getPaddingRight();
        contentBounds.bottom = height - getPaddingBottom();

        whiteToBlackShader = null;
        whiteToHueShader = null;
        alphaShader = null;
        svBitmap = null;
        hueBitmap = null;

        // contentBounds must be assigned before these calls, since each layout method reads it.
        layoutSvSquare();
        layoutHueBar();
        layoutAlphaBar();
        layoutPreview();
    }

    private void layoutSvSquare() {
        // The square spans from the left edge up to the two bar columns on the right.
        int paddingLeft = contentBounds.left + MARGIN;
        int paddingTop = contentBounds.top + MARGIN;
        int paddingRight = contentBounds.right - MARGIN - previewWidth - barWidth;
        int paddingBottom = contentBounds.bottom - MARGIN;
        svBounds = new Rect(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    private void layoutHueBar() {
        int stripLeft = contentBounds.right + MARGIN -
                previewWidth - barWidth;
        int stripTop = contentBounds.top + MARGIN;
        int stripRight = contentBounds.right - MARGIN - barWidth;
        // The bars stop stripHeight above the bottom, leaving that row for the preview.
        int stripBottom = contentBounds.bottom - MARGIN - stripHeight;
        hueBounds = new Rect(stripLeft, stripTop, stripRight, stripBottom);
    }


    private void layoutAlphaBar() {
        int stripLeft = contentBounds.right + MARGIN - barWidth;
        int stripTop = contentBounds.top + MARGIN;
        int stripRight = contentBounds.right - MARGIN;
        int stripBottom = contentBounds.bottom - MARGIN - stripHeight;

        alphaBounds = new Rect(stripLeft, stripTop, stripRight, stripBottom);
        // A new drawable is created per layout, so its pattern bitmap always matches the current
        // bar size.
        alphaCheckerboard = createCheckerboard(alphaBounds);
    }

    private void layoutPreview() {
        int previewLeft = contentBounds.right + MARGIN -
                previewWidth - barWidth;
        int previewTop = contentBounds.bottom + MARGIN - stripHeight;
        int previewRight = contentBounds.right - MARGIN;
        int previewBottom = contentBounds.bottom - MARGIN;
        previewBounds = new Rect(previewLeft, previewTop, previewRight,
                previewBottom);
        previewCheckerboard = createCheckerboard(previewBounds);
    }


    private CheckerboardDrawable createCheckerboard(Rect bounds) {
        CheckerboardDrawable checkerboard = new CheckerboardDrawable();
        // setBounds builds the pattern through onBoundsChange. This happens only when the bounds
        // differ from the current ones, and a new drawable starts with empty bounds.
        checkerboard.setBounds(
                Math.round(bounds.left),
                Math.round(bounds.top),
                Math.round(bounds.right),
                Math.round(bounds.bottom));

        return checkerboard;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;

        // touchPoint holds the position of ACTION_DOWN. The panel hit there owns the whole
        // gesture, so dragging outside it keeps adjusting that panel with clamped values.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint = new Point((int) event.getX(), (int) event.getY());
                handled = handleTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handled = handleTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                // Clearing touchPoint first makes handleTouch return false. Lifting the finger
                // therefore neither notifies the listener nor returns true here.
                touchPoint = null;
                handled = handleTouch(event);
                break;
        }

        if (handled) {
            if (listener != null) {
                listener.onColorChanged(Color.HSVToColor(alpha, new float[]{hue, saturation, value}));
            }

            invalidate();

            return true;
        }

        // A down outside every panel is passed to View's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * Handles touch events.
     */
    private boolean handleTouch(MotionEvent event) {
        if (touchPoint == null) {
            return false;
        }

        boolean update = false;

        int touchX = touchPoint.x;
        int touchY = touchPoint.y;

        // The panel is chosen by the down position, while the new value comes from the current
        // event position.
        if (svBounds.contains(touchX, touchY)) {
            float[] satVal = svFromPoint(event.getX(), event.getY());
            saturation = satVal[0];
            value = satVal[1];
            update = true;
        } else if (hueBounds.contains(touchX, touchY)) {
            hue = hueFromY(event.getY());
            update = true;
        } else if (alphaBounds.contains(touchX, touchY)) {
            alpha = alphaFromY((int) event.getY());
            update = true;
        }

        return update;
    }


    private int alphaFromY(int y) {
        Rect drawingRect = alphaBounds;
        int alphaRange = drawingRect.height();
        int y1 = y < drawingRect.top ? 0 : (y > drawingRect.bottom ? alphaRange : y - drawingRect.top);
        // The top edge gives 255 and the bottom gives 0, with integer math. Example: height 200
        // and y1 50 give 255 - 12750/200 = 255 - 63 = 192.
        return 0xFF - y1 * 0xFF / alphaRange;
    }


    /**
     * This function turns Y coordinate into hue value.
     *
     * @param y y coordinate
     * @return Hue value.
     */
    private float hueFromY(float y) {
        Rect drawingRect = hueBounds;
        float hueHeight = drawingRect.height();
        float y1 = y < drawingRect.top ? 0.f : (y > drawingRect.bottom ? hueHeight : y - drawingRect.top);
        // The top edge gives 360 and the bottom gives 0. Example: height 300 and y1 75 give 270.
        return 360.f - y1 * 360.f / hueHeight;
    }

    /**
     * This function turns Point coordinate into color saturation and value.
     *
     * @param x saturation-coordinate.
     * @param y value-coordinate.
     * @return Saturation value (0-index) and value (1-index).
     */
    private float[] svFromPoint(float x, float y) {
        Rect drawingRect = svBounds;
        float[] result = new float[2];

        float width = drawingRect.width();
        float height = drawingRect.height();

        x -= drawingRect.left;
        y -= drawingRect.top;

        x = x < 0.f ? 0.f : (x > width ? width : x);
        y = y < 0.f ? 0.f : (y > height ? height : y);

        // Saturation rises from 0 to 1 left to right, and value falls from 1 to 0 top to bottom.
        // Example: width 200 and x 50 give saturation 0.25.
        result[0] = 1.f / width * x;
        result[1] = 1.f - 1.f / height * y;
        return result;
    }

    /**
     * Converts HSV values into a single Point that represents this
     * color.  Uses the current width and height of the color panel to
     * scale this Point.
     *
     * @param s The color's SV - saturation value.
     * @param v The color's SV - value.
     * @return A Point matching the hue, saturation, and value values
     * in the current size.
     */
    private Point svToPoint(float s, float v) {
        Rect drawingRect = svBounds;
        int height = drawingRect.height();
        int width = drawingRect.width();

        Point p = new Point();
        // This is the inverse of svFromPoint, truncated to whole pixels.
        p.x = (int) (s * width + drawingRect.left);
        p.y = (int) ((1.f - v) * height + drawingRect.top);
        return p;
    }

    /**
     * Converts a hue value into a Y coordinate to place the indicator
     * appropriately in the strip; the current height of the strip is
     * used to scale the point.
     *
     * @param h The hue value.
     * @return The Y coordinate of the indicator.
     */
    private Point hueToPoint(float h) {
        Rect drawingRect = hueBounds;
        float height = drawingRect.height();

        Point p = new Point();
        p.x = drawingRect.left;
        // This is the inverse of hueFromY. Example: height 300 and hue 90 give top + 225.
        p.y = (int) (height - h * height / 360.f + drawingRect.top);

        return p;
    }


    /**
     * Converts a alpha value into a Y coordinate to place the indicator
     * appropriately in the strip; the current height of the strip is
     * used to scale the point.
     *
     * @param a The alpha value.
     * @return The Y coordinate of the indicator.
     */
    private Point alphaToPoint(int a) {
        Rect drawingRect = alphaBounds;
        float height = drawingRect.height();

        Point p = new Point();
        p.x = drawingRect.left;
        // Alpha 255 sits at the top and 0 at the bottom, matching alphaFromY.
        p.y = (int) (height - a * height / (float) 0xFF + drawingRect.top);
        return p;
    }

    /**
     * Draws the alpha bar.
     *
     * @param canvas the canvas to draw on
     */
    private void drawAlphaBar(Canvas canvas) {
        if (alphaBounds != null && alphaCheckerboard != null) {
            Rect alphaBounds = this.alphaBounds;

            alphaCheckerboard.draw(canvas);

            float[] hsv = {hue, saturation, value};
            int color = Color.HSVToColor(hsv);
            // The gradient runs from the opaque current color to the same color with zero alpha,
            // over the checkerboard so transparency shows. It depends on the current HSV, so it is
            // rebuilt on every draw.
            int acolor = Color.HSVToColor(0, hsv);

            alphaShader = new LinearGradient(alphaBounds.left, alphaBounds.top,
                    alphaBounds.right, alphaBounds.bottom, color, acolor,
                    Shader.TileMode.CLAMP);

            alphaPaint.setShader(alphaShader);

            canvas.drawRect(alphaBounds, alphaPaint);

            Point p = alphaToPoint(alpha);

            RectF r = getSelectorRect(alphaBounds, p);
            canvas.drawRoundRect(r, 2, 2, selectorPaint);
        }
    }

    /**
     * Draws the preview.
     */
    private void drawPreview(Canvas canvas) {
        if (previewBounds != null && previewCheckerboard != null) {
            Rect r = previewBounds;
            previewCheckerboard.draw(canvas);

            Paint previewPaint = new Paint();
            // The fill carries the selected alpha, so the checkerboard shows through below 255.
            previewPaint.setColor(getColor());

            canvas.drawRect(r, previewPaint);
        }
    }

    /**
     * Draws the hue bar.
     *
     * @param canvas the canvas to draw on
     */
    private void drawHueBar(Canvas canvas) {
        Rect bounds = hueBounds;

        // The hue strip does not depend on the selected color, only on the bounds. It is rendered
        // once per size.
        if (hueBitmap == null) {
            hueBitmap = new PickerBitmap();

            hueBitmap.bitmap = Bitmap.createBitmap(bounds.width(),
                    bounds.height(), Bitmap.Config.ARGB_8888);

            hueBitmap.canvas = new Canvas(hueBitmap.bitmap);

            // There is one color per pixel row, stepping down from 360 by 360/height. Example:
            // height 360 gives 1 degree per row, and the last row is hue 1.
            int height = (int) (bounds.height() + 0.5f);

            int[] hue = new int[height];

            float h = 360f;
            for (int i = 0; i < hue.length; i++) {
                hue[i] = Color.HSVToColor(new float[]{h, 1f, 1f});
                h -= 360f / hue.length;
            }

            Paint linePaint = new Paint();
            linePaint.setStrokeWidth(0f);
            for (int i = 0; i < hue.length; i++) {
                linePaint.setColor(hue[i]);

                hueBitmap.canvas.drawLine(0, i, hueBitmap.bitmap.getWidth(), i,
                        linePaint);
            }
        }

        // The bitmap has the size of bounds, so it is drawn unscaled.
        canvas.drawBitmap(hueBitmap.bitmap, null, bounds, null);

        Point p = hueToPoint(hue);

        RectF r = getSelectorRect(bounds, p);
        canvas.drawRoundRect(r, 2, 2, selectorPaint);
    }

    /**
     * Draws the selector.
     *
     * @param bounds bounds in pixels
     * @param p      the selector position
     * @return the rectangle bounding the selector
     */
    private RectF getSelectorRect(Rect bounds, Point p) {
        RectF r = new RectF();

        // The handle is as wide as the bar plus the overhang on each side, and is centred on p.y.
        // Example: selectorHeight 8 gives 4px above and 4px below.
        r.left = bounds.left - selectorOverhang;
        r.right = bounds.right + selectorOverhang;
        r.top = p.y - selectorHeight / 2;
        r.bottom = p.y + selectorHeight / 2;

        return r;
    }

    /**
     * Draws the SV square.
     *
     * @param canvas the canvas to draw on
     */
    private void drawSvSquare(Canvas canvas) {
        Rect bounds = svBounds;

        // The white-to-black gradient depends only on bounds, so it is kept until the next size
        // change.
        if (whiteToBlackShader == null) {
            whiteToBlackShader = new LinearGradient(bounds.left, bounds.top,
                    bounds.left, bounds.bottom, 0xffffffff, 0xff000000,
                    Shader.TileMode.CLAMP);
        }

        // The square's pixels depend only on hue. Saturation and value changes move the marker
        // without re-rendering.
        boolean requiresNewBitmap = (svBitmap == null || svBitmap.hue != hue);
        if (requiresNewBitmap) {
            if (svBitmap == null) {
                svBitmap = new PickerBitmap();
            }

            if (svBitmap.bitmap == null) {
                svBitmap.bitmap = Bitmap.createBitmap(bounds.width(),
                        bounds.height(), Bitmap.Config.ARGB_8888);
                requiresNewBitmap = true;
            }

            if (svBitmap.canvas == null) {
                svBitmap.canvas = new Canvas(svBitmap.bitmap);
                requiresNewBitmap = true;
            }

            if (requiresNewBitmap) {
                int rgb = Color.HSVToColor(new float[]{hue, 1f, 1f});

                whiteToHueShader = new LinearGradient(bounds.left, bounds.top,
                        bounds.right, bounds.top, 0xffffffff, rgb,
                        Shader.TileMode.CLAMP);

                // Multiplying the vertical white-to-black gradient by the horizontal white-to-hue
                // gradient gives white at top-left, the pure hue at top-right, and black along the
                // bottom.
                ComposeShader shader = new ComposeShader(whiteToBlackShader,
                        whiteToHueShader, PorterDuff.Mode.MULTIPLY);

                svPaint.setShader(shader);

                svBitmap.canvas.drawRect(0, 0, svBitmap.bitmap.getWidth(),
                        svBitmap.bitmap.getHeight(), svPaint);
                svBitmap.hue = hue;
            }
        }

        canvas.drawBitmap(svBitmap.bitmap, null, bounds, null);

        Point p = svToPoint(saturation, value);

        // The marker ring is a fixed light gray, independent of selectorColor.
        markerPaint.setColor(0xffdddddd);
        canvas.drawCircle(p.x, p.y, selectorRadius, markerPaint);
    }


}
