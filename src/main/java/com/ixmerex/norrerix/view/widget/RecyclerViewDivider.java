package com.ixmerex.norrerix.view.widget;

import android.content.Context;

import com.ixmerex.norrerix.R;

/**
 * A thin light gray line between the rows (VERTICAL) or columns (HORIZONTAL) of a linear list.
 */
public class RecyclerViewDivider extends LinearLayoutDivider {

    public RecyclerViewDivider(Context context, int orientation) {
        // Its thickness is the drawable's intrinsic size, at least 1 px, as in the superclass.
        super(context, orientation, R.drawable.bg_light_gray_line);
    }
}
