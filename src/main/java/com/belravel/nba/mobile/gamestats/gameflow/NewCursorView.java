package com.belravel.nba.mobile.gamestats.gameflow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.belravel.nba.mobile.util.config.Config;

/**
 * The cursor of the new game flow chart: the line plus a dot at the lead of the selected point,
 * drawn with the chart's pixels-per-point scale.
 */
public class NewCursorView extends CursorView {

    private float scaleFactor;

    public NewCursorView(Context context) {
        super(context);
    }

    public NewCursorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentPoint == null) {
            return;
        }
        int home;
        int away;
        try {
            home = Integer.parseInt(currentPoint.home_score);
            away = Integer.parseInt(currentPoint.away_score);
        } catch (NumberFormatException e) {
            return;
        }
        int diff = Config.isAFLApp() ? away - home : home - away;
        float y = getHeight() / 2f + diff * scaleFactor;
        canvas.drawCircle(getCursorX(), y, 4f * getResources().getDisplayMetrics().density, paint);
    }
}
