/*
 * An image view that hands its lifecycle to a QRCodeAnimator built in the constructor: size
 * changes reset the animation to the new width and height, each draw adds the rounded rectangle,
 * and visibility changes and detachment are forwarded to it.
 */
package com.dranotix.presence;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a barcode image with the moving border of {@link QRCodeAnimator} around it while it is
 * visible.
 */
public class QrCodeView extends AppCompatImageView {

    private final QRCodeAnimator animator;

    public QrCodeView(Context context) {
        this(context, null);
    }

    public QrCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator = new QRCodeAnimator(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        animator.resetAnimation(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the animator's rounded rectangle lands on top of it.
        super.onDraw(canvas);
        animator.drawRoundRect(canvas);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        animator.onVisibilityChanged(visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator is told before the view finishes detaching.
        animator.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }

    /** Stops the border animation. */
    public void stopAnimation() {
        animator.cancelAnimation();
    }
}
