package com.belravel.nba.mobile.tickets;

import android.text.TextUtils;

import com.belravel.common.android.xml.Node;

/**
 * A button of the tickets page, from an Item (or Button) of the tickets config: its label and
 * where it leads — a phone number to call, an app to launch, or a link (yc:// or web page), read
 * the way the menu entries of the config are.
 */
public class TicketButton
{
	public final String label;
	public final String url;
	public final String alt_name;
	public final String formatted_phone;
	public final String unformatted_phone;
	public final boolean is_call_button;
	public final String appLaunchName;
	public final String appLaunchPackageName;
	public final boolean wide_viewport;
	public final boolean overview_mode;
	public final String analyticsMajor;
	public final String analyticsMinor;

	public TicketButton(Node node)
	{
		String name = node.getAttributeWithName("Name");
		label = TextUtils.isEmpty(name) ? node.getTextForChild("Title") : name;
		url = node.hasChildWithName("URL") ? node.getTextForChild("URL") : node.getTextForChild("Url");
		if (node.hasChildWithName("AltTitle"))
			alt_name = node.getTextForChild("AltTitle");
		else if (node.hasChildWithName("AltName"))
			alt_name = node.getTextForChild("AltName");
		else
			alt_name = label;
		String phone = node.getTextForChild("Phone");
		formatted_phone = phone == null ? "" : phone;
		unformatted_phone = formatted_phone.replaceAll("[^0-9+]", "");
		is_call_button = unformatted_phone.length() > 0;
		appLaunchName = node.getTextForChild("AppLaunchAppName");
		appLaunchPackageName = node.getTextForChild("AppLaunchPackageName");
		wide_viewport = node.getBooleanChildWithName("WideViewport");
		overview_mode = node.getBooleanChildWithName("OverviewMode");
		analyticsMajor = node.getTextForChild("AnalyticsMajorResource");
		analyticsMinor = node.getTextForChild("AnalyticsMinorResource");
	}

	/** Whether the button opens another app (by package name) instead of a link. */
	public boolean isAppLaunch()
	{
		return !TextUtils.isEmpty(appLaunchPackageName);
	}
}
