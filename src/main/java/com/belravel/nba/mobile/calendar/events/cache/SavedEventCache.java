/*
 * Keeps the user's saved-for-later events in a process-wide map keyed by event id, backed by a
 * JSON string in the default SharedPreferences. The single instance loads the map once when it is
 * created, and later reads come from memory. Each store or remove updates the map, rewrites the
 * whole map as JSON and posts ForceRefreshCardsListEvent on RxBus so the feed refreshes. Saved
 * events are returned sorted by VenueEvent's date order.
 */
package com.belravel.nba.mobile.calendar.events.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.belravel.nba.mobile.accounts.events.ForceRefreshCardsListEvent;
import com.belravel.nba.mobile.calendar.events.VenueEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * To cache the events which are stored as Saved For Later
 */
public class SavedEventCache {

    /**
     * Source of truth after construction; this class never reads the preferences again.
     */
    private Map<String, VenueEvent> inputMap;
    private final static String TAG = "Saved Event Cache";

    /**
     * Preference tag.
     */
    private static final String SAVED_EVENT_ITEMS = "saved_for_later_events";

    private static SavedEventCache mInstance;
    private SavedEventCache(final Context context) {
        inputMap = initSavedEventItems(context);
    }

    /**
     * Gets the instance of the <code>SavedEventCache</code> singleton.
     */
    public static SavedEventCache getInstance(final Context context) {
        // The Context passed to the first call loads the data; contexts passed to later calls are
        // ignored.
        if (mInstance == null) {
            synchronized (SavedEventCache.class) {
                if (mInstance == null) {
                    mInstance = new SavedEventCache(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns HashMap of event id and event for all saved for later events from SharedPreference
     */
    private HashMap<String, VenueEvent> initSavedEventItems(final Context context) {
        // Get existing map from preference
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // When no value is stored the default is used, and a null result from Gson is replaced by
        // an empty map.
        final String json = prefs.getString(SAVED_EVENT_ITEMS, "");
        HashMap<String, VenueEvent> map = null;
        final Gson gson = new Gson();
        try {
            // TypeToken captures the generic map type, so Gson rebuilds VenueEvent values instead
            // of generic maps.
            Type type = new TypeToken<HashMap<String, VenueEvent>>(){}.getType();
            map = gson.fromJson(json, type);
            if (map == null) {
                map = new HashMap<>();
            }
        } catch (final JsonSyntaxException e) {
            Log.e("SavedEventCache", "Error retrieving saved events!!");
            e.printStackTrace();
            if (map == null) {
                map = new HashMap<>();
            }
        }
        return map;
    }

    public List<VenueEvent> getSavedEventList() {
        List<VenueEvent> events = new ArrayList<VenueEvent>(inputMap.values());
        // Sorts a copy of the values, so the internal map is never reordered; VenueEvent.compareTo
        // puts the earliest date first.
        Collections.sort(events);
        return events;
    }

    public void storeSelectedEvent(final VenueEvent selectedItem, final Context context) {

        final String eventId = selectedItem.id;
        // Saving an id that already exists replaces the earlier copy, so each id appears at most
        // once.
        inputMap.put(eventId, selectedItem);
        DLog.v(TAG, "Saved Event Id : " + eventId);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final Gson gson = new Gson();
        // The full map is serialized every time. apply() writes asynchronously, so the in-memory
        // map changes before the preference file does.
        final String mapString = gson.toJson(inputMap);
        sharedPreferences.edit().putString(SAVED_EVENT_ITEMS, mapString).apply();

        // Event Bus to update the feed after making changes to the Saved Event data structure.
        RxBus.getInstance().post(new ForceRefreshCardsListEvent());
    }

    public void removeStoredEvent(final String eventId, final Context context){
        // Removing an id that is not saved still rewrites the preferences and posts the refresh
        // event.
        inputMap.remove(eventId);
        DLog.v(TAG, "Deleted Event Id : " + eventId);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final Gson gson = new Gson();
        final String mapString = gson.toJson(inputMap);
        sharedPreferences.edit().putString(SAVED_EVENT_ITEMS, mapString).apply();
        // Event Bus to update the feed after making changes to the Saved Event data structure.
        RxBus.getInstance().post(new ForceRefreshCardsListEvent());
    }

    /**
     * Answers from memory only.
     */
    public boolean isEventSaved(final String eventId){
        return inputMap.containsKey(eventId);
    }
}
