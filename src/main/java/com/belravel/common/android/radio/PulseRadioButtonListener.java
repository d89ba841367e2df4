/*
 * Only the buffering look is overridden. The base class still decides when to call showBuffering
 * and stopAnimation, and its playing and stopped branches call stopAnimation, which here ends the
 * pulse on the stop image. The buffer image is always hidden.
 */
package com.belravel.common.android.radio;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * A radio button listener that pulses the stop image (fading in and out) while the radio
 * connects, instead of turning a buffering image.
 */
public class PulseRadioButtonListener extends RadioButtonListener {

    public PulseRadioButtonListener(Context context, View button, ImageView playView, ImageView stopView, ImageView bufferView, Stream stream) {
        super(context, button, playView, stopView, bufferView, stream);
    }

    @Override
    protected void showBuffering() {
        setVisible(playView, false);
        setVisible(bufferView, false);
        if (stopView != null) {
            setVisible(stopView, true);
            // Repeated buffering callbacks keep the running pulse instead of restarting it from
            // full opacity.
            if (stopView.getAnimation() == null) {
                // A 600 ms fade to 30% opacity that reverses and repeats forever gives a 1.2 s
                // full cycle.
                AlphaAnimation pulse = new AlphaAnimation(1f, 0.3f);
                pulse.setDuration(600);
                pulse.setRepeatMode(Animation.REVERSE);
                pulse.setRepeatCount(Animation.INFINITE);
                stopView.startAnimation(pulse);
            }
        }
    }

    @Override
    protected void stopAnimation() {
        if (stopView != null) {
            // The pulse runs on stopView, so that is the view to clear; bufferView is never
            // animated here.
            stopView.clearAnimation();
        }
    }
}
