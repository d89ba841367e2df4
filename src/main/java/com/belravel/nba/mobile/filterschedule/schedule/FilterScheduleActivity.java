/*
 * Shows the venue calendar feed as one scrolling list. loadWithNode parses each Event child and
 * the Team child, and populate gives both to a new FilterScheduleAdapter on the RecyclerView set
 * up in populateViews. Events keep their feed order.
 */
package com.belravel.nba.mobile.filterschedule.schedule;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.events.CalendarTeam;
import com.belravel.nba.mobile.calendar.events.GameEventCombinedData;
import com.belravel.nba.mobileapp.R;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * The venue calendar as one list (the list button of the calendar screens): every game and event
 * of the calendar feed, in feed order, as schedule cells.
 */
public class FilterScheduleActivity extends LoadingActivity {

	private final ArrayList<GameEventCombinedData> events = new ArrayList<>();
	private CalendarTeam team;
	private RecyclerView list;

	@Override
	protected void populateViews() {
		setContentView(R.layout.filter_schedule_events_list);
		list = findViewById(R.id.venue_calendar_list);
		list.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override
	protected int getLoadingPath() {
		return R.string.LOADING_PATH_VENUE_CALENDAR;
	}

	@Override
	protected void loadWithNode(Node node) {
		// Events are parsed into a separate list first; one that fails to parse is logged and
		// skipped, so a single bad event does not empty the calendar.
		ArrayList<GameEventCombinedData> parsed = new ArrayList<>();
		for (Node eventNode : node.getChildrenWithName("Event")) {
			try {
				parsed.add(new GameEventCombinedData(eventNode));
			} catch (ParseException e) {
				DLog.e("Error parsing schedule event", e);
			}
		}
		// The team is read from the Team child before the event list is replaced, and it is handed
		// to the adapter along with the events.
		team = new CalendarTeam(node.getChildWithName("Team"));
		events.clear();
		events.addAll(parsed);
	}

	@Override
	protected void populate() {
		// Each populate puts a new adapter on the list, built from the current events and team.
		list.setAdapter(new FilterScheduleAdapter(events, team, this));
	}
}
