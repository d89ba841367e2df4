package com.belravel.common.android.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Loading indicator that plays a frame animation (an animation-list drawable as source or
 * background). A frame animation can only start once the window has focus, so the screen marks
 * it ready and starts it from onWindowFocusChanged.
 */
public class FramedProgressSpinner extends AppCompatImageView {

    private boolean readyForAnimation;

    public FramedProgressSpinner(Context context) {
        super(context);
    }

    public FramedProgressSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FramedProgressSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setReadyForAnimation(boolean ready) {
        readyForAnimation = ready;
    }

    /** True once the spinner was asked to show and has not been stopped since. */
    public boolean shouldBeAnimating() {
        return readyForAnimation;
    }

    public void startFrameAnimation() {
        readyForAnimation = true;
        AnimationDrawable frames = frames();
        if (frames != null && !frames.isRunning()) {
            frames.start();
        }
    }

    public void stopFrameAnimation() {
        readyForAnimation = false;
        AnimationDrawable frames = frames();
        if (frames != null) {
            frames.stop();
        }
    }

    private AnimationDrawable frames() {
        Drawable d = getDrawable();
        if (d instanceof AnimationDrawable) {
            return (AnimationDrawable) d;
        }
        d = getBackground();
        return d instanceof AnimationDrawable ? (AnimationDrawable) d : null;
    }
}
