/*
 * Shows an SSO web page in a WebView and bridges it to the app. populateViews exposes a
 * YCNativeWebInterface to page scripts as YinzNativeApplication and installs a WebViewClient. That
 * client sends payment links to an external viewer and routes app-scheme links through
 * YCUrlResolver. Loading is deferred: the page loads right away when Adobe ACP is off, and
 * otherwise only when the Adobe async callback fires.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;

public class SSOWebActivity extends WebActivity implements AdobeManager.AdobeAsyncListener {

    private YCNativeWebInterface ssoWebInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the listener is already set while the base class
        // creates the activity.
        adobeAsyncListener = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void populateViews () {
        super.populateViews();
        ssoWebInterface = new YCNativeWebInterface(this, webView);
        webView.addJavascriptInterface(ssoWebInterface, "YinzNativeApplication");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Any URL containing this text leaves the WebView and opens through an ACTION_VIEW
                // intent; returning true stops the WebView from loading it itself.
                if (request.getUrl().toString().contains("pay.app.goo")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                    startActivity(intent);
                    return true;
                }
                // The scheme match is a substring test. Matching links are handed to the resolver,
                // and when the actionAfterSSO query value is close in any letter case this
                // activity also finishes.
                if (request.getUrl().getScheme() != null && request.getUrl().getScheme().contains("yc")) {
                    YCUrlResolver.get().resolveUrl(request.getUrl().toString(), view.getContext());
                    if ("close".equalsIgnoreCase(new YCUrl(request.getUrl().toString()).getQueryParameter("actionAfterSSO"))) {
                        finish();
                    }
                    return true;
                }
                // All other URLs fall through to the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, request);
            }

            // String-based overload applying the same rules for WebViews that call the older
            // callback instead of the WebResourceRequest one.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (url.contains("pay.app.goo")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                if (uri.getScheme() != null && uri.getScheme().contains("yc")) {
                    YCUrlResolver.get().resolveUrl(uri.toString(), view.getContext());
                    if ("close".equalsIgnoreCase(new YCUrl(uri.toString()).getQueryParameter("actionAfterSSO"))) {
                        finish();
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // With ACP enabled the load waits for adobeAsyncComplete, so the page loads through one
        // path or the other.
        if(!AdobeManager.acpEnabled()){
           load();
        }
        postHideSpinner();
    }

    @Override
    protected boolean deferLoad() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the loyalty landing-page intent and makes it the top activity.
     */
    public static void launchLandingPage(Context context, String path) {
        Intent intent = LoyaltyManager.initLandingPage(context, false);
        NavigationManager.replaceTopActivity(context, intent, true);
    }

    @Override
    public void adobeAsyncComplete() {
        load();
    }
}
