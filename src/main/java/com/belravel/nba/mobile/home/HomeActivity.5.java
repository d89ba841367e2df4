package com.belravel.nba.mobile.home;

import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.LeaderGraphStatValue;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreScoringPlay;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.util.ImageCacheSetter;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class HomeActivity extends GeoFencedVenueActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ImageCache.ImageCacheListener 
{
	private ListView list;

	private String leftGameId;
	private HomeData homeData;

	public static boolean TAP_TEXT_ENABLED;

	/**
	 * Fills one headline score-bar item from a box score; FINAL and CURRENT show scores, PREVIEW
	 * shows logos and start time. headlineScorebarTextViews is cleared and refilled with the
	 * stat-picker tabs that got a leader, and an empty list on entry selects the left tab.
	 */
	private void updateBox(View game_item, BoxScoreData boxScore, ArrayList<TextView> headlineScorebarTextViews) 
	{
		TextView matchup = (TextView) game_item.findViewById(R.id.headline_score_bar_matchup);

		// The CLE build has its own layout logic, and none of the state handling, tap text or
		// stat-picker wiring below runs for it.
		if("NBA_CLE".equals(Config.APP_ID))
		{
			updateCleBox(game_item, boxScore, headlineScorebarTextViews);
			return;
		}
		
		switch(boxScore.box_state) {
		case FINAL:
		case CURRENT:
	
			
			if(Config.isMLSApp()) {

				ImageView home = (ImageView) game_item.findViewById(R.id.headline_score_bar_logo_home_final);
				// This lookup goes through the activity's own view tree, not game_item, so it
				// reaches the first matching view in the activity, which may not be the one inside
				// this item.
				findViewById(R.id.headline_score_bar_logo_home_final).setVisibility(View.VISIBLE);
				game_item.findViewById(R.id.headline_score_bar_logo_home).setVisibility(View.GONE);
				
				ImageView away = (ImageView) game_item.findViewById(R.id.headline_score_bar_logo_away_final);
				findViewById(R.id.headline_score_bar_logo_away_final).setVisibility(View.VISIBLE);
				game_item.findViewById(R.id.headline_score_bar_logo_away).setVisibility(View.GONE);
				
				LogoFactory.logoForTriCode(boxScore.homeTeam.triCode, LogoFactory.BackgroundType.DARK, mainHandler, new ImageCacheSetter(home), null);
				LogoFactory.antiAliasLogo(home);
				LogoFactory.logoForTriCode(boxScore.awayTeam.triCode, LogoFactory.BackgroundType.DARK, mainHandler, new ImageCacheSetter(away), null);
				LogoFactory.antiAliasLogo(away);
			
			} else {
			
				((ImageView) game_item.findViewById(R.id.headline_score_bar_logo_home)).setVisibility(View.GONE);
				((ImageView) game_item.findViewById(R.id.headline_score_bar_logo_away)).setVisibility(View.GONE);
				
			}
						
			game_item.findViewById(R.id.headline_score_bar_score_away_view).setVisibility(View.VISIBLE);
			game_item.findViewById(R.id.headline_score_bar_score_home_view).setVisibility(View.VISIBLE);
			
			// Timeout labels only make sense during a live game; INVISIBLE rather than GONE keeps
			// their space so the score bar does not shift when a game goes final.
			game_item.findViewById(R.id.headline_score_bar_to_away).setVisibility(boxScore.box_state == BoxScoreData.BoxState.CURRENT ? View.VISIBLE : View.INVISIBLE);
			game_item.findViewById(R.id.headline_score_bar_to_home).setVisibility(boxScore.box_state == BoxScoreData.BoxState.CURRENT ? View.VISIBLE : View.INVISIBLE);

			((TextView)game_item.findViewById(R.id.headline_score_bar_score_away)).setText(boxScore.awayTeam.score);
			((TextView)game_item.findViewById(R.id.headline_score_bar_score_home)).setText(boxScore.homeTeam.score);
			TextView gameInfo = (TextView) game_item.findViewById(R.id.headline_score_bar_line);
			gameInfo.setText(boxScore.game_state);
			// NRL uses "v" between tri-codes, every other app uses "@".
			if (!Config.isNRLApp())
				matchup.setText(boxScore.awayTeam.triCode + " @ " + boxScore.homeTeam.triCode);
			else
				matchup.setText(boxScore.awayTeam.triCode + " v " + boxScore.homeTeam.triCode);
			
			LinearLayout to_dots_away = (LinearLayout) game_item.findViewById(R.id.headline_score_bar_to_dots_away);
			LinearLayout to_dots_home = (LinearLayout) game_item.findViewById(R.id.headline_score_bar_to_dots_home);

			getTimeouts(to_dots_away, boxScore.awayTeam.timeouts);
			getTimeouts(to_dots_home, boxScore.homeTeam.timeouts);
			
			if(Config.isNCAAApp())
			{
				// NCAA replaces the tri-code matchup with full team names at a fixed 24sp,
				// overriding the text set just above.
				String title = boxScore.awayTeam.full_name + " @ " + boxScore.homeTeam.full_name;
				matchup.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
				matchup.setText(title);
			}
			if(Config.isNRLApp()) {
				String title = boxScore.awayTeam.triCode + " v " + boxScore.homeTeam.triCode;
				TextView nrlMatchupTextV = (TextView) game_item.findViewById(R.id.headline_score_bar_matchup);
				nrlMatchupTextV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
				nrlMatchupTextV.setText(title);
			}
			if (Config.isMLSApp()) {
				
				game_item.findViewById(R.id.headline_boxscore_stat_picker_parent).setVisibility(View.GONE);
				game_item.findViewById(R.id.headline_boxscore_leaders_parent).setVisibility(View.GONE);
				game_item.findViewById(R.id.headline_boxscore_mls_goals).setVisibility(View.VISIBLE);
				// With no scoring periods the goal rows keep whatever text and visibility they
				// already had, and the tap text and stat pickers below are skipped too.
				if (boxScore.scoringPeriods == null)
					return;
				ArrayList<BoxScoreScoringPlay> away_goals = new ArrayList<BoxScoreScoringPlay>();
				ArrayList<BoxScoreScoringPlay> home_goals = new ArrayList<BoxScoreScoringPlay>();
				// Only the first scoring period is read, so goals from later periods never appear.
				for (BoxScoreScoringPlay scoring_play : boxScore.scoringPeriods.get(0)) {
					
					if (scoring_play.isHome)
						home_goals.add(scoring_play);
					else
						away_goals.add(scoring_play);
				}
				
				// Three fixed rows per side: rows past the goal count are hidden, and goals past
				// the third are dropped. For example, two away goals fill rows 1 and 2 and hide
				// row 3. Rows are never set back to VISIBLE here, so a row hidden once stays
				// hidden when the same view is reused.
				if (away_goals.size() > 0) {
					BoxScoreScoringPlay plays = away_goals.get(0);
					((TextView) game_item.findViewById(R.id.boxscore_away_goal_1)).setText(plays.description + "("+plays.time +")");
					if (away_goals.size() > 1) {
						plays = away_goals.get(1);
						((TextView) game_item.findViewById(R.id.boxscore_away_goal_2)).setText(plays.description + "("+plays.time +")");
						if (away_goals.size() > 2) {
							plays = away_goals.get(2);
							((TextView) game_item.findViewById(R.id.boxscore_away_goal_3)).setText(plays.description + "("+plays.time +")");
						} else {
							game_item.findViewById(R.id.boxscore_away_goal_3).setVisibility(View.GONE);
						}
					} else  {
						game_item.findViewById(R.id.boxscore_away_goal_2).setVisibility(View.GONE);
						game_item.findViewById(R.id.boxscore_away_goal_3).setVisibility(View.GONE);
					}
				
				} else {
					game_item.findViewById(R.id.boxscore_away_goal_1).setVisibility(View.GONE);
					game_item.findViewById(R.id.boxscore_away_goal_2).setVisibility(View.GONE);
					game_item.findViewById(R.id.boxscore_away_goal_3).setVisibility(View.GONE);
				}
				
				if (home_goals.size() > 0) {
					BoxScoreScoringPlay plays = home_goals.get(0);
					((TextView) game_item.findViewById(R.id.boxscore_home_goal_1)).setText(plays.description + "("+plays.time +")");
					if (home_goals.size() > 1) {
						plays = home_goals.get(1);
						((TextView) game_item.findViewById(R.id.boxscore_home_goal_2)).setText(plays.description + "("+plays.time +")");
						if (home_goals.size() > 2) {
							plays = home_goals.get(2);
							((TextView) game_item.findViewById(R.id.boxscore_home_goal_3)).setText(plays.description + "("+plays.time +")");
						} else {
							game_item.findViewById(R.id.boxscore_home_goal_3).setVisibility(View.GONE);
						}
					} else  {
						game_item.findViewById(R.id.boxscore_home_goal_2).setVisibility(View.GONE);
						game_item.findViewById(R.id.boxscore_home_goal_3).setVisibility(View.GONE);
					}
				} else {
					game_item.findViewById(R.id.boxscore_home_goal_1).setVisibility(View.GONE);
					game_item.findViewById(R.id.boxscore_home_goal_2).setVisibility(View.GONE);
					game_item.findViewById(R.id.boxscore_home_goal_3).setVisibility(View.GONE);
				}
				// The MLS branch ends here, so the MLS score bar never gets tap text or
				// stat-picker listeners.
				return;
			} else {
				
				game_item.findViewById(R.id.headline_boxscore_stat_picker_parent).setVisibility(View.VISIBLE);
				game_item.findViewById(R.id.headline_boxscore_leaders_parent).setVisibility(View.VISIBLE);
				game_item.findViewById(R.id.headline_boxscore_mls_goals).setVisibility(View.GONE);
			}
			break;
				
		case PREVIEW:
			// MLS previews leave the stat-picker and leaders sections as they were.
			if(!Config.isMLSApp()) {
			game_item.findViewById(R.id.headline_boxscore_stat_picker_parent).setVisibility(View.VISIBLE);
			game_item.findViewById(R.id.headline_boxscore_leaders_parent).setVisibility(View.VISIBLE);
			}			
			
			ImageView homeLogo = (ImageView) game_item.findViewById(R.id.headline_score_bar_logo_home);
			homeLogo.setVisibility(View.VISIBLE);
			ImageView awayLogo = (ImageView) game_item.findViewById(R.id.headline_score_bar_logo_away);
			awayLogo.setVisibility(View.VISIBLE);

			game_item.findViewById(R.id.headline_score_bar_score_away_view).setVisibility(View.GONE);
			game_item.findViewById(R.id.headline_score_bar_score_home_view).setVisibility(View.GONE);

			game_item.findViewById(R.id.headline_score_bar_to_away).setVisibility(View.VISIBLE);
			game_item.findViewById(R.id.headline_score_bar_to_home).setVisibility(View.VISIBLE);

			
			
			if (Config.isNCAAApp()) {
				
				// For NCAA only the opponent is named, and the string picks "vs" or "at" depending
				// on which side this team plays.
				if(boxScore.isHome)
				{
					matchup.setText(getResources().getString(R.string.one_team_vs_team_text, boxScore.awayTeam.name));
				}else
				{
					matchup.setText(getResources().getString(R.string.one_team_at_team_text, boxScore.homeTeam.name));
				}
				DLog.v("BOX_TEST", boxScore.awayTeam.name + " @ " + boxScore.homeTeam.name);
				
				// NCAA logos load from the feed URLs, while other apps look them up by tri-code.
				setNetworkIcon(homeLogo, boxScore.homeTeam.logoUrl);
				setNetworkIcon(awayLogo, boxScore.awayTeam.logoUrl);
				
			
			}else
			{
				
				if (Config.isNRLApp()) {
					
					matchup.setText(getResources().getString(R.string.two_team_vs_team_text, boxScore.awayTeam.triCode, boxScore.homeTeam.triCode));
				
				} else {
				
					matchup.setText(getResources().getString(R.string.two_team_at_team_text, boxScore.awayTeam.triCode, boxScore.homeTeam.triCode));
				
				}
				
				LogoFactory.logoForTriCode(boxScore.homeTeam.triCode, LogoFactory.BackgroundType.DARK, mainHandler, new ImageCacheSetter(homeLogo), null);
				LogoFactory.antiAliasLogo(homeLogo);
				LogoFactory.logoForTriCode(boxScore.awayTeam.triCode, LogoFactory.BackgroundType.DARK, mainHandler, new ImageCacheSetter(awayLogo), null);
				LogoFactory.antiAliasLogo(awayLogo);
			}
			TextView gameinfo = (TextView) game_item.findViewById(R.id.headline_score_bar_line);
			gameinfo.setText(getResources().getString(R.string.date_time_text, boxScore.date_formatted, boxScore.time_formatted));

			((LinearLayout) game_item.findViewById(R.id.headline_score_bar_to_dots_away)).setVisibility(View.GONE);
			((LinearLayout) game_item.findViewById(R.id.headline_score_bar_to_dots_home)).setVisibility(View.GONE);

			
			// WNBA shows these sections in previews regardless of the MLS check above.
			if (Config.isWNBAApp()){
				
				game_item.findViewById(R.id.headline_boxscore_stat_picker_parent).setVisibility(View.VISIBLE);
				game_item.findViewById(R.id.headline_boxscore_leaders_parent).setVisibility(View.VISIBLE);
				
			}
			break;
		}
		
		// gameId is compared by reference, so an equal id held in a different String object counts
		// as a different game.
		if (TAP_TEXT_ENABLED)
			updateTapText(game_item, boxScore.gameId == leftGameId, homeData);
		
		TextView left = (TextView) game_item.findViewById(R.id.headline_stat_picker_left);
		left.setOnClickListener(this);
		TextView center = (TextView) game_item.findViewById(R.id.headline_stat_picker_center);
		center.setOnClickListener(this);
		TextView right = (TextView) game_item.findViewById(R.id.headline_stat_picker_right);
		right.setOnClickListener(this);
		
		// Selection carries over between calls, because the tab views keep their selected state
		// while the list is rebuilt. Only the very first fill selects the left tab by default.
		if (headlineScorebarTextViews.isEmpty())
			left.setSelected(true);
		
		headlineScorebarTextViews.clear();
		
		// Each tab is filled only if the feed has a leader for its index. Tabs beyond the leader
		// count keep their old text and tag but are left out of headlineScorebarTextViews.
		if (boxScore.leaders.size() >0){
			LeaderGraphStatValue stat = boxScore.leaders.get(0);
			left.setText(stat.title);
			left.setTag(stat);
			headlineScorebarTextViews.add(left);
			// The leader view is drawn only for the tab that is currently selected, after it has
			// been added to the list passed along with it.
			if (left.isSelected()) 
				setHeadlineStatLeader(left, headlineScorebarTextViews, stat, game_item);
		}
		
		if (boxScore.leaders.size() >1){
			LeaderGraphStatValue stat = boxScore.leaders.get(1);
			center.setText(stat.title);
			center.setTag(stat);
			headlineScorebarTextViews.add(center);
			
			if (center.isSelected()) 
				setHeadlineStatLeader(center, headlineScorebarTextViews, stat, game_item);
		}
		
		if (boxScore.leaders.size() >2){
			LeaderGraphStatValue stat = boxScore.leaders.get(2);
			right.setText(stat.title);
			right.setTag(stat);
			headlineScorebarTextViews.add(right);
			if (right.isSelected()) 
				setHeadlineStatLeader(right, headlineScorebarTextViews, stat, game_item);
		}

	}
}
