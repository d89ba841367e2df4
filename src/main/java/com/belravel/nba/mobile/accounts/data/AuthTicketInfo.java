package com.belravel.nba.mobile.accounts.data;

import com.belravel.nba.mobile.accounts.AccountUtils;
import com.belravel.nba.mobile.accounts.api.base.SSOResource;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;

/**
 * An access ticket from the YC account server and when it stops being valid.
 * The expiration is given either as a span in seconds (ValidSpan) or as an absolute time in
 * milliseconds; a value below {@link #ABSOLUTE_THRESHOLD} is read as a span.
 */
public class AuthTicketInfo implements SSOResource, Serializable
{
	private static final long serialVersionUID = -1723019946128761425L;
	private static final long ABSOLUTE_THRESHOLD = 100000000000L;

	public final String ticket;
	public final String expiration_rel_string;
	public final String expiration_abs_string;
	public final long expiration_abs_millis;
	public final boolean valid;
	public final boolean authenticated;
	public final boolean newAccount;

	public AuthTicketInfo(String ticket, String expiration, boolean valid, boolean authenticated, boolean newAccount)
	{
		this.ticket = ticket;
		this.valid = valid;
		this.authenticated = authenticated;
		this.newAccount = newAccount;
		this.expiration_rel_string = expiration;

		long parsed;
		try
		{
			parsed = Long.parseLong(expiration);
		}
		catch (NumberFormatException | NullPointerException e)
		{
			parsed = 0;
		}
		long absolute = parsed < ABSOLUTE_THRESHOLD ? System.currentTimeMillis() + parsed * 1000L : parsed;
		this.expiration_abs_millis = absolute;
		this.expiration_abs_string = String.valueOf(absolute);
	}

	public boolean isSessionValid()
	{
		return AccountUtils.isSessionValid(ticket, expiration_abs_string);
	}

	public String getExpirationDisplayString()
	{
		return DateFormat.getDateTimeInstance().format(new Date(expiration_abs_millis));
	}
}
