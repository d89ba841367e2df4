package com.belravel.nba.mobile.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.NetworkUtilities;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.locator.WebLocatorActivity;
import com.belravel.nba.mobileapp.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class BlockingWebActivity extends YinzActivity {

    /**
     * Keys that callers put on the launching Intent; onCreate reads them once, and later changes
     * to the Intent are not picked up.
     */
    public static final String EXTRA_TITLE = "Blocking Web activity extra title";
    public static final String EXTRA_URL = "Blocking Web activity extra url";
    /**
     * The value must be the exact name of a WebSettings.ZoomDensity constant, such as "MEDIUM",
     * because onCreate resolves it with valueOf.
     */
    public static final String EXTRA_DEFAULT_ZOOM = "Blocking Web Activity extra default zoom";
    public static final String EXTRA_WIDE_VIEWPORT = "Blocking Web Activity extra wide viewport";
    public static final String EXTRA_OVERVIEW_MODE = "Blocking Web Activity extra overview mode";
    public static final String EXTRA_ENABLE_GEO = "Blocking Web Activity extra enable geolocation";
    public static final String EXTRA_ENABLE_STORAGE = "Blocking Web Activity extra enable storage";
    public static final String EXTRA_LOCK_PORTRAIT = "Blocking Web Activity extra lock portrait";
    /**
     * A true boolean under this key makes populateViews call postUrl with the byte array stored
     * under EXTRA_HTTP_POST_DATA instead of loadUrl.
     */
    public static final String EXTRA_HTTP_POST = "Blocking Web activity http post";
    public static final String EXTRA_HTTP_POST_DATA = "Blocking Web activity http post data";
    public static final String EXTRA_ANALYTICS_MAJOR_RES = "Blocking Web activity extra analytics major res";
    public static final String EXTRA_ANALYTICS_MINOR_RES = "Blocking Web activity extra analytics minor res";
    /**
     * When a page whose URL equals this value starts loading, the client marks the user logged in
     * and closes the activity.
     */
    public static final String EXTRA_CALLBACK_URL = "Blocking Web activity extra callback url";
    /**
     * A serializable HashMap from query parameter name to either a ParamType name or a literal
     * value, expanded into the URL in onCreate.
     */
    public static final String EXTRA_MAP = "Blocking Web activity extra map";
    public static final String EXTRA_HEADERS = "Blocking Web activity extra headers";

    protected boolean isPost;
    protected byte[] postData;

    protected WebView webView;
    protected String url;
    protected String title;
    protected String analyticsMajorRes, analyticsMinorRes;
    private ImageView splashView;

    /**
     * Null means no zoom extra was given, and populateViews then falls back to ZoomDensity.FAR.
     */
    protected WebSettings.ZoomDensity default_zoom = null;
    protected boolean wide_viewport;
    protected boolean overview_mode;
    protected boolean enable_geo;
    protected boolean enable_storage;
    protected boolean lock_portrait;
    protected String callback_url;

    protected boolean popup;
    protected HashMap<String, String> map;

    /**
     * Tells the query builder in onCreate whether a map value is a marker to replace or a literal
     * to copy as is.
     */
    public enum ParamType {
        TYPE_UNIQUE, TYPE_VENUE, TYPE_CUSTOM;

        /**
         * Only the exact strings "TYPE_UNIQUE" and "TYPE_VENUE" match; any other value, including
         * a different case, is treated as a literal TYPE_CUSTOM. A null value makes the string
         * switch throw NullPointerException.
         */
        public static ParamType fromString(String value) {
            switch (value) {
                case "TYPE_UNIQUE":
                    return TYPE_UNIQUE;
                case "TYPE_VENUE":
                    return TYPE_VENUE;
                default:
                    return TYPE_CUSTOM;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every field must be set here before populateViews runs, because populateViews reads them
        // to configure and load the WebView.
        Intent intent = getIntent();

        url = intent.getStringExtra(EXTRA_URL);
        title = intent.getStringExtra(EXTRA_TITLE);
        isPost = intent.getBooleanExtra(EXTRA_HTTP_POST, false);
        postData = (byte[]) intent.getSerializableExtra(EXTRA_HTTP_POST_DATA);

        // analytics values if available
        analyticsMajorRes = intent.getStringExtra(EXTRA_ANALYTICS_MAJOR_RES);
        analyticsMinorRes = intent.getStringExtra(EXTRA_ANALYTICS_MINOR_RES);
        if (analyticsMajorRes != null) {
            DLog.v("AnalyticsMajorRes: " + analyticsMajorRes);
        }

        // valueOf throws IllegalArgumentException for an unknown name, and NullPointerException if
        // the extra exists but holds null.
        if (intent.hasExtra(EXTRA_DEFAULT_ZOOM)) {
            // Class is a Java enum
            default_zoom = WebSettings.ZoomDensity.valueOf(intent.getStringExtra(EXTRA_DEFAULT_ZOOM));
        }

        wide_viewport = intent.getBooleanExtra(EXTRA_WIDE_VIEWPORT, false);
        overview_mode = intent.getBooleanExtra(EXTRA_OVERVIEW_MODE, false);

        enable_geo = intent.getBooleanExtra(EXTRA_ENABLE_GEO, false);
        // DOM storage defaults to on, unlike the other flags, which default to off when their
        // extra is absent.
        enable_storage = intent.getBooleanExtra(EXTRA_ENABLE_STORAGE, true);
        lock_portrait = intent.getBooleanExtra(EXTRA_LOCK_PORTRAIT, false);

        callback_url = intent.getStringExtra(EXTRA_CALLBACK_URL);

        map = (HashMap<String, String>) intent.getSerializableExtra(EXTRA_MAP);

        if (map != null) {

            // StringBuffer(url) throws NullPointerException when a map is supplied without
            // EXTRA_URL.
            StringBuffer buffer = new StringBuffer(url);
            buffer.append("?");

            for (Map.Entry<String, String> mapEntry : map.entrySet()) {
                // A venue marker becomes 1 when GeoFencedVenueActivity reports that the device is
                // in the venue, and 0 otherwise.
                if (ParamType.fromString(mapEntry.getValue()) == ParamType.TYPE_VENUE) {
                    Log.d("param", "type venue");
                    Log.d("param", "In Venue = " + GeoFencedVenueActivity.inVenue());
                    String venueVal = "=0&";
                    if (GeoFencedVenueActivity.inVenue()) {
                        venueVal = "=1&";
                    }
                    buffer.append(mapEntry.getKey()).append(venueVal);
                } else if (ParamType.fromString(mapEntry.getValue()) == ParamType.TYPE_UNIQUE) {
                    Log.d("param", "type unique id");
                    // A unique-id marker is replaced by the analytics user id for this context.
                    buffer.append(mapEntry.getKey()).append("=").append(AnalyticsManager.getUserId(this)).append("&");
                } else {
                    Log.d("param", "custom type");
                    // Literal values and keys are appended without URL encoding, so the caller
                    // must pass them already encoded.
                    buffer.append(mapEntry.getKey()).append("=").append(mapEntry.getValue()).append("&");
                }
            }

            // deleting last ampersand
            if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) == '&') {
                buffer.deleteCharAt(buffer.length() - 1);
            }

            url = buffer.toString();

            // debug statement to print final URL with parameters
            Log.d("param", "url = " + url);
        }

        // The manager must exist before onResume and onPause call CookieSyncManager.getInstance,
        // which fails if createInstance was never called.
        CookieSyncManager.createInstance(this);
        super.onCreate(savedInstanceState);

        // Portrait is requested only after super.onCreate, and only when the extra asked for it;
        // otherwise rotation is left to the manifest and system.
        if (lock_portrait)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        populateViews();
    }

    @Override
    protected void onResume() {
        // startSync here and stopSync in onPause form a pair, so cookies sync only while the
        // activity is in the foreground.
        CookieSyncManager.getInstance().startSync();
        super.onResume();
    }

    @Override
    protected void onPause() {
        CookieSyncManager.getInstance().stopSync();
        super.onPause();
    }

    /**
     * Must run after the fields are filled in onCreate. It inflates the layout, starts the splash
     * timer, maps each flag onto WebSettings, installs the clients and then issues the one initial
     * load.
     */
    private void populateViews() {
        /*
         * Setup and load the webview
         */
        setContentView(R.layout.web_home_blocking_activity);

        splashView = (ImageView) findViewById(R.id.splash_image);

        // The splash is hidden by a fixed timer, not by page completion, so a slow page can appear
        // after the splash is gone, and a fast one stays covered for the full time.
        showSplash();

        webView = (WebView) findViewById(R.id.web_activity_web);

        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // The zoom extra overrides the FAR default; wide viewport and overview mode come straight
        // from their extras.
        settings.setDefaultZoom(default_zoom != null ? default_zoom : WebSettings.ZoomDensity.FAR);

        settings.setUseWideViewPort(wide_viewport);
        settings.setLoadWithOverviewMode(overview_mode);

        settings.setDomStorageEnabled(enable_storage);

        settings.setJavaScriptEnabled(true);
        // Media on the page may start without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);

        // A WebChromeClient is installed only in this branch, so JS console logging and the
        // automatic geolocation grant happen only when EXTRA_ENABLE_GEO is true.
        if (enable_geo) {
            DLog.v("Enabling geo in webview");
            settings.setGeolocationEnabled(true);

            // We always allow geo location to the pages in this WebView
            WebChromeClient chromeClient = new WebChromeClient() {

                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    DLog.v("JS Console: " + consoleMessage.message() + " -- From line " +
                            consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
                    // Returning true marks the console message as handled by this client.
                    return true;
                }

                @Override
                public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                    DLog.v("Calling back onGeoLocationPermissionShowPrompt: origin: " + origin);
                    // Grants geolocation to every requesting origin; false for the retain flag
                    // means the grant is not remembered, so each new prompt comes back here.
                    callback.invoke(origin, true, false);
                }
            };
            webView.setWebChromeClient(chromeClient);
        } else {
            DLog.v("NOT enabling geo in webview");
        }

        settings.setPluginState(WebSettings.PluginState.ON);

        webView.setWebViewClient(new YinzWebViewClient());

        webView.setVerticalScrollbarOverlay(true);
        webView.overlayVerticalScrollbar();

        // POST sends postData as the request body, and the log notes whether that body is null.
        if (isPost) {
            DLog.v("Calling postUrl is WebVew: url: postData is null:" + (postData == null ? true : false));
            webView.postUrl(url, postData);
        } else {
            DLog.v("Calling url in WebView: url: " + url);
            webView.loadUrl(url);
        }

    }

    /**
     * Back walks the WebView history first and leaves through NavigationManager.exit only when
     * there is nothing left to go back to.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            NavigationManager.exit();
        }
    }

    /**
     * A background thread sleeps 4000 ms and then posts the hide to the UI thread, because views
     * may only be changed there. An interrupt just ends the wait early, and the splash is hidden
     * at that point.
     */
    private void showSplash() {
        if (splashView == null)
            return;
        splashView.setVisibility(View.VISIBLE);

        Thread timer = new Thread() {
            public void run() {
                try {
                    sleep(4000);
                } catch (InterruptedException e) {

                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        splashView.setVisibility(View.GONE);
                    }
                });
            }
        };
        timer.start();
    }

    /**
     * Decides which navigations the WebView performs itself and watches page starts for the login
     * callback URL.
     */
    private class YinzWebViewClient extends WebViewClient {

        public boolean shouldOverrideUrlLoading(WebView view, String theUrl) {

            DLog.v("Blocking WebViewActivity callback shouldOverride for url: " + theUrl);

            if (theUrl.startsWith("yc://action/JS_ALERT")) {

                URL thisUrl;
                try {
                    thisUrl = new URL("http" + theUrl.substring("yc".length()));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return true;
                }

                final String title = NetworkUtilities.getQueryParameterValue(thisUrl, "title");

                final String message = NetworkUtilities.getQueryParameterValue(thisUrl, "message");

                final String callback = NetworkUtilities.getQueryParameterValue(thisUrl, "js_callback");

                Popup.actionPopup(BlockingWebActivity.this, title, message,
                        new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl("javascript:" + callback);
                            }
                        }, "OK");

                return true;
            }
            // Opens the native locator screen on top of this activity; the WebView stays where it
            // was.
            if (theUrl.startsWith("yc://feature/LOC")) {
                Intent i = new Intent(BlockingWebActivity.this, WebLocatorActivity.class);
                startActivity(i);
                return true;
            }
            // Any other URL, including ordinary http links, is loaded by the WebView.
            return false;
        }

        /**
         * The callback match is an exact string comparison, so a different query or trailing slash
         * won't match. finish() is called before the superclass hook, and the page start is still
         * passed on.
         */
        public void onPageStarted(WebView view, String startPageUrl, Bitmap favicon) {
            if (callback_url != null &&
                    callback_url.length() > 0 &&
                    startPageUrl.equals(callback_url)) {
                DLog.v("***Found callback and handling it");
                HomeActivity.setLoggedIn(BlockingWebActivity.this, true);
                //hide activity
                finish();
            }
            super.onPageStarted(view, startPageUrl, favicon);
        }

        public void onPageFinished(WebView view, String finishedPageUrl) {

            super.onPageFinished(view, finishedPageUrl);

        }

        /**
         * Load errors are only logged; the user sees whatever the WebView shows for the failed
         * page.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            DLog.v("Blocking WebView Error: code: " + errorCode + " description: " + description + " failing url: " + failingUrl);
        }
    }

    /**
     * Both analytics values are the raw Intent extras and are null when the caller did not supply
     * them.
     */
    @Override
    public String getAnalyticsMajorString() {
        return analyticsMajorRes;
    }

    @Override
    public String getAnalyticsMinorString() {
        return analyticsMinorRes;
    }

    protected void setUseWideViewPort(WebSettings settings) {
    }

    protected void setLoadWithOverviewMode(WebSettings settings) {
    }

    /**
     * Shows native dialogs on behalf of a page. The context passed in must be an Activity, because
     * nativeAlert casts it in order to reach runOnUiThread.
     */
    public class WebInterface {
        private Context mContext;

        /** Instantiate the interface and set the context */
        WebInterface(Context c) {
            mContext = c;
        }

        /** Show an alert dialog from the web page */
        public void nativeAlert(String alert) {

            final AlertDialog.Builder ab = new AlertDialog.Builder(mContext);
            // The dialog title is the app name resource joined directly to the points resource,
            // with no separator.
            ab.setTitle(getResources().getString(R.string.app_name) + getResources().getString(R.string.points));
            ab.setMessage(alert);
            ab.setPositiveButton(getResources().getString(R.string.ok), null);
            Activity activity = (Activity) mContext;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A BadTokenException, thrown when the activity window is already gone, is
                    // swallowed so that a late alert does not crash the app.
                    try {
                        ab.create().show();
                    } catch (WindowManager.BadTokenException bte) {

                    }
                }

            });
        }

    }
}
