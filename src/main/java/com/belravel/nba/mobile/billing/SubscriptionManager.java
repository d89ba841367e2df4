package com.belravel.nba.mobile.billing;

/**
 * Whether the user holds the app's paid subscription. Nothing is paid until a completed purchase
 * (or a test) records it with setSubscriptionAuthorized.
 */
public class SubscriptionManager
{
	private static volatile boolean subscriptionAuthorized = false;

	private SubscriptionManager()
	{
	}

	public static boolean isSubscriptionAuthorized()
	{
		return subscriptionAuthorized;
	}

	public static void setSubscriptionAuthorized(boolean authorized)
	{
		subscriptionAuthorized = authorized;
	}
}
