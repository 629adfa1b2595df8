/*
 * getItemOffsets reserves space beside each cell, and onDraw paints rectangles of width dividerPx
 * into that space. Both use the span count read from the layout manager.
 */
package com.norrerix.ixmerex.baselib.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines of one colour between the cells of a grid: right of every cell but the last in a row,
 * and below every cell.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final int dividerPx;
    private final Paint paint = new Paint();

    public GridDividerDecoration(Context context, int dividerPx, int color) {
        this.dividerPx = dividerPx;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager counts as a single column.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = spanCount(parent);
        // Positions count from 0, so with 3 spans positions 2, 5 and 8 end their rows. A view with
        // no adapter position (-1) also counts as last.
        boolean lastColumn = (position + 1) % spanCount == 0;
        // There is never a top or left offset. The bottom offset is always dividerPx, and the
        // right one is 0 in the last column.
        outRect.set(0, 0, lastColumn ? 0 : dividerPx, dividerPx);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bounds include the child's margins, so the lines sit outside them.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Below the cell, then to its right.
            c.drawRect(left, bottom, right + dividerPx, bottom + dividerPx, paint);
            // The right line spans the cell's height. The bottom line is drawn dividerPx further
            // right so it fills the corner where the two meet.
            c.drawRect(right, top, right + dividerPx, bottom, paint);
        }
    }
}
