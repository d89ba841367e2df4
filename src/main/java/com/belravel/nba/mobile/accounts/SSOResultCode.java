package com.belravel.nba.mobile.accounts;

/**
 * Outcome of a sign-in screen, returned by name in the result extra "YC SSO auth result code".
 */
public enum SSOResultCode
{
	LOGIN_SUCCESS,
	LINK_ACCOUNT_SUCCESS
}
