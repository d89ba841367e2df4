/*
 * The state comes from RadioService's static BUFFERING, PLAYING and RUNNING flags, which
 * updateRadioButtonState reads again on each start or stop callback. Every view change goes
 * through runOnViews, so the callbacks may arrive on any thread. setButtonData rebinds the views
 * and redraws at once. A subclass changes the buffering look by overriding showBuffering and
 * stopAnimation together.
 */
package com.belravel.common.android.radio;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Keeps a radio button (play, stop and buffering images) in step with RadioService: play while
 * the radio is off, a turning buffer image while it connects, stop while it plays.
 */
public class RadioButtonListener implements RadioService.RadioServiceListener {

    protected Context context;
    protected View button;
    protected ImageView playView;
    protected ImageView stopView;
    protected ImageView bufferView;
    protected Stream stream;

    /**
     * Delegating means the button already shows the current state as soon as it is built.
     */
    public RadioButtonListener(Context context, View button, ImageView playView, ImageView stopView, ImageView bufferView, Stream stream) {
        setButtonData(context, button, playView, stopView, bufferView, stream);
    }

    /** Binds the listener to (newly inflated) views and the current stream. */
    public void setButtonData(Context context, View button, ImageView playView, ImageView stopView, ImageView bufferView, Stream stream) {
        this.context = context;
        this.button = button;
        this.playView = playView;
        this.stopView = stopView;
        this.bufferView = bufferView;
        this.stream = stream;
        updateRadioButtonState();
    }

    /** Shows the image for RadioService's current state. */
    public void updateRadioButtonState() {
        runOnViews(new Runnable() {
            @Override
            public void run() {
                // BUFFERING is checked first, so when it is set along with PLAYING the buffering
                // look wins.
                if (RadioService.BUFFERING) {
                    showBuffering();
                } else if (RadioService.PLAYING || RadioService.RUNNING) {
                    // clearAnimation removes the animation from the view, so the next
                    // showBuffering passes its null check and starts a new one.
                    stopAnimation();
                    setVisible(playView, false);
                    setVisible(bufferView, false);
                    setVisible(stopView, true);
                } else {
                    stopAnimation();
                    setVisible(stopView, false);
                    setVisible(bufferView, false);
                    setVisible(playView, true);
                }
            }
        });
    }

    /** Shows the buffering image turning until the radio plays or stops. */
    public void startRadioAnimation() {
        runOnViews(new Runnable() {
            @Override
            public void run() {
                showBuffering();
            }
        });
    }

    protected void showBuffering() {
        setVisible(playView, false);
        setVisible(stopView, false);
        if (bufferView != null) {
            setVisible(bufferView, true);
            // Repeated calls keep the running spin instead of restarting it.
            if (bufferView.getAnimation() == null) {
                // Pivots at half of the view's own width and height, its centre; one linear turn
                // every 1000 ms keeps the speed even.
                RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(1000);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setInterpolator(new LinearInterpolator());
                bufferView.startAnimation(rotate);
            }
        } else {
            // Without a buffer image the stop image is shown instead, so the button never goes
            // blank while connecting.
            setVisible(stopView, true);
        }
    }

    protected void stopAnimation() {
        if (bufferView != null) {
            bufferView.clearAnimation();
        }
    }

    protected static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void runOnViews(Runnable r) {
        // Any bound view can post to the UI thread; with neither button nor playView bound, the
        // update is dropped.
        View anchor = button != null ? button : playView;
        if (anchor == null) {
            return;
        }
        // On the main thread the change runs at once; from another thread it is queued on the
        // view's handler.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            r.run();
        } else {
            anchor.post(r);
        }
    }

    @Override
    public void onStarted() {
        updateRadioButtonState();
    }

    @Override
    public void onBufferingStarted() {
        // This bypasses the flags and shows buffering at once, even before RadioService sets
        // BUFFERING.
        startRadioAnimation();
    }

    @Override
    public void onStopped(RadioService.RadioStoppageReason reason) {
        updateRadioButtonState();
    }
}
