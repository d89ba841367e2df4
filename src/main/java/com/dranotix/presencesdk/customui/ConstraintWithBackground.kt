/*
 * A ConstraintLayout that paints itself with a filled rounded rectangle and swallows touches. The
 * constructor reads the corner radius and colour from XML attributes, and setCustomBackground lets
 * code replace them later.
 */
package com.dranotix.presencesdk.customui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotix.presencesdk.R

class ConstraintWithBackground : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConstraintWithBackground)
        setAttributes(typedArray)
        // Returning true marks every touch as handled, so touches never pass through to views
        // behind this layout.
        setOnTouchListener { _, _ -> true }
    }

    private fun setAttributes(typedArray: TypedArray) {
        // Falls back to 8 raw pixels, not dp, and to black when the attributes are not set.
        val rad = typedArray.getDimensionPixelSize(R.styleable.ConstraintWithBackground_cornerRadius, 8)
        val color = typedArray.getColor(R.styleable.ConstraintWithBackground_boxBackgroundColor, Color.BLACK)
        setCustomBackground(color, rad)
    }

    /**
     * JvmOverloads lets Java callers leave out trailing arguments; for example,
     * setCustomBackground(color) uses an 8-pixel radius.
     */
    @JvmOverloads
    fun setCustomBackground(color: Int = Color.BLACK, rad: Int = 8) {
        val radius = rad.toFloat()
        // The eight values are x and y radii for the four corners; the two nulls give no inner
        // cut-out, so the shape is solid.
        val background = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius
                ), null, null
            )
        )
        background.paint.color = color
        this.background = background

    }
}
