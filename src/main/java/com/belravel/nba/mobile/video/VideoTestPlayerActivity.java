/*
 * Plays one video whose address comes from the launching intent, covering the load with a
 * simulated progress bar and swapping views as playback moves through its states. onCreate reads
 * the extras and creates the Timer, and onResume rebuilds the layout, wires the listeners, sets
 * the source and calls beginLoading. beginLoading starts the video and schedules
 * ProgressTimerTask, which ticks once per second on the Timer thread and posts its work to the UI
 * thread. The tick ends when onPrepared, onPause or onError calls endProgress; after about 59
 * ticks the task forces onError itself. Every callback writes the shared state field and then
 * calls setState, which maps that state to view visibilities.
 */
package com.belravel.nba.mobile.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * This activity is used for video, rendered using the VideoView component. In
 * order to meter loading, the progress bar is used with a timer-task that does
 * "fake" increments, so that if nothing around the timer-task changes, the
 * progress will finish; unless the loading completes.
 */
public class VideoTestPlayerActivity extends YinzActivity implements MediaPlayer.OnErrorListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, View.OnClickListener
{

	// constants
	public static final String EXTRA_URL = "Video player activity extra url";
	/**
	 * These two extras are only handed back unchanged by getAnalyticsMajorString and
	 * getAnalyticsMinorString.
	 */
	public static final String EXTRA_ANALYTICS_MAJOR_RES = "Video player activity extra analytics major res";
	public static final String EXTRA_ANALYTICS_MINOR_RES = "Video player activity extra analytics minor res";
	/**
	 * Bar scale and, through LOADING_TIMEOUT, the load timeout in milliseconds, so one bar unit
	 * equals one millisecond of waiting.
	 */
	public static final int PROGRESS_MAX = 60000;
	/**
	 * Added per tick until the bar would reach 90% of PROGRESS_MAX; from 0 the bar stops after 35
	 * ticks at 52500, because 52500 + 1500 is not below 54000.
	 */
	public static final int BAR_INCREMENT = 1500;
	/**
	 * Milliseconds between ticks; also the time that one iteration stands for in the timeout test.
	 */
	public static final int PROGRESS_UPDATE_PERIOD = 1000;
	public static final int LOADING_TIMEOUT = PROGRESS_MAX;

	// inner elements
	private VideoView videoView;
	/**
	 * Written by lifecycle and media callbacks and read by setState and onCompletion.
	 */
	private State state;

	// our frames
	private ProgressBar progressBar;
	private View progressFrame;
	private TextView progressLabel;
	private View playAgainFrame;
	private ImageView playAgain;
	private boolean isVodReferrer;

	// object-data
	private String url;
	private String analyticsMajorRes;
	private String analyticsMinorRes;

	// meter loading
	private Timer timer;
	/**
	 * At most one task runs at a time, because beginProgress and endProgress cancel the old one
	 * before anything else.
	 */
	private ProgressTimerTask timer_task;
	/**
	 * Ticks since the last beginProgress; it is read and changed only inside the UI-thread
	 * runnable of ProgressTimerTask.
	 */
	private int iterations;

	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		// first
		Intent intent = getIntent();
		url = intent.getStringExtra( EXTRA_URL );
		analyticsMajorRes = intent.getStringExtra( EXTRA_ANALYTICS_MAJOR_RES );
		analyticsMinorRes = intent.getStringExtra( EXTRA_ANALYTICS_MINOR_RES );
		// Each activity instance gets its own Timer because onDestroy cancels it, and a cancelled
		// Timer accepts no more tasks.
		this.timer = new Timer();

		// second
		super.onCreate( savedInstanceState );

		// set the state
		this.state = State.INIT;
	} // onCreate()

	@Override
	protected void onStop ()
	{
		// stop the playback of video
		this.videoView.stopPlayback();

		// now call through super
		super.onStop();
	} // onStop()

	/**
	 * Cancels the progress timer
	 */
	@Override
	protected void onDestroy ()
	{
		// Also discards any pending tick, so the timeout cannot reach a destroyed activity.
		this.timer.cancel();

		super.onDestroy();
	}

	@Override
	protected void onResume ()
	{
		// The layout is inflated again on every resume, so all view fields are replaced and
		// playback starts over from the beginning after onStop called stopPlayback.
		this.setContentView( R.layout.video_player_activity_test );
		this.state = State.INIT;

		// attach the progress bar onto the object
		this.progressBar = (ProgressBar) super.findViewById( R.id.video_media_player_activity_test_buffer_progress );
		this.progressFrame = super.findViewById( R.id.video_media_player_activity_test_frame_progress );
		// Setting the max here lets progress values range from 0 to 60000, not 0 to 100.
		this.progressBar.setMax( VideoTestPlayerActivity.PROGRESS_MAX );
		this.progressLabel = (TextView) super.findViewById( R.id.video_media_player_activity_test_progress_label );

		// attach the play again image onto the object
		this.playAgainFrame = super.findViewById( R.id.video_media_player_activity_test_frame_image );
		this.playAgain = (ImageView) super.findViewById( R.id.video_media_player_activity_test_image );
		this.playAgain.setOnClickListener( this );

		// get the Video and set a Controller
		this.videoView = (VideoView) this.findViewById( R.id.video_player_test_video );
		this.videoView.setMediaController( new MediaController( this ) );
		this.videoView.setOnCompletionListener( this );
		this.videoView.setOnPreparedListener( this );
		this.videoView.setOnErrorListener( this );

		// set video
		if ( Config.CANNED )
		{
			// With Config.CANNED the url is parsed as a URI; otherwise it is passed as a plain
			// path.
			this.videoView.setVideoURI( Uri.parse( this.url ) );
		}
		else
		{
			this.videoView.setVideoPath( this.url );
		}

		// begin playing
		beginLoading();

		super.onResume();

	}

	/**
	 * Begins the loading of the main video
	 */
	private void beginLoading ()
	{
		// set state
		this.state = State.LOADING;
		// In the LOADING state, setState also resets the bar to 0, so each load restarts the fake
		// progress.
		this.setState();

		// ask the video to start
		this.videoView.start();

		// begin consuming
		this.beginProgress();
	}

	@Override
	protected void onPause ()
	{
		this.videoView.pause();
		// set state
		this.state = State.PAUSED;
		this.setState();
		// Stopping the ticks while paused keeps the timeout from firing while the activity is in
		// the background.
		this.endProgress();
		super.onPause();
	}

	@Override
	public boolean onError ( MediaPlayer mp, int what, int extra )
	{
		// set state
		this.state = State.ERROR;
		// The view change is posted, and the Timer is cancelled before the popup, so no further
		// tick can call onError again.
		this.setState();
		this.endProgress();

		// show a popup
		final VideoTestPlayerActivity activity = this;
		Popup.actionPopup( this, getResources().getString( R.string.video_load_error_title ),
				getResources().getString( R.string.video_load_error_message ), new Runnable() {

					@Override
					public void run ()
					{
						NavigationManager.removeActivity( activity );
						finish();
					}

				}, getResources().getString( R.string.ok ) );
		// Returning false reports the error as not handled, and under the MediaPlayer contract the
		// completion listener may then run; onCompletion checks for ERROR to keep this layout.
		return false;
	}

	@Override
	public void onPrepared ( MediaPlayer mp )
	{
		// The bar is filled first and the ticks cancelled next, so a tick already in the queue
		// cannot lower it or trigger the timeout.
		this.postSetProgress( PROGRESS_MAX );
		this.endProgress();

		// set state
		this.state = State.PLAYING;

		// delayed
		mainHandler.postDelayed( new Runnable() {

			@Override
			public void run ()
			{
				// setState runs 300 ms later, so the full bar stays visible briefly before PLAYING
				// hides the progress frame.
				VideoTestPlayerActivity.this.state = State.PLAYING;
				VideoTestPlayerActivity.this.setState();

			}
		}, 300 );
	}

	@Override
	public void onCompletion ( MediaPlayer mp )
	{
		// already error'd
		if ( this.state == State.ERROR )
		{
			// Keeps the error layout in place when completion follows a failed load.
			return;
		}

		// set state
		this.state = State.COMPLETED;

		this.setState();
	}

	@Override
	public void onClick ( View v )
	{

		// when play again is hit
		if ( v.equals( this.playAgain ) )
		{
			DLog.v( "Calling play again" );
			// onClick runs on the UI thread, so this and the runOnUiThread calls below run right
			// away and in order: the label, then the LOADING reset, then onPrepared's full bar and
			// cancelled task.
			this.postSetProgressLabel();
			this.beginLoading();
			// The player stays prepared after completion, so onPrepared() is not called again by it.
			this.onPrepared( null );
		}
	}

	private void setState ()
	{
		DLog.v( "Setting current state: " + this.state );

		// where to go based on state
		switch ( this.state )
		{

		case INIT:
		case LOADING:
			// Posting through runOnUiThread makes setState usable from any thread; on the UI
			// thread the runnable runs immediately.
			this.runOnUiThread( new Runnable() {

				@Override
				public void run ()
				{
					VideoTestPlayerActivity.this.videoView.setVisibility( View.VISIBLE );
					VideoTestPlayerActivity.this.playAgainFrame.setVisibility( View.GONE );

					VideoTestPlayerActivity.this.progressFrame.setVisibility( View.VISIBLE );
					VideoTestPlayerActivity.this.progressBar.setProgress( 0 );

				}

			} );
			break;

		case PLAYING:
		case PAUSED:
			this.runOnUiThread( new Runnable() {

				@Override
				public void run ()
				{
					VideoTestPlayerActivity.this.videoView.setVisibility( View.VISIBLE );
					VideoTestPlayerActivity.this.playAgainFrame.setVisibility( View.GONE );

					VideoTestPlayerActivity.this.progressFrame.setVisibility( View.GONE );

				}

			} );
			break;

		case COMPLETED:
			// Completion hides the video and shows only the play-again frame, whose image is the
			// single click target.
			this.runOnUiThread( new Runnable() {

				@Override
				public void run ()
				{
					VideoTestPlayerActivity.this.videoView.setVisibility( View.INVISIBLE );
					VideoTestPlayerActivity.this.playAgainFrame.setVisibility( View.VISIBLE );

					VideoTestPlayerActivity.this.progressFrame.setVisibility( View.GONE );

				}

			} );
			break;

		case ERROR:
			this.runOnUiThread( new Runnable() {

				@Override
				public void run ()
				{
					VideoTestPlayerActivity.this.videoView.setVisibility( View.INVISIBLE );
					VideoTestPlayerActivity.this.playAgainFrame.setVisibility( View.GONE );

					VideoTestPlayerActivity.this.progressFrame.setVisibility( View.GONE );

				}

			} );
			break;

		}
	}

	/**
	 * Alternative to using an async-task, we use a repeating timer that updates
	 * the progress-bar
	 */

	private void beginProgress ()
	{
		// Cancelling the earlier task first prevents two tasks from advancing the bar and counting
		// the timeout at once.
		if ( this.timer_task != null )
		{
			this.timer_task.cancel();
			this.timer_task = null;
		}
		// Removes cancelled tasks from the Timer queue so they do not pile up over repeated loads.
		this.timer.purge();
		this.timer_task = new ProgressTimerTask();
		this.iterations = 0;
		// A delay of 0 makes the first tick run at once, so tick k falls at about k seconds.
		this.timer.schedule( this.timer_task, 0, VideoTestPlayerActivity.PROGRESS_UPDATE_PERIOD );
	}

	private void endProgress ()
	{
		if ( this.timer_task != null )
		{
			this.timer_task.cancel();
			this.timer_task = null;
		}
		this.timer.purge();
	}

	protected void showProgress ()
	{
		if ( this.progressBar != null && this.progressFrame != null )
		{
			this.progressFrame.setVisibility( ImageView.VISIBLE );
		}
	}

	protected void hideProgress ()
	{
		if ( this.progressBar != null && this.progressFrame != null )
		{
			this.progressFrame.setVisibility( ImageView.GONE );
		}
	}

	protected void postShowProgress ()
	{
		this.runOnUiThread( new Runnable() {

			public void run ()
			{
				showProgress();
			}

		} );
	}

	protected void postHidePlayAgain ()
	{
		this.runOnUiThread( new Runnable() {

			@Override
			public void run ()
			{
				hidePlayAgain();
			}

		} );

	}

	protected void hidePlayAgain ()
	{
		if ( this.playAgainFrame == null )
		{
			return;
		}
		this.playAgainFrame.setVisibility( ImageView.GONE );
	}

	/**
	 * Hides the progress
	 */
	protected void postHideProgress ()
	{
		this.runOnUiThread( new Runnable() {

			public void run ()
			{
				hideProgress();
			}

		} );
	}

	/**
	 * Hides the progress
	 */
	protected void postHideProgress ( long delay )
	{
		mainHandler.postDelayed( new Runnable() {

			public void run ()
			{
				VideoTestPlayerActivity.this.hideProgress();
			}

		}, delay );
	}

	/**
	 * Sets the progress
	 */
	protected void postSetProgress ( final int percent )
	{
		this.runOnUiThread( new Runnable() {

			public void run ()
			{
				// The null check covers calls made before onResume has assigned the bar.
				if ( VideoTestPlayerActivity.this.progressBar != null )
				{
					VideoTestPlayerActivity.this.progressBar.setProgress( percent );
				}
			}

		} );
	}

	protected void postSetProgressLabel ()
	{
		this.runOnUiThread( new Runnable() {

			public void run ()
			{
				// progressLabel is assigned in onResume, so this must only run after it.
				VideoTestPlayerActivity.this.progressLabel.setText(getResources().getString( R.string.please_wait ) );
			}

		} );
	}

	class ProgressTimerTask extends TimerTask
	{

		public void run ()
		{

			// main thread
			VideoTestPlayerActivity.this.runOnUiThread( new Runnable() {

				@Override
				public void run ()
				{
					// 1s
					DLog.v( "...Calling Timer Task" );
					// With 1000 ms ticks and a 60000 ms timeout this holds while iterations is 0
					// to 58; the tick that sees 59, about 59 seconds in, takes the else branch.
					if ( ( ( iterations + 1 ) * VideoTestPlayerActivity.PROGRESS_UPDATE_PERIOD ) < VideoTestPlayerActivity.LOADING_TIMEOUT )
					{

						// The 90% cap leaves room for onPrepared to visibly fill the bar once
						// loading really finishes.
						if ( ( VideoTestPlayerActivity.this.progressBar.getProgress() + VideoTestPlayerActivity.BAR_INCREMENT ) < VideoTestPlayerActivity.PROGRESS_MAX * ( (float) 9 / 10 ) )
						{
							VideoTestPlayerActivity.this.progressBar.incrementProgressBy( BAR_INCREMENT );
						}

						iterations++;
					}

					// 60s has passed; abort
					else
					{
						// stop video, simulates an error
						VideoTestPlayerActivity.this.videoView.stopPlayback();
						// onError calls endProgress, which cancels this task, so the timeout
						// branch runs only once.
						VideoTestPlayerActivity.this.onError( null, 0, 0 );
					}

				}

			} );

		}

	}

	@Override
	public String getAnalyticsMajorString ()
	{
		return analyticsMajorRes;
	}

	@Override
	public String getAnalyticsMinorString ()
	{
		return analyticsMinorRes;
	}

	/**
	 * The internal state at which this player is currently.
	 */
	private enum State
	{
		/**
		 * Only ERROR and COMPLETED change anything beyond visibility: ERROR blocks onCompletion,
		 * and COMPLETED shows play-again.
		 */
		INIT, LOADING, PLAYING, PAUSED, COMPLETED, ERROR;
	}

}
