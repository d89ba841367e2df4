package com.valdano.android.player.videoView;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.valdano.android.player.CvpPlayer;

/**
 * VideoView that sizes itself by the player's display mode (normal, fit, fill, or a fixed size
 * given by resizeVideo) and reports pauses and resumes to a {@link VideoViewCallback}.
 */
public class CvpView extends VideoView {

	private int displayMode = CvpPlayer.DISPLAY_MODE_FIT;
	private int videoWidth;
	private int videoHeight;
	private int fixedWidth = -1;
	private int fixedHeight = -1;
	private boolean paused;
	private VideoViewCallback videoViewCallback;
	private MediaPlayer.OnPreparedListener preparedListener;

	public CvpView(Context context) {
		super(context);
		init();
	}

	public CvpView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				videoWidth = mp.getVideoWidth();
				videoHeight = mp.getVideoHeight();
				requestLayout();
				if (preparedListener != null) {
					preparedListener.onPrepared(mp);
				}
			}
		});
	}

	@Override
	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		preparedListener = l;
	}

	public void setVideoViewCallback(VideoViewCallback callback) {
		this.videoViewCallback = callback;
	}

	public void setDisplayMode(int mode) {
		displayMode = mode;
		fixedWidth = fixedHeight = -1;
		requestLayout();
	}

	/** Shows the video at the given size in pixels until the display mode is set again. */
	public void resizeVideo(int width, int height) {
		fixedWidth = width;
		fixedHeight = height;
		requestLayout();
	}

	public void resizeToAspectFit() {
		setDisplayMode(CvpPlayer.DISPLAY_MODE_FIT);
	}

	public void resizeToAspectFill() {
		setDisplayMode(CvpPlayer.DISPLAY_MODE_FILL);
	}

	@Override
	public void pause() {
		super.pause();
		if (!paused) {
			paused = true;
			if (videoViewCallback != null) {
				videoViewCallback.onVideoViewPaused(true);
			}
		}
	}

	@Override
	public void start() {
		super.start();
		if (paused) {
			paused = false;
			if (videoViewCallback != null) {
				videoViewCallback.onVideoViewPaused(false);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);

		if (fixedWidth > 0 && fixedHeight > 0) {
			width = fixedWidth;
			height = fixedHeight;
		} else if (videoWidth > 0 && videoHeight > 0 && displayMode != CvpPlayer.DISPLAY_MODE_NORMAL) {
			// fit keeps the whole frame inside the view; fill covers the view and crops
			boolean widthLimited = (long) videoWidth * height > (long) width * videoHeight;
			if (widthLimited == (displayMode == CvpPlayer.DISPLAY_MODE_FIT)) {
				height = (int) ((long) width * videoHeight / videoWidth);
			} else {
				width = (int) ((long) height * videoWidth / videoHeight);
			}
		}
		setMeasuredDimension(width, height);
	}
}
