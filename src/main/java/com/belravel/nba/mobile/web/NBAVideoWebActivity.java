/*
 * Shows a web page in a WebView and lets HTML5 video go fullscreen. It does this by moving the
 * player view into a black container layered over the content and forcing landscape. Hiding the
 * player reverses this: the view is removed, the saved content layout is restored, and portrait
 * and the titlebar come back. The page URL, title and analytics values are inherited fields.
 * populateViews appends the best known latitude and longitude to the URL before loading it. Cookie
 * syncing follows the same create, resume and pause pattern as the other web screens.
 */
package com.belravel.nba.mobile.web;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belravel.common.android.activity.landscape.LandscapeEligibleActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobile.accounts.YinzWebViewClient;
import com.belravel.nba.mobileapp.R;

/**
 * Class to represent webview used for video links with fullscreen support.
 */
public class NBAVideoWebActivity extends LandscapeEligibleActivity {

    public static final String EXTRA_HEADERS = "Web activity extra headers";
    /**
     * These fields are non-null only while a fullscreen video is showing. onBackPressed uses
     * mCustomViewContainer to decide whether back should leave fullscreen.
     */
    private RelativeLayout mContentView;
    private FrameLayout mCustomViewContainer;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private WebChromeClient customClient;
    private static final boolean scraping = true;
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Created before super.onCreate so that the CookieSyncManager.getInstance calls in
        // onResume and onPause find an instance.
        CookieSyncManager.createInstance(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        CookieSyncManager.getInstance().startSync();
        super.onResume();
    }

    @Override
    protected void onPause() {
        CookieSyncManager.getInstance().stopSync();
        super.onPause();
    }

    /**
     * Builds the page view each time it is called: fixed zoom, JavaScript, DOM storage, plugins
     * and geolocation all on, the shared YinzWebViewClient, and the fullscreen-aware chrome
     * client.
     */
    @Override
    protected void populateViews() {

        /*
         * Setup and load the webview
         */
        setContentView(R.layout.web_activity);
        webView = (WebView) findViewById(R.id.web_activity_web);

        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setGeolocationEnabled(true);

        webView.setWebViewClient(new YinzWebViewClient(this, webView));

        // Shows fullscreen video in a landscape container over the content
        customClient = new WebChromeClient() {

            // One LayoutParams instance is shared by the container and the player view, and both
            // fill their parent.
            FrameLayout.LayoutParams LayoutParameters = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                DLog.v("JS Console: " + consoleMessage.message() + " -- From line " +
                        consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                DLog.v("Calling back onGeoLocationPermissionShowPrompt: origin: " + origin);
                // Every origin is granted geolocation without being remembered, so each prompt is
                // answered here again.
                callback.invoke(origin, true, false);

            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {

                // Only one fullscreen view is allowed; a second request is refused at once by
                // telling its callback that the view is hidden.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                // The root layout is captured here so that onHideCustomView can reinstall it with
                // setContentView.
                mContentView = (RelativeLayout) findViewById(R.id.web_activity_root);
                mCustomViewContainer = new FrameLayout(NBAVideoWebActivity.this);
                mCustomViewContainer.setLayoutParams(LayoutParameters);
                mCustomViewContainer.setBackgroundResource(android.R.color.black);
                view.setLayoutParams(LayoutParameters);
                mCustomViewContainer.addView(view);
                mCustomView = view;
                mCustomViewCallback = callback;
                mCustomViewContainer.setVisibility(View.VISIBLE);

                // addContentView layers the container on top of the existing layout instead of
                // replacing it, and the requested landscape orientation then applies to the whole
                // screen.
                addContentView(mCustomViewContainer, LayoutParameters);
                NBAVideoWebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                titlebar.setVisibility(View.GONE);
            }

            @Override
            public void onHideCustomView() {

                // The null check makes repeated hide calls, for example from both the back key and
                // the page, harmless.
                if (mCustomView == null)
                    return;

                mCustomView.setVisibility(View.GONE);
                mCustomViewContainer.removeView(mCustomView);
                mCustomView = null;
                mCustomViewContainer.setVisibility(View.GONE);
                mCustomViewContainer = null;
                // The WebView is told that the view is hidden only after it has been detached and
                // the container dropped.
                mCustomViewCallback.onCustomViewHidden();

                mContentView.setVisibility(View.VISIBLE);
                // setContentView replaces the window content with the saved root, which also
                // discards the container added by addContentView.
                setContentView(mContentView);

                // Portrait is forced on exit whatever orientation was in effect before fullscreen.
                NBAVideoWebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                titlebar.setVisibility(View.VISIBLE);
            }
        };

        webView.setWebChromeClient(customClient);

        showSpinner();
        String locString = "lat=" + BaseConfig.BEST_LAT + "&lng=" + BaseConfig.BEST_LONG;
        String separator = url.contains("?") ? "&" : "?";
        url = url + separator + locString;
        webView.loadUrl(url);
    }

    /**
     * Back leaves fullscreen first, then walks the WebView history, and only then falls back to
     * the parent's default handling.
     */
    @Override
    public void onBackPressed() {
        if (mCustomViewContainer != null) {
            customClient.onHideCustomView();
        } else {
            if (webView.canGoBack())
                webView.goBack();
            else
                super.onBackPressed();
        }
    }

    @Override
    protected void populateTitlebar() {
        // Only the center title is set; the parent's populateTitlebar is not called, so no extra
        // titlebar buttons are added here.
        titlebar.setCenterTitle(mTitle);
    }

    @Override
    public String getAnalyticsMajorString() {
        return analyticsMajorRes;
    }

    @Override
    public String getAnalyticsMinorString() {
        return analyticsMinorRes;
    }

}
