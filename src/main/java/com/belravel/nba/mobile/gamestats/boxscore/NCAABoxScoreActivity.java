/*
 * Shows a college game's box score: a node is parsed into BoxScoreData, and then a per-period
 * score grid, rows of team stat bars, a list of scoring plays grouped by period and a teams header
 * are filled from it. The sport string from the data decides the grid layout. Basketball puts its
 * two halves in columns three and four, baseball and softball put R, H and E in columns three,
 * four and total, and any other sport uses four periods plus a total. populate needs the views
 * found by populateViews and a non-null dataBoxScore, and it reads and sets the shared sport field
 * that the grid and scoring methods compare against. Team logos come from ThumbnailCache at once
 * when cached; otherwise they are fetched and shown later through onImageRetreived.
 */
package com.belravel.nba.mobile.gamestats.boxscore;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsActivity;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreBoxData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreBoxPeriod;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreScoringPeriod;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreScoringPlay;
import com.belravel.nba.mobileapp.R;

public class NCAABoxScoreActivity extends GameStatsActivity implements View.OnClickListener, ImageCache.ImageCacheListener
{
	/**
	 * Kept invisible from populateViews until populate has filled every section, so a half-filled
	 * screen is never shown.
	 */
	private View rootView;
	private View teamsHeaderView;

	/**
	 * Container that populateGraph clears and refills with one stat bar per stat.
	 */
	private LinearLayout graphFrame;
	private View scoreGridView;

	@Override
	protected int getLoadingPath()
	{
		// Returns a string resource id rather than the path text itself.
		return R.string.LOADING_PATH_GAMESTATS_BOXSCORE;
	}

	@Override
	protected void loadWithNode(Node node)
	{
		// dataBoxScore is assigned before the call to super, so it is already in place for
		// anything the base class does with the node; once set, loadRequired reports false.
		dataBoxScore = new BoxScoreData(node, gameId);
		super.loadWithNode(node);
	}

	@Override
	protected boolean loadRequired()
	{
		// Null means nothing has been parsed yet; a parsed game is not loaded again.
		return dataBoxScore == null;
	}

	@Override
	protected void populateViews()
	{
		// Inflating the layout replaces any earlier content, so the view fields below must be
		// looked up again after each call.
		setContentView(R.layout.ncaa_box_score_activity);

		rootView = findViewById(R.id.root);

		rootView.setVisibility(View.INVISIBLE);

		//Score Grid
		graphFrame = findViewById(R.id.graph_frame);
		scoreGridView = findViewById(R.id.box_score_row_score_full);
		teamsHeaderView = findViewById(R.id.box_score_row_teams_header);

		// The left and right box buttons are never used on this screen.
		findViewById(R.id.box_button_left).setVisibility(View.GONE);
		findViewById(R.id.box_button_right).setVisibility(View.GONE);
	}

	@Override
	protected void populate()
	{
		super.populate();

		// Copied into the field that populateScoreGrid and populateScoring read, so it has to be
		// set before either is called.
		sport = dataBoxScore.sport;

		// Football needs an exact, case-sensitive match, while any sport name containing
		// "Basketball" takes the play-by-play branch.
		if (sport.equals("Football"))
		{
			titlebarButtonRight.setVisibility(View.VISIBLE);
			titlebarButtonRight.setText(getResources().getString(R.string.drives));
		}
		else if(sport.contains("Basketball"))
		{
			titlebarButtonRight.setVisibility(View.VISIBLE);
			titlebarButtonRight.setText(getResources().getString(R.string.play_by_play));
		}
		else
		{
			titlebarButtonRight.setVisibility(View.GONE);
		}

		// The grid is filled before the stat bars and scoring list; all three read the same
		// dataBoxScore.
		populateScoreGrid( scoreGridView, dataBoxScore );

		populateGraph();

		//set 'at the close' header
		populateScoring();

		((TextView) teamsHeaderView.findViewById(R.id.header_in_page_text_left)).setText(dataBoxScore.homeTeam.full_name);
		((TextView) teamsHeaderView.findViewById(R.id.header_in_page_text_right)).setText(dataBoxScore.awayTeam.full_name);

		// The comparison ignores case, so "Baseball" and "BASEBALL" both hide the header.
		if(!sport.equalsIgnoreCase("baseball") && !sport.equalsIgnoreCase("softball"))
		{
			teamsHeaderView.setVisibility(View.VISIBLE);
		}
		else
		{
			teamsHeaderView.setVisibility(View.GONE);
		}

		// Reveals the root that populateViews hid.
		rootView.setVisibility(View.VISIBLE);

		enableTitlebarButtons();
	}

	private void populateGraph()
	{
		int away_color;
		int home_color;

		// Without stat sections the frame is not cleared, so any bars already in it stay.
		if (dataBoxScore != null && dataBoxScore.statsSections != null)
		{
			// Clearing first keeps a second populate from adding a duplicate set of bars.
			graphFrame.removeAllViews();

			DLog.v("tricode = "+ dataBoxScore.awayTeam.triCode);

			String color_string_default = "#000000";
			// getColor returns a packed ARGB int, so for an opaque color such as 0xFF1D428A this
			// gives "#ff1d428a", which parseColor reads as #AARRGGBB.
			String color_string = "#" + Integer.toHexString(getResources().getColor(R.color.team_primary));

			// The team_primary color goes to whichever side isHome points at, and the other side
			// is drawn in black.
			if (dataBoxScore.isHome)
			{
				home_color = Color.parseColor(color_string);
				away_color = Color.parseColor(color_string_default);
			}
			else
			{
				away_color = Color.parseColor(color_string);
				home_color = Color.parseColor(color_string_default);
			}

			// Adds one bar per stat and a spacer between sections but not after the last, so three
			// sections get two spacers.
			for (int i = 0; i < dataBoxScore.statsSections.size() ; i++)
			{
				for (int j = 0; j < dataBoxScore.statsSections.get(i).stats.size(); j++)
				{
					LinearGraphStatView linearGraphStatView = new LinearGraphStatView(NCAABoxScoreActivity.this);
					// setColors takes the away color first, then the home color.
					linearGraphStatView.setColors(away_color, home_color);
					linearGraphStatView.setValue(dataBoxScore.statsSections.get(i).stats.get(j), LinearGraphStatView.Type.BOX_SCORE);
					graphFrame.addView(linearGraphStatView);
				}

				if (i < dataBoxScore.statsSections.size() - 1)
				{
					graphFrame.addView(inflate.inflate(R.layout.box_graph_space, null));
				}
			}
		}
	}

	/**
	 * The dataBoxScore parameter hides the field of the same name; the populate call passes that
	 * field in. If the data or its boxData is null, the method returns and the grid keeps whatever
	 * it already shows.
	 */
	private void populateScoreGrid(View grid, BoxScoreData dataBoxScore)
	{
		if ( dataBoxScore == null )
			return;

		BoxScoreBoxData dataBoxScoreScore = dataBoxScore.boxData;
		if ( dataBoxScoreScore == null )
			return;

		format.formatTextView(grid, R.id.box_score_row_score_away_team, dataBoxScore.awayTeam.full_name);
		String url = dataBoxScore.away_logo_url;
		// A cached logo is set at once. Otherwise the view is hidden and passed as the target to
		// retreiveImage, and onImageRetreived makes it visible again.
		if(ThumbnailCache.containsImageForUrl(url))
			format.formatImageView(grid, R.id.box_score_row_score_away_logo, ThumbnailCache.cachedImageForUrl(url));
		else
		{
			ImageView imageView = grid.findViewById(R.id.box_score_row_score_away_logo);
			format.setViewVisibility(grid, R.id.box_score_row_score_away_logo, View.INVISIBLE);
			ThumbnailCache.retreiveImage(mainHandler, url, this, imageView);
		}
		format.formatTextView(grid, R.id.box_score_row_score_home_team, dataBoxScore.homeTeam.full_name);
		url = dataBoxScore.home_logo_url;
		if(ThumbnailCache.containsImageForUrl(url))
			format.formatImageView(grid, R.id.box_score_row_score_home_logo, ThumbnailCache.cachedImageForUrl(url));
		else
		{
			ImageView logoView = grid.findViewById(R.id.box_score_row_score_home_logo);
			format.setViewVisibility(grid, R.id.box_score_row_score_home_logo, View.INVISIBLE);
			ThumbnailCache.retreiveImage(mainHandler, url, this, logoView);
		}
		// For baseball and softball, one, two and three hold the R, H and E columns instead of
		// periods, and four and total stay null.
		BoxScoreBoxPeriod one = null;
		BoxScoreBoxPeriod two = null;
		BoxScoreBoxPeriod three = null;
		BoxScoreBoxPeriod four = null;
		BoxScoreBoxPeriod total = null;
		BoxScoreBoxPeriod ot = null;
		switch ( dataBoxScoreScore.box_state )
		{
			// Before the game starts, the state line shows date and time, and the columns get
			// fixed labels with blank or "--" placeholder scores.
			case PREVIEW:
				format.formatTextView(grid, R.id.box_score_row_score_state, dataBoxScore.date_formatted + ", " + dataBoxScore.time_formatted);
				if(sport.contains("Basketball"))
				{
					format.formatTextView(grid, R.id.box_score_row_score_label_three, "1");
					format.formatTextView(grid, R.id.box_score_row_score_label_four,  "2");
					format.formatTextView(grid, R.id.box_score_row_score_label_total, "T");
				}
				else if (!sport.equalsIgnoreCase("baseball") && !sport.equalsIgnoreCase("softball"))
				{
					format.formatTextView(grid, R.id.box_score_row_score_label_one, "1");
					format.formatTextView(grid, R.id.box_score_row_score_label_two, "2");
					format.formatTextView(grid, R.id.box_score_row_score_label_three, "3");
					format.formatTextView(grid, R.id.box_score_row_score_label_four,  "4");
					format.formatTextView(grid, R.id.box_score_row_score_label_total, "T");
				}
				else
				{
					// Baseball and softball show R, H, E
					format.formatTextView(grid, R.id.box_score_row_score_label_three, "R");
					format.formatTextView(grid, R.id.box_score_row_score_label_four,  "H");
					format.formatTextView(grid, R.id.box_score_row_score_label_total, "E");
				}

				if(sport.contains("Basketball"))
				{
					format.formatTextView(grid, R.id.box_score_row_score_period_three_away, "");
					format.formatTextView(grid, R.id.box_score_row_score_period_four_away, "");
					format.formatTextView(grid, R.id.box_score_row_score_period_total_away, "--");
				}
				else if (!sport.equalsIgnoreCase("baseball") && !sport.equalsIgnoreCase("softball"))
				{
					format.formatTextView(grid, R.id.box_score_row_score_period_one_away, "");
					format.formatTextView(grid, R.id.box_score_row_score_period_two_away, "");
					format.formatTextView(grid, R.id.box_score_row_score_period_three_away, "");
					format.formatTextView(grid, R.id.box_score_row_score_period_four_away, "");
					format.formatTextView(grid, R.id.box_score_row_score_period_total_away, "--");
				}
				else
				{
					format.formatTextView(grid, R.id.box_score_row_score_period_three_away, "");
					format.formatTextView(grid, R.id.box_score_row_score_period_four_away, "");
					format.formatTextView(grid, R.id.box_score_row_score_period_total_away, "");
				}


				if(sport.contains("Basketball"))
				{
					format.formatTextView(grid, R.id.box_score_row_score_period_three_home, "");
					format.formatTextView(grid, R.id.box_score_row_score_period_four_home, "");
					format.formatTextView(grid, R.id.box_score_row_score_period_total_home, "");
				}
				else if (!sport.equalsIgnoreCase("baseball") && !sport.equalsIgnoreCase("softball"))
				{
					format.formatTextView(grid, R.id.box_score_row_score_period_one_home, "" );
					format.formatTextView(grid, R.id.box_score_row_score_period_two_home, "" );
					format.formatTextView(grid, R.id.box_score_row_score_period_three_home, "");
					format.formatTextView(grid, R.id.box_score_row_score_period_four_home, "" );
					format.formatTextView(grid, R.id.box_score_row_score_period_total_home, "--");
				}
				else
				{
					format.formatTextView(grid, R.id.box_score_row_score_period_three_home, "");
					format.formatTextView(grid, R.id.box_score_row_score_period_four_home, "" );
					format.formatTextView(grid, R.id.box_score_row_score_period_total_home, "");
				}


				// Overtime frames are hidden before the game starts.
				format.setViewVisibility(grid, R.id.box_score_row_score_label_ot_frame,View.GONE);
				format.setViewVisibility(grid, R.id.box_score_row_score_period_ot_away_frame, View.GONE);
				format.setViewVisibility(grid, R.id.box_score_row_score_period_ot_home_frame, View.GONE);
				break;
			case CURRENT:
			case FINAL:
				if(!sport.equalsIgnoreCase("baseball") && !sport.equalsIgnoreCase("softball"))
				{
					one = dataBoxScoreScore.periods.get(BoxScoreBoxPeriod.Column.ONE);
					two = dataBoxScoreScore.periods.get(BoxScoreBoxPeriod.Column.TWO);
					three = dataBoxScoreScore.periods.get(BoxScoreBoxPeriod.Column.THREE);
					four = dataBoxScoreScore.periods.get(BoxScoreBoxPeriod.Column.FOUR);
					total = dataBoxScoreScore.periods.get(BoxScoreBoxPeriod.Column.TOTAL);
				}
				else
				{
					one =  dataBoxScoreScore.periods.get(BoxScoreBoxPeriod.Column.R);
					two =  dataBoxScoreScore.periods.get(BoxScoreBoxPeriod.Column.H);
					three = dataBoxScoreScore.periods.get(BoxScoreBoxPeriod.Column.E);
				}

				// If the first column is missing, the method stops here: the state line and scores
				// keep their previous text and the overtime frames keep their previous visibility.
				if (one == null)
					break;
				format.formatTextView(grid, R.id.box_score_row_score_state, dataBoxScoreScore.state);

				if(sport.contains("Basketball"))
				{
					// Basketball writes its two halves into the third and fourth columns, matching
					// the preview labels, and leaves columns one and two alone.
					format.formatTextView(grid, R.id.box_score_row_score_label_three, one.name);
					format.formatTextView(grid, R.id.box_score_row_score_label_four,  two.name);
					if(total != null)
						format.formatTextView(grid, R.id.box_score_row_score_label_total, total.name);
				}
				else if (!sport.equalsIgnoreCase("baseball") && !sport.equalsIgnoreCase("softball"))
				{
					format.formatTextView(grid, R.id.box_score_row_score_label_one, one.name);
					format.formatTextView(grid, R.id.box_score_row_score_label_two, two.name);
					// A missing third or fourth period, or one with no name, leaves that column
					// with its previous text.
					if (three != null && three.name != null)
						format.formatTextView(grid, R.id.box_score_row_score_label_three, three.name);
					if (four != null && four.name != null)
						format.formatTextView(grid, R.id.box_score_row_score_label_four,  four.name);
					if(total != null)
						format.formatTextView(grid, R.id.box_score_row_score_label_total, total.name);
				}
				else
				{
					// R, H and E labels go into the third, fourth and total columns.
					format.formatTextView(grid, R.id.box_score_row_score_label_three, one.name);
					format.formatTextView(grid, R.id.box_score_row_score_label_four,  two.name);
					// Without the E column, the method returns before filling any home values or
					// touching the overtime frames.
					if(three == null)
						return;
					format.formatTextView(grid, R.id.box_score_row_score_label_total, three.name);
				}

				if(sport.contains("Basketball"))
				{
					format.formatTextView(grid, R.id.box_score_row_score_period_three_away, one.away);
					format.formatTextView(grid, R.id.box_score_row_score_period_four_away, two.away);
					if(total != null)
						format.formatTextView(grid, R.id.box_score_row_score_period_total_away, total.away);
				}
				else if (!sport.equalsIgnoreCase("baseball") && !sport.equalsIgnoreCase("softball"))
				{
					format.formatTextView(grid, R.id.box_score_row_score_period_one_away, one.away);
					format.formatTextView(grid, R.id.box_score_row_score_period_two_away, two.away);
					if (three != null && three.name != null)
						format.formatTextView(grid, R.id.box_score_row_score_period_three_away, three.away);
					if (four != null && four.name != null)
						format.formatTextView(grid, R.id.box_score_row_score_period_four_away, four.away);
					if(total != null)
						format.formatTextView(grid, R.id.box_score_row_score_period_total_away, total.away);
				}
				else
				{
					// A TextView is used directly here rather than format, so the runs column can
					// also be tinted black_38.
					TextView textView = grid.findViewById(R.id.box_score_row_score_period_three_away);
					if(textView != null)
					{
						textView.setTextColor(getResources().getColor(R.color.black_38));
						textView.setText(one.away);
					}
					format.formatTextView(grid, R.id.box_score_row_score_period_four_away, two.away);
					if(three == null)
						return;

					// The errors value is shown in a fixed mid-grey.
					textView = grid.findViewById(R.id.box_score_row_score_period_total_away);
					if(textView != null)
					{
						textView.setText(three.away);
						textView.setTextColor(Color.parseColor("#999999"));
					}
				}

				if(sport.contains("Basketball"))
				{
					format.formatTextView(grid, R.id.box_score_row_score_period_three_home, one.home);
					format.formatTextView(grid, R.id.box_score_row_score_period_four_home, two.home);
					if(total != null)
						format.formatTextView(grid, R.id.box_score_row_score_period_total_home, total.home);
				}
				else if (!sport.equalsIgnoreCase("baseball") && !sport.equalsIgnoreCase("softball"))
				{
					format.formatTextView(grid, R.id.box_score_row_score_period_one_home, one.home );
					format.formatTextView(grid, R.id.box_score_row_score_period_two_home, two.home );
					if (three != null && three.name != null)
						format.formatTextView(grid, R.id.box_score_row_score_period_three_home, three.home);
					if (four != null && four.name != null)
						format.formatTextView(grid, R.id.box_score_row_score_period_four_home, four.home );
					if(total != null)
						format.formatTextView(grid, R.id.box_score_row_score_period_total_home, total.home);
				}
				else
				{
					// Same colors as the away row: black_38 for runs and a fixed grey for errors.
					TextView textView = grid.findViewById(R.id.box_score_row_score_period_three_home);
					if(textView != null)
					{
						textView.setTextColor(getResources().getColor(R.color.black_38));
						textView.setText(one.home);
					}

					format.formatTextView(grid, R.id.box_score_row_score_period_four_home, two.home );

					if(three == null)
						return;

					textView = grid.findViewById(R.id.box_score_row_score_period_total_home);

					if(textView != null)
					{
						textView.setText(three.home);
						textView.setTextColor(Color.parseColor("#999999"));
					}
				}

				// When hasOT is set, the OT column is read and all three OT frames are shown;
				// otherwise they are hidden again, which undoes an earlier visible state.
				if (dataBoxScoreScore.hasOT)
				{
					ot = dataBoxScoreScore.periods.get(BoxScoreBoxPeriod.Column.OT);
					format.formatTextView(grid, R.id.box_score_row_score_label_ot, ot.name);
					format.formatTextView(grid, R.id.box_score_row_score_period_ot_away, ot.away);
					format.formatTextView(grid, R.id.box_score_row_score_period_ot_home, ot.home);
					format.setViewVisibility(grid, R.id.box_score_row_score_label_ot_frame, View.VISIBLE);
					format.setViewVisibility(grid, R.id.box_score_row_score_period_ot_away_frame, View.VISIBLE);
					format.setViewVisibility(grid, R.id.box_score_row_score_period_ot_home_frame, View.VISIBLE);
				}
				else
				{
					format.setViewVisibility(grid, R.id.box_score_row_score_label_ot_frame,View.GONE);
					format.setViewVisibility(grid, R.id.box_score_row_score_period_ot_away_frame,View.GONE);
					format.setViewVisibility(grid, R.id.box_score_row_score_period_ot_home_frame,View.GONE);
				}
				break;
		}
	}

	/**
	 * Rebuilds the scoring list from scratch. Each scoring period adds a "main - sub" header
	 * followed by one row per play, in the order the data gives.
	 */
	private void populateScoring()
	{
		LinearLayout listView = findViewById(R.id.box_score_row_scoring_rows);
		// Clearing first keeps repeated populate calls from stacking duplicate rows.
		listView.removeAllViews();
		for (BoxScoreScoringPeriod period : dataBoxScore.scoringPeriods)
		{
			View header = inflate.inflate(R.layout.header_in_page_lr, null);
			header.setPadding(5, 0, 5, 0);
			format.formatTextView(header, R.id.header_in_page_text, period.mainHeading + " - " + period.subHeading);
			// Only an exact, case-insensitive "Baseball" also shows the main heading on the right,
			// so softball headers do not.
			if(sport.equalsIgnoreCase("Baseball"))
				format.formatTextView(header, R.id.header_in_page_text_right, period.mainHeading, true);

			listView.addView(header);

			for (BoxScoreScoringPlay play : period)
			{
				View unit = inflate.inflate(R.layout.box_score_row_scoring_play, null);
				DLog.v(play.time + " : " + play.type + ", " + play.text);
				format.formatTextView(unit, R.id.box_score_row_play_time, play.time);
				format.formatTextView(unit, R.id.box_score_row_play_title, play.type);
				// A play with a null or empty type hides its title view, so the row shows only
				// time and description.
				if(play.type == null || play.type.equals(""))
					unit.findViewById(R.id.box_score_row_play_title).setVisibility(View.GONE);
				format.formatTextView(unit, R.id.box_score_row_play_description, play.description);
				String url = play.logo_url;
				// Works like the grid logos, but the content description naming the team is set
				// only when the logo comes from the cache.
				if (ThumbnailCache.containsImageForUrl(url))
				{
					format.formatImageView(unit, R.id.box_score_row_play_team_logo, ThumbnailCache.cachedImageForUrl(url));
					unit.findViewById(R.id.box_score_row_play_team_logo).setContentDescription(getString(R.string.acc_team_logo_name_tricode, play.team));
				}
				else
				{
					ImageView image = unit.findViewById(R.id.box_score_row_play_team_logo);
					format.setViewVisibility(unit, R.id.box_score_row_play_team_logo, View.INVISIBLE);
					ThumbnailCache.retreiveImage(mainHandler, url, this, image);
				}
				listView.addView(unit);
			}
		}

	}

	@Override
	protected GameStatsActivityType getType()
	{
		// Identifies this screen to GameStatsActivity as the box score.
		return GameStatsActivityType.BOX;
	}

	@Override
	public void onClick(View view)
	{
		// All click handling is left to GameStatsActivity.
		super.onClick(view);
	}

	@Override
	public void onImageRetreived(String url, Bitmap bitmap, Object view)
	{
		// view is the target handed to retreiveImage. Any other type is ignored; an ImageView gets
		// the bitmap and is made visible, undoing the INVISIBLE set while it was loading.
		if (view instanceof ImageView)
		{
			ImageView imageView = (ImageView) view;
			imageView.setImageBitmap(bitmap);
			imageView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_gs_box;
	}

	@Override
	public String getAnalyticsMinorString() {
		// The game id serves as the analytics minor string, so each game is reported on its own.
		return gameId;
	}
}
