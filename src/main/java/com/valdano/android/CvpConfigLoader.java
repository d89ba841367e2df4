/*
 * Loads the player's settings by downloading a chain of XML documents one after another and
 * copying values from them into the fields of one CvpConfigLoader. downloadConfig starts the chain
 * with fetchConfig, either at step 0 (a document holding the android mapping) or at step 1 (the
 * mapping itself). Each successful step parses its document with parseElement and then fetches the
 * next URL it found: the player config, then the container config, then fetchAdPolicy, and finally
 * loadTrackingConfig, which sends two Aspen events and loads the analytics config. All steps write
 * to the same fields, so a value read later overwrites one read earlier. Callers wait in
 * pendingCallbacks, whose lock also guards loadState; markInitialized or fail hands the whole list
 * its result at the end, and after fail a later call starts over.
 */
package com.valdano.android;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.valdano.android.analytics.AnalyticContext;
import com.valdano.android.analytics.AnalyticsConfigLoader;
import com.valdano.android.aspen.Aspen;
import com.valdano.android.commons.PlayerUtils;
import com.valdano.android.utils.NetworkClient;
import com.valdano.android.utils.NetworkClientCallback;
import com.valdano.android.utils.StringUtils;

import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The <code>CvpConfigLoader</code> downloads and parses the config files used
 * by the CVP. Starting either from a config that holds the android mapping or
 * directly from the mapping url, it fetches the app config, the player config,
 * the container config and the ad policy in turn, and finally loads the
 * analytics config. downloadConfig() starts the download.
 */

public class CvpConfigLoader {

	/**
	 * The constructor sets only one of configUrl and mappingUrl. downloadConfig begins at step 0
	 * with configUrl only when mappingUrl is null, and step 0 then fills mappingUrl from the
	 * mapping element it finds.
	 */
	private String configUrl;
	private String containerContext;
	private String mappingUrl;
	
	/**
	 * Built in step 1 from the scheme and host of mappingUrl, joined by "://", so the port and
	 * path of the mapping URL are not carried over. Config values that begin with / are made
	 * absolute by putting this in front of them. It is still null while step 0 runs.
	 */
	private String urlDomain;
	/**
	 * Read from the document of the step before, these are the download targets of steps 2 and 3.
	 */
	private String playerConfigUrl;
	private String containerConfigUrl;
	/**
	 * adPolicySrc must be set by the time step 3 ends, or fetchAdPolicy fails the whole load.
	 * adPolicyContext names the context elements that are followed inside the ad policy.
	 */
	private String adPolicySrc;
	private String adPolicyContext;
	private String trackingPolicySrc;
	private String trackingPolicyContext;
	/**
	 * Overwritten by every downloadConfig call, so loadTrackingConfig uses the key from the latest
	 * call made before it runs.
	 */
	private String trackingKey;
	private String tokenizerSrc;
	private String tokenProfile;
	
	private String mediaSrc;
	private String mediaPath;
	private String dataSrc;
	private String androidFileSelection;
	private String validatorServiceUrl;
	private String nielsenAppId;
	
	private String apiUrl;
	private String adServerRootUrl;
	private String adSection;
	
	/**
	 * These ints stay 0 until a param with a number is read. A value that does not parse leaves
	 * the previous number in place.
	 */
	private int adNetworkId;
	private int adVideoNetworkId;
	private String adPlayerProfile;
	private String adVideoAssetId;
	private String renderersUrl;
	private String externalSlots;
	private int sensitiveFallbackId;
	
	// config loading status
	private enum LoadState {
		NONE, PROGRESS, INITIALIZED
	}
	/**
	 * Read and written only under the pendingCallbacks lock. NONE means no load is running, either
	 * at first or after a failure; PROGRESS means a chain is in flight; INITIALIZED means every
	 * step and the analytics load succeeded.
	 */
	private LoadState loadState = LoadState.NONE;
	
	private boolean playerLoggingOff = false;
	
	private boolean ocrEnabled = false;
	
	private boolean freeWheelDisabled = false;
	
	/**
	 * Kept as the raw attribute text; until a param sets it, it is the string "false".
	 */
	private String enableDeviceId = "false";
	
	private String zaltariaDomain;
	private boolean zaltariaEnabled = false;
	private String zaltariaZone;
	private String zaltariaMediaId;
	private String zaltariaTargetingParameters;
	private boolean creativeRepackagingEnabled;
	private boolean fallbackOnInvalidCreativeEnabled;
	private String ccPreviewCopy;
	private String maxBitrate;
	
	private boolean convivaEnableLogging = false;
	private String convivaCustomerKey;
	private String convivaServiceUrl;
	/**
	 * Filled by parseVendorPlugins. Entries build up across documents, and a repeated name
	 * replaces the earlier value.
	 */
	private Map<String, String> convivaMetadata = new HashMap<String, String>();
	private Map<String, String> convivaTags = new HashMap<String, String>();
	private boolean convivaEnabled = false;
	private boolean convivaLive = false;
	private boolean convivaVod = false;
	
	/**
	 * Holds the top-level metadata params plus one nested map for each child of the data element,
	 * stored under that child's name.
	 */
	private Map<String, Object> youboraData = new HashMap<String, Object>();
	private boolean youboraEnabled = false;
	private AnalyticContext analyticContext;
	
	private NetworkClient networkClient = new NetworkClient();
	/**
	 * Callbacks waiting for the running load. The list object is also the lock that guards
	 * loadState.
	 */
	private List<ConfigCallback> pendingCallbacks = new ArrayList<ConfigCallback>();

	/**
     * A callback used to report config load state.
     */
	public interface ConfigCallback {

		/**
		 * Called once the whole chain, including the analytics config, has loaded. It runs on
		 * whatever thread delivered the last analytics result, or on the caller's thread when the
		 * config was already loaded.
		 */
		void onReady();

		/**
		 * Called with the first failure in the chain. By then the loader is back in its initial
		 * state, so downloadConfig may be called again.
		 */
		void onError(Exception e);
	}
	/**
	 * Creates a new <code>CvpConfigLoader</code> using the specified parameters.
	 * @param configUrl The url for the config file to parse
	 * @param isMapping true if the url points to a config holding the android mapping,
	 * false if it is the mapping url itself
	 * @param containerContext The name to use as context (example "TNT.live")
	 */
	public CvpConfigLoader(String configUrl, boolean isMapping, String containerContext) {
		// The unset one of configUrl and mappingUrl stays null, and downloadConfig checks
		// mappingUrl to choose the first step.
		this.containerContext = containerContext;
        if (isMapping) {
            this.configUrl = configUrl;
        } else {
            this.mappingUrl = configUrl;
        }
	}
	
	/**
	 * Downloads and parses all of the config files, then notifies the
	 * callback of completion or failure. If the config is already loaded
	 * the callback is notified right away.
	 */
	public void downloadConfig(ConfigCallback callback, String trackingKey) {
		this.trackingKey = trackingKey;
		Log.v("CVP_ConfigLoader", "downloadConfig|isInitialized=" + loadState);
		// Under the lock, checking loadState and registering the callback happen as one step. A
		// callback added while a load runs is therefore always in the list that markInitialized or
		// fail copies.
		synchronized (pendingCallbacks) {
			if (loadState == LoadState.INITIALIZED) {
				// The config is already loaded, so the result is reported at once, on the caller's
				// thread and while the lock is held, without downloading anything.
				callback.onReady();
			} else {
				if (loadState == LoadState.PROGRESS) {
					// A load is already running: the callback waits for its result and no second
					// chain is started.
					pendingCallbacks.add(callback);
				} else {
					// Only this branch starts downloading. With a mapping URL, step 0 is skipped
					// and the chain begins at the mapping itself.
					loadState = LoadState.PROGRESS;
					if (mappingUrl != null) {
						pendingCallbacks.add(callback);
						fetchConfig(mappingUrl, 1);
					} else {
						pendingCallbacks.add(callback);
						fetchConfig(configUrl, 0);
					}
				}
			}
		}
	}

	/**
	 * Downloads url, then acts by step. Step 0 reads the mapping element and continues with
	 * mappingUrl at step 1. Step 1 derives urlDomain, reads the appconfig values and fetches
	 * playerConfigUrl. Step 2 reads the player config and fetches containerConfigUrl. Step 3 reads
	 * the container config and calls fetchAdPolicy. Each next URL is known only after the previous
	 * document is parsed, so the steps run strictly in order, and a download or parse failure ends
	 * the chain through fail.
	 */
	private void fetchConfig(final String url, final int step) {
		networkClient.get(url, new NetworkClientCallback() {
			@Override
			public void onFailure(Throwable t, String errorResponse) {
				Log.e("CVP_ConfigLoader", url + " download failed", t);
				// The Throwable is wrapped so that ConfigCallback.onError receives an Exception.
				fail(new Exception(t));
			}

			@Override
			public void onSuccess(final String content) {
				Log.v("CVP_ConfigLoader", url + " download success|ThreadName=" + Thread.currentThread().getName());
				// parseXml returns null on any parse error, and the else branch below turns that
				// into a failed load.
				Document doc = parseXml(content);
				if (doc != null) {
					if (step == 0) {
						parseElement("mapping", doc.getDocumentElement());
						// Step 0 continues with whatever value the mapping element placed in
						// mappingUrl.
						fetchConfig(mappingUrl, 1);
					} else if (step == 1) {
						// urlDomain is derived before this step's parseElement, so relative URLs
						// in the appconfig and in every later document resolve against the
						// mapping's host. If the URI cannot be parsed, the error is only logged
						// and the chain goes on.
						if (mappingUrl != null) {
					    	try {
								URI uri = new URI(mappingUrl);
							    urlDomain = uri.getScheme() + "://" + uri.getHost();
							    Log.v("CVP_ConfigLoader", "ConfigLoader.urlDomain = " + urlDomain);
					    	} catch (Exception e) {
					    		Log.v("CVP_ConfigLoader", "ConfigLoader.urlDomain failed", e);
					    	}                				
						}
						parseElement("appconfig", doc.getDocumentElement());
						fetchConfig(playerConfigUrl, step+1);
					} else if (step == 2) {
						parseElement("config", doc.getDocumentElement());
						fetchConfig(containerConfigUrl, step+1);
					} else if (step == 3) {
						parseElement("container", doc.getDocumentElement());
						// Here the chain leaves fetchConfig. Steps 1 to 3 pass types other than
						// ad, so parseElement follows context elements whose name matches
						// containerContext.
						fetchAdPolicy();
					}
				} else {
					Log.e("CVP_ConfigLoader", url + " parsing failed");
					fail(new RuntimeException(url + " parsing failed"));
				}
			}
		});
	}
	
	/**
	 * The last XML step. It parses the ad policy with type ad, which makes parseElement follow
	 * only the context elements named by adPolicyContext, and then hands on to loadTrackingConfig.
	 */
	private void fetchAdPolicy() {
		if (adPolicySrc == null) {
			// No earlier document supplied an ad policy URL, so the load fails here instead of
			// requesting a null URL.
			fail(new RuntimeException("adPolicySrc is null"));
			return;
		}
		networkClient.get(adPolicySrc, new NetworkClientCallback() {
			@Override
			public void onFailure(Throwable t, String errorResponse) {
				Log.e("CVP_ConfigLoader", adPolicySrc + " download failed", t);
				fail(new Exception(t));
			}

			@Override
			public void onSuccess(final String content) {
				Document doc = parseXml(content);
				if (doc != null) {
					parseElement("ad", doc.getDocumentElement());
					loadTrackingConfig();
				} else {
					fail(new RuntimeException("AD config parse failed"));
				}
			}
		});
	}
	
	/**
	 * Reports the collected settings, then loads the analytics config. Only a successful analytics
	 * load calls markInitialized, so onReady is reported only after analyticContext has been set.
	 */
	private void loadTrackingConfig() {
		sendConfigEvents();
		Log.v("CVP_ConfigLoader", "download config done|initializing AnalyticsConfigLoader && AnalyticsConfigLoader " +
				trackingKey);
		AnalyticsConfigLoader.load(trackingPolicySrc, trackingPolicyContext, trackingKey, new AnalyticsConfigLoader.AnalyticsConfigLoaderCallback() {
			
			@Override
			public void configLoaded(final boolean success) {
				if (success) {
					analyticContext = AnalyticsConfigLoader.getCurrentAnalyticContexts();
					markInitialized();
				} else {
					fail(new RuntimeException("Analytics download failed"));
				}
			}
		});
	}
	
	/**
	 * Switches the state and empties the list under the lock, then calls each callback outside it.
	 * A callback that calls downloadConfig again therefore gets an immediate onReady and does not
	 * change the list being iterated.
	 */
	private void markInitialized() {
		List<ConfigCallback> callbacks;
		synchronized (pendingCallbacks) {
			loadState = LoadState.INITIALIZED;
			callbacks = new ArrayList<ConfigCallback>(pendingCallbacks);
			pendingCallbacks.clear();
		}
		for (ConfigCallback callback : callbacks) {
			callback.onReady();
		}
	}
	
	/**
	 * Hands off like markInitialized but resets loadState to NONE, so the next downloadConfig
	 * starts the chain again from its first step. Values parsed before the failure stay in the
	 * fields.
	 */
	private void fail(Exception exception) {
		List<ConfigCallback> callbacks;
		synchronized (pendingCallbacks) {
			loadState = LoadState.NONE;
			callbacks = new ArrayList<ConfigCallback>(pendingCallbacks);
			pendingCallbacks.clear();
		}
		for (ConfigCallback callback : callbacks) {
			callback.onError(exception);
		}
	}
	
	/**
	 * Sends two events through Aspen: appConfig describes the app, OS, device and config URLs, and
	 * elementConfig describes the ad settings. The TelephonyManager comes from
	 * ConfigLoader.context, so that field must be set before the chain reaches this point.
	 */
	private void sendConfigEvents() {
		Map<String, Object> data1 = new HashMap<String, Object>();
		data1.put("applicationName", "cvp");
		data1.put("applicationVersion", "1.3.21.0");
		data1.put("platformName", "android");
		data1.put("platformVersion", "6.58.2.670|1.4.34.1702");
		data1.put("playerConfigUrl", playerConfigUrl);
		data1.put("osName", "android");
		data1.put("osVersion", Build.VERSION.RELEASE);
		TelephonyManager tm = (TelephonyManager)ConfigLoader.context.getSystemService(Context.TELEPHONY_SERVICE);
		// deviceName joins five values with |: manufacturer, device, model, network operator name
		// and SIM operator name.
		StringBuilder sbDevice = new StringBuilder();
		sbDevice.append(Build.MANUFACTURER);
		sbDevice.append("|");
		sbDevice.append(Build.DEVICE);
		sbDevice.append("|");
		sbDevice.append(Build.MODEL);
		sbDevice.append("|");
		sbDevice.append(tm.getNetworkOperatorName());
		sbDevice.append("|");
		sbDevice.append(tm.getSimOperatorName());
		data1.put("deviceName", sbDevice.toString());
		data1.put("deviceVersion", Build.HARDWARE);
		data1.put("playerVersion", "1.3.21.0");
		data1.put("containerConfigUrl", containerConfigUrl);
		data1.put("containerContext", containerContext);
		data1.put("containerName", ConfigLoader.appLabel);
		data1.put("containerVersion", ConfigLoader.appVersionName);
		Aspen.getInstance().sendEvent("cvp", "appConfig", data1);
		
		Map<String, Object> data2 = new HashMap<String, Object>();
		data2.put("adApi", apiUrl);
		data2.put("adServerRootUrl", adServerRootUrl);
		// The numeric ids are sent as strings; any id that was never found in the config goes out
		// as "0".
		data2.put("adNetworkId", String.valueOf(adNetworkId));
		data2.put("adVideoNetworkId", String.valueOf(adVideoNetworkId));
		data2.put("adSection", adSection);
		data2.put("adPlayerProfile", adPlayerProfile);
		data2.put("sensitiveFallbackId", String.valueOf(sensitiveFallbackId));
		Aspen.getInstance().sendEvent("cvp", "elementConfig", data2);
	}
	
	/**
	 * Parses the whole string into a DOM Document. On any exception it logs the content and
	 * returns null, which every caller treats as a failed step.
	 */
	private Document parseXml(String content) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// refuse external entities where the parser supports these features
			try {
				// These features are set in their own try, so a factory that rejects them still
				// parses, only without these settings.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception ignored) {
			}
			DocumentBuilder builder = factory.newDocumentBuilder();
			InputSource is = new InputSource();
		    is.setCharacterStream(new StringReader(content));
		    return builder.parse(is);
		} catch (Exception e) {
		    Log.v("CVP_ConfigLoader", content + " parse failed", e);
		}
		return null;
	}
	
	/**
	 * Walks the element children of elem in document order and copies matching values into fields.
	 * It descends, with the same type, into wrapper elements: player and context with a matching
	 * name, default, policies, element cvp_1, and adServer of a known type. Element names and
	 * attribute values are compared ignoring case, and when a setting appears twice the later one
	 * wins. type only decides which context elements are entered.
	 */
	private void parseElement(String type, Element elem) {
		NodeList nl = elem.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) {
				Element ele = (Element)nl.item(i);
				String name = ele.getNodeName();
				// Returns as soon as the android mapping is found, so the siblings after it at
				// this level are not read.
				if (name.equalsIgnoreCase("mapping") && ele.getAttribute("profile").equalsIgnoreCase("android")) {
					mappingUrl = ele.getAttribute("url");
					return;
				} else if (name.equalsIgnoreCase("configUrl")) {
					playerConfigUrl = ele.getTextContent();
					// A value starting with / is made absolute: /cfg/player.xml becomes urlDomain
					// followed by /cfg/player.xml. Any other value is used as written.
					if (playerConfigUrl != null && playerConfigUrl.startsWith("/")) {
						playerConfigUrl = urlDomain + playerConfigUrl;
					}
					Log.v("CVP_ConfigLoader", "configUrl=" + playerConfigUrl);
				} else if (name.equalsIgnoreCase("containerUrl")) {
					containerConfigUrl = ele.getTextContent();
					if (containerConfigUrl != null && containerConfigUrl.startsWith("/")) {
						containerConfigUrl = urlDomain + containerConfigUrl;
					}
					Log.v("CVP_ConfigLoader", "containerUrl=" + containerConfigUrl);
				} else if (name.equalsIgnoreCase("tokenAuth")) {
					// The children of tokenAuth are matched by their name attribute, whatever
					// their element name.
					NodeList nl2 = ele.getChildNodes();
					for (int i2 = 0; i2 < nl2.getLength(); i2++) {
						if (nl2.item(i2).getNodeType() == Node.ELEMENT_NODE) {
							Element eleParam = (Element)nl2.item(i2);
							if (eleParam.getAttribute("name").equalsIgnoreCase("tokenizerSrc")) { 
								tokenizerSrc = eleParam.getAttribute("value");
								if (tokenizerSrc != null && tokenizerSrc.startsWith("/")) {
									tokenizerSrc = urlDomain + tokenizerSrc;
								}
							}
							if (eleParam.getAttribute("name").equalsIgnoreCase("profile")) { 
								tokenProfile = eleParam.getAttribute("value");
							}
						}
					}
				} else if (name.equalsIgnoreCase("validation")) {
					NodeList nl2 = ele.getChildNodes();
					for (int i2 = 0; i2 < nl2.getLength(); i2++) {
						if (nl2.item(i2) != null && nl2.item(i2).getNodeType() == Node.ELEMENT_NODE) {
							Element eleParam = (Element)nl2.item(i2);
							String eleName = eleParam.getNodeName();
							if (eleName != null && eleName.equalsIgnoreCase("validator")) {
								String type2 = eleParam.getAttribute("type");
								// matches requires the whole type attribute to be 0, so only
								// validators of type 0 set validatorServiceUrl. If several of them
								// do, the last serviceUrl wins.
								if (type2.matches("0")) {
									NodeList nl3 = eleParam.getChildNodes();
									for (int i3 = 0; i3 < nl3.getLength(); i3++) {
										if (nl3.item(i3) != null && nl3.item(i3).getNodeType() == Node.ELEMENT_NODE) {
											Element eleParam2 = (Element)nl3.item(i3);
											if (eleParam2.getAttribute("name").equalsIgnoreCase("serviceUrl")) {
												validatorServiceUrl = eleParam2.getAttribute("value");
											}
										}
									}
								} else {
								    Log.d("CVP_ConfigLoader", "Not processing validator type: " + type2);
								    continue;
								}
							}
						}
					}
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("mediaSrc")) {
					mediaSrc = ele.getAttribute("value");
					// mediaPath keeps only the path part of mediaSrc. If the value is not a valid
					// URL, the exception is swallowed and mediaPath keeps its previous value.
					URL u;
					try {
						u = new URL(mediaSrc);
						mediaPath = u.getPath();
					} catch (MalformedURLException e) {
					}
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("dataSrc")) {
					dataSrc = ele.getAttribute("value");
					if (dataSrc != null && dataSrc.startsWith("/")) {
						dataSrc = urlDomain + dataSrc;
					}
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("socketTimeout")) {
					String value = ele.getAttribute("value");
					if (value != null) {
						try {
							// The value is in seconds, so 30 becomes a socket timeout of 30000 ms.
							// A value that is not an integer falls back to 20 seconds.
							NetworkClient.setSocketTimeout(Integer.parseInt(value) * 1000);
						} catch (Exception e) {
							Log.v("CVP_ConfigLoader", "Can't setSocketTimeout", e);
							NetworkClient.setSocketTimeout(20 * 1000);
						}						
					} else {
						NetworkClient.setSocketTimeout(20 * 1000);
					}
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("playerlogging")) {
					String value = ele.getAttribute("value");
					if (value != null) {
						// Only the value off, in any case, turns player logging off, and nothing
						// in this method turns it back on.
						if (value.equalsIgnoreCase("off")) {
							playerLoggingOff = true;
						}						
					}				
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("androidFileSelection")) {
					androidFileSelection = ele.getAttribute("value");
				} else if (name.equalsIgnoreCase("player") && ele.getAttribute("name").equalsIgnoreCase(containerContext)) {
						parseElement(type, ele);
				} else if (name.equalsIgnoreCase("default")) {
					parseElement(type, ele);
				} else if (name.equalsIgnoreCase("plugins")) {
					parseVendorPlugins(ele);
				} else if (name.equalsIgnoreCase("policies")) {
					parseElement(type, ele);
				} else if (type.equals("ad") == false && name.equalsIgnoreCase("context") && ele.getAttribute("name").equalsIgnoreCase(containerContext)) {
					parseElement(type, ele);
				} else if (name.equalsIgnoreCase("context") && ele.getAttribute("name").equalsIgnoreCase(adPolicyContext)) {
					Log.v("CVP_ConfigLoader", "overrinding with adPolicyContext");
					parseElement(type, ele);
				} else if (name.equalsIgnoreCase("element") && ele.getAttribute("id").equalsIgnoreCase("cvp_1")) {
					parseElement(type, ele);
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("trackingPolicySrc")) {
					trackingPolicySrc = ele.getAttribute("value");
					if (trackingPolicySrc != null && trackingPolicySrc.startsWith("/")) {
						trackingPolicySrc = urlDomain + trackingPolicySrc;
					}
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("trackingPolicyContext")) {
					trackingPolicyContext = ele.getAttribute("value");
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("adPolicySrc")) {
					adPolicySrc = ele.getAttribute("value");
					if (adPolicySrc != null && adPolicySrc.startsWith("/")) {
						adPolicySrc = urlDomain + adPolicySrc;
					}
					Log.v("CVP_ConfigLoader", "adPolicySrc=" + adPolicySrc);
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("adPolicyContext")) {
					adPolicyContext = ele.getAttribute("value");
				} else if (name.equalsIgnoreCase("adServer")) {
					// The type attribute selects the ad server. NONE sets freeWheelDisabled and
					// skips the children. FREEWHEEL clears that flag, and ZALTARIA sets
					// zaltariaEnabled from its disabled attribute; both then read their children.
					// Any other type is ignored together with its children.
					String adServerType = ele.getAttribute("type");
					Log.v("CVP_ConfigLoader", "-------adServerType===="+adServerType);
					if(adServerType != null){
						if(adServerType.equalsIgnoreCase("NONE")){
							freeWheelDisabled = true;
							Log.v("CVP_ConfigLoader", "--------FW disabled---------");
						}
						else if(adServerType.equalsIgnoreCase("FREEWHEEL")){
							freeWheelDisabled = false;
							Log.v("CVP_ConfigLoader", "--------FW enalbed---------");
							parseElement(type, ele);
						}
						else if(adServerType.equalsIgnoreCase("ZALTARIA")){
							String disabled = ele.getAttribute("disabled");
							// Zaltaria is on unless the disabled attribute holds a value that
							// PlayerUtils.isEnabledFlag accepts.
							if(disabled != null && PlayerUtils.isEnabledFlag(disabled)){
								zaltariaEnabled = false;
							}
							else{
								zaltariaEnabled = true;
							}
							Log.v("CVP_ConfigLoader", "--------Auditute setting---------this.enableAuditute="+zaltariaEnabled);
							parseElement(type, ele);
						}
					}	
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("apiUrl")) {
					apiUrl = ele.getAttribute("value");
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("adServerRootUrl")) {
					adServerRootUrl = ele.getAttribute("value");
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("adSection")) {
					adSection = ele.getAttribute("value");
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("adNetworkId")) {
					try {
						// An id that is not numeric is ignored, and the previous value stays.
						adNetworkId = Integer.parseInt(ele.getAttribute("value"));
					} catch (NumberFormatException e) {
					}
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("adVideoNetworkId")) {
					try {
						adVideoNetworkId = Integer.parseInt(ele.getAttribute("value"));
					} catch (NumberFormatException e) {
					}
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("adVideoAssetId")) {
					adVideoAssetId = ele.getAttribute("value");
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("renderersUrl")) {
					renderersUrl = ele.getAttribute("value");
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("adPlayerProfile")) {
					adPlayerProfile = ele.getAttribute("value");
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("externalSlots")) {
					externalSlots = ele.getAttribute("value");
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("enableDeviceId")) {
					enableDeviceId = ele.getAttribute("value");
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("zaltariaDomain")) {
					zaltariaDomain = ele.getAttribute("value");
					Log.v("CVP_ConfigLoader", "zaltariaDomain=" + zaltariaDomain);
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("zaltariaZone")) {
					zaltariaZone = ele.getAttribute("value");
					Log.v("CVP_ConfigLoader", "zaltariaZone=" + zaltariaZone);
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("zaltariaMediaId")) {
					zaltariaMediaId = ele.getAttribute("value");
					Log.v("CVP_ConfigLoader", "zaltariaMediaId=" + zaltariaMediaId);
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("zaltaria_creative_repackaging")) {
					// Only on, in any case, enables this; any other value, including a missing
					// one, disables it.
					if(ele.getAttribute("value").equalsIgnoreCase("on")) {
						creativeRepackagingEnabled = true;
					}
					else  {
						creativeRepackagingEnabled = false;
					}
					Log.v("CVP_ConfigLoader", "creativeRepackagingEnabled=" + creativeRepackagingEnabled);
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("zaltaria_fallback_on_invalid_creative")) {
					if(ele.getAttribute("value").equalsIgnoreCase("on")) {
						fallbackOnInvalidCreativeEnabled = true;
					}
					else {
						fallbackOnInvalidCreativeEnabled = false;
					}
					Log.v("CVP_ConfigLoader", "fallbackOnInvalidCreativeEnabled=" + fallbackOnInvalidCreativeEnabled);
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("zaltariaTargetingParameters")) {
					zaltariaTargetingParameters = ele.getAttribute("value");
					Log.v("CVP_ConfigLoader", "this.zaltariaTargetingParameters=" + zaltariaTargetingParameters);
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("sensitiveFallbackId")) {
					try {
						sensitiveFallbackId = Integer.parseInt(ele.getAttribute("value"));
					} catch (NumberFormatException e) {
					}
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("ccPreviewCopy")) {
					ccPreviewCopy = ele.getAttribute("value");
					Log.v("CVP_ConfigLoader", "ccPreviewCopy=" + ccPreviewCopy);
				} else if (name.equalsIgnoreCase("param") && ele.getAttribute("name").equalsIgnoreCase("maxBitrate")) {
					maxBitrate = ele.getAttribute("value");
					Log.v("CVP_ConfigLoader", "maxBitrate=" + maxBitrate);
				}
			}
		}
	}
	
	private void parseVendorPlugins(Node plugins) {
		XPath xpath = XPathFactory.newInstance().newXPath();
		Node conviva;
		Node youbora;
		Node nielsen;
		try {
			//parse Conviva
			conviva = (Node) xpath.evaluate("plugin[@type='conviva']", plugins, XPathConstants.NODE);
			if (conviva != null) {
				// parse customer key/service url
				NodeList metadata = (NodeList) xpath.evaluate("metadata/param", conviva, XPathConstants.NODESET);
				for (int i = 0; i < metadata.getLength(); i++) {
					Element node = (Element) metadata.item(i);
					if (node.getAttribute("name").equalsIgnoreCase("serviceUrl")) {
						convivaServiceUrl = node.getAttribute("value");
						Log.v("CVP_ConfigLoader", "conviva_serviceUrl=" + convivaServiceUrl);
					} else if (node.getAttribute("name").equalsIgnoreCase("customer_key")) {
						convivaCustomerKey = node.getAttribute("value");
						Log.v("CVP_ConfigLoader", "conviva_customer_key=" + convivaCustomerKey);
					} else if (node.getAttribute("name").equalsIgnoreCase("enableLogging")) {
						String value = node.getAttribute("value");
						if(value != null && value.equalsIgnoreCase("true")){
							convivaEnableLogging = true;
						}
						Log.v("CVP_ConfigLoader", "enableLogging=" + value + "|convivaEnableLogging=" + convivaEnableLogging);
					}
				}
				// Capability params with the value on set the three flags. A flag that is already
				// true stays true, even if a later document says off.
				NodeList capabilities = (NodeList) xpath.evaluate("capabilities/param", conviva, XPathConstants.NODESET);
				for (int i = 0; i < capabilities.getLength(); i++) {
					Element node = (Element) capabilities.item(i);
					if (node.getAttribute("name").equalsIgnoreCase("insight")
							&& node.getAttribute("value").equalsIgnoreCase("on")) {
						convivaEnabled = true;
					}
					if (node.getAttribute("name").equalsIgnoreCase("live")
							&& node.getAttribute("value").equalsIgnoreCase("on")) {
						convivaLive = true;
					}
					if (node.getAttribute("name").equalsIgnoreCase("vod")
							&& node.getAttribute("value").equalsIgnoreCase("on")) {
						convivaVod = true;
					}
					Log.v("CVP_ConfigLoader", "enableConviva="+convivaEnabled);
				}
				
				// The options params go into convivaMetadata and the tags params into convivaTags,
				// keyed by name; a repeated name keeps its last value.
				NodeList options = (NodeList) xpath.evaluate("data/options/param", conviva, XPathConstants.NODESET);
				for (int i = 0; i < options.getLength(); i++) {
					Element node = (Element) options.item(i);
					String key = node.getAttribute("name");
					String value = node.getAttribute("value");
					Log.v("CVP_ConfigLoader", "adding meta|key="+key+"|value="+value);
					convivaMetadata.put(key, value);
				}
				
				NodeList tags = (NodeList) xpath.evaluate("data/tags/param", conviva, XPathConstants.NODESET);
				for (int i = 0; i < tags.getLength(); i++) {
					Element node = (Element) tags.item(i);
					String key = node.getAttribute("name");
					String value = node.getAttribute("value");
					convivaTags.put(key, value);
					Log.v("CVP_ConfigLoader", "adding tag|key="+key+"|value="+value);
				}
			}
		} catch (Exception e) {
			Log.v("CVP_ConfigLoader", "", e);
		}
		
		// parse Youbora
		try {
			youbora = (Node) xpath.evaluate("plugin[@type='youbora']", plugins, XPathConstants.NODE);
			if (youbora != null) {
				// The plugin's presence alone enables it. Its metadata params go to the top level
				// of youboraData, with each value passed through StringUtils.checkForBooleanValue.
				youboraEnabled = true;
				NodeList metadata = (NodeList) xpath.evaluate("metadata/param", youbora, XPathConstants.NODESET);
				for (int i = 0; i < metadata.getLength(); i++) {
					Element node = (Element) metadata.item(i);
					String key = node.getAttribute("name");
					String value = node.getAttribute("value");
					youboraData.put(key, StringUtils.checkForBooleanValue(value));
					Log.v("CVP_ConfigLoader", "youbora_root|key="+key+"|value="+value);					
				}
				// Each element under data becomes a nested map stored under its element name. The
				// inner XPath selects by that name, so two data children with the same name each
				// collect the params of both, and the second put replaces the first with the same
				// content.
				NodeList nl = (NodeList) xpath.evaluate("data/*", youbora, XPathConstants.NODESET);
				for (int i = 0; i < nl.getLength(); i++) {
					String name = nl.item(i).getNodeName();
					Map<String, Object> map = new HashMap<String, Object>();
					NodeList value = (NodeList) xpath.evaluate("data/" + name + "/param", youbora, XPathConstants.NODESET);
					for (int j = 0; j < value.getLength(); j++) {
						Element node = (Element) value.item(j);
						String key2 = node.getAttribute("name");
						String value2 = node.getAttribute("value");
						map.put(key2, StringUtils.checkForBooleanValue(value2));
						Log.v("CVP_ConfigLoader", "youbora_" + name + "|key="+key2+"|value="+value2);					
					}
					youboraData.put(name, map);
				}
			}
		} catch (Exception e) {
			Log.v("CVP_ConfigLoader", "", e);
		}
		
		
		// parse Nielsen
		try {
			nielsen = (Node) xpath.evaluate("plugin[@type='nielsen']", plugins, XPathConstants.NODE);
			if (nielsen != null) {
				NodeList metadata = (NodeList) xpath.evaluate("metadata/param", nielsen, XPathConstants.NODESET);
				for (int i = 0; i < metadata.getLength(); i++) {
					Element ele = (Element) metadata.item(i);
					if (ele.getAttribute("name").equalsIgnoreCase("appId")) {
						nielsenAppId = ele.getAttribute("value");
						Log.d("Nielsen", "appId=" + nielsenAppId);
					}
				}
				NodeList capabilities = (NodeList) xpath.evaluate("capabilities/param", nielsen, XPathConstants.NODESET);
				for (int i = 0; i < capabilities.getLength(); i++) {
					Element ele = (Element) capabilities.item(i);
					// Each ocr param sets ocrEnabled to true for on and to false otherwise, so the
					// last ocr param wins.
					if (ele.getAttribute("name").equalsIgnoreCase("ocr")) {
						if(ele.getAttribute("value").equalsIgnoreCase("on")){
							ocrEnabled = true;
						}
						else {
							ocrEnabled = false;
						}
					}
				}
			}
		} catch (Exception e) {
			Log.v("CVP_ConfigLoader", "", e);
		}
		Log.d("Nielsen", "ocrValue=" + ocrEnabled);
	}
	
	/**
	 * @return The <code>AnalyticContext</code> held by the <code>CvpConfigLoader</code>.
	 * The return value is <code>null</code> if <code>downloadConfig()</code> hasn't
	 * been called or finished.
	 */
	public AnalyticContext getAnalyticContext() {
		return analyticContext;
	}
	
	public String getMappingUrl() {
		return mappingUrl;
	}
	
	public String getConfigUrl() {
		return configUrl;
	}
	
	public String getContainerContext() {
		return containerContext;
	}
	
	public String getTokenizerSrc() {
		return tokenizerSrc;
	}

	public String getTokenProfile() {
		return tokenProfile;
	}
	
	public String getMediaSrc() {
		return mediaSrc;
	}
	
	public String getMediaPath() {
		return mediaPath;
	}
	
	public String getDataSrc() {
		return dataSrc;
	}
	
	public String getValidatorServiceUrl() {
		return validatorServiceUrl;
	}
	
	public String getAndroidFileSelection() {
		return androidFileSelection;
	}
	
	public boolean isPlayerLoggingOff(){
		return playerLoggingOff;
	}
	
	public boolean isFreeWheelDisabled(){
		return freeWheelDisabled;
	}
	
	public String getApiUrl() {
		return apiUrl;
	}
	
	public String getAdServerRootUrl() {
		return adServerRootUrl;
	}
	
	public String getAdSection() {
		return adSection;
	}
	
	public int getAdNetworkId() {
		return adNetworkId;
	}
	
	public int getAdVideoNetworkId() {
		return adVideoNetworkId;
	}
	
	public String getAdPlayerProfile() {
		return adPlayerProfile;
	}
	
	public String getAdVideoAssetId() {
		return adVideoAssetId;
	}
	
	public String getRenderersUrl() {
		return renderersUrl;
	}
	
	public String getExternalSlots() {
		return externalSlots;
	}
	
	public int getSensitiveFallbackId() {
		return sensitiveFallbackId;
	}
	
	public String getEnableDeviceId() {
		return enableDeviceId;
	}
	
	public boolean isZaltariaEnabled() {
		return zaltariaEnabled;
	}
	
	public String getZaltariaDomain() {
		return zaltariaDomain;
	}
	
	/**
	 * These two getters autobox primitive fields, so they never return null.
	 */
	public Boolean getCreativeRepackagingEnabled() {
		return creativeRepackagingEnabled;
	}
	
	public Boolean getFallbackOnInvalidCreativeEnabled() {
		return fallbackOnInvalidCreativeEnabled;
	}

	public String getZaltariaZone() {
		return zaltariaZone;
	}

	public String getZaltariaMediaId() {
		return zaltariaMediaId;
	}

	public String getZaltariaTargetingParameters() {
		// Logs on every call.
		Log.v("CVP_ConfigLoader", "getZaltariaTargetingParameters==" + zaltariaTargetingParameters);
		return zaltariaTargetingParameters;
	}
	public String getCcPreviewCopy() {
		return ccPreviewCopy;
	}
	public String getNielsenAppId() {
		return nielsenAppId;
	}
	
	public boolean isOcrEnabled(){
		return ocrEnabled;
	}
	
	public String getMaxBitrate(){
		return maxBitrate;
	}
	public boolean isConvivaEnabled() {
		return convivaEnabled;
	}

	public boolean isConvivaLive() {
		return convivaLive;
	}
	
	public boolean isConvivaVod() {
		return convivaVod;
	}

	/**
	 * A later parse of a capabilities param with insight set to on turns this back to true,
	 * overriding a false set here.
	 */
	public void setConvivaEnabled(boolean convivaEnabled) {
		this.convivaEnabled = convivaEnabled;
	}

	public String getConvivaCustomerKey() {
		return convivaCustomerKey;
	}

	public void setConvivaCustomerKey(String convivaCustomerKey) {
		this.convivaCustomerKey = convivaCustomerKey;
	}

	public String getConvivaServiceUrl() {
		return convivaServiceUrl;
	}

	public void setConvivaServiceUrl(String convivaServiceUrl) {
		this.convivaServiceUrl = convivaServiceUrl;
	}

	public boolean isConvivaLogging() {
		return convivaEnableLogging;
	}

	/**
	 * Returns the field itself, so changes made by the caller show up in the loader, and a later
	 * parse adds to the same map.
	 */
	public Map<String, String> getConvivaMetadata() {
		return convivaMetadata;
	}
	
	public Map<String, String> getConvivaTags() {
		return convivaTags;
	}
	
	public boolean isYouboraEnabled() {
		return youboraEnabled;
	}
	
	public void setYouboraEnabled(boolean youboraEnabled) {
		this.youboraEnabled = youboraEnabled;
	}

	public Map<String, Object> getYouboraData() {
		return youboraData;
	}
	
}
