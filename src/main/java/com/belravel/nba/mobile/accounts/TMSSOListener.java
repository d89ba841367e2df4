package com.belravel.nba.mobile.accounts;

import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;

/** Told the outcome of a Ticketmaster Presence sign-in made for the YC account. */
public interface TMSSOListener
{
	void onTMSSOSuccess();

	void onTMSSOFailure(boolean isGuest, SSOErrorResponse errorResponse);
}
