/*
 * Base activity that owns a CvpPlayer, creates it through loadPlayer with this activity as its
 * callback and blackout listener, and forwards each lifecycle event to the player while it exists.
 * unloadPlayer destroys the player and clears the field, so later lifecycle calls skip it.
 */
package com.valdano.android.playerDefaultUI;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.valdano.android.PlayerConstants;
import com.valdano.android.analytics.AnalyticEventListener;
import com.valdano.android.player.CvpPlayer;
import com.valdano.android.player.CvpPlayerCallback;
import com.valdano.android.regionalBlackout.BlackoutManager;
import com.belravel.common.android.activity.YinzActivity;

public abstract class AbstractCvpPlayerActivity extends YinzActivity 
	implements CvpPlayerCallback, BlackoutManager.OnEnteredBlackoutRegion {

	private static final String TAG = "PlayerActivity";
	
	protected CvpPlayer player;

	protected void loadPlayer(FrameLayout baseView, AnalyticEventListener analyticEventListener )
			throws RuntimeException {
		loadPlayer(PlayerConstants.PlayerType.NEXSTREAM, baseView, analyticEventListener);
	}

	/**
	 * Listeners are attached before initPlayer runs, so any callback raised during initialization
	 * reaches this activity; failures are declared as RuntimeException and reach the caller.
	 */
	protected void loadPlayer(PlayerConstants.PlayerType playerType, FrameLayout baseView,
			AnalyticEventListener analyticEventListener ) throws RuntimeException{
		player = CvpPlayer.create(playerType, this, baseView);
		player.setPlayerListener(this);
		player.setAnalyticEventListener(analyticEventListener);
		player.setDisplayMode(1);
		player.initPlayer();
		BlackoutManager.setOnEnteredBlackoutRegionListener(this);
	}
	
	protected void unloadPlayer(){
		if(player != null){
			player.onDestroy();
			player = null;
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if(player != null){
			player.onStart();
		}
	}
	
	@Override
	protected void onResume() {
		Log.v(TAG, "onResume|player="+player);
		super.onResume();
		if(player != null){
			player.onResume();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Log.v(TAG, "onSaveInstanceState");
		super.onSaveInstanceState(outState);
		if(player != null){
			player.onSaveInstanceState();
		}
	}
	
	/**
	 * The player is paused before the activity's own pause handling, while onStart and onResume
	 * forward only after super has run.
	 */
	@Override
	protected void onPause() {
		Log.v(TAG, "onPause");
		if(player != null){
			player.onPause();
		}
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		if(player != null){
			player.onStop();
		}
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		Log.v(TAG,"onDestroy");
		// Unloading precedes super.onDestroy, so a subclass that calls super first already finds
		// the player null.
		unloadPlayer();
		super.onDestroy();
	}
}
