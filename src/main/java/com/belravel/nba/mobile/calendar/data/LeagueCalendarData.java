/*
 * Groups league games by calendar day, with each key holding every game that starts on that day.
 * The constructor takes Game nodes either directly from the source (when Config.isBigEastApp) or
 * from inside each Day node, and hands each one to put. put appends the game to that day's list
 * and tracks the earliest, latest and next upcoming start, plus whether any game falls in today's
 * month.
 */
package com.belravel.nba.mobile.calendar.data;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.scores.ScoresGame;
import com.belravel.nba.mobile.gamestats.scores.ScoresTeam;
import com.belravel.nba.mobile.util.config.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class LeagueCalendarData extends HashMap<Event.EventDate, List<ScoresGame>> implements CalendarData {

	private static final long serialVersionUID = -3145214214915839170L;
	
	private static final String NODE_GAME = "Game";
	private static final String NODE_DAY = "Day";
	
	private Event min = null;
	private Event max = null;
	private Event nextFuture = null;
	
	private boolean hasEventInCurrentMonth = false;
	private Event.EventDate today = null;
	
	public LeagueCalendarData(Node source) {
		
		DLog.v("In constructor of LeagueCalendarData");
		
		today = new Event.EventDate(new GregorianCalendar());
		
		//for BigEast, the events are maintained directly as children - no need for Days
		if(Config.isBigEastApp()) {
			List<Node> games = source.getChildrenWithName(NODE_GAME);
			for(Node g : games) {
				ScoresGame game = new ScoresGame(g);
				Calendar timestamp_cal = game.timestamp_cal;
				put(new Event.EventDate(timestamp_cal.get(Calendar.YEAR), timestamp_cal.get(Calendar.MONTH), timestamp_cal.get(Calendar.DAY_OF_MONTH)), game);
			}
		}
		else {
			List<Node> days = source.getChildrenWithName(NODE_DAY);
			for(Node d : days) {
				List<Node> games = d.getChildrenWithName(NODE_GAME);
				for(Node g : games) {
					ScoresGame game = new ScoresGame(g);
					
                    if(Config.isNRLApp()|| Config.isNBLApp()) 
                    {
						ScoresTeam tmp= game.away_Scores_team;
						game.away_Scores_team= game.home_Scores_team;
						game.home_Scores_team=tmp;
					
					}
					Calendar timestamp_cal = game.timestamp_cal;
					// The key uses the timestamp's own year, zero-based Calendar.MONTH and day of
					// month, so a game is filed under its day in that calendar's time zone.
					put(new Event.EventDate(timestamp_cal.get(Calendar.YEAR), timestamp_cal.get(Calendar.MONTH), timestamp_cal.get(Calendar.DAY_OF_MONTH)), game);
				}
			}
		}
	}
	
	/**
	 * Games on the same day are all kept, because each call appends to that day's list. min, max
	 * and nextFuture hold new Event objects built from the game's timestamp, not the game itself.
	 * Ties resolve as in a schedule: the first one put stays as min or max, and the last one put
	 * on an upcoming day becomes nextFuture.
	 */
	public ScoresGame put(Event.EventDate date, ScoresGame event) {
		
		DLog.v("Putting date" + date.toString());
		
		Event ev = new Event(event.timestamp_cal);
		List<ScoresGame> list;
		if(min == null || min.date.compareTo(date) > 0) {
			min = ev;
		}
		if(max == null || max.date.compareTo(date) < 0) {
			max = ev;
		}
		if(date.monthEquals(today)) {
			hasEventInCurrentMonth = true;
		}
		if(today.compareTo(date) <= 0) {
			if(nextFuture == null || date.compareTo(nextFuture.date) <= 0) {
				nextFuture = ev;
			}
		}
		
		if( super.containsKey(date) ) {
			list = super.get(date);
		}
		else {
			list = new ArrayList<ScoresGame>();
		}
		
		list.add(event);
		super.put(date, list);
				
		return event;
	}
		

	public List<ScoresGame> get(GregorianCalendar cal) {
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
		
		// Requires at least one game to have been put, since max is read without a null check;
		// compares year first, then month.
		return (max.date.year > thisDate.year || (max.date.year == thisDate.year && max.date.month > thisDate.month));
	}
	
	public boolean hasEventBeforeMonth(GregorianCalendar cal) {
		
		Event.EventDate thisDate = new Event.EventDate(cal);

		return (min.date.year < thisDate.year || (min.date.year == thisDate.year && min.date.month < thisDate.month));
	}

}
