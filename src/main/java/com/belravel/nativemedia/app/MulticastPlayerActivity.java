/*
 * Plays one stream in a VideoView built in code, with a MediaController for the user. A missing
 * URL extra finishes the activity before any view exists; onPause pauses, onStop stops playback,
 * and the completion callback finishes the screen.
 */
package com.belravel.nativemedia.app;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Full-screen player for a multicast camera stream. The stream URL comes in the string extra
 * EXTRA_URL; playback ends the screen.
 */
public class MulticastPlayerActivity extends Activity implements MediaPlayer.OnCompletionListener
{
	public static final String EXTRA_URL = "";

	private VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(EXTRA_URL);
		if (url == null)
		{
			finish();
			return;
		}

		videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setMediaController(new MediaController(this));
		videoView.setOnCompletionListener(this);
		videoView.setVideoPath(url);
		videoView.start();
	}

	@Override
	protected void onPause()
	{
		// videoView stays null when onCreate returned early for lack of a URL, so both lifecycle
		// hooks check it before use.
		if (videoView != null)
		{
			videoView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		if (videoView != null)
		{
			videoView.stopPlayback();
		}
		super.onStop();
	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		finish();
	}
}
