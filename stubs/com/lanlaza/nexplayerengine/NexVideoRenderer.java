/*
 * Stand-in for the NexPlayer SDK view NexVideoRenderer (renamed NexPlayer 6.x engine): the view
 * the engine renders video into. It holds a plain SurfaceView placed at the output position;
 * nothing is decoded, so it only tells its listener about the video size the engine reports and
 * about its own size and output rectangle.
 */
package com.lanlaza.nexplayerengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class NexVideoRenderer extends FrameLayout {

    public interface IListener {
        void onVideoSizeChanged();

        void onSizeChanged();

        void onFirstVideoRenderCreate();

        void onDisplayedRectChanged();
    }

    private final SurfaceView surfaceView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Rect outputRect = new Rect();
    private IListener listener;
    private NexPlayer player;
    private int videoWidth;
    private int videoHeight;
    private boolean firstRenderReported;

    public NexVideoRenderer(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Connects the renderer to the player that reports the video size. */
    public void init(NexPlayer player) {
        this.player = player;
        player.attachVideoRenderer(this);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /** PixelFormat the video would be rendered in (1 RGBA_8888, 4 RGB_565). */
    public void setScreenPixelFormat(int pixelFormat) {
        surfaceView.getHolder().setFormat(pixelFormat);
    }

    public void getVideoSize(Point size) {
        size.x = videoWidth;
        size.y = videoHeight;
    }

    /** Places the video output at (left, top) with the given size, relative to this view. */
    public void setOutputPos(int left, int top, int width, int height) {
        Rect rect = new Rect(left, top, left + width, top + height);
        if (rect.equals(outputRect)) {
            return;
        }
        outputRect.set(rect);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.max(width, 0), Math.max(height, 0), Gravity.TOP | Gravity.START);
        params.leftMargin = left;
        params.topMargin = top;
        surfaceView.setLayoutParams(params);
        if (listener != null) {
            listener.onDisplayedRectChanged();
        }
    }

    /** Paints the surface black, when the surface exists. */
    public void clearCanvas() {
        SurfaceHolder holder = surfaceView.getHolder();
        if (holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.BLACK);
            }
        } catch (RuntimeException ignored) {
            // the surface went away between the check and the lock
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /** Called by the engine when playback starts with a (possibly new) video size. */
    void onVideoSize(final int width, final int height) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean changed = width != videoWidth || height != videoHeight;
                videoWidth = width;
                videoHeight = height;
                if (listener == null) {
                    return;
                }
                if (!firstRenderReported) {
                    firstRenderReported = true;
                    listener.onFirstVideoRenderCreate();
                }
                if (changed) {
                    listener.onVideoSizeChanged();
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onSizeChanged();
        }
    }
}
