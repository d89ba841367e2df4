package com.belravel.nba.mobile.settings.application;

/**
 * The application settings screen under its general name; the league settings screen is the one
 * this app shows. PRIVACY_URL, when set, is the privacy policy page the settings open instead of
 * the built-in policy screen.
 */
public class ApplicationSettingsActivity extends LeagueApplicationSettingsActivity
{
	public static String PRIVACY_URL = null;
}
