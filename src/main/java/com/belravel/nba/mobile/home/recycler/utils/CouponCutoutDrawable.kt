/*
 * Draws a rounded rectangle with a half-circle notch cut into the middle of each side, filling and
 * then stroking the same path. The shape is rebuilt from the current bounds on each draw, so it
 * follows resizes without stored state.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.belravel.common.android.ui.UiUtils

/**
 * The background of a promotion offer card: a rounded coupon with a half-circle notch cut into
 * each side at mid height, filled with [backgroundColor] and outlined in [borderColor].
 */
class CouponCutoutDrawable(
    private val backgroundColor: Int,
    private val borderColor: Int,
    private val cornerRadiusDp: Int
) : Drawable() {

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = backgroundColor }
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = borderColor
        strokeWidth = UiUtils.dpToPixels(1).toFloat()
    }

    private fun outline(): Path {
        val b = bounds
        // The inset is half the stroke width, so the outline falls fully inside the bounds and is
        // not clipped at the edges.
        val inset = stroke.strokeWidth / 2
        val rect = RectF(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset)
        val radius = UiUtils.dpToPixels(cornerRadiusDp).toFloat()
        // The notch radius is 10dp, capped at a quarter of the height: if 10dp is 30px and the
        // rect is 80px tall, the radius is min(30, 20) = 20px.
        val notch = minOf(UiUtils.dpToPixels(10).toFloat(), rect.height() / 4)
        val path = Path()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        val cut = Path()
        // Circles centred on the side edges leave half of each inside the rect, and that half is
        // cut away by the difference.
        cut.addCircle(rect.left, rect.centerY(), notch, Path.Direction.CW)
        cut.addCircle(rect.right, rect.centerY(), notch, Path.Direction.CW)
        path.op(cut, Path.Op.DIFFERENCE)
        return path
    }

    override fun draw(canvas: Canvas) {
        val path = outline()
        canvas.drawPath(path, fill)
        // The stroke comes after the fill, so the fill does not cover the outline.
        canvas.drawPath(path, stroke)
    }

    override fun setAlpha(alpha: Int) {
        fill.alpha = alpha
        stroke.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fill.colorFilter = colorFilter
        stroke.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
