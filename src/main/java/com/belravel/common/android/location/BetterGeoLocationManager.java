/*
 * Static helper that turns location requests, wrapped in GeoFixRecord objects, into fixes from
 * Android's LocationManager and sends each answer back to the record's listener. init must run
 * first, because it sets the context, the manager and the pending collections that every other
 * path reads. registerRecord answers at once when the request has already timed out or the shared
 * currentBestLocation is recent and accurate enough. Otherwise it subscribes a
 * GeoLocationListener, which folds each fix into currentBestLocation and reports once the fix is
 * accurate enough or late, while a main-thread timer reports a timeout if nothing arrives.
 * registerSingleFixRecord instead reuses the most accurate recent last-known location, or asks for
 * one broadcast update through a PendingIntent that cancelSingleFixRequest can withdraw.
 */
package com.belravel.common.android.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.belravel.common.android.util.DLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

@SuppressWarnings("unused")
@Deprecated
public class BetterGeoLocationManager
{
    /**
     * Set by init; getLocationManager recreates it if it is null, but the single-fix methods and
     * the broadcast receiver read the field directly and so need init to have run.
     */
    private static LocationManager locationManager;
    private static Context context;
    /**
     * Shared by all records: any GeoLocationListener may replace it, getLastKnownLocation seeds it
     * when it is null, and the timeout paths report it even while it is still null.
     */
    private static Location currentBestLocation;

    /**
     * Records that registerRecord is still working on; whichever path removes a record first is
     * the one that reports it.
     */
    private static ArrayList<GeoFixRecord> pendingRecords;
    /**
     * Keyed by GeoFixRecord id so that cancelSingleFixRequest can find the receiver and
     * PendingIntent of a single-fix request.
     */
    private static HashMap<String, OneShotBroadcastRetriever> pendingReceivers;
    private static HashMap<String, PendingIntent> pendingIntents;
    /**
     * Combined with the provider name and the record id to build a separate broadcast action for
     * each single-fix request.
     */
    protected static String SINGLE_LOCATION_UPDATE_ACTION = "com.belravel.SINGLE_LOCATION_UPDATE_ACTION";

    /**
     * Replaces the three pending collections with new empty ones, so calling it again forgets
     * every request that is still pending.
     */
    public static void init(Context appContext)
    {
        context = appContext;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        pendingRecords = new ArrayList<GeoFixRecord>();
        pendingReceivers = new HashMap<String, OneShotBroadcastRetriever>();
        pendingIntents = new HashMap<String, PendingIntent>();
    }

    /**
     * In registerRecord NETWORK_AND_GPS listens to both providers; in registerSingleFixRecord
     * every value except NETWORK selects GPS.
     */
    public static enum Provider {
        NETWORK,
        GPS,
        NETWORK_AND_GPS
    };

    public static interface GeoPositionFixClientListener {
        public void onAcceptiblePositionFix(Location fix, GeoFixRequest request);
    };

    public static interface GeoPositionFixDispatchListener {
        public void onAcceptiblePositionFix(Location fix, String recordId);
    };

    /**
     * out_of_date serves three checks: the age of a last-known location against now, the age of
     * the cached best fix against the request time, and the time gap between two fixes in
     * isBetterLocation.
     */
    public static class Params {
        public long out_of_date = 60000;                //in milliseconds
        public float significant_accuracy = 100;       //in meters
        public long max_fix_duration = 1 * 60000;       //in milliseconds
        public float acceptible_accuracy = 1500;       //in meters
        /**
         * Passed as minTime to requestLocationUpdates; 0 asks for updates as often as the provider
         * delivers them.
         */
        public long check_interval = 0;                //in milliseconds
        public Params() {}
        /**
         * The int accuracy widens to float; out_of_date, significant_accuracy and check_interval
         * keep their defaults.
         */
        public Params(int acceptible_accuracy, long max_fix_duration)
        {
            this();
            this.acceptible_accuracy = acceptible_accuracy;
            this.max_fix_duration = max_fix_duration;
        }
    }

    /**
     * Carries its own random UUID, separate from the request's id; this record id keys the pending
     * maps, the broadcast action and the dispatch callbacks.
     */
    public static class GeoFixRecord {
        public String id = "";
        public GeoFixRequest request;
        public GeoPositionFixDispatchListener listener;

        public GeoFixRecord(GeoFixRequest request, GeoPositionFixDispatchListener listener) {
            this.id = UUID.randomUUID().toString();
            this.request = request;
            this.listener = listener;
        }
    }

    /**
     * The manager fills in reason and timeToFix when it answers a request.
     */
    public static class GeoFixRequest {
        public static enum AcceptanceReason {
            TIMEOUT, ACCURATE, GOOD_ENOUGH
        }

        public boolean prefersGpsFix = false;
        public String id = "";
        public GeoDispatcher.UseType useType;
        public GeoPositionFixClientListener listener;
        public Params params;
        public Provider provider;

        public AcceptanceReason reason;
        /**
         * Stamped at construction. The early timeout check in registerRecord measures from this
         * time, while its fallback timer counts max_fix_duration from the moment of registration.
         */
        public long time_of_request;
        public long timeToFix;

        public GeoDispatcher.FixRequestType type;

        public long monitorPeriod;
        public int tries;
        /**
         * Read only by registerSingleFixRecord, where it skips the cached last-known location and
         * forces a new request.
         */
        public boolean force_update;

        public GeoFixRequest(GeoDispatcher.UseType useType,
                             GeoPositionFixClientListener listener,
                             Provider provider,
                             Params params,
                             GeoDispatcher.FixRequestType type) {
            this.id = UUID.randomUUID().toString();
            this.useType = useType;
            this.listener = listener;
            this.params = params;
            this.provider = provider;
            this.type = type;
            this.prefersGpsFix = false;
            this.time_of_request = System.currentTimeMillis();
        }
    }

    /**
     * One instance per registerRecord call; it keeps the record it answers and the manager it must
     * unregister from.
     */
    public static class GeoLocationListener implements LocationListener
    {
        public GeoFixRecord record;
        public LocationManager locationManager;

        public GeoLocationListener(GeoFixRecord rec, LocationManager mgr)
        {
            record = rec;
            locationManager = mgr;
        }

        /**
         * Goes through getLocationManager rather than the stored field, and logs instead of
         * throwing when permission is missing; the fallback timer uses it.
         */
        public void removeUpdates()
        {
            try
            {
                getLocationManager().removeUpdates(this);
            }

            catch (SecurityException e)
            {
                DLog.v("SecurityException calling removeUpdates");
            }
        }

        /**
         * Has three outcomes. A late fix reports TIMEOUT whatever its accuracy. An accurate fix
         * reports ACCURATE, unless GPS is preferred and the fix is not from GPS with time still
         * left. Any other fix leaves the listener registered to wait for the next one.
         */
        public void onLocationChanged(Location location)
        {
            boolean isBetter;
            boolean acceptible = false;
            boolean timedout = false;
            boolean is_gps_fix = false;

            DLog.v("GeoCheck", "BetterGeoLocationManager------- Location update: accuracy: " + location.getAccuracy() + " lat: " + location.getLatitude() + " long: " + location.getLongitude());

            // Because currentBestLocation is shared, a better fix received by another record's
            // listener can also satisfy this record.
            isBetter = isBetterLocation(location, currentBestLocation, record.request.params);
            // The timeout is measured here from the fix's own timestamp; a listener that never gets
            // a fix is timed out by the clock that registerRecord starts.
            long timeOffset = location.getTime() - record.request.time_of_request;

            // Uses the fix timestamp: with time_of_request 1000000 and max_fix_duration 60000, a
            // fix stamped 1065000 gives an offset of 65000, which counts as timed out.
            if (timeOffset > record.request.params.max_fix_duration) timedout = true;

            DLog.v("GeoCheck", "Timeout: " + timedout + "  loc time: " + location.getTime() + " req start: " + record.request.time_of_request + " : req diff: " + (location.getTime() - record.request.time_of_request));

            // After this line currentBestLocation is non-null, because isBetterLocation returns
            // true when there is no current fix.
            if (isBetter) currentBestLocation = location;

            // The comparison is strict, so a fix whose accuracy equals acceptible_accuracy is not
            // accepted here.
            if (currentBestLocation.getAccuracy() < record.request.params.acceptible_accuracy)
            {
                acceptible = true;
            }

            is_gps_fix = isGpsFix(currentBestLocation);

            long now = System.currentTimeMillis();
            if (timedout)
            {
                record.request.reason = GeoFixRequest.AcceptanceReason.TIMEOUT;
                record.request.timeToFix = now - record.request.time_of_request;

                if (record.listener != null) record.listener.onAcceptiblePositionFix(currentBestLocation, record.id);

                try
                {
                    locationManager.removeUpdates(this);
                }
                catch (SecurityException e)
                {
                    DLog.v("SecurityException calling removeUpdates");
                }

                // Removing the record here makes the fallback timer's remove return false, so the
                // record is not reported twice.
                pendingRecords.remove(record);
                return;
            }

            // The listener stays registered and waits for a better fix or for a late one.
            if (!acceptible) return;

            // Set before the GPS preference check, so a fix that gets deferred still leaves these
            // fields holding the values from that fix.
            record.request.reason = GeoFixRequest.AcceptanceReason.ACCURATE;
            record.request.timeToFix  = now - record.request.time_of_request;

            // With max_fix_duration 60000, a non-GPS fix is accepted only once timeToFix passes
            // 55000; a GPS fix is accepted at any time.
            if (record.request.prefersGpsFix)
            {
                // Accept a non-GPS fix only when the request is about to time out
                if (is_gps_fix || record.request.timeToFix > record.request.params.max_fix_duration - 5000)
                {
                    if (record.listener != null) record.listener.onAcceptiblePositionFix(currentBestLocation, record.id);
                    try
                    {
                        locationManager.removeUpdates(this);
                    }
                    catch (SecurityException e)
                    {
                        DLog.v("SecurityException calling removeUpdates");
                    }
                    pendingRecords.remove(record);
                }
            }
            else
            {
                if (record.listener != null) record.listener.onAcceptiblePositionFix(currentBestLocation, record.id);
                try
                {
                    locationManager.removeUpdates(this);
                }
                catch (SecurityException e)
                {
                    DLog.v("SecurityException calling removeUpdates");
                }
                pendingRecords.remove(record);
            }
        }

        public void onProviderDisabled(String provider) {}
        public void onProviderEnabled(String provider) {}
        public void onStatusChanged(String provider, int status, Bundle extras) {}
    }

    // Need a listener for requestSingleFix requests
    protected static class OneShotLocationListener implements LocationListener
    {
        /**
         * Unlike GeoLocationListener, it passes every fix straight to the client listener, without
         * any accuracy or timeout check, and never touches currentBestLocation.
         */
        private GeoFixRecord record;

        public OneShotLocationListener (GeoFixRecord rec) {
            record = rec;
        }

        @Override
        public void onLocationChanged(Location location)
        {
            record.request.listener.onAcceptiblePositionFix(location, record.request);
        }

        @Override
        public void onProviderDisabled(String s) {}

        @Override
        public void onProviderEnabled(java.lang.String s) {}

        @Override
        public void onStatusChanged(java.lang.String s, int i, Bundle extras) {}
    }

    // Need a listener for requestSingleFix requests
    protected static class OneShotBroadcastRetriever extends BroadcastReceiver
    {
        /**
         * Bridges the broadcast that the PendingIntent delivers back to the record's
         * OneShotLocationListener.
         */
        private OneShotLocationListener listener;

        public OneShotBroadcastRetriever(OneShotLocationListener list) {
            listener = list;
        }

        @Override
        public void onReceive(Context receiverContext, Intent intent)
        {
            // Unregisters first, so a later broadcast with the same action is not handled again.
            receiverContext.unregisterReceiver(this);
            Bundle extras = intent.getExtras();
            // The fix arrives under LocationManager.KEY_LOCATION_CHANGED; a broadcast without it
            // reaches no listener, but the cleanup below still runs.
            Location location = (Location) extras.get(LocationManager.KEY_LOCATION_CHANGED);

            if (listener != null && location != null)
            {
                listener.onLocationChanged(location);
            }

            // Removes the PendingIntent entry and its location update, so the single request
            // cannot fire again.
            PendingIntent pendingIntent = pendingIntents.get(this.listener.record.id);
            if (pendingIntent != null)
            {
                pendingIntents.remove(this.listener.record.id);
                locationManager.removeUpdates(pendingIntent);
            }
        }
    }

    /**
     * Both early answers remove the record again before returning. Otherwise the record stays
     * pending until its listener or the fallback timer finishes it.
     */
    public static void registerRecord(GeoFixRecord record)
    {
        // GeoFixRecord does not override equals, so only the same instance counts as already
        // registered.
        if (pendingRecords.contains(record)) return;

        DLog.v("------------BetterGeoLocationManager----------------------");
        pendingRecords.add(record);
        boolean isTimedOut = false;

        long now = System.currentTimeMillis();
        // Example: a request created at 1000000 with max_fix_duration 60000 and registered at
        // 1070000 has a difference of 70000, so it times out at once.
        if ((now - record.request.time_of_request) > record.request.params.max_fix_duration) isTimedOut = true;

        DLog.v("GeoCheck", "Timeout Check: "
                 + "now: " + now
                + " rec start: " + record.request.time_of_request
                + " : rec diff: " + (now - record.request.time_of_request)
                + " max allowable: " + record.request.params.max_fix_duration
                + " TIMEOUT: " + isTimedOut);

        if (isTimedOut)
        {

            record.request.reason = GeoFixRequest.AcceptanceReason.TIMEOUT;
            record.request.timeToFix = now - record.request.time_of_request;

            if (record.listener != null)
            {
                // currentBestLocation may still be null here, and the listener receives whatever
                // it holds.
                record.listener.onAcceptiblePositionFix(currentBestLocation, record.id);
            }
            pendingRecords.remove(record);
            return;
        }

        // A cached fix qualifies only if it is recent relative to the request, accurate enough,
        // and from GPS when GPS is preferred.
        if (currentBestIsGoodEnough(record))
        {
            DLog.v("GeoCheck", "Current Best Location was good enough for record id: " + record.id);
            record.request.timeToFix = System.currentTimeMillis() - record.request.time_of_request;
            record.request.reason = GeoFixRequest.AcceptanceReason.GOOD_ENOUGH;
            if (record.listener != null)
            {
                record.listener.onAcceptiblePositionFix(currentBestLocation, record.id);
            }
            pendingRecords.remove(record);
            return;
        }

        // This local variable hides the static field and comes from getLocationManager, which
        // creates the manager if it is missing.
        LocationManager locationManager = getLocationManager();
        GeoLocationListener geoLocationListener = new GeoLocationListener(record, locationManager);

        try
        {
            // request.provider must not be null, because switching on a null enum throws
            // NullPointerException.
            switch (record.request.provider)
            {
                case NETWORK:
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            record.request.params.check_interval, // -- minTime (in milliseconds)
                            0,                                    // -- minDistance (in meters)
                            geoLocationListener);
                    break;
                case GPS:
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            record.request.params.check_interval, // -- minTime (in milliseconds)
                            0,                                    // -- minDistance (in meters)
                            geoLocationListener);
                    break;
                case NETWORK_AND_GPS:
                        // Both providers feed the same listener, so the first acceptable fix from
                        // either one finishes the record. hasGps looks at all providers, enabled
                        // or not.
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                                record.request.params.check_interval, // -- minTime (in milliseconds)
                                0,                                    // -- minDistance (in meters)
                                geoLocationListener);
                        if (hasGps()) {
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                    record.request.params.check_interval, // -- minTime (in milliseconds)
                                    0,                                    // -- minDistance (in meters)
                                    geoLocationListener);
                        }
                    break;

                default:
                    break;
            }

            //If code made it here - did not timeout, did not use cached. So on to trying to lookup location...
        }
        catch (SecurityException e)
        {
            DLog.v("Security exception trying to request location");
        }

        // A provider that never delivers a fix (GPS indoors) would keep the listener registered,
        // so a record still pending after max_fix_duration times out with the best location so far.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A false result means the listener or an early branch has already reported and
                // removed the record, so nothing is reported twice.
                if (!pendingRecords.remove(record)) return;
                record.request.reason = GeoFixRequest.AcceptanceReason.TIMEOUT;
                record.request.timeToFix = System.currentTimeMillis() - record.request.time_of_request;
                if (record.listener != null) record.listener.onAcceptiblePositionFix(currentBestLocation, record.id);
                geoLocationListener.removeUpdates();
            }
        }, record.request.params.max_fix_duration);

    }

    /**
     * Works apart from registerRecord: it uses neither pendingRecords nor currentBestLocation, and
     * it has no timeout of its own.
     */
    public static void registerSingleFixRecord(GeoFixRecord record)
    {
        DLog.v("GeoCheck", "------------BetterGeoLocationManager (SingleFixRequest) ----------------------");

        // Check for valid location (if not old)
        long earliestAllowableTime = System.currentTimeMillis() - record.request.params.out_of_date;
        Location existingLocation = null;
        float existingAccuracy = Float.MAX_VALUE;
        long existing_time = Long.MIN_VALUE;

        // Scans every provider, including disabled ones. Example: out_of_date 60000 and now
        // 1000000 give a cutoff of 940000; a GPS fix at 950000 with accuracy 20 wins over a
        // network fix at 990000 with accuracy 500, because only accuracy ranks fixes that pass the
        // cutoff.
        for (String providerString : locationManager.getAllProviders())
        {
            Location l = null;

            try {l = locationManager.getLastKnownLocation(providerString);} catch (SecurityException e) {
                DLog.v("Security exception trying to getLastKnownLocation");
                l = null;
            }

            if (l != null)
            {
                DLog.v("GeoCheck", "Got location from " + providerString + " provider: " + l.getLatitude() + ", " + l.getLongitude() + "(" + l.getAccuracy() + ")");

                float accuracy = l.getAccuracy();
                long time = l.getTime();

                DLog.v("GeoCheck", "Location time: " + time + ", earliest time location is good: " + earliestAllowableTime);

                // If location both recent enough and more accurate than previous saved most accurate location,
                // then save as most accurate
                if (time > earliestAllowableTime && accuracy < existingAccuracy)
                {
                    DLog.v("GeoCheck", "Setting new best location value");
                    existingLocation = l;
                    existingAccuracy = accuracy;
                    existing_time = time;
                }
            }

            else DLog.v("GeoCheck", "Got null location for " + providerString + " provider");

        }

        DLog.v("GeoCheck", "Accuracy is : " + existingAccuracy + " vs acceptible: " + record.request.params.acceptible_accuracy);
        DLog.v("GeoCheck", "Has existing location? " + (existingLocation != null) + ", best time after min? " + (existing_time > earliestAllowableTime) + ", best acc better than acceptable? " + (existingAccuracy <= record.request.params.acceptible_accuracy));

        // existing_time stays Long.MIN_VALUE when no fix passes the cutoff, so this test fails.
        // Accuracy equal to acceptible_accuracy is accepted here, unlike the strict test in
        // GeoLocationListener.
        if (!record.request.force_update && existing_time > earliestAllowableTime && existingAccuracy <= record.request.params.acceptible_accuracy)
        {
            DLog.v("GeoCheck", "Existing location is sufficient " + existingLocation.getLatitude() + ", " + existingLocation.getLongitude());
            record.request.listener.onAcceptiblePositionFix(existingLocation, record.request);
        }
        else
        {
            DLog.v("GeoCheck", "Making new location request");
            String locationListenerProvider;
            // Any provider except NETWORK, including NETWORK_AND_GPS, asks GPS.
            if (record.request.provider == Provider.NETWORK) locationListenerProvider = LocationManager.NETWORK_PROVIDER;
            else locationListenerProvider = LocationManager.GPS_PROVIDER;

            // For example SINGLE_LOCATION_UPDATE_ACTION + "|gps|" + the record id. Since the
            // action takes part in Intent equality, each record gets its own PendingIntent even
            // though the request code is always 0.
            String actionString = SINGLE_LOCATION_UPDATE_ACTION + "|" + locationListenerProvider + "|" + record.id;
            IntentFilter filter = new IntentFilter(actionString);

            OneShotLocationListener listener = new OneShotLocationListener(record);
            OneShotBroadcastRetriever receiver = new OneShotBroadcastRetriever(listener);

            // Stored before registration so that cancelSingleFixRequest can find the receiver as
            // soon as the request exists.
            pendingReceivers.put(record.id, receiver);
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

            Intent signalIntent = new Intent(actionString);
            // The explicit package and RECEIVER_NOT_EXPORTED keep this broadcast inside the
            // application.
            signalIntent.setPackage(context.getPackageName());

            // Mutable so the location manager can attach the fix to the intent
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, signalIntent, flags);

            pendingIntents.put(record.id, pendingIntent);

            try
            {
                // The only answer comes from the broadcast; if no fix arrives and nothing cancels,
                // the receiver stays registered.
                locationManager.requestSingleUpdate(locationListenerProvider, pendingIntent);
            }
            catch (SecurityException e)
            {
                DLog.v("SecurityException calling requestSingleUpdate");
            }

        }

    }

    /**
     * Synchronized on the class. Returns true only while a receiver for the id is still in
     * pendingReceivers.
     */
    public static synchronized boolean cancelSingleFixRequest(String record_id) {

        DLog.v("GeoCheck", "Got cancel request for recordId: " + record_id);

        // If the receiver is no longer present in the pending receivers, the original request
        // is no longer pending and there is nothing to cancel

        OneShotBroadcastRetriever receiver = pendingReceivers.get(record_id);
        if (receiver != null)
        {
            DLog.v("GeoCheck", "Unregistering single location update receiver");
            pendingReceivers.remove(record_id);
            try
            {
                // Throws IllegalArgumentException when the receiver has already unregistered
                // itself in onReceive; that case is only logged.
                context.unregisterReceiver(receiver);
            }
            catch (IllegalArgumentException e)
            {
                DLog.e("Broadcast receiver not registered", e);
            }

            PendingIntent pintent = pendingIntents.get(record_id);
            if (pintent != null)
            {

                DLog.v("GeoCheck", "Unregistering single location update pending intent");
                locationManager.removeUpdates(pintent);
            }

            return true;
        }
        else
        {
            DLog.v("GeoCheck", "Ignoring cancel request since original request is no longer pending");
            return false;
        }
    }

    public static boolean gpsEnabled() {
        // getProviders(true) lists only enabled providers, unlike hasGps, which asks for all of
        // them.
        List<String> providers = getLocationManager().getProviders(true);
        return (providers.contains(LocationManager.GPS_PROVIDER));
    }

    public static boolean networkEnabled() {
        List<String> providers = getLocationManager().getProviders(true);
        return (providers.contains(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean hasGps() {
        List<String> providers = getLocationManager().getProviders(false);
        return (providers.contains(LocationManager.GPS_PROVIDER));
    }

    public static boolean lbsEnabled() {

        LocationManager locationManager = getLocationManager();
        // Returns false when no manager can be obtained; otherwise it returns true if either GPS
        // or network is enabled.
        if (locationManager == null) return false;

        List<String> providers = locationManager.getProviders(true);
        return providers.contains(LocationManager.GPS_PROVIDER) || providers.contains(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isGpsFix(Location location) {
        // Compares the provider name only, so network or passive fixes count as non-GPS.
        return location.getProvider().equals(LocationManager.GPS_PROVIDER);
    }

    /**
     * Tries GPS, then network, then passive, and takes the first non-null fix whatever its age or
     * accuracy. It seeds currentBestLocation only when that is empty, and returns null when no
     * provider has a fix or permission is missing.
     */
    public static Location getLastKnownLocation() {
        LocationManager mgr = getLocationManager();
        Location location = null;

        try {
            location = mgr.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = mgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location == null) {
                location = mgr.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            }

            if (currentBestLocation == null) currentBestLocation = location;

        }
        catch (SecurityException e)
        {
            DLog.v("SecurityException calling getLastKnownLocation");
        }

        return location;
    }

    public static float getCurrentBestLocationAccuracy() {
        // 10000 meters stands in for the accuracy when there is no fix yet.
        if (currentBestLocation == null) return 10000.0f;
        else return currentBestLocation.getAccuracy();
    }

    /**
     * Needs the context from init; only the manager itself is created lazily.
     */
    private static LocationManager getLocationManager() {
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        return locationManager;
    }

    public final static int ACCURACY_MAX_VALUE = 100000000;

    /**
     * Age is measured against the request time, not against now. With time_of_request 1000000, a
     * fix at 950000 and out_of_date 60000, the difference is 50000 and the fix is not expired; a
     * fix newer than the request gives a negative difference and always passes.
     */
    private static boolean currentBestIsGoodEnough(GeoFixRecord record)
    {
        Location loc = currentBestLocation;

        DLog.v("GeoCheck", "Checking Best is Good engouh");
        if (loc == null) {

            DLog.v("GeoCheck", "Current Best is null");
            return false;
        }
        else DLog.v("GeoCheck", "Current Best estimate: "
                        + BetterGeoLocationManager.currentBestLocation.getLatitude() + "  "
                        + BetterGeoLocationManager.currentBestLocation.getLongitude() + " "
                        + BetterGeoLocationManager.currentBestLocation.getAccuracy() + " ");

        DLog.v("GeoCheck", "Expiration check: request: " + record.request.time_of_request + " fix time: " + loc.getTime() + " diff: " + (record.request.time_of_request - loc.getTime()));

        boolean isNotExpired = (record.request.time_of_request - loc.getTime()) < record.request.params.out_of_date ;
        boolean isAccurate = loc.getAccuracy() < record.request.params.acceptible_accuracy;

        DLog.v("GeoCheck", "Not expired: " + isNotExpired + " accurate: " + isAccurate);

        return isNotExpired &&
               isAccurate &&
               (!record.request.prefersGpsFix || (record.request.prefersGpsFix && isGpsFix(loc)));
    }

    /** Determines whether one Location reading is better than the current Location fix
     * @param location  The new Location that you want to evaluate
     * @param currentBestLocation  The current Location fix, to which you want to compare the new one
     */
    private static boolean isBetterLocation(Location location,
                                            Location currentBestLocation, Params params)
    {
        // Decides on time first and falls back to accuracy only within a window of out_of_date
        // either side of the current fix.
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return true;
        }

        // Check whether the new location fix is newer or older
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        // With out_of_date 60000, a fix more than 60000 ms newer always wins and one more than
        // 60000 ms older always loses.
        boolean isSignificantlyNewer = timeDelta > params.out_of_date;
        boolean isSignificantlyOlder = timeDelta < -params.out_of_date;
        boolean isNewer = timeDelta > 0;

        // If it's been more than out_of_date since the current location, use the new location
        // because the user has likely moved
        if (isSignificantlyNewer) {
            return true;
            // If the new location is more than out_of_date older, it must be worse
        }
        else if (isSignificantlyOlder) {
            return false;
        }

        // The int cast truncates: accuracies of 50.7 and 50.2 give 0.5 and then 0, so the new fix
        // counts as neither more nor less accurate and wins only if it is newer.
        int accuracyDelta = (int)(location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;

        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            return true;
        }
        else
        {
            // Within the window, a newer fix of equal truncated accuracy replaces the current one.
            return isNewer && !isLessAccurate;
        }
    }

    /** Checks whether two providers are the same */
    private static boolean isSameProvider(String provider1, String provider2) {
        // Two null provider names count as the same; a null and a non-null name do not.
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }
}
