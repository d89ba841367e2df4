package com.belravel.nba.mobile.messages;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

/**
 * One inbox message: its id, title, description, the page it opens and when it was sent.
 */
public class Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	public final String id;
	public final String title;
	public final String description;
	public final String url;
	public final Date d;
	public final String date_formatted;

	public Message(Node node)
	{
		id = node.getTextForChild("Id");
		title = node.getTextForChild("Title");
		description = node.getTextForChild("Description");
		url = node.getTextForChild("Url");
		Date when = new Date(0);
		String formatted = "";
		try
		{
			when = DateFormatter.parseIso8601(node.getTextForChild("Timestamp"));
			formatted = DateFormatter.formatNumericDate(when);
		}
		catch (ParseException e)
		{
			// an undated message sorts as the oldest and so stays hidden
		}
		d = when;
		date_formatted = formatted;
	}
}
