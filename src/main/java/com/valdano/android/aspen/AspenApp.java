/*
 * One analytics session per application. The constructor fetches the remote config, merges the
 * environment's keys over "default", and then posts a hello. The hello reply supplies the session
 * id, the throttled flag and the server clock offset. After a successful hello, a daemon thread
 * posts all queued events as one batch every batchModeAmount seconds, shifting each timestamp by
 * the offset. Events added while INITIALIZING are always queued; later ones are kept only if the
 * app is enabled, initialized and not throttled. Consecutive post failures up to
 * aspenConfig.aspenFailureCount each queue an error event; reaching that count interrupts the
 * thread.
 */
package com.valdano.android.aspen;

import android.os.Build;
import android.util.Log;

import com.valdano.android.aspen.utils.NetworkClient;
import com.valdano.android.aspen.utils.NetworkClientCallback;
import com.valdano.android.aspen.utils.SystemUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AspenApp {
	private final String TAG = "AspenApp";
	private NetworkClient client = new NetworkClient();

	private AspenCallback callback;

	private InitializationStatus initStatus;
	
	private AspenConfig aspenConfig;
	
	private String sessionId;
	private String appName;
	private String propertyName;
	private String environment;
	private String appVersion;
	private String platform;
	
	private boolean isThrottled;
	
	/**
	 * Server time minus device time at hello, added to each event timestamp when posted.
	 */
	private long timeStampOffset;
	/**
	 * A synchronized list shared by addEvent callers and the posting thread.
	 */
	private List<AspenEvent> events;
	private Thread postEventsThread;
	/**
	 * Counts consecutive failed batch posts; any success resets it to 0.
	 */
	private int aspenFailureCount;
	
	private Runnable postEventsRunnable = new Runnable() {
		public void run() {
			// The loop ends only when the sleep is interrupted, which stopPosts causes. An
			// interrupt during postEvents leaves the flag set, so the next sleep throws at once.
			while (true) {
				try {
					Log.v(TAG, "[postEventsRunnable] invoked");
					postEvents();
				} catch (Exception ex) {
					Log.v(TAG, "[postEventsRunnable] can't PostEvents with exception:" + ex);
				}
				
				try {
					Log.v(TAG, "[postEventsRunnable] sleep for " + aspenConfig.batchModeAmount * 1000 + " msec");
					// batchModeAmount is in seconds; for example, 30 sleeps 30000 ms between
					// batches.
					Thread.sleep(aspenConfig.batchModeAmount * 1000);
				} catch (InterruptedException ex) {
					Log.v(TAG, "[postEventsRunnable] sleep failed with exception:" + ex);
					break;
				}
			}
		}
	};
	
	public enum InitializationStatus {
		INITIALIZING, INITIALIZED, FAILED
	}
	
	public AspenApp(AspenInitConfig initConfig, AspenCallback aspenCallback) {

		appName = initConfig.getAppName();
		appVersion = initConfig.getAppVersion();
		propertyName = initConfig.getPropertyName();
		environment = initConfig.getConfigContext();
		platform = initConfig.getPlatform();
		callback = aspenCallback;
		initStatus = InitializationStatus.INITIALIZING;
		isThrottled = false;
		events = Collections.synchronizedList(new ArrayList<AspenEvent>());
		aspenConfig = new AspenConfig(appName);
		// The outcome arrives through the client callback, which continues to onConfigRequested
		// and then sayHello.
		loadConfig();
	}
	
	private void loadConfig() {
		
		// remote config location: BASE_URL/<appName>/<propertyName>/CONFIG_FILE
		String config_url = AspenConstants.BASE_URL + appName + "/" + propertyName + "/" + AspenConstants.CONFIG_FILE;
		Log.v(TAG, "[loadConfig] configUrl:" + config_url);

		client.get(config_url, new NetworkClientCallback() {
			@Override
			public void onFailure(Throwable e, String errorResponse) {
				Log.v(TAG, "[loadConfig] failure:" + e);
				onConfigRequested(false);
			}

			@Override
			public void onSuccess(String response) {	
				Log.v(TAG, "[loadConfig] success");
				try {
					// The body is expected to wrap the JSON in parentheses. "cb({...})" yields
					// "{...}", cut at the first ')' after the '('.
					String jsonConfig = response.substring(response.indexOf("(") + 1);
					jsonConfig = jsonConfig.substring(0, jsonConfig.indexOf(")"));
					
					JSONObject jsonObject = (JSONObject) (new JSONTokener(jsonConfig)).nextValue();										
					JSONObject defaultObject = jsonObject.getJSONObject("default");
					
					if (environment != null) {
						// getJSONObject throws when the environment key is absent, which fails the
						// whole config load.
						JSONObject appObject = jsonObject.getJSONObject(environment);
						if (appObject != null) {
							Iterator<?> iterator = appObject.keys();
							while (iterator.hasNext()) {
								String key = (String) iterator.next();
								Object value = appObject.get(key);
								// Environment values replace defaults key by key; a default
								// batchModeAmount of 30 with an environment value of 10 becomes
								// 10.
								defaultObject.put(key, value);
							}
						}
					}
					
					aspenConfig.configJson = defaultObject;
					// These six keys are required; any missing one throws, and initialization ends
					// as FAILED.
					aspenConfig.enabled = defaultObject.getBoolean("enabled");
					aspenConfig.helloApi = defaultObject.getString("helloApi");
					aspenConfig.servicesUrl = defaultObject.getString("servicesUrl");
					aspenConfig.batchApi = defaultObject.getString("batchApi");
					aspenConfig.batchMode = defaultObject.getString("batchMode");
					aspenConfig.batchModeAmount = defaultObject.getInt("batchModeAmount");
					
					// Optional keys keep the AspenConfig defaults when absent.
					if (defaultObject.has("progressReportInterval")) {
						aspenConfig.progressReportInterval = defaultObject.getInt("progressReportInterval");
					}
					
					if (defaultObject.has("adProgressReportInterval")) {
						aspenConfig.adProgressReportInterval = defaultObject.getInt("adProgressReportInterval");
					}
					
					if (defaultObject.has("aspenFailureCount")) {
						aspenConfig.aspenFailureCount = defaultObject.getInt("aspenFailureCount");
					}
					
					if (defaultObject.has("propertyName")) {
						// A propertyName from config replaces the constructor value and is the one
						// sent in the hello.
						propertyName = defaultObject.getString("propertyName");						
					}
					
					Log.v(TAG, "[loadConfig] config parsed | enabled=" + aspenConfig.enabled);
					onConfigRequested(true);
					
				} catch (JSONException e) {
					Log.e(TAG, "[loadConfig] config parse failure:", e);
					onConfigRequested(false);
				}
			}
		});
	}
	
	private void onConfigRequested(boolean configRequested) {
		if (configRequested) {
			sayHello();
		} else {
			// On a config failure, only the status changes; the callback is not told.
			initStatus = InitializationStatus.FAILED;
		}
	}
	
	public enum HelloStatusCode {
		SUCCESS, FAILED_THROTTLED, FAILED
	}

	public void onHello(HelloStatusCode statusCode) {
	
		// Set before the config-details event is added, because addEvent drops events unless the
		// status is INITIALIZED. The failure branch then overwrites it with FAILED.
		initStatus = InitializationStatus.INITIALIZED;
		
		if (statusCode == HelloStatusCode.SUCCESS) {
			// The posting thread is created at most once per AspenApp; as a daemon, it does not
			// keep the process alive.
			if (postEventsThread == null) {
				postEventsThread = new Thread(postEventsRunnable);
				postEventsThread.setDaemon(true);
				postEventsThread.start();
			}
			
			try {
				JSONObject aspenEvent = new JSONObject();
				aspenEvent.put("eventType", AspenConstants.POST_PARAM_VALUE_CONFIG_DETAILS);
				
				// The stored config JSON itself is reused and gains a timestamp, so configJson is
				// modified too.
				JSONObject eventData = aspenConfig.configJson;
				eventData.put("timestamp", System.currentTimeMillis());
				
				aspenEvent.put("eventData", eventData);
				
				AspenEvent event = new AspenEvent();
				event.setEventType(AspenConstants.POST_PARAM_VALUE_CONFIG_DETAILS);
				event.setEventData(aspenEvent);

				// Appended after any events queued during INITIALIZING.
				addEvent(event);
				
			} catch(JSONException e) {}
			
			if (this.callback != null) {
				this.callback.onAspenInitialized(true);
			}
			
		} else {
			initStatus = InitializationStatus.FAILED;
			if (this.callback != null) {
				this.callback.onAspenInitialized(false);
			}
		}
	}
	
	public void sayHello() {
		
		JSONObject aspenJson = null;
		
		// A disabled config or no network fails the hello immediately, without any request.
		if (!aspenConfig.enabled || !Aspen.isConnected()) {
			onHello(HelloStatusCode.FAILED);
			return;
		}
		
		// deviceModel is sent as manufacturer-model
		try {
			String servicesUrl = aspenConfig.servicesUrl;
			String helloUrl = servicesUrl + aspenConfig.helloApi;	
			
			aspenJson = new JSONObject();
			
			aspenJson.put(AspenConstants.POST_PARAM_NAME_PROPERTY_NAME, propertyName);
			aspenJson.put(AspenConstants.POST_PARAM_NAME_APPLICATION_NAME, appName);
			aspenJson.put(AspenConstants.POST_PARAM_NAME_APPLICATION_VERSION, appVersion);
			aspenJson.put(AspenConstants.POST_PARAM_NAME_PLATFORM_NAME, platform);
			aspenJson.put(AspenConstants.POST_PARAM_NAME_PLATFORM_VERSION, Build.VERSION.RELEASE);
			aspenJson.put(AspenConstants.POST_PARAM_NAME_DEVICE_TYPE, SystemUtils.getDeviceType(Aspen.context));
			aspenJson.put(AspenConstants.POST_PARAM_NAME_DEVICE_MODEL, Build.MANUFACTURER + "-" + Build.MODEL);
			aspenJson.put(AspenConstants.POST_PARAM_NAME_DEVICE_VERSION, Build.DEVICE);
			
	        // aspenUserIdEnabled defaults to true and nothing shown changes it, so the token is
	        // always included.
	        if (aspenConfig.aspenUserIdEnabled)
	        {
	        	aspenJson.put(AspenConstants.POST_PARAM_NAME_ASPEN_UUID, aspenConfig.aspenUserIdHash);
	        }

			postHello(helloUrl, aspenJson);
		
		} catch (Exception ex) {
			Log.e(TAG, "[sayHello] exception:", ex);
			onHello(HelloStatusCode.FAILED);
		}
	}
	
	private synchronized void postHello(String postUrl, final JSONObject postJSONObject) {
		
		Log.v(TAG, "[postHello] postUrl=" + postUrl + " | aspenJson=" + postJSONObject);
		
		try {
			// Sent as a form body: one field, aspenJson, holding the URL-encoded JSON text.
			String aspenJson = "aspenJson=" + URLEncoder.encode(postJSONObject.toString(), "utf-8"); 
			client.post(postUrl, aspenJson, new NetworkClientCallback() {
				public void onFailure(Throwable e, String errorResponse) {
					Log.v(TAG, "[postHello] failure:", e);
					onHello(HelloStatusCode.FAILED);
				}
	
				public void onSuccess(String response) {
					Log.v(TAG, "[postHello] success");
					String appName = "unknown";
					try {
						appName = postJSONObject.getString(AspenConstants.POST_PARAM_NAME_APPLICATION_NAME);
					} catch (JSONException jex) {
						// no-op
					}
					try {
						JSONObject jsonResponse = (JSONObject) new JSONTokener(response).nextValue();
						sessionId = jsonResponse.getString(AspenConstants.POST_PARAM_NAME_SESSION_ID);
						
						// A missing "throttled" field throws JSONException and fails the hello.
						// Any case of "yes" marks the session as throttled.
						isThrottled = jsonResponse.getString("throttled").equalsIgnoreCase("yes");
						if (isThrottled) {
							Log.v(TAG, "[postHello.onSuccess] sessionId=" + sessionId + " | " + appName + " is throttled");
							onHello(HelloStatusCode.FAILED_THROTTLED);
							
						} else {
							Log.v(TAG, "[postHello.onSuccess] sessionId=" + sessionId + " | " + appName + " is NOT throttled");
							try {
								long helloTime = Long.parseLong(jsonResponse.getString(AspenConstants.POST_PARAM_NAME_TIMESTAMP));
								// If the server reports 1000500 while the device reads 1000000,
								// the offset is +500 ms.
								timeStampOffset = helloTime - System.currentTimeMillis();
								Log.v(TAG, "[postHello.onSuccess] sessionId=" + sessionId + " | timeOffset= " + timeStampOffset + " | helloTime=" + helloTime);
								
							} catch (Exception ex) {
								// A missing or unparsable server timestamp leaves event times
								// unshifted.
								timeStampOffset = 0;
							}
							onHello(HelloStatusCode.SUCCESS);
						}
							
					} catch (JSONException jex) {
						Log.v(TAG, "[postHello.onSuccess] JSONException:" + jex);
						onHello(HelloStatusCode.FAILED);
					}	
				}
			}, true);
			
		} catch (UnsupportedEncodingException e) {
			Log.v(TAG, "[postHello] Exception:" + e);
		}
	}
	
	private synchronized void postEvent(String postUrl, JSONObject eventJson) {
		
		Log.v(TAG, "[postEvent] postUrl=" + postUrl + " | aspenJson=" + eventJson);
		
		try {
			String aspenJson = "aspenJson=" + URLEncoder.encode(eventJson.toString(), "utf-8"); 
			client.post(postUrl, aspenJson, new NetworkClientCallback() {
				public void onFailure(Throwable e, String errorResponse) {
					Log.v(TAG, "[postEvent] failure:", e);
					aspenFailureCount ++;
					// With aspenFailureCount set to 3, the third consecutive failure stops
					// posting. The default of 0 stops on the first failure.
					if (aspenFailureCount >= aspenConfig.aspenFailureCount) {
						stopPosts();						
					} else {
						try {
							// The error event carries the exception text and goes out in the next
							// batch.
							AspenEvent aspenEvent = new AspenEvent();
							JSONObject eventJson = new JSONObject();
							eventJson.put(AspenConstants.POST_PARAM_NAME_EVENT_TYPE, AspenConstants.POST_PARAM_VALUE_ERROR);
							aspenEvent.setEventType(AspenConstants.POST_PARAM_VALUE_ERROR);

							JSONObject jsonData = new JSONObject();											
							jsonData.put(AspenConstants.POST_PARAM_NAME_ERROR_CODE, AspenConstants.POST_PARAM_VALUE_ERROR_IO);
							jsonData.put(AspenConstants.POST_PARAM_NAME_ERROR_MSG, e.toString());
							jsonData.put(AspenConstants.POST_PARAM_NAME_TIMESTAMP, System.currentTimeMillis());
							jsonData.put(AspenConstants.POST_PARAM_NAME_APPLICATION_NAME, appName);

							eventJson.put(AspenConstants.POST_PARAM_NAME_EVENT_DATA, jsonData);
							aspenEvent.setEventData(eventJson);

							addEvent(aspenEvent);						
						} catch (JSONException jex) {
							Log.v(TAG, "[postEvent.onFailure] JSONException:" + jex);
						}
					}
				}
	
				public void onSuccess(String response) {
					Log.v(TAG, "[postEvent] success");
					aspenFailureCount = 0;
				}
			}, true);
			
		} catch (UnsupportedEncodingException e) {
			Log.v(TAG, "[postEvent] Exception:" + e);
		}
	}

	private synchronized void postEvents() {
	
		Log.v(TAG, "[postEvents] | appName=" + appName + " | sessionId=" + sessionId + " | size=" + events.size());
		
		// Without a session, a network or any events, nothing is sent, and queued events stay for
		// the next cycle.
		if (!Aspen.isConnected() || sessionId == null || events.size() <= 0) {
			return;
		}
		
		try {

			String servicesUrl = aspenConfig.servicesUrl;
			String batchUrl = servicesUrl + aspenConfig.batchApi;
						
			JSONObject aspenJson = new JSONObject();
			aspenJson.put(AspenConstants.POST_PARAM_NAME_SESSION_ID, sessionId);

			JSONArray eventsArray = new JSONArray();
			
			// A snapshot, so events added while the batch is built are not removed below.
			AspenEvent[] events = this.events.toArray(new AspenEvent[this.events.size()]);
			
			for (int i = 0; i < events.length; i++) {
				// Each stored event's eventData.timestamp is shifted in place. An event without
				// that field throws, which skips the whole batch and leaves it queued.
				long timestamp = ((JSONObject) events[i].getEventData().get("eventData")).getLong("timestamp");
				((JSONObject) events[i].getEventData().get("eventData")).put("timestamp", timestamp + timeStampOffset);
				eventsArray.put(i, events[i].getEventData());
			}
			
			aspenJson.put(AspenConstants.POST_PARAM_NAME_EVENTS, eventsArray);
			
			postEvent(batchUrl, aspenJson);
			
			synchronized (this.events) {
				// Removal happens once postEvent returns; a failure reported later queues an error
				// event but does not re-queue the batch.
				this.events.removeAll(Arrays.asList(events));
			}
		
		} catch (Exception ex) {
			Log.v(TAG, "[postEvents] failed with exception:" + ex);
		}
	}

	private void stopPosts() {
		if (postEventsThread != null) {
			// The thread stops at its next sleep; events already queued remain in the list.
			postEventsThread.interrupt(); 
		}
	}
	
	public void addEvent(AspenEvent aspenEvent) {
		Log.v(TAG, "[addEvent] appName=" + appName + " | eventName=" + aspenEvent.getEventType());
		
		// During INITIALIZING, events are queued with no checks. They are posted only if the hello
		// later succeeds.
		if (initStatus == InitializationStatus.INITIALIZING) {
			Log.v(TAG, "[addEvent] still initializing, queue event for appName=" + appName);
		
		} else {
			// After initialization, events are dropped if the app is disabled, not INITIALIZED
			// (FAILED), or throttled.
			if (getIsEnabled() == false) {
				Log.w(TAG, "[addEvent] aspen disabled for appName=" + appName);
				return;
			}
			
			if (!getIsInitialized()) {
				Log.w(TAG, "[addEvent] session not initialized for appName=" + appName);
				return;
			}
			
			if (getIsThrottled()) {
				Log.w(TAG, "[addEvent] session is throttled for appName=" + appName);
				return;
			}
		}
		
		synchronized (events) {
			events.add(aspenEvent);
		}
	}
	
	public String getSessionId() {
		return(sessionId);
	}
	
	public boolean getIsThrottled() {
		return (isThrottled);
	}
	
	public boolean getIsInitialized()
	{
		return (initStatus == InitializationStatus.INITIALIZED);
	}

	public boolean getIsEnabled() 
	{
		return (aspenConfig.enabled);
	}
	
	public AspenConfig getAspenConfig() {
		return(aspenConfig);
	}	
}
