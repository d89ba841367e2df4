/*
 * Shrinks the image to a quarter per side, blurs its pixel array in place through six boxBlur
 * calls, and returns a new ARGB_8888 bitmap built from that array.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.content.Context
import android.graphics.Bitmap
import com.squareup.picasso.Transformation
import kotlin.math.max
import kotlin.math.min

/**
 * A Picasso transformation that blurs an image (the venue picture behind the weather card) with
 * a box blur run three times, which approximates a Gaussian blur of [radius] pixels.
 */
class GuassianBlurTransform @JvmOverloads constructor(private val context: Context, private val radius: Int = 12) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // Blur a quarter-size copy: cheaper, and the scaling blurs as well.
        val scaled = Bitmap.createScaledBitmap(source, max(1, source.width / 4), max(1, source.height / 4), true)
        val w = scaled.width
        val h = scaled.height
        val pixels = IntArray(w * h)
        scaled.getPixels(pixels, 0, w, 0, 0, w, h)
        // The radius shrinks with the image so the blur spans a similar share of it: 12 gives 3,
        // and any radius under 8 gives 1.
        val r = max(1, radius / 4)
        // Each round blurs rows then columns, so every round averages over a square window.
        repeat(3) {
            boxBlur(pixels, w, h, r, horizontal = true)
            boxBlur(pixels, w, h, r, horizontal = false)
        }
        val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, w, 0, 0, w, h)
        // createScaledBitmap can return the source itself when the size is unchanged, so the
        // source is recycled only once.
        if (scaled != source) scaled.recycle()
        source.recycle()
        return result
    }

    private fun boxBlur(pixels: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val out = IntArray(length)
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                // The window is clipped at the edges, and n counts what remains: with r = 3, pixel
                // 0 averages pixels 0 to 3, so n is 4.
                for (k in max(0, i - r)..min(length - 1, i + r)) {
                    val p = pixels[if (horizontal) line * w + k else k * w + line]
                    a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF; n++
                }
                out[i] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
            // Results wait in out until the whole line is done, so each average reads only
            // neighbours not yet changed by this pass.
            for (i in 0 until length) pixels[if (horizontal) line * w + i else i * w + line] = out[i]
        }
    }

    /**
     * Picasso caches by this key, so different radii get separate cache entries.
     */
    override fun key(): String = "gaussian-blur-$radius"
}
