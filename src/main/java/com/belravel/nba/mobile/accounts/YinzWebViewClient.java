/*
 * Handles navigation inside an app WebView. shouldOverrideUrlLoading sends each link to the
 * dialer, mail, the Play Store, a third-party app, a document viewer, the YC link resolver or an
 * external browser, and otherwise returns false so the WebView loads it itself. The URL of the
 * link being handled is parsed into the shared field u; the handle methods read query parameters
 * from it, and onPageFinished clears it. When a page finishes, the client hides the host's
 * spinner, reports a view to LoyaltyManager, takes a title from the page when none was set, and
 * runs an optional script.
 */
package com.belravel.nba.mobile.accounts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.NetworkUtilities;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.home.fragment.ModalCallBack;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

public class YinzWebViewClient extends WebViewClient {

    WebView webView;
    Activity activity;
    private String callbackUrl;
    /**
     * Parsed URL of the navigation being handled, set in shouldOverrideUrlLoading and reset to
     * null in onPageFinished; it is null when the last parse failed.
     */
    protected URL u;
    /**
     * When set, this title stops the page's own title from being copied to the screen, and it is
     * sent as the article title in the loyalty report.
     */
    private String title;
    private String pageLoadJSCall;
    /**
     * Stays false with the two-argument constructor, so page titles are applied unless the
     * three-argument form passes true.
     */
    private boolean disableTitle = false;

    public YinzWebViewClient(Activity activity, WebView webView){
        this.activity = activity;
        this.webView = webView;
    }

    public YinzWebViewClient(Activity activity, WebView webView, boolean disableTitle){
        this.activity = activity;
        this.webView = webView;
        this.disableTitle = disableTitle;
    }

    public void setCallbackUrl(String url){
        callbackUrl = url;
    }

    public void setTitle(String t){
        title = t;
    }

    public void setPageLoadJSCall(String pageLoadJSCall) {
        this.pageLoadJSCall = pageLoadJSCall;
    }

    /**
     * Reads title, message and js_callback from the field u rather than from the url argument.
     * Pressing OK runs the callback as a javascript: URL in the WebView. It returns true even when
     * there is no activity, so the WebView never loads the alert URL.
     */
    protected boolean handleJavaScriptAlert(final String url){
        if (activity != null){
            String title = NetworkUtilities.getQueryParameterValue(u, "title");
            String m = NetworkUtilities.getQueryParameterValue(u, "message");
            final String callback = NetworkUtilities.getQueryParameterValue(u, "js_callback");
            DLog.v("Found parameters: " + title + " " + m + " " + callback);
            Popup.actionPopup(
                    activity, title, m, new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:" + callback);
                        }
                    }, "OK"
            );
        }
        return true;
    }

    protected boolean handlePDFUrl(String url){
        if (activity != null){
            // The PDF link is wrapped as the url parameter of a DOC_VIEWER feature link, so the YC
            // resolver opens it instead of the WebView.
            YCUrl ycurl = new YCUrl("yc://feature/DOC_VIEWER/?url=" + url);
            YCUrlResolver.get().resolveUrl(ycurl, activity);
        }
        return true;
    }



    // Returns true if the url was handled here
    protected boolean handleStandardUrl(final String url){
        if (activity != null){
            YCUrl ycurl = new YCUrl(url);
            if (ycurl.isYCLink()){
                YCUrlResolver.get().resolveUrl(ycurl, activity);
                return true;
            }else if (url.startsWith("http:") || url.startsWith("https:")){
                // target comes from u, which shouldOverrideUrlLoading parsed from this same URL
                // just before. For example, an https link with target=_blank in its query opens in
                // an outside app in a new task and returns true.
                String target = NetworkUtilities.getQueryParameterValue(u, "target");
                if ("_blank".equals(target)){
                    Intent loadLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    loadLinkIntent.setFlags(loadLinkIntent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(loadLinkIntent);
                    return true;
                }
            }else{
                // This block handles non-http application type links
                Intent loadLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(loadLinkIntent);
                return true;
            }
        }
        // Plain http(s) links without target=_blank end up here, so the WebView loads them itself.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        DLog.v("AuthWebActivity callback shouldOverride for url: " + url);
        // YC links skip this block and are handled further below
        if (!new YCUrl(url).isYCLink() && activity != null){
            if (url.startsWith("tel:")){
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                activity.startActivity(intent);
                return true;
            } else if(url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                activity.startActivity(intent);
                return true;
            } else if (url.startsWith("intent")) {
                try {
                    Intent i = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Intents for the Google Play services package start directly. Any other
                    // package opens its Play Store listing, with the original link passed as the
                    // url parameter.
                    if ("com.google.android.gms".equals(i.getPackage())) {
                        activity.startActivity(i);
                    } else {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                                .appendQueryParameter("id", i.getPackage())
                                .appendQueryParameter("launch", "true")
                                .appendQueryParameter("pcampaignid", "fdl_short")
                                .appendQueryParameter("url", url)
                                .build()));
                    }
                    return true;
                } catch (URISyntaxException ex) {
                    FirebaseCrashlytics.getInstance().log("failed to launch:" + url);
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    ex.printStackTrace();
                }
            }else if (url.startsWith("https://play.google.com")) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } else if (url.contains(".pdf")){
                return handlePDFUrl(url);
            }else if (!(url.startsWith("http") || url.startsWith("https"))) {
                // This block handles possible third party apps
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                switch (uri.getScheme()){
                    case "fb":
                    case "ubereats":
                    case "whatsapp":
                    case "snssdk1340":
                    case "snssdk1233":
                    case "twitter":
                        // If no installed app can take a listed scheme, the link is dropped: true
                        // is returned so the WebView does not try to load it. Schemes not in the
                        // list fall through.
                        if (intent.resolveActivity(activity.getPackageManager()) == null) {
                            return true;
                        }
                        activity.startActivity(intent);
                        return true;
                }
            }

            try {
                u = new URL(url);
            } catch (MalformedURLException e) {
                u = null;
                e.printStackTrace();
                // Returning false on a parse failure lets the WebView attempt the load itself.
                return false;
            }
        }

        if (url.startsWith("yc://action/JS_ALERT")){
            DLog.v("Found callback for popup");
            return handleJavaScriptAlert(url);
        }

        // Only reached for YC links, or after u was parsed. When nothing claims the link, the
        // WebView loads it.
        if (handleStandardUrl(url)){
            return true;
        }

        return false;
    }

    @Override
    public void onPageStarted (WebView view, String url, Bitmap favicon){
        DLog.v("WebViewActivity callback onPageStarted for url: " + url);
        if (callbackUrl != null && callbackUrl.length() > 0){
            URL cb = null;
            // This local u hides the field, so the field is left untouched here.
            URL u = null;
            try {
                cb = new URL(callbackUrl);
                u = new URL(url);
            } catch (MalformedURLException e) {
                DLog.v("Problem creating callback URL");
                e.printStackTrace();
                cb = null;
                u = null;
            }
            if (cb != null){
                String auth = cb.getAuthority();
                String urlAuth = u.getAuthority();
                DLog.v("Callback Url authority: " + auth);
                DLog.v("Page Url authority: " + urlAuth);
                // A page whose host matches the callback URL's host is only logged; nothing else
                // is done.
                if (auth.equals(urlAuth)){
                    DLog.v("***Found callback and handling it");
                }
            }
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(final WebView view, String url) {
        DLog.v("WebViewActivity callback onPageFinished for url: " + url );
        // Asks the page script to report its content height so the native side can resize the
        // view. This runs even when activity is null.
        view.loadUrl("javascript:YinzNativeApplication.resize(document.body.scrollHeight)");
        if (activity != null) {
            if (activity instanceof YinzMenuActivity) {
                ((YinzMenuActivity) activity).postHideSpinner();
                LoyaltyManager.reportAction(activity, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.VIEW_ARTICLE, title, ((YinzMenuActivity) activity).getAnalyticsMinorString()));
            }
            if (TextUtils.isEmpty(title) && !disableTitle) {
                // The cast expects the activity to be an AppCompatActivity. A bottom sheet tagged
                // WebBottomSheet that implements ModalCallBack gets the page title; otherwise the
                // activity does.
                Fragment frag = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("WebBottomSheet");
                if (frag instanceof ModalCallBack) { // if inside a bottom sheet
                    ((ModalCallBack)frag).setModalTitle(view.getTitle());
                } else {
                    activity.setTitle(view.getTitle());
                }
            }
            if(pageLoadJSCall != null) {
                webView.loadUrl("javascript:" + pageLoadJSCall);
            }
        }
        
        super.onPageFinished(view, url);
        // Clearing u means a later alert or target check cannot read the previous page's URL until
        // the next navigation parses a new one.
        u = null;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Load errors are only logged; the user sees no message.
        DLog.v("WebView Error: code: " + errorCode + " description: " + description + " failing url: " + failingUrl);
    }

}
