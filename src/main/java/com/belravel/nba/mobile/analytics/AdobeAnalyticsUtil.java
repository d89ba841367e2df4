package com.belravel.nba.mobile.analytics;

/**
 * Names shared by the screens that report to Adobe Analytics.
 */
public final class AdobeAnalyticsUtil
{
	/** Intent extra with the content id a screen reports for its page view (article, gallery). */
	public static final String EXTRA_ANALYTICS_ID = "adobe analytics id";

	private AdobeAnalyticsUtil()
	{
	}
}
