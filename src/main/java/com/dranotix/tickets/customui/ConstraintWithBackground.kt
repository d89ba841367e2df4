/*
 * Gives a ConstraintLayout a filled rounded-rectangle background whose color and corner radius
 * come from XML attributes or from setCustomBackground, and tints that background while a touch is
 * pressed. The init block reads the styled attributes first and builds the background before the
 * touch listener is attached. The listener only swaps the color filter on whatever drawable is the
 * current background.
 */
package com.dranotix.tickets.customui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.dranotix.tickets.R
import android.content.res.TypedArray

/**
 * Draws a box with solid color and corners.
 */
class ConstraintWithBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ConstraintWithBackground
        ).apply {
            // The defaults used when an attribute is absent are the same as the defaults of
            // setCustomBackground.
            setAttributes(this)
        }

        // Dim the background of the constraints on touch.
        setOnTouchListener { view, event ->
            when (event.action) {
                // Only ACTION_DOWN, ACTION_UP and ACTION_CANCEL change the tint; every other action
                // leaves the background as it is.
                MotionEvent.ACTION_DOWN -> {
                    (view as ConstraintWithBackground).background.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            0x77000000,
                            BlendModeCompat.SRC_ATOP
                        )
                    // SRC_ATOP paints the tint only over the drawable's opaque pixels, so the
                    // rounded corners stay transparent while pressed.
                    view.invalidate()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    (view as ConstraintWithBackground).background.clearColorFilter()
                    view.invalidate()
                }

            }
            // Returning false leaves the event unconsumed, so the layout's own touch and click
            // handling still run after the tint changes.
            false // To proceed listening events.
        }
    }

    private fun setAttributes(typedArray: TypedArray) {
        typedArray.apply {
            // The result is in pixels, so the fallback of 8 means 8 px, not 8 dp.
            val rad = getDimensionPixelSize(R.styleable.ConstraintWithBackground_cornerRadius, 8)

            setCustomBackground(
                getColor(R.styleable.ConstraintWithBackground_boxBackgroundColor, Color.BLACK),
                rad
            )
        }
    }

    @JvmOverloads
    fun setCustomBackground(color: Int = Color.BLACK, rad: Int = 8) {
        // RoundRectShape takes an x and a y radius for each of the four corners, so eight equal
        // values round all corners alike. With rad = 8, each corner is a 8 × 8 px arc.
        val corners = floatArrayOf(
            rad.toFloat(), rad.toFloat(),
            rad.toFloat(), rad.toFloat(),
            rad.toFloat(), rad.toFloat(),
            rad.toFloat(), rad.toFloat()
        )

        // Passing null for the inset and inner radii gives a solid shape with no hole.
        val shape = RoundRectShape(corners, null, null)
        val drawable = ShapeDrawable(shape)
        drawable.paint.color = color
        // The new drawable has no color filter, so a touch tint on the old background does not
        // carry over.
        background = drawable
    }
}
