/*
 * Holds one link to a neighbouring article, built either from given values or from a link node's
 * Type attribute and its Id, Title, ImageUrl and Timestamp children.
 */
package com.belravel.nba.mobile.media.news;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

/**
 * A link from an article to a neighbouring one; type is "Previous" or "Next".
 */
public class Link implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String type;
	public String id;
	public String title;
	public String imageUrl;
	public Date timestamp;

	public Link(String type, String id, String title, String imageUrl, Date timestamp)
	{
		this.type = type;
		this.id = id;
		this.title = title;
		this.imageUrl = imageUrl;
		this.timestamp = timestamp;
	}

	public Link(Node node)
	{
		type = node.getAttributeWithName("Type");
		id = node.getTextForChild("Id");
		title = node.getTextForChild("Title");
		imageUrl = node.getTextForChild("ImageUrl");
		String time = node.getTextForChild("Timestamp");
		try
		{
			// An empty Timestamp text and one that fails ISO 8601 parsing both leave timestamp
			// null, so code reading a link must allow one without a time.
			timestamp = time.length() == 0 ? null : DateFormatter.parseIso8601(time);
		}
		catch (ParseException e)
		{
			timestamp = null;
		}
	}
}
