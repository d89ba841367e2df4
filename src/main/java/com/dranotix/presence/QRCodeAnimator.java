/*
 * Draws a rounded border around the view it is built with and runs a dash along it while that view
 * is visible. resetAnimation builds the path and a dash half its length for a given size; each
 * update of an endlessly repeating ValueAnimator raises progress, shifts the dash phase and
 * invalidates the view. Visibility changes start or cancel the animator, and detaching cancels it.
 */
package com.dranotix.presence;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.view.View;

public class QRCodeAnimator {
    
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] intervals = new float[]{0.0f, 0.0f};
    private final int PADDING = 4;
    private final int CORNER = 20;
    private final float SPEED = 1.5f;
    /**
     * Raised by SPEED on each animator update and never reset, so the dash advances per frame, not
     * per second.
     */
    private float progress = 0;
    private float length;
    private QrCodeView parentView;
    private ValueAnimator animator;

    public QRCodeAnimator(QrCodeView parentView) {
        this.parentView = parentView;
        setupBorder();
    }

    protected void resetAnimation(int width, int height) {
        // Clearing first keeps a second call from adding another rectangle; before the first call
        // the path is empty and nothing is drawn.
        path.reset();
        final RectF rectF = new RectF(PADDING, PADDING, width - PADDING, height - PADDING);
        final float stroke = paint.getStrokeWidth();
        // Insetting by the stroke width keeps the stroke inside the padded box.
        rectF.inset(stroke, stroke);
        path.addRoundRect(rectF, CORNER, CORNER, Path.Direction.CW);
        PathMeasure measure = new PathMeasure(path, false);
        length = measure.getLength() / 2;
        // Example: a measured border of 600 gives length 300 and intervals {300, 300}, a dash over
        // half the border and a gap over the other half.
        intervals[1] = intervals[0] = length;
        DashPathEffect effect = new DashPathEffect(intervals, length);
        paint.setPathEffect(effect);
    }

    protected void drawRoundRect(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    protected void onDetachedFromWindow() {
        cancelAnimation();
    }

    protected void onVisibilityChanged(final int visibility) {
        if (visibility == View.VISIBLE) {
            runAnimation();
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            cancelAnimation();
        }
    }

    protected void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void runAnimation() {
        // Listeners are stripped from any earlier animator so it stops calling updateAnimation
        // once a new one replaces it.
        resetAnimatorIfNeeded();
        animator = makeAnimator();
        addListeners();
        animator.start();
    }

    private void resetAnimatorIfNeeded() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
        }
    }

    private void addListeners() {
        animator.addUpdateListener(animation -> {
            progress += SPEED;
            updateAnimation();
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(final Animator animation) {
                animator.setRepeatCount(0);
                animator.removeAllListeners();
            }
        });
    }

    private ValueAnimator makeAnimator() {
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    private void updateAnimation() {
        // The phase drops by length/100 per unit of progress: with length 300 and progress 30 it
        // is 300 - 90 = 210, and each 1.5 step moves the dash 4.5 along the border.
        DashPathEffect effect = new DashPathEffect(intervals, length - ((progress * length) / 100));
        paint.setPathEffect(effect);
        parentView.invalidate();
    }

    private void setupBorder() {
        final Resources resources = parentView.getResources();
        paint.setColor(resources.getColor(R.color.se_sdk_qr_animation_border));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(resources.getDimension(R.dimen.se_sdk_qr_animation_border));
    }
}
