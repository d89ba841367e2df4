/*
 * Loads the coaches roster and lists one tappable row per coach, showing name, title and
 * thumbnail, with the root view hidden until the rows are built. The load URL is made of the
 * league base URL, the coaches path and an optional query from the launching intent. loadWithNode
 * parses the response into CoachRosterData, and populate iterates over it. Tapping a row starts
 * CoachActivity with that Coach as an extra.
 */
package com.belravel.nba.mobile.roster;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.roster.coaches.Coach;
import com.belravel.nba.mobile.roster.coaches.CoachActivity;
import com.belravel.nba.mobile.roster.coaches.CoachRosterData;
import com.belravel.nba.mobile.util.ImageCacheSetter;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class CoachRosterActivity extends LoadingActivity {
	
	private LinearLayout rosterFrame;
	private View rootView;
	private CoachRosterData dataRoster;
	
	private String param_string;
	
	public static final String SAVE_DATA_COACH_ROSTER = "coach roster save coach roster data";
	public static final String EXTRA_PARAM_STRING = "Coach Roster Activity param string";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		this.param_string = this.getIntent().getStringExtra(EXTRA_PARAM_STRING);
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void populateTitlebar() {
		if ( TextUtils.isEmpty( mTitle ) )
			mTitle = this.getResources().getString( R.string.coach_roster );
		
		super.populateTitlebar();
	}	

	@Override
	protected void populateViews() {
		setContentView(R.layout.coaches_roster_activity);
		rootView = findViewById(R.id.root);
		// Kept invisible until populate has built the rows and sets it back to VISIBLE.
		rootView.setVisibility(View.INVISIBLE);

		rosterFrame = (LinearLayout) findViewById(R.id.roster_frame);
		View segButtons = findViewById(R.id.roster_seg_buttons);
		// The layout's segment buttons are removed from view on this screen.
		segButtons.setVisibility(View.GONE);
	}
	
	@Override
	protected void loadWithNode(Node rootNode) {
		this.dataRoster = new CoachRosterData(rootNode);
	}	
	
	/*
	 * @see com.belravel.common.android.loading.LoadingActivity#getLoadingUrl()
	 */
	@Override
	protected String getLoadingUrl() {
		String loadPath = this.getResources().getString( R.string.LOADING_PATH_ROSTER_COACHES );
		
		String paramString = "";
		// The query is appended only when the extra was given: "a=1" gives the path plus "?a=1",
		// and null adds nothing.
		if ( this.param_string != null )
			paramString = "?" + this.param_string;
		
		return Config.getBaseUrl( this.getOverrideLeagueString() ) + loadPath + paramString;		
	}

	@Override
	protected void populate() {
		// Rows are inflated and bound in this loop, then attached together inside one Runnable
		// posted with runOnUiThread.
		final ArrayList<View> views = new ArrayList<View>();
		
		for (Coach c : this.dataRoster) {			
			
			View view = this.inflate.inflate(R.layout.roster_coach, null);
			populateRosterCoachView(view, c);
			// The Coach is stored as the tag so onClick can recover which coach was tapped.
			view.setTag(c);
			view.setOnClickListener(this);
			views.add(view);
		}
			
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				for (View view : views) {
					rosterFrame.addView(view);
				}
			}
		});
		rootView.setVisibility(View.VISIBLE);
	}
	
	private void populateRosterCoachView(View view, final Coach c) {
		
		this.format.formatTextView(view, R.id.roster_coach_name, c.name);
		this.format.formatTextView(view, R.id.roster_coach_title, c.title, true);

		ImageView thumb = (ImageView) view.findViewById(R.id.roster_coach_thumb);
		// A cached bitmap is set at once; otherwise ImageCache.retreiveImage is given mainHandler
		// and an ImageCacheSetter wrapping this thumbnail.
		if (!ImageCache.containsImageForUrl(c.imageUrl)) {
			
			ImageCache.retreiveImage(this.mainHandler, c.imageUrl, new ImageCacheSetter(thumb), thumb );
		} 
		else {
			thumb.setImageBitmap(ImageCache.cachedImageForUrl(c.imageUrl));
		}
	}
	
	@Override
	public void onClick(View v) {
		
		// Only views tagged with a Coach, which are the rows built in populate, launch the detail
		// screen; super.onClick still runs for all clicks.
		if (v.getTag() != null && v.getTag() instanceof Coach) {
			Coach coach = (Coach) v.getTag();
			
			Intent intent = new Intent(this, CoachActivity.class);
			intent.putExtra("coach activity extra coach data", coach);

			startActivity(intent);
		}
		
		super.onClick(v);
	}
	
	@Override
	protected int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_coaches;
	}
	
	@Override
	protected boolean loadRequired() {
		// Reports a load as required regardless of whether dataRoster is already set.
		return true;
	}
	
	@Override
	protected boolean usesRefreshButton() {
		return true;
	}
}
