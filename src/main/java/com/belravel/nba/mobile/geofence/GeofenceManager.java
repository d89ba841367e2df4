/*
 * Tracks which geofences the device is in and turns each change into push tag updates. init
 * restores the config saved in shared preferences and checks the position at once, then may fetch
 * a fresh config on a background thread; loadConfig saves it and checks again. checkPosition
 * compares the last GPS fix with the config through GeofenceConfig.updatePosition and hands the
 * tags of changed geofences to syncTags. The static currentConfig is shared by these calls and
 * getCurrentConfig, and each step writes a line to an event log kept in the same preferences.
 */
package com.belravel.nba.mobile.geofence;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.geofence.model.GeofenceConfig;
import com.belravel.nba.mobile.geofence.model.YCGeofence;
import com.belravel.nba.mobile.util.config.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Geofenced push: loads the app's geofences (config server, /Config/Geofences), checks the last known
 * position against them when location is allowed, and switches the geofences' push tags on entry
 * and off on exit. Keeps a short event log that the hidden settings page shows.
 */
public class GeofenceManager {

    private static final String TAG = "GeofenceManager";
    private static final String PREFS = "geofence manager";
    private static final String PREF_EVENTS = "events";
    private static final String PREF_CONFIG = "config";
    private static final String CONFIG_PATH = "/Config/Geofences";
    private static final int MAX_EVENTS = 50;

    private static GeofenceConfig currentConfig;

    /**
     * Starts geofencing: the stored config is used at once, and with loadConfig the config is
     * fetched again in the background.
     */
    public static void init(final Context context, boolean loadConfig) {
        // Only the application context is used from here on, including on the background thread.
        final Context appContext = context.getApplicationContext();
        String stored = prefs(appContext).getString(PREF_CONFIG, null);
        if (!TextUtils.isEmpty(stored)) {
            currentConfig = new GeofenceConfig(NodeFactory.nodeFromString(stored));
            checkPosition(appContext);
        }
        addEvent(appContext, "Geofencing started");
        // No fetch starts when the config base URL is empty; the stored config, if any, stays in
        // force.
        if (loadConfig && !TextUtils.isEmpty(Config.BASE_CONFIG_URL)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadConfig(appContext);
                }
            }, TAG).start();
        }
    }

    private static void loadConfig(Context context) {
        Connection connection = ConnectionFactory.getConnection(Config.BASE_CONFIG_URL + CONFIG_PATH, ConnectionFactory.RequestMethod.GET, null, null, null, true, true, false);
        // On failure the previous config stays in force and only the response code is logged.
        if (!connection.successfulResponse() || connection.data == null) {
            addEvent(context, "Geofence config not loaded (" + connection.code + ")");
            return;
        }
        Node root = NodeFactory.nodeFromBytes(connection.data);
        // A new GeofenceConfig starts with an empty entered set, so the check below reports every
        // geofence the device is already inside as entered again and switches its tag on once
        // more.
        currentConfig = new GeofenceConfig(root);
        // Saved as the raw feed text so init and getCurrentConfig can parse it again after a
        // restart.
        prefs(context).edit().putString(PREF_CONFIG, new String(connection.data)).apply();
        addEvent(context, "Geofence config loaded: " + currentConfig.getAllGeofences().size() + " geofences");
        checkPosition(context);
    }

    private static void checkPosition(Context context) {
        // Without a config or fine location permission nothing happens, and the entered set stays
        // as it was.
        if (currentConfig == null
                || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the last known GPS fix is used, with no new fix requested; no fix means no change.
        Location location = locationManager == null ? null : locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            return;
        }
        List<String> add = new ArrayList<>();
        List<String> remove = new ArrayList<>();
        for (YCGeofence geofence : currentConfig.updatePosition(location.getLatitude(), location.getLongitude())) {
            // updatePosition has already updated the entered set, so membership now tells whether
            // this change was an entry or an exit.
            boolean entered = currentConfig.getEnteredGeofences().contains(geofence);
            addEvent(context, (entered ? "Entered " : "Left ") + geofence.name);
            // Geofences without a tag are still logged but change no tag.
            if (!TextUtils.isEmpty(geofence.tag)) {
                (entered ? add : remove).add(geofence.tag);
            }
        }
        if (!add.isEmpty() || !remove.isEmpty()) {
            syncTags(add, remove);
        }
    }

    /** Switches geofence push tags on (add) and off (remove). */
    public static void syncTags(List<String> add, List<String> remove) {
        for (String tag : add) {
            BetterC2DMManager.updateGeofenceTag(tag, true);
        }
        for (String tag : remove) {
            BetterC2DMManager.updateGeofenceTag(tag, false);
        }
        DLog.v(TAG, "geofence tags on " + add + " off " + remove);
    }

    /** Appends a time-stamped line to the event log (the newest 50 are kept). */
    public static synchronized void addEvent(Context context, String event) {
        SharedPreferences prefs = prefs(context);
        String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // The list is copied because readEvents may return a fixed-size list.
        List<String> events = new ArrayList<>(readEvents(prefs));
        events.add(stamp + " " + event);
        // Keeps the newest entries: with 51 lines, subList(1, 51) drops the oldest.
        if (events.size() > MAX_EVENTS) {
            events = events.subList(events.size() - MAX_EVENTS, events.size());
        }
        // Events are joined by newlines, so an event text that contains a newline reads back as
        // several lines.
        prefs.edit().putString(PREF_EVENTS, TextUtils.join("\n", events)).apply();
        DLog.v(TAG, event);
    }

    /** The event log, oldest first, one event a line. */
    public static String getEventsString(Context context) {
        return TextUtils.join("\n", readEvents(prefs(context)));
    }

    /** The geofences in force, or null before any config was loaded. */
    public static GeofenceConfig getCurrentConfig(Context context) {
        // Restores the saved config lazily when init has not set one.
        if (currentConfig == null) {
            String stored = prefs(context).getString(PREF_CONFIG, null);
            if (!TextUtils.isEmpty(stored)) {
                currentConfig = new GeofenceConfig(NodeFactory.nodeFromString(stored));
            }
        }
        return currentConfig;
    }

    private static List<String> readEvents(SharedPreferences prefs) {
        String stored = prefs.getString(PREF_EVENTS, "");
        return TextUtils.isEmpty(stored) ? Collections.<String>emptyList() : Arrays.asList(stored.split("\n"));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
