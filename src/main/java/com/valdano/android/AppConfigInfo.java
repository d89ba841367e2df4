package com.valdano.android;

import android.content.Context;

/**
 * The AppConfigInfo is an interface class that represent the App Configuration Information that 
 * the Player needs to retrieve the current config for the App. 
 * 
 * The app must implement this interface to allow the player to retrieve the current configuration 
 * and make it available to any other classes in the player. 
 *
 */
public interface AppConfigInfo {
	
	/**
	 * Returns the Context for the application.
	 * 
	 * @return Context Application Context for the application
	 */
	public Context getApplicationContext();
	
	/**
	 * Returns the Analytics Context for the application
	 * 
	 * @return String
	 */
	public String getAnalyticsContext();
	
	/**
	 * Returns the Player Configuration Context for the application
	 * 
	 * @return String
	 */
	public String getPlayerConfigContext();
	
	/**
	 * Returns the property brand name for the application
	 * 
	 * @return String
	 */
	public String getPropertyName();


}
