/*
 * Extends FrameLayout so that registered listeners are notified after every size change; they
 * receive no dimensions and read the new size from the layout itself.
 */
package com.valdano.android.player;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame layout that notifies its listeners whenever its size changes.
 */
public class ResizeNotifyingLayout extends FrameLayout {

    public static interface ResizeListener {

        public void onResize();
    }

    /**
     * Duplicates are allowed, so a listener added twice is called twice per resize.
     */
    private final List<ResizeListener> listeners = new ArrayList<ResizeListener>();

    public ResizeNotifyingLayout(Context context) {
        super(context);
    }

    public void addResizeListener(ResizeListener listener) {
        listeners.add(listener);
    }

    private void notifyResizeListeners() {
        for (ResizeListener listener : listeners) {
            listener.onResize();
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
        super.onSizeChanged(width, height, oldwidth, oldheight);
        // Runs on every size change, including the first one, when the old sizes are 0.
        notifyResizeListeners();
    }
}
