package com.belravel.nba.mobile.web;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.belravel.common.android.util.DLog;

import org.json.JSONObject;

/**
 * The "YinzNativeApplication" JavaScript bridge of news article pages: the page tells the app when
 * it has loaded and when its parallax ad is seen or tapped; the app hands the page its layout
 * (header/footer heights, screen size), platform, app id and advertising id.
 */
public class NewsWebInterface
{
	private static final String TAG = "NewsWebInterface";

	public interface WebViewDidLoadCallback
	{
		void ycWebViewDidLoad();
	}

	public interface ParallaxAdCallbacks
	{
		void ycAdImpression(String advId);

		void ycAdClick(String advId);
	}

	public interface AdvIdCallback
	{
		void ycSetAdvertisingId(String advertisingId);
	}

	private final WebView webView;
	private WebViewDidLoadCallback webViewDidLoadCallback;
	private ParallaxAdCallbacks parallaxAdCallbacks;
	private AdvIdCallback advIdCallback;
	private String advertisingId;

	public NewsWebInterface(WebView webView)
	{
		this.webView = webView;
	}

	public void setYcWebViewDidLoadCallback(WebViewDidLoadCallback callback)
	{
		this.webViewDidLoadCallback = callback;
	}

	public void setYcParallaxAdCallbacks(ParallaxAdCallbacks callbacks)
	{
		this.parallaxAdCallbacks = callbacks;
	}

	public void setAdvIdCallback(AdvIdCallback callback, String advertisingId)
	{
		this.advIdCallback = callback;
		if (advertisingId != null)
			this.advertisingId = advertisingId;
	}

	// Calls from the page

	@JavascriptInterface
	public void ycWebViewDidLoad()
	{
		if (webViewDidLoadCallback != null)
			webViewDidLoadCallback.ycWebViewDidLoad();
	}

	@JavascriptInterface
	public void ycAdImpression(String advId)
	{
		if (parallaxAdCallbacks != null)
			parallaxAdCallbacks.ycAdImpression(advId);
	}

	@JavascriptInterface
	public void ycAdClick(String advId)
	{
		if (parallaxAdCallbacks != null)
			parallaxAdCallbacks.ycAdClick(advId);
	}

	/** The page asks for the advertising id; the host answers through ycSetAdvertisingId. */
	@JavascriptInterface
	public void ycGetAdvertisingId()
	{
		if (advIdCallback != null)
			advIdCallback.ycSetAdvertisingId(advertisingId);
		else
			ycSetAdvertisingId(advertisingId);
	}

	// Calls into the page

	public void ycSetAdvertisingId(String advertisingId)
	{
		if (advertisingId != null)
			this.advertisingId = advertisingId;
		callPage("ycSetAdvertisingId", JSONObject.quote(this.advertisingId != null ? this.advertisingId : ""));
	}

	public void ycSetArticleHeaderHeight(float height)
	{
		callPage("ycSetArticleHeaderHeight", String.valueOf(height));
	}

	public void ycSetArticleFooterHeight(float height)
	{
		callPage("ycSetArticleFooterHeight", String.valueOf(height));
	}

	public void ycSetWindowOsandFF(String os, String formFactor)
	{
		callPage("ycSetWindowOsandFF", JSONObject.quote(os) + "," + JSONObject.quote(formFactor));
	}

	public void ycSetAppId(String appId)
	{
		callPage("ycSetAppId", JSONObject.quote(appId != null ? appId : ""));
	}

	public void ycSetScreenDimensions(float width, float height)
	{
		callPage("ycSetScreenDimensions", width + "," + height);
	}

	/** Runs window.function(args) in the page, on the UI thread, if the page defines it. */
	private void callPage(final String function, String args)
	{
		if (webView == null)
			return;
		final String script = "if (typeof window." + function + " === 'function') { window." + function + "(" + args + "); }";
		DLog.v(TAG, "calling page: " + function + "(" + args + ")");
		webView.post(new Runnable()
		{
			@Override
			public void run()
			{
				webView.evaluateJavascript(script, null);
			}
		});
	}
}
