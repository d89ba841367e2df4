/*
 * Opens a STREAM url in a custom tab and records an analytics action for it. resolve reads
 * typeMajor and typeMinor from the query and passes the inherited url through stitchCookies. It
 * then launches the tab with the team colour toolbar and the page title shown, and calls
 * reportAnalytics. It returns null because the tab is launched directly rather than handed back as
 * an Intent.
 */
package com.belravel.nba.mobile.util.urlresolver.resolvers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;

import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobileapp.R;

public class StreamGateResolver extends AbstractYcUrlResolver {

	/**
	 * Replaced on every resolve by the query values and read afterwards by reportAnalytics.
	 */
	String typeMajor = "";
	String typeMinor = "";

	@Override
	public Intent resolve(YCUrl parsedYcUrl, Context ctx) {

		parseYCUrl(parsedYcUrl);

		typeMajor = parsedYcUrl.getQueryParameter("typeMajor");
		typeMinor = parsedYcUrl.getQueryParameter("typeMinor");

		DLog.v("StreamResolver", "Found web url: " + url);

		final String newUrl = stitchCookies(url);

		//get the toolbar configured
		final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
		builder.setToolbarColor(ctx.getResources().getColor(R.color.team_primary));
		builder.setShowTitle(true);

		final CustomTabsIntent customTabsIntent = builder.build();
		customTabsIntent.launchUrl(ctx, Uri.parse(newUrl));

		reportAnalytics();

		return null;
	}

	@Override
	public String[] getFeatures() {
		return new String[]{"STREAM"};
	}

	/**
	 * Appends the identity values from AdobeManager as aid, mcid and reportSuite query parameters.
	 * The url comes back unchanged when ACP is off, or when both the visitor id and the MCID are
	 * empty.
	 */
	private String stitchCookies(String url)
	{
		//no ACP, no need to stitch cookies.
		if (!AdobeManager.acpEnabled())
		{
			return url;
		}

		//no ADBID and no MCID, no need to stitch cookies.
		if (TextUtils.isEmpty(AdobeManager.retrieveVisitorIdentification()) && TextUtils.isEmpty(AdobeManager.retrieveMCID()))
		{
			return url;
		}

		//transform url into uri.
		final Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
		// All three parameters are appended once either id is non-empty, the other one as
		// returned. Example: a url with no query comes back ending in ?aid=…&mcid=…&reportSuite=…,
		// in that order.
		uriBuilder.appendQueryParameter("aid", AdobeManager.retrieveVisitorIdentification())
				.appendQueryParameter("mcid", AdobeManager.retrieveMCID())
				.appendQueryParameter("reportSuite",AdobeManager.getReportSuite());
		final String result = uriBuilder.build().toString();
		DLog.v("StreamResolver", "Stitched url: " + result);
		DLog.v("StreamResolver","VisitorID: "+ AdobeManager.retrieveVisitorIdentification());
		DLog.v("StreamResolver", "MCID: " + AdobeManager.retrieveMCID());
		DLog.v("StreamResolver", "Report Suite: "+ AdobeManager.getReportSuite());

		return result;
	}

	private void reportAnalytics()
	{
		DLog.v("StreamResolver", "resourceMajor " + majorResource + " resourceMinor " + minorResource + " typeMajor " + typeMajor + "typeMinor " + typeMinor);
		// majorResource and minorResource are inherited fields, reported together with the two
		// type values read in resolve.
		AnalyticsManager.registerAction(typeMajor, typeMinor, majorResource, minorResource);
	}
}
