/*
 * Tracks seen events in a local SQLite table of event id, title and start time in epoch
 * milliseconds. processEventList inserts events it has not stored before. When push tags are
 * loaded, it also switches off push settings for stored events whose time has passed and then
 * deletes those rows. isEventinPast looks up a stored event's time, and a SharedPreferences
 * timestamp read by eventsNeedUpdated and written by eventsUpdated limits refreshes to one per
 * hour.
 */
package com.belravel.nba.mobile.calendar.events.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.calendar.events.VenueEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Callable;

import rx.Observable;

public class EventDataHelper  extends SQLiteOpenHelper {

	public EventDataHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static final String DATABASE_NAME = "EventData.db";
	public static final int DATABASE_VERSION = 1;
	
	private static final String TABLE_NAME = "event_data";
	
	private static final String ID = "_id";
	private static final String NAME = "event_name";
	private static final String EVENT_ID = "event_id";
	private static final String TS = "event_time";
	
	private static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS "
			+  TABLE_NAME + "("
			+ ID + " INTEGER PRIMARY KEY,"
			+ NAME + " TEXT,"
			+ EVENT_ID + " TEXT,"
			+ TS + " INTEGER "
			+ ")";
	
	private static final String INDEX_SQL = "CREATE INDEX IF NOT EXISTS event_id_idx ON " + TABLE_NAME + " (" + EVENT_ID + ")";

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_SQL);
		db.execSQL(INDEX_SQL);
	}

	/**
	 * Re-running the IF NOT EXISTS statements leaves an existing table unchanged, so a version
	 * bump does not alter the schema by itself.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}
	
	/**
	 * Returns false when no row has this event id; with several matching rows only the first one's
	 * time is checked.
	 */
	public boolean isEventinPast(String id){
		SQLiteDatabase db = getReadableDatabase();
		String[] cols = {TS};
		String[] vals = {id};
		Cursor cursor = db.query(TABLE_NAME, cols, EVENT_ID + "=?", vals, null, null, null);
		boolean eventinPast = false;
		if(cursor != null && cursor.getCount() > 0){
			cursor.moveToFirst();
			long eventTime = cursor.getLong(cursor.getColumnIndex(TS));
			Date d = new Date(eventTime);
			eventinPast = isDateinPast(d);
		}
		db.close();
		cursor.close();
		return eventinPast;
	}

	/**
	 * Calendar.HOUR is the 12-hour field and milliseconds are not cleared, so the cutoff is the
	 * start of the current half day. At 15:20 it becomes 12:00:00 today, and at 09:20 it becomes
	 * 00:00:00 today. Dates strictly before the cutoff count as past.
	 */
	private boolean isDateinPast(Date date){
		Calendar now = Calendar.getInstance();
		now.set(Calendar.HOUR, 0);
		now.set(Calendar.MINUTE,0);
		now.set(Calendar.SECOND,0);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.before(now);
	}
	
	public void processEventList(ArrayList<VenueEvent> eventList){
		if(eventList == null || eventList.size() == 0){
			return;
		}
		// Adds one placeholder per event, so three events give " IN (?,?,?)", and binds the ids as
		// query arguments instead of splicing them into the SQL.
		StringBuilder inClause = new StringBuilder(" IN (");
		// Keyed by id, so duplicate ids in the input collapse to the last event, though each still
		// adds a placeholder.
		HashMap<String,VenueEvent> events = new HashMap<String, VenueEvent>();
		// Event ids are bound as query arguments
		ArrayList<String> eventIds = new ArrayList<String>();
		for(VenueEvent comingEvent: eventList){
			if(eventIds.size() > 0){
				inClause.append(",");
			}
			events.put(comingEvent.id, comingEvent);
			eventIds.add(String.valueOf(comingEvent.id));
			inClause.append("?");
		}
		inClause.append(")");
		
		SQLiteDatabase db = getWritableDatabase(); 
		
		//process already exist
		String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + EVENT_ID + inClause.toString();
		Cursor cursor = db.rawQuery(query, eventIds.toArray(new String[0]));
		if (cursor.getCount() > 0){
			cursor.moveToFirst(); 
			while (!cursor.isAfterLast()){ 
				String eventId = cursor.getString(cursor.getColumnIndex(EVENT_ID));
				// Dropping ids that are already stored leaves only new events in the map, so the
				// inserts below skip any id already in the table.
				events.remove(eventId);
				cursor.moveToNext();
			}
		}
		cursor.close();	
		//process new
		for(VenueEvent toInsert : events.values()){
			db.insert(TABLE_NAME, null, mapEventToDb(toInsert));
		}		
		// delete old events
		if(BetterC2DMManager.event_push_tags != null){
			// first grab the tags if they exist
			query = "SELECT * FROM " + TABLE_NAME + " WHERE " + TS +  " < " +  System.currentTimeMillis();
			// This cleanup runs only when BetterC2DMManager.event_push_tags is non-null. Rows
			// older than the current time are scanned first, and each registered tag "EVENT_" plus
			// the event id is passed to updateSetting with false; then the same rows are deleted.
			cursor = db.rawQuery(query, null);
			if (cursor.getCount() > 0){
				cursor.moveToFirst(); 
				while (!cursor.isAfterLast()){ 
					String tag = "EVENT_" + cursor.getString(cursor.getColumnIndex(EVENT_ID));
					if(BetterC2DMManager.event_push_tags.contains(tag)){
						BetterC2DMManager.updateSetting(tag, false, null, true);
					}
					cursor.moveToNext();
				}
			}
			cursor.close();
			db.delete(TABLE_NAME, TS +  " < " +  System.currentTimeMillis(), null);
		}
		db.close();
	}
	
	
	/**
	 * Leaves _id unset, so SQLite assigns it as the INTEGER PRIMARY KEY row id; the time is stored
	 * as epoch milliseconds.
	 */
	private ContentValues mapEventToDb(VenueEvent event){
		ContentValues values = new ContentValues();
		values.put(EVENT_ID, event.id);
		values.put(NAME, event.title);
		values.put(TS, event.date.getTime());
		return values;
	}

	private final static String PREFS_FILE = "event data prefs file";
	private final static String LAST_REFRESH_KEY = "last event data refesh time key";
	private final static long ONE_HOUR = 1000 * 60 * 60; // 3600000

	/**
	 * With no stored refresh, the default -1 plus one hour is far below now, so it returns true.
	 * Otherwise it is true once more than an hour has passed: a refresh at 10:00 is due after
	 * 11:00.
	 */
	public static boolean eventsNeedUpdated(Context mContext){
		SharedPreferences prefs = mContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		return prefs.getLong(LAST_REFRESH_KEY, -1) + ONE_HOUR < System.currentTimeMillis();
	}

	public static void eventsUpdated(Context mContext){
		SharedPreferences prefs = mContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		// commit() writes synchronously, so the timestamp is on disk before this returns.
		prefs.edit().putLong(LAST_REFRESH_KEY, System.currentTimeMillis()).commit();
	}

	/**
	 * Nothing runs until subscription. Each run opens a new helper and emits true on completion,
	 * and any exception goes to onError.
	 */
	public static Observable<Boolean> getUpdateEventListObservable(final Context context, final ArrayList<VenueEvent> eventList){
		return Observable.fromCallable(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				new EventDataHelper(context).processEventList(eventList);
				return true;
			}
		});
	}

	/**
	 * Holds the columns of one table row, read by name from the cursor's current position.
	 */
	private static class EventDBData {
		final String id;
		final String eventId;
		final String name;
		final Date eventDate;
		EventDBData(Cursor cursor){
			id = cursor.getString(cursor.getColumnIndex(ID));
			eventId = cursor.getString(cursor.getColumnIndex(EVENT_ID));
			name = cursor.getString(cursor.getColumnIndex(NAME));
			eventDate =new Date( cursor.getLong(cursor.getColumnIndex(TS)));
		}
	}
}
