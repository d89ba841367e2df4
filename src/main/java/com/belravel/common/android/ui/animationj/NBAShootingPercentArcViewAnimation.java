package com.belravel.common.android.ui.animationj;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.belravel.common.android.ui.NBAShootingStatsArcView;

/**
 * Grows the two arcs of an NBAShootingStatsArcView: the inner arc from innerStart to innerEnd
 * degrees and the outer arc from outerStart to outerEnd, over the animation's duration.
 */
public class NBAShootingPercentArcViewAnimation extends Animation {

    private final NBAShootingStatsArcView arcView;
    private final float innerStart;
    private final float innerEnd;
    private final float outerStart;
    private final float outerEnd;

    public NBAShootingPercentArcViewAnimation(NBAShootingStatsArcView arcView, float innerStart, float innerEnd, float outerStart, float outerEnd) {
        this.arcView = arcView;
        this.innerStart = innerStart;
        this.innerEnd = innerEnd;
        this.outerStart = outerStart;
        this.outerEnd = outerEnd;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        arcView.setArcAngles(innerStart + (innerEnd - innerStart) * interpolatedTime,
                outerStart + (outerEnd - outerStart) * interpolatedTime);
    }
}
