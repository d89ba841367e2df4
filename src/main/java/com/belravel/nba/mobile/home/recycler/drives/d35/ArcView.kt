/*
 * Draws a parabolic arc as one stroked path across the view's width, optionally dashed, and builds
 * animators that grow it from the left or flatten it. onDraw samples up to 501 points from throwX
 * and throwY. throwState sets how far along the arc is drawn, arcHeight scales its rise, and
 * cutoff trims where the parabola is read. The property setters invalidate, so animated values
 * redraw at once.
 */
package com.belravel.nba.mobile.home.recycler.drives.d35

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.belravel.common.android.ui.UiUtils

import kotlin.math.sqrt

class ArcView : View
{
    var alwaysUseFullHeight = false
        set(value)
        {
            field = value; invalidate()
        }

    // Scales the parabola's parameter in throwY, so values below 1 end the arc before it returns
    // to the baseline; for example, 0.8 ends it with 64% of its rise still above the baseline.
    private var cutoff : Float = 1f

    var dottedLine = isInEditMode
        set(value)
        {
            field = value
            invalidate()
        }

    var arcHeight: Float = 1f
        set(value)
        {
            field = value
            invalidate()
            // Collapsing to zero also clears the dashes, so a flat arc is drawn solid.
            if (value == 0f)
                dottedLine = false
        }

    // Fraction of the sample points drawn, counted from the left end; 0.5 draws 251 of the 501
    // points.
    var throwState: Float = 1f
        set(value)
        {
            field = value
            invalidate()
        }

    val paint =
        Paint().apply {
            strokeWidth = UiUtils.dpToPixels(2).toFloat()
            color = Color.BLACK
            style = Paint.Style.STROKE
            textSize = UiUtils.dpToPixels(14).toFloat()
        }

    var lineColor : Int
    get() = paint.color
    set(color)
    {
        paint.color = color
    }

    // Both ends of the arc are inset by this amount, and the positioner offsets the view by it.
    val endOffset : Float
    get() = paint.strokeWidth


    constructor(c : Context) : super(c)
    constructor(c : Context,attr : AttributeSet) : super(c,attr)
    constructor(c : Context,attr : AttributeSet,style : Int) : super(c,attr,style)



    private fun setCutoff(cutoff : Float)
    {
        this.cutoff = cutoff
        requestLayout()
    }

    // Animates arcHeight by property name through the generated setter. The start listener
    // restores full height and a complete throw, so the collapse always begins from a whole arc.
    fun makeCollapseAnimator() : ObjectAnimator =
            ObjectAnimator.ofFloat(this, "arcHeight", 1f, 0f).apply {
                duration = 500
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                        alwaysUseFullHeight = false
                        arcHeight = 1f
                        throwState = 1f
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }
                })
            }

    // Settings are applied in the start listener, so several animators can be built ahead and each
    // configures the view only when it runs.
    fun makeThrowAnimator(leftToRight : Boolean, fieldGoalCutoff : Float = 1f, isDottedLine : Boolean, alwaysUseFullHeight : Boolean = false, endThrowState : Float = 1f) : ObjectAnimator =
    ObjectAnimator.ofFloat(this, "throwState", 0f, endThrowState).apply {
        duration = 1000
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                this@ArcView.alwaysUseFullHeight = alwaysUseFullHeight
                setCutoff(fieldGoalCutoff)
                // A negative scaleX mirrors the drawing about the view's pivot, so the same arc
                // reads right to left.
                scaleX = if (leftToRight)
                    1f
                else
                    -1f
                this@ArcView.dottedLine = isDottedLine
                arcHeight = 1f
                throwState = 1f
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
    }

    private val pointCount = 500.0

    private fun throwX(percent: Double) : Double = paint.strokeWidth + ((measuredWidth - 2 * paint.strokeWidth)) * percent

    private fun throwY(percent : Double) : Double
    {
        val peakHeight = measuredHeight - 2 * paint.strokeWidth
        val f = UiUtils.dpToPixels(15).toFloat()
        // Uses the full height when forced or when the view is more than 2.5 times as wide as it
        // is tall. Otherwise it uses width/2.5, with a 15 dp floor capped by the height. It then
        // subtracts twice the stroke and the bottom padding.
        val peak = (if(alwaysUseFullHeight || measuredWidth/peakHeight > 2.5f) peakHeight
        else if (measuredWidth/2.5f < f) Math.min(peakHeight,f)
        else (measuredWidth/2.5f)) - ( 2 * paint.strokeWidth + paddingBottom)
        val actualPeak = arcHeight * peak
        // The arc is at its top when percent*cutoff is 0.5 and at peakHeight+stroke when it is 0
        // or 1. For example, peakHeight 200, stroke 4 and actualPeak 100 give y 104 in the middle
        // and 204 at the ends.
        return (peakHeight - actualPeak + paint.strokeWidth) + (4 * actualPeak) * (percent * cutoff - 0.5f) * (percent  * cutoff - 0.5f)
    }

    // Index 0 is always included, so onDraw's first point, min and max exist even at throwState 0.
    private fun getPoints() : List<Pair<Double,Double>> = (0..(pointCount * throwState).toInt()).map { Pair(throwX(it/pointCount),throwY(it/pointCount)) }

    // Approximate arc length up to endIndex, summing the parabola's slope per point
    private fun distanceTraveled(endIndex : Int, arcHeight : Int) : Double =
        (1 until endIndex).fold(0.0) { acc, i ->
            val mod = (i - pointCount/2)

            val slope = (mod * (arcHeight/((pointCount/2)*(pointCount/2))))*2
            acc + sqrt(1 + slope * slope)
        }


    override fun onDraw(c : Canvas)
    {
        super.onDraw(c)
        val points = getPoints()
        val path = Path()
        path.moveTo(points[0].first.toFloat(),points[0].second.toFloat())
        val max = points.map { it.second }.maxOrNull()!!
        val min = points.map { it.second }.minOrNull()!!
        val numberOfDashes = ((measuredWidth) / UiUtils.dpToPixels(3))
        // Arc length of one dash or one gap, so the full arc splits into about numberOfDashes
        // alternating pieces.
        val magicNumber = (distanceTraveled(pointCount.toInt(),(max - min).toInt())/numberOfDashes)
        (1 until points.size).forEach{
            // A point whose running length falls in an odd piece starts a new subpath instead of
            // adding a segment, which leaves a gap.
            if(!(dottedLine && (distanceTraveled(it, (max - min).toInt())/magicNumber).toInt() % 2 != 0))
                path.lineTo(points[it].first.toFloat(),points[it].second.toFloat())
            else
                path.moveTo(points[it].first.toFloat(),points[it].second.toFloat())
        }

        c.drawPath(path,paint)
    }
}
