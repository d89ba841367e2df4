/*
 * Plays one camera angle from a list of video streams in a VideoView, and a horizontal fling
 * switches to the neighbouring angle by relaunching this same activity. onCreate reads the angle
 * list, the selected index and the analytics values from the launching intent. For Turner videos,
 * a background thread fetches JSON whose media ref replaces the url, and setup then runs on the UI
 * thread; other videos go to setup directly. setup inflates the layout, binds the views and starts
 * playback, and a spinner stays up until the player reports prepared or error. One loyalty action
 * is reported per creation, chosen by the analytics major string.
 */
package com.belravel.nba.mobile.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.live.cameras.data.CustomCameraAngle;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomVideoPlayerActivity extends YinzActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

	/**
	 * Intent extra keys, read in onCreate and written again by createPlayerActivity when the angle
	 * changes.
	 */
	public static final String EXTRA_TURNER_VIDEO = "Video player activity boolean is turner video";
	public static final String EXTRA_URL = "Video player activity extra url"; 
	public static final String EXTRA_ANALYTICS_MAJOR_RES = "Video player activity extra analytics major res";
	public static final String EXTRA_ANALYTICS_MINOR_RES = "Video player activity extra analytics minor res";
	public static final String EXTRA_ANALYTICS_VIDEO_TITLE = "Video player activity extra analytics video title";
	public static final String EXTRA_IS_LIVE = "Video player activity extra boolean is live";
	
	public static final String EXTRA_MEDIA_DATA = "List of video url and title"; //URL and Title for Camera Angles
	public static final String EXTRA_MEDIA_INDEX= "Selected camera angle"; //Selected index into the camera angle list

	/**
	 * Starts as the selected angle's url; for Turner videos the worker thread overwrites it with
	 * the resolved media ref.
	 */
	private String url;
	private VideoView videoView;
	private ProgressSpinner spinner;
	private View spinnerFrame;

	private boolean isTurnerVideo;
	private boolean isLiveStream;
	private boolean isVodReferrer;
	private String analyticsMajorRes;
	private String analyticsMinorRes;
	private String video_title;
	private ArrayList<CustomCameraAngle> data;
	/**
	 * Can be negative for a moment after a left-to-right fling, until createPlayerActivity wraps
	 * it.
	 */
	private int cameraIndex;
	private TextView cameraTitle;
	private GestureDetector detector;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		// The code assumes the angle-list extra is present and the index is in range, because url
		// is taken from that entry at once.
		Intent i = getIntent();
		data = i.getParcelableArrayListExtra(EXTRA_MEDIA_DATA);
		cameraIndex = i.getIntExtra(EXTRA_MEDIA_INDEX, 0);
		url = data.get(cameraIndex).url;
		isTurnerVideo = i.getBooleanExtra(EXTRA_TURNER_VIDEO, false);
		analyticsMajorRes = i.getStringExtra(EXTRA_ANALYTICS_MAJOR_RES);
		analyticsMinorRes = i.getStringExtra(EXTRA_ANALYTICS_MINOR_RES);
		isLiveStream = i.getBooleanExtra(EXTRA_IS_LIVE, false);
		
		// An empty string stands in for a missing title, so the loyalty action below gets ""
		// rather than null.
		if(i.hasExtra(EXTRA_ANALYTICS_VIDEO_TITLE)){
			video_title = i.getStringExtra(EXTRA_ANALYTICS_VIDEO_TITLE);
		} else {
			video_title = "";
		}

		super.onCreate(savedInstanceState);
		detector = new GestureDetector(this, new MyGestureListener());

		// showSpinner acts only once setup has bound the spinner views; initVideoPlayer calls it
		// again after setup.
		if(isTurnerVideo) {
			showSpinner();
			// The network request runs off the UI thread and hands its result back through
			// runOnUiThread.
			Thread thread = new Thread() {
				public void run() {
					requestTurnerVideoSync(url);
				}
			};
			thread.start();
		} else {
			setup(url);
		}

		String major_vod = getResources().getString(R.string.analytics_res_major_video_vod);
		String major_live_video = getResources().getString(R.string.analytics_res_major_live_media_video);
		String major_live_angle = getResources().getString(R.string.analytics_res_major_video_live_play);
		String major_replay = getResources().getString(R.string.analytics_res_major_video_replay_play);

		// With no major string, the VOD resource is used, so the PLAY_VIDEO branch below reports.
		if(analyticsMajorRes == null)
		{
			//default major res value
			analyticsMajorRes = major_vod;
		}
		
		// At most one action is reported; a major string that matches none of the four resources
		// reports nothing.
		if(analyticsMajorRes.equals(major_vod)) {
			LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.PLAY_VIDEO,video_title,analyticsMinorRes));
		}	      
		else if (analyticsMajorRes.equals(major_live_video)) { 
			LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.LIVE_MEDIA,video_title,analyticsMinorRes));	     		
		}
		else if (analyticsMajorRes.equals(major_live_angle)) {
			LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.LIVE_ANGLE,video_title,analyticsMinorRes));
		} 
		else  if ( analyticsMajorRes.equals(major_replay)){
			LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.WATCH_REPLAY,video_title,analyticsMinorRes));
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// The detector sees every touch first, and then the camera title is toggled, so a fling
		// toggles it as well.
		detector.onTouchEvent(e);
		showCameraTitle();
		return super.onTouchEvent(e);
	}

	private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
		/**
		 * A fling counts only when the horizontal distance is over 100 pixels and the horizontal
		 * speed is over 50 pixels per second.
		 */
		private static final float MIN_SWIPE_LENGTH = 100;
		private static final float MIN_SNAP_VELOCITY = 50;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			final float deltaX = Math.abs(e1.getX() - e2.getX());

			if (Math.abs(velocityX) > MIN_SNAP_VELOCITY && deltaX > MIN_SWIPE_LENGTH) {
				// Left to right selects the previous angle. Java's % keeps the sign, so index 0
				// with 4 angles gives -1, which createPlayerActivity wraps to 3.
				if(e1.getX() < e2.getX()) {
					cameraIndex = (cameraIndex - 1) % data.size();
					createPlayerActivity();
					Log.d("SWIPE", "Left to Right swipe performed, camera index [" + cameraIndex + "], [" + deltaX + "]");
				}
				if (e1.getX() > e2.getX()) {
					// Right to left selects the next angle and wraps forward, so index 3 with 4
					// angles becomes 0.
					cameraIndex = (cameraIndex + 1) % data.size();
					createPlayerActivity();
					Log.d("SWIPE", "Right to Left swipe performed, camera index [" + cameraIndex + "]");
				}
				return true;
			}
			return false;
		}
	}

	private void requestTurnerVideoSync(String url) {
		DLog.v("Turner url: " + url);
		// A plain GET with the library's default connect and read timeouts; the flags are passed
		// as they stand.
		Connection con = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, null, null, false, false, true, ConnectionFactory.DEFAULT_TIMEOUT, ConnectionFactory.DEFAULT_TIMEOUT);
		// Only HTTP 200 with a body is parsed; any other code or missing data goes to turnerError.
		if(con.code == 200 && con.data != null) {
			String response = new String(con.data);
			DLog.v("TURNER RESPONSE: " + response);
			try {
				JSONObject json = new JSONObject(response);
				// getString throws JSONException when "status" or the media ref is missing, and
				// the catch below handles it like a failed status.
				String status = json.getString("status");
				if(status != null && status.equals("success")) {
					CustomVideoPlayerActivity.this.url = json.getJSONObject("media").getString("ref");
					// setup inflates and touches views, so it is posted to the UI thread instead
					// of running on the worker.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							setup(CustomVideoPlayerActivity.this.url);	
						}
					});
				} else {
					//error
					turnerError();
				}
			} catch (JSONException e) {
				//error
				turnerError();
				e.printStackTrace();
			}
		} else {
			//error
			DLog.v("TURNER Error code: " + con.code);
			turnerError();
		}
	}

	private void turnerError() {
		//error
		Popup.popup(this, "Error Retrieving Video", "There was an error retrieving the video. Please try again later.");
		// The layout was never set on this path, so hideSpinner skips the camera title and the
		// spinner views are still null.
		postHideSpinner();
	}

	private void setup(String url) {

		// The layout is inflated here rather than in onCreate, so every view field stays null
		// until setup runs; the spinner and title helpers check for that.
		setContentView(R.layout.custom_video_player_activity);
		spinner = (ProgressSpinner) super.findViewById(R.id.video_activity_spinner);
		spinnerFrame = super.findViewById(R.id.video_activity_spinner_frame);

		videoView = (VideoView) findViewById(R.id.video_player_video);
		cameraTitle = (TextView) findViewById(R.id.camera_title);

		initVideoPlayer(url);
	}

	private void initVideoPlayer(String url) {

		if(videoView == null) {
			return;
		}

		MediaController mediaControls = new MediaController(this);
		videoView.setMediaController(mediaControls);
		videoView.setOnCompletionListener(this);
		videoView.setOnPreparedListener(this);
		videoView.setOnErrorListener(this);

		// Config.CANNED picks setVideoURI with a parsed Uri; otherwise the url is passed as a path
		// string.
		if (Config.CANNED){
			videoView.setVideoURI(Uri.parse(url));
		} else {
			videoView.setVideoPath(url);
		}

		cameraTitle.setText(data.get(cameraIndex).title);
		// The spinner stays visible until onPrepared or onError calls postHideSpinner.
		showSpinner();
		videoView.start();
	}

	@Override
	protected void onStop() {
		if(videoView != null) {
			// onStop stops playback, while onPause below only pauses it.
			videoView.stopPlayback();
		}
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		if(videoView != null) {
			videoView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/*
	 * (non-Javadoc)
	 * @see android.media.MediaPlayer.OnErrorListener#onError(android.media.MediaPlayer, int, int)
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		postHideSpinner();
		DLog.v("ON ERROR: what: " + what + " extra: " + extra);
		// Returning false leaves the error to VideoView's default handling after the spinner is
		// hidden.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see android.media.MediaPlayer.OnPreparedListener#onPrepared(android.media.MediaPlayer)
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		DLog.v("Prepared mp for url: mp: " + mp.hashCode() + " url: " + url);
		postHideSpinner();
	}

	/*
	 * (non-Javadoc)
	 * @see android.media.MediaPlayer.OnCompletionListener#onCompletion(android.media.MediaPlayer)
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		// The activity is removed from NavigationManager before finish, so the manager no longer
		// holds it.
		NavigationManager.removeActivity(this);
		finish();
	}

	protected void showSpinner() {
		if((spinnerFrame != null) && (spinner != null)) {
			spinnerFrame.setVisibility(View.VISIBLE);
			spinner.startAnimation();
		}
	}

	protected void hideSpinner() {
		// the layout is not set yet if the Turner request failed
		if (cameraTitle != null) {
			cameraTitle.setVisibility(View.VISIBLE);
			// When playback is ready the title is shown, and it hides itself 3000 ms later.
			cameraTitle.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					cameraTitle.setVisibility(View.INVISIBLE);
					
				}
			}, 3000);
		}
		if((spinnerFrame != null) && (spinner != null)) {
			spinnerFrame.setVisibility(View.GONE);
			spinner.stopAnimation();
		}
	}

	private void showCameraTitle() {
		if (cameraTitle == null) {
			return;
		}
		// Toggles the title: if it is invisible it is shown for 3000 ms; if it is visible it is
		// hidden at once.
		if(cameraTitle.getVisibility() == View.INVISIBLE){
			cameraTitle.setVisibility(View.VISIBLE);
			cameraTitle.postDelayed(new Runnable() {

				@Override
				public void run() {
					cameraTitle.setVisibility(View.INVISIBLE);

				}
			}, 3000);
		} else {
			cameraTitle.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * These wrappers let the Turner worker thread and the player callbacks change the spinner on
	 * the UI thread.
	 */
	protected void postShowSpinner() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				showSpinner();
			}
		});
	}

	protected void postHideSpinner() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				hideSpinner();
			}
		});
	}

	@Override
	public String getAnalyticsMajorString() {
		// Gives the base activity the major string, already defaulted to the VOD resource when the
		// intent had none.
		return analyticsMajorRes;
	}

	@Override
	public String getAnalyticsMinorString() {
		return analyticsMinorRes;
	}
	/**
	 * Relaunches this activity for the new camera angle and finishes the current one. Negative
	 * indices left by a right swipe wrap here, e.g. -1 with 4 angles becomes 3. The live flag and
	 * the video title are not forwarded, so the new instance uses their defaults.
	 */
	protected void createPlayerActivity() {
		if (cameraIndex < 0) {
			cameraIndex += data.size();
		}

		Intent intent = new Intent(this, CustomVideoPlayerActivity.class);
		intent.putParcelableArrayListExtra(CustomVideoPlayerActivity.EXTRA_MEDIA_DATA, data);
		intent.putExtra(CustomVideoPlayerActivity.EXTRA_MEDIA_INDEX, cameraIndex);
		intent.putExtra(CustomVideoPlayerActivity.EXTRA_TURNER_VIDEO, isTurnerVideo);
		intent.putExtra(CustomVideoPlayerActivity.EXTRA_ANALYTICS_MAJOR_RES, analyticsMajorRes);
		intent.putExtra(CustomVideoPlayerActivity.EXTRA_ANALYTICS_MINOR_RES, analyticsMinorRes);

		startActivity(intent);		
		// Finishing the current instance means each angle change replaces the player instead of
		// stacking another one.
		finish();
	}

}
