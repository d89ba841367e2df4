/*
 * Builds a vertical timeline of a game's scoring plays from the downloaded node data. loadWithNode
 * turns the node into PlaysData, and that also marks the load as done. populateViews inflates the
 * layout and hides its root; populate then fills in both team logos and names, adds one row per
 * time unit, and makes the root visible. Logos that are not cached are fetched asynchronously, and
 * the target ImageView is passed as the token that onImageRetreived uses to show the bitmap.
 */
package com.belravel.nba.mobile.timeline;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsActivity;
import com.belravel.nba.mobile.gamestats.plays.data.Play;
import com.belravel.nba.mobile.gamestats.plays.data.Plays;
import com.belravel.nba.mobile.gamestats.plays.data.PlaysData;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobileapp.R;

/**
 * Shows the scoring plays of a game along a timeline.
 */

public class TimelineActivity extends GameStatsActivity implements ImageCache.ImageCacheListener {
    private LinearLayout timelineFrame;
    private View rootView;
    
	
	
	protected int getLoadingPath() {
    	return R.string.LOADING_PATH_HOME_PLAYS;
    }

    protected void loadWithNode(Node node)
    {
        // The parsed data is stored before delegating, so playsData is already set while the
        // superclass handles the node.
        playsData = new PlaysData(node);
        super.loadWithNode(node);
    }

	protected GameStatsActivity.GameStatsActivityType getType() {
        return GameStatsActivity.GameStatsActivityType.PLAYS;
	}

	@Override
	protected boolean loadRequired() {
		// A load is needed only until loadWithNode has built playsData; after that the data
		// already held is reused.
		return playsData == null;
	}

	@Override
	protected void populateViews() {
		setContentView(R.layout.timeline_activity);
		rootView = findViewById(R.id.timeline_root);
		timelineFrame = (LinearLayout) findViewById(R.id.timeline_frame);
		// The root stays hidden until populate has filled it and made it visible.
		rootView.setVisibility(View.GONE);
	}
	
	protected void populate() {
		//get logos and set them
		String awayLogoURL = LogoFactory.logoUrl(this.playsData.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT);
		if (ThumbnailCache.containsImageForUrl(awayLogoURL)) {
			format.formatImageView(rootView, R.id.timeline_home_logo, ThumbnailCache.cachedImageForUrl(awayLogoURL));
		} else {
			ImageView away = (ImageView) rootView.findViewById(R.id.timeline_home_logo);
			away.setImageBitmap(null);
			ThumbnailCache.retreiveImage(mainHandler, awayLogoURL, this, away);
		}
		
		// The same cache-or-fetch step, here for the away team's logo in timeline_away_logo.
		String homeLogoURL = LogoFactory.logoUrl(this.playsData.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT);
		if (ThumbnailCache.containsImageForUrl(homeLogoURL)) {
			format.formatImageView(rootView, R.id.timeline_away_logo, ThumbnailCache.cachedImageForUrl(homeLogoURL));
		} else {
			ImageView home = (ImageView) rootView.findViewById(R.id.timeline_away_logo);
			home.setImageBitmap(null);
			ThumbnailCache.retreiveImage(mainHandler, homeLogoURL, this, home);
		}
		
		
		//set team names
		format.formatTextView(rootView, R.id.timeline_away_team_name, this.playsData.awayTeam.name);
		format.formatTextView(rootView, R.id.timeline_home_team_name, this.playsData.homeTeam.name);
		
		// Rows are cleared first, so a repeated call rebuilds the timeline instead of appending to
		// it.
		timelineFrame.removeAllViews();
		Plays plays = playsData.get(0);
		
		// A null or empty play list shows the data's unavailable message instead of any rows.
		if (plays == null || plays.isEmpty()) {
			//put up the unavailable message
			View unavailableView = inflate.inflate(R.layout.timeline_plays_unavailable, null);
			format.formatTextView(unavailableView, R.id.timeline_plays_unavailable_message, playsData.unavailable);
			timelineFrame.addView(unavailableView);
		} else {
			Play lastPlay = plays.get(0);
			// Play times are parsed as ints, so a non-numeric time throws NumberFormatException.
			int currentTime = Integer.parseInt(lastPlay.time);
			int k = 0;
			
			// One step runs for each time value from 0 through lastPlayTime inclusive, and plays
			// must be ordered by non-decreasing time. For example, times 0, 0, 2 with lastPlayTime
			// 3 give: j=0 spacer+play, spacer+play; j=1 spacer; j=2 spacer+play, then k reaches
			// size 3 and the inner loop breaks; j=3 spacer.
			for (int j=0; j<=plays.lastPlayTime; j++) {
				if (j == currentTime) {
					// Draws every consecutive play that shares this time unit; k counts the plays
					// drawn so far and indexes the next one.
					while (j == currentTime){
						
						
						//add the play
						timelineFrame.addView(inflate.inflate(R.layout.timeline_no_play, null));
						View playView;
						int color;
						// Away plays use the away layout and the away colour; every other type
						// uses the home ones.
						if (lastPlay.type == Play.PlayType.AWAY) {
							playView = inflate.inflate(R.layout.timeline_scoring_play_away, null);
							color = LogoFactory.primaryColorIntForTriCode(this.playsData.awayTeam.triCode);
						} else {
							playView = inflate.inflate(R.layout.timeline_scoring_play_home, null);
							color = LogoFactory.primaryColorIntForTriCode(this.playsData.homeTeam.triCode);
						}
						
						format.formatTextView(playView, R.id.timeline_scoring_play_time, lastPlay.time);
						format.formatTextView(playView, R.id.timeline_scoring_play_score, lastPlay.game_score);
						format.formatTextView(playView, R.id.timeline_scoring_play_player, lastPlay.playerName);
						format.formatTextView(playView, R.id.timeline_scoring_play_type, " "+lastPlay.playType+" ");
						// Only the play-type label gets the team's primary colour as its
						// background.
						playView.findViewById(R.id.timeline_scoring_play_type).setBackgroundColor(color);
						timelineFrame.addView(playView);
						
						k++;
						if (plays.size() > k) {
							lastPlay = plays.get(k);
							currentTime = Integer.parseInt(lastPlay.time);
						} else {
							// No plays remain, and currentTime keeps its last value, so the
							// remaining j values only add spacers.
							break;
						}
					}
					
				} else {
					//add place holder frame
					timelineFrame.addView(inflate.inflate(R.layout.timeline_no_play, null));
				}
			}
		}
		
		timelineFrame.postInvalidate();
		
		enableTitlebarButtons();
        rootView.setVisibility(View.VISIBLE);
	}

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_gt_pbp;
    }
    @Override
    public String getAnalyticsMinorString() { return gameId; }

	@Override
	public void onImageRetreived(String url, Bitmap bm, Object token) {
		if (token instanceof ImageView) {
			ImageView image = (ImageView) token;
			if (image != null) {
				image.setImageBitmap(bm);	
				image.setVisibility(View.VISIBLE);
			}
		}
	}
}
