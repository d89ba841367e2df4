/*
 * Plays one video URL from the launching Intent on a SurfaceView with its own MediaPlayer, while a
 * MediaController drives it through this activity's MediaPlayerControl methods. surfaceCreated
 * calls initPlayer, which prepares asynchronously, and playback starts only after both onPrepared
 * and a non-zero onVideoSizeChanged have arrived, in either order. A spinner covers preparation, a
 * buffer bar replaces it on the first buffering update, and completion swaps the video for a
 * play-again image. The activity_paused and player_paused flags, set in onPause and pause, let
 * onResume choose between resuming at the saved position and rebuilding the player.
 */
package com.belravel.nba.mobile.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.IOException;

/**
 * Activity for showing video.
 */
public class VideoMediaPlayerActivity extends YinzActivity implements View.OnClickListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, SurfaceHolder.Callback, MediaPlayer.OnVideoSizeChangedListener, MediaController.MediaPlayerControl, MediaPlayer.OnBufferingUpdateListener
{
	/**
	 * Intent extra keys; of these, this class reads only EXTRA_URL and the two analytics keys.
	 */
	public static final String EXTRA_URL = "Video player activity extra url";
	public static final String EXTRA_ANALYTICS_MAJOR_RES = "Video player activity extra analytics major res";
	public static final String EXTRA_ANALYTICS_MINOR_RES = "Video player activity extra analytics minor res";
	public static final String EXTRA_SOCIAL_DATA = "Audio activity extra social share data";
	public static final String EXTRA_ITEM = "Audio activity extra item";

	private static final double PROGRESS_MAX = 10000.0;

    public static int RES_DRAWABLE_AUDIO_BACKGROUND;
	
	private String url;
	private String analyticsMajorRes;
	private String analyticsMinorRes;
	private View shareButton;
	private SurfaceHolder holder;
	private MediaPlayer player;
    private SurfaceView videoView;
    /**
     * Playback starts only when both videoSizeKnown and videoPrepared are true; initPlayer resets
     * both for each new player.
     */
    private boolean videoSizeKnown = false;
    private boolean videoPrepared = false;
    private int videoWidth;
    private int videoHeight;
    /**
     * Set by onError so that the completion callback following an error skips the play-again
     * screen; onCompletion clears it again.
     */
    private boolean error;
    /**
     * activity_paused is true from onPause until the end of onResume; player_paused is true after
     * pause() and false after start().
     */
    private boolean activity_paused;
    private boolean player_paused;
    /**
     * Becomes true on the first buffering update and is not reset in this class, so the
     * spinner-to-bar swap happens once per activity instance.
     */
    private boolean buffer_started;
    /**
     * Last buffering percentage reported by the player, from 0 to 100, also served to the
     * MediaController through getBufferPercentage.
     */
    private int buffer_percent = 0;
    /**
     * Wall-clock time when preparation began, used only for the elapsed times logged in onPrepared
     * and onBufferingUpdate.
     */
    private long start;
    private MediaController mediaController;
    private ProgressSpinner spinner;
    private View spinnerFrame;
    private ProgressBar progressBar;
    private View progressFrame;
    private boolean userSeeking;
    private boolean canSeek;
    private boolean prepared;
    private View playAgainFrame;
    private ImageView playAgain;
    
    /**
     * Playback position in milliseconds, saved by onPause and restored by onResume.
     */
    private int currentPos;



	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
        userSeeking = false;
        canSeek = false;
        prepared = false;
		// The extras are read before super.onCreate, so the analytics fields are already set while
		// the superclass runs its own creation steps.
		Intent intent = getIntent();
		url = intent.getStringExtra(EXTRA_URL);
		
		this.analyticsMajorRes = intent.getStringExtra(EXTRA_ANALYTICS_MAJOR_RES);
		this.analyticsMinorRes = intent.getStringExtra(EXTRA_ANALYTICS_MINOR_RES);

		super.onCreate(savedInstanceState);

		// No player is built here; populateViews registers the surface callback, and
		// surfaceCreated is where initPlayer first runs.
		this.populateViews();
	}
	
	@Override
	protected void onDestroy() {
		DLog.v("Calling onDestroy() in VideoMediaPlayerActivity");
		this.releaseMediaPlayer();
		super.onDestroy();
		
	}

	@Override
    protected void onResume() 
	{
		super.onResume();
		
		// player_paused is true whenever pause() ran last, whether from onPause, onPrepared or the
		// controller, so this branch seeks to currentPos and restarts playback.
		if (this.player_paused)
		{
			DLog.v("Found Paused player");
			this.seekTo(this.currentPos);
			this.start();
		}
		else if (this.activity_paused)
		{
			// The activity was paused while nothing was playing, for example during preparation or
			// on the play-again screen, so the player is reset and prepared again from the start.
			this.playAgainFrame.setVisibility(View.GONE);
			this.videoView.setVisibility(View.VISIBLE);
			this.player.reset();
			this.initPlayer();
		}
		
		this.activity_paused = false;
	}

	@Override
    protected void onPause() 
	{
		// Set before the check so that an onPrepared arriving while the activity is in the
		// background pauses playback right away.
		this.activity_paused = true;
		if (this.player != null && this.player.isPlaying())
		{
			// The position is saved only when something is playing; otherwise onResume takes the
			// rebuild branch instead.
			this.currentPos = this.getCurrentPosition();
			this.pause();
		}
		
		super.onPause();
	}

	protected void populateViews()
	{
		this.setContentView(R.layout.video_media_player_activity);
		this.videoView = (SurfaceView)this.findViewById(R.id.video_media_player_activity_video_view);
		this.holder = videoView.getHolder();
		this.holder.addCallback(this);
		this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		
		this.spinner = (ProgressSpinner)super.findViewById(R.id.video_media_player_activity_spinner);
		this.spinnerFrame = super.findViewById(R.id.video_media_player_activity_frame_spinner);
		
		this.progressBar = (ProgressBar)super.findViewById(R.id.video_media_player_activity_buffer_progress);
		this.progressFrame = super.findViewById(R.id.video_media_player_activity_frame_progress);
		// A maximum of 100 matches the 0 to 100 percentages that onBufferingUpdate writes straight
		// into the bar.
		this.progressBar.setMax(100);
		
		this.playAgainFrame = super.findViewById(R.id.video_media_player_activity_frame_image);
		this.playAgain = (ImageView)super.findViewById(R.id.video_media_player_activity_image);
		this.playAgain.setOnClickListener(this);
	}
	
	private void releaseMediaPlayer()
	{
		// Hides any controller left from the previous player; the player is then released and
		// nulled, which onPrepared checks before starting.
		if (this.mediaController != null)
		{
			mediaController.hide();
		}

		if (player != null)
		{
			player.release();
			player = null;
		}
	}

	private void initPlayer()
	{
		// Each call builds a fresh player and controller, so the earlier ones are released first
		// and both readiness flags start false.
		this.releaseMediaPlayer();
		this.videoPrepared = false;
		this.videoSizeKnown = false;

		player = new MediaPlayer();

		// Listeners are set before prepareAsync so none of the preparation callbacks can be
		// missed.
		player.setOnErrorListener(this);
		player.setOnPreparedListener(this);
		player.setOnCompletionListener(this);
		player.setOnVideoSizeChangedListener(this);

		mediaController = new MediaController(this);
		
		this.player.setOnBufferingUpdateListener(this);

		try
		{
			// Canned mode loads the source through a content/file Uri
			if (Config.CANNED)
			{
				player.setDataSource(this, Uri.parse(url));
			}
			else
			{
				player.setDataSource(url);
			}

			player.setDisplay(this.holder);
			
			this.start = System.currentTimeMillis();
			
			this.postShowSpinner();
			// prepareAsync returns at once; onPrepared, onVideoSizeChanged or onError report the
			// outcome later.
			player.prepareAsync();
		}
		catch (IllegalArgumentException e)
		{
			// If setDataSource, setDisplay or prepareAsync throws, the exception is only logged
			// and no preparation callbacks follow, so nothing plays.
			DLog.e("Error setting data source", e);
		}
		catch (IllegalStateException e)
		{
			DLog.e("Error setting data source", e);
		}
		catch (IOException e)
		{
			DLog.e("Error setting data source", e);
		}
	}

	
	@Override
    public boolean onTouchEvent(MotionEvent event)
	{
		// The controller is shown on touch only while playing; returning false leaves the event
		// unconsumed.
		if (this.player != null && this.player.isPlaying())
		{
			mediaController.show();
		}

		return false;
	}

	@Override
	public void onClick(View v)
	{
		// Rebuilds the player from scratch so the video replays from the beginning, and brings
		// back the surface that onCompletion hid.
		if (v.equals(this.playAgain))
		{
			DLog.v("Calling play again");
			this.playAgainFrame.setVisibility(View.GONE);
			this.videoView.setVisibility(View.VISIBLE);
			this.player.reset();
			this.initPlayer();
		}
	}
	

	@Override
	public void onPrepared(MediaPlayer mp) 
	{
		long end = System.currentTimeMillis();
		DLog.v("Calling onPrepared(): " + " : " + mp.hashCode() + " : " + (end - this.start) + " : " + Thread.currentThread());
		this.prepared = true;
		this.canSeek = true;
		this.videoPrepared = true;
		
		this.postHideSpinner();
		
		// The player may already have been released (e.g. the user left
		// before preparation finished); nothing to start in that case.
		if (this.player == null)
		{
			return;
		}
		
		// Whichever of onPrepared and onVideoSizeChanged arrives second starts playback; for
		// example, if the size callback already came with 640 by 360, this branch starts the
		// player now.
		if (this.videoPrepared && this.videoSizeKnown) 
		{
			// if the mediaController exists, call the methods which initiates it
			if (this.mediaController != null)
	    	{
	    		this.mediaController.setMediaPlayer(this);
	    		mediaController.setAnchorView(videoView);
	    	}
			
			this.start();
	    	
	    	// if the mediaController exists, then show it
	    	if (this.mediaController != null)
	    	{
	    		// Controller work is posted with runOnUiThread so it runs on the UI thread
	    		// whatever thread delivered this callback.
	    		this.runOnUiThread(new Runnable()
	      	    {
					@Override
					public void run()
					{
						mediaController.setEnabled(true);
		            	mediaController.show();					
					}
	      	    });    			
	    	}
		}
		
		// If the user left during preparation, playback is paused at once; pause sets
		// player_paused, so onResume takes the resume branch.
		if (this.activity_paused)
		{
			DLog.v("Detected a pause and pausing player");
			this.pause();
		}
	}

	@Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) 
	{
        DLog.v("onVideoSizeChanged called");
        
        // A zero width or height is ignored and playback keeps waiting for a usable size; for
        // example 0 by 0 returns here while 1280 by 720 goes on.
        if (width == 0 || height == 0)
		{
        	DLog.v("Invalid video width(" + width + ") or height(" + height + ")");
        	return;
	    }

	    this.videoSizeKnown = true;

	    DLog.v("video width(" + width + ") and height(" + height + ")");

	    this.videoWidth = width;
	    this.videoHeight = height;

	    // Same start rule as in onPrepared, for the case where the size arrives second.
	    if (videoPrepared && videoSizeKnown) 
	    {
	    	if (this.mediaController != null)
	    	{
	    		this.mediaController.setMediaPlayer(this);
	    		mediaController.setAnchorView(videoView);
	    	}
	    	
	    	this.start();
	    	
	    	if (this.mediaController != null)
	    	{
	    		this.runOnUiThread(new Runnable()
	      	    {
					@Override
					public void run()
					{
						mediaController.setEnabled(true);
		            	mediaController.show();					
					}
	      	    });    			
	    	}
		}
	}
	
	@Override
    public void onBufferingUpdate (MediaPlayer mp, int percent)
	{
		DLog.v("OnBufferingUpdate(): " + mp.hashCode() + " : " + (System.currentTimeMillis() - start) + " : " +  percent + " : " + Thread.currentThread());		
		
		// On the first update the spinner gives way to the buffer bar.
		if (!this.buffer_started)
		{
			DLog.v("Starting buffering");
			this.buffer_started = true;
			this.postHideSpinner();
			this.postShowProgress();
		}
		
		this.progressBar.setProgress(percent);
		
		// The bar is hidden 300 ms after buffering reaches 100 or the percentage drops; for
		// example updates of 80 then 40 hide it at the 40 update.
		if ((percent == 100) || (percent < this.buffer_percent))
		{
			this.postHideProgress(300L);
		}
		
		this.buffer_percent = percent;
    }
	
	@Override
	public void onCompletion(MediaPlayer mp) 
	{	
		// Returning false from onError makes the player also call onCompletion; the flag consumes
		// that one call so an error does not show the play-again screen.
		if (this.error)
		{
			this.error = false;
			return;
		}
		
		this.runOnUiThread(new Runnable()
		{
			public void run()
			{
				videoView.setVisibility(View.INVISIBLE);
				playAgainFrame.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra)
	{
		this.postHideSpinner();
		this.error = true;
		DLog.v("Error playing video: what: " + what + " : extra: " + extra);
		Popup.popup(this, "Error Loading Video", "There was a problem loading this video.  Please check your connection and try again.");
		// Returning false lets the player go on to onCompletion, which the error flag turns into a
		// no-op.
		return false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{		
		DLog.v("surfaceChanged called");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		DLog.v("surfaceDestroyed called");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		DLog.v("surfaceCreated called");
		// If the surface is recreated while playing, only the display is reattached; otherwise,
		// including when paused, a new player is built from the start.
		if (this.player != null && this.player.isPlaying())
		{
			this.player.setDisplay(holder);
			return;
		}
		this.initPlayer();	
	}
	
	@Override
	public void start()
	{
		// start and pause keep player_paused in step with the player so onResume knows whether to
		// resume.
		this.player_paused = false;
		this.player.start();
	}
	
	@Override
	public void pause()
	{
		this.player_paused = true;
		this.player.pause();
	}
	
	@Override
	public boolean canPause()
	{
		return true;
	}
	
	@Override
	public int getDuration()
	{
		return this.player.getDuration();
	}
	
	@Override
	public int getCurrentPosition()
	{
		return this.player.getCurrentPosition();
	}
	
	@Override
	public void seekTo(int pos)
	{
		this.player.seekTo(pos);
	}
	
	@Override
	public boolean isPlaying()
	{
		return this.player.isPlaying();
	}
	
	@Override
	public int getBufferPercentage()
	{
		// Returns the last percentage from onBufferingUpdate rather than querying the player.
		return this.buffer_percent;
	}
	
	@Override
	public boolean canSeekBackward()
	{
		return true;
	}
	
	@Override
	public boolean canSeekForward()
	{
		return true;
	}
	
	@Override
	public int getAudioSessionId()
	{
		return this.player.getAudioSessionId();
	}
	
	protected void showSpinner()
	{
		// The null checks cover calls made before populateViews has found the views.
		if ((this.spinnerFrame != null) && (this.spinner != null))
		{
			this.spinnerFrame.setVisibility(View.VISIBLE);
			this.spinner.startAnimation();
		}
	}
	
	protected void hideSpinner()
	{
		if ((this.spinnerFrame != null) && (this.spinner != null))
		{
			this.spinnerFrame.setVisibility(View.GONE);
			this.spinner.stopAnimation();
		}
	}
	
	/**
	 * The post variants wrap the show and hide helpers in runOnUiThread so player callbacks can
	 * call them from any thread.
	 */
	protected void postShowSpinner()
	{
		this.runOnUiThread(new Runnable()
		{
			public void run()
			{
				showSpinner();
			}
		});
	}
	
	protected void postHideSpinner()
	{
		this.runOnUiThread(new Runnable()
		{
			public void run()
			{
				hideSpinner();
			}
		});
	}
	
	protected void showProgress()
	{
		if ((this.progressBar != null) && (this.progressFrame != null))
		{
			this.progressFrame.setVisibility(View.VISIBLE);
		}
	}
	
	protected void hideProgress()
	{
		if ((this.progressBar != null) && (this.progressFrame != null))
		{
			this.progressFrame.setVisibility(View.GONE);
		}
	}
	
	protected void postShowProgress()
	{
		this.runOnUiThread(new Runnable()
		{
			public void run()
			{
				showProgress();
			}
		});
	}
	
	protected void postHidePlayAgain()
	{
		this.runOnUiThread(new Runnable()
		{
			public void run()
			{
				hidePlayAgain();
			}
		});
	}
	
	protected void hidePlayAgain()
	{
		if (this.playAgainFrame == null)
		{
			return;
		}
		
		this.playAgainFrame.setVisibility(View.GONE);
	}
	
	protected void postHideProgress()
	{
		this.runOnUiThread(new Runnable()
		{
			public void run()
			{
				hideProgress();
			}
		});
	}
	
	protected void postHideProgress(long delay)
	{
		// Unlike the other post helpers, this one waits delay milliseconds through mainHandler
		// before hiding the bar.
		mainHandler.postDelayed(new Runnable() {
		    @Override
		    public void run() {
		        hideProgress();
		    }
		}, delay);
	}
	
	protected void postSetProgress(final int percent)
	{
		this.runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				if (progressBar != null)
				{
					progressBar.setProgress(percent);
				}
		    }
		});
	}

	/**
	 * The analytics strings come straight from the Intent extras and are null when those extras
	 * are absent.
	 */
	@Override
	public String getAnalyticsMajorString() 
	{
		return analyticsMajorRes;
	}

	@Override
	public String getAnalyticsMinorString() 
	{
		return analyticsMinorRes;
	}


}
