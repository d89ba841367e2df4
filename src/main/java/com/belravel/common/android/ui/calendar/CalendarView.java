/*
 * Lays out a month grid, or a single week, of day views supplied by a CalendarAdapter. It tracks a
 * displayed date and a selected date, and reports month changes, day clicks and horizontal swipes
 * to listeners. Every change ends in populate(): stepping months, setDate, a selection, swapping
 * the adapter or toggling week mode. populate() discards all rows and rebuilds them from
 * base_date, recording in date_map which view stands for which day so onClick can map a tap back
 * to a date. Nothing is drawn until an adapter is set and RESOURCE_ID_LAYOUT_WEEK holds a layout
 * id.
 */
package com.belravel.common.android.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout implements View.OnClickListener
{
	/**
	 * Decides which month or week is shown; it starts as the same object as selected_date, and
	 * changeMonth edits it in place, so a reference returned by getCurrentMonth follows later
	 * changes.
	 */
	private GregorianCalendar base_date;
	private LayoutInflater inflate;
	private CalendarAdapter adapter;
	/**
	 * Rebuilt by every populate(), so only views in the current rows map to a date.
	 */
	private Map<View, GregorianCalendar> date_map;
	/**
	 * Captured once at construction, so the today flag stays on that day for the life of the view.
	 */
	private GregorianCalendar today;
	private GregorianCalendar selected_date;
	private OnCalendarChangeListener calendar_change_listener;
	private OnCalendarClickListener calendar_click_listener;
	
	private OnSwipeListener onSwipeListener;
	private boolean weekMode = false;
	
	// for detecting swipe events
	private float x1;
	private float x2;
	// a swipe must exceed this pixel distance to be intercepted
	int min_distance = 100;	
	 
	
	
	
	// when greater than 0, the selected view of a clicked day gets RESOURCE_SELECTED_BG
	public static int CAL_VERSION = 0;
	
	
	/**
	 * These static ids are shared by every instance and must be set before the first populate with
	 * an adapter; the week layout id is inflated for every row.
	 */
	public static int RESOURCE_SELECTED_BG;
	public static int RESOURCE_ID_LAYOUT_WEEK;
	public static int RESOURCE_ID_SELECTED_VIEW;
	
	public CalendarView(Context context)
	{
		super(context);
		init(context);
	}

	public CalendarView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		init(context);
	}
		
	private void init(Context context)
	{
		calendar_click_listener = null;
		calendar_change_listener = null;
		adapter = null;
		super.setOrientation(VERTICAL);
		base_date = selected_date = new GregorianCalendar();
		today = new GregorianCalendar();
		inflate = LayoutInflater.from(context);
		populate();
	}

	public GregorianCalendar getCurrentMonth()
	{
		return this.base_date;
	}
	
	public void incrementMonth()
	{
		this.offsetMonth(1);
	}
	
	public void decrementMonth()
	{
		this.offsetMonth(-1);
	}
	
	public void setWeekMode(boolean weekMode) {

		this.weekMode = weekMode;
		
		populate();
	}
	
	public void offsetMonth(int num)
	{
		// Stepping starts from the selected day, not the displayed month, and the copy keeps only
		// year, month and day.
		GregorianCalendar new_cal = copy(this.selected_date);
		
		// in week mode, step by weeks instead of months
		if(weekMode)
			new_cal.add(new_cal.WEEK_OF_YEAR, num);
		else
			new_cal.add(new_cal.MONTH, num);
        
        // getTime forces the calendar to recompute its fields after the add.
        new_cal.getTime();

		// Passing false means only the listener and the grid learn of the new date; the adapter is
		// not told of a selection.
		this.changeMonth(new_cal, false);
	}
	
	public void setOnCalendarChangeListener(OnCalendarChangeListener l)
	{
		calendar_change_listener = l;
		if(l != null)
		{
			// The new listener is called at once with the current month so it can sync its
			// display.
			l.onMonthChanged(this, base_date);
		}
	}
	
	public void setOnCalendarClickListener(OnCalendarClickListener l)
	{
		calendar_click_listener = l;		
	}
	
	public void setCalendarAdapter(CalendarAdapter adapter)
	{
		this.adapter = adapter;
		// The adapter learns the current selection before the first rows are built.
		adapter.selectDay(this.selected_date);
		populate();
	}
	
	public void invalidateDays()
	{
		populate();
	}
	
	public void setDate(GregorianCalendar date)
	{
		// Replaces the reference outright, without touching the selection or notifying the change
		// listener.
		base_date = date;
		populate();
	}

	public void setMonth(GregorianCalendar date)
	{
		// Acts only when year or month differ; a null date makes monthEquals false, and
		// changeMonth then returns without change.
		if(!monthEquals(date, this.base_date))
		{
			changeMonth(date);
		}
	}

	public void selectDay()
	{
		// Needs an adapter already set.
		adapter.selectDay(this.selected_date);
		populate();
	}
	
	public void selectDay(GregorianCalendar date)
	{
		changeMonth(date, true);
	}

	// the Sunday starting the week of base_date
	private GregorianCalendar getSunday() 
	{
		GregorianCalendar firstDay = copy(base_date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday (4) backs up 3
        // days; the week is taken as Sunday-first whatever the locale.
        firstDay.add(GregorianCalendar.DATE, -(base_date.get(GregorianCalendar.DAY_OF_WEEK) - 1));
        firstDay.getTime();
        
    	return firstDay;
	}


	// first and last day of the month, plus the first and last day of the weeks they fall in
	// day / time accuracy not required, just the month/year
	private GregorianCalendar[] getDays()
	{
		GregorianCalendar firstDay = new GregorianCalendar(base_date.get(GregorianCalendar.YEAR), base_date.get(GregorianCalendar.MONTH), 1);
		GregorianCalendar lastDay = copy(firstDay);
		GregorianCalendar firstWeekDay = copy(firstDay);
		
		// Rolling the day-of-month down from the 1st wraps within the month without changing it,
		// so March 1 becomes March 31.
		lastDay.roll(GregorianCalendar.DAY_OF_MONTH, false);
		lastDay.getTime();
		
		// back up to the first day of the week
		firstWeekDay.add(GregorianCalendar.DATE, -(firstDay.get(GregorianCalendar.DAY_OF_WEEK) - 1));
        firstWeekDay.getTime();
        
		GregorianCalendar lastWeekDay = copy(lastDay);
		// Moves forward to the Saturday ending that week: a Tuesday (3) adds 4 days.
		lastWeekDay.add(GregorianCalendar.DATE, 7 - lastDay.get(GregorianCalendar.DAY_OF_WEEK));
		lastWeekDay.getTime();
		
		// Callers index by position: first day, last day, the Sunday on or before the first, the
		// Saturday on or after the last.
		return new GregorianCalendar[]{firstDay, lastDay, firstWeekDay, lastWeekDay};
	}


	// consecutive Sundays, starting at firstDay
    private GregorianCalendar[] getSundays(GregorianCalendar firstDay, int weekCount) 
    {
    	// Each entry is its own fresh copy of reference plus 7 × ii days, so one can be changed
    	// without shifting the others; weekCount must be at least 1.
    	GregorianCalendar reference = copy(firstDay);
		firstDay = copy(reference);
		
		GregorianCalendar[] sundays = new GregorianCalendar[weekCount];
		sundays[0] = firstDay;
		
		for (int ii = 1; ii < weekCount; ii++)
		{
			firstDay = copy(reference);
			firstDay.add(GregorianCalendar.DATE, 7 * ii);
	        firstDay.getTime();
	        
	        sundays[ii] = firstDay;
		}
		
		return sundays;
	}


	private GregorianCalendar copy(GregorianCalendar date)
	{
		// Drops the time of day and keeps only year, month and date in a new calendar.
		return new GregorianCalendar(date.get(GregorianCalendar.YEAR), date.get(GregorianCalendar.MONTH), date.get(GregorianCalendar.DATE));
	}
	
	private void populate()
	{
		this.removeAllViews();
		
		// A fresh map drops the previous rows' views; with no adapter the view is left empty.
		date_map = new HashMap<View, GregorianCalendar>();
		
		if(this.adapter == null)
			return;
		
		if(weekMode)
		{
			ViewGroup week = getWeek(getSunday());				
			this.addView(week);
		}
		else
		{
			GregorianCalendar[] days = getDays();
			GregorianCalendar lastDay = days[1];
			GregorianCalendar firstDay = days[0];
			GregorianCalendar firstWeekDay = days[2];
			
			// Counts week rows from WEEK_OF_MONTH; with Sunday-first weeks, a 31-day month
			// starting on a Saturday has its 1st in week 1 and its 31st in week 6, giving 6 rows.
			int weekCount = lastDay.get(GregorianCalendar.WEEK_OF_MONTH) - firstDay.get(GregorianCalendar.WEEK_OF_MONTH) + 1;
			GregorianCalendar[] sundays = getSundays(firstWeekDay, weekCount);
			
			for(int week = 0; week < weekCount; week++)
			{
				ViewGroup row = getWeek(sundays[week]);				
				this.addView(row);
			}
	
		}
		this.invalidate();
	}

	private ViewGroup getWeek(GregorianCalendar date)
	{
        GregorianCalendar day = copy(date);

        ViewGroup row = (ViewGroup)inflate.inflate(RESOURCE_ID_LAYOUT_WEEK, null);
        
        for (int i=0; i< 7; i++)
        {
        	day.getTime();
						
		    boolean isCurMonth = monthEquals(day, this.base_date);
		    boolean isSelected = dayEquals(day, this.selected_date);
		    View day_view;
			boolean isToday = dayEquals(day, this.today);
			
			// The adapter may return null to leave a cell out; isCurMonth lets it style days
			// spilling in from neighbouring months.
			day_view = this.adapter.getDay(day, isCurMonth, isSelected, isToday);

			if(day_view != null)
			{
		        day_view.setOnClickListener(this);
		        
		        // A copy is stored because day is advanced in place on each pass.
		        date_map.put(day_view, copy(day));
		        row.addView(day_view);
			}
						
			day.add(GregorianCalendar.DATE, 1);
        }
        
        row.invalidate();
        
        return row;
	}

	public void onClick(View v)
	{
		// Any tag other than the string "BYE", including no tag, is handled as a day selection.
		Object tag = v.getTag();

		// a "BYE" tag means the click is ignored and no selection is shown
		if (!(tag instanceof String) || !((String)tag).equals("BYE")) {

			if (CAL_VERSION > 0) {
				View selection = v.findViewById(RESOURCE_ID_SELECTED_VIEW);
				if (selection != null) {
					selection.setBackgroundResource(RESOURCE_SELECTED_BG);
					selection.setVisibility(View.VISIBLE);
				}
			}

			GregorianCalendar day_date = date_map.get(v);
			this.selected_date = day_date;

			// Clicking a spill-over day from another month moves the display there first, which
			// notifies the change listener and rebuilds.
			if (!monthEquals(this.base_date, day_date))
				changeMonth(day_date);

			if (this.adapter != null) {
				this.adapter.selectDay(this.selected_date);
				// base_date and selected_date become the same object again, so the grid centres on
				// the clicked day's month, or its week in week mode.
				this.base_date = this.selected_date;
				this.populate();
			}

			if (this.calendar_click_listener != null)
				this.calendar_click_listener.onCalendarClick(this, day_date);
		}
	}

	private static boolean dayEquals(GregorianCalendar day1, GregorianCalendar day2)
	{
		return (day1.get(GregorianCalendar.YEAR) == day2.get(GregorianCalendar.YEAR) &&
				day1.get(GregorianCalendar.MONTH) == day2.get(GregorianCalendar.MONTH) &&
				day1.get(GregorianCalendar.DATE) == day2.get(GregorianCalendar.DATE));
	}

	private static boolean monthEquals(GregorianCalendar day1, GregorianCalendar day2)
	{
		if(day1 == null || day2 == null) 
		{
			return false;
		}
		else
		{
			return day1.get(GregorianCalendar.YEAR) == day2.get(GregorianCalendar.YEAR) && 
				   day1.get(GregorianCalendar.MONTH) == day2.get(GregorianCalendar.MONTH);
		}
	}

	private void changeMonth(GregorianCalendar new_date)
	{
		changeMonth(new_date, true);
	}

	private void changeMonth(GregorianCalendar new_date, boolean update_adapter)
	{
		if(new_date == null)
			return;
		
		if(this.base_date == null)
			return;
		
		// Edits base_date in place rather than replacing it; while it aliases selected_date, this
		// also moves the old selection before it is replaced below.
		this.base_date.set(new_date.get(GregorianCalendar.YEAR), new_date.get(GregorianCalendar.MONTH),
				new_date.get(GregorianCalendar.DATE));
		// The listener receives new_date, not base_date.
		if(this.calendar_change_listener != null)
			this.calendar_change_listener.onMonthChanged(this, new_date);

		this.selected_date = new_date;
		// offsetMonth passes false, so stepping months does not push the selection to the adapter.
		if(update_adapter && this.adapter != null)
			this.adapter.selectDay(new_date);
		populate();
	}
	
	
	
	/*****************
	 * Swipe Events
	 *****************/
	 
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
	    switch(ev.getAction())
	    {
	    case MotionEvent.ACTION_DOWN:
	        this.x1 = ev.getX();
	        // Keeps an enclosing scroll container from taking the gesture while a swipe may be in
	        // progress.
	        getParent().requestDisallowInterceptTouchEvent(true);
	        break;
	    case MotionEvent.ACTION_UP:
	    	getParent().requestDisallowInterceptTouchEvent(false);
	        // Only horizontal travel counts: x1 = 50 and x2 = 200 give 150 > 100 and, since x2 >
	        // x1, onSwipe(1).
	        this.x2 = ev.getX();
	        
	        // is we met the minimum swipe distance?
	        if( Math.abs(this.x2-this.x1) > this.min_distance )
	        {
	        	// With a listener, the up event is consumed (true), so the child under the finger
	        	// never sees it and a swipe does not also click a day; otherwise false lets taps
	        	// through.
	        	if( this.onSwipeListener!=null )
	        	{
	        		// 1 = swipe right, 0 = swipe left
	        		if( this.x2 > this.x1 )
	        			this.onSwipeListener.onSwipe( 1 );
	        		else
	        			this.onSwipeListener.onSwipe( 0 );
	        		
	        		// if intercepted, return, otherwise invalid touch
	        		return true;
	        	}
	        }
	        break;
	    }
	    
	    return false;
	}
	
	public void setOnSwipeListener(OnSwipeListener l) 
	{
		this.onSwipeListener = l;
	}
	
}
