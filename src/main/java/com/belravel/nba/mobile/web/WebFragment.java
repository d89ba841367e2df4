/*
 * Shows a web page in a fragment. onCreateView inflates the web_activity layout and configures the
 * WebView from the fragment arguments, keyed by WebActivity's extra names and defaulting when
 * absent. It attaches the app's chrome client, web client and JavaScript bridge, then loads the
 * URL, with headers when any are given. onDestroyView destroys the WebView together with the view.
 */
package com.belravel.nba.mobile.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.nba.mobile.accounts.YCNativeWebInterface;
import com.belravel.nba.mobile.accounts.YinzWebChromeClient;
import com.belravel.nba.mobile.accounts.YinzWebViewClient;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;

/**
 * A web page shown as a tab or panel instead of a {@link WebActivity}: takes the extras the web
 * resolver puts on the activity intent (url, headers, viewport settings).
 */
public class WebFragment extends YinzSupportFragment {

	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	@SuppressWarnings("unchecked")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.web_activity, container, false);
		this.webView = view.findViewById(R.id.web_activity_web);
		// Missing arguments become an empty Bundle, so every setting below takes its default and
		// no page loads.
		Bundle args = getArguments() == null ? new Bundle() : getArguments();

		WebSettings settings = this.webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(args.getBoolean(WebActivity.EXTRA_ENABLE_STORAGE, true));
		settings.setUseWideViewPort(args.getBoolean(WebActivity.EXTRA_WIDE_VIEWPORT, false));
		settings.setLoadWithOverviewMode(args.getBoolean(WebActivity.EXTRA_OVERVIEW_MODE, false));
		settings.setBuiltInZoomControls(args.getBoolean(WebActivity.EXTRA_ENABLE_BUILT_IN_ZOOM, true));
		settings.setDisplayZoomControls(false);
		this.webView.setWebChromeClient(new YinzWebChromeClient(this,
				args.getBoolean(WebActivity.EXTRA_ENABLE_GEO, true), args.getBoolean(WebActivity.EXTRA_ENABLE_CAMERA_CAPTURE, false)));
		this.webView.setWebViewClient(new YinzWebViewClient(getActivity(), this.webView, true));
		// The bridge is added before loadUrl, so the first page loaded already sees
		// YinzNativeApplication.
		this.webView.addJavascriptInterface(new YCNativeWebInterface(getActivity(), this.webView), "YinzNativeApplication");

		String url = args.getString("YinzMenuActivity url param");
		// The cast expects the headers to have been stored as a HashMap. An empty map is treated
		// the same as no headers.
		HashMap<String, String> headers = (HashMap<String, String>) args.getSerializable(WebActivity.EXTRA_HEADERS);
		if (url != null) {
			if (headers != null && !headers.isEmpty()) {
				this.webView.loadUrl(url, headers);
			} else {
				this.webView.loadUrl(url);
			}
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		this.webView.destroy();
		super.onDestroyView();
	}
}
