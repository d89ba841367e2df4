/*
 * Draws one vertical line over the chart at the selected point's x times xBound. Each setter
 * stores its value and calls invalidate so the next onDraw uses it; with no point nothing is
 * drawn. Subclasses reuse paint, currentPoint and getCursorX.
 */
package com.belravel.nba.mobile.gamestats.gameflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belravel.nba.mobile.gamestats.gameflow.data.Point;

/**
 * The vertical line over the game flow chart marking the selected point.
 */
public class CursorView extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int xBound;
    protected Point currentPoint;

    public CursorView(Context context) {
        this(context, null);
    }

    public CursorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff757575);
        // The stroke is 2dp in pixels, e.g. 6 px at density 3.
        paint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    /**
     * The width of the plotted area, which the point's x is a fraction of.
     */
    public void setXBound(int xBound) {
        this.xBound = xBound;
        invalidate();
    }

    public void setCurrentPoint(Point point) {
        this.currentPoint = point;
        invalidate();
    }

    protected float getCursorX() {
        // For example x = 0.25 with xBound = 800 gives 200 px; with no point the cursor sits at 0.
        return currentPoint == null ? 0f : (float) (currentPoint.x * xBound);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentPoint != null) {
            float x = getCursorX();
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }
}
