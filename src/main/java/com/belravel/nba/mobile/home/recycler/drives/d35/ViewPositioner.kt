/*
 * Tilts a field drawing and positions drive and play markers over it as fractions of the field's
 * width. When the parent's width changes, the listener tilts the image, resizes the parent and
 * aligns markers and goals vertically. After two 100 ms delays on the main thread, it reapplies
 * the stored fractions. Every horizontal position goes through percentToAbsoluteX, which reads the
 * parent's measured width. Start setters must run before end setters.
 */
package com.belravel.nba.mobile.home.recycler.drives.d35

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobileapp.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewPositioner (v : View) {

    private val left_line = v.findViewById<View>(R.id.left_line)
    private val right_line = (v.findViewById<View>(R.id.right_line) as ArcView)
    private val drive_left_node = v.findViewById<ImageView>(R.id.drive_left_node)
    private val drive_right_node = v.findViewById<View>(R.id.drive_right_node)
    private val play_left_node = v.findViewById<View>(R.id.play_left_node)
    private val play_right_node = v.findViewById<View>(R.id.play_right_node)
    private val parent = v.findViewById<ViewGroup>(R.id.field_image_parent)
    private val leftGoals = listOf(R.id.goal_left_background,R.id.goal_left_foreground).map { parent.findViewById<ImageView>(it) }
    private val rightGoals = listOf(R.id.goal_right_background,R.id.goal_right_foreground).map { parent.findViewById<ImageView>(it) }
    private val fieldImage = parent.findViewById<ImageView>(R.id.field_image_view)
    val angle = 60f
    val heightShrink = 1/3f
    val samples = arrayOf(Pair(.17, .25), Pair(1036,1768))
    val fourDP = UiUtils.dpToPixels(4)
    init {
        // Only width changes act, so the height changes made below do not re-trigger this work.
        parent.addOnLayoutChangeListener { view, l, t, r, b, oldL, oldT, oldR, oldB ->
            if(r - l != oldR - oldL)
            {
                // Height of the image scaled to the parent's width; for example, a 1000x500
                // drawable in a 1000 px parent gives 500.
                val bottom = fieldImage.drawable.intrinsicHeight * parent.measuredWidth / fieldImage.drawable.intrinsicWidth
                // Tilts the image about its bottom centre, so the bottom edge stays in place.
                fieldImage.rotationX = angle
                fieldImage.pivotX = view.measuredWidth / 2f
                fieldImage.pivotY = bottom.toFloat()
                val params = fieldImage.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = bottom
                fieldImage.layoutParams = params

                var realHeight2 = bottom * heightShrink
                val offset = realHeight2/2
                // Grows the parent to at least one goal height plus offset; for example, a height
                // of 166.7, an offset of 83.3 and a goal height of 100 give 183.3.
                if (realHeight2 - (leftGoals[0].layoutParams.height + offset) < 0)
                    realHeight2 += - (realHeight2 - (leftGoals[0].layoutParams.height + offset))

                val pParams = parent.layoutParams
                pParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                pParams.height = realHeight2.toInt()
                parent.layoutParams = pParams
                listOf(left_line,drive_left_node,drive_right_node,play_left_node,play_right_node).forEach {
                    // Puts each marker's centre offset above the parent's bottom; for example, a
                    // 20 px node in a 183.3 px parent gets translationY 90.
                    it.translationY = (realHeight2  - (offset + it.layoutParams.height / 2))
                }

                listOf(*leftGoals.toTypedArray(),*rightGoals.toTypedArray()).forEach {
                    it.translationY = (realHeight2  - (offset + it.layoutParams.height)) //Aligning with bottom, not center
                }

                leftGoals.forEach { it.translationX =  percentToAbsoluteX(-.08f) }
                // Right goals move by the same distance as the left goals, but in the other
                // direction.
                rightGoals.forEach { it.translationX =  -percentToAbsoluteX(-.08f) }


                val rightLineParams = right_line.layoutParams
                // Sized so that the arc's baseline, drawn one stroke above the view's bottom, sits
                // realHeight2 - offset below its top edge.
                rightLineParams.height = (realHeight2 - offset).toInt() + right_line.paint.strokeWidth.toInt()
                right_line.layoutParams = rightLineParams

                // Re-layout after a short delay, then re-apply the guideline positions
                GlobalScope.launch (Dispatchers.Main) {
                    delay(100)
                    parent.requestLayout()
                    delay(100)
                    // Reapplied after the layout pass, so positions use the new measured width.
                    setLeftDriveGuidelinePercent(driveleftGuideline)
                    setRightDriveGuidelinePercent(driveRightGuideline)
                    setLeftPlayGuidelinePercent(playLeftGuidelinePercent)
                    setRightPlayGuidelinePercent(playRightGuidelinePercent)
                }

            }
        }
    }

    fun Float.toRad() : Double = this * Math.PI / 180

    var driveleftGuideline = 0f
    var driveRightGuideline = 0f
    var playLeftGuidelinePercent = 0f
    var playRightGuidelinePercent = 0f

    fun setLeftDriveGuidelinePercent(percent: Float)
    {
        driveleftGuideline = percent
        drive_left_node.setCenterX(percent)
        left_line.setStart(percent)
    }
    fun setRightDriveGuidelinePercent(percent: Float)
    {
        driveRightGuideline = percent
        drive_right_node.setCenterX(percent)
        left_line.setEnd(percent)
    }
    fun setLeftPlayGuidelinePercent(percent: Float)
    {
        playLeftGuidelinePercent = percent
        // Moving the start left by one stroke and widening the end by one stroke cancel ArcView's
        // inset, so the arc's end points fall exactly on the two fractions.
        right_line.setStart(percent,-right_line.endOffset)
        play_left_node.setCenterX(percent)
    }
    fun setRightPlayGuidelinePercent(percent: Float)
    {
        playRightGuidelinePercent = percent
        right_line.setEnd(percent,right_line.endOffset.toInt())
        play_right_node.setCenterX(percent)
    }

    fun View.setCenterX(percent : Float)
    {
        translationX = percentToAbsoluteX(percent) - measuredWidth / 2
    }

    fun View.setStart(percent: Float, adjustment : Float = 0f)
    {
        translationX = percentToAbsoluteX(percent) + adjustment
    }

    fun View.setEnd(percent : Float, adjustment : Int = 0)
    {
        val params = layoutParams
        // The width runs from the current left edge to the target, so setStart must already have
        // been called on this view.
        params.width = ((percentToAbsoluteX(percent) - translationX).toInt()) + adjustment
        layoutParams = params
    }

    val paddingPercent : Float
    get() = 0.057f + (parent.measuredWidth / 732f * 0.08f)

    fun percentToAbsoluteX(percent : Float) : Float
    {
        val scale = 1 - 2 * paddingPercent
        // Maps 0..1 onto the span between the margins. At 732 px, 0 gives about 100 px, 1 gives
        // about 632 px and -0.08 gives about 58 px.
        return parent.measuredWidth * (scale * percent + paddingPercent)
    }
}
