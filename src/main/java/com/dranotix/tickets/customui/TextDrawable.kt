/*
 * Draws a single piece of text into a drawable. Each setter that changes what the text measures
 * (the text, the size, the alignment) rebuilds a StaticLayout through relayout, and the intrinsic
 * size is read from that layout. Color, alpha and color filter only change the shared paint and
 * redraw. Until one of the relayout setters runs there is no layout: draw does nothing and both
 * intrinsic sizes are -1, meaning no intrinsic size.
 */
package com.dranotix.tickets.customui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import androidx.annotation.ColorInt

/**
 * A drawable that draws one piece of text (e.g. avatar initials); its intrinsic size is the size of
 * the laid-out text.
 */
class TextDrawable(private val context: Context) : android.graphics.drawable.Drawable() {

    /**
     * One paint serves both measuring and drawing, because the StaticLayout is built with this
     * same object and draws with it.
     */
    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    private var text: CharSequence = ""
    private var alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
    private var layout: StaticLayout? = null

    fun setText(text: CharSequence?) {
        this.text = text ?: ""
        relayout()
    }

    fun setTextColor(@ColorInt color: Int) {
        paint.color = color
        invalidateSelf()
    }

    /**
     * The size is converted to pixels with the display metrics, so (TypedValue.COMPLEX_UNIT_SP,
     * 14f) follows the user's font scale; a new size changes the width, so the text is laid out
     * again.
     */
    fun setTextSize(unit: Int, size: Float) {
        paint.textSize = TypedValue.applyDimension(unit, size, context.resources.displayMetrics)
        relayout()
    }

    fun setTextAlign(alignment: Layout.Alignment) {
        this.alignment = alignment
        relayout()
    }

    private fun relayout() {
        // The layout is exactly as wide as the text, rounded up: a measured width of 42.3 px gives
        // 43. Empty text measures 0, and the coercion keeps the width at 0 or more.
        val width = kotlin.math.ceil(paint.measureText(text, 0, text.length)).toInt()
        layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width.coerceAtLeast(0))
            .setAlignment(alignment)
            .setIncludePad(false)
            .build()
        invalidateSelf()
    }

    override fun getIntrinsicWidth(): Int = layout?.width ?: -1

    override fun getIntrinsicHeight(): Int = layout?.height ?: -1

    override fun draw(canvas: Canvas) {
        val textLayout = layout ?: return
        canvas.save()
        // The text is drawn from the top-left corner of the bounds and is not scaled to fit them;
        // save and restore keep the translation from reaching the caller's canvas.
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        textLayout.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
