package com.valdano.android.regionalBlackout;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.valdano.android.aspen.Aspen;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.utils.NetworkClient;
import com.valdano.android.utils.NetworkClientCallback;
import com.valdano.android.utils.SCTE35Parser;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BlackoutManager implements LocationListener {
	
	
	private static String 			logTag						  	 	 = "CVP_BlackoutManager";
	private static String 			scheduleInstance; 							// video XML scheduleInstance
	private static String 			serviceUrl; 								// blackoutService URL
	private static boolean 			shouldBlackout; 							// set if this user is in a blacked out location for this event
	private static String 	 		airingId; 									// current airingId, can be null
	private static String 			overlapAiringId; 							// airingId that will be used when we get a programEnd
	private static String 			blackoutType; 								// set to the value of the blackout from the server
	protected static LocationManager locationManager; 							// android's LocationManager
	private static NetworkClient	networkClient					= new NetworkClient(); // the network client used to communicate with the
																			// blackoutService
	private static Context			context; 									// the current context
	private static boolean 			stopStream 						= false;
	private static boolean 			programOverlapPending 			= false; 	// have we received a programOverlapStart from SCTE35 yet
	private static boolean 			manageBlackoutEnabled 			= true; 	// should the BlackoutManager be used to manage this event
	private static boolean 			restartPending			 		= false; 	// Set when blackoutManager is getting ready to restart for a new airing

	static OnEnteredBlackoutRegion 			enteredBlackoutRegionListener 	 	= null;
	static OnPlayerEnteredBlackoutRegion 	playerEnteredBlackoutRegionListener = null;
	static OnBlackoutManagerResult 			blackoutManagerResultListener 		= null;

	public static String ERROR_0   = "User is in blacked out region";
	public static String ERROR_1_1 = "User denied access to location services";
	public static String ERROR_2_1 = "Could not retrieve current location";
	public static String ERROR_2_2 = "Error occurred while retrieving current location";
	public static String ERROR_3_1 = "Connection error with blackout services";
	public static String ERROR_3_2 = "Parsing error occurred with blackout service";
	public static String ERROR_4_1 = "Blackout service had an error communicating with another service";
	public static String ERROR_5_1 = "Blackout service returned an unexpected result";
	public static String ERROR_6_1 = "Security failure occurred during communication with blackout service";
	public static String ERROR_7_1 = "Error reading event settings";
	
	public static final int PROGRAM_NOT_INDICATED   	= 0x00;
	public static final int PROGRAM_START 		  	= 0x10;
	public static final int PROGRAM_END 			  	= 0x11;
	public static final int PROGRAM_OVERLAP_START     = 0x17; 

	public static int BLACKOUT_CONTINUE_PLAY = 0;
	public static int BLACKOUT_STOP_PLAY 	 = 1;

	
	private static BlackoutManager instance;
	static Location lastLocation;

	private static Handler handler = new Handler();

	/**
	 * Returns the current el_schedule_instance value.
	 * @return String :the el_schedule_instance value
	 */
	static String getScheduleInstance() {
		return scheduleInstance;
	}
	
	/**
	 * Returns the singleton Blackout manager object
	 */
	public static BlackoutManager getBlackoutManager() {

		if (instance == null) {
			Log.d("", "start blackout manager instance");
			instance = new BlackoutManager();
		}
		return instance;
	}

	
	public static BlackoutManager getBlackoutManager(Context xContext) {

		context = xContext;
		
		if (instance == null) {
			Log.d("", "start blackout manager instance");
			instance = new BlackoutManager();
		}
		return instance;
	}

	/**
	 * Called when blackout detection needs to be performed on a video.
	 * 
	 * @param mBean
	 *            - the video to get blackout information for
	 */
	public void kickoffBlackoutManager(final VideoXmlBean mBean, final Context fromContext) {
			
			
			handler.post(new Runnable() {

				@Override
				public void run() {
					
					if (mBean != null) {
						
						// set to null so it always gets a new location
						lastLocation = null;

						final String rIsLive  = mBean.getData("isLive");
						Log.d(logTag, "Check for regional blackouts event (isLive:" + mBean.getData("isLive") + ":validatorType:" + manageBlackoutEnabled + ")");
						
						if (rIsLive != null && rIsLive.equalsIgnoreCase("true") && manageBlackoutEnabled) {
							
							scheduleInstance = mBean.getData("scheduleInstance");

							if (serviceUrl != null && getScheduleInstance() != null) {
								
								serviceUrl = serviceUrl.replace("${video.scheduleInstance}", getScheduleInstance());
								BlackoutManager localBlackoutManager = getBlackoutManager(fromContext);
								localBlackoutManager.updateAiringId(null);
								localBlackoutManager.startBlackoutTracking(getScheduleInstance()); // run it now and then
								// it's rescheduled to run every 15 minutes
								
							} else {
								Log.d(logTag, "Error getting service URL");

								ErrorResult result = new ErrorResult();
								result.errorCode = 7;
								result.description = ERROR_7_1;
								result.type        = "error";

								sendBlackoutResult(result);
							}
						} else {
							Log.d(logTag, "This event does not support blackouts");
							if (blackoutManagerResultListener != null) {
								blackoutManagerResultListener.onBlackoutManagerResult(BLACKOUT_CONTINUE_PLAY, null);
							}
						}
					}
				}
			});
	}
	
	
	/**
	 * Called when blackout detection needs to be cancelled on a video.
	 * 
	 * @param vXmlBean
	 *            - the video to cancel blackout information for
	 */
	public static void cancelBlackoutManager(final VideoXmlBean vXmlBean, final Context context) {
		
			
		if (vXmlBean != null && (shouldBlackout || manageBlackoutEnabled)) {
		
			scheduleInstance = vXmlBean.getData("scheduleInstance");

			BlackoutManager localBlackoutManager = getBlackoutManager(context);
			//reset states
			manageBlackoutEnabled = true;
			shouldBlackout 		  = false;
			localBlackoutManager.stopBlackoutManager();
		}
		
			
		
	}

	/**
	 * Sets the location tracker up for blackout detection
	 * 
	 * @param currentSchedule
	 *            - the current el_schedule_instance
	 */
	private void startBlackoutTracking(String currentSchedule) {

		scheduleInstance = currentSchedule;
		locationCheckTask.run();
	}


	private static boolean hasMovedFarEnough(Location currentLocation) {
		float [] distance = new float[1];

    	if (lastLocation != null) {
    		Location.distanceBetween(lastLocation.getLatitude(),lastLocation.getLongitude(),currentLocation.getLatitude(),currentLocation.getLongitude(),distance);	
    		if (distance[0] >= 10000) {
    			return true;
    		} else {
    			return false;
    		}
    	} else {
    		return true;
    	}
	}
	
	/**
	 * Get the location from one of the available providers
	 */
	private void requestLocation() {

		try {

			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

			// getting GPS status
			boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			// getting network status
			boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			
			boolean locationAvailable = false;
			
			if (isNetworkEnabled) {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, BlackoutManager.this);
				Log.d(logTag, "Network");
				locationAvailable =tryLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}

			if (isGPSEnabled && !locationAvailable) {
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, BlackoutManager.this);
				Log.d(logTag, "GPS provider");
				locationAvailable =tryLastKnownLocation(LocationManager.GPS_PROVIDER);
			}
			
			// no provider is enabled to give a location
			if (!locationAvailable && !isNetworkEnabled && !isGPSEnabled) {
				Log.d(logTag, "Can't get location providers");
				ErrorResult result = new ErrorResult();
				result.errorCode = 2;
				result.description = ERROR_2_1;
				result.type = "error";

				sendBlackoutResult(result);
			}
			
		} catch (Exception e) {
			Log.d(logTag, "exception: "+e.toString());
			ErrorResult result = new ErrorResult();
			result.errorCode = 2;
			result.description = ERROR_2_2;
			result.type = "error";

			sendBlackoutResult(result);
			e.printStackTrace();
		}

	}
	
	private boolean tryLastKnownLocation(String locationSystem) {
		
		Location locationFix = locationManager.getLastKnownLocation(locationSystem);
		
		if (locationFix != null) {

			locationFix.setLongitude(Math.round(locationFix.getLongitude() * 10.0) / 10.0);
			locationFix.setLatitude(Math.round(locationFix.getLatitude() * 10.0) / 10.0);
			stopLocationUpdates();
			Log.d(logTag, "received last location: lat: " + "Latitude: " + locationFix.getLatitude() + " long:" + "Longitude: " + locationFix.getLongitude());
			
			BlackoutManager.handleLocationUpdate(scheduleInstance, locationFix);
			
		} else {
			Log.d(logTag, "Cannot get location");
			return false;
		}
		return true;
	}

	/**
	 * Turn off the location updates
	 */
	private void stopLocationUpdates() {

		if (locationManager != null) {
			locationManager.removeUpdates(BlackoutManager.this);
		}
	}

	/** An interface used to manage what happens when a user enters a blacked out region **/
	public interface OnEnteredBlackoutRegion {
		void onEnteredBlackoutRegion(ErrorResult flag);
	}

	/** An interface used to manage what happens when a user enters a blackout region **/
	public interface OnPlayerEnteredBlackoutRegion {
		void onPlayerEnteredBlackoutRegion(ErrorResult flag);
	}

	/**
	 * An interface used to manage what happens after BlackoutManager is finished running
	 **/
	public interface OnBlackoutManagerResult {
		void onBlackoutManagerResult(int result, ErrorResult errorResult);
	}

	/**
	 * Sets the OnEnteredBlackoutRegion object. This is to notify the app of the blackout result
	 * 
	 * @param listener
	 *            - the listener to notify when the blackout result is received
	 */
	public static void setOnEnteredBlackoutRegionListener(OnEnteredBlackoutRegion listener) {
		// the handler to notify
		enteredBlackoutRegionListener = listener;
	}

	/**
	 * Sets the OnBlackoutManagerResult object. This is to notify the app of the BlackoutManager
	 * result
	 * 
	 * @param listener
	 *            - the listener to notify when the BlackoutManager result is received
	 */
	public static void setOnBlackoutManagerResultListener(OnBlackoutManagerResult listener) {
		// the handler to notify
		blackoutManagerResultListener = listener;
	}

	/**
	 * Sets the OnPlayerEnteredBlackoutRegion object. This is to notify the player that the user is
	 * in a blackout region
	 * 
	 * @param playerListener
	 *            - the listener to notify when the blackout result is received
	 */
	public static void setOnPlayerEnteredBlackoutRegionListener(OnPlayerEnteredBlackoutRegion playerListener) {
		// the handler to notify
		playerEnteredBlackoutRegionListener = playerListener;
	}


	/**
	 * Stops the Location updates for a given schedule
	 */
	public void stopBlackoutManager() {
		Log.d(logTag, "Stopping location tracker for the event");
		handler.removeCallbacks(locationCheckTask);
		this.stopLocationUpdates();
		lastLocation = null;
	}

	/** Stores the current airingId for regional blackout programStart events in SCTE35 */
	public void updateAiringId(String newAiringId) {

		if (airingId != newAiringId) {
			airingId = newAiringId;
		}
	}

	/**
	 * Runnable to handle rescheduling of LocationManager. Executes every 15 minutes to get an updated
	 * location
	 */
	private Runnable locationCheckTask = new Runnable() {
		@Override
		public void run() {
			
			BlackoutManager.this.requestLocation();
			// run this every 15 minutes
			handler.postDelayed(locationCheckTask, 1000 * 60 * 15);
		}
	};

	/**
	 * Posts the rounded location, feed and session to the blackout service and handles its answer.
	 */
	private static void sendLocationToServer(Location location) {

		JSONObject json = new JSONObject();
		try {
			
			json.put("platform", "android");
			json.put("session_id", Aspen.getInstance().getSessionId("cvp"));
			json.put("lon", location.getLongitude());
			json.put("lat", location.getLatitude());
			json.put("feed", scheduleInstance);
			if (airingId != null) {
				json.put("airing_id", airingId);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		
		// send the collected data to the server
		networkClient.post(serviceUrl, json.toString(), new NetworkClientCallback() {
			@Override
			public void onFailure(Throwable arg0, String reason) {
				Log.d(logTag, reason);
				Log.d(logTag, arg0.toString());
				ErrorResult result = new ErrorResult();
				result.errorCode   = 3;
				result.description = ERROR_3_1+"("+arg0.toString()+")"; 
				result.type        = "error";
				
				sendBlackoutResult(result);

			}

			@Override
			public void onSuccess(String responseMsg) {
				Log.d(logTag,responseMsg);
				JSONObject jsonobj = null;
				long serverTime;
				String checkSumServer;

				try {
					jsonobj = (JSONObject) new JSONTokener(responseMsg).nextValue();
				} catch (JSONException e) {
					Log.d(logTag, ": catch json exception 1");
					ErrorResult result = new ErrorResult();
					result.errorCode = 5;
					result.description = ERROR_5_1;
					result.type = "error";
					blackoutType = null;

					sendBlackoutResult(result);

					e.printStackTrace();
					return;
				}

				try {
					blackoutType = jsonobj.getString("type");
					Log.d(logTag, ": blackoutType " + blackoutType);
					shouldBlackout = jsonobj.getBoolean("enabled");
					Log.d(logTag, ": shouldBlackout " + shouldBlackout);
					serverTime = jsonobj.getLong("server_time");
					checkSumServer = jsonobj.getString("checksum");

					if (checkSumServer.matches(md5("secret" + shouldBlackout + serverTime))) {
						Log.d(logTag, "Checksum matches ");
					} else {
						Log.d(logTag, "Checksum fails...");
						ErrorResult result = new ErrorResult();
						result.errorCode = 6;
						result.description = ERROR_6_1;
						result.type = "error";
						blackoutType = null;

						sendBlackoutResult(result);
					}

				} catch (JSONException e) {
					Log.d(logTag, ": catch json exception 2");
					ErrorResult result = new ErrorResult();
					result.errorCode = 3;
					result.description = ERROR_3_2+"("+e.toString()+")";
					result.type = "error";
					blackoutType = null;

					sendBlackoutResult(result);
				}

				if (blackoutType != null) {

					if (blackoutType.equalsIgnoreCase("error")) {
						ErrorResult result = new ErrorResult();
						result.errorCode = 4;
						result.description = ERROR_4_1;
						result.type = "error";

						sendBlackoutResult(result);
					}
					// there's a global blackout going on
					if (shouldBlackout && blackoutType.equalsIgnoreCase("global")) {
						ErrorResult result = new ErrorResult();
						result.errorCode = 0;
						result.description = ERROR_0;
						result.type = "global";

						sendBlackoutResult(result);
					} else if (shouldBlackout && blackoutType.equalsIgnoreCase("regional")) {
						// it's a blackout
						// we're inside blackout region. notify error and stop
						ErrorResult result = new ErrorResult();
						result.errorCode = 0;
						result.description = ERROR_0;
						result.type = "regional";

						sendBlackoutResult(result);

					} else if (!shouldBlackout && blackoutType.equalsIgnoreCase("regional")) {

						BlackoutManager.notifyManagerResult(BLACKOUT_CONTINUE_PLAY,null);
						stopStream = true;
					} else if (blackoutType.equalsIgnoreCase("none") || blackoutType.equalsIgnoreCase("network")) {

						getBlackoutManager(context).stopBlackoutManager();
						BlackoutManager.notifyManagerResult(BLACKOUT_CONTINUE_PLAY,null);
						stopStream = true;

					} else {
						stopStream = true;
					}
				}
			}
		});
	}

	// get md5 encoded value from string
	public static final String md5(final String toEncrypt) {
		try {
			final MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(toEncrypt.getBytes());
			final byte[] bytes = digest.digest();
			final StringBuilder sb = new StringBuilder();
			for (byte aByte : bytes) {
				String s = Integer.toHexString(aByte & 0xFF);
				while (s.length() < 2) {
					s = "0" + s;
				}
				sb.append(s);
			}
			return sb.toString();
		} catch (final NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	private static void sendBlackoutResult(ErrorResult result) {

		shouldBlackout = false;
		Log.d(logTag, "sendBlackoutResult: " + result.description);
		Log.d(logTag, "sendBlackoutResult: Stop stream: " + stopStream);

		if (enteredBlackoutRegionListener != null) {
			enteredBlackoutRegionListener.onEnteredBlackoutRegion(result);
		}

		if (stopStream) {
			if (playerEnteredBlackoutRegionListener != null) {
				BlackoutManager.playerEnteredBlackoutRegionListener.onPlayerEnteredBlackoutRegion(result);
			}
		}

		if (BlackoutManager.blackoutManagerResultListener != null) {
			blackoutManagerResultListener.onBlackoutManagerResult(BLACKOUT_STOP_PLAY,result);

		}
		stopStream = false;

	}
	
	private static void notifyManagerResult(int result, ErrorResult errorResult){
		if (BlackoutManager.blackoutManagerResultListener != null) {
			blackoutManagerResultListener.onBlackoutManagerResult(result, errorResult);
		}
	}

	
	
	private static void handleLocationUpdate(String mScheduleInstance, Location locationFix) {

		if (restartPending) {
			Log.d(logTag, "call server new program start detected");

			sendLocationToServer(locationFix);
			restartPending = false;
		} else if (hasMovedFarEnough(locationFix)) {

			Log.d(logTag, "call server new location detected");
			lastLocation = locationFix;
			sendLocationToServer(locationFix);
		} else {
			Log.d(logTag, "ignored, travelled distances are too small");
		}
	}

	@Override
	public void onLocationChanged(Location locationFix) {
		// round the longitude to one decimal place
		locationFix.setLongitude(Math.round(locationFix.getLongitude() * 10.0) / 10.0);
		// round the latitude to one decimal place
		locationFix.setLatitude(Math.round(locationFix.getLatitude() * 10.0) / 10.0);

		Log.d(logTag, "received location: lat: " + "Latitude: " + locationFix.getLatitude() + " long:" + "Longitude: " + locationFix.getLongitude());
		
		stopLocationUpdates();
		
		BlackoutManager.handleLocationUpdate(scheduleInstance, locationFix);
	}

	@Override
	public void onProviderDisabled(String provider) {
		Log.d(logTag, "***Provider disabled Status: " + provider);

	}

	@Override
	public void onProviderEnabled(String provider) {
		Log.d(logTag, "***Provider enabled Status: " + provider);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		Log.d(logTag, "***Location Status: " + provider);
		Log.d(logTag, "***Location Status: " + status);
	}
	
	public static boolean shouldManageBlackout(){
		return manageBlackoutEnabled;
	}
	
	public void updateShouldManageBlackout(boolean manageBlackout) {
		manageBlackoutEnabled = manageBlackout;
	}
	
	public void updateServiceUrl(String url) {
		Log.d(logTag, "updateServiceUrl:"+url);
		serviceUrl = url;
	}
	
	public void updateShouldManageBlackout(SCTE35Parser.scte35Data scte35Data){
		
		// only react to SCTE35 markers while blackout management is enabled
		if (manageBlackoutEnabled){
			
			switch(scte35Data.segmentationUPIDtype){
			
				case PROGRAM_START:
					if (scte35Data.regionalBlackoutFlag == 1 && scte35Data.webDeliveryAllowedFlag == 1){
						Log.d(logTag, "got program start");

						
						getBlackoutManager(context).stopBlackoutManager();
						
						restartPending      	= true;
						manageBlackoutEnabled 	= true;
						airingId   				= scte35Data.airingId;
						getBlackoutManager(context).startBlackoutTracking(scheduleInstance);
						Log.d(logTag, "Restart the blackoutManager for this event");
					}
						
					break;
				case PROGRAM_OVERLAP_START:
					
					Log.d(logTag, "got program Overlap start");
					overlapAiringId         = scte35Data.airingId;
					programOverlapPending   = true;
					break;
				case PROGRAM_END:
					
					Log.d(logTag, "got program End");
					if (programOverlapPending){
						
						airingId                = overlapAiringId;
						programOverlapPending 	= false;
						restartPending      	= true;
						manageBlackoutEnabled 	= true;
						getBlackoutManager(context).startBlackoutTracking(scheduleInstance);
						
						Log.d(logTag, "Restart the blackoutManager for this event");
					}
					break;
				case PROGRAM_NOT_INDICATED:
					
					if (scte35Data.regionalBlackoutFlag == 1 && scte35Data.webDeliveryAllowedFlag == 1){
						Log.d(logTag, "got program not indicated");
						restartPending      	= true;
						manageBlackoutEnabled 	= true;
						airingId                = scte35Data.airingId;
						getBlackoutManager(context).startBlackoutTracking(scheduleInstance);
						Log.d(logTag, "Restart the blackoutManager for this event");
					}
					
					break;
	
			}
		}
			
	}

	public static class ErrorResult {
		public String description;
		public int errorCode;
		public String type;
	}
}
