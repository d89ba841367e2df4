/*
 * Loads the game's box score and lists its scoring as a single table, with each period's heading
 * followed by one row per play showing time, description and team logo. loadWithNode wraps the
 * response in a BoxScoreData and stores it with setData, and populate later reads it back through
 * getData. populate needs onCreateView to have bound mScoringTable first, and every call rebuilds
 * the table from scratch. Each populate, whatever its type, ends by telling a parent fragment that
 * implements LoadingCompleteListener that this fragment finished.
 */
package com.belravel.nba.mobile.gamestats.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreScoringPeriod;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreScoringPlay;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobileapp.R;

import java.util.List;

public class ScoringFragment extends GameLoadingFragment<BoxScoreData> {

	public static final String TAG = ScoringFragment.class.getSimpleName();

	/**
	 * Passed to the superclass constructor and matched in populate; only this value rebuilds the
	 * table.
	 */
	private static final int TYPE = 234;
	LinearLayout mScoringTable;
	
	@Override
	protected int getLoadingPath() {
		return R.string.LOADING_PATH_GAMESTATS_BOXSCORE;
	}
	
	@Override
	protected void loadWithNode(int loadingPathType, Node response) {
		setData(new BoxScoreData(response));
	}
	
	private void bind(View V) {
		mScoringTable = (LinearLayout) V.findViewById(R.id.scoring_table);
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View V = inflater.inflate(R.layout.games_stats_scoring, container, false);
		bind(V);
		return V;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	public static Fragment newInstance(String gameId) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("ARG_GAME_ID", gameId);

		ScoringFragment fragment = new ScoringFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	public ScoringFragment() {
		super(TYPE);
	}

	@Override
	protected void populate(int type) {
		super.populate(type);
		
		switch(type){
		case TYPE:
			// Clearing first keeps a repeated populate (auto-update is on) from appending a second
			// copy of every row.
			mScoringTable.removeAllViews();

			List<BoxScoreScoringPeriod> scoring_periods = getData().scoringPeriods;
			for (BoxScoreScoringPeriod period : scoring_periods) {
				//period heading
				TextView heading = (TextView) inflate.inflate(R.layout.score_heading, mScoringTable, false);
				heading.setText(period.heading);
				mScoringTable.addView(heading);

				for (BoxScoreScoringPlay play : period){
					View V = inflate.inflate(R.layout.box_score_row_scoring_play, mScoringTable, false);
					DLog.v(play.time +" : "+play.type+", "+play.text);

					format.formatTextView(V, R.id.box_score_row_play_time, play.time);
					// These rows show only time and description, so the title view is hidden
					// rather than left blank.
					format.setViewVisibility(V, R.id.box_score_row_play_title, View.GONE);
					format.formatTextView(V, R.id.box_score_row_play_description, play.text);

					String logoUrl = LogoFactory.logoUrl(play.team, LogoFactory.BackgroundType.LIGHT);
					ImageView teamLogo = V.findViewById(R.id.box_score_row_play_team_logo);
					// The logo is loaded only for a non-empty URL; otherwise the image is marked
					// unimportant so screen readers skip an empty picture.
					if(!TextUtils.isEmpty(logoUrl)) {
						Picasso.get()
								.load(logoUrl)
								.into(teamLogo);
						teamLogo.setContentDescription(getString(R.string.acc_team_logo_name_tricode, play.team));
					}
					else{
						teamLogo.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
					}
					
					mScoringTable.addView(V);
				}
			}
			onDoneLoading();
			break;
		default:
			// The parent is notified on every path, so its completion tracking still hears from
			// this fragment when the type does not match.
			onDoneLoading();
			break;
		}
		
	}



	private void onDoneLoading() {
		Fragment parent = getParentFragment();
		if( parent!=null && parent instanceof LoadingCompleteListener) {
			((LoadingCompleteListener)parent).onLoadingComplete(TAG);
		}
	}



	/**
	 * Opts this fragment into repeated reloads, which is why populate clears the table before
	 * refilling it.
	 */
	@Override
	public boolean shouldAutoupdate() {
		return true;
	}

}
