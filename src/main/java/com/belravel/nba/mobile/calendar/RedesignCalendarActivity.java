/*
 * Shows a team's schedule as a month grid with a list of that month's games under it.
 * LoadingActivity drives it: populateViews builds the views, loadWithNode parses the feed into
 * data, and populate refreshes the grid and the list. The grid asks getDay for each cell, and the
 * cells stay empty until data exists. Changing the month rebuilds the list through showMonth, and
 * tapping a day scrolls the list to that day's game card. Tapping a card opens the game's stats
 * unless its box score is disabled.
 */
package com.belravel.nba.mobile.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.calendar.CalendarAdapter;
import com.belravel.common.android.ui.calendar.CalendarView;
import com.belravel.common.android.ui.calendar.OnCalendarChangeListener;
import com.belravel.common.android.ui.calendar.OnCalendarClickListener;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.data.Event.EventDate;
import com.belravel.nba.mobile.calendar.data.GameCalendarData;
import com.belravel.nba.mobile.filterschedule.schedule.FilterScheduleActivity;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.CalendarCardScheduleH10Binding;
import com.belravel.nba.mobileapp.databinding.RedesignCalendarActivityBinding;
import com.belravel.nba.mobileapp.databinding.RedesignCalendarDayBinding;
import com.belravel.nba.mobileapp.databinding.RedesignCalendarTitlebarBinding;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The team's schedule as a month calendar (SCHED_CAL with the redesigned calendar): each game day
 * shows the opponent's logo, "vs" or "@" and, once played, the score; below the month are its
 * games as schedule cards. The league logo passed as the LOGO extra sits in the title bar.
 */
public class RedesignCalendarActivity extends LoadingActivity implements CalendarAdapter, OnCalendarChangeListener, OnCalendarClickListener {

	public static final String EXTRA_LOGO = "LOGO";

	private RedesignCalendarActivityBinding binding;
	/**
	 * Built once; showMonth replaces its contents for each month shown.
	 */
	private final GamesAdapter adapter = new GamesAdapter();
	private GameCalendarData data;
	private String logoUrl;
	private SimpleDateFormat monthNameFormat;
	private int cellWidth;
	/**
	 * Lets populate jump to a month only on the first load, so later reloads keep the month the
	 * user chose.
	 */
	private boolean firstLoad = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		logoUrl = getIntent().getStringExtra(EXTRA_LOGO);
		monthNameFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
		// Splits the display into seven equal columns; a 1080 px width gives 154 px square cells,
		// with the fraction dropped.
		cellWidth = (int) (Config.DISPLAY_WIDTH / 7f);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void populateViews() {
		binding = RedesignCalendarActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.calendarCalendar.setOnCalendarChangeListener(this);
		binding.calendarCalendar.setOnCalendarClickListener(this);
		binding.calendarCalendar.setCalendarAdapter(this);
		binding.redesignCalendarRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		binding.redesignCalendarRecyclerView.setNestedScrollingEnabled(false);
		binding.redesignCalendarRecyclerView.setAdapter(adapter);
		binding.redesignCalendarDecrementMonthButton.setOnClickListener(v -> binding.calendarCalendar.decrementMonth());
		binding.redesignCalendarIncrementMonthButton.setOnClickListener(v -> binding.calendarCalendar.incrementMonth());
		binding.titlebarListviewButton.setOnClickListener(v -> startActivity(new Intent(this, FilterScheduleActivity.class)));
		// Hidden until populate finds a download URL in the loaded data.
		binding.titlebarDownloadButton.setVisibility(View.GONE);
		// This runs before any data exists, so it shows the month name over an empty list.
		showMonth(binding.calendarCalendar.getCurrentMonth());
	}

	@Override
	protected void populateTitlebar() {
		super.populateTitlebar();
		// The logo view replaces the title bar's centre only when a logo URL came with the intent
		// and a title bar exists; its own download button is hidden.
		if (!TextUtils.isEmpty(logoUrl) && titlebar != null) {
			RedesignCalendarTitlebarBinding bar = RedesignCalendarTitlebarBinding.inflate(getLayoutInflater());
			bar.titlebarDownloadButton.setVisibility(View.GONE);
			Picasso.get().load(logoUrl).into(bar.redesignCalendarLogo);
			titlebar.setCenterView(bar.getRoot());
		}
	}

	@Override
	protected int getLoadingPath() {
		return R.string.LOADING_PATH_CALENDAR;
	}

	@Override
	protected void loadWithNode(Node node) {
		data = new GameCalendarData(node);
	}

	@Override
	protected void populate() {
		// Cells built before the data arrived came back from getDay as null, so all of them are
		// rebuilt now.
		binding.calendarCalendar.invalidateDays();
		if (!TextUtils.isEmpty(data.scheduleDownloadUrl)) {
			binding.titlebarDownloadButton.setVisibility(View.VISIBLE);
			binding.titlebarDownloadButton.setOnClickListener(v -> YCUrlResolver.get().resolveUrl(data.scheduleDownloadUrl, this));
		} else {
			binding.titlebarDownloadButton.setVisibility(View.GONE);
		}
		if (firstLoad) {
			firstLoad = false;
			// Prefers the next upcoming game and selects its day. With none, it shows the month of
			// the latest game; with neither, the current month stays.
			if (data.getNextFutureEvent() != null) {
				binding.calendarCalendar.setMonth(data.getNextFutureEvent().date_cal);
				binding.calendarCalendar.selectDay(data.getNextFutureEvent().date_cal);
			} else if (data.getLatestEvent() != null) {
				binding.calendarCalendar.setMonth(data.getLatestEvent().date_cal);
			}
		}
		// Refreshes the list for whichever month is now shown.
		showMonth(binding.calendarCalendar.getCurrentMonth());
	}

	/** Shows the month's name and its games in date order. */
	private void showMonth(GregorianCalendar month) {
		binding.redesignCalendarMonth.setText(monthNameFormat.format(month.getTime()));
		List<ScheduleGameStats> games = new ArrayList<>();
		if (data != null) {
			EventDate shown = new EventDate(month);
			for (Map.Entry<EventDate, ScheduleGameStats> day : data.entrySet()) {
				// Only days in the shown month are kept, and the result is sorted by date, so the
				// map's iteration order does not matter.
				if (day.getKey().monthEquals(shown)) {
					games.add(day.getValue());
				}
			}
			Collections.sort(games, new Comparator<ScheduleGameStats>() {
				@Override
				public int compare(ScheduleGameStats a, ScheduleGameStats b) {
					return a.date.compareTo(b.date);
				}
			});
		}
		adapter.setGames(games);
	}

	@Override
	public View getDay(GregorianCalendar date, boolean inMonth, boolean selected, boolean today) {
		// Returns null before the data loads; populate redraws the grid afterwards.
		if (data == null) {
			return null;
		}
		RedesignCalendarDayBinding day = RedesignCalendarDayBinding.inflate(getLayoutInflater());
		// Square cells, one column wide, so seven fill a row.
		day.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(cellWidth, cellWidth));
		day.redesignDayDateText.setText(String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
		// Days from neighbouring months keep their cell but hide the number.
		day.redesignDayDateText.setVisibility(inMonth ? View.VISIBLE : View.INVISIBLE);
		day.calendarDaySelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
		day.calendarDayToday.setVisibility(today ? View.VISIBLE : View.INVISIBLE);

		ScheduleGameStats game = data.get(date);
		// No game, a bye, or a day outside the shown month leaves the cell without logo or text.
		if (game == null || !inMonth || game.type == ScheduleGameStats.Type.BYE) {
			day.redesignDayOppLogo.setVisibility(View.INVISIBLE);
			day.redesignDayHomeAwayText.setText("");
			day.calendarScore.setText("");
			return day.getRoot();
		}
		day.getRoot().setTag(game);
		day.redesignDayHomeAwayText.setText(game.home ? "vs" : "@");
		day.redesignDayOppLogo.setVisibility(View.VISIBLE);
		Picasso.get().load(LogoFactory.logoUrl(game.opponentTriCode, LogoFactory.BackgroundType.LIGHT)).into(day.redesignDayOppLogo);
		if (game.type == ScheduleGameStats.Type.FINAL) {
			// Shows wlt, then the home score, then the away score, whichever side the team played.
			// With wlt W, home 110 and away 98, it reads W 110-98.
			day.calendarScore.setText(game.wlt + " " + game.homeScore + "-" + game.awayScore);
		} else {
			// Games that are not yet final show their formatted time instead.
			day.calendarScore.setText(game.time_formatted);
		}
		return day.getRoot();
	}

	@Override
	public void selectDay(GregorianCalendar day) {
		ScheduleGameStats game = data == null ? null : data.get(day);
		if (game != null) {
			// The list holds only the shown month's games; a game not found gives -1, and nothing
			// scrolls.
			int position = adapter.indexOf(game);
			if (position >= 0) {
				binding.redesignCalendarRecyclerView.scrollToPosition(position);
			}
		}
	}

	@Override
	public void onMonthChanged(CalendarView source, GregorianCalendar month) {
		showMonth(month);
	}

	@Override
	public void onCalendarClick(CalendarView source, GregorianCalendar date) {
		selectDay(date);
	}

	private void openGame(ScheduleGameStats game) {
		// Games with the box score disabled, or without an id, are not opened.
		if (game.disable_boxscore || TextUtils.isEmpty(game.id)) {
			return;
		}
		Intent intent = new Intent(this, GameStatsTabActivity.class);
		// Uses the same extra key as FilterEventDetailActivity.EXTRA_EVENT_ID.
		intent.putExtra("YinzMenuActivity id param", game.id);
		startActivity(intent);
	}

	/** The month's games as schedule cards. */
	private class GamesAdapter extends RecyclerView.Adapter<GamesAdapter.GameHolder> {

		private final List<ScheduleGameStats> games = new ArrayList<>();

		/**
		 * Copies the given list into its own, then redraws every row.
		 */
		void setGames(List<ScheduleGameStats> newGames) {
			games.clear();
			games.addAll(newGames);
			notifyDataSetChanged();
		}

		int indexOf(ScheduleGameStats game) {
			// Uses the list's indexOf, which matches entries through equals.
			return games.indexOf(game);
		}

		@NonNull
		@Override
		public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new GameHolder(CalendarCardScheduleH10Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		}

		@Override
		public void onBindViewHolder(@NonNull GameHolder holder, int position) {
			holder.bind(games.get(position));
		}

		@Override
		public int getItemCount() {
			return games.size();
		}

		class GameHolder extends RecyclerView.ViewHolder {

			private final CalendarCardScheduleH10Binding row;

			GameHolder(CalendarCardScheduleH10Binding row) {
				super(row.getRoot());
				this.row = row;
			}

			void bind(ScheduleGameStats game) {
				// data is non-null here, because showMonth adds games only when data exists.
				String teamTriCode = data.team.triCode;
				// Example: team PIT at home against CLE gives home PIT and away CLE; for an away
				// game, the two swap.
				String homeTri = game.home ? teamTriCode : game.opponentTriCode;
				String awayTri = game.home ? game.opponentTriCode : teamTriCode;
				String teamName = data.team.name;
				String opponent = TextUtils.isEmpty(game.opponent) ? game.opponentTriCode : game.opponent;

				boolean bye = game.type == ScheduleGameStats.Type.BYE;
				row.cardScheduleNewByeWeekContainer.setVisibility(bye ? View.VISIBLE : View.GONE);
				row.cardScheduleNewNonByeWeekContainer.setVisibility(bye ? View.GONE : View.VISIBLE);
				row.cardScheduleNewDate.setText(game.date_formatted);
				// A bye card shows only the date and the bye text; the game fields below are left
				// untouched.
				if (bye) {
					row.cardScheduleNewByeWeekText.setText(getString(R.string.bye_upper));
					return;
				}
				// The opponent is named first when the team is at home, giving "Opponent @ Team";
				// away, it gives "Team @ Opponent".
				row.cardScheduleNewTeamNames.setText(game.home ? opponent + " @ " + teamName : teamName + " @ " + opponent);
				Picasso.get().load(LogoFactory.logoUrl(homeTri, LogoFactory.BackgroundType.LIGHT)).into(row.cardScheduleNewHomeTeamLogo);
				Picasso.get().load(LogoFactory.logoUrl(awayTri, LogoFactory.BackgroundType.LIGHT)).into(row.cardScheduleNewAwayTeamLogo);
				// Records follow the same home/away swap as the logos.
				row.cardScheduleNewHomeTeamRecord.setText(game.home ? data.team.record : game.opponentRecord);
				row.cardScheduleNewAwayTeamRecord.setText(game.home ? game.opponentRecord : data.team.record);
				row.cardScheduleNewVenue.setText(game.venue);
				row.cardScheduleNewTvInfo.setText(game.tv);
				row.cardScheduleNewRadioInfo.setText(game.radio);

				boolean played = game.type == ScheduleGameStats.Type.FINAL;
				boolean live = game.type == ScheduleGameStats.Type.CURRENT;
				// Scores show for final and live games; for every other type, the pregame time
				// shows instead.
				row.cardScheduleNewHomeTeamScore.setText(played || live ? game.homeScore : "");
				row.cardScheduleNewAwayTeamScore.setText(played || live ? game.awayScore : "");
				// A game has one type, so the final marker and the live block never show together.
				row.cardScheduleNewFinalIndicator.setVisibility(played ? View.VISIBLE : View.GONE);
				row.cardScheduleNewLiveStateInfo.setVisibility(live ? View.VISIBLE : View.GONE);
				row.cardScheduleNewLiveIconContainer.setVisibility(live ? View.VISIBLE : View.GONE);
				row.cardScheduleNewLiveStateClock.setText(game.clock);
				row.cardScheduleNewLiveStateQuarter.setText(game.quarterShortHand);
				row.cardScheduleNewPregameTime.setVisibility(played || live ? View.GONE : View.VISIBLE);
				row.cardScheduleNewPregameTime.setText(game.time_formatted);
				// The listener is set again on every bind, so a recycled row opens the game it now
				// shows.
				row.cardParentContainer.setOnClickListener(v -> openGame(game));
			}
		}
	}
}
