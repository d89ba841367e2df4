/*
 * Sends page views, menu and push actions, and media heartbeat sessions to the Adobe Mobile SDK,
 * all through static state held by one class. init loads per-page context variables from the
 * "adobe_config" node into context_variables, works out the site name and report suite, and then
 * starts the core SDK and the media tracker, each only when its enable flag and the user's consent
 * allow it. Every track method checks the matching flag (isACPInitialized or sendHeartBeat())
 * before it does anything. A mapped ContextVariables entry for a page turns into the context-data
 * map and page name that MobileCore.trackState or trackAction receives. Consent changes arrive on
 * RxBus and switch each half on or off at runtime.
 */
package com.belravel.common.android.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.Media;
import com.adobe.marketing.mobile.MediaTracker;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobileServices;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.UserProfile;
import com.belravel.common.android.consents.YCConsentManager;
import com.belravel.common.android.consents.events.YCConsentUpdate;
import com.belravel.common.android.mode.Mode;
import com.belravel.common.android.mode.ModeManager;
import com.belravel.common.android.ui.menu.NavigationMenuEntry;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;

import java.util.HashMap;
import java.util.Locale;

import rx.functions.Action1;

/**
 * All members are static, so ADOBE_ENABLED, HEARTBEAT_ENABLED and setCurrentMode must be set
 * before init and before any tracking call. When ModeManager.isInitialized is true, the tracking
 * methods call currentMode.getId() without a null check.
 */
@SuppressWarnings({"CatchMayIgnoreException"})
public class AdobeManager {

    // Read by initializeACP and acpEnabled, so it has to be set before init; setting it later
    // changes nothing until the next consent update calls initializeACP again.
    public static boolean ADOBE_ENABLED;
    // Gates media tracker creation in initializeAdobeHeartBeat and every heartbeat call through
    // sendHeartBeat().
    public static boolean HEARTBEAT_ENABLED;

    // Resource Major Constants
    public static final String SPLASH_RES_ID = "SPLASH";
    public static final String MENU_RES_ID = "MENU";
    public static final String MENU_ITEM_RES_ID = "MENU_ITEM";

    public interface AdobeAsyncListener {
        void adobeAsyncComplete();
    }

    // Holds the site section, subsection, page id and free-form extra key/values for one resource
    // major. toMap() flattens them into the context data sent with a hit. Instances kept in
    // context_variables are reused and changed by each tracking call for that resource major, so
    // values set by one call stay on them for later calls.
    public static class ContextVariables {
        private String site_section = "", site_subsection = "", page_type = "", page_detail = "", page_id = "";

        private HashMap<String, String> extraVars = new HashMap<>();
        /**
         * Static, so every instance shares it; toMap() adds these account entries to every hit
         * from any page.
         */
        private static HashMap<String, String> nflIdAccountVars = new HashMap<>();

        // Constructor from XML node
        public ContextVariables(Node childNode) {
            // Reads its values from the "Page" node's SiteSection, SubSection, PageType and
            // ResourceMajor attributes; page_detail and the extra values start empty.
            site_section = childNode.getAttributeWithName("SiteSection");
            site_subsection = childNode.getAttributeWithName("SubSection");
            page_type = childNode.getAttributeWithName("PageType");
            // Only page_id is lowercased here; section and subsection keep the case they have in
            // the config.
            page_id = childNode.getAttributeWithName("ResourceMajor").toLowerCase(Locale.US);
        }

        // Constructor from given context variables
        public ContextVariables(String site_section, String site_subsection, String page_type) {
            if (site_section != null) {
                this.site_section = site_section.toLowerCase(Locale.US);
            } else {
                this.site_section = "";
            }
            if (site_subsection != null) {
                this.site_subsection = site_subsection.toLowerCase(Locale.US);
            } else {
                this.site_subsection = "";
            }
            // The third argument fills page_id, not page_type, which stays empty. Null arguments
            // become "" so the later string joins never read a null field.
            this.page_type = "";
            if (page_type != null) {
                this.page_id = page_type.toLowerCase(Locale.US);
            } else {
                this.page_id = "";
            }
        }

        public ContextVariables() {
        }

        /**
         * Joins site_name, section, subsection and the given type with colons, then adds the
         * detail and any "photoId" extra when they are present. Example: site "abc", section
         * "news", subsection "", type "home", detail "story" gives "abc:news::home:story".
         */
        public String getPageName(String page_type) {
            String pageName = site_name + ":" + site_section + ":" + site_subsection + ":" + page_type;

            if (page_detail != null && page_detail.length() > 0) {
                pageName += ":" + page_detail;
            }

            if (extraVars.containsKey("photoId")) {
                pageName += ":" + extraVars.get("photoId");
            }

            return pageName;
        }

        public void setPageDetail(String detail) {
            page_detail = detail;
        }

        public void setExtraVar(String key, String value) {
            extraVars.put(key, value);
        }

        /**
         * Copies each entry into this instance's map, so keys already there are overwritten and
         * keys not in the argument are kept.
         */
        public void setExtraVars(HashMap<String, String> extraVars) {
            for (String extraVarKey : extraVars.keySet()) {
                this.extraVars.put(extraVarKey, extraVars.get(extraVarKey));
            }
        }

        public static void clearNflIdAccountVars() {
            nflIdAccountVars.clear();
        }

        /**
         * Stores the caller's map itself rather than a copy, so clearNflIdAccountVars afterwards
         * empties that same map.
         */
        public static void setNflIdAccountVars(HashMap<String, String> nflIdAccountVars) {
            ContextVariables.nflIdAccountVars = nflIdAccountVars;
        }

        /**
         * The order of writes decides which value wins. The fixed keys go first, so "pageType" is
         * appId by default. The extra values go next and can override any fixed key. The shared
         * account values go last and override everything. For example, an extra "siteSection" of
         * "Scores" replaces the configured section in the map, but getPageName still uses the
         * field.
         */
        public HashMap<String, String> toMap() {
            HashMap<String, String> vars = new HashMap<>();
            vars.put("cmsName", "belravel");
            vars.put("siteName", site_name);
            vars.put("siteSection", site_section);
            vars.put("siteSubsection", site_subsection);
            vars.put("pageType", appId);
            vars.put("pageId", page_id);

            if (page_detail != null && page_detail.length() > 0) {
                vars.put("pageDetail", page_detail);
            }

            for (String key : extraVars.keySet()) {
                String value = extraVars.get(key);

                // An extra "pageId" is lowercased, like the configured one, so "News" is sent as
                // "news".
                if (key.equals("pageId") && value != null) {
                    value = value.toLowerCase(Locale.US);
                }

                vars.put(key, value);
            }

            vars.putAll(nflIdAccountVars);

            return vars;
        }
    }

    // Context variables pulled from adobe config
    public static HashMap<String, ContextVariables> context_variables;
    // When true, an unmapped resource major is still reported, using itself as section, subsection
    // and page id. init always sets it to true.
    public static boolean YC_ID_FALLBACK_ENABLED;
    public static int RESOURCE_ID_ADOBE_SECTIONS_CONFIG = 0;

    public static final String TAG = "AdobeAnalytics";
    // site_name comes from siteNameFromAppId. report_suite defaults to site_name unless a string
    // resource or setReportSuite replaces it.
    private static String report_suite = "", site_name = "";
    private static Context context;

    // NFL ID names
    public static final String NFLID_UID = "gigyaUID";
    public static final String NFLID_HASHED_EMAIL = "hashedEmail";
    public static final String NFLID_AUTH_STATUS = "authStatus";
    public static final String NFLID_FAVORITE_TEAM = "gigyaFavoriteTeam";
    public static final String NFLID_TRIAL_STATUS = "trialStatus";

    // Set only through setCurrentMode. It is read whenever ModeManager.isInitialized is true to
    // supply the "pageType" value.
    private static Mode currentMode;
    private static String appId;

    // These four stay null until the matching asynchronous SDK callbacks from initializeACP run,
    // so the getters below can return null right after start-up.
    private static String trackingIdentifier;
    private static String userIdentifier;
    private static String visitorMarketingCloudID;
    private static String adobeMCUrlParam;

    // Replaced by initializeAdobeHeartBeat and setHeartbeatChannel. A session started on one
    // tracker is not moved to a newly created one.
    private static MediaTracker mediaTracker;

    // A non-null video, audio or ad object means a heartbeat session or ad break is open. The
    // playback methods check it before they send anything.
    private static HashMap<String, Object> video;

    private static HashMap<String, Object> ad;

    private static HashMap<String, Object> audio;


    //Check for right set of config before sending data to analytics.
    private static boolean isACPInitialized = false;
    // Tracks the heartbeat consent state; sendHeartBeat() combines it with HEARTBEAT_ENABLED.
    private static boolean isHeartbeatInitialized = false;

    private static String launchCode;
    // Whole seconds, computed from the millisecond positions passed to the update methods.
    private static int currentHeartbeatPlaybackTime;

    // The context must be the Application instance, because initializeACP casts it to Application.
    // The sections config has to load, since its children are iterated without a null check. The
    // config is read before the SDK starts, so context_variables exists even when consent is off
    // and tracking stays disabled.
    public static void init(Context context, String appId, String launchCode) {
        AdobeManager.context = context;
        AdobeManager.appId = appId;
        AdobeManager.launchCode = launchCode;

        context_variables = new HashMap<>();
        Node sectionsConfig = ConfigLoader.retrieveConfig("adobe_config");

        // Fallback
        YC_ID_FALLBACK_ENABLED = true;

        // Iterate through all pages from Adobe sections config file
        for (Node childNode : sectionsConfig.getChildrenWithName("Page")) {
            // The key is the raw ResourceMajor attribute in its original case, while the entry's
            // page_id is lowercased, so lookups must pass the exact attribute text.
            context_variables.put(childNode.getAttributeWithName("ResourceMajor"), new ContextVariables(childNode));
        }

        site_name = siteNameFromAppId(appId);

        // The report suite is just the site name unless otherwise defined
        report_suite = site_name;
        // getIdentifier returns 0 when the app defines no such string, so the override only
        // applies if the resource exists.
        int report_suite_res = AdobeManager.context.getResources().getIdentifier("adobe_heartbeat_report_suite", "string", AdobeManager.context.getPackageName());
        if (report_suite_res > 0)
            report_suite = AdobeManager.context.getString(report_suite_res);


        // site_name and report_suite are set before the SDK starts, so the first hits already
        // carry them.
        initializeACP();
        initializeAdobeHeartBeat();


        //update the consent and lifecycle configuration for adobe
        RxBus.getInstance().register(YCConsentUpdate.class, new Action1<YCConsentUpdate>() {
            @Override
            public void call(YCConsentUpdate ycConsentUpdate) {
                consentUpdated();
            }
        });
    }


    // Runs on each YCConsentUpdate posted to RxBus. It re-reads both consent flags and turns each
    // half on or off separately, so one consent can be granted while the other is withdrawn.
    private static void consentUpdated() {
        if (YCConsentManager.getInstance(context).getAdobeConsentStatus()) {
            initializeACP();
        } else {
            disableACP();
        }
        if (YCConsentManager.getInstance(context).getAdobeHeartBeatConsentStatus()) {
            initializeAdobeHeartBeat();
        } else {
            disableHeartBeat();
        }
    }

    // Starts the core SDK only when the build flag and the user's consent both allow it; otherwise
    // it just clears isACPInitialized. Because it runs again on every consent update that grants
    // consent, the extensions are registered and MobileCore.start is called again each time.
    private static void initializeACP() {
        if (ADOBE_ENABLED && YCConsentManager.getInstance(context).getAdobeConsentStatus()) {
            // Throws ClassCastException if init was given an activity or other non-Application
            // context.
            MobileCore.setApplication((Application) context);
            try {
                Analytics.registerExtension();
                UserProfile.registerExtension();
                Identity.registerExtension();
                Lifecycle.registerExtension();
                Signal.registerExtension();
                MobileServices.registerExtension();
                Media.registerExtension();
                // configureWithAppID runs inside the start callback, so the launch configuration
                // is applied only after the SDK has started.
                MobileCore.start(new AdobeCallback() {
                    @Override
                    public void call(Object o) {
                        MobileCore.configureWithAppID(launchCode);
                    }
                });
            } catch (InvalidInitException e) {
            }
            // Passes the app-wide analytics id from AnalyticsManager to the SDK as the advertising
            // identifier.
            MobileCore.setAdvertisingIdentifier(AnalyticsManager.getAnalyticsId());

            // Each of the four identifier lookups answers asynchronously and fills its static
            // field whenever the SDK replies; isACPInitialized is set at once without waiting for
            // them.
            Analytics.getTrackingIdentifier(new AdobeCallback<String>() {
                @Override
                public void call(String identifier) {
                    trackingIdentifier = identifier;
                }
            });

            Analytics.getVisitorIdentifier(new AdobeCallback<String>() {
                @Override
                public void call(String identifier) {
                    userIdentifier = identifier;
                }
            });

            Identity.getExperienceCloudId(new AdobeCallback<String>() {
                @Override
                public void call(String mcid) {
                    visitorMarketingCloudID = mcid;
                }
            });

            Identity.getUrlVariables(new AdobeCallback<String>() {
                @Override
                public void call(String id_vars) {
                    adobeMCUrlParam = id_vars;
                }
            });

            isACPInitialized = true;
        } else {
            isACPInitialized = false;
        }
    }

    // Creates a fresh media tracker each time heartbeat consent is granted; a tracker that
    // setHeartbeatChannel made earlier is replaced.
    private static void initializeAdobeHeartBeat() {
        if (HEARTBEAT_ENABLED && YCConsentManager.getInstance(context).getAdobeHeartBeatConsentStatus()) {
            mediaTracker = Media.createTracker();
            isHeartbeatInitialized = true;
        } else {
            isHeartbeatInitialized = false;
        }
    }


    // Only clears the flag; the SDK stays started, and each track method returns early while the
    // flag is false.
    private static void disableACP() {
        isACPInitialized = false;
    }

    // Ends any open video or audio session on the current tracker before the flag stops further
    // calls. Without this, a session would stay open with no end event. The ad object is only
    // dropped, with no end event sent.
    private static void disableHeartBeat() {
        isHeartbeatInitialized = false;
        if (video != null) {
            video = null;
            mediaTracker.trackSessionEnd();
        }
        if (audio != null) {
            audio = null;
            mediaTracker.trackSessionEnd();
        }
        if (ad != null) {
            ad = null;
        }
    }


    // All heartbeat methods go through this check first.
    private static boolean sendHeartBeat() {
        return HEARTBEAT_ENABLED && isHeartbeatInitialized;
    }

    public static boolean acpEnabled() {
        return ADOBE_ENABLED && isACPInitialized;
    }

    // For an id that starts with the checked prefix, every occurrence of that prefix followed by
    // an underscore is removed before lowercasing; any other id is only lowercased, so "ABC"
    // becomes "abc".
    public static String siteNameFromAppId(String appId) {
        if (appId.startsWith("NFL")) {
            return appId.replace("NFL_", "").toLowerCase(Locale.US);
        } else {
            return appId.toLowerCase(Locale.US);
        }
    }

    // Screens that carry extra page-view values implement this; isVariableLoadingPageView checks
    // it, and the returned map can be passed as the loadingVars argument of trackPageView.
    public interface LoadingAdobeTracker {
        HashMap<String, String> getLoadedAdobeExtraVars();
    }

    // Creates a new tracker with the "config.channel" setting, so it has to be called before
    // trackSessionStart for the channel to apply to that session.
    public static void setHeartbeatChannel(String channel) {
        if (sendHeartBeat()) {
            HashMap<String, Object> settings = new HashMap<>();
            settings.put("config.channel", channel);

            mediaTracker = Media.createTracker(settings);
        }
    }

    public static boolean isVariableLoadingPageView(Activity activity) {
        return activity instanceof LoadingAdobeTracker;
    }

    // Merges loadingVars into the stored entry only when the resource major is mapped; a fallback
    // entry made later in the private overload never sees them. The merged values stay on the
    // stored entry for later views.
    public static void trackPageView(final String resourceMajor, String pageDetail, HashMap<String, String> extraVars, HashMap<String, String> loadingVars) {
        // HOME resource majors are not tracked
        if (resourceMajor.contains("HOME")) {
            return;
        }

        if (!isACPInitialized) {
            return;
        }

        ContextVariables page_variables = context_variables.get(resourceMajor);
        if (page_variables != null && loadingVars != null) {
            page_variables.setExtraVars(loadingVars);
        }

        trackPageView(resourceMajor, pageDetail, extraVars, page_variables);
    }

    // Same as the overload above but without loading variables; the guards are repeated in the
    // private overload it calls.
    public static void trackPageView(final String resourceMajor, String pageDetail, HashMap<String, String> extraVars) {
        // HOME resource majors are not tracked
        if (resourceMajor.contains("HOME")) {
            return;
        }

        if (!isACPInitialized) {
            return;
        }

        ContextVariables page_variables = context_variables.get(resourceMajor);

        trackPageView(resourceMajor, pageDetail, extraVars, page_variables);

    }

    // Changes the given entry in place: the page detail, extras, "eventPageView" and the mode's
    // "pageType" are written onto it before toMap, so a mapped entry keeps them for later hits. A
    // null pageDetail leaves whatever detail an earlier call stored.
    private static void trackPageView(final String resourceMajor, String pageDetail, HashMap<String, String> extraVars, ContextVariables page_variables) {
        // HOME resource majors are not tracked
        if (resourceMajor.contains("HOME")) {
            return;
        }

        if (!isACPInitialized) {
            return;
        }

        if (page_variables == null) {
            if (YC_ID_FALLBACK_ENABLED) {
                DLog.v(TAG, "!!!Resource Major [ " + resourceMajor + " ] missing is context variable mapping. Reporting YC fallback page view!!!");
                // Example: an unmapped "SPLASH" gives section "splash", subsection "splash" and
                // page id "splash". This fallback object is new on each call, so none of its
                // values persist.
                page_variables = new ContextVariables(resourceMajor, resourceMajor, resourceMajor);
            } else {
                // If no fallback, do not report page view
                DLog.v(TAG, "!!!Resource Major [ " + resourceMajor + " ] missing is context variable mapping. Cannot report page view.!!!");
                return;
            }
        }

        if (pageDetail != null) {
            page_variables.setPageDetail(pageDetail);
        }

        if (extraVars != null) {
            page_variables.setExtraVars(extraVars);
        }
        page_variables.setExtraVar("eventPageView", "true");

        // Stored as an extra so that toMap's later write replaces the default appId in "pageType".
        if (ModeManager.isInitialized) {
            page_variables.setExtraVar("pageType", currentMode.getId());
        }

        HashMap<String, String> data = page_variables.toMap();
        String pageName = page_variables.getPageName(data.get("page_type"));
        DLog.v(TAG, "--------------------------------------------------------");
        DLog.v(TAG, "Sending page view: [" + pageName + "] with key/value pairs: ");
        for (String key : data.keySet()) {
            DLog.v(TAG, "[key:value]: " + key + ":" + data.get(key));
        }
        DLog.v(TAG, "--------------------------------------------------------");
        MobileCore.trackState(pageName, data);
    }


    // Works like a page view but puts the mode or app id into the map after toMap, so the stored
    // entry itself is not changed by this call.
    public static void trackTabView(final String resourceMajor, String tabDetail, String internalTabID) {
        if (!isACPInitialized) {
            return;
        }

        ContextVariables page_variables = context_variables.get(resourceMajor);
        if (page_variables == null) {
            if (YC_ID_FALLBACK_ENABLED) {
                DLog.v(TAG, "!!!Resource Major [ " + resourceMajor + " ] missing is context variable mapping. Reporting YC fallback page view!!!");
                page_variables = new ContextVariables(resourceMajor, resourceMajor, resourceMajor);
            } else {
                // If no fallback, do not report page view
                DLog.v(TAG, "!!!Resource Major [ " + resourceMajor + " ] missing is context variable mapping. Cannot report page view.!!!");
                return;
            }
        }

        // Convert to map
        HashMap<String, String> data = page_variables.toMap();

        // Force page type
        if (ModeManager.isInitialized) {
            data.put("pageType", currentMode.getId());
        } else {
            data.put("pageType", appId);
        }

        String pageName = page_variables.getPageName(data.get("page_type"));
        DLog.v(TAG, "--------------------------------------------------------");
        DLog.v(TAG, "Sending tab view: [" + pageName + "] with key/value pairs: ");
        for (String key : data.keySet()) {
            DLog.v(TAG, "[key:value]: " + key + ":" + data.get(key));
        }
        DLog.v(TAG, "--------------------------------------------------------");
        MobileCore.trackState(pageName, data);
    }

    public static void trackMenuOpen() {
        trackPageView(MENU_RES_ID, null, null);
    }

    // Unlike page views, this has no fallback: without a configured MENU_ITEM entry, no action is
    // sent.
    public static void trackMenuClick(NavigationMenuEntry entry) {
        if (!isACPInitialized) {
            return;
        }

        ContextVariables page_variables = context_variables.get(MENU_ITEM_RES_ID);
        if (page_variables == null) {
            DLog.v(TAG, "!!!Resource Major [ " + MENU_ITEM_RES_ID + " ] missing is context variable mapping. Cannot report page view.!!!");
            return;
        }

        page_variables.setExtraVar("linkModule", "main menu");
        page_variables.setExtraVar("linkName", entry.name.toLowerCase(Locale.US));
        page_variables.setExtraVar("linkType", "menu");
        // Sent as the extra "siteSection", the raw entry name replaces the configured section in
        // the context data, but the action name still uses the configured section field.
        page_variables.setExtraVar("siteSection", entry.name);

        if (ModeManager.isInitialized) {
            page_variables.setExtraVar("pageType", currentMode.getId());
        }

        HashMap<String, String> data = page_variables.toMap();
        // Here "pageType" is a real map key, so the action name ends with the mode id or appId.
        String actionName = page_variables.getPageName(data.get("pageType"));
        DLog.v(TAG, "--------------------------------------------------------");
        DLog.v(TAG, "Sending action: [" + actionName + "] with key/value pairs: ");
        for (String key : data.keySet()) {
            DLog.v(TAG, "[key:value]: " + key + ":" + data.get(key));
        }
        DLog.v(TAG, "--------------------------------------------------------");

        // toMap is called a second time; it rebuilds the same contents as the logged data map.
        MobileCore.trackAction(actionName, page_variables.toMap());
    }


    // Duration arrives in milliseconds. A zero duration is only logged and no session starts, so
    // video stays null and the later video calls for that item return early.
    public static void trackHeartbeatVideoLoad(String videoMetadata, String title, String cmsid, double duration, String broadsoftContentPartner) {
        if (!sendHeartBeat()) {
            return;
        }

        if (duration == 0) {
            DLog.v("ADOBEHB", "trackHeartbeatVideoLoad called with title:" + title + " cmsId:" + cmsid + " duration:" + duration);
            DLog.v("ADOBEHB", "SKIPPING BECAUSE OF ZERO DURATION");
        } else {
            HashMap<String, String> contextData = new HashMap<>();
            contextData.put("friendlyName", title);
            contextData.put("autoPlay", "false");
            contextData.put("isPersistent", "false");
            contextData.put("optimizedFor", "mobile phone");
            contextData.put("mvpdProvider", "n/a");
            contextData.put("isAudio", "false");
            contextData.put("siteName", site_name);
            contextData.put("reportSuite", report_suite);
            contextData.put("videoSource", broadsoftContentPartner);
            if (ModeManager.isInitialized) {
                contextData.put("pageType", currentMode.getId());
            } else {
                contextData.put("pageType", appId);
            }

            DLog.v("ADOBEHB", "trackHeartbeatVideoLoad called with title:" + title + " cmsId:" + cmsid + " duration:" + duration);
            // Converts milliseconds to seconds: 90000 becomes 90.0. Keeping this object in video
            // opens the gate for the play, pause, seek and unload calls.
            video = Media.createMediaObject(title, cmsid, (duration / 1000), "vod", Media.MediaType.Video);
            mediaTracker.trackSessionStart(video, contextData);
        }
    }

    // Identical to trackHeartbeatVideoLoad except that the media object uses the "live" stream
    // type.
    public static void trackHeartbeatVideoLoadLive(String videoMetadata, String title, String cmsid, double duration,
                                                   String broadsoftContentPartner) {
        if (!sendHeartBeat()) {
            return;
        }

        if (duration == 0) {
            DLog.v("ADOBE HB", "trackHeartbeatVideoLoad called with title:" + title + " cmsId:" + cmsid + " duration:" + duration);
            DLog.v("ADOBE HB", "SKIPPING BECAUSE OF ZERO DURATION");
        } else {
            HashMap<String, String> contextData = new HashMap<>();
            contextData.put("friendlyName", title);
            contextData.put("autoPlay", "false");
            contextData.put("isPersistent", "false");
            contextData.put("optimizedFor", "mobile phone");
            contextData.put("mvpdProvider", "n/a");
            contextData.put("isAudio", "false");
            contextData.put("siteName", site_name);
            contextData.put("reportSuite", report_suite);
            contextData.put("videoSource", broadsoftContentPartner);
            if (ModeManager.isInitialized) {
                contextData.put("pageType", currentMode.getId());
            } else {
                contextData.put("pageType", appId);
            }

            DLog.v("ADOBE HB", "trackHeartbeatVideoLoad called with title:" + title + " cmsId:" + cmsid + " duration:" + duration);
            video = Media.createMediaObject(title, cmsid, (duration / 1000), "live", Media.MediaType.Video);
            mediaTracker.trackSessionStart(video, contextData);
        }
    }

    // Does nothing when no video session is open, so calling it twice ends the session only once.
    public static void trackHeartbeatVideoUnload() {
        if (!sendHeartBeat()) {
            return;
        }

        if (video == null) {
            return;
        }

        DLog.v("ADOBE HB", "trackHeartbeatVideoUnload called");
        mediaTracker.trackSessionEnd();
        video = null;
    }

    public static void trackHeartbeatVideoPlay() {
        if (!sendHeartBeat()) {
            return;
        }

        if (video == null) {
            return;
        }

        DLog.v("ADOBEHB", "trackHeartbeatVideoPlay called");
        mediaTracker.trackPlay();
    }

    // Integer division drops the fraction: 1999 ms becomes playhead 1, 2000 ms becomes 2.
    public static void updateHeartbeatPlaybackTime(int position) {
        if (!sendHeartBeat()) {
            return;
        }

        if (video == null) {
            return;
        }

        DLog.v("ADOBE HB", "updateHeartbeatPlaybackTime called with " + position);
        currentHeartbeatPlaybackTime = (position / 1000);
        mediaTracker.updateCurrentPlayhead(currentHeartbeatPlaybackTime);
    }

    public static void trackHeartbeatVideoComplete() {
        if (!sendHeartBeat()) {
            return;
        }

        if (video == null) {
            return;
        }

        DLog.v("ADOBE HB", "trackHeartbeatVideoComplete called");
        mediaTracker.trackComplete();
    }

    public static void trackHeartbeatVideoPause() {
        if (!sendHeartBeat()) {
            return;
        }

        if (video == null) {
            return;
        }

        DLog.v("ADOBE HB", "trackHeartbeatVideoPause called");
        mediaTracker.trackPause();
    }

    public static void trackHeartbeatVideoSeekStart() {
        if (!sendHeartBeat()) {
            return;
        }
    }

    public static void trackHeartbeatVideoSeekEnd() {
        if (!sendHeartBeat()) {
            return;
        }

        if (video == null) {
            return;
        }

        DLog.v("ADOBE HB", "trackHeartbeatVideoSeekEnd called");
        mediaTracker.trackEvent(Media.Event.SeekComplete, null, null);
    }

    public static void trackHeartbeatBufferStart() {
        if (!sendHeartBeat()) {
            return;
        }
    }

    public static void trackHeartbeatBufferEnd() {
        if (!sendHeartBeat()) {
            return;
        }
    }


    // The ad object gets position 0 and the given length unchanged; unlike the media loads, it is
    // not divided by 1000. The advertiser and campaign go with the AdStart event as context data.
    public static void trackHeartbeatAdStart(String name, String id, double adLength, String advertiser, String campaignId) {
        if (!sendHeartBeat()) {
            return;
        }

        DLog.v("ADOBE HB", "trackHeartbeatAdStart called" + "  with name: " + name + " id:" + id + " duration: " + adLength + " advertiser:"+advertiser+" campaignId: "+ campaignId);
        // Ensure correct data types being passed
        ad = Media.createAdObject(name, id, 0L, adLength);

        HashMap<String, String> adData = new HashMap<>();
        adData.put("a.media.ad.advertiser", advertiser);
        adData.put("a.media.ad.campaign", campaignId);

        mediaTracker.trackEvent(Media.Event.AdStart, ad, adData);
    }

    // Sends AdComplete and clears ad without checking whether an ad break was open.
    public static void trackHeartbeatAdEnd() {
        if (!sendHeartBeat()) {
            return;
        }

        DLog.v("ADOBE HB", "trackHeartbeatAdEnd called");
        mediaTracker.trackEvent(Media.Event.AdComplete, null, null);
        ad = null;
    }

    /**
     * Starts an audio-on-demand heartbeat session.
     */
    public static void trackAudioHeartbeatLoad(String videoMetadata, String title, String cmsid, double duration) {
        // Unlike the video loads, there is no zero-duration check and no "friendlyName"; the
        // duration is still converted from milliseconds to seconds and the object opens the audio
        // gate.
        if (!sendHeartBeat()) {
            return;
        }

        HashMap<String, String> contextData = new HashMap<>();
        contextData.put("autoPlay", "false");
        contextData.put("isPersistent", "false");
        contextData.put("optimizedFor", "mobile phone");
        contextData.put("mvpdProvider", "n/a");
        contextData.put("isAudio", "true");
        contextData.put("siteName", site_name);
        contextData.put("reportSuite", report_suite);
        if (ModeManager.isInitialized) {
            contextData.put("pageType", currentMode.getId());
        } else {
            contextData.put("pageType", appId);
        }

        DLog.v("ADOBEHB", "trackHeartbeatVideoLoad called with title:" + title + " cmsId:" + cmsid + " duration:" + duration);
        audio = Media.createMediaObject(title, cmsid, (duration / 1000), "aod", Media.MediaType.Audio);
        mediaTracker.trackSessionStart(audio, contextData);
    }

    // Ends the session on the current tracker even when no audio session is open, because audio is
    // not checked here.
    public static void trackAudioHeartbeatUnload() {
        if (!sendHeartBeat()) {
            return;
        }

        DLog.v("ADOBEHB", "trackAudioHeartbeatUnload called");
        mediaTracker.trackSessionEnd();
        audio = null;
    }

    public static void trackAudioHeartbeatPlay() {
        if (!sendHeartBeat()) {
            return;
        }

        if (audio == null) {
            return;
        }

        DLog.v("ADOBEHB", "trackAudioHeartbeatPlay called");
        mediaTracker.trackPlay();
    }

    public static void trackAudioHeartbeatComplete() {
        if (!sendHeartBeat()) {
            return;
        }

        if (audio == null) {
            return;
        }

        DLog.v("ADOBEHB", "trackAudioHeartbeatComplete called");
        mediaTracker.trackComplete();
    }

    public static void trackAudioHeartbeatPause() {
        if (!sendHeartBeat()) {
            return;
        }

        if (audio == null) {
            return;
        }

        DLog.v("ADOBEHB", "trackAudioHeartbeatPause called");
        mediaTracker.trackPause();
    }

    // The buffer start and end events are sent only while an audio session is open.
    public static void trackAudioHeartbeatBufferStart() {
        if (!sendHeartBeat()) {
            return;
        }

        if (audio == null) {
            return;
        }

        mediaTracker.trackEvent(Media.Event.BufferStart, null, null);
    }

    public static void trackAudioHeartbeatBufferEnd() {
        if (!sendHeartBeat()) {
            return;
        }

        if (audio == null) {
            return;
        }

        mediaTracker.trackEvent(Media.Event.BufferComplete, null, null);
    }

    public static void trackAudioHeartbeatSeekStart() {
        if (!sendHeartBeat()) {
            return;
        }

        if (audio == null) {
            return;
        }

        DLog.v("ADOBEHB", "trackAudioHeartbeatSeekStart called");
        mediaTracker.trackEvent(Media.Event.SeekStart, null, null);
    }

    public static void trackAudioHeartbeatSeekEnd() {
        if (!sendHeartBeat()) {
            return;
        }

        if (audio == null) {
            return;
        }

        DLog.v("ADOBEHB", "trackAudioHeartbeatSeekEnd called");
        mediaTracker.trackEvent(Media.Event.SeekComplete, null, null);
    }

    // Stores the whole-second position in the shared field; unlike the video variant, it makes no
    // tracker call.
    public static void updateAudioHeartbeatTime(int position) {
        if (!sendHeartBeat()) {
            return;
        }

        if (audio == null) {
            return;
        }

        DLog.v("ADOBEHB", "updateHeartbeatPlaybackTime called with " + position);
        currentHeartbeatPlaybackTime = (position / 1000);
    }

    @Deprecated
    public static void trackVideoMilestone(String resourceMajor, String videoName, int milestone, String timePlayed, String cmsId) {
        // Milestones are sent as Analytics actions, only when the core SDK is active and heartbeat
        // is off, so the two kinds of media reporting never both run.
        if (!isACPInitialized) {
            return;
        }

        //do not send milestones if we are sending HB
        if (sendHeartBeat()) {
            return;
        }

        ContextVariables page_variables = context_variables.get(resourceMajor);
        if (page_variables == null) {
            if (YC_ID_FALLBACK_ENABLED) {
                DLog.v(TAG, "!!!Resource Major [ " + resourceMajor + " ] missing is context variable mapping. Reporting YC fallback page view!!!");
                page_variables = new ContextVariables(resourceMajor, resourceMajor, resourceMajor);
            } else {
                // If no fallback, do not report page view
                DLog.v(TAG, "!!!Resource Major [ " + MENU_ITEM_RES_ID + " ] missing is context variable mapping. Cannot report page view.!!!");
                return;
            }
        }

        // Remove unneeded variables
        if (page_variables.extraVars != null) {
            // These keys are removed from the stored entry before the milestone values are added,
            // so they are not sent again from an earlier hit on the same entry.
            page_variables.extraVars.remove("a.media.view");
            page_variables.extraVars.remove("eventVideoBegin");
            page_variables.extraVars.remove("linkModule");
        }

        // Maps 25, 50 and 75 to segments 1 to 3, for example 50 gives "M:25-50" and segment 2. Any
        // other value sets none of the three keys, so the stored entry keeps whatever an earlier
        // milestone set.
        if (milestone == 25) {
            page_variables.setExtraVar("a.media.milestone", "25");
            page_variables.setExtraVar("a.media.segment", "M:0-25");
            page_variables.setExtraVar("a.media.segmentNum", "1");
        } else if (milestone == 50) {
            page_variables.setExtraVar("a.media.milestone", "50");
            page_variables.setExtraVar("a.media.segment", "M:25-50");
            page_variables.setExtraVar("a.media.segmentNum", "2");
        } else if (milestone == 75) {
            page_variables.setExtraVar("a.media.milestone", "75");
            page_variables.setExtraVar("a.media.segment", "M:50-75");
            page_variables.setExtraVar("a.media.segmentNum", "3");
        }
        page_variables.setExtraVar("a.media.segmentView", "TRUE");
        page_variables.setExtraVar("a.media.timePlayed", timePlayed);
        page_variables.setExtraVar("vodOrLive", "video");
        page_variables.setExtraVar("shieldContentID", videoName);
        page_variables.setExtraVar("videoLength", "na");
        page_variables.setExtraVar("playerName", "nfl club app player");
        page_variables.setExtraVar("videoCmsId", cmsId);
        page_variables.setExtraVar("videoCreateDate", "na");
        page_variables.setExtraVar("videoName", videoName);

        HashMap<String, String> data = page_variables.toMap();
        String actionName = page_variables.getPageName(data.get("pageType"));
        DLog.v(TAG, "--------------------------------------------------------");
        DLog.v(TAG, "Sending action: [" + actionName + "] with key/value pairs: ");
        for (String key : data.keySet()) {
            DLog.v(TAG, "[key:value]: " + key + ":" + data.get(key));
        }
        DLog.v(TAG, "--------------------------------------------------------");

        MobileCore.trackAction(actionName, data);
    }

    public static void trackSplashShown() {
        trackPageView(SPLASH_RES_ID, "splash", null);
    }

    // An unmapped resource major still reports, using an empty entry whose fields are all "". The
    // action name joins the two link values: module "scores" and name "alert" give
    // "scores:alert:push".
    public static void trackPushOpenedAppEvent(String resourceMajor, String linkModule, String linkName, String morePushData, String pushID) {
        if (!isACPInitialized) {
            return;
        }

        ContextVariables page_variables = context_variables.get(resourceMajor);
        if (page_variables == null) {
            // Default push action to contain certain site names and ids
            DLog.v(TAG, "!!!Resource Major [ " + resourceMajor + " ] missing is context variable mapping. Cannot report page view.!!!");
            page_variables = new ContextVariables();
        }
        String actionName = linkModule + ":" + linkName + ":push";
        page_variables.setExtraVar("linkModule", linkModule);
        page_variables.setExtraVar("linkName", linkName);
        page_variables.setExtraVar("linkType", "push");
        page_variables.setExtraVar("morePushData", morePushData);
        page_variables.setExtraVar("pushID", pushID);
        page_variables.setExtraVar("actionName", actionName);
        // These fields are set on the stored entry, so a mapped resource major keeps the
        // "pushLaunch" section and id for later page views.
        page_variables.site_section = "pushLaunch";
        page_variables.site_subsection = "pushLaunch";
        page_variables.page_id = "pushLaunch";

        if (ModeManager.isInitialized) {
            page_variables.page_type = currentMode.getId();
        } else {
            page_variables.page_type = appId;
        }

        HashMap<String, String> data = page_variables.toMap();
        DLog.v(TAG, "--------------------------------------------------------");
        DLog.v(TAG, "Sending action: [" + actionName + "] with key/value pairs: ");
        for (String key : data.keySet()) {
            DLog.v(TAG, "[key:value]: " + key + ":" + data.get(key));
        }
        DLog.v(TAG, "--------------------------------------------------------");

        MobileCore.trackAction(actionName, page_variables.toMap());
    }

    // Prefers the visitor identifier when it is non-empty; otherwise it returns the tracking
    // identifier, which is null until its callback has run.
    public static String retrieveVisitorIdentification() {
        if (userIdentifier != null && userIdentifier.length() > 0) {
            return userIdentifier;
        } else {
            return trackingIdentifier;
        }
    }

    public static String retrieveMCID() {
        return visitorMarketingCloudID;
    }

    public static String getReportSuite() {
        return report_suite;
    }

    public static String getAdobeMCUrlParam() {
        return adobeMCUrlParam;
    }

    // Null until the URL variables have arrived, like getAdobeMCUrlParam.
    public static String getParsedAdobeMCUrlParam() {
        // Removes the "adobe_mc=" text so only the value remains; the result is null before the
        // URL variables arrive.
        String encodedParam = adobeMCUrlParam == null ? null : adobeMCUrlParam.replace("adobe_mc=", "");
        return encodedParam;
    }

    public static void setAdobeMCUrlParam(String adobeMCUrlParam) {
        AdobeManager.adobeMCUrlParam = adobeMCUrlParam;
    }

    // Adds the stored identity variable as a query parameter, with the text before "=" as the name
    // and the text after it as the value. Uri.Builder encodes both. When nothing is stored yet, or
    // the stored text has no "=", the URL is returned unchanged.
    public static String appendAdobeUrlParam(String url) {
        if (!TextUtils.isEmpty(adobeMCUrlParam) && adobeMCUrlParam.contains("=")) {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter(adobeMCUrlParam.split("=")[0], adobeMCUrlParam.split("=")[1]);

            return builder.build().toString();
        }
        return url;
    }

    public static void setReportSuite(String new_report_suite) {
        report_suite = new_report_suite;
    }


    public static void setCurrentMode(Mode mode) {
        currentMode = mode;
    }

    // Builds the name from the entry's toMap "pageType", which is appId unless an earlier call
    // stored a "pageType" extra on the entry. It returns "" only when the resource major is
    // unmapped and the fallback is off.
    public static String getPageName(String RESOURCE_MAJOR) {
        ContextVariables page_variables = context_variables.get(RESOURCE_MAJOR);
        if (page_variables == null) {
            if (YC_ID_FALLBACK_ENABLED) {
                DLog.v(TAG, "!!!Resource Major [ " + RESOURCE_MAJOR + " ] missing is context variable mapping. Reporting YC fallback page view!!!");
                page_variables = new ContextVariables(RESOURCE_MAJOR, RESOURCE_MAJOR, RESOURCE_MAJOR);
            } else {
                // If no fallback, do not report page view
                DLog.v(TAG, "!!!Resource Major [ " + RESOURCE_MAJOR + " ] missing is context variable mapping. Cannot report page view.!!!");
                return "";
            }
        }

        String name = page_variables.toMap().get("pageType");

        return page_variables.getPageName(name);
    }

    // Returns the map value, so a "siteSection" extra stored by trackMenuClick takes the place of
    // the configured section for that entry.
    public static String getSiteSection(String RESOURCE_MAJOR) {
        ContextVariables page_variables = context_variables.get(RESOURCE_MAJOR);
        if (page_variables == null) {
            if (AdobeManager.YC_ID_FALLBACK_ENABLED) {
                DLog.v(TAG, "!!!Resource Major [ " + RESOURCE_MAJOR + " ] missing is context variable mapping. Reporting YC fallback page view!!!");
                page_variables = new ContextVariables(RESOURCE_MAJOR, RESOURCE_MAJOR, RESOURCE_MAJOR);
            } else {
                // If no fallback, do not report page view
                DLog.v(TAG, "!!!Resource Major [ " + RESOURCE_MAJOR + " ] missing is context variable mapping. Cannot report page view.!!!");
                return "";
            }
        }

        HashMap<String, String> data = page_variables.toMap();

        return data.get("siteSection");
    }
}
