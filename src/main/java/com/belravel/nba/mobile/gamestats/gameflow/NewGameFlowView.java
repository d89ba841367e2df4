/*
 * Draws a two-team score-margin graph. traversePaths turns each Point's scores into a y offset
 * from one of two baselines, scaled so the largest margin fits within half the view height. It
 * builds pathHome and pathAway plus the scale lines. onDraw shades alternating sections,
 * optionally adds a bottom strip with section labels, then strokes and fills the paths that
 * traversePaths last built.
 */
package com.belravel.nba.mobile.gamestats.gameflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.util.FontService;
import com.belravel.nba.mobile.gamestats.gameflow.data.Point;
import com.belravel.nba.mobile.gamestats.gameflow.data.ScaleLine;
import com.belravel.nba.mobile.gamestats.gameflow.data.Section;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

/**
 * Draws a game flow graph based on an arraylist of Points
 *
 */
public class NewGameFlowView extends BaseGameFlowView {

    protected ArrayList<ScaleLine> scaleLines;

    /**
     * OFFSET is the height of the bottom section strip and also how far both baselines are lifted
     * above the vertical middle.
     */
    public static final int OFFSET = 50;

    public NewGameFlowView(Context context) {
        super(context, null, 0);
    }

    public NewGameFlowView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public NewGameFlowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected float lastX = 0;
    /**
     * maxDiff is only ever raised in traversePaths and never reset, so it keeps the largest swing
     * seen across every traversal of this view.
     */
    protected int maxDiff = 0;

    private float getGraphBaseline() {
        return mHeight / 2;
    }

    /**
     * The home baseline sits 1px below the lifted middle and the away baseline 1px above it,
     * leaving a 2px gap between the two fills.
     */
    private float getHomeBaseline() {
        return mHeight / 2 + 1 - OFFSET;
    }

    private float getAwayBaseline() {
        return mHeight / 2 - 1 - OFFSET;
    }

    @Override
    protected void traversePaths() {
        pathHome.reset();
        pathAway.reset();

        // start with an empty score line until we see otherwise
        pathHome.moveTo(0, getHomeBaseline());
        pathAway.moveTo(0, getAwayBaseline());

        // stop if there's no data to display
        if (data.size() <= 0) {
            // With no points, both paths are just a move to their baseline, so nothing is drawn.
            return;
        }

        // get the max point swing
        for (Point point : data) {
            // Scores are parsed as integers, so a non-numeric score throws NumberFormatException.
            int diff = Math.abs(Integer.parseInt(point.home_score) - Integer.parseInt(point.away_score));
            if (diff > maxDiff) {
                maxDiff = diff;
            }
        }
        // mHeight and maxDiff are ints, so this divides in integers before widening to float.
        // Example: mHeight 400 and maxDiff 10 give 200 / 12 = 16.0. The +2 keeps the largest
        // margin inside half the height.
        float ratio = mHeight / 2 / (maxDiff + 2);

        // create the scale lines
        scaleLines = new ArrayList<>();
        // Example with maxDiff 10 and ratio 16: step max(1, 10/3) = 3, so i runs -8, -5, -2, 1, 4,
        // 7, 10, giving y from -128 to 160 with labels "8" through "10".
        for (int i = -1 * maxDiff + 2; i < maxDiff + 2; i += Math.max(1, maxDiff / 3)) {
            float y = i * ratio;
            ScaleLine scaleLine = new ScaleLine(y, Integer.toString(Math.abs(i)));
            scaleLines.add(scaleLine);
        }

        // The cursor gets the same pixels-per-point ratio, so its readings line up with the
        // plotted margins.
        if (cursorView != null && cursorView instanceof NewCursorView)
            ((NewCursorView) cursorView).setScaleFactor(ratio);

        // now we'll draw the lines
        for (Point point : data) {
            int home = Integer.parseInt(point.home_score);
            int away = Integer.parseInt(point.away_score);
            // point.x is a fraction of the graph width, the same way section start and end are
            // scaled in onDraw.
            float x = (float) (graphWidth * point.x);

            final int diff;
            // AFL apps use the reversed difference
            if (Config.isAFLApp())
                diff = away - home;
            else
                diff = home - away;

            float homeY = getHomeBaseline();
            // With positive diff, max keeps the home path below its baseline; with negative diff
            // it stays on the baseline. Example: diff 3 at ratio 16 puts home 48px below the
            // baseline.
            float awayY = getHomeBaseline() + diff * ratio;
            final float max = Math.max(homeY, awayY);

            // For the away path, min keeps it above its baseline only when diff is negative.
            // Example: diff -2 at ratio 16 puts it 32px above.
            homeY = getAwayBaseline();
            awayY = getAwayBaseline() + diff * ratio;
            final float min = Math.min(homeY, awayY);

            pathHome.lineTo(x, max);
            pathAway.lineTo(x, min);
            lastX = x;
        }

        // repeat the last score line until the end of the quarter
        pathHome.lineTo(lastX, getHomeBaseline());
        pathAway.lineTo(lastX, getAwayBaseline());


        // Bringing home back to x 0 along its baseline closes its outline for the fill. The away
        // path is closed implicitly when filled.
        pathHome.lineTo(0, getHomeBaseline());
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (still_loading) {
            return;
        }

        // Draw color quarter sections.
        final int color1 = ContextCompat.getColor(getContext(), R.color.team_primary);
        for (int i = 0; i < data.sections.size(); i++) {
            final Section section = data.sections.get(i);
            ShapeDrawable shape = new ShapeDrawable(new RectShape());
            // Even-indexed sections get color 0, which is fully transparent. Odd-indexed sections
            // get the other color, so neighbouring sections alternate.
            final int color = ((i % 2) == 0) ? 0 : 0x0c000000;
            shape.getPaint().setColor(color);
            final int x1 = (int) (section.start * graphWidth);
            final int x2 = (int) (section.end * graphWidth);
            shape.setBounds(x1, 0, x2, mHeight);
            shape.draw(c);

            // Section marker strip at the bottom.
            if (mShowBottomSectionMarkers) {
                // The strip is drawn first with a new shape's default paint, then drawn again over
                // the same bounds in team_primary.
                shape = new ShapeDrawable(new RectShape());
                shape.setBounds(x1, mHeight - OFFSET, x2, mHeight);
                shape.draw(c);

                shape.getPaint().setColor(color1);
                shape.draw(c);
            }
        }

        Paint p = new Paint();

        // Draw quarter/section labels on bottom
        if (mShowBottomSectionMarkers) {
            p.setColor(colorLabels);
            p.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, getContext().getResources().getDisplayMetrics()));
            p.setTypeface(FontService.primaryBold());
            p.setStyle(Paint.Style.FILL);
            for (Section s : data.sections) {
                double ratio = s.end - s.start;
                // The label is centered on the section's midpoint. Example: start 0.25 and end 0.5
                // on an 800px graph gives a midpoint of 300, and the text starts half its measured
                // width left of that.
                float quarterMidX = (float) ((s.start + (ratio / 2.0)) * graphWidth);
                // The text baseline sits 15px above the bottom of the view, inside the OFFSET-high
                // strip.
                c.drawText(s.label, quarterMidX - p.measureText(s.label) / 2.0f, getHeight() - 15, p);
            }
        }

        drawGameFlows(c, p);
    }

    private void drawGameFlows(Canvas c, Paint p) {
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1);

        // Colors follow the client team rather than home or away: when the client is home, the
        // home path uses colorClient, and otherwise the away path does.
        p.setColor(data.client_is_home ? colorClient : colorOther);
        c.drawPath(pathHome, p);
        p.setColor(data.client_is_home ? colorOther : colorClient);
        c.drawPath(pathAway, p);


        // Both paths are stroked first and then filled with WINDING, so the 1px outline is painted
        // over by a fill of the same color.
        pathAway.setFillType(Path.FillType.WINDING);
        pathHome.setFillType(Path.FillType.WINDING);

        p.setStyle(Paint.Style.FILL);
        p.setColor(data.client_is_home ? colorClient : colorOther);
        c.drawPath(pathHome, p);
        p.setColor(data.client_is_home ? colorOther : colorClient);
        c.drawPath(pathAway, p);
    }
}
