/*
 * Builds one TextView tab per page title of a ViewPager and keeps the strip in step with that
 * pager. The pager's scroll callback stores the current page and fraction, scrolls the strip, and
 * triggers a redraw. onDraw then paints the underline, a sliding indicator and the dividers from
 * that stored state. setViewPager must run first, after the pager has its adapter, because tab
 * building reads both the pager and the adapter.
 */
package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one per page title of a ViewPager. Tapping a tab shows its page; an
 * indicator line under the selected tab follows the pager as it scrolls, above a thin underline
 * across the whole strip, with divider lines between the tabs.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint rectPaint;
    private final Paint dividerPaint;
    private ViewPager pager;

    private int textColor = Color.BLACK;
    private int indicatorColor = Color.BLACK;
    private int underlineColor = Color.TRANSPARENT;
    private int dividerColor = Color.TRANSPARENT;
    /**
     * When true the tabs share the strip's width; otherwise each is as wide as its title.
     */
    private boolean shouldExpand;

    private final int indicatorHeight;
    private final int underlineHeight;
    private final int dividerPadding;
    private final int tabPadding;
    private final int textSize;

    private int currentPosition;
    private float currentPositionOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab row to at least the strip's width, which the weighted tabs of
        // shouldExpand need in order to fill it.
        setFillViewport(true);
        // Ensures onDraw runs, since the lines are painted by this view and not by a child.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        indicatorHeight = dp(2);
        underlineHeight = dp(1);
        dividerPadding = dp(12);
        tabPadding = dp(16);
        // This is in sp and is applied when each tab is built.
        textSize = 14;

        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStrokeWidth(dp(1));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Builds the tabs from the pager's adapter, so call it after the pager has its adapter.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left of the screen, and positionOffset (0 to 1) is
                // how far the next page has come in. onDraw reads both.
                currentPosition = position;
                currentPositionOffset = positionOffset;
                scrollToChild(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        currentPosition = pager.getCurrentItem();
        // Puts the indicator fully under the current tab until the next scroll callback.
        currentPositionOffset = 0f;
        invalidate();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tab.setTextColor(textColor);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab captures its own index for the click.
                pager.setCurrentItem(position);
            }
        });
        // Layout params are chosen when a tab is built, so a later change to shouldExpand only
        // takes effect when the tabs are rebuilt.
        LinearLayout.LayoutParams params = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, position, params);
    }

    /**
     * Keeps the selected tab in view while the pager scrolls.
     */
    private void scrollToChild(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Centres the moving tab. With tab left 300, width 100, offset 0.5 and strip width 400,
        // the target is 300+50-150 = 200. Negative targets are clamped to 0 here, and
        // HorizontalScrollView clamps the far end.
        int target = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int tabCount = tabsContainer.getChildCount();
        // The preview editor has no pager, and with no tabs there is nothing to anchor the lines
        // to.
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        int height = getHeight();

        rectPaint.setColor(underlineColor);
        // The underline spans the whole tab row, wider than the strip when it scrolls, and is
        // drawn before the indicator so the indicator lies on top.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab != null) {
            float lineLeft = currentTab.getLeft();
            float lineRight = currentTab.getRight();
            // Slides the indicator towards the next tab as the pager moves.
            if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
                View nextTab = tabsContainer.getChildAt(currentPosition + 1);
                // With the current tab at 0–100, the next at 100–250 and an offset of 0.4, the
                // indicator runs from 40 to 160.
                lineLeft += currentPositionOffset * (nextTab.getLeft() - lineLeft);
                lineRight += currentPositionOffset * (nextTab.getRight() - lineRight);
            }
            rectPaint.setColor(indicatorColor);
            canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
        }

        dividerPaint.setColor(dividerColor);
        // There are tabCount - 1 dividers, one at each tab's right edge except the last, inset by
        // dividerPadding at the top and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    public void setTextColor(int textColor) {
        // The stored color is used for tabs built later, and the loop recolors the existing ones.
        this.textColor = textColor;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(textColor);
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Before setViewPager there are no tabs, and the flag simply applies when they are first
        // built.
        if (pager != null) {
            notifyDataSetChanged();
        }
    }
}
