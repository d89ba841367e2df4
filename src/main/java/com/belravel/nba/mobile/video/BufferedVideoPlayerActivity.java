/*
 * Downloads a video over HTTP into a temporary file and plays it from that file while the download
 * is still running, with a timed progress bar and a play-again button. onResume builds the views
 * and starts a DownloadThread. Once the temp file exists, the thread hands it to the UI thread,
 * which calls beginLoading to point the VideoView at the file and start the ProgressTimerTask.
 * MediaPlayer callbacks and the timer move the State field, and setState maps each state to which
 * views are shown. A newer download replaces an older one through the downloadThread and temp_file
 * fields, which are set only on the UI thread.
 */
package com.belravel.nba.mobile.video;

import android.app.Activity;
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
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobileapp.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

public class BufferedVideoPlayerActivity extends YinzActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, View.OnClickListener
{
    /**
     * Intent extra keys read in onCreate; the two analytics values are handed back unchanged by
     * getAnalyticsMajorString and getAnalyticsMinorString.
     */
    public static final String EXTRA_URL = "Video player activity extra url";
	public static final String EXTRA_ANALYTICS_MAJOR_RES = "Video player activity extra analytics major res";
	public static final String EXTRA_ANALYTICS_MINOR_RES = "Video player activity extra analytics minor res";
    					
	/**
	 * LOADING_TIMEOUT and PROGRESS_UPDATE_PERIOD are milliseconds, while PROGRESS_MAX is the bar's
	 * maximum in bar units. With a 1000 ms tick the timer fires at 0, 1, ..., 59 s, and the tick
	 * where iterations is 59 fails the load, since (59 + 1) * 1000 is not below 60000.
	 */
	public static final int LOADING_TIMEOUT = 60000;
	public static final int PROGRESS_MAX = 60000;
	public static final int PROGRESS_UPDATE_PERIOD = 1000;
	/**
	 * The bar stops growing below 90% of PROGRESS_MAX: from 0 it reaches 52500 after 35 ticks,
	 * then stops because 52500 + 1500 = 54000 is not below 54000. Only onPrepared fills it
	 * completely.
	 */
	public static final int BAR_INCREMENT = 1500;
	
	private String url, analyticsMajorRes, analyticsMinorRes;
	private Activity hostActivity;
    private boolean isVodReferrer;
    private VideoView videoView;
    private Connection connection;
    /**
     * The current download; a thread that finds this field pointing elsewhere neither starts
     * playback nor keeps its file.
     */
    private DownloadThread downloadThread;
    /**
     * The file being played. It stays after its download ends so play again can replay it, and it
     * is deleted when a newer download's file replaces it or in onDestroy.
     */
    private File temp_file;
    private OutputStream output_stream;
    private ProgressBar progressBar; 
    private View progressFrame;
    private TextView progressLabel;
    private View playAgainFrame;
    private ImageView playAgain;
    private Timer timer;
    private ProgressTimerTask timer_task;
    private int iterations;
    
    private State state;
    private static enum State {INIT, LOADING, PLAYING, PAUSED, COMPLETED, ERROR};    

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	Intent intent = getIntent();
    	url = intent.getStringExtra(EXTRA_URL);
    	analyticsMajorRes = intent.getStringExtra(EXTRA_ANALYTICS_MAJOR_RES);
    	analyticsMinorRes = intent.getStringExtra(EXTRA_ANALYTICS_MINOR_RES);
    	
    	// Created once per activity instance; onDestroy cancels it, after which it can no longer
    	// schedule ticks.
    	timer = new Timer();
    		
        super.onCreate(savedInstanceState);
        
        //This sets the initial state
        state = State.INIT;
        // Kept for DownloadThread, which shows its connection error popup against it.
        hostActivity = this;
    }

    private void startDownloadThread()
    {
    	// Only one download is tracked at a time, so any earlier thread is dropped before the new
    	// one starts.
    	if (downloadThread != null)
    	{
    		stopDownloadThread();
    	}
    	downloadThread = new DownloadThread();
    	downloadThread.start();
    }
    
    private void stopDownloadThread()
    {
    	if (downloadThread != null)
    	{
        	downloadThread.interrupt();
    		// Clearing the field is what marks the old thread as stale for its checks on the UI
    		// thread.
    		downloadThread = null;
    	}
    }

    /**
     * Returns on null and prints instead of throwing, so the cleanup calls in DownloadThread's
     * finally block all run.
     */
    private static void closeQuietly(Closeable c)
    {
    	if (c == null)
    	{
    		return;
    	}
    	try
    	{
    		c.close();
    	}
    	catch (IOException e)
    	{
    		e.printStackTrace();
    	}
    }

    @Override
    protected void onStop()
    {
    	//Every time the activity moves to the background the video stops playing; onResume
    	//starts the download and playback again.
    	videoView.stopPlayback();
    	super.onStop();
    }
    
    @Override
    protected void onDestroy()
    {
    	// Cancelling the timer first stops any pending progress tick from calling onError during
    	// teardown.
    	timer.cancel();
    	stopDownloadThread();
    	if (temp_file != null)
    	{
    		temp_file.delete();
    	}
    	super.onDestroy();
    }
    
    @Override
    protected void onResume()
    {
    	// The layout and every view reference are rebuilt on each resume, so coming back from the
    	// background starts a new download into a new temp file.
    	setContentView(R.layout.video_player_activity_test);
    	
    	state = State.INIT;
    	
    	//The progress label and progress bar
    	progressBar = (ProgressBar) super.findViewById(R.id.video_media_player_activity_test_buffer_progress);
    	progressFrame = super.findViewById(R.id.video_media_player_activity_test_frame_progress);
    	progressBar.setMax(PROGRESS_MAX);
    	progressLabel = (TextView) super.findViewById(R.id.video_media_player_activity_test_progress_label);
    	    	
    	//The "play again" button
    	playAgainFrame = super.findViewById(R.id.video_media_player_activity_test_frame_image);
    	playAgain = (ImageView) super.findViewById(R.id.video_media_player_activity_test_image);
    	playAgain.setOnClickListener(this);
    	
        videoView = (VideoView) this.findViewById(R.id.video_player_test_video); 
        
        //The video player
        MediaController mediaController = new MediaController(this); 
        videoView.setMediaController(mediaController);
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this); 
        
        //Download the video into a temp file and play it from there
        startDownloadThread();
        
        super.onResume();
    }
    
    /**
     * Must run on the UI thread after temp_file is set. The file may still be growing, so the
     * player starts on partial data, and the timer fails the load if onPrepared does not arrive in
     * time.
     */
    private void beginLoading()
    {
    	state = State.LOADING;
    	setState();
    	videoView.setVideoURI(Uri.parse(temp_file.getAbsolutePath()));
	    videoView.start();
	    beginProgress();
    }
    
    @Override
    protected void onPause()
    {
    	videoView.pause();
    	state = State.PAUSED;
    	setState();
    	// Stopping the timer here keeps a paused activity from hitting the load timeout.
    	endProgress();
      	super.onPause();
    }
    
    /**
     * Also called by the timeout tick with a null player. The popup's OK removes this activity
     * from NavigationManager and finishes it.
     */
    public boolean onError(MediaPlayer mp, int what, int extra) 
    {
    	state = State.ERROR;
    	setState();
    	endProgress();
		
		final Activity activity = this;
		Popup.actionPopup(this,
				getResources().getString(R.string.video_load_error_title),
				getResources().getString(R.string.video_load_error_message),
				new Runnable() 
				{
					public void run() 
					{
						NavigationManager.removeActivity(activity);
						finish();											
					}
				},
				getResources().getString(R.string.ok));
				
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call
        // onCompletion; that is why onCompletion ignores the ERROR state.
        return false;
    }
	
	public void onPrepared(MediaPlayer mp) 
	{
		// Fills the bar and stops the timer, so the timeout can no longer fire once the video is
		// ready.
		postSetProgress(PROGRESS_MAX);
		endProgress();
		state = State.PLAYING;
		// The state is set at once, but the progress frame is hidden only 300 ms later, and the
		// delayed task sets PLAYING again, overriding any state set in between.
		mainHandler.postDelayed(new Runnable()
		{
			public void run()
			{
				state = State.PLAYING;
				setState();
			}
		}, 300);
   	}

	public void onCompletion(MediaPlayer mp)
	{
		if (state == State.ERROR)
		{
			return;
		}
		state = State.COMPLETED;
		setState();
	}

	public void onClick(View v)
	{
		// Replays the temp file already on disk without starting a new download.
		if (v.equals(playAgain))
		{
			DLog.v("Calling play again");
			postSetProgressLabel();
			beginLoading();
		}
	}

	private void setState()
	{
		DLog.v("Setting current state: " + state);
		// Every case goes through runOnUiThread, which runs at once on the UI thread and queues
		// the work otherwise, so callers on any thread get the view changes applied on the UI
		// thread. INIT and LOADING also reset the bar to 0.
		switch (state)
		{
			case INIT:
			case LOADING:
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						videoView.setVisibility(View.VISIBLE);
				        playAgainFrame.setVisibility(View.GONE);
				        progressFrame.setVisibility(View.VISIBLE);
				        progressBar.setProgress(0);
					}
				});
				break;
			case PLAYING:
			case PAUSED:
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						videoView.setVisibility(View.VISIBLE);
				        playAgainFrame.setVisibility(View.GONE);
				        progressFrame.setVisibility(View.GONE);
					}
				});
				break;
			case COMPLETED:
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						videoView.setVisibility(View.INVISIBLE);
				        playAgainFrame.setVisibility(View.VISIBLE);
				        progressFrame.setVisibility(View.GONE);
					}
				});
				break;
			case ERROR:
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						videoView.setVisibility(View.INVISIBLE);
				        playAgainFrame.setVisibility(View.GONE);
				        progressFrame.setVisibility(View.GONE);
					}
				});
				break;
		}
	}
	
	class ProgressTimerTask extends TimerTask
	{
		public void run()
		{
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					DLog.v("...Calling Timer Task");
					// Counts ticks rather than elapsed time, so the timeout is 60 ticks of roughly
					// one second each.
					if ((iterations + 1)*PROGRESS_UPDATE_PERIOD < LOADING_TIMEOUT)
					{
						if ((progressBar.getProgress() + BAR_INCREMENT) < (0.9*PROGRESS_MAX))
						{
							progressBar.incrementProgressBy(BAR_INCREMENT);
						}
						iterations++;
					}
					else 
					{
						// On timeout, playback is stopped and the normal error path is reused,
						// which shows the popup and cancels this task.
						videoView.stopPlayback();
						onError(null, 0, 0);
					}
				}
			});
		}
	}
	
	private void beginProgress()
	{
		if (timer_task != null)
		{
			timer_task.cancel();
			timer_task = null;
		}
		// purge drops cancelled tasks from the timer's queue so they are not kept around.
		timer.purge();
		
		timer_task = new ProgressTimerTask();
		iterations = 0;
		// The first tick runs immediately, then one every PROGRESS_UPDATE_PERIOD ms with fixed
		// delay between runs.
		timer.schedule(timer_task, 0, PROGRESS_UPDATE_PERIOD);
	}
	
	private void endProgress()
	{
		if (timer_task != null)
		{
			timer_task.cancel();
			timer_task = null;
		}
		timer.purge();
	}
	
    protected void showProgress()
    {
    	// The views are null until the first onResume, so these helpers do nothing before then.
    	if (progressBar == null || progressFrame == null)
    	{
    		return;
    	}
    	progressFrame.setVisibility(View.VISIBLE);
    }

    protected void hideProgress()
    {
    	if (progressBar == null || progressFrame == null)
    	{
    		return;
    	}
    	progressFrame.setVisibility(View.GONE);
    }
    
    protected void postShowProgress()
    {
    	runOnUiThread(new Runnable()
		{
			public void run()
			{
				showProgress();
			}
		});
    }
    
    protected void postHidePlayAgain()
    {
    	runOnUiThread(new Runnable()
		{
			public void run()
			{
				hidePlayAgain();
			}
		});
    }
    
    protected void hidePlayAgain()
    {
    	if (playAgainFrame == null)
    	{
    		return;
    	}
    	playAgainFrame.setVisibility(View.GONE);
    }
    
    protected void postHideProgress()
    {
    	runOnUiThread(new Runnable()
		{
			public void run()
			{
				hideProgress();
			}
		});
    }

    protected void postHideProgress(long millis)
    {
    	// Uses the mainHandler provided by the base activity to run the hide on the main thread
    	// after the given delay.
    	mainHandler.postDelayed(new Runnable()
    	{
			public void run()
			{
				hideProgress();
			}
		}, millis);
    }
    
    /**
     * The value is in bar units out of PROGRESS_MAX, not a percentage; onPrepared passes
     * PROGRESS_MAX itself to fill the bar.
     */
    protected void postSetProgress(final int percent)
    {
    	runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (progressBar == null)
				{
					return;
				}
				progressBar.setProgress(percent);
			}
		});
    }
    
    protected void postSetProgressLabel()
    {
    	runOnUiThread(new Runnable()
		{
			public void run()
			{
				progressLabel.setText(getResources().getString(R.string.please_wait));
			}
		});
    }
    
   @Override
   public String getAnalyticsMajorString(){ return analyticsMajorRes; }

   @Override
   public String getAnalyticsMinorString(){ return analyticsMinorRes; }

    /**
     * Runs once per resume or restart. It opens the URL, creates the temp file, hands the file to
     * the UI thread for playback, then copies the response body into the file.
     */
    private class DownloadThread extends Thread
	{
    	static final long updatePeriodMillis = 500; 
    	public void run()
		{
    		final Connection conn = ConnectionFactory.getConnection(url, (ConnectionFactory.RequestMethod.GET), null, null, null,
                    true, true, false);
    		connection = conn;
            // On any status other than 200 no temp file is made, so playback never starts and no
            // timeout timer runs.
            if (conn.code != 200)
            {
            	DLog.v("Error connecting to (" + url + ") [" + conn.code + "]");
				Popup.popup(hostActivity, Connection.errorPopupTitle(conn), Connection.errorPopupMessage(conn));
				closeQuietly(conn.stream);
    			return;
            }
            //TODO Add better cleanup here
            final File file;
            final OutputStream out;
            try
			{
				// Each run makes a new file in the default temp directory, so concurrent downloads
				// never share a file.
				file = File.createTempFile("buffered video temp file", ".dat");
				out = new FileOutputStream(file);
			}
            catch (IOException e)
			{
				e.printStackTrace();
				closeQuietly(conn.stream);
				return;
			}
            runOnUiThread(new Runnable()
    		{
    			public void run()
    			{
    				// A thread replaced while connecting stops here without touching temp_file,
    				// and its file is removed in the finally block below.
    				if (downloadThread != DownloadThread.this)
    				{
    					return;
    				}
    				if (temp_file != null && temp_file != file)
    				{
    					// Removes the previous download's file now that this one takes over
    					// playback.
    					temp_file.delete();
    				}
    				temp_file = file;
    				beginLoading();
    			}
    		});
            
            
            byte data[];
            int length;
            try
            {
            do
            {
            	try
    			{
                	data = new byte[2048];
    				// The buffer is 2048 bytes. A read of -1 ends the loop, and the stream and
    				// file are closed below. An IOException ends the download with whatever
    				// is already written.
    				length = conn.stream.read(data);
                	if (length >= 0) { out.write(data, 0, length); }
    			}
                catch (IOException e)
    			{
    				e.printStackTrace();
    				return;
    			}
            } while (length >= 0);
            }
            finally
            {
            	// The finally block also runs after the early return on a read error, so both
            	// streams are closed on every exit from the loop.
            	closeQuietly(out);
            	closeQuietly(conn.stream);
            	runOnUiThread(new Runnable()
            	{
            		public void run()
            		{
            			// A thread's file is deleted only when that thread is stale and its file
            			// never became temp_file; the current file stays for replay.
            			if (downloadThread != DownloadThread.this && temp_file != file)
            			{
            				file.delete();
            			}
            		}
            	});
            }
		}
	}
}
