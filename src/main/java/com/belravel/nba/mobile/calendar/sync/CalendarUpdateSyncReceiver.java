package com.belravel.nba.mobile.calendar.sync;

import android.accounts.Account;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobileapp.R;

/**
 * Keeps a subscribed schedule calendar current: once a day (and after a reboot, which clears
 * alarms) it runs a calendar update for the app's sync account. The calendar screens enable this
 * receiver only after a first successful subscription.
 */
public class CalendarUpdateSyncReceiver extends BroadcastReceiver {

	private static final int REQUEST_CODE = 7301;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			scheduleCalendarUpdates(context);
			return;
		}
		final PendingResult pending = goAsync();
		Account account = new Account(context.getString(R.string.CALENDAR_SYNC_ACCOUNT), context.getString(R.string.CALENDAR_SYNC_ACCOUNT_TYPE));
		CalendarUpdateSyncAdapter.updateCalendar(context.getApplicationContext(), account, new CalendarSyncListener() {
			@Override
			public void onCalendarSyncComplete(boolean success) {
				DLog.v("Scheduled calendar update finished, success " + success);
				pending.finish();
			}
		}, 0L, false);
	}

	/** Sets (or replaces) the daily alarm that fires this receiver. */
	public static void scheduleCalendarUpdates(Context context) {
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (alarms == null) {
			return;
		}
		Intent intent = new Intent(context, CalendarUpdateSyncReceiver.class);
		PendingIntent operation = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		alarms.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, operation);
	}
}
