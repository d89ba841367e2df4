package com.belravel.common.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two concentric rings comparing shooting percentages (a team against the league): each ring's
 * arc sweeps clockwise from the top through its angle in degrees (360 = 100%). The angles are
 * usually animated by NBAShootingPercentArcViewAnimation.
 */
public class NBAShootingStatsArcView extends View {

    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float innerAngle;
    private float outerAngle;

    public NBAShootingStatsArcView(Context context) {
        this(context, null);
    }

    public NBAShootingStatsArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NBAShootingStatsArcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        for (Paint paint : new Paint[]{innerPaint, outerPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(UiUtils.pixelsFromDips(4, context));
        }
        innerPaint.setColor(Color.BLACK);
        outerPaint.setColor(Color.GRAY);
    }

    public void setStrokeWidth(int width) {
        innerPaint.setStrokeWidth(width);
        outerPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setInnerArcColor(int color) {
        innerPaint.setColor(color);
        invalidate();
    }

    public void setOuterArcColor(int color) {
        outerPaint.setColor(color);
        invalidate();
    }

    public float getInnerArcAngle() {
        return innerAngle;
    }

    public float getOuterArcAngle() {
        return outerAngle;
    }

    /** Sets the inner and outer arcs' sweep in degrees. */
    public void setArcAngles(float innerAngle, float outerAngle) {
        this.innerAngle = innerAngle;
        this.outerAngle = outerAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = outerPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        float inset = stroke / 2f;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(bounds, -90f, outerAngle, false, outerPaint);
        // The inner ring sits inside the outer one with a stroke's gap.
        float innerInset = stroke * 2f;
        bounds.inset(innerInset, innerInset);
        canvas.drawArc(bounds, -90f, innerAngle, false, innerPaint);
    }
}
