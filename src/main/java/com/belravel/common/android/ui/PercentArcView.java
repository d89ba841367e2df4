package com.belravel.common.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing a fraction (0..1): the full part is drawn clockwise from the top in the full
 * colour, the rest of the ring in the empty colour.
 */
public class PercentArcView extends View {

    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float percentage;

    public PercentArcView(Context context) {
        this(context, null);
    }

    public PercentArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentArcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        for (Paint paint : new Paint[]{fullPaint, emptyPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.BUTT);
            paint.setStrokeWidth(UiUtils.pixelsFromDips(4, context));
        }
        fullPaint.setColor(Color.BLACK);
        emptyPaint.setColor(Color.LTGRAY);
    }

    public void setStrokeWidth(int width) {
        fullPaint.setStrokeWidth(width);
        emptyPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setFullColor(int color) {
        fullPaint.setColor(color);
        invalidate();
    }

    public void setEmptyColor(int color) {
        emptyPaint.setColor(color);
        invalidate();
    }

    /** The fraction shown, clamped to 0..1. */
    public void setPercentage(float percentage) {
        this.percentage = Math.max(0f, Math.min(1f, percentage));
        invalidate();
    }

    public float getPercentage() {
        return percentage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = fullPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        float sweep = percentage * 360f;
        canvas.drawArc(bounds, -90f + sweep, 360f - sweep, false, emptyPaint);
        canvas.drawArc(bounds, -90f, sweep, false, fullPaint);
    }
}
