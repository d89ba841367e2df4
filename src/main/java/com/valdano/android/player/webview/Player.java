/*
 * Drives a web-page video player inside a WebView from Android code. The constructor configures
 * the WebView, installs a load watcher that reports a failed player page to every registered
 * CvpPlayerCallback, and creates two screen wake locks. Playback is controlled by loading
 * javascript: URLs into the page: initPlayer loads the page, initMedia starts a video, stop and
 * resume pause and continue it, and setAdSection passes an ad section. The wake locks are held
 * from initPlayer or resume until stop, and finish stops playback and then nulls the WebView and
 * the listener list.
 */
package com.valdano.android.player.webview;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdano.android.CvpError;
import com.valdano.android.player.CvpPlayerCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Player {
	
	public static final String PAGE_TO_ANDROID_INTERFACE_NAME="Android";
	public static final String TAG = "CVP_CvpFlashPlayer";
	
	public static final String PAGE_TITLE = "CVP";
	
	/**
	 * Both locks are made non-reference-counted in the constructor, so a single release drops a
	 * lock however many times acquire ran before it.
	 */
	private PowerManager.WakeLock wakeLock=null;
	private PowerManager.WakeLock dimWakeLock=null;

	
	/**
	 * A synchronized list, and add and remove also lock on it. finish sets it to null, which is
	 * why the load watcher checks for null before notifying.
	 */
	protected List<CvpPlayerCallback> playerCallbackListners;
	
	private WebView webView;
	
	boolean playerReady = false;
	private boolean hasError = false;
	
	private int duration,playHead;

	public Player(Activity context, WebView cvpWebview) {
		playerCallbackListners = Collections.synchronizedList(new ArrayList<CvpPlayerCallback>());
		
		webView = cvpWebview;
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Only a load that reaches 100 is checked, and a null title reports nothing.
				// Example: a page titled cvp equals PAGE_TITLE ignoring case and passes, while any
				// other title sets hasError and notifies the listeners.
				if(newProgress == 100){
					// a fully loaded page whose title is not the player page means the player failed to load
					if(view.getTitle() != null && ! view.getTitle().equalsIgnoreCase(PAGE_TITLE)){
						hasError = true;
						if(playerCallbackListners != null){
							List<CvpPlayerCallback> tempPlayerCallbackListners = playerCallbackListners;
							int size = tempPlayerCallbackListners.size();
							for(int i=0;i<size;i++){
								// A fresh error object and detail map are built for each listener,
								// so listeners never share one.
								Map<String,String> playerErrorData = new HashMap<String,String>();
								playerErrorData.put("message", "player.onError");
								CvpError cvpError = new CvpError(CvpError.ErrorCategory.PLAYBACK_ERROR,
										CvpError.ErrorSeverity.CRITICAL,
										CvpError.ErrorCode.LOAD_PLAYER_ERROR,
										playerErrorData);
								tempPlayerCallbackListners.get(i).onCvpError(null,null, cvpError);
							}
						}
					}
				}
			}
		});
		webView.setWebViewClient(new WebViewClient() {
	        @Override
	        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	            Log.v(TAG,"error code:"+errorCode);
	            super.onReceivedError(view, errorCode, description, failingUrl);
	        }
	        
	        @Override 
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            // keep navigation inside this WebView
	            view.loadUrl(url);
	            return true;
	  		}
	    });

		// The bridge is registered in the constructor, before initPlayer loads any page, and page
		// script sees it as a global named by PAGE_TO_ANDROID_INTERFACE_NAME.
		webView.addJavascriptInterface(new JsBridge(), Player.PAGE_TO_ANDROID_INTERFACE_NAME);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP |
				PowerManager.ON_AFTER_RELEASE, "CvpPlayer");
		dimWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "CvpPlayer");
		wakeLock.setReferenceCounted(false);
		dimWakeLock.setReferenceCounted(false);
	}
	
	/**
	 * The list allows duplicates: a callback added twice is notified twice per error.
	 */
	public void addPlayerListener(CvpPlayerCallback cvpPlayerCallback) {
		List<CvpPlayerCallback> tempPlayerCallback = playerCallbackListners;
		synchronized (tempPlayerCallback) {
			tempPlayerCallback.add(cvpPlayerCallback);
		}
	}

	/**
	 * Removes only the first occurrence, so a callback added twice stays registered once; a
	 * callback that was never added is ignored.
	 */
	public void removePlayerListener(CvpPlayerCallback cvpPlayerCallback) {
		List<CvpPlayerCallback> tempPlayerCallback = playerCallbackListners;
		synchronized (tempPlayerCallback) {
			int index = tempPlayerCallback.indexOf(cvpPlayerCallback);
			
			if(index >= 0){
				tempPlayerCallback.remove(index);
			}
		}

	}

	/**
	 * Loads the content string as the player page URL and takes both wake locks, which stay held
	 * until stop or finish releases them.
	 */
	public void initPlayer(String content) {
		webView.loadUrl(content);
		Log.v(TAG,"############initPlayer="+Thread.currentThread().getName()+"|url="+content);

		wakeLock.acquire();
		dimWakeLock.acquire();

		Log.v(TAG, "-------initPlayer|mWakeLock.acquire()--------");
	}

	public void initMedia(String videoId, String contentId, String authToken) {
		Log.v(TAG, "initMedia|videoId="+videoId+"|accessToken=***|accessTokenType=***");
		// Clears any earlier load failure so the flag describes only the media being started.
		hasError = false;
		Log.v(TAG, "javascript:startPlay("+videoId+" ,*** ,***);");
		// The three values are spliced into the script text as given, without added quotes, so the
		// page receives whatever JavaScript literals that text forms; the log line above masks the
		// last two.
		webView.loadUrl("javascript:startPlay("+videoId+" ,"+contentId+" ,"+authToken+");");
	}

	/**
	 * Tolerates a null WebView after finish; the wake locks are released either way.
	 */
	public void stop() {
		if(webView != null){
			webView.loadUrl("javascript:stopPlay();");
		}

		wakeLock.release();
		dimWakeLock.release();
		Log.v(TAG, "-------stop|mWakeLock.release()--------");
	}

	public void resume() {
		if(webView != null){
			webView.loadUrl("javascript:resumePlay();");
		}

		wakeLock.acquire();
		dimWakeLock.acquire();
		Log.v(TAG, "-------resume|mWakeLock.acquire()--------");
	}

	public double getPlayHead() {
		return playHead;
	}

	public double getDuration() {
		return duration;
	}

	public void setAdSection(String adSection) {
		webView.loadUrl("javascript:player.setAdSection("+adSection+");");
	}

	/**
	 * stop runs first because it still needs the WebView for its script call; the list is cleared
	 * before the field is nulled, so any other holder of the old list reference also loses the
	 * listeners.
	 */
	public void finish() {
		stop();
		webView = null;
		playerCallbackListners.clear();
		playerCallbackListners = null;
	}

	// object exposed to the page's JavaScript
	private class JsBridge{
		
	}

}
