package com.belravel.nba.mobile.accounts.register;

/** The steps of the YC account registration, in order. */
public enum RegistrationState
{
	EMAIL,
	PASSWORD,
	DEMOGRAPHICS
}
