package com.belravel.nba.mobile.personalization.data;

import java.io.Serializable;

/**
 * A player the user can pick as a favourite. {@link #playerID} is the id push tags and the
 * profile use; a row with playerID "-1" is a letter heading in sorted lists.
 */
public class FavoritePlayer implements Serializable
{
	private static final long serialVersionUID = 8116201437092557318L;

	public String id;
	public String playerID;
	public String firstName;
	public String lastName;
	public String sortField;
	public String imageUrl;
	public int sectionOrder;
	private boolean header;

	public FavoritePlayer(String playerID, String id, String firstName, String lastName, String sortField)
	{
		this.id = id;
		this.playerID = playerID;
		this.firstName = firstName;
		this.lastName = lastName;
		this.sortField = sortField != null ? sortField : "";
	}

	public boolean isHeader()
	{
		return header;
	}

	public void setHeader(boolean header)
	{
		this.header = header;
	}
}
