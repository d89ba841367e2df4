/*
 * Shows a countdown split into days, hours, minutes and seconds that starts only when the view is
 * attached to a window. The duration, in milliseconds as CountDownTimer takes it, comes from the
 * XML attribute at construction or from setCountDownDuration, which must run before attachment
 * because the timer is built in onAttachedToWindow. Each one-second tick splits the remaining time
 * into the four sections. When the timer finishes, the optional listener is notified, and
 * detaching cancels the timer.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dranotix.tickets.R
import com.dranotix.tickets.databinding.TicketsViewCountdownTimerBinding
import java.util.concurrent.TimeUnit

internal class CountdownTimerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var countDownTimer: CountDownTimer? = null

    /**
     * The binding inflates the layout into this view; its first access happens in init, when the
     * title is set.
     */
    private val root: TicketsViewCountdownTimerBinding by lazy {
        TicketsViewCountdownTimerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private val days by lazy { root.ticketsTimerSectionDays }
    private val hours by lazy { root.ticketsTimerSectionHours }
    private val minutes by lazy { root.ticketsTimerSectionMinutes }
    private val seconds by lazy { root.ticketsTimerSectionSeconds }

    private var countDownDuration: Long = 0

    private var countDownExpiredListener: CountDownExpiredListener? = null

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TMTicketsCountdownTimerView,
            0,
            0
        ).apply {
            try {
                root.ticketsTimerTitle.setText(getString(R.styleable.TMTicketsCountdownTimerView_timerTitle))
                // A missing attribute yields 0, which leaves the view inert until
                // setCountDownDuration supplies a positive value.
                countDownDuration = getInt(R.styleable.TMTicketsCountdownTimerView_countDownDuration, 0).toLong()
            } finally {
                recycle()
            }
        }
    }

    fun setCountDownDuration(duration: Long) {
        countDownDuration = duration
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A zero or negative duration starts no timer, so neither ticks nor the expiry listener
        // ever fire.
        if (countDownDuration > 0) {
            countDownTimer = object : CountDownTimer(countDownDuration, REFRESH_INTERVAL_MILLIS) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, e.g. 90,061,000 ms gives 90,061 s, 1,501 min, 25
                    // h and 1 day, shown as 1 d, 1 h, 1 min, 1 s.
                    val seconds = millisUntilFinished / MILLIS_IN_SEC
                    val minutes = seconds / SECS_IN_MIN

                    val totalHours = minutes / MINS_IN_HOUR
                    val totalDays = totalHours / HOURS_IN_DAY

                    days.setValue(totalDays)
                    hours.setValue(totalHours % HOURS_IN_DAY)
                    // The qualifier is needed because the local minutes and seconds values shadow
                    // the view's section fields.
                    this@CountdownTimerView.minutes.setValue(minutes % MINS_IN_HOUR)
                    this@CountdownTimerView.seconds.setValue(seconds % SECS_IN_MIN)
                }

                override fun onFinish() {
                    countDownExpiredListener?.onCountDownExpired()
                }
            }.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops both ticks and onFinish; a later reattach builds a fresh timer from the
        // full countDownDuration.
        countDownTimer?.cancel()
    }

    fun setCountDownExpiredListener(listener: CountDownExpiredListener?) {
        countDownExpiredListener = listener
    }

    interface CountDownExpiredListener {
        fun onCountDownExpired()
    }

    companion object {
        private const val SECS_IN_MIN = 60
        private const val MINS_IN_HOUR = 60
        private const val HOURS_IN_DAY = 24
        private const val MILLIS_IN_SEC = 1000
        private val REFRESH_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1)
    }
}
