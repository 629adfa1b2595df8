/*
 * Slides between two full-size pages stacked vertically. Both children are measured to this
 * layout's size, the second laid out one height below the first, and both shift together by
 * translationY, held in mOffset. A drag is intercepted only when it is mainly vertical, past the
 * touch slop, and the visible page can scroll no further that way. onTouchEvent then follows the
 * finger within [-height, 0] and, on release, either flips mOpened or springs back by animation.
 * openDetails and closeDetails set the same state from code. Touches are ignored while an
 * animation runs.
 */
package com.ixmerex.norrerix.view.slidedetails;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds two children, each as large as this layout: the front page and, below it, the detail
 * page. Pulling up at the bottom of the front page slides the details in; pulling down at the top
 * of the details slides the front page back. While disabled (setEnabled(false)) nothing slides.
 */
public class SlideDetailsLayout extends ViewGroup implements ISlideCallback {

    /**
     * Share of the height a pull must pass before it switches the page on release.
     */
    private static final float SWITCH_PERCENT = 0.2f;
    /**
     * Length in milliseconds of each slide animation, whether it starts from a release or from
     * openDetails or closeDetails.
     */
    private static final long ANIM_DURATION = 300;

    /**
     * Minimum drag in pixels before a move counts as a pull, taken from ViewConfiguration.
     */
    private final int mTouchSlop;
    private View mFrontView;
    private View mBehindView;
    /**
     * Vertical shift of both pages: 0 shows the front page, -height the details.
     */
    private float mOffset;
    /**
     * Records the settled page. It flips only on a release past the threshold or in moveTo, while
     * mOffset follows the finger.
     */
    private boolean mOpened;
    /**
     * Where the current gesture went down. Both touch handlers record it, so moves are measured
     * from the same point whichever handler saw the down.
     */
    private float mDownX;
    private float mDownY;
    private ValueAnimator mAnimator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are read only here, so any other count fails at inflation, and children added
        // later in code are never picked up.
        if (getChildCount() != 2) {
            throw new IllegalStateException("SlideDetailsLayout needs exactly 2 children");
        }
        mFrontView = getChildAt(0);
        mBehindView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The given sizes are used whatever the spec mode, so this layout needs a definite size;
        // each child is forced to exactly that size.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        mFrontView.layout(0, 0, width, height);
        // The details sit one full height below the front page, off screen until the offset moves
        // both pages up.
        mBehindView.layout(0, height, width, height * 2);
        // Keeps the page that is shown in place when the size changes.
        if (changed && !isAnimating()) {
            // When mOpened, the offset becomes the new -height, so the details stay fully in view.
            setOffset(mOpened ? -height : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled or animating, the layout never takes touches, so children receive them
        // unchanged.
        if (!isEnabled() || isAnimating()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A move counts as a pull only when the vertical distance passes the slop and
                // outweighs the horizontal, which leaves sideways swipes to children. For example,
                // dx 5 and dy -30 with a slop of 16 is a pull up.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (!mOpened && dy < 0) {
                        // Pull up only once the front page cannot scroll further down.
                        return !canScroll(mFrontView, 1, ev.getX(), ev.getY());
                    }
                    if (mOpened && dy > 0) {
                        // Pull down only once the details are scrolled to their top.
                        return !canScroll(mBehindView, -1, ev.getX(), ev.getY());
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || isAnimating()) {
            return false;
        }
        int height = getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Returning true on the down keeps this view receiving the rest of the gesture
                // when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float base = mOpened ? -height : 0;
                // The finger's distance is added to the settled position and clamped. For example,
                // with height 1000 and the details open, a finger 150 lower gives -1000 + 150 =
                // -850; anything outside [-1000, 0] is cut to the nearer edge.
                setOffset(Math.max(-height, Math.min(0, base + ev.getY() - mDownY)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // pulled is how far the pages have moved from the settled position. For example,
                // with height 1000 and the details closed, mOffset -250 gives pulled 250, which is
                // above 1000 * 0.2 = 200, so the details open; at -150 they spring back.
                float pulled = mOpened ? mOffset + height : -mOffset;
                if (pulled > height * SWITCH_PERCENT) {
                    mOpened = !mOpened;
                }
                animateTo(mOpened ? -height : 0);
                return true;
            default:
                return true;
        }
    }

    @Override
    public void openDetails(boolean useAnim) {
        moveTo(true, useAnim);
    }

    @Override
    public void closeDetails(boolean useAnim) {
        moveTo(false, useAnim);
    }

    private void moveTo(boolean open, boolean useAnim) {
        mOpened = open;
        // getHeight is read now, and before layout it is 0, so the target is 0 either way. mOpened
        // still records the choice, and onLayout applies -height once the size changes.
        float target = open ? -getHeight() : 0;
        if (useAnim) {
            animateTo(target);
        } else {
            setOffset(target);
        }
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            // Any running animation is cancelled first, so two animators never write the offset at
            // once; the new one starts from the current mOffset.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private boolean isAnimating() {
        return mAnimator != null && mAnimator.isRunning();
    }

    private void setOffset(float offset) {
        mOffset = offset;
        // Both children move by the same amount, which keeps the details directly under the front
        // page.
        mFrontView.setTranslationY(offset);
        mBehindView.setTranslationY(offset);
    }

    /**
     * Whether view, or a visible descendant under the point (in view's parent coordinates), can
     * still scroll vertically in direction (positive means down).
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Converts the point from the parent's coordinates into view's content coordinates,
            // allowing for its position and its own scroll, so it can be compared with child
            // bounds.
            float localX = x - view.getX() + view.getScrollX();
            float localY = y - view.getY() + view.getScrollY();
            // Children are checked from last to first, so the topmost drawn child is tried first;
            // the first visible child under the point that can scroll makes the result true.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE
                        && localX >= child.getX() && localX < child.getX() + child.getWidth()
                        && localY >= child.getY() && localY < child.getY() + child.getHeight()
                        && canScroll(child, direction, localX, localY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
