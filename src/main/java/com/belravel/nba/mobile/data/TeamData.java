package com.belravel.nba.mobile.data;

import java.io.Serializable;

/**
 * A team as the push settings know it: its id, tri-code, full name and the prefix of its push tags.
 */
public class TeamData implements Serializable
{
	public String id;
	public String triCode;
	public String fullName;
	public String pushPrefix;

	public TeamData(String id, String triCode, String fullName, String pushPrefix)
	{
		this.id = id;
		this.triCode = triCode;
		this.fullName = fullName;
		this.pushPrefix = pushPrefix;
	}
}
