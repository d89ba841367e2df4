/*
 * Adds the user's id to a partner page before WebActivity loads it. On the first load that has a
 * URL, addId picks an id by type and puts the prefix before it. It then either appends the id to
 * url as a query parameter or puts it into the inherited headers map, and adds any extra headers.
 * When restrictDomain is set, the web client opens links whose host differs from the host of the
 * page URL outside the app.
 */
package com.belravel.nba.mobile.web;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.YinzWebViewClient;

/**
 * A partner's web page that is given an id of the user (IDType: YINZ_ID, TICKET, EMAIL, DEVICE_TOKEN,
 * else the app's unique user id), with IDPrefix before it, as the header named "header" or, with
 * passingMethod "query", as that query parameter. extraHeaders ("Name:Value,Name:Value") are sent too.
 * With restrictDomain, links off the partner's host open outside the app.
 */
public class ThirdPartyIdWebActivity extends WebActivity {

	public static final String EXTRA_ID_TYPE = "third party web activity id type extra";
	public static final String EXTRA_HEADER_STRING = "third party web activity header string extra";
	public static final String EXTRA_RESTRICT_DOMAIN = "third party web activity restrict domain extra";
	public static final String EXTRA_PASSING_METHOD = "third party web activity value passing method";
	public static final String EXTRA_HEADER_ID = "third party web activity header id extra";
	public static final String EXTRA_EXTRA_HEADERS = "third party web activity extra headers extra";

	private boolean idAdded;

	@Override
	protected void load() {
		// idAdded makes the id step run once, so a reload does not append the query parameter a
		// second time. With a null url nothing is added, and a later load may try again.
		if (!idAdded && url != null) {
			idAdded = true;
			addId(getIntent());
		}
		super.load();
	}

	private void addId(Intent intent) {
		String name = intent.getStringExtra(EXTRA_HEADER_STRING);
		String value = idValue(intent.getStringExtra(EXTRA_ID_TYPE));
		// The id is passed only when both the header name and the chosen id are non-empty. A type
		// whose id comes back null or empty passes nothing, but the extra headers below still
		// apply.
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
			String prefix = intent.getStringExtra(EXTRA_HEADER_ID);
			value = (prefix == null ? "" : prefix) + value;
			if ("query".equalsIgnoreCase(intent.getStringExtra(EXTRA_PASSING_METHOD))) {
				url = Uri.parse(url).buildUpon().appendQueryParameter(name, value).build().toString();
			} else {
				headers.put(name, value);
			}
		}
		String extraHeaders = intent.getStringExtra(EXTRA_EXTRA_HEADERS);
		if (!TextUtils.isEmpty(extraHeaders)) {
			// Each pair splits at its first colon, so "X-Token:a:b" gives header X-Token with
			// value "a:b". A pair with no colon, or with the colon first, is skipped. A later pair
			// with the same name replaces the earlier one.
			for (String pair : extraHeaders.split(",")) {
				int colon = pair.indexOf(':');
				if (colon > 0) {
					headers.put(pair.substring(0, colon).trim(), pair.substring(colon + 1).trim());
				}
			}
		}
	}

	private String idValue(String idType) {
		if ("YINZ_ID".equalsIgnoreCase(idType)) {
			return BelravelAccountManager.getYinzId();
		} else if ("TICKET".equalsIgnoreCase(idType)) {
			return BelravelAccountManager.getCachedAccessTicket();
		} else if ("EMAIL".equalsIgnoreCase(idType)) {
			return BelravelAccountManager.getUserEmail();
		} else if ("DEVICE_TOKEN".equalsIgnoreCase(idType)) {
			return BelravelAccountManager.getDeviceToken();
		}
		return AnalyticsManager.getUserId(getApplicationContext());
	}

	@Override
	protected YinzWebViewClient getWebViewClient() {
		if (!getIntent().getBooleanExtra(EXTRA_RESTRICT_DOMAIN, false)) {
			return super.getWebViewClient();
		}
		return new YinzWebViewClient(this, webView) {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String link) {
				String host = Uri.parse(url).getHost();
				if (host != null && !host.equalsIgnoreCase(Uri.parse(link).getHost())) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
					return true;
				}
				return super.shouldOverrideUrlLoading(view, link);
			}
		};
	}
}
