/*
 * Square play/pause toggle that mirrors player state and sends pause or resume to a CvpPlayer on
 * click. setPaused records the state right away and posts the checked change to the main thread,
 * with checked meaning playing. onClick reads the recorded state, not the checked state, to choose
 * the command.
 */
package com.valdano.android.playerDefaultUI;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ToggleButton;

import com.valdano.android.player.CvpPlayer;

public class CvpPlayPauseToggleButton extends ToggleButton implements View.OnClickListener{
	
	private CvpPlayer player;
	
	private boolean isPaused;
	
	public CvpPlayPauseToggleButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CvpPlayPauseToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CvpPlayPauseToggleButton(Context context) {
		super(context);
		init();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // The height spec is passed in both slots, so the square set below is sized from the
	    // height constraint.
	    super.onMeasure(heightMeasureSpec, heightMeasureSpec);
	    final int childWidthSize = getMeasuredHeight();
	    //Force the width to the height
	    setMeasuredDimension(childWidthSize,childWidthSize);
	}
	
	private void init(){
		
		// With all texts null, no label is drawn and only the button's drawable state is seen.
		this.setText(null);
		this.setTextOff(null);
		this.setTextOn(null);
		this.setChecked(false);
	}
	
	public void initialize(CvpPlayer player) {
		this.player = player;
		
		Handler mainHandler = new Handler(getContext().getMainLooper());
		// The listener is attached through the main looper, so initialize may be called from
		// another thread; clicks before that post runs do nothing.
		mainHandler.post(new Runnable() {
			
			@Override
			public void run() {
				setOnClickListener(CvpPlayPauseToggleButton.this);
			}
		});
	}
	
	public void setPaused(final boolean paused) {
		this.isPaused = paused;
		
		Handler mainHandler = new Handler(getContext().getMainLooper());
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if(paused){
					setChecked(false);
				}else{
					setChecked(true);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		if(player != null){
			if(isPaused){
				player.resume();
			}else{
				player.pause();
			}
		}
	}

}
