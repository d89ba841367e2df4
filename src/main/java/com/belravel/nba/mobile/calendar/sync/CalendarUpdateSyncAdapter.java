/*
 * Builds the game calendar from the schedule feed and writes it into a device calendar of a sync
 * account. onPerformSync, run by the sync framework, and updateCalendar, run on a new thread and
 * used by the receiver, both call performUpdate. performUpdate downloads and parses the feed,
 * finds or creates the account's calendar, optionally deletes its events, then updates or inserts
 * one event per game. Each game's id is stored in _SYNC_ID and matched by findEvent, which lets a
 * repeat run update events rather than duplicate them. A false result means no event was written.
 */
package com.belravel.nba.mobile.calendar.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SyncResult;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.calendar.data.GameCalendarData;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Copies the team's game schedule (the calendar feed) into a device calendar owned by the app's
 * sync account: one calendar event per game, keyed by game id so later updates change the events
 * in place instead of adding copies.
 */
public class CalendarUpdateSyncAdapter extends AbstractThreadedSyncAdapter {

	/** Length given to a game's calendar event. */
	private static final long GAME_DURATION_MS = 3L * 60L * 60L * 1000L;

	public CalendarUpdateSyncAdapter(Context context, boolean autoInitialize) {
		super(context, autoInitialize);
	}

	@Override
	public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
		// A failed update is counted as an I/O error in syncResult, which is how the framework
		// learns the sync failed.
		if (!performUpdate(getContext(), account, false)) {
			syncResult.stats.numIoExceptions++;
		}
	}

	/**
	 * Runs an update on a background thread, after delayMillis, and reports to the listener (which
	 * may be null). With fullRefresh the calendar's events are removed first, so games dropped from
	 * the schedule disappear too.
	 */
	public static void updateCalendar(final Context context, final Account account, final CalendarSyncListener listener, final long delayMillis, final boolean fullRefresh) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// If the sleep is interrupted, the flag is restored and the update runs at once
				// rather than being dropped.
				if (delayMillis > 0) {
					try {
						Thread.sleep(delayMillis);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
				boolean success;
				// A runtime failure becomes false so the listener still hears back; the receiver's
				// listener finishes its pending broadcast there.
				try {
					success = performUpdate(context, account, fullRefresh);
				} catch (RuntimeException e) {
					DLog.e("Calendar update failed", e);
					success = false;
				}
				if (listener != null) {
					listener.onCalendarSyncComplete(success);
				}
			}
		}, "CalendarUpdate").start();
	}

	static boolean performUpdate(Context context, Account account, boolean fullRefresh) {
		String url = Config.getBaseUrl() + context.getString(R.string.LOADING_PATH_CALENDAR);
		Connection connection = ConnectionFactory.getConnectionNoParameters(url);
		// No connection, an error response or an empty body each end the run before the calendar
		// is touched.
		if (connection == null || !connection.successfulResponse() || connection.data == null) {
			DLog.v("Calendar update: schedule download failed for " + url);
			return false;
		}
		Node root = NodeFactory.nodeFromBytes(connection.data);
		if (root == null) {
			return false;
		}
		GameCalendarData schedule = new GameCalendarData(root);

		ContentResolver resolver = context.getContentResolver();
		// The name is only used if the calendar must be created; an existing one is found by
		// account and keeps its old name.
		String calendarName = schedule.team.fullName + " Schedule";
		long calendarId = findOrCreateCalendar(resolver, account, calendarName);
		if (calendarId < 0) {
			return false;
		}
		// Writes go through the sync-adapter URI, because the calendar provider lets only sync
		// adapters set columns such as _SYNC_ID.
		Uri eventsUri = asSyncAdapter(CalendarContract.Events.CONTENT_URI, account);
		if (fullRefresh) {
			// Deleting first removes games that have left the feed; without fullRefresh such
			// events stay.
			resolver.delete(eventsUri, CalendarContract.Events.CALENDAR_ID + " = ?", new String[]{String.valueOf(calendarId)});
		}

		for (ScheduleGameStats game : schedule.values()) {
			// Byes, undated games and games without an id are skipped; the id is the key findEvent
			// matches, so an id-less game could not be found again on a later run.
			if (game.type == ScheduleGameStats.Type.BYE || game.dateObject == null || TextUtils.isEmpty(game.id)) {
				continue;
			}
			ContentValues values = eventValues(schedule, game, calendarId);
			long existing = findEvent(resolver, calendarId, game.id);
			if (existing >= 0) {
				resolver.update(eventsUri, values, CalendarContract.Events._ID + " = ?", new String[]{String.valueOf(existing)});
			} else {
				resolver.insert(eventsUri, values);
			}
		}
		return true;
	}

	private static ContentValues eventValues(GameCalendarData schedule, ScheduleGameStats game, long calendarId) {
		ContentValues values = new ContentValues();
		values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
		values.put(CalendarContract.Events._SYNC_ID, game.id);
		String teamName = schedule.team.fullName;
		String opponent = TextUtils.isEmpty(game.opponentFull) ? game.opponent : game.opponentFull;
		// Home games read "Opponent at Team", and away games read "Team at Opponent".
		values.put(CalendarContract.Events.TITLE, game.home ? opponent + " at " + teamName : teamName + " at " + opponent);
		if (!TextUtils.isEmpty(game.venue)) {
			values.put(CalendarContract.Events.EVENT_LOCATION, game.venue);
		}
		if (!TextUtils.isEmpty(game.broadcasts)) {
			values.put(CalendarContract.Events.DESCRIPTION, game.broadcasts);
		}
		if (game.isTBA) {
			// Time not set yet: an all-day event on the game's date (all-day events are in UTC).
			Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			// clear() zeroes the time fields, so the start is midnight UTC on the game's date as
			// read from timeStamp, and the end is exactly one day later.
			day.clear();
			day.set(game.timeStamp.get(Calendar.YEAR), game.timeStamp.get(Calendar.MONTH), game.timeStamp.get(Calendar.DAY_OF_MONTH));
			values.put(CalendarContract.Events.ALL_DAY, 1);
			values.put(CalendarContract.Events.DTSTART, day.getTimeInMillis());
			values.put(CalendarContract.Events.DTEND, day.getTimeInMillis() + 24L * 60L * 60L * 1000L);
			values.put(CalendarContract.Events.EVENT_TIMEZONE, "UTC");
		} else {
			long start = game.dateObject.getTime();
			values.put(CalendarContract.Events.ALL_DAY, 0);
			values.put(CalendarContract.Events.DTSTART, start);
			// Timed games last GAME_DURATION_MS, which is 10,800,000 ms, counted from the start in
			// dateObject.
			values.put(CalendarContract.Events.DTEND, start + GAME_DURATION_MS);
			values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
		}
		return values;
	}

	private static long findEvent(ContentResolver resolver, long calendarId, String gameId) {
		// Queries the plain events URI; -1 means no event in this calendar carries the game's id.
		Cursor cursor = resolver.query(CalendarContract.Events.CONTENT_URI, new String[]{CalendarContract.Events._ID},
				CalendarContract.Events.CALENDAR_ID + " = ? AND " + CalendarContract.Events._SYNC_ID + " = ?",
				new String[]{String.valueOf(calendarId), gameId}, null);
		return firstId(cursor);
	}

	private static long findOrCreateCalendar(ContentResolver resolver, Account account, String calendarName) {
		// Any calendar of this account counts, and the first row returned is reused.
		Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID},
				CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
				new String[]{account.name, account.type}, null);
		long id = firstId(cursor);
		if (id >= 0) {
			return id;
		}
		ContentValues values = new ContentValues();
		values.put(CalendarContract.Calendars.ACCOUNT_NAME, account.name);
		values.put(CalendarContract.Calendars.ACCOUNT_TYPE, account.type);
		values.put(CalendarContract.Calendars.NAME, calendarName);
		values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarName);
		// Read access lets the user see the events this adapter owns but not edit them.
		values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_READ);
		values.put(CalendarContract.Calendars.OWNER_ACCOUNT, account.name);
		values.put(CalendarContract.Calendars.VISIBLE, 1);
		values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
		values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
		Uri created = resolver.insert(asSyncAdapter(CalendarContract.Calendars.CONTENT_URI, account), values);
		if (created == null) {
			return -1;
		}
		try {
			// The new calendar's id is the last segment of the returned URI; a null URI or a
			// non-numeric segment gives -1, which performUpdate treats as failure.
			return Long.parseLong(created.getLastPathSegment());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static long firstId(Cursor cursor) {
		// Returns the first row's first column, or -1 for a null or empty cursor; a non-null
		// cursor is always closed.
		if (cursor == null) {
			return -1;
		}
		try {
			return cursor.moveToFirst() ? cursor.getLong(0) : -1;
		} finally {
			cursor.close();
		}
	}

	private static Uri asSyncAdapter(Uri uri, Account account) {
		return uri.buildUpon()
				.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
				.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account.name)
				.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, account.type)
				.build();
	}
}
