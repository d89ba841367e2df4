/*
 * Shows a venue's events as a month grid above a card list of the shown month's events. The
 * loading base hands the feed node to loadWithNode, which builds data. populate then sets up the
 * download button and, on the first load only, moves the grid to the next upcoming event before
 * the list is refilled. showMonth is the one place that refills monthEvents and the list adapter;
 * populateViews, populate and month changes reported by the grid all go through it. selectDay
 * turns a tapped day into a position in monthEvents, so that list has to keep the adapter's order.
 */
package com.belravel.nba.mobile.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.calendar.CalendarAdapter;
import com.belravel.common.android.ui.calendar.CalendarView;
import com.belravel.common.android.ui.calendar.OnCalendarChangeListener;
import com.belravel.common.android.ui.calendar.OnCalendarClickListener;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.data.Event.EventDate;
import com.belravel.nba.mobile.calendar.events.VenueCalendarData;
import com.belravel.nba.mobile.calendar.events.VenueEvent;
import com.belravel.nba.mobile.filterschedule.schedule.FilterScheduleActivity;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.RedesignCalendarActivityBinding;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The venue's calendar of events (EVENT_CAL): a month grid that marks the days with events, and
 * below it the month's events as cards. Tapping a day scrolls the list to that day's first event;
 * the arrows (or a swipe) change the month.
 */
public class RedesignVenueCalendarActivity extends LoadingActivity implements CalendarAdapter, OnCalendarChangeListener, OnCalendarClickListener {

	private RedesignCalendarActivityBinding binding;
	private final RedesignCalendarRecyclerViewAdapter adapter = new RedesignCalendarRecyclerViewAdapter();
	/**
	 * The shown month's events in list order; selectDay's positions index into it, so it is
	 * refilled only together with the adapter.
	 */
	private final List<VenueEvent> monthEvents = new ArrayList<>();
	/**
	 * Null until loadWithNode runs; showMonth, getDay and onCalendarClick check for that, since
	 * populateViews can draw the grid and list before the feed is read.
	 */
	private VenueCalendarData data;
	private SimpleDateFormat monthNameFormat;
	/** Side of a square day cell: a seventh of the display width. */
	private int cellWidth;
	/** The next upcoming event is selected only on the first populate; reloads keep the user's day. */
	private boolean firstLoad = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		monthNameFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
		// Truncating division into seven columns: a 1080-pixel-wide display gives 1080 / 7 =
		// 154.28, so cells are 154 pixels square.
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

		binding.redesignCalendarDecrementMonthButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.calendarCalendar.decrementMonth();
			}
		});
		binding.redesignCalendarIncrementMonthButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.calendarCalendar.incrementMonth();
			}
		});
		binding.titlebarListviewButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(RedesignVenueCalendarActivity.this, FilterScheduleActivity.class));
			}
		});
		binding.titlebarDownloadButton.setVisibility(View.GONE);
		showMonth(binding.calendarCalendar.getCurrentMonth());
	}

	@Override
	protected int getLoadingPath() {
		return R.string.LOADING_PATH_VENUE_CALENDAR;
	}

	@Override
	protected void loadWithNode(Node node) {
		data = new VenueCalendarData(node);
	}

	@Override
	protected void populate() {
		binding.calendarCalendar.invalidateDays();

		// The else branch matters on a reload, where a link from an earlier load would otherwise
		// leave the button showing.
		if (!TextUtils.isEmpty(data.scheduleDownloadUrl)) {
			binding.titlebarDownloadButton.setVisibility(View.VISIBLE);
			binding.titlebarDownloadButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					YCUrlResolver.get().resolveUrl(data.scheduleDownloadUrl, RedesignVenueCalendarActivity.this);
				}
			});
		} else {
			binding.titlebarDownloadButton.setVisibility(View.GONE);
		}

		// Runs once per activity instance, so a reload after the user has paged or picked a day
		// does not jump back. The grid is moved before showMonth below reads getCurrentMonth, so
		// the list matches the month jumped to.
		if (firstLoad) {
			firstLoad = false;
			if (data.getNextFutureEvent() != null) {
				binding.calendarCalendar.setMonth(data.getNextFutureEvent().date_cal);
				binding.calendarCalendar.selectDay(data.getNextFutureEvent().date_cal);
			}
		}
		showMonth(binding.calendarCalendar.getCurrentMonth());
	}

	/** Shows the month's name and its events, in date order. */
	private void showMonth(GregorianCalendar month) {
		binding.redesignCalendarMonth.setText(monthNameFormat.format(month.getTime()));
		monthEvents.clear();
		if (data != null) {
			EventDate shown = new EventDate(month);
			for (Map.Entry<EventDate, ArrayList<VenueEvent>> day : data.entrySet()) {
				if (day.getKey().monthEquals(shown)) {
					monthEvents.addAll(day.getValue());
				}
			}
			// Uses VenueEvent's own ordering, so the list does not depend on the order in which
			// the map yields its days.
			Collections.sort(monthEvents);
		}
		// The adapter is handed a copy, so clearing monthEvents on the next month change does not
		// touch the list passed over; both keep the same order.
		adapter.setData(new ArrayList<>(monthEvents));
	}

	@Override
	public View getDay(GregorianCalendar date, boolean inMonth, boolean selected, boolean today) {
		if (data == null) {
			return null;
		}
		View day = inflate.inflate(R.layout.card_calendar_day, null);
		View container = day.findViewById(R.id.card_calendar_day_container);
		container.setLayoutParams(new RelativeLayout.LayoutParams(cellWidth, cellWidth));
		TextView dayNumber = day.findViewById(R.id.card_day);
		ImageView icon = day.findViewById(R.id.card_day_event_icon);
		TextView count = day.findViewById(R.id.card_day_multi_event);

		ArrayList<VenueEvent> events = data.get(date);
		boolean hasEvents = events != null && !events.isEmpty();

		dayNumber.setText(String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
		dayNumber.setVisibility(inMonth ? View.VISIBLE : View.INVISIBLE);
		dayNumber.setSelected(selected);
		dayNumber.setActivated(today);
		container.setSelected(selected);

		// One mark per event beyond the first, at most three.
		if (hasEvents && inMonth && events.size() > 1) {
			StringBuilder marks = new StringBuilder("_");
			for (int i = 2; i < Math.min(events.size(), 4); i++) {
				marks.append(" _");
			}
			count.setText(marks.toString());
		} else {
			count.setText(" ");
		}

		icon.setVisibility(View.GONE);
		// Days outside the shown month get no icon or tag even when they have events.
		if (hasEvents && inMonth) {
			day.setTag(events.get(0));
			String logoId = "";
			// The first scheduled or final game in the day's list supplies the opponent logo; it
			// takes precedence over the first event's own icon_url.
			for (VenueEvent event : events) {
				if (event.type == VenueEvent.Type.SCHEDULED_GAME || event.type == VenueEvent.Type.FINAL_GAME) {
					logoId = event.opponent.logoId;
					break;
				}
			}
			String iconUrl = !TextUtils.isEmpty(logoId) ? LogoFactory.logoUrl(logoId, LogoFactory.BackgroundType.LIGHT) : events.get(0).icon_url;
			if (!TextUtils.isEmpty(iconUrl)) {
				icon.setVisibility(View.VISIBLE);
				Picasso.get().load(iconUrl).into(icon);
			}
		}
		return day;
	}

	@Override
	public void selectDay(GregorianCalendar day) {
		EventDate selected = new EventDate(day);
		// The first match is the day's first event in list order.
		for (int i = 0; i < monthEvents.size(); i++) {
			if (selected.equals(monthEvents.get(i).eventDate)) {
				binding.redesignCalendarRecyclerView.scrollToPosition(i);
				// The list sits inside scrollView with nested scrolling off, so the outer view is
				// also scrolled to the row's offset. If the row is not laid out yet,
				// findViewByPosition gives null and only the list scroll happens.
				View row = binding.redesignCalendarRecyclerView.getLayoutManager() != null
						? binding.redesignCalendarRecyclerView.getLayoutManager().findViewByPosition(i) : null;
				if (row != null) {
					binding.scrollView.smoothScrollTo(0, binding.redesignCalendarRecyclerView.getTop() + row.getTop());
				}
				return;
			}
		}
	}

	@Override
	public void onMonthChanged(CalendarView source, GregorianCalendar month) {
		showMonth(month);
	}

	@Override
	public void onCalendarClick(CalendarView source, GregorianCalendar date) {
		// Only days that have an entry in data react to taps; other days, and every tap before
		// loading, do nothing.
		if (data != null && data.containsKey(new EventDate(date))) {
			selectDay(date);
		}
	}
}
