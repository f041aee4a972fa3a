/*
 * Draws a page indicator inside a RelativeLayout: a 3-pixel line along the bottom edge and an
 * "n/m" label near the top-right corner. setPage stores a zero-based index and a total, rebuilds
 * the label text and asks for a redraw. onDraw then measures that text on each pass to right-align
 * it. Both paints start with the same color resource, and setPaintColor later recolors only the
 * line.
 */
package com.module.common.view.translate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.module.common.util.DimenUtil;
import com.toryworks.torycomics.R;

public class PageCounterView extends RelativeLayout {

    private final Paint linePaint = new Paint();
    private TextPaint textPaint = new TextPaint();
    DashPathEffect dashEffect
            = new DashPathEffect(new float[]{5,5}, 23);
    int index = 0;
    int total = 0;

    String label = "";

    public PageCounterView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Every constructor calls this, so both paints are set up before the first draw. The text size
     * is 13dp converted to pixels for the current screen.
     */
    private void initPaints() {
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.tr_tool_image_line));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.tr_tool_image_line));
        textPaint.setTextSize(DimenUtil.dpToPx(getContext(),13));
    }

    /**
     * The index is zero-based while the label is one-based, so setPage(10, 2) shows "3/10".
     */
    public void setPage(int total, int index) {
        this.index = index;
        this.total = total;
        label = String.format("%d/%d", index+1, total);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The line's y is 3 pixels above the bottom. With a 3-pixel stroke centred on that y, the
        // line stays inside the view and is not cut off by the edge.
        canvas.drawLine(0,getMeasuredHeight() - 3, getMeasuredWidth(), getMeasuredHeight() - 3, linePaint);

        canvas.save();

        int posX = getMeasuredWidth();
        int posY = getMeasuredHeight();
        Rect textSize = new Rect();
        textPaint.getTextBounds(label,0,label.length(),textSize);
        // Right-aligns the label with a 5dp gap. For a 300px-wide view, a 40px-wide label and 10px
        // for 5dp, x is 300 - 40 - 10 = 250.
        int x = posX - textSize.width() - (int) DimenUtil.dpToPx(getContext(),5);
        // The text baseline sits a fixed 15dp from the top, whatever the view's height.
        int y = (int) DimenUtil.dpToPx(getContext(),15);
        canvas.drawText(label, x,y,textPaint);
    }

    /**
     * Only the line paint changes; the label keeps its resource color.
     */
    public void setPaintColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public PageCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public PageCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PageCounterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }
}
