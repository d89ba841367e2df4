/*
 * Indexes one team's schedule by calendar day, reading the source node's Team child, its
 * AndroidScheduleDownload text and each Game child into a ScheduleGameStats keyed by that game's
 * date. Every insertion passes through put, which also caches the earliest, latest and next
 * upcoming games and whether any game falls in today's month, so the range queries read those
 * cached values without scanning the map.
 */
package com.belravel.nba.mobile.calendar.data;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.home.data.Team;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class GameCalendarData extends HashMap<Event.EventDate, ScheduleGameStats> implements CalendarData {

	private static final long serialVersionUID = -3145214214915839170L;
	
	private static final String NODE_GAME = "Game";
	private static final String NODE_TEAM = "Team";
		
	public Team team;
	public String scheduleDownloadUrl;
	
	private Event min = null;
	private Event max = null;
	private Event nextFuture = null;
	
	private boolean hasEventInCurrentMonth = false;
	private Event.EventDate today = null;
	
	public GameCalendarData(Node source) {
		super();
				
		// Must be set before the loop below, because put compares each date against today.
		today = new Event.EventDate(new GregorianCalendar());
		
		Node team_node = source.getChildWithName(NODE_TEAM);
		this.team = new Team(team_node);
		
		scheduleDownloadUrl = source.getTextForChild("AndroidScheduleDownload");
				
		List<Node> games = source.getChildrenWithName(NODE_GAME);
		for(Node g : games) {
			ScheduleGameStats game = new ScheduleGameStats(g);
			
			put(game.date, game);
		}
	}
	
	/**
	 * The summary fields are updated for every game, but the map keeps only the first game stored
	 * for a date, so a later game on the same day still counts toward min, max and nextFuture.
	 * Returns the argument, not the value previously mapped.
	 */
	public ScheduleGameStats put(Event.EventDate date, ScheduleGameStats gamestats) {
		
		if(min == null || min.date.compareTo(date) > 0) {
			min = gamestats;
		}
		if(max == null || max.date.compareTo(date) < 0) {
			max = gamestats;
		}
		if(date.monthEquals(today)) {
			hasEventInCurrentMonth = true;
		}
		if(today.compareTo(date) <= 0) {
			// Uses <= here, so among games on the same upcoming day the last one put wins; min and
			// max use strict comparisons, so there the first one put wins.
			if(nextFuture == null || date.compareTo(nextFuture.date) <= 0) {
				nextFuture = gamestats;
			}
		}
		
		if( !super.containsKey(date)) {
			super.put(date, gamestats);
		}
				
		return gamestats;
	}
		

	public ScheduleGameStats get(GregorianCalendar cal) {
		return get(new Event.EventDate(cal));
	}
	
	public Event getEarliestEvent() {
		return min;
	}
	
	public Event getLatestEvent() {
		return max;
	}
	
	public Event getNextFutureEvent() {
		return nextFuture;
	}
	
	public boolean hasEventInCurrentMonth() {
		return this.hasEventInCurrentMonth;
	}
	
	public boolean hasEventAfterMonth(GregorianCalendar cal) {
		
		Event.EventDate thisDate = new Event.EventDate(cal);
		
		// Compares year, then month: with max in month 5 of year Y, a calendar in month 4 of Y
		// gives true and any month of Y+1 gives false; an empty schedule gives false.
		return max != null && max.date != null &&  (max.date.year > thisDate.year || (max.date.year == thisDate.year && max.date.month > thisDate.month));
	}
	
	public boolean hasEventBeforeMonth(GregorianCalendar cal) {
		
		Event.EventDate thisDate = new Event.EventDate(cal);
		
		return min != null && min.date != null &&  (min.date.year < thisDate.year || (min.date.year == thisDate.year && min.date.month < thisDate.month));
	}

}
