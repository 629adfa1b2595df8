package com.ixmerex.norrerix.view.widget.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * The prize wheel: PRIZE_COUNT sectors drawn around the centre, sector 0 starting under the
 * pointer at the top and the others following clockwise. rotate spins the wheel until the given
 * sector stops under the pointer. Children (e.g. a start button) sit on top and do not turn.
 */
public class LuckPanLayout extends FrameLayout {

    /**
     * Prize codes run from 0 to 9; 4 and 9 are the sectors without a prize.
     */
    private static final int PRIZE_COUNT = 10;
    private static final float SECTOR_ANGLE = 360f / PRIZE_COUNT;
    /**
     * Whole turns made before the wheel slows down on its target.
     */
    private static final int TURNS = 5;

    private final Paint sectorPaint;
    private final Paint pointerPaint;
    private final RectF wheelRect = new RectF();
    private final Path pointerPath = new Path();
    /**
     * Sectors alternate these two colours; with an even PRIZE_COUNT, the last sector and sector 0
     * differ.
     */
    private final int[] sectorColors = {Color.parseColor("#FF8A00"), Color.parseColor("#FFE0B2")};

    /**
     * Current turn of the wheel in degrees, clockwise.
     */
    private float rotateAngle;
    private ValueAnimator animator;
    private AnimationEndListener animationEndListener;

    public LuckPanLayout(Context context) {
        this(context, null);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckPanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sectorPaint.setStyle(Paint.Style.FILL);
        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(Color.parseColor("#E53935"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing is drawn before layout or when padding leaves no room.
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f;
        float pointerSize = radius / 8f;
        // E.g. radius 160: the pointer is 20 wide, the wheel radius is 150, and the pointer tip
        // reaches 20 into the wheel.
        float wheelRadius = radius - pointerSize / 2f;
        wheelRect.set(cx - wheelRadius, cy - wheelRadius, cx + wheelRadius, cy + wheelRadius);

        canvas.save();
        // Only the sectors turn; the canvas is restored before the pointer is drawn, so the
        // pointer stays fixed.
        canvas.rotate(rotateAngle, cx, cy);
        for (int i = 0; i < PRIZE_COUNT; i++) {
            sectorPaint.setColor(sectorColors[i % sectorColors.length]);
            // Sector i is centred at i * SECTOR_ANGLE clockwise from the top (-90 degrees).
            canvas.drawArc(wheelRect, -90f + i * SECTOR_ANGLE - SECTOR_ANGLE / 2f, SECTOR_ANGLE, true, sectorPaint);
        }
        canvas.restore();

        // The pointer stays at the top, pointing at the centre.
        float top = cy - radius;
        pointerPath.reset();
        pointerPath.moveTo(cx - pointerSize / 2f, top);
        pointerPath.lineTo(cx + pointerSize / 2f, top);
        pointerPath.lineTo(cx, top + pointerSize * 1.5f);
        pointerPath.close();
        canvas.drawPath(pointerPath, pointerPaint);
    }

    /**
     * Spins the wheel for durationMs until sector prizePosition is under the pointer, then tells
     * the listener. A call while the wheel is still turning is ignored.
     */
    public void rotate(final int prizePosition, int durationMs) {
        if (animator != null && animator.isRunning()) {
            return;
        }
        // rotateAngle keeps growing across spins; reducing it to 0..360 gives the same picture and
        // keeps the numbers small.
        float current = rotateAngle % 360f;
        // Sector p sits p * SECTOR_ANGLE clockwise from the top, so turning to 360 minus that
        // brings it under the pointer; e.g. prize 3: 252.
        float stopAngle = (360f - (prizePosition % PRIZE_COUNT) * SECTOR_ANGLE) % 360f;
        // Clockwise step from the current angle to the stop, 0 to 360; e.g. current 300, stop 252:
        // delta 312.
        float delta = (stopAngle - current + 360f) % 360f;
        // The spin always ends on stopAngle, after TURNS full turns.
        animator = ValueAnimator.ofFloat(current, current + TURNS * 360f + delta);
        animator.setDuration(durationMs);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotateAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is read at the end, so one cleared to null mid-spin gets no call.
                if (animationEndListener != null) {
                    animationEndListener.endAnimation(prizePosition);
                }
            }
        });
        animator.start();
    }

    /**
     * null stops the callback, e.g. when the screen goes away.
     */
    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public interface AnimationEndListener {
        void endAnimation(int position);
    }
}
