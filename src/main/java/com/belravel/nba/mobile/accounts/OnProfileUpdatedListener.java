package com.belravel.nba.mobile.accounts;

/**
 * Told when a profile update started from a yc:// action has finished.
 */
public interface OnProfileUpdatedListener
{
	void onProfileUpdated(boolean success);
}
