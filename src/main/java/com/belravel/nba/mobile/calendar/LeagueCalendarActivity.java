/*
 * Shows a month calendar of league games and, for a chosen day, a horizontally flung strip of game
 * detail pages. The loading path depends on the app build. The loaded node is wrapped in
 * LeagueCalendarData and stored in the inherited data field, which getDay and selectDay cast back
 * and look up by Event.EventDate. The activity registers itself as the CalendarView's adapter,
 * change listener and click listener, and as the flinger's listener. Day cells, detail pages, page
 * dots and game clicks are therefore all driven from here. Clicking a game opens either the tabbed
 * game stats screen or the box score, depending on the build.
 */
package com.belravel.nba.mobile.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.ui.calendar.CalendarAdapter;
import com.belravel.common.android.ui.calendar.CalendarView;
import com.belravel.common.android.ui.calendar.OnCalendarChangeListener;
import com.belravel.common.android.ui.calendar.OnCalendarClickListener;
import com.belravel.common.android.ui.flinger.FlingerListener;
import com.belravel.common.android.ui.flinger.HorizontalFlingerLayout;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.data.Event;
import com.belravel.nba.mobile.calendar.data.LeagueCalendarData;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.scores.ScoresGame;
import com.belravel.nba.mobile.locator.map.PageControl;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class LeagueCalendarActivity extends CalendarActivity implements OnClickListener, CalendarAdapter, OnCalendarChangeListener, OnCalendarClickListener, FlingerListener
{
	// the views on a page of the calendar that will flip with left/right location hops
	private HorizontalFlingerLayout detail_frame;
	/**
	 * Dots under the detail strip; onChildCountChanged and onSelectedChildChanged keep their count
	 * and selection in step with the flinger's pages.
	 */
	private PageControl page_control;
	
	/**
	 * Used as the minimum width of every detail page, so that each game fills one flinger page.
	 */
	private int screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Measured before super.onCreate so the width is already set before any work the
		// superclass starts.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected int getLoadingPath()
	{
		// D-League and NBL builds read the league calendar path; every other build falls back to
		// the general calendar path.
		if (Config.isNBADLeagueApp() || Config.isNBLApp())
		{
			return R.string.LOADING_PATH_LEAGUE_CALENDAR;
		}
		else
		{
			DLog.v("Returning /Game/Calendar");
			return R.string.LOADING_PATH_CALENDAR;
		}
	}
	
	@Override
	protected void loadWithNode(Node node)
	{	
		DLog.v("Received data");
		// Until this runs, data stays null, and getDay returns null and selectDay returns without
		// drawing.
		data = new LeagueCalendarData(node);
	}
	
	@Override
	protected void populateViews()
	{
		// Wiring the calendar to this activity as adapter and listener is what makes CalendarView
		// call getDay for each cell and selectDay when a day is chosen.
		setContentView(R.layout.event_calendar_activity);
		
		calendar = (CalendarView) findViewById(R.id.calendar_calendar);		
		calendar.setOnCalendarChangeListener(this);
		calendar.setOnCalendarClickListener(this);
		calendar.setCalendarAdapter(this);
		
		page_control = (PageControl) findViewById(R.id.detail_dots);
		
		detail_frame = (HorizontalFlingerLayout) findViewById(R.id.detail_flinger);
		// With this activity as the flinger listener, changes to page count and current page reach
		// the page dots.
		detail_frame.setFlingerListener(this);
	}
	
	/**
	 * Builds one square day cell: it first sets a base in-month or out-of-month state, then
	 * overlays a game count when the day has games. For example, a day in the shown month with
	 * three games shows "3 GMS" in the home opponent slot and the day number in the home date
	 * slot.
	 */
	@Override
	public View getDay(GregorianCalendar date, boolean selectedMonth, boolean selected, boolean today)
	{
		View cell;
		
		if (data == null)
			return null;
				
		cell = inflate.inflate(R.layout.calendar_day, null);
		// Cells are square, CAL_CELL_WIDTH on each side.
		RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(CAL_CELL_WIDTH, CAL_CELL_WIDTH);
		cell.setLayoutParams(rParams);
		
		LeagueCalendarData calData = (LeagueCalendarData) data;
		
		// Games are keyed by EventDate built from the calendar date, so lookups use the same key
		// type that LeagueCalendarData stores.
		Event.EventDate dateObj = new Event.EventDate(date); 
		boolean hasEvents = calData.containsKey(dateObj);
		List<ScoresGame> events = null;
		if (hasEvents)
			events = calData.get(dateObj);
		// The base state shows only one of the two day-number views, in-month or out-of-month, and
		// hides the event, home and away date views.
		if (selectedMonth)
		{
			cell.setBackgroundResource(R.drawable.cal_cell_in_mob);
			format.formatTextView(cell, R.id.calendar_day_date_in, date.get(GregorianCalendar.DAY_OF_MONTH)+"");
			format.setViewVisibility(cell, R.id.calendar_day_date_in, View.VISIBLE);
			format.setViewVisibility(cell, R.id.calendar_day_date_out, View.GONE);
			format.setViewVisibility(cell, R.id.calendar_day_date_event, View.GONE);
			format.setViewVisibility(cell, R.id.calendar_day_date_home, View.GONE);
			format.setViewVisibility(cell, R.id.calendar_day_date_away, View.GONE);
		}
		else
		{
			cell.setBackgroundResource(R.drawable.cal_cell_out_mob);
			format.formatTextView(cell, R.id.calendar_day_date_out, date.get(GregorianCalendar.DAY_OF_MONTH)+"");
			format.setViewVisibility(cell, R.id.calendar_day_date_in, View.GONE);
			format.setViewVisibility(cell, R.id.calendar_day_date_out, View.VISIBLE);
			format.setViewVisibility(cell, R.id.calendar_day_date_event, View.GONE);
			format.setViewVisibility(cell, R.id.calendar_day_date_home, View.GONE);
			format.setViewVisibility(cell, R.id.calendar_day_date_away, View.GONE);
		}
		format.setViewVisibility(cell, R.id.calendar_day_selected, (selected ? View.VISIBLE : View.INVISIBLE));
		format.setViewVisibility(cell, R.id.calendar_day_today, (today ? View.VISIBLE : View.INVISIBLE));
		
		// All result and opponent slots start INVISIBLE rather than GONE, so they keep their space
		// in the cell; the events branch later reveals the home opponent slot only.
		format.setViewVisibility(cell, R.id.calendar_day_result_home, View.INVISIBLE);
		format.setViewVisibility(cell, R.id.calendar_day_opponent_home, View.INVISIBLE);
		format.setViewVisibility(cell, R.id.calendar_day_result_away, View.INVISIBLE);
		format.setViewVisibility(cell, R.id.calendar_day_opponent_away, View.INVISIBLE);
		format.setViewVisibility(cell, R.id.calendar_day_result_out, View.INVISIBLE);
		format.setViewVisibility(cell, R.id.calendar_day_opponent_out, View.INVISIBLE);
		format.setViewVisibility(cell, R.id.calendar_day_date_away, View.INVISIBLE);
		format.setViewVisibility(cell, R.id.calendar_day_date_home, View.INVISIBLE);
		
		// set background based on the month and whether the day has events
		if (!selectedMonth)
		{
			cell.setBackgroundResource(R.drawable.cal_cell_out_mob);
		}
		else if (!hasEvents)
		{
			cell.setBackgroundResource(R.drawable.cal_cell_in_mob);
		}
		else
		{
			// The event background is looked up by name and used only when a resource id above
			// zero is found; otherwise the in-month background from the base step stays.
			if(ResourceCache.retrieveDrawableResourceId(this, "cal_cell_event_mob")>0)
			{
				cell.setBackgroundResource(ResourceCache.retrieveDrawableResourceId(this, "cal_cell_event_mob"));
			}
		}

		// if the day has events, show the number of games
		if (hasEvents)
		{
			// The tag carries the day's first game, or the string "BYE" when the day has no games.
			cell.setTag(events.get(0));
			// The count is the size of the day's game list, e.g. two games give "2 GMS". It goes
			// to the out slot for out-of-month days and to the home slot otherwise, with the day
			// number written beside it.
			if (!selectedMonth)
			{
				// day out of month cell
				format.formatTextView(cell, R.id.calendar_day_opponent_out, events.size() + " GMS");
				format.formatTextView(cell, R.id.calendar_day_date_out, date.get(GregorianCalendar.DAY_OF_MONTH)+"");
			}
			else
			{
				format.formatTextView(cell, R.id.calendar_day_opponent_home, events.size() + " GMS");
				format.formatTextView(cell, R.id.calendar_day_date_home, date.get(GregorianCalendar.DAY_OF_MONTH)+"");
			}
			// show the date of the event
			format.setViewVisibility(cell, R.id.calendar_day_date_in, View.GONE);
			format.setViewVisibility(cell, R.id.calendar_day_date_out, (!selectedMonth ? View.VISIBLE : View.GONE));
			format.setViewVisibility(cell, R.id.calendar_day_date_home, (selectedMonth ? View.VISIBLE : View.GONE));
			format.setViewVisibility(cell, R.id.calendar_day_date_away, (selectedMonth ? View.GONE : View.VISIBLE));
			format.setViewVisibility(cell, R.id.calendar_day_date_out, (selectedMonth ? View.GONE : View.VISIBLE));
			
			// hide the results, show only the home game count
			format.setViewVisibility(cell, R.id.calendar_day_result_home, View.INVISIBLE);
			format.setViewVisibility(cell, R.id.calendar_day_opponent_home, View.VISIBLE);
			format.setViewVisibility(cell, R.id.calendar_day_result_away, View.INVISIBLE);
			format.setViewVisibility(cell, R.id.calendar_day_opponent_away, View.INVISIBLE);
			format.setViewVisibility(cell, R.id.calendar_day_result_out, View.INVISIBLE);
			format.setViewVisibility(cell, R.id.calendar_day_opponent_out, View.INVISIBLE);
		}
		else 
			cell.setTag("BYE");
		
		return cell;
	}

	/**
	 * Rebuilds the detail strip for the chosen day. If the day has no games, the strip and dots
	 * are hidden. Otherwise each game gets its own page with teams, logos, a time or state line
	 * and optional headline buttons.
	 */
	@Override
	public void selectDay(GregorianCalendar selected)
	{
		if (data == null)
			return;
		
		detail_frame.removeAllViews();
		
		LeagueCalendarData calData = (LeagueCalendarData) this.data;
		Event.EventDate event_date = new Event.EventDate(selected); 
		
		if (!calData.containsKey(event_date))
		{
			detail_frame.setVisibility(View.GONE);
			page_control.setVisibility(View.GONE);
			return;
		}
		detail_frame.setVisibility(View.VISIBLE);
		page_control.setVisibility(View.VISIBLE);
		
		detail_frame.removeAllViews();
		List<ScoresGame> displayed_games = calData.get(event_date);
		
		View view;
		
		for (ScoresGame game : displayed_games)
		{
			DLog.v("Calendar", "display game "+game.home_Scores_team.fullName+" vs "+game.away_Scores_team.fullName);
			
			// A fresh detail layout is inflated per game, so each game becomes one flinger page.
			view  = inflate.inflate(R.layout.calendar_detail_view, null);
			
			View item = view.findViewById(R.id.calendar_item_view_final);
			View item2 = view.findViewById(R.id.calendar_item_view);

			// Final games use the final-style container; every other state uses the regular
			// container.
			if (game.state == ScoresGame.GameState.FINAL)
			{
				item.setVisibility(View.VISIBLE);
				item2.setVisibility(View.GONE);
				format.setViewVisibility(view, R.id.schedule_item_left_team_score, View.VISIBLE);
				format.setViewVisibility(view, R.id.schedule_item_right_team_score, View.VISIBLE);
				format.setViewVisibility(view, R.id.schedule_item_left_team_record, View.GONE);
				format.setViewVisibility(view, R.id.schedule_item_right_team_record, View.GONE);
			}
			else
			{
				item.setVisibility(View.GONE);
				// item is pointed at the regular container so all later formatting in this pass
				// lands on the container that is visible.
				item = view.findViewById(R.id.calendar_item_view);
				item2.setVisibility(View.VISIBLE);
				item.findViewById(R.id.schedule_item_left_team_score).setVisibility(View.VISIBLE);
				item.findViewById(R.id.schedule_item_right_team_score).setVisibility(View.VISIBLE);
				item.findViewById(R.id.schedule_item_left_team_record).setVisibility(View.GONE);
				item.findViewById(R.id.schedule_item_right_team_record).setVisibility(View.GONE);
				item.findViewById(R.id.schedule_item_left_tv).setVisibility(View.GONE);
			}
			// The away team always sits on the left and the home team on the right.
			format.formatTextView(item, R.id.schedule_item_left_team, game.away_Scores_team.name.toUpperCase());
			format.formatTextView(item, R.id.schedule_item_right_team, game.home_Scores_team.name.toUpperCase());
			format.formatTextView(item, R.id.schedule_item_left_time, game.date_formatted);
			// NRL and NBL builds use "v" as the divider between the logos.
			if (Config.isNRLApp() || Config.isNBLApp())
			{
				format.formatTextView(item, R.id.schedule_item_logo_divider, "v");
			}
			// Preview games show team records and start time and hide scores; all other states
			// show scores and the state text and hide records.
			if (game.state == ScoresGame.GameState.PREVIEW)
			{
				format.formatTextView(item, R.id.schedule_item_right_team_record, game.home_Scores_team.record, true);
				format.formatTextView(item, R.id.schedule_item_left_team_record, game.away_Scores_team.record, true);
				format.formatTextView(item, R.id.schedule_item_right_time, game.time_formatted);
				item.findViewById(R.id.schedule_item_left_team_score).setVisibility(View.GONE);
				item.findViewById(R.id.schedule_item_right_team_score).setVisibility(View.GONE);
			}
			else
			{
				format.formatTextView(item, R.id.schedule_item_left_team_score, game.away_Scores_team.score, true);
				format.formatTextView(item, R.id.schedule_item_right_team_score, game.home_Scores_team.score, true);
				format.formatTextView(item, R.id.schedule_item_right_time, game.state_string);
				item.findViewById(R.id.schedule_item_left_team_record).setVisibility(View.GONE);
				item.findViewById(R.id.schedule_item_right_team_record).setVisibility(View.GONE);
			}
			
			// Logos load only when LogoFactory returns a non-empty URL; Picasso fills the image
			// views asynchronously.
			String away = LogoFactory.logoUrl(game.away_Scores_team.triCode, LogoFactory.BackgroundType.LIGHT);
			String home = LogoFactory.logoUrl(game.home_Scores_team.triCode, LogoFactory.BackgroundType.LIGHT);

			if (!TextUtils.isEmpty(away))
			{
				Picasso.get().load(away).into((ImageView) item.findViewById(R.id.schedule_item_logo_left));
			}
			if (!TextUtils.isEmpty(home))
			{
				Picasso.get().load(home).into(((ImageView) item.findViewById(R.id.schedule_item_logo_right)));
			}

			// The selected game to go into the box score
			item.setTag(game);
			// The game stored as the tag is read back in onClick to choose the game to open.
			item.setOnClickListener(this);
			
			// Populate buttons
			LinearLayout buttonFrame = (LinearLayout) view.findViewById(R.id.game_buttons_frame);
			// Each headline button becomes a view in the button frame. Its click resolves that
			// button's ycUrl with this activity as context; the loop variable is final so the
			// listener can capture it.
			if (game.buttons.size() > 0)
			{
				for (final BoxScoreData.HeadlineButton button : game.buttons)
				{
					// Inflated against buttonFrame for its layout params, but not attached,
					// because it is added explicitly after it is filled.
					View buttonView = LayoutInflater.from(this).inflate(R.layout.game_button, buttonFrame, false);
					if (!TextUtils.isEmpty(button.ImageURL))
					{
						Picasso.get().load(button.ImageURL).into((ImageView) buttonView.findViewById(R.id.game_button_icon));
					}
					else
					{
						buttonView.findViewById(R.id.game_button_icon).setVisibility(View.GONE);
					}
					((TextView) buttonView.findViewById(R.id.game_button_text)).setText(button.title);
					buttonView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							YCUrlResolver.get().resolveUrl(button.ycUrl, LeagueCalendarActivity.this);
						}
					});
					buttonFrame.addView(buttonView);
				}
			}
			
			// With the minimum set to the screen width, one page spans the full screen.
			view.setMinimumWidth(screenWidth);
			detail_frame.addView(view);
		}
		this.detail_frame.setVisibility(View.VISIBLE);
		// After repopulating, the dots reset to the first page.
		this.page_control.setSelected(0);
	}

	/**
	 * Opens the game's ticket page in WebActivity with the tickets URL, the label upper-cased in
	 * US locale, an analytics key and the game id as extras.
	 */
	private void onClickTicket(ScoresGame game)
	{
		   Intent intent = new Intent(this, WebActivity.class);
		   intent.putExtra("YinzMenuActivity url param", game.getTicketsUrl());
		   intent.putExtra("YinzMenuActivity title param", game.getTicketsLabel().toUpperCase(Locale.US));
		   intent.putExtra("YinzMenuActivity major res param", getResources().getString(R.string.analytics_res_major_tickets));
		   intent.putExtra("YinzMenuActivity minor res param", game.getId());
		   startActivity(intent);
	}

	@Override
	public void onClick(View v)
	{
		// Only views tagged with a ScoresGame open a game. NBA-feature, WNBA and NBL builds go to
		// the stats tabs with tab 0 selected; other builds go to the box score. Both pass game_id
		// under the same key. Any other tag is left to the superclass.
		if (v.getTag() instanceof ScoresGame)
		{
			ScoresGame game = (ScoresGame) v.getTag();
			Intent intent;
			if (Config.isNBAFeature() || Config.isWNBAApp() || Config.isNBLApp())
			{
				intent  = new Intent(this, GameStatsTabActivity.class);
				intent.putExtra("Game stats tab activity extra selected type", 0);
				intent.putExtra("YinzMenuActivity id param", game.game_id);
			}
			else
			{
				intent = new Intent(this, BoxScoreActivity.class);
				intent.putExtra("YinzMenuActivity id param", game.game_id);
			}
			super.startActivity(intent);
		}
		else
		{
			// call the super class to handle the click
			super.onClick(v);
		}
	}

	/**
	 * After the flinger's page count changes, the dot count is reset first and then the current
	 * page is re-marked, since resetting the count alone does not reflect the selected page.
	 */
	@Override
	public void onChildCountChanged(int newCount, int current) 
	{
		page_control.setNumberOfDots(newCount);
		onSelectedChildChanged(current);
	}

	@Override
	public void onSelectedChildChanged(int current) 
	{
		this.page_control.setSelected(current);

	}
	
	/**
	 * Taps on the flinger itself are ignored; game pages handle their own clicks through their
	 * tags.
	 */
	@Override
	public void onFlingerClicked()
	{
	}
}
