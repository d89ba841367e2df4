/*
 * Wraps the Android LocationManager in static helpers that return cached fixes and request
 * one-shot fixes for YinzGeoDispatcher. init must run first, because it stores the context and
 * creates the receiver and intent maps that updateSingleFix and cancelSingleFixRequest use. A
 * single-fix request registers an unexported broadcast receiver on an action unique to the record
 * id. It then asks the system to deliver one update to a matching PendingIntent and keeps both in
 * maps keyed by that id. On arrival the receiver unregisters itself, forwards the location through
 * OneShotLocationListener to the dispatcher and drops the intent, while cancelSingleFixRequest
 * undoes whatever is still pending.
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

import androidx.core.content.ContextCompat;

import com.belravel.common.android.util.DLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class YinzLocationManager
{
	public static final boolean NEW_4G_VENUE_DEBUG = false;

	private static ArrayList<GeoFixRecord> pendingRecords;
	private static HashMap<String, OneShotBroadcastRetriever> pendingReceivers;
	private static HashMap<String, PendingIntent> pendingIntents;

	private static Handler mainHandler;
	
	/**
	 * Only a prefix: updateSingleFix appends the provider name and record id, so each request
	 * listens on its own action string.
	 */
	protected static String SINGLE_LOCATION_UPDATE_ACTION = "com.belravel.SINGLE_LOCATION_UPDATE_ACTION";
	
	public static final int ACCURACY_MAX_VALUE = 100000000;

	public enum Provider
	{
		NETWORK, GPS, NETWORK_AND_GPS
	}
	
	public interface GeoPositionFixDispatchListener 
	{
		public void onAcceptiblePositionFix(Location location, GeoFixRecord record);
	}
	
	public interface GeoPositionFixClientListener
	{
		public void onAcceptiblePositionFix(Location location, GeoFixRequest request);
	}
	
	public static class GeoFixRequest
	{
		public enum AcceptanceReason
		{
			TIMEOUT, ACCURATE, GOOD_ENOUGH
		}

		/**
		 * Overwritten by a fresh random UUID in the constructor; this id is separate from the id
		 * of any GeoFixRecord that wraps the request.
		 */
		public String id = "";
		
		public YinzGeoDispatcher.UseType useType;
		public GeoPositionFixClientListener listener;
		public Params params;
		public Provider provider;
		public YinzGeoDispatcher.FixRequestType type;
		public AcceptanceReason reason;
		public long time_of_request;
		public long monitorPeriod;
		public long timeToFix;
		public boolean force_update;
		public int tries;

		public GeoFixRequest(YinzGeoDispatcher.UseType useType, GeoPositionFixClientListener listener, Provider provider, Params params, YinzGeoDispatcher.FixRequestType type)
		{
			id = UUID.randomUUID().toString();
			this.useType = useType;
			this.listener = listener;
			this.params = params;
			this.provider = provider;
			this.type = type;
			this.time_of_request = System.currentTimeMillis();
		}	
	}
	
	public static class Params
	{
		public long max_age_of_fix; 
		public float min_accuracy;
		public float acceptible_accuracy;

		/**
		 * Defaults are 900000 ms (15 minutes) of allowed fix age, a 200 m accuracy ceiling for
		 * cached fixes and a 50 m acceptable accuracy.
		 */
		public Params() 
		{
			// Some defaults
			max_age_of_fix = 900000;
			min_accuracy = 200;
			acceptible_accuracy = 50;
		}

		public Params(long max_age_of_fix, float min_accuracy, float acceptible_accuracy) 
		{
			this.max_age_of_fix = max_age_of_fix;
			this.min_accuracy = min_accuracy;
			this.acceptible_accuracy = acceptible_accuracy;
		}

		/**
		 * acceptible_accuracy keeps the float default of 0 with this constructor.
		 */
		public Params(long max_age_of_fix, float min_accuracy) 
		{
			this.max_age_of_fix = max_age_of_fix;
			this.min_accuracy = min_accuracy;
		}
	}
	
	public static class GeoFixRecord
	{
		/**
		 * The record id, not the request id, keys pendingReceivers and pendingIntents and is part
		 * of the broadcast action.
		 */
		public String id = "";
		public GeoFixRequest request;
		public GeoPositionFixDispatchListener listener;

		public GeoFixRecord(GeoFixRequest request, GeoPositionFixDispatchListener listener)
		{
			this.id = UUID.randomUUID().toString();
			this.request = request;
			this.listener = listener;
		}
	}
	
	private static LocationManager locationManager;
	private static Location currentBestLocation;	
	private static Context context;

	public static void init(Context context)
	{
		YinzLocationManager.context = context;
		// Handler bound to the application's main looper, so anything posted to it runs on the UI
		// thread.
		mainHandler = new Handler(YinzLocationManager.context.getApplicationContext().getMainLooper());
		locationManager = (LocationManager) YinzLocationManager.context.getSystemService(Context.LOCATION_SERVICE);
		
		// Each init call replaces these collections, so entries from earlier requests are no
		// longer reachable for cancellation.
		pendingRecords = new ArrayList<GeoFixRecord>();
		pendingReceivers = new HashMap<String, OneShotBroadcastRetriever>();
		pendingIntents = new HashMap<String, PendingIntent>();
	}

	// Compares two locations based on time
	private static Comparator<Location> time_sort = new Comparator<Location>()
	{
		@Override
		public int compare(Location a, Location b)
		{
			return ((Long) a.getTime()).compareTo(b.getTime());
		}
	};

	// Compares two locations based on accuracy
	private static Comparator<Location> accuracy_sort = new Comparator<Location>()
	{
		@Override
		public int compare(Location a, Location b)
		{
			return ((Float) a.getAccuracy()).compareTo(b.getAccuracy());
		}
	};
	
	// Helper method to check last known location from the system on all providers. 
	public static Location getRoughLastKnownLocation()
	{
		List<String> providers = locationManager.getAllProviders();

		ArrayList<Location> sufficiently_fresh_locations = new ArrayList<Location>();
		HashMap<String, Location> sufficiently_fresh_locations_map = new HashMap<String, Location>();
		ArrayList<Location> insufficiently_fresh_locations = new ArrayList<Location>();
		HashMap<String, Location> insufficiently_fresh_locations_map = new HashMap<String, Location>();

		for(String provider : providers)
		{
			Location location = null;

			try 
			{
                // On SecurityException location stays null and the provider is skipped by the null
                // check below; any other exception skips it through continue.
                location = locationManager.getLastKnownLocation(provider);
            }
			catch (SecurityException ignored)
			{
                DLog.v("SecurityException calling getLastKnownLocation");
            }
			catch (Exception e)
			{
                e.printStackTrace();
                continue;
            }

			if (location != null) 
			{
				long age = location.getTime();
				// Despite the name, age holds the fix timestamp, so only a fix with a zero or
				// negative time counts as expired here, regardless of how old it is.
				boolean expired = age <= 0;
				DLog.v("GeoCheck", "System-cached location from " + provider + ": " + location.getLatitude() + ", " + location.getLongitude() + "(" + location.getAccuracy() + ") Expired: " + expired);

				float accuracy = location.getAccuracy();

				// Accuracy is in meters, so a fix must be better than 5 km; e.g. 4999 passes and
				// 5000 goes to the insufficient list.
				if (!expired && accuracy < 5000)
				{
					sufficiently_fresh_locations.add(location);
					sufficiently_fresh_locations_map.put(provider, location);
				}
				else
				{
					insufficiently_fresh_locations.add(location);
					insufficiently_fresh_locations_map.put(provider, location);
				}
			}
		}
		
		// Network is preferred over GPS. The result is null when neither of those two has a
		// qualifying fix, even if another provider does.
		Location aFix = sufficiently_fresh_locations_map.get(LocationManager.NETWORK_PROVIDER);		
		if (aFix == null) aFix = sufficiently_fresh_locations_map.get(LocationManager.GPS_PROVIDER);
		
		return aFix;
	}
	
	public static Location getLastKnownLocationForProvider(YinzLocationManager.GeoFixRecord record)
	{
		// GPS maps to the gps provider; both NETWORK and NETWORK_AND_GPS map to the network
		// provider.
		String provider_str = record.request.provider == YinzLocationManager.Provider.GPS ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
		DLog.v("GeoCheck", "------------ YinzLocationManager (Last Known Provider Fix Request - [" + provider_str + "]) ----------------------");

		// Get time for staleness
		long stale_length = record.request.params.max_age_of_fix;
		// Example: with max_age_of_fix 900000 and now 1,000,000,000 ms, stale_time is 999,100,000,
		// so a fix stamped 999,000,000 is expired.
		long stale_time = System.currentTimeMillis() - stale_length;

		// Containers for locations based on whether or not they are stale
		ArrayList<Location> sufficiently_fresh_locations = new ArrayList<Location>();
		HashMap<String, Location> sufficiently_fresh_locations_map = new HashMap<String, Location>();

		ArrayList<Location> insufficiently_fresh_locations = new ArrayList<Location>();
		HashMap<String, Location> insufficiently_fresh_locations_map = new HashMap<String, Location>();

		// Get all the providers and loop through each of them.
		List<String> providers = locationManager.getAllProviders();
		for(String provider : providers)
		{
			Location location = null;

			try
			{
				location = locationManager.getLastKnownLocation(provider);
			}
			catch (SecurityException ignored)
			{
                DLog.v("SecurityException calling getLastKnownLocation");
            }
			catch (Exception e)
			{
				e.printStackTrace();
                continue;
			}

			if(location != null)
			{
				// Check if the location is fresh enough to use
				long now_time = location.getTime();
				boolean expired = now_time <= stale_time;
				
				DLog.v("GeoCheck", "System-cached location from " +  provider + ": " 
						+ location.getLatitude() + ", " + location.getLongitude() + "(" + location.getAccuracy() + ") Expired: " + expired);

				float accuracy = location.getAccuracy();

				// If it's fresh, add it to the fresh list, otherwise add it to the insufficiently fresh list.
				if((expired == false) && (accuracy < record.request.params.min_accuracy))
				{
					sufficiently_fresh_locations.add(location);
					sufficiently_fresh_locations_map.put(provider, location);
				}
				else
				{
					insufficiently_fresh_locations.add(location);
					insufficiently_fresh_locations_map.put(provider, location);
				}
			}
		}

		// Based on the type of provider we need, check if the location of this provider is fresh 
		// by seeing if this provider was contained in the fresh list.
		Location aFix = sufficiently_fresh_locations_map.get(provider_str);

		return aFix;
	}
	

	// Request a single location update from the OS
	public static void updateSingleFix(final GeoFixRecord record)  
	{
		if(record == null)
		{
			DLog.v("GeoCheck", "updateSingleFix(): Record is NULL! CANNOT update fix!");
			return;
		}
		
		String provider_str = record.request.provider == YinzLocationManager.Provider.GPS ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
		
		// Create action filter
		String filter_str = SINGLE_LOCATION_UPDATE_ACTION + "|" + provider_str + "|" + record.id;
		
		DLog.v("GeoCheck", "System-cached location IS NOT sufficient, was force required?: " + record.request.force_update + ", Making new location request");
		
		IntentFilter filter = new IntentFilter(filter_str);
		
		OneShotLocationListener listener = new OneShotLocationListener(record);
		OneShotBroadcastRetriever location_update_receiver = new OneShotBroadcastRetriever(listener);
		
		// The receiver is stored before registration so that cancelSingleFixRequest can find and
		// unregister it as soon as it exists.
		pendingReceivers.put(record.id, location_update_receiver);
		ContextCompat.registerReceiver(context, location_update_receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

		Intent location_intent = new Intent(filter_str);
		// Restricting the broadcast to this package lets the non-exported receiver still receive
		// it.
		location_intent.setPackage(context.getPackageName());

		// Mutable so the location manager can attach the fix to the broadcast
		int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;

		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, location_intent, flags);

		pendingIntents.put(record.id, pendingIntent);

		try
		{
			// On SecurityException the receiver and intent stay registered and in the maps until
			// cancelSingleFixRequest removes them; other exceptions cancel immediately.
			locationManager.requestSingleUpdate(provider_str, pendingIntent);
		}
		catch (SecurityException ignored)
		{
            DLog.v("SecurityException calling requestSingleUpdate");
        }
		catch (Exception ex) // Remove listeners
		{
			cancelSingleFixRequest(record.id);
			ex.printStackTrace();
		}
	}
	
	/**
	 * Receives the system's one-shot location broadcast and hands it to its
	 * OneShotLocationListener.
	 */
	protected static class OneShotBroadcastRetriever extends BroadcastReceiver 
	{	
		private OneShotLocationListener listener;
		
		public OneShotBroadcastRetriever(OneShotLocationListener listener)
		{
			this.listener = listener;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			// Unregistering first means at most one broadcast is handled. The entry stays in
			// pendingReceivers, so a later cancel finds it and its unregister throws
			// IllegalArgumentException, which cancel catches and logs.
			context.unregisterReceiver(this);
			
			// With no extras nothing is forwarded and the PendingIntent stays in pendingIntents.
			if(intent.getExtras() != null)
			{
				Location location = (Location) intent.getExtras().get(LocationManager.KEY_LOCATION_CHANGED);

				if(listener != null)
				{
					if(location != null)
						listener.onLocationChanged(location);

					// The record id reaches the receiver through the listener, which is how the
					// matching intent is found and removed from location updates.
					PendingIntent pendingIntent = pendingIntents.get(listener.record.id);
					if (pendingIntent != null)
					{
						pendingIntents.remove(listener.record.id);
						locationManager.removeUpdates(pendingIntent);
					}
				}
			}
			
		}
		
	}
	
	/**
	 * Only onLocationChanged does work: it forwards the fix to the dispatcher together with the
	 * record it was created for. The empty provider and status callbacks exist only to satisfy
	 * LocationListener.
	 */
	protected static class OneShotLocationListener implements LocationListener
	{
		private GeoFixRecord record;

		public OneShotLocationListener(GeoFixRecord record) 
		{
			this.record = record;
		}
		
		@Override
		public void onLocationChanged(Location location) 
		{
			DLog.v("GeoCheck", "NEW FIX RECEIVED FOR PROVIDER: " + (location != null ? location.getProvider() : "null location"));
			YinzGeoDispatcher.getInstance().onAcceptiblePositionFix(location, record);
		}

		@Override
		public void onProviderDisabled(String provider) 
		{
		}
		
		@Override
		public void onProviderEnabled(String provider) 
		{
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) 
		{
		}
	}
	
	/**
	 * Synchronized on the class, so concurrent cancels do not interleave. Returns true only when a
	 * receiver for the id was still in the map, and the intent is removed only in that case.
	 */
	public static synchronized boolean cancelSingleFixRequest(String recordId)
	{
		DLog.v("GeoCheck", "Got cancel request for recordId: " + recordId);
		
		OneShotBroadcastRetriever receiver = pendingReceivers.get(recordId);
		
		if(receiver != null)
		{
			DLog.v("GeoCheck", "Unregistering single location update receiver");
			pendingReceivers.remove(recordId);
			
			try
			{
				// The receiver may already have unregistered itself in onReceive, which makes this
				// call throw.
				context.unregisterReceiver(receiver);
			}
			catch(IllegalArgumentException ex)
			{
				DLog.e("Broadcast receiver not registered", ex);
			}
			
			PendingIntent pendingIntent = pendingIntents.get(recordId);
			if (pendingIntent != null)
			{
				DLog.v("GeoCheck", "Unregistering single location update pending intent");
				pendingIntents.remove(recordId);
				try
				{
					locationManager.removeUpdates(pendingIntent);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
						
			return true; // Had a pending request
		}
		else
		{
			DLog.v("GeoCheck", "Ignoring cancel request since original request is no longer pending");
			return false;
		}
	}
	
	/**
	 * getProviders(true) lists only enabled providers, so this checks that GPS is switched on, not
	 * merely present.
	 */
	public static boolean gpsEnabled()
	{
		LocationManager locationManager = getLocationManager();
		if (locationManager == null) return false;

		List<String> providerList = locationManager.getProviders(true);
		return providerList.contains(LocationManager.GPS_PROVIDER);		
	}

	public static boolean networkEnabled()
	{
		LocationManager locationManager = getLocationManager();
		if (locationManager == null) return false;
		
		List<String> providerList = locationManager.getProviders(true);
		return providerList.contains(LocationManager.NETWORK_PROVIDER);
	}
	
	/**
	 * getProviders(false) includes disabled providers, so this reports whether the device has GPS
	 * at all.
	 */
	public static boolean hasGps()
	{
		LocationManager locationManager = getLocationManager();
		if (locationManager == null) return false;
				
		List<String> providerList = locationManager.getProviders(false);
		return providerList.contains(LocationManager.GPS_PROVIDER);		
	}
	
	/**
	 * True if either GPS or network location is enabled.
	 */
	public static boolean lbsEnabled()
	{
		LocationManager locationManager = getLocationManager();
		if (locationManager == null) return false;
				
		List<String> providerList = locationManager.getProviders(true);
		return providerList.contains(LocationManager.GPS_PROVIDER) || providerList.contains(LocationManager.NETWORK_PROVIDER);
	}
	
	public static boolean isGpsFix(Location location)
	{
		if (location == null) return false;
		
		// gps is the value of LocationManager.GPS_PROVIDER, so this checks which provider produced
		// the fix.
		return location.getProvider().equals("gps");
	}
	
	public static float getCurrentBestLocationAccuracy()
	{
		// With no best fix a fixed 10000 m accuracy is reported.
		if (currentBestLocation == null) return 10000.0f;
		
		return currentBestLocation.getAccuracy();
	}
	
	public static boolean isCurrentBestFixOlderThan(long maxAge)
	{
		// A missing fix counts as too old.
		if(currentBestLocation == null) return true;
		
		Calendar cutoff = Calendar.getInstance();
		// Example: a fix at 1,000,000 ms with maxAge 60,000 gives a cutoff of 1,060,000, and the
		// result is true only once the current time is later than that.
		cutoff.setTimeInMillis(currentBestLocation.getTime() + maxAge);
		return Calendar.getInstance().after(cutoff);
	}
	
	/**
	 * Looks up the service only when it is null. This needs the context stored by init.
	 */
	private static LocationManager getLocationManager()
	{
		if (locationManager == null) 
		{
			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		}
		return locationManager;
	}
}
