package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * A LinearLayout, meant to sit in a scroll view, whose children all come from an adapter at once.
 */
public class ScrollLinearLayout extends LinearLayout {

    public ScrollLinearLayout(Context context) {
        super(context);
    }

    public ScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the children with one view per adapter item, in order; call it again after the
     * adapter's data changes.
     */
    public void setBaseAdapter(BaseAdapter baseAdapter) {
        removeAllViews();
        for (int i = 0; i < baseAdapter.getCount(); i++) {
            // No view is reused (convertView is null), so every item is inflated and held at once;
            // the cost grows with the list.
            addView(baseAdapter.getView(i, null, this));
        }
    }
}
