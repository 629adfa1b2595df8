/*
 * Reserves room after every item and then paints a drawable into that room, so the space set in
 * getItemOffsets and the drawing done in onDraw must use the same mSize and the same side. Any
 * orientation value other than VERTICAL is handled as horizontal.
 */
package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable between the rows (VERTICAL) or columns (HORIZONTAL) of a linear list;
 * its intrinsic size, at least 1 px, is the divider's thickness.
 */
public class LinearLayoutDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final Drawable mDivider;
    private final int mSize;

    public LinearLayoutDivider(Context context, int orientation, int drawableRes) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableRes);
        int size = orientation == LinearLayoutManager.VERTICAL
                ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // A drawable with no intrinsic size, such as a plain color, reports -1. The floor of 1
        // keeps the divider visible.
        mSize = Math.max(size, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The gap goes below every item, the last one included, and onDraw paints under every
            // child as well.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Adding the translation lets the divider move with an item while it animates.
                // Otherwise the line would stay at the item's laid-out spot.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The divider spans the list's inner width, inside its padding, and not just the
                // child's width.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
