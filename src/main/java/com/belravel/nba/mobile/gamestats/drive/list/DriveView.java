/*
 * Draws a field strip for one drive: a background with a faint line every ten yards, a bar between
 * the yard line where the drive's first play began and where its last play ended, and a circle at
 * the end colored by how the drive scored. setDrive stores the positions, team color and score
 * type and calls invalidate, so onDraw only reads those fields. A -1 in start or end means only
 * the field is drawn.
 */
package com.belravel.nba.mobile.gamestats.drive.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belravel.nba.mobile.gamestats.drive.data.Drive;
import com.belravel.nba.mobile.gamestats.drive.data.Graphic;
import com.belravel.nba.mobile.gamestats.drive.play.Play;

/**
 * The field bar of one drive: the field (yard lines 0 to 100) with the drive drawn from where its
 * first play started to where its last play ended, and its end marked by how the drive scored.
 */
public class DriveView extends View {

    private static final int FIELD_COLOR = Color.rgb(46, 125, 50);
    private static final int LINE_COLOR = Color.argb(90, 255, 255, 255);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int driveColor = Color.WHITE;
    /**
     * start and end are yard lines from 0 to 100, or -1 when the drive has no plays or a position
     * can't be read.
     */
    private float start = -1;
    private float end = -1;
    private Graphic.ScoreType scoreType = Graphic.ScoreType.NONE;

    public DriveView(Context context) {
        super(context);
    }

    public DriveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows [drive] in [color] (the color of the team with the ball). */
    public void setDrive(Drive drive, int color) {
        driveColor = color;
        // Both are reset first so a view reused for a drive with no plays doesn't keep the
        // previous drive's bar.
        start = -1;
        end = -1;
        if (!drive.plays.isEmpty()) {
            Play first = drive.plays.get(0);
            Play last = drive.plays.get(drive.plays.size() - 1);
            start = yardLine(first.start);
            // end comes from the last play's end, so a drive that lost ground has end below start;
            // onDraw orders the two before drawing.
            end = yardLine(last.end);
        }
        scoreType = drive.graphic.score_type;
        invalidate();
    }

    /** A yard line 0 to 100 from its text; -1 when it can't be read. */
    static float yardLine(String value) {
        try {
            // Clamps to the field; for example " -3 " gives 0 and "105.5" gives 100.
            return Math.max(0, Math.min(100, Float.parseFloat(value.trim())));
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is 24dp in pixels, e.g. 48 px at density 2; resolveSize lets an exact parent
        // height override it.
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(FIELD_COLOR);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(LINE_COLOR);
        for (int yard = 10; yard < 100; yard += 10) {
            // With w = 400, yard 30 gives x = 120.
            float x = w * yard / 100f;
            canvas.drawLine(x, 0, x, h, paint);
        }
        if (start < 0 || end < 0) {
            // The field and its lines are already drawn, so a drive without positions still shows
            // an empty field.
            return;
        }
        float left = w * Math.min(start, end) / 100f;
        float right = w * Math.max(start, end) / 100f;
        paint.setColor(driveColor);
        // The bar fills the middle third of the height and is at least 2 px wide, so a drive with
        // start 20 and end 20 still shows.
        canvas.drawRect(left, h / 3f, Math.max(right, left + 2), h * 2f / 3f, paint);
        paint.setColor(markerColor(scoreType));
        // The marker sits at the end yard line, centered vertically, with a radius of a quarter of
        // the height.
        canvas.drawCircle(w * end / 100f, h / 2f, h / 4f, paint);
    }

    /**
     * NONE and any other type fall through to white.
     */
    private static int markerColor(Graphic.ScoreType type) {
        switch (type) {
            case TD:
                return Color.rgb(255, 193, 7);
            case FG:
                return Color.rgb(3, 169, 244);
            case SAFETY:
                return Color.rgb(229, 57, 53);
            default:
                return Color.WHITE;
        }
    }
}
