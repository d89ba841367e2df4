/*
 * Shows a WebView screen whose URL, request method, headers and WebView options all come from
 * launch Intent extras. onCreate reads the extras into fields, appends any query parameters from
 * the map extra, creates the cookie sync instance and sets the orientation. populateViews then
 * builds the WebView, applies settings, attaches the chrome client, view client and JavaScript
 * bridge, and starts loading. Loading goes through load, either directly or after Adobe visitor
 * parameters are fetched and appended to url, and subclasses can hold it back through deferLoad.
 * onActivityResult routes file chooser and camera results back to the chrome client's pending
 * callbacks.
 */
package com.belravel.nba.mobile.web;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Identity;
import com.belravel.common.android.activity.landscape.LandscapeEligibleActivity;
import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobile.accounts.YCNativeWebInterface;
import com.belravel.nba.mobile.accounts.YinzWebChromeClient;
import com.belravel.nba.mobile.accounts.YinzWebViewClient;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends LandscapeEligibleActivity
{
    /**
     * Assigned in populateViews from the layout; onResume, onPause and load check it for null
     * before use.
     */
    protected WebView webView;
    private YinzWebChromeClient webChromeClient;
    protected YinzWebViewClient webViewClient;
    protected YCNativeWebInterface webInterface;

    /**
     * Each flag is read from an intent extra in onCreate, so the initializer on useCache is
     * replaced there by the extra or its default of true.
     */
    protected boolean wide_viewport, overview_mode, enable_geo, enable_storage, enable_camera_capture, lock_portrait, isPost, isSSO, useCache = true, popup;
    /**
     * headers is never null after onCreate because a missing extra yields an empty map; map stays
     * null when its extra is absent, which skips query building.
     */
    protected HashMap<String, String> headers, map;
    /**
     * Null means initWebSettings falls back to FAR.
     */
    protected WebSettings.ZoomDensity default_zoom = null;
    protected String callback_url;
    protected String pageLoadJSCall;
    /**
     * Body for postUrl when isPost is set; it is null if the extra is missing.
     */
    protected byte[] postData;
    /**
     * When true, load sends the cached access ticket on SSO pages even if the user is not
     * authenticated.
     */
    protected boolean sendTicketLoggedOut = false;

    /**
     * Called after each Adobe-path load attempt, on success or failure, when non-null.
     */
    protected AdobeManager.AdobeAsyncListener adobeAsyncListener;

    //Extra keys

    public static final String EXTRA_PAGE_LOAD_JS_CALL = "Web Activity extra page load js call";

    // Whether the SSO ticket should be sent on log out
    public static final String EXTRA_SEND_SSO_TICKET_ON_LOGOUT =  "Web Activity send sso ticket on log out";

    /**
     * Boolean; when true, load posts postData instead of a GET, and this branch takes precedence
     * over SSO.
     */
    public static final String EXTRA_HTTP_POST = "Web activity http post";
    /**
     * Boolean; when true and not a POST, load adds the access ticket as a request header and does
     * not send the EXTRA_HEADERS map.
     */
    public static final String EXTRA_IS_SSO = "Web activity extra is sso";
    public static final String EXTRA_HTTP_POST_DATA = "Web activity http post data";
    public static final String EXTRA_CALLBACK_URL = "Web activity extra callback url";
    public static final String EXTRA_USE_CACHE = "Web activity extra use cache";
    public static final String EXTRA_HEADERS = "Web activity extra headers";
    public static final String EXTRA_WIDE_VIEWPORT = "Web Activity extra wide viewport";
    /**
     * Serializable HashMap of query parameter names to either "TYPE_VENUE", "TYPE_UNIQUE" or a
     * literal value, expanded into the url in onCreate.
     */
    public static final String EXTRA_MAP = "Web activity extra map";
    public static final String EXTRA_OVERVIEW_MODE = "Web Activity extra overview mode";
    public static final String EXTRA_ENABLE_GEO = "Web Activity extra enable geolocation";
    public static final String EXTRA_ENABLE_STORAGE = "Web Activity extra enable storage";
    /**
     * Must be the exact name of a WebSettings.ZoomDensity constant, since onCreate passes it to
     * valueOf, which throws IllegalArgumentException for any other string.
     */
    public static final String EXTRA_DEFAULT_ZOOM = "Web Activity extra default zoom";
    public static final String EXTRA_LOCK_PORTRAIT = "Web Activity extra lock portrait";
    public static final String EXTRA_ENABLE_CAMERA_CAPTURE = "Web Activity extra enable camera capture";
    /**
     * Built-in zoom is turned on in every case; this extra only decides whether the on-screen zoom
     * controls are hidden (see populateViews).
     */
    public static final String EXTRA_ENABLE_BUILT_IN_ZOOM = "Web Activity extra enable built in zoom";

    public static final String EXTRA_SHOW_BOTTOM_NAV = "Web Activity extra show bottom nav menu";

    protected void onCreate(Bundle savedInstanceState)
    {

        Intent launched = getIntent();


        //Populates all the variables based on the intent fields
        if (launched.hasExtra("YinzMenuActivity title param"))
            mTitle = launched.getStringExtra("YinzMenuActivity title param");

        if (launched.hasExtra("YinzMenuActivity major res param"))
            this.analyticsMajorRes = launched.getStringExtra("YinzMenuActivity major res param");

        if (launched.hasExtra("YinzMenuActivity minor res param"))
            this.analyticsMinorRes = launched.getStringExtra("YinzMenuActivity minor res param");

        if (launched.hasExtra("YinzMenuActivity path param"))
            this.path = launched.getStringExtra("YinzMenuActivity path param");

        if (launched.hasExtra("YinzMenuActivity id param"))
            this.id = launched.getStringExtra("YinzMenuActivity id param");

        if (launched.hasExtra("YinzMenuActivity url param"))
            url = launched.getStringExtra("YinzMenuActivity url param");

        // Missing boolean extras take the defaults given below: geolocation, storage and cache
        // default on, the other flags off.
        isPost = launched.getBooleanExtra(EXTRA_HTTP_POST, false);

        // getSerializableExtra returns null when the extra is absent, so postUrl can then receive
        // a null body.
        postData = (byte[]) launched.getSerializableExtra(EXTRA_HTTP_POST_DATA);

        // The cast is unchecked; the caller must put a HashMap<String, String> under this key.
        if (launched.hasExtra(EXTRA_HEADERS))
            headers = (HashMap<String, String>) launched.getSerializableExtra(EXTRA_HEADERS);
        else
            headers = new HashMap<String, String>();

        isSSO = launched.getBooleanExtra(EXTRA_IS_SSO, false);

        if (analyticsMajorRes != null)
            DLog.v("AnalyticsMajorRes: " + analyticsMajorRes);

        if (launched.hasExtra(EXTRA_DEFAULT_ZOOM))
            this.default_zoom = WebSettings.ZoomDensity.valueOf(launched.getStringExtra(EXTRA_DEFAULT_ZOOM));

        this.wide_viewport = launched.getBooleanExtra(EXTRA_WIDE_VIEWPORT, false);

        this.overview_mode = launched.getBooleanExtra(EXTRA_OVERVIEW_MODE, false);

        // Geolocation is enabled unless the caller turns it off
        this.enable_geo = launched.getBooleanExtra(EXTRA_ENABLE_GEO, true);

        this.enable_storage = launched.getBooleanExtra(EXTRA_ENABLE_STORAGE, true);

        this.enable_camera_capture = launched.getBooleanExtra(EXTRA_ENABLE_CAMERA_CAPTURE, false);

        this.lock_portrait = launched.getBooleanExtra(EXTRA_LOCK_PORTRAIT, false);

        this.useCache = launched.getBooleanExtra(EXTRA_USE_CACHE, true);

        this.callback_url = launched.getStringExtra(EXTRA_CALLBACK_URL);

        this.pageLoadJSCall = launched.getStringExtra(EXTRA_PAGE_LOAD_JS_CALL);

        this.sendTicketLoggedOut = launched.getBooleanExtra(EXTRA_SEND_SSO_TICKET_ON_LOGOUT, false);

        map = (HashMap<String, String>) launched.getSerializableExtra(EXTRA_MAP);

        // Built here, after enable_geo and enable_camera_capture are read, because the chrome
        // client receives those flags at construction; built earlier it would get the field
        // defaults of false.
        this.webChromeClient = getWebChromeClient();

        // Append the extra query params to the url
        if (map != null) {

            // url must be non-null here; a map extra without a url makes the StringBuffer
            // constructor throw NullPointerException.
            StringBuffer urlBuffer = new StringBuffer(url);

            if (!url.contains("?")) {
                urlBuffer.append("?");//if not contain "?",then append "?" to urlBuffer
            } else {
                urlBuffer.append("&");//if urlBuffer contain "?",then append "&"
            }


            String param = "";
            // Every value must be non-null because fromString calls equals on it; HashMap
            // iteration order is unspecified, so the order of parameters in the url is not fixed.
            for (Map.Entry<String, String> item : map.entrySet()) {

                // A TYPE_VENUE entry becomes key=1 when the user is inside the venue geofence and
                // key=0 otherwise; for example the key "inVenue" yields "inVenue=1&".
                if (ParamType.fromString(item.getValue())==ParamType.TYPE_VENUE) {

                    Log.d("param","type venue");

                    Log.d("param","In Venue = " +  GeoFencedVenueActivity.userIsInVenue());

                    if (GeoFencedVenueActivity.userIsInVenue()) {//if user in stadium,input 1

                        param = "=1&";
                    } else {

                        param = "=0&";
                    }
                    urlBuffer.append(item.getKey()).append(param);
                } else if (ParamType.fromString(item.getValue())==ParamType.TYPE_UNIQUE) { //input the unique user id

                    Log.d("param","type unique id");

                    // TYPE_UNIQUE entries take the analytics user id as their value.
                    param = AnalyticsManager.getUserId(getApplicationContext());
                    urlBuffer.append(item.getKey()).append("=").append(param).append("&");
                } else {

                    Log.d("param","custom type");

                    // Any other value is copied literally; neither keys nor values are
                    // URL-encoded.
                    param = item.getValue();
                    urlBuffer.append(item.getKey()).append("=").append(param).append("&");
                }
            }


            // Each entry leaves a trailing "&", so the last one is removed; "p?a=1&b=0&" becomes
            // "p?a=1&b=0". With an empty map there must still be a "&" somewhere, or lastIndexOf
            // returns -1 and deleteCharAt throws.
            int index = urlBuffer.lastIndexOf("&");
            urlBuffer.deleteCharAt(index);
            url = urlBuffer.toString();


            Log.d("param","url = " + url);
        }

        //Constructs the actual cookie sync instance to remember cookies in web views across app
        CookieSyncManager.createInstance(this);
        //Calls to super's onCreate
        super.onCreate(savedInstanceState);

        // Phones lock to portrait and tablets (either config flag) use NOSENSOR, which ignores the
        // rotation sensor; without the extra all four rotations are allowed.
        if (lock_portrait)
        {
            if (!BaseConfig.isTabletApp && !BaseConfig.isTABLET)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            else
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        } else {
            /**
             * Allow landscape mode.
             */
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    protected void onResume()
    {
        CookieSyncManager.getInstance().startSync();

        if (webView != null)
            webView.onResume();

        super.onResume();
    }

    @Override
    protected void onPause()
    {
        // Sync runs only between onResume and onPause, matching the time the WebView itself is
        // resumed.
        CookieSyncManager.getInstance().stopSync();

        if (webView != null)
            webView.onPause();

        super.onPause();
    }

    protected void initWebSettings() {
        //Initializes the web settings for the web view
        WebSettings webSettings = webView.getSettings();
        // Zoom support and built-in controls are switched on here whatever populateViews did
        // earlier; only its setDisplayZoomControls choice carries through.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setDefaultZoom(default_zoom == null ? WebSettings.ZoomDensity.FAR : default_zoom);
        webSettings.setUseWideViewPort(wide_viewport);
        webSettings.setLoadWithOverviewMode(overview_mode);
        webSettings.setJavaScriptEnabled(true);

        // The cache mode is changed only to bypass the cache; otherwise the WebView default stays.
        if (!useCache)
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (enable_storage)
        {
            webSettings.setDatabaseEnabled(true);
            // The database path is built from the package name under the app's private data
            // directory.
            String dbPath = "/data/data/" + getApplicationContext().getPackageName() + "/databases";
            DLog.v("Loyalty|Hub", "Setting loyalty hub db path to: " + dbPath);
            webSettings.setDatabasePath(dbPath);
            webSettings.setDomStorageEnabled(true);
        }
        if (enable_geo)
        {
            DLog.v("Enabling geo in webview");
            webSettings.setGeolocationEnabled(true);
        } else {
            DLog.v("NOT enabling geo in webview");
        }
        webSettings.setPluginState(WebSettings.PluginState.ON);
    }

    protected YinzWebChromeClient getWebChromeClient()
    {
        // Reads enable_geo and enable_camera_capture at call time, so it must run after onCreate
        // has set them.
        return new YinzWebChromeClient(this, enable_geo, enable_camera_capture);
    }

    protected YinzWebViewClient getWebViewClient()
    {
        // Passes the current webView, so it must only be called once populateViews has assigned
        // it.
        return new YinzWebViewClient(this, webView);
    }

    @Override
    protected void populateViews()
    {
        //Sets the content of the view to the web activity layout
        setContentView(R.layout.web_activity);

        //Sets the reference to the view
        webView = (WebView) findViewById(R.id.web_activity_web);
        // On-screen zoom controls are hidden when the extra is absent or false; when it is true
        // nothing is set here and the WebView default applies.
        if (getIntent() != null && getIntent().hasExtra(EXTRA_ENABLE_BUILT_IN_ZOOM))
        {
            if (!getIntent().getBooleanExtra(EXTRA_ENABLE_BUILT_IN_ZOOM, true))
            {
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setDisplayZoomControls(false);
            }
        } else
        {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
        }


        //Initializes the Web Settings for the WebView (Java Script, Zoom, etc.)
        initWebSettings();

        //Sets the web chrome client for the web view
        webView.setWebChromeClient(webChromeClient);

        //Builds the WebViewClient for this web view
        webViewClient = getWebViewClient();
        // The callback URL and page-load JS call come straight from extras and may be null.
        webViewClient.setCallbackUrl(callback_url);
        webViewClient.setPageLoadJSCall(pageLoadJSCall);
        webView.setWebViewClient(webViewClient);

        //Builds the YCNativeInterface for the Web View
        getJSInterface();

        // Attach a Java-to-JavaScript bridge to the WebView under the namespace "YinzNativeApplication"
        webView.addJavascriptInterface(webInterface, "YinzNativeApplication");

        webView.setVerticalScrollbarOverlay(true);
        webView.overlayVerticalScrollbar();

        //Makes the progress spinner for this activity visible
        showSpinner();

        // With Adobe enabled, handleAdobeParamsAndLoad decides when to load; otherwise load runs
        // now unless deferLoad asks to wait.
        if (AdobeManager.acpEnabled()) {
            // Append the Adobe visitor params before loading
            handleAdobeParamsAndLoad();
        } else if (!deferLoad()) {
            load();
        }
    }

    /**
     * When a visitor parameter string is already cached, the append and load happen at once;
     * otherwise Identity.getUrlVariables is asked, and both of its outcomes finish through
     * webView.post so that url changes and WebView calls run on the UI thread, which WebView
     * requires.
     */
    protected void handleAdobeParamsAndLoad() {
        // check for adobeparams
        if (!TextUtils.isEmpty(AdobeManager.getAdobeMCUrlParam())) {
            // adobe params already exist
            url = AdobeManager.appendAdobeUrlParam((url));
            Log.d("ADOBE_CHECK", "call() called with: urlWithAdobeVisitorInfo = [" + AdobeManager.getAdobeMCUrlParam() + "]");
            if (!deferLoad())
                load();
            if (adobeAsyncListener != null)
                adobeAsyncListener.adobeAsyncComplete();
        } else {
            Identity.getUrlVariables(new AdobeCallbackWithError<String>() {
                @Override
                public void fail(AdobeError adobeError) {
                    // On failure the page still loads with url unchanged, so a failed lookup only
                    // loses the visitor parameters.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!deferLoad())
                                load();
                            if (adobeAsyncListener != null)
                                adobeAsyncListener.adobeAsyncComplete();

                        }
                    });
                }

                @Override
                public void call(final String urlWithAdobeVisitorInfo) {
                    // Caching the result lets later handleAdobeParamsAndLoad calls take the
                    // synchronous branch.
                    AdobeManager.setAdobeMCUrlParam(urlWithAdobeVisitorInfo);
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            url = AdobeManager.appendAdobeUrlParam((url));
                            Log.d("ADOBE_CHECK", "call() called with: urlWithAdobeVisitorInfo = [" + urlWithAdobeVisitorInfo + "]");
                            if (!deferLoad())
                                load();
                            if (adobeAsyncListener != null)
                                adobeAsyncListener.adobeAsyncComplete();
                        }
                    });
                }
            });

        }
    }

    /**
     * Returns true when any accept type contains "image"; a null or empty array gives false.
     */
    private static boolean isImageAcceptType (String[] acceptTypes){
        if(acceptTypes != null && acceptTypes.length >= 1)
        for(String acceptType : acceptTypes) {
            if (acceptType.contains("image"))
                return true;
        }
        return false;

    }

    protected void load()
    {
        if (webView != null)
        {
            // The branches are exclusive in this order: POST, then SSO, then a plain GET with
            // optional headers.
            if (isPost)
            {
                DLog.v("Calling postUrl is WebVew: url: postData is null:" + (postData == null));
                webView.postUrl(url, postData);
            } else if (isSSO)
            {
                // The ticket is sent when the user is authenticated or sendTicketLoggedOut is set;
                // a null or empty ticket falls back to a load without extra headers.
                String ticket = (BelravelAccountManager.isUserAuthenticated() || sendTicketLoggedOut) ? BelravelAccountManager.getCachedAccessTicket() : null;
                if (!TextUtils.isEmpty(ticket))
                {
                    // This local map shadows the headers field, so intent headers are not sent on
                    // SSO loads.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("X-BelraVel-Ticket", ticket);
                    webView.loadUrl(url, headers);
                } else
                {
                    webView.loadUrl(url);
                }
            } else
            {
                DLog.v("Calling url in WebView: url: " + url);

                // Only this branch checks for a null url, and closes the activity instead of
                // loading.
                if (url == null)
                {
                    finish();
                } else
                {
                    if (headers != null && headers.size() > 0)
                        webView.loadUrl(url, headers);
                    else
                        webView.loadUrl(url);
                }
            }
        }
    }

    protected void getJSInterface()
    {
        // The bridge is bound to this activity and to webView, so populateViews must assign
        // webView before calling this.
        webInterface = new YCNativeWebInterface(this, webView);
    }

    @Override
    public void onBackPressed()
    {
        // Back walks the WebView history first and leaves the activity only when there is no page
        // to go back to.
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        // file chooser result
        if (requestCode == YinzWebChromeClient.CHOOSE_FILE_REQUEST_CODE)
        {
            // Acts only when a chooser callback is pending: RESULT_OK delivers a one-element array
            // with the chosen Uri, anything else delivers null, which WebView treats as a cancel.
            // Clearing the callback afterwards keeps a later result from reaching it a second
            // time.
            if (webChromeClient.getFileChooserCallback() != null)
            {
                webChromeClient.getFileChooserCallback().onReceiveValue(resultCode == RESULT_OK ? new Uri[]{data.getData()} : null);
                webChromeClient.setFileChooserCallback(null);
            }
        }
        //catch camera capture pictures
        if (requestCode == YinzWebChromeClient.PICTURE_CAPTURE_REQUEST_CODE)
        {
            if (resultCode == RESULT_OK)
            {
                // The Uri[] callback is preferred and the single-Uri callback is used only when
                // the former is absent; either way the stored picture Uri and the callback are
                // cleared so the next capture starts fresh.
                if (webChromeClient.getCameraCaptureCallback() != null)
                {
                    webChromeClient.getCameraCaptureCallback().onReceiveValue(new Uri[]{webChromeClient.getCurrentPictureUrl()});
                    webChromeClient.setCurrentPictureUrl(null);
                    webChromeClient.setCameraCaptureCallback(null);
                } else if (webChromeClient.getOldApiCameraCaptureCallback() != null)
                {
                    webChromeClient.getOldApiCameraCaptureCallback().onReceiveValue(webChromeClient.getCurrentPictureUrl());
                    webChromeClient.setCurrentPictureUrl(null);
                    webChromeClient.setOldApiCameraCaptureCallback(null);
                }
            } else
            {
                // On cancel or failure the pending callback receives null instead of a picture.
                if (webChromeClient.getCameraCaptureCallback() != null)
                {
                    webChromeClient.getCameraCaptureCallback().onReceiveValue(null);
                    webChromeClient.setCurrentPictureUrl(null);
                    webChromeClient.setCameraCaptureCallback(null);
                } else if (webChromeClient.getOldApiCameraCaptureCallback() != null)
                {
                    webChromeClient.getOldApiCameraCaptureCallback().onReceiveValue(null);
                    webChromeClient.setCurrentPictureUrl(null);
                    webChromeClient.setOldApiCameraCaptureCallback(null);
                }
            }
        }
    }

    @Override
    protected void populateTitlebar()
    {
        // Relies on webViewClient having been built in populateViews before the title bar is
        // populated.
        webViewClient.setTitle(mTitle);
        super.populateTitlebar();
    }

    @Override
    public String getAnalyticsMajorString()
    {
        // Falls back to "WEBSITE" when the major resource is null or empty, so this never returns
        // null.
        String ret = TextUtils.isEmpty(analyticsMajorRes) ? "WEBSITE" : this.analyticsMajorRes;
        return ret;
    }

    @Override
    public String getAnalyticsMinorString()
    {
        return this.analyticsMinorRes;
    }

    @Override
    protected HashMap<String, String> getAdobeExtraVars()
    {
        HashMap<String, String> extraVars = super.getAdobeExtraVars();
        if (extraVars == null)
            extraVars = new HashMap<String, String>();

        // pageId takes the raw analyticsMajorRes, which may be null, not the "WEBSITE" fallback;
        // friendlyName may likewise be null.
        extraVars.put("pageId", analyticsMajorRes);
        extraVars.put("dynamicType", "webpage");
        extraVars.put("friendlyName", mTitle);
        return extraVars;
    }

    private boolean isWebNewsStory() {
        // getAnalyticsMajorString never returns null, so equals can be called on it directly.
        return this.getAnalyticsMajorString().equals(this.getResources().getString(R.string.analytics_res_major_web_news));
    }

    @Override
    protected void onDestroy()
    {
        // Releases the WebView before the activity is torn down.
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Returning false lets load run as soon as views are populated; a subclass returning true
     * makes populateViews and the Adobe callbacks skip load, leaving the subclass to call it.
     */
    protected boolean deferLoad()
    {
        return false;
    }

    /**
     * Does nothing here; initWebSettings applies the wide viewport flag directly.
     */
    protected void setUseWideViewPort(final WebSettings ws)
    {
    }

    protected void setLoadWithOverviewMode(final WebSettings ws)
    {
    }

    public enum ParamType {
        TYPE_UNIQUE,
        TYPE_VENUE,
        TYPE_CUSTOM;

        /**
         * Matching is exact and case-sensitive, so any other string, including "type_venue", maps
         * to TYPE_CUSTOM; a null argument throws NullPointerException.
         */
        public static ParamType fromString(String typeString) {
            if (typeString.equals("TYPE_UNIQUE")){
                return TYPE_UNIQUE;
            }
            else if(typeString.equals("TYPE_VENUE")){
                return TYPE_VENUE;
            }
            else {
                return TYPE_CUSTOM;
            }
        }

    }
}
