/*
 * Plays a video in a VideoView, either straight from the Intent URL or, when EXTRA_TURNER_VIDEO is
 * true, from a URL fetched as JSON on a background thread and handed back to the UI thread. setup
 * inflates the layout, and initVideoPlayer attaches the controller, listeners and source before
 * starting. A spinner covers loading until onPrepared or onError, completion finishes the
 * activity, and onCreate reports one loyalty action chosen by the analytics major string.
 */
package com.belravel.nba.mobile.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for showing video.
 */
public class VideoPlayerActivity extends YinzActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener
{
	public static final String EXTRA_URL = "Video player activity extra url";
	public static final String EXTRA_TURNER_VIDEO = "Video player activity boolean is turner video";
	public static final String EXTRA_ANALYTICS_MAJOR_RES = "Video player activity extra analytics major res";
	public static final String EXTRA_ANALYTICS_MINOR_RES = "Video player activity extra analytics minor res";
	public static final String EXTRA_IS_LIVE = "Video player activity extra boolean is live";
	public static final String EXTRA_ANALYTICS_VIDEO_TITLE = "Video player activity extra analytics video title";
	
	private String url;
	private String video_title;
	
	private ProgressSpinner spinner;
	private View spinnerFrame;	
	
	private String analyticsMajorRes;
	private String analyticsMinorRes;
	/**
	 * When true, url starts as a lookup address and is replaced by the playable media URL from the
	 * JSON response.
	 */
	private boolean isTurnerVideo;
	
	private boolean isVodReferrer;
	
	private VideoView videoView;
	private boolean isLiveStream;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Intent intent = getIntent();
		url = intent.getStringExtra(EXTRA_URL);
		isTurnerVideo = intent.getBooleanExtra(EXTRA_TURNER_VIDEO, false);
		this.analyticsMajorRes = intent.getStringExtra(EXTRA_ANALYTICS_MAJOR_RES);
		this.analyticsMinorRes = intent.getStringExtra(EXTRA_ANALYTICS_MINOR_RES);
		this.isLiveStream = intent.getBooleanExtra(EXTRA_IS_LIVE, false);
		// A missing title becomes the empty string, so the loyalty action is never given a null
		// title.
		if( intent.hasExtra(EXTRA_ANALYTICS_VIDEO_TITLE) )
			this.video_title = intent.getStringExtra(EXTRA_ANALYTICS_VIDEO_TITLE);
		else
			this.video_title = "";
		super.onCreate(savedInstanceState);
		
		if (isTurnerVideo)
		{
			this.showSpinner();
			
			// The HTTP request runs off the UI thread; on success requestTurnerVideoSync posts
			// setup back with runOnUiThread.
			Thread thread = new Thread(){
				public void run(){
					requestTurnerVideoSync(url);
				}
			};
			
			thread.start();
		}
		else
		{		
			// Load a video player
			this.setup(url);
		}	
		
		String vod_identifier = getResources().getString(R.string.analytics_res_major_video_vod);
		String live_media_identifier = getResources().getString(R.string.analytics_res_major_live_media_video);
		String live_angle_identifier = getResources().getString(R.string.analytics_res_major_video_live_play);
		String replay_identifier = getResources().getString(R.string.analytics_res_major_video_replay_play);
		
		// Without a major resource, treat it as a VOD page
		if (this.analyticsMajorRes == null)
		{
			this.analyticsMajorRes = vod_identifier;
		}
		// Report the loyalty action matching the page type
		if (this.analyticsMajorRes.equals(vod_identifier))
		{
			// Only the first matching identifier reports an action; a major string matching none
			// of the four reports nothing.
			LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.PLAY_VIDEO,this.video_title, this.analyticsMinorRes));		
		} else if (this.analyticsMajorRes.equals(live_media_identifier))
		{
			LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.LIVE_MEDIA,this.video_title, this.analyticsMinorRes));
		} else if (this.analyticsMajorRes.equals(live_angle_identifier))
		{
			LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.LIVE_ANGLE,this.video_title, this.analyticsMinorRes));
		} else if (this.analyticsMajorRes.equals(replay_identifier))
		{
			LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.WATCH_REPLAY,this.video_title, this.analyticsMinorRes));
		}
	}
	
	private void requestTurnerVideoSync(String http_url)
	{
		DLog.v("Turner url: " + http_url);
		Connection connection = ConnectionFactory.getConnection
				(http_url, ConnectionFactory.RequestMethod.GET, null, null, null, false, false, true, ConnectionFactory.DEFAULT_TIMEOUT, ConnectionFactory.DEFAULT_TIMEOUT);

		// Only an HTTP 200 with a body is parsed; any other code, or a missing body, goes to
		// turnerError.
		if (connection.code == 200 && connection.data != null)
		{
			String data = new String(connection.data);
			DLog.v("TURNER RESPONSE: " + data);
			
			try
			{
				JSONObject jobj = new JSONObject(data);
				// The body must look like {"status":"success","media":{"ref":...}}; getString
				// throws JSONException when a key is missing, which also ends in turnerError.
				String status = jobj.getString("status");
				if (status != null && status.equals("success"))
				{
					JSONObject media_json = jobj.getJSONObject("media");
					// url is overwritten with the media reference, so onPrepared later logs the
					// resolved address.
					this.url = media_json.getString("ref");
					
					// setup touches views, so it is posted to the UI thread from this background
					// thread.
					runOnUiThread(new Runnable()
					{						
						@Override
						public void run()
						{
							setup(url);
						}
					});
				}
				else
				{
					turnerError();
				}
			}
			catch (JSONException e)
			{
				turnerError();
				e.printStackTrace();
			}
		}
		else
		{
			DLog.v("TURNER Error code: " + connection.code);
			turnerError();
		}
	}
	
	private void turnerError()
	{
		Popup.popup(this, "Error Retrieving Video", "There was an error retrieving the video. Please try again later.");
		// postHideSpinner is used because turnerError runs on the background thread.
		this.postHideSpinner();
	}
	
	private void setup(String url)
	{
		// The layout is set only here, so before setup runs the view fields stay null and the null
		// checks in this class skip their work.
		this.setContentView(R.layout.video_player_activity);
		this.spinner = (ProgressSpinner)super.findViewById(R.id.video_activity_spinner);
		this.spinnerFrame = super.findViewById(R.id.video_activity_spinner_frame);
		
		videoView = (VideoView)this.findViewById(R.id.video_player_video);
		initVideoPlayer(url);
	}
	
	private void initVideoPlayer(String url)
	{
		if (this.videoView == null)
		{
			return;
		}
		
		this.videoView.setMediaController(new MediaController(this));
		this.videoView.setOnCompletionListener(this);
		this.videoView.setOnPreparedListener(this);
		this.videoView.setOnErrorListener(this);
		// Config.CANNED selects a Uri source; otherwise the URL is passed as a plain path string.
		if(Config.CANNED)
			this.videoView.setVideoURI(Uri.parse(url));
		else
			this.videoView.setVideoPath(url);
		this.showSpinner();
		// VideoView accepts start before preparation and begins playback once prepared; the
		// spinner stays until onPrepared or onError hides it.
		this.videoView.start();		
	}
	
	@Override
    protected void onStop() 
	{
		if (this.videoView != null)
		{
			// Playback is fully stopped in onStop, while onPause only pauses it.
			this.videoView.stopPlayback();
		}
		
		super.onStop();
	}

	@Override
    protected void onResume() 
	{
		super.onResume();
	}

	@Override
    protected void onPause()
	{
		if (this.videoView != null)
		{
			this.videoView.pause();
		}
		
		super.onPause();
	}
	
	@Override
	protected void onDestroy()
	{	
		super.onDestroy();
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra)
	{
		this.postHideSpinner();
		DLog.v("ON ERROR: what: " + what + " extra: " + extra);
		// Returning false lets VideoView apply its default error handling; only the spinner is
		// hidden here.
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp)
	{
		DLog.v("Prepared mp for url: " + "mp: " + mp.hashCode() + " url: " + url);
	  	this.postHideSpinner();
        
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) 
	{	
		// The activity is removed from NavigationManager before finishing, so a finished video
		// closes the player screen.
		NavigationManager.removeActivity(this);
		this.finish();
	}
	
	protected void showSpinner()
	{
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

	/**
	 * Returns the Intent string, defaulted by onCreate to the VOD identifier when the extra was
	 * absent.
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
