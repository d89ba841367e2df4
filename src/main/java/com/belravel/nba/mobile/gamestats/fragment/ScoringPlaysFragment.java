/*
 * Shows a game's scoring plays and penalty plays as two sections, each grouped by period under a
 * two-label header. loadWithNode parses only its own endpoint into BoxScoreData, and populate then
 * builds both sections from it. The root view starts hidden and is made visible only when populate
 * finds a box score that is not a preview and has at least one scoring or penalty period. After
 * each populate for its type, a parent that implements LoadingCompleteListener is told this
 * fragment is done, whether or not the view was shown.
 */
package com.belravel.nba.mobile.gamestats.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ScoringPlaysFragment extends GameLoadingFragment<BoxScoreData> {

	public static final String TAG = ScoringPlaysFragment.class.getSimpleName();
	/**
	 * Used both as the constructor argument and as the switch key in loadWithNode and populate;
	 * any other id is ignored in both.
	 */
	private static final int TYPE = 2;

	private View root;
	private LinearLayout scoringPlaysFrame,penaltyPlaysFrame;

	public static ScoringPlaysFragment newInstance(String gameID) {
		ScoringPlaysFragment fragment = new ScoringPlaysFragment();
		Bundle args = new Bundle();
		args.putString("ARG_GAME_ID", gameID);
		fragment.setArguments(args);
		return fragment;
	}

	public ScoringPlaysFragment() {
		super(TYPE);
	}

	@Override
	protected int getLoadingPath() {
		return R.string.LOADING_PATH_GAMESTATS_BOXSCORE;
	}

	@Override
	protected void loadWithNode(int endpoint, Node data) {
		// Only this fragment's endpoint replaces the data; any other endpoint leaves the current
		// data as it was.
		switch (endpoint) {
			case TYPE:
				setData(new BoxScoreData(data));
				break;
			default:
		}
	}

	
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )	{
		root = inflater.inflate(R.layout.scoring_plays_view,container,false);
		// Kept hidden until populate decides there is something to show, so empty section frames
		// are never displayed.
		root.setVisibility(View.GONE);
		scoringPlaysFrame = root.findViewById(R.id.scoring_plays_frame);
		penaltyPlaysFrame = root.findViewById(R.id.penalty_plays_frame);
		return root;
	}

	
	@Override
	protected void populate(int id){

		super.populate(id);

		switch (id) {
			case TYPE:
				BoxScoreData box_score = getData();
				// Hidden for a preview or when both lists are empty. For example, zero scoring
				// periods and one penalty period still shows the view, with an empty scoring frame
				// above the penalties.
				if(box_score.box_state == BoxScoreData.BoxState.PREVIEW || (box_score.scoringPeriods.isEmpty() && box_score.penaltyPeriods.isEmpty())){
					root.setVisibility(View.GONE);
				}else{
					populateScoringPlays(box_score);
					root.setVisibility(View.VISIBLE);
				}
				// Notified in both branches, including when the view stays hidden, so the parent
				// never waits on this fragment.
				Fragment parent = this.getParentFragment();
				if( parent!=null && parent instanceof LoadingCompleteListener) {
					((LoadingCompleteListener)parent).onLoadingComplete(TAG);
				}
				break;
		}
		
	}

	private void populateScoringPlays(BoxScoreData box_score) {
		//Scoring Plays
		scoringPlaysFrame.removeAllViews();
		for(BoxScoreScoringPeriod sp : box_score.scoringPeriods){
			// Inflated with a null parent, so the layout's own root layout params are dropped and
			// the frame supplies default params on addView.
			RelativeLayout scoring_header = (RelativeLayout) inflate.inflate(R.layout.box_graph_labels, null);
			TextView awayTeamLabel = scoring_header.findViewById(R.id.box_score_graph_away_team);
			// The two labels carry the period's main and sub heading, and the sub label reads the
			// full heading to screen readers instead of its visible text.
			awayTeamLabel.setText(sp.mainHeading);
			TextView homeTeamLabel = scoring_header.findViewById(R.id.box_score_graph_home_team);
			homeTeamLabel.setText(sp.subHeading);
			homeTeamLabel.setContentDescription(sp.heading);
			scoringPlaysFrame.addView(scoring_header);

			// setAccessibilityHeading exists only from Android P, so older devices skip it.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				awayTeamLabel.setAccessibilityHeading(true);
			}

			// Scoring rows use their own layout with scorer (title) and assists (description)
			// fields, and every row gets a logo and an accessible team name.
			for(int index=0;index < sp.size();++index){
				View V = inflate.inflate(R.layout.box_score_scoring_play, null);
				BoxScoreScoringPlay play = sp.get(index);
				((TextView)V.findViewById(R.id.scoring_play_time)).setText(play.time);
				((TextView)V.findViewById(R.id.scoring_play_scorer)).setText(play.title);
				((TextView)V.findViewById(R.id.scoring_play_assists)).setText(play.description);
				Picasso.get()
						.load(LogoFactory.logoUrl(play.team, LogoFactory.BackgroundType.LIGHT))
						.into(((ImageView)V.findViewById(R.id.scoring_play_team_logo)));
				V.findViewById(R.id.scoring_play_team_logo).setContentDescription(getString(R.string.acc_team_logo_name_tricode, play.team));
				scoringPlaysFrame.addView(V);
			}
		}
		//Penalty Plays
		penaltyPlaysFrame.removeAllViews();
		for(BoxScoreScoringPeriod pp : box_score.penaltyPeriods){
			View penalty_header = inflate.inflate(R.layout.box_graph_labels, null);
			// setPadding takes raw pixels, so this inset does not scale with screen density.
			penalty_header.setPadding(5,0,5,0);
			format.formatTextView(penalty_header, R.id.box_score_graph_away_team, pp.mainHeading);
			// The label is looked up again after formatting only so it can be marked as a heading
			// below.
			TextView awayTeamLabel = penalty_header.findViewById(R.id.box_score_graph_away_team);
			format.formatTextView(penalty_header, R.id.box_score_graph_home_team, pp.subHeading);
			penaltyPlaysFrame.addView(penalty_header);

			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				awayTeamLabel.setAccessibilityHeading(true);
			}

			for (BoxScoreScoringPlay play : pp) {
				View penaltyView = inflate.inflate(R.layout.box_score_row_scoring_play, null);
				DLog.v(play.time + " : " + play.title + ", " + play.description);
				format.formatTextView(penaltyView, R.id.box_score_row_play_time, play.time);
				// Unlike the rows in ScoringFragment, penalty rows keep the title visible and fill
				// it with play.title.
				format.formatTextView(penaltyView, R.id.box_score_row_play_title, play.title);
				format.formatTextView(penaltyView, R.id.box_score_row_play_description, play.description);

				String logoUrl = LogoFactory.logoUrl(play.team, LogoFactory.BackgroundType.LIGHT);
				ImageView teamLogo = penaltyView.findViewById(R.id.box_score_row_play_team_logo);
				Picasso.get()
						.load(logoUrl)
						.into(teamLogo);
				teamLogo.setContentDescription(getString(R.string.acc_team_logo_name_tricode, play.team));

				penaltyPlaysFrame.addView(penaltyView);
			}
		}
	}
}
