package com.belravel.nba.mobile.social.facebook;

import android.content.Context;

import com.facebook.login.LoginManager;

/**
 * The app's Facebook session on this device.
 */
public class FacebookManager
{
	/**
	 * Ends the Facebook session on this device only (the access token and profile are cleared);
	 * the link on the account server is handled by the caller.
	 */
	public static void logoutLocal(Context context)
	{
		LoginManager.getInstance().logOut();
	}
}
