/*
 * Draws a row of rounded vertical bars whose heights cross-fade between three random-walk
 * waveforms. An infinite ObjectAnimator drives the "progress" property through setProgress, and
 * the setter of currentWaveProgress invalidates the view. onDraw splits that progress into a
 * waveform index and a fraction, then blends the current waveform with the next one.
 * startAnimation and stopAnimation set shouldPlayWhenVisible, which the attach listener reads to
 * decide whether to resume on reattach. Detaching always pauses the animator.
 */
package com.belravel.nba.mobile.home.recycler.mediaviewholders.c7

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaExtractor
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belravel.common.android.ui.UiUtils
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.exp
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WaveformView(c: Context, attr: AttributeSet): View(c, attr) {

    /**
     * ObjectAnimator resolves "progress" to setProgress(Float). The range 0 to 3 covers the three
     * waveforms, so over 2000 ms each blend between neighbours takes about 667 ms.
     */
    private val animator = ObjectAnimator.ofFloat(this, "progress", 0f, 3f).apply {
        duration = 2000
        repeatCount = ObjectAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    init {
        this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {
                // Reattaching resumes only if startAnimation was the last call, so a view stopped
                // by stopAnimation stays still after scrolling back into view.
                if (shouldPlayWhenVisible) {
                    animator.resume()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                animator.pause()
            }
        })
    }

    var tint: Int
        get() { return paint.color }
        set(value) {
            paint.color = value
            invalidate()
        }

    /**
     * The animator calls this on every frame, and the property setter redraws, so each tick
     * repaints with the new blend.
     */
    fun setProgress(progress: Float) {
        currentWaveProgress = progress.toDouble()
    }

    private var shouldPlayWhenVisible = false

    private var previousPath: String? = null

    fun startAnimation() {
        shouldPlayWhenVisible = true
        // After stopAnimation or a detach, the animator is paused, so resume continues from the
        // same progress instead of restarting at 0.
        if (animator.isPaused) {
            animator.resume()
        } else {
            animator.start()
        }
    }

    fun stopAnimation() {
        shouldPlayWhenVisible = false
        animator.pause()
    }

    private var currentWaveProgress = 0.0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * strokeWidth sets each bar's width, and onDraw uses twice that width as the spacing between
     * bars.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            strokeWidth = UiUtils.dpToPixels(4).toFloat()
            style = Paint.Style.FILL
            color = Color.BLACK
            textSize = UiUtils.dpToPixels(15).toFloat()
        }
    }

    /**
     * Holds three arrays of 100 values each, built at construction. onDraw draws one bar per value
     * of the current array and reads the same index from the next array.
     */
    val waveformNormalized = arrayListOf(makeSingleRandomArray(), makeSingleRandomArray(), makeSingleRandomArray())


    /**
     * For example, progress 1.4 gives index 1, and progress 3.0 is clamped to index 2 so the list
     * is never indexed past its end.
     */
    private val currentWaveIndex: Int get() { return if (currentWaveProgress < waveformNormalized.size) floor(currentWaveProgress).toInt() else waveformNormalized.size - 1 }

    val currentWaveform: Array<Double> get() = waveformNormalized[currentWaveIndex]
    /**
     * Wraps around so the last waveform blends back into the first: index 2 pairs with index 0.
     */
    val nextWaveform: Array<Double> get() = waveformNormalized[(currentWaveIndex + 1) % waveformNormalized.size]

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With an empty list, currentWaveIndex would evaluate to -1, so drawing stops here.
        if (waveformNormalized.size == 0) return

        // For example, progress 1.25 gives interpolation 0.25, so each bar is 0.75 times waveform
        // 1 plus 0.25 times waveform 2.
        val interpolation = currentWaveProgress - floor(currentWaveProgress)
        val inverse = 1.0 - interpolation

        val stride = paint.strokeWidth * 2
        val currentWave = currentWaveform
        val next = nextWaveform

        (0 until currentWave.size).forEach { index ->
            val waveMeasurement = (currentWave[index] * inverse + next[index] * interpolation)
            // Bar i starts one stride in from the left. With a 4 dp stroke the stride is 8 dp, so
            // bar 0 starts at 8 dp and bar 1 at 16 dp.
            val x = stride * (index + 1)
            // The inset centres the bar vertically. A measurement of 0.6 on a 200 px height gives
            // an inset of 40, so the bar spans 40 to 160 px.
            val inset = ((1.0 - waveMeasurement) / 2.0f * measuredHeight).toFloat()
            canvas.drawRoundRect(
                x, inset, x + paint.strokeWidth, measuredHeight - inset,
                stride,
                stride,
                paint
            )
        }
    }

    fun setSrc(path: String) = GlobalScope.launch(Dispatchers.IO) {
        // Sums the absolute sample values of up to 100 chunks and maps them onto an exponential scale
        fun readVolumes(extractor: MediaExtractor, buffer: ByteBuffer, indexRef: Ref.IntRef): Array<Double> {
            val list = arrayListOf<Long>()
            var index = extractor.readSampleData(buffer, indexRef.element)
            while(index >= 0) {
                var volume = 0L
                (0 until index / 2).forEach { _ ->
                    volume += abs(buffer.short.toLong())
                }
                list.add(volume)
                extractor.advance()
                if (list.size >= 100) break
                index = extractor.readSampleData(buffer, 0)
            }
            val dvid = list.max()!!.toDouble() / 10
            return list.map { exp(it / dvid) / exp(10.0) }.toTypedArray()
        }

        try {
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                log("failed to load:$path")
                e.addSuppressed(Exception("failed to load:$path"))
                recordException(e)
            }
        }

    }

    // Random walk of 100 samples, normalized and scaled into 0.25..0.65
    private fun makeSingleRandomArray(): Array<Double> {
        // Each step moves a random fraction of the remaining distance toward 1 or toward 0, so
        // values stay within 0..1. From 0.5, an offset of 0.4 gives 0.7 and an offset of -0.4
        // gives 0.3.
        val nums = (0 until 100).fold(arrayListOf<Double>()) { samples, i ->
            val next = if (i == 0) {
                Math.random()
            } else {
                val offset = Math.random() * 2f - 1f
                val last = samples[i - 1]
                if (offset > 0f) {
                    last + (1f - last) * offset
                } else {
                    last + (offset * last)
                }
            }
            samples.add(next)
            samples
        }

        val max = nums.max()!!
        // Dividing by the maximum makes the peak 1, which then maps to 0.65, while 0.5 maps to
        // 0.45. Bars therefore fill between 25% and 65% of the view height.
        return nums.map { it / max }.map { it * .4 + .25 }.toTypedArray()
    }

    private fun makeSingleRandomArray_old(): Array<Double> {
        fun triangleWave(x: Double) = 1 - abs((((x % (2 * Math.PI)) - Math.PI) / Math.PI))

        fun random(range: IntRange): Double = range.first + Math.random() * (range.last - range.first)

        val a = Math.random() / 2
        val b = random(IntRange(1, 5)) / 8.0f
        val c = random(IntRange(1, 5)) / 7.0f

        val base = random(IntRange(5, 13))
        val f2 = base * 3.0 / 2
        val f3 = base * 7.0 / 4

        val raw = (0 until 100).map { x ->
            (a * triangleWave(x * base * Math.PI / 180.0) + b * triangleWave(x * f2 * Math.PI / 180.0 + Math.PI) + c * triangleWave(x * f3 * Math.PI / 180.0)).absoluteValue
        }

        val max = raw.max()!!
        return raw.map { it / max }.toTypedArray()
    }
}
