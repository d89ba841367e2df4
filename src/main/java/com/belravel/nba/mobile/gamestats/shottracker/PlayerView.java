/*
 * A RelativeLayout that shows one player's profile card. The layout is inflated once in the
 * constructor. setData stores a player and refills the text fields through ViewFormatter. The
 * thumbnail is set on its own through setPlayerImage, and filling the fields is skipped while no
 * player is set.
 */
package com.belravel.nba.mobile.gamestats.shottracker;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.belravel.common.android.ui.ViewFormatter;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerPlayer;
import com.belravel.nba.mobileapp.R;

public class PlayerView extends RelativeLayout {
	
	private ShotTrackerPlayer data;
	private ViewFormatter format;
	
	public PlayerView(Context context) {
		this(context, null);
	}
	
	public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
	
	public PlayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// Inflated without a parent and then added as the only child, so the card's ids resolve
		// when searched from this view.
		super.addView(inflate(getContext(), R.layout.shot_tracker_player_view, null));
		
		format = new ViewFormatter();
		
		// data is still null here, so this returns at once, and the fields first fill on setData.
		populate();
	}
	
	/**
	 * Passing null leaves the previous player's text on screen, because populate returns early.
	 */
	public void setData(ShotTrackerPlayer data) {
		this.data = data;
		populate();
	}
	
	/**
	 * Independent of data, so setData neither sets nor clears the image.
	 */
	public void setPlayerImage(Bitmap bitmap) {
		format.formatImageView(this, R.id.tracker_player_view_thumb, bitmap);
	}
	
	private void populate() {
		if(data == null) {
			return;
		}
		// Name
		format.formatTextView(this, R.id.tracker_player_view_name, data.name);
		// Jersey number
		format.formatTextView(this, R.id.tracker_player_view_number, "#"+data.number);
		// Position
		format.formatTextView(this, R.id.tracker_player_view_position, data.position);
		// Height
		format.formatTextView(this, R.id.tracker_player_view_height, data.height);
		// Weight
		format.formatTextView(this, R.id.tracker_player_view_weight, data.weight);
		// Years in League
		format.formatTextView(this, R.id.tracker_player_view_years_pro, data.experience);
		// College
		format.formatTextView(this, R.id.tracker_player_view_college, data.college);
		// Requests a redraw after the text fields are updated.
		invalidate();
	}
}
