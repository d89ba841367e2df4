/*
 * Chooses the calendar screen for SCHED_CAL and SCHED urls. A league calendar opens when the url
 * asks for one; otherwise Config.USE_REDESIGN_CALENDAR picks the redesigned or the classic
 * calendar, and the base class's default extras are added last.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.calendar.CalendarActivity;
import com.belravel.nba.mobile.calendar.LeagueCalendarActivity;
import com.belravel.nba.mobile.calendar.RedesignCalendarActivity;
import com.belravel.nba.mobile.util.config.Config;

import java.util.Locale;

public class ScheduleResolver extends AbstractYcUrlResolver {

	@Override
	public String[] getFeatures() {
		return new String[]{"SCHED_CAL", "SCHED"};
	}
	
	@Override
	public Intent resolve(YCUrl parsedYcUrl, Context ctx) 
	{
		parseYCUrl(parsedYcUrl);
		Intent intent;

		DLog.v("Found calendar activity");

		final String isLeagueCalendar = parsedYcUrl.getQueryParameter("isLeagueCalendar");
		final String leagueLogoUrl = parsedYcUrl.getQueryParameter("titlebarImageUrl");

		// The isEmpty check keeps toLowerCase from running on a missing parameter. Lowercasing
		// with a fixed locale lets True or TRUE match as well, whatever the device locale.
		if (!TextUtils.isEmpty(isLeagueCalendar) && isLeagueCalendar.toLowerCase(Locale.US).equals("true")) {
			intent = new Intent(ctx, LeagueCalendarActivity.class);
		} else if (Config.USE_REDESIGN_CALENDAR) {
			intent = new Intent(ctx, RedesignCalendarActivity.class);
			// Only the redesigned screen receives the titlebarImageUrl value, passed as is even
			// when the url does not carry it.
			intent.putExtra("LOGO", leagueLogoUrl);
		} else {
			intent = new Intent(ctx, CalendarActivity.class);
		}

		addDefaultIntentExtras(intent, parsedYcUrl);
		return intent;
	}

}
