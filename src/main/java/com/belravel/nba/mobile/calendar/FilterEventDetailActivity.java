package com.belravel.nba.mobile.calendar;

import android.content.Context;
import android.content.Intent;

import com.belravel.nba.mobile.calendar.events.EventDetailActivity;

/**
 * Event detail opened from the filtered schedule list. It is the event detail screen; the event id
 * goes in the usual "YinzMenuActivity id param" extra (see {@link #EXTRA_EVENT_ID}).
 */
public class FilterEventDetailActivity extends EventDetailActivity {

	public static final String EXTRA_EVENT_ID = "YinzMenuActivity id param";

	public static Intent createIntent(Context context) {
		return new Intent(context, FilterEventDetailActivity.class);
	}
}
