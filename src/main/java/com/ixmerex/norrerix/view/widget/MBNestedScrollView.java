package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;

/**
 * Scroll view that scrolls itself first, hiding the header area before its nested child gets the
 * scroll.
 */
public class MBNestedScrollView extends NestedScrollView {

    private int bottomY;

    public MBNestedScrollView(Context context) {
        super(context);
    }

    public MBNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MBNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return super.isNestedScrollingEnabled();
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // bottomY is computed only while it is still 0, so the value must be read after layout,
        // when the children have real heights.
        getChildViewHeight();
        boolean isGone;
        // Scrolling up the content: consume dy here, up to bottomY, until the header is scrolled
        // off there.
        if (dy > 0 && getScrollY() < bottomY) {
            isGone = true;
        } else {
            isGone = false;
        }
        boolean isShow;
        // Scrolling back down: take the scroll only once the child is at its top and cannot scroll
        // further up.
        if (dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(target, -1)) {
            isShow = true;
        }else{
            isShow = false;
        }
        LogUtil.i("getView",getScrollY()+" "+bottomY +","+isGone+","+isShow);
        if (isGone || isShow) {
            // Scrolling up stops at bottomY; what is left of dy goes to the child.
            int step = isGone ? Math.min(dy, bottomY - getScrollY()) : dy;
            this.scrollBy(0, step);
            consumed[1] = step;
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed);
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        getChildViewHeight();
        LogUtil.i("getView", "onNestedPreFling=="+getScrollY() +" "+ bottomY);
        // Flings while the header is still partly shown and the child is at its top are applied to
        // this view; the super call still runs after.
        if (bottomY >= getScrollY()&&!target.canScrollVertically(-1)) {
            this.fling((int) velocityY);
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    /**
     * Computes once the scroll offset at which the header part is hidden:
     * the heights of all children but the last, minus status bar and a 46dp title bar.
     */
    private void getChildViewHeight() {
        // If the sum comes out as 0 it is computed again on the next call.
        if (bottomY == 0) {
            ViewGroup v = (ViewGroup) this.getChildAt(0);
            if (v != null) {
                // The last child is left out, as it is the nested scrolling content.
                for (int i = 0; i < v.getChildCount() - 1; i++) {
                    bottomY += v.getChildAt(i).getHeight();
                }
                bottomY = bottomY - ScreenUtil.getStatusHeight(getContext()) - ScreenUtil.dp2px(getContext(), 46.0F);
            }
        }

    }


}
