package com.belravel.nba.mobile.ticketmaster;

import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.nba.mobile.accounts.AccountUtils;

/**
 * The season ticket holder's Ticketmaster sign-in: the account name, the PIN for this session and
 * the ticket with its expiration. The user counts as authorized while the ticket is valid.
 */
public class TicketmasterManager
{
	private static final String PREFS = "Ticketmaster account";
	private static final String KEY_USER = "user name";
	private static final String KEY_TICKET = "ticket";
	private static final String KEY_EXPIRATION = "ticket expiration";

	private static String pin;

	private static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static void setUserName(Context context, String userName)
	{
		prefs(context).edit().putString(KEY_USER, userName).apply();
	}

	public static void setPin(String newPin)
	{
		pin = newPin;
	}

	public static void setAuthInfo(Context context, String ticket, String expiration)
	{
		prefs(context).edit().putString(KEY_TICKET, ticket).putString(KEY_EXPIRATION, expiration).apply();
	}

	public static boolean isAuthorized()
	{
		SharedPreferences p = prefs(BaseApplication.getInstance());
		return AccountUtils.isSessionValid(p.getString(KEY_TICKET, null), p.getString(KEY_EXPIRATION, null));
	}

	/** The account name the user signed in with (an e-mail address); "" when none. */
	public static String getUserEmail()
	{
		return prefs(BaseApplication.getInstance()).getString(KEY_USER, "");
	}
}
