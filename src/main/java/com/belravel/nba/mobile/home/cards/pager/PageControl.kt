/*
 * Draws a centred row of equal dots, one per page, and paints the dot at the selected index with
 * its own paint. The caller sets the count with setNumberOfDots, moves the highlight with
 * setSelected and recolours both paints with updateStyling. onMeasure sizes the view to fit the
 * row, and onDraw lays the dots out from the view's actual width.
 */
package com.belravel.nba.mobile.home.cards.pager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.belravel.common.android.ui.UiUtils

/**
 * The dots under a card carousel: one per page, the selected one in the card's tint colour.
 */
class PageControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var numberOfDots = 0
    private var selectedIndex = 0
    private val dotRadius = UiUtils.dpToPixels(3).toFloat()
    /**
     * This is the gap between the edges of neighbouring dots, not between their centres: onDraw
     * moves each centre on by one diameter plus this spacing.
     */
    private val dotSpacing = UiUtils.dpToPixels(8).toFloat()
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF333333.toInt() }
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFBBBBBB.toInt() }

    fun setNumberOfDots(count: Int) {
        // A negative count is treated as 0, and an unchanged count skips the relayout.
        val n = count.coerceAtLeast(0)
        if (n == numberOfDots) return
        numberOfDots = n
        // Keeps the highlight in range. For example, index 4 with the count cut to 3 falls back to
        // the first dot.
        if (selectedIndex >= n) selectedIndex = 0
        // The measured width depends on the count, so a new count needs a new layout as well as a
        // redraw.
        requestLayout()
        invalidate()
    }

    fun setSelected(index: Int) {
        // An index outside 0 until the count selects the first dot instead of being ignored.
        val i = if (index in 0 until numberOfDots) index else 0
        if (i == selectedIndex) return
        selectedIndex = i
        invalidate()
    }

    fun getSelectedIndex(): Int = selectedIndex

    /** [selectedColor] for the current page's dot, [unselectedColor] for the others. */
    fun updateStyling(selectedColor: Int, unselectedColor: Int) {
        selectedPaint.color = selectedColor
        unselectedPaint.color = unselectedColor
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is the row plus padding. For example, 3 dots of radius 3dp with 8dp spacing
        // give 3·6 + 2·8 = 34dp. resolveSize lets the parent's spec cap or fix it.
        val width = if (numberOfDots == 0) 0 else (numberOfDots * dotRadius * 2 + (numberOfDots - 1) * dotSpacing).toInt() + paddingLeft + paddingRight
        val height = (dotRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (numberOfDots == 0) return
        val total = numberOfDots * dotRadius * 2 + (numberOfDots - 1) * dotSpacing
        // The row is centred in the full view width, so padding only affects measuring. x starts
        // at the first dot's centre.
        var x = (width - total) / 2 + dotRadius
        val y = height / 2f
        for (i in 0 until numberOfDots) {
            canvas.drawCircle(x, y, dotRadius, if (i == selectedIndex) selectedPaint else unselectedPaint)
            x += dotRadius * 2 + dotSpacing
        }
    }
}
