package com.belravel.nba.mobile.accounts.data;

import java.io.Serializable;

/**
 * One value of a user or device profile, with the segment (source) it came from.
 */
public class ProfileValue implements Serializable
{
	private static final long serialVersionUID = 5120461876094353810L;

	public String value;
	public String segment;

	public ProfileValue(String value, String segment)
	{
		this.value = value != null ? value : "";
		this.segment = segment != null ? segment : "";
	}

	/**
	 * True when the given value is the same as this one.
	 */
	public boolean matches(String other)
	{
		return value.equals(other);
	}

	@Override
	public String toString()
	{
		return value;
	}
}
