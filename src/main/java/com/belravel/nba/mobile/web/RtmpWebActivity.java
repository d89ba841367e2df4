/*
 * Plays a stream URL inside a WebView. onCreate reads the URL and analytics names from the intent
 * and shows a spinner. It then loads an inline HTML page from buildPage whose only content is an
 * autoplaying video element. The WebViewClient hides the spinner once that page has finished. The
 * lifecycle overrides pause, resume and destroy the WebView along with the activity, and the
 * analytics getters return the intent's names, or null when they are absent.
 */
package com.belravel.nba.mobile.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobileapp.databinding.RtmpWebActivityBinding;

/**
 * Plays an rtmp:// stream in a web view: the stream URL is embedded in a small video page.
 */
public class RtmpWebActivity extends YinzActivity
{
	public static final String EXTRA_URL = "Web activity extra url";
	public static final String EXTRA_ANALYTICS_MAJOR_RES = "Web activity extra analytics major res";
	public static final String EXTRA_ANALYTICS_MINOR_RES = "Web activity extra analytics minor res";

	private String url;
	private String analyticsMajorRes;
	private String analyticsMinorRes;

	private RtmpWebActivityBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The extras are read before super.onCreate, so the analytics fields are already set while
		// the base class runs its own setup.
		Intent intent = getIntent();
		url = intent.getStringExtra(EXTRA_URL);
		analyticsMajorRes = intent.getStringExtra(EXTRA_ANALYTICS_MAJOR_RES);
		analyticsMinorRes = intent.getStringExtra(EXTRA_ANALYTICS_MINOR_RES);
		super.onCreate(savedInstanceState);

		binding = RtmpWebActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		WebView webView = binding.rtmpActivityWeb;
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Lets the video's autoplay start without a tap.
		settings.setMediaPlaybackRequiresUserGesture(false);
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageFinished(WebView view, String pageUrl)
			{
				// The spinner hides when the wrapper page has loaded, not when the stream itself
				// starts playing.
				hideSpinner();
			}
		});

		showSpinner();
		DLog.v("Rtmp url: " + url);
		webView.loadDataWithBaseURL(null, buildPage(url), "text/html", "UTF-8", null);
	}

	/** A black full-size page whose only content is a video element playing the stream. */
	static String buildPage(String streamUrl)
	{
		// htmlEncode escapes quotes and ampersands, so a URL such as a?x=1&y=2 stays inside the
		// src attribute as a?x=1&amp;y=2.
		return "<html><body style=\"margin:0;background:#000\">"
				+ "<video src=\"" + TextUtils.htmlEncode(streamUrl) + "\" controls autoplay"
				+ " style=\"width:100%;height:100%\"></video></body></html>";
	}

	private void showSpinner()
	{
		binding.rtmpActivityFrameSpinner.setVisibility(View.VISIBLE);
		binding.rtmpActivitySpinner.startAnimation();
	}

	private void hideSpinner()
	{
		binding.rtmpActivityFrameSpinner.setVisibility(View.GONE);
		binding.rtmpActivitySpinner.stopAnimation();
	}

	@Override
	protected void onPause()
	{
		binding.rtmpActivityWeb.onPause();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		binding.rtmpActivityWeb.onResume();
	}

	@Override
	protected void onDestroy()
	{
		binding.rtmpActivityWeb.destroy();
		super.onDestroy();
	}

	@Override
	public String getAnalyticsMajorString()
	{
		return analyticsMajorRes;
	}

	@Override
	public String getAnalyticsMinorString()
	{
		return analyticsMinorRes;
	}
}
