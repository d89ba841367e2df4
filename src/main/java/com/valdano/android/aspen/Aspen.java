/*
 * Process-wide singleton that keeps one AspenApp per application name and routes events to it.
 * initialize stores the Context and a ConnectivityManager in static fields and registers a new
 * AspenApp under the config's app name. isConnected depends on that ConnectivityManager, so
 * initialize must run first. sendEvent wraps the caller's data as {eventType, eventData}, adding
 * applicationName and a local timestamp to eventData, then putEvent hands the event to the
 * matching AspenApp. Lookups for an unregistered name return fallbacks instead of failing: an
 * empty session id, throttled, and the default interval of 20.
 */
package com.valdano.android.aspen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The primary analytics interface to the life cycle of instrumented applications.  
 * The Aspen interface manages the preparation of each event and hands it to the
 * session registered for the application by the initialize method.
 */
public class Aspen {
	
	private static final String TAG = Aspen.class.getSimpleName();

	private static final String VERSION = "1.2.0.0";
	
	public static Context context = null;
	private static ConnectivityManager connectivityManager;
	
	private Map<String, AspenApp> appMap;
	
	private static Aspen _instance;
	
	private Aspen() {
		Log.v(TAG, "version: " + VERSION);
		
		// ConcurrentHashMap rejects null keys, so every appName passed to the lookups below must
		// be non-null.
		appMap = new ConcurrentHashMap<String, AspenApp>();
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized Aspen getInstance() {
		if (_instance == null) {
			_instance = new Aspen();
		}
		
		return _instance;
	}
	
	public static void initialize(Context context, AspenInitConfig aspenConfig) {
		initialize(context, aspenConfig, null);
	}
	
	/**
	 * Initializing the same app name again replaces the earlier AspenApp, and with it that app's
	 * session and queued events.
	 */
	public static void initialize(Context context, AspenInitConfig aspenConfig, AspenCallback aspenCallback) {
		Aspen.context = context;
		
		connectivityManager = 
				(ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		
		if (aspenConfig != null) {
			String appName = aspenConfig.getAppName();
			if (appName != null) {
				AspenApp app = new AspenApp(aspenConfig, aspenCallback);
				getInstance().appMap.put(appName, app);
			}
		}
	}

	public void sendEvent(String applicationName, String eventType, JSONObject jsonObject) {
		AspenEvent aspenEvent = new AspenEvent();
		aspenEvent.setEventType(eventType);
		JSONObject eventObject = new JSONObject();
		
		try {
			// The caller's JSONObject is modified in place. For eventType "play" the result is
			// {"eventType":"play","eventData":{...,"applicationName":name,"timestamp":now}}.
			jsonObject.put("applicationName", applicationName);
			// This is device time; AspenApp.postEvents later shifts it by the server offset.
			jsonObject.put("timestamp", System.currentTimeMillis());

			eventObject.put("eventType", eventType);
			eventObject.put("eventData", jsonObject);
			aspenEvent.setEventData(eventObject);

			putEvent(applicationName, aspenEvent);
			
		} catch (Exception ex) {
			// A null jsonObject also lands here, and the event is dropped.
			Log.e(TAG, "[sendEvent] failed prepping event with exception:", ex);
		}
	}	

	public void sendEvent(String applicationName, String eventType, Map<String, Object> eventMap) {
		// A null map becomes an empty object, so the event still carries applicationName and
		// timestamp.
		Map<String, Object> aspenMap = (eventMap == null) ? new HashMap<String, Object>() : eventMap;
		JSONObject jsonObject = new JSONObject(aspenMap);
		
		sendEvent(applicationName, eventType, jsonObject);
	}

	public void putEvent(String appName, AspenEvent aspenEvent) {
		if (appMap.containsKey(appName)) {
			appMap.get(appName).addEvent(aspenEvent);
		} else {
			Log.w(TAG, "[putEvent] no session has been created appName=" + appName);
		}
	}

	public String getSessionId(String appName) {
		if (appMap.containsKey(appName)) {
			return (appMap.get(appName).getSessionId());
		}
		return ("");
	}
	
	public boolean isThrottled(String appName) {
		if (appMap.containsKey(appName)) {
			return (appMap.get(appName).getIsThrottled());
		}
		// An unknown app reports throttled, so callers treat it as unable to send.
		return (true);
	}

	public int getProgressReportInterval(String appName) {
		if (appMap.containsKey(appName)) {
			return (appMap.get(appName).getAspenConfig().progressReportInterval);
		} else {
			return (AspenConstants.DEFAULT_PROGRESS_REPORT_INTERVAL);
		}
	}
	
	public int getAdProgressReportInterval(String appName) {
		if (appMap.containsKey(appName)) {
			return (appMap.get(appName).getAspenConfig().adProgressReportInterval);
		} else {
			return (AspenConstants.DEFAULT_PROGRESS_REPORT_INTERVAL);
		}
	}
	
	public static boolean isConnected() {
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo returns null, and that counts as not
		// connected.
		return (networkInfo == null) ? false : networkInfo.isConnected();		
	}
}
