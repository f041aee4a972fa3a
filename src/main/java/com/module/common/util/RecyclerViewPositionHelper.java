/*
 * Finds the adapter positions of the first or last visible, or completely visible, child of a
 * RecyclerView by measuring the attached children against the layout bounds. Each public finder
 * calls findVisibleChild with a scan direction and maps the view it finds to its adapter position.
 * A finder returns -1 when no child qualifies.
 */
package com.module.common.util;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class RecyclerViewPositionHelper {
    final RecyclerView recyclerView;
    final RecyclerView.LayoutManager layoutManager;

    /**
     * Captures the layout manager once at construction, so a manager set on the view later is not
     * seen.
     */
    RecyclerViewPositionHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = recyclerView.getLayoutManager();
    }

    public static RecyclerViewPositionHelper create(RecyclerView recyclerView) {
        Objects.requireNonNull(recyclerView, "Recycler View is null");

        return new RecyclerViewPositionHelper(recyclerView);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        final View child = this.findVisibleChild(0, this.layoutManager.getChildCount(), true, false);
        return child == null ? -1 : this.recyclerView.getChildAdapterPosition(child);
    }

    public int findFirstVisibleItemPosition() {
        final View child = this.findVisibleChild(0, this.layoutManager.getChildCount(), false, true);
        return child == null ? -1 : this.recyclerView.getChildAdapterPosition(child);
    }

    public int findLastCompletelyVisibleItemPosition() {
        // Scans from the last child down to index 0; with no children the start index is -1, the
        // loop is skipped and -1 is returned.
        final View child = this.findVisibleChild(this.layoutManager.getChildCount() - 1, -1, true, false);
        return child != null ? this.recyclerView.getChildAdapterPosition(child) : -1;
    }

    public int findLastVisibleItemPosition() {
        final View child = this.findVisibleChild(this.layoutManager.getChildCount() - 1, -1, false, true);
        return child != null ? this.recyclerView.getChildAdapterPosition(child) : -1;
    }

    /**
     * Bounds come from the scroll axis with padding excluded, and a child counts as visible when
     * it overlaps the start-to-end range. For example, with start 0 and end 1000, a child spanning
     * 950 to 1200 is visible but not completely visible. The completely-visible finders skip such
     * a child and return -1 if nothing else fits.
     */
    View findVisibleChild(final int fromIndex, final int toIndex, final boolean completelyVisible, final boolean acceptPartiallyVisible) {
        final OrientationHelper viewBound = this.layoutManager.canScrollVertically() ? OrientationHelper.createVerticalHelper(this.layoutManager) : OrientationHelper.createHorizontalHelper(this.layoutManager);
        final int start = viewBound.getStartAfterPadding();
        final int end = viewBound.getEndAfterPadding();
        final int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;

        for (int i = fromIndex; i != toIndex; i += next) {
            final View child = this.layoutManager.getChildAt(i);
            final int childStart = viewBound.getDecoratedStart(child);
            final int childEnd = viewBound.getDecoratedEnd(child);

            if (childStart < end && childEnd > start) {
                if (!completelyVisible) {
                    return child;
                }

                if (childStart >= start && childEnd <= end) {
                    return child;
                }

                if (acceptPartiallyVisible && partiallyVisible == null) {
                    partiallyVisible = child;
                }
            }
        }

        return partiallyVisible;
    }

    public int getItemCount() {
        return this.layoutManager == null ? 0 : this.layoutManager.getItemCount();
    }
}
