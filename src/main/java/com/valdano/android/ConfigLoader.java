package com.valdano.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.valdano.android.analytics.AnalyticContext;
import com.valdano.android.arm.ArmService;
import com.valdano.android.aspen.Aspen;
import com.valdano.android.aspen.AspenInitConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Loads the configuration information to be used by the player.
 * 
 */
public class ConfigLoader {

    public static final String CONFIG_URL_PREFIX = "https://config.cdn.example/xslo/cvp/config/";

    /**
     * Receives true only after the selected configuration reports ready, and false for no
     * selection, no connection or a load error.
     */
    public interface ConfigLoaderCallback {
        public void configLoaded(boolean loaded);
    }

    public static String appLabel = "Unknown";
    public static String appVersionName = "Unknown";
    public static Context context;
    private static String turnerBrand;
    private static String playerContext;
    private static String mappingUrl;
    private static CvpConfigLoader currentConfig;
    /**
     * Cache of every loader created, searched by mapping url and container context; currentConfig
     * always points into this list once set.
     */
    private static List<CvpConfigLoader> configs = new ArrayList<CvpConfigLoader>();

    /**
     * Sets the application context and property brand and initializes Aspen on the first call, then selects the
     * configuration matching the mapping url and container context, creating it if none exists yet.
     */
    public static synchronized void setAppConfiguration(Context context, String containerContext, String turnerBrand, String playerContext,
            String externalMappingUrl) {
        ConfigLoader.playerContext = playerContext;
        // Only the first call, while no context is stored, records the context, brand and mapping
        // url and initializes Aspen. Later calls skip this block, so a different context or brand
        // passed afterwards is ignored, though the config selection below still runs.
        if (ConfigLoader.context == null) {
            ConfigLoader.context = context;
            
            ConfigLoader.turnerBrand = turnerBrand;

            // Lower-casing with Locale.US keeps the path independent of the device locale. For
            // example, brand "CNN" gives CONFIG_URL_PREFIX + "cnn/mapping.xml". A null brand on
            // this first call throws NullPointerException here.
            ConfigLoader.mappingUrl = CONFIG_URL_PREFIX + turnerBrand.toLowerCase(Locale.US) + "/mapping.xml";

            // get app info
            try {
                PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersionName = pkgInfo.versionName;
                // The label is cast to String, so a label returned as another CharSequence type
                // would throw ClassCastException here.
                appLabel = (String) context.getPackageManager().getApplicationLabel(pkgInfo.applicationInfo);
            } catch (PackageManager.NameNotFoundException ex) {
                appVersionName = "Unkonwn";
                Log.e("CVP_ConfigLoader", "setAppConfiguration|NameNotFoundException", ex);
            }

            AspenInitConfig apc = new AspenInitConfig();
            apc.setAppName(PlayerConstants.APPLICATION_NAME);
            apc.setAppVersion(PlayerConstants.PLAYER_VERSION);
            apc.setPropertyName(turnerBrand);

            Aspen.initialize(context, apc);
        }

        // Cleared before the search so that a miss never leaves the previous selection active. The
        // block below then always leaves a non-null selection.
        currentConfig = null;
        for (CvpConfigLoader config : configs) {
            // An entry is reused only when both mapping url and container context match, ignoring
            // case. With a null externalMappingUrl the brand-derived mapping url is compared with the
            // url a brand entry was created with; a null containerContext never matches a cached entry.
            String cachedUrl = externalMappingUrl != null ? config.getMappingUrl() : config.getConfigUrl();
            if ((externalMappingUrl != null ? externalMappingUrl : ConfigLoader.mappingUrl).equalsIgnoreCase(cachedUrl)
            		&& config.getContainerContext().equalsIgnoreCase(containerContext)){
                currentConfig = config;
                break;
            }
                
        }

        // An external mapping url takes precedence and is created with flag false. Otherwise the
        // brand-derived mapping url from the first call is used, with flag true.
        if (currentConfig == null) {
            if (externalMappingUrl != null) {
                currentConfig = new CvpConfigLoader(externalMappingUrl, false, containerContext);
            } else {
                currentConfig = new CvpConfigLoader(ConfigLoader.mappingUrl, true, containerContext);
            }
            // Entries are only ever added, so the list grows by one for each new url and context
            // pair.
            configs.add(currentConfig);
        }
    }

    /**
     * Selects the configuration first, then loads it, so the load always applies to the selection
     * just made.
     */
    public static void setAppConfiguration(Context context, String containerContext, String turnerBrand, String playerContext,
            String externalMappingUrl, ConfigLoaderCallback callback) {
        setAppConfiguration(context, containerContext, turnerBrand, playerContext, externalMappingUrl);
        updateConfig(callback, playerContext);
    }

    /**
     * With no selection the callback gets false at once. Otherwise loading waits for ArmService to
     * report its state, and a missing connection also yields false. A null callback is allowed and
     * is simply not notified.
     */
    public static void updateConfig(final ConfigLoaderCallback callback, final String playerContext) {
        // the configuration is loaded only once ARM reports a connection
        if (currentConfig == null) {
            if (callback != null)
                callback.configLoaded(false);
        } else {
            ArmService.reportAvailable(new ArmService.ReadyListener() {
                @Override
                public void onStateChanged(boolean haveConnection) {
                    if (haveConnection) {
                        // currentConfig is read when the listener fires, not when it is
                        // registered, so a selection made in between is the one loaded.
                        currentConfig.downloadConfig(new CvpConfigLoader.ConfigCallback() {
                            @Override
                            public void onReady() {
                                if (callback != null)
                                    callback.configLoaded(true);
                            }

                            @Override
                            public void onError(Exception ex) {
                                if (callback != null)
                                    callback.configLoaded(false);
                            }
                        }, playerContext);
                    } else {
                        if (callback != null)
                            callback.configLoaded(false);
                    }
                }
            });
        }
    }

    /**
     * Returns the current property brand set for the application
     * 
     * @return String turnerBrand
     */
    public static String getTurnerBrand() {
        return turnerBrand;
    }

    /**
     * Returns the current context for the application
     * 
     * @return String playerContext
     */
    public static String getPlayerContext() {
        return playerContext;
    }

    /**
     * Returns a boolean value to indicate if the Player Configuration has been set for the application
     * 
     * @return boolean
     */
    public static boolean getAppConfiguration() {

        // True only once setAppConfiguration has stored a context and brand and selected a
        // configuration. It does not mean the configuration has finished loading.
        return context != null && turnerBrand != null && currentConfig != null;
    }

    /**
     * Returns the Analytic Context of the current configuration
     */
    public static AnalyticContext getAnalyticContext() {
        // This and the following getters return null, 0 or false while no configuration is
        // selected, so callers must treat those as "not set".
        return currentConfig == null ? null : currentConfig.getAnalyticContext();
    }

    /**
     * Returns the string url that can be used to generate the Media Token from the tokenizer.
     * 
     * @return Tokenizer SRC
     */
    public static String getTokenizerSrc() {

        return currentConfig == null ? null : currentConfig.getTokenizerSrc();
    }

    /**
     * Returns the token profile of the current configuration
     * 
     * @return String token profile
     */
    public static String getProfile() {

        return currentConfig == null ? null : currentConfig.getTokenProfile();

    }

    /**
     * Returns the source used for loading the media;
     * 
     * @return String mediaSrc
     */
    public static String getMediaSrc() {

        return currentConfig == null ? null : currentConfig.getMediaSrc();
    }

    /**
     * Returns the source path used for loading the media;
     * 
     * @return String mediaSrcPath
     */
    public static String getMediaSrcPath() {
        return currentConfig == null ? null : currentConfig.getMediaPath();
    }

    /**
     * Returns the source used for loading the content
     * 
     * @return String dataSrc
     */
    public static String getDataSrc() {

        return currentConfig == null ? null : currentConfig.getDataSrc();
    }

    /**
     * Returns the string url that represents the validator service
     * 
     * @return Validator Service URL
     */
    public static String getServiceUrl() {

        return currentConfig == null ? null : currentConfig.getValidatorServiceUrl();
    }

    /**
     * Returns the string value for the file selection that define in the player configuration
     * 
     * @return File Selection string value
     */
    public static String getFileSelection() {

        return currentConfig == null ? null : currentConfig.getAndroidFileSelection();
    }

    public static boolean isLoggingOff() {

        return currentConfig == null ? false : currentConfig.isPlayerLoggingOff();
    }

    /**
     * Returns the string url that represents the freewheel api
     * 
     * @return Freewheel API URL
     */
    public static String getFwAdApi() {

        return currentConfig == null ? null : currentConfig.getApiUrl();
    }

    /**
     * Returns the string url that represents the Adservice root url
     * 
     * @return Adservice Root URL
     */
    public static String getFwAdServerRootUrl() {

        return currentConfig == null ? null : currentConfig.getAdServerRootUrl();
    }

    /**
     * Returns the string name of the Freewheel Ad Section
     * 
     * @return Ad Section string name
     */
    public static String getFwAdSection() {

        return currentConfig == null ? null : currentConfig.getAdSection();
    }

    /**
     * Returns the integer value of the Freewheel Ad Network ID
     * 
     * @return Ad Network ID integer
     */
    public static int getFwAdNetworkId() {

        return currentConfig == null ? 0 : currentConfig.getAdNetworkId();
    }

    /**
     * Returns the integer value of the Freewheel Ad Video Network ID
     * 
     * @return Ad Video Network ID integer
     */
    public static int getFwAdVideoNetworkId() {

        return currentConfig == null ? 0 : currentConfig.getAdVideoNetworkId();
    }

    /**
     * Returns the string name of the Freewheel Ad Video Asset ID
     * 
     * @return Ad Video Asset ID
     */
    public static String getFwAdVideoAssetId() {

        return currentConfig == null ? null : currentConfig.getAdVideoAssetId();
    }

    /**
     * Returns the string value of the Renderers Url from the Freewheel Ad Server
     * 
     * @return Ad Server Renders URL string value
     */
    public static String getFwRenderersUrl() {

        return currentConfig == null ? null : currentConfig.getRenderersUrl();
    }

    /**
     * Returns the string value of the Freewheel Ad Player Profile
     * 
     * @return Ad Player Profile
     */
    public static String getFwAdPlayerProfile() {

        return currentConfig == null ? null : currentConfig.getAdPlayerProfile();
    }

    /**
     * Returns a string value of the Slot Rules for the Freewheel API
     * 
     * @return Slot Rules string value
     */
    public static String getFwExternalSlots() {

        return currentConfig == null ? null : currentConfig.getExternalSlots();
    }

    /**
     * Returns the sensitive fallback id.
     * 
     * @return Sensitive Fallback ServerId
     */
    public static int getFwSensitiveFallbackId() {

        return currentConfig == null ? 0 : currentConfig.getSensitiveFallbackId();
    }

    /**
     * Returns the enable device identifier setting for FreeWheel.
     * 
     * @return Device ID
     */
    public static String getFwEnableDeviceId() {

        return currentConfig == null ? null : currentConfig.getEnableDeviceId();
    }

    public static boolean isDisableFW() {
        return currentConfig == null ? false : currentConfig.isFreeWheelDisabled();
    }

    public static String getZaltariaDomain() {
        return currentConfig == null ? null : currentConfig.getZaltariaDomain();
    }

    public static boolean getCreativeRepackagingEnabled() {
        return currentConfig == null ? false : currentConfig.getCreativeRepackagingEnabled();
    }

    public static boolean getFallbackOnInvalidCreativeEnabled() {
        return currentConfig == null ? false : currentConfig.getFallbackOnInvalidCreativeEnabled();
    }

    public static String getZaltariaZone() {
        return currentConfig == null ? null : currentConfig.getZaltariaZone();
    }

    public static String getZaltariaMediaId() {
        return currentConfig == null ? null : currentConfig.getZaltariaMediaId();
    }

    public static String getZaltariaTargetingParameters() {
        return currentConfig == null ? null : currentConfig.getZaltariaTargetingParameters();
    }

    public static boolean isEnableAuditute() {
        return currentConfig == null ? false : currentConfig.isZaltariaEnabled();
    }

    public static String getCcPreviewCopy() {
        return currentConfig == null ? null : currentConfig.getCcPreviewCopy();
    }

    public static String getAppId() {
        return currentConfig == null ? null : currentConfig.getNielsenAppId();
    }
    
    public static boolean isOcrOn(){
    	return currentConfig == null ? false : currentConfig.isOcrEnabled();
    }

    public static boolean isEnableConviva() {
        return currentConfig == null ? false : currentConfig.isConvivaEnabled();
    }

    public static boolean isEnableConvivaLive() {
        return currentConfig == null ? false : currentConfig.isConvivaLive();
    }

    public static boolean isEnableConvivaVod() {
        return currentConfig == null ? false : currentConfig.isConvivaVod();
    }

    /**
     * Changes apply only to the selected configuration object; with no selection the call does
     * nothing.
     */
    public static void setEnableConviva(boolean bEnable) {
        if (currentConfig != null) {
            currentConfig.setConvivaEnabled(bEnable);
        }
    }

    public static String getConvivaCustomerKey() {
        return currentConfig == null ? null : currentConfig.getConvivaCustomerKey();
    }

    public static void setConvivaCustomerKey(String customerKey) {
        if (currentConfig != null) {
            currentConfig.setConvivaCustomerKey(customerKey);
        }
    }

    public static String getConvivaServiceUrl() {
        return currentConfig == null ? null : currentConfig.getConvivaServiceUrl();
    }

    public static void setConvivaServiceUrl(String serviceUrl) {
        if (currentConfig != null) {
            currentConfig.setConvivaServiceUrl(serviceUrl);
        }
    }

    public static boolean isConvivaEnableLogging() {
        return currentConfig == null ? false : currentConfig.isConvivaLogging();
    }

    public static Map<String, String> getConvivaMeta() {
        return currentConfig == null ? null : currentConfig.getConvivaMetadata();
    }

    public static Map<String, String> getConvivaTag() {
        return currentConfig == null ? null : currentConfig.getConvivaTags();
    }

    public static boolean isEnableYoubora() {
        return currentConfig == null ? false : currentConfig.isYouboraEnabled();
    }

    public static void setEnableYoubora(boolean bEnable) {
        if (currentConfig != null) {
            currentConfig.setYouboraEnabled(bEnable);
        }
    }

    public static Map<String, Object> getYouboraConfig() {
        return currentConfig == null ? null : currentConfig.getYouboraData();
    }

    public static String getMaxBitrate() {
        return currentConfig == null ? null : currentConfig.getMaxBitrate();
    }
}
