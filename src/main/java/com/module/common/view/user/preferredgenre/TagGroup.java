/*
 * Lays out tags in wrapping rows and keeps one of them selected. setTags builds one styled
 * TextView per text. onMeasure and onLayout both run the same flow walk, the first only to size
 * the group and the second to place the children, so positions match what was measured. Each tag's
 * click handler sets the selected state on every child and then reports the tag's text.
 */
package com.module.common.view.user.preferredgenre;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows text tags left to right, wrapping onto a new row when a tag does not fit. Tapping a tag
 * selects it (and unselects the others) and reports its text to the OnTagClickListener.
 */
public class TagGroup extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    private OnTagClickListener onTagClickListener;
    /**
     * Gap in pixels, used both between tags in a row and between rows; 8dp converted at
     * construction.
     */
    private final int spacing;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = dp(8);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Replaces the tags with one per text, in list order, none selected.
     */
    public void setTags(List<String> tags) {
        // The old tags and any selection go first, so an empty list leaves an empty group.
        removeAllViews();
        for (String tag : tags) {
            addView(createTag(tag));
        }
    }

    private TextView createTag(final String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setPadding(dp(12), dp(6), dp(12), dp(6));
        // State lists use the first state set that matches, so the selected entry must come before
        // the empty set, which matches every state.
        view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, Color.DKGRAY}));

        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, shape(Color.DKGRAY));
        background.addState(new int[]{}, shape(Color.TRANSPARENT));
        view.setBackground(background);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks only the tapped tag as selected; tapping the selected tag again keeps it
                // selected and reports it again.
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setSelected(getChildAt(i) == v);
                }
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(text);
                }
            }
        });
        return view;
    }

    private GradientDrawable shape(int fill) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dp(16));
        shape.setColor(fill);
        // Both states share the 1dp dark-gray outline; only the fill changes.
        shape.setStroke(dp(1), Color.DKGRAY);
        return shape;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tags are measured first so that flow can read their sizes; measureChildren takes the
        // group's padding off the space offered to each tag.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Rows wrap only when the parent gives a bounded width; with UNSPECIFIED, all tags sit in
        // one row.
        int[] size = flow(maxWidth, MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED, false);
        // resolveSize keeps an EXACTLY size and clamps to an AT_MOST limit.
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true, true);
    }

    /**
     * Walks the tags row by row, placing them when layout is set. Returns the width and height
     * they take.
     */
    private int[] flow(int maxWidth, boolean wrap, boolean layout) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Example with maxWidth 300, spacing 16 and tags 120, 120 and 100 wide: the first two
            // land at x 0 and x 136, then 272 + 100 > 300 moves the third to x 0 of a new row. The
            // x > 0 test keeps a tag wider than the row from leaving an empty row before it.
            if (wrap && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            // Width runs to the right edge of the widest row, without the trailing spacing.
            usedWidth = Math.max(usedWidth, x + w);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
        // Height is the bottom of the last row; with no visible tags, both sizes are 0.
        return new int[]{usedWidth, y + rowHeight};
    }
}
