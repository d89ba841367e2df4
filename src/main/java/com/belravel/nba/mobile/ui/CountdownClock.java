/*
 * Shows a countdown as separate day, hour, minute and second fields inflated from a layout. A
 * start call stores the remaining milliseconds and paints them at once. It then runs an RxJava
 * one-second interval whose ticks are observed on the main thread, and each tick takes one second
 * off the shared remaining time and repaints. A new start call or detaching from the window
 * unsubscribes the running timer.
 */
package com.belravel.nba.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class CountdownClock extends LinearLayout {

    FontTextView mDays;

    FontTextView mHours;

    FontTextView mMinutes;

    FontTextView mSeconds;

    /**
     * Remaining milliseconds. Each tick lowers it and repaint reads it, and the takeUntil check
     * stops the timer once it is at or below zero.
     */
    private long mTimeMs;

    private Subscription mCountDownTimer;

    public CountdownClock(Context context) {
        super(context);
        init();
    }

    public CountdownClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountdownClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout must be inflated into this view before bind runs, or the four findViewById
     * lookups return null.
     */
    private void init(){
        inflate(getContext(), R.layout.countdown_clock, this);
        bind();
    }

    private void bind() {
        mDays = (FontTextView) findViewById(R.id.days_value);
        mHours = (FontTextView) findViewById(R.id.hours_value);
        mMinutes = (FontTextView) findViewById(R.id.minutes_value);
        mSeconds = (FontTextView) findViewById(R.id.seconds_value);
    }

    public void startCountdown(Date mTime) {
        // Milliseconds from now until the target time. A null date counts as already reached, and
        // a past date gives a negative value.
        long mTimeMs = (mTime != null) ? mTime.getTime() - System.currentTimeMillis() : 0L;
        startCountdown(mTimeMs);
    }

    public void startCountdown(long mTimeMs) {
        // Ends the earlier timer so two interval streams never decrement the same field.
        if (mCountDownTimer != null){
            mCountDownTimer.unsubscribe();
        }
        this.mTimeMs = mTimeMs;
        // Paints the starting value straight away, since the first interval tick comes only after
        // one second.
        repaint();

        // takeUntil passes on the tick where the remaining time is already used up and then
        // completes the stream. Each tick that is delivered subtracts 1000 ms, clamps the result
        // at zero and repaints.
        mCountDownTimer = Observable.interval(1, TimeUnit.SECONDS)
                .takeUntil(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return CountdownClock.this.mTimeMs <= 0L;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long interval) {
                        CountdownClock.this.mTimeMs -= 1000L;
                        if (CountdownClock.this.mTimeMs <= 0){
                            CountdownClock.this.mTimeMs = 0L;
                        }
                        repaint();
                    }
                });
    }

    /**
     * Breaks the remaining milliseconds into whole days plus hours, minutes and seconds left over.
     * For example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second. The largest divisor,
     * 86,400,000, still fits in an int.
     */
    public void repaint(){
        int seconds = (int) (mTimeMs / 1000) % 60;
        int minutes = (int) (mTimeMs / (1000 * 60) % 60);
        int hours = (int) (mTimeMs / (1000 * 60 * 60) % 24);
        int days = (int) (mTimeMs / (1000 * 60 * 60 * 24));

        mDays.setText(String.valueOf(days));
        mHours.setText(String.valueOf(hours));
        mMinutes.setText(String.valueOf(minutes));
        mSeconds.setText(String.valueOf(seconds));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the latest subscription is kept; startCountdown ends any earlier one before
        // starting a new timer.
        if (mCountDownTimer != null){
            mCountDownTimer.unsubscribe();
        }
    }
}
