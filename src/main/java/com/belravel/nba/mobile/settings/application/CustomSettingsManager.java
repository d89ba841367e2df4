package com.belravel.nba.mobile.settings.application;

import android.content.Context;

import com.belravel.common.android.application.BaseApplication;

/**
 * On/off settings the app keeps for itself by name (for example "LOCATION", set when the user
 * allows or refuses location during onboarding).
 */
public class CustomSettingsManager
{
	private static final String PREFS = "Custom Settings";

	public static void enable(String key)
	{
		set(key, true);
	}

	public static void disable(String key)
	{
		set(key, false);
	}

	private static void set(String key, boolean enabled)
	{
		BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, enabled).apply();
	}
}
