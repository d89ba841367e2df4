package com.belravel.nba.mobile.rewards;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.Locale;

/**
 * A message from the loyalty server about a reported action, e.g. that it was rejected.
 */
public class Notification implements Serializable
{
	private static final long serialVersionUID = 1L;

	public enum Type
	{
		REJECTED, INFO;

		public static Type fromString(String type)
		{
			return "REJECTED".equals(type == null ? "" : type.toUpperCase(Locale.US)) ? REJECTED : INFO;
		}
	}

	public Type type;
	public String title;
	public String message;

	public Notification(Node node)
	{
		type = Type.fromString(node.getAttributeWithName("Type"));
		title = node.getTextForChild("Title");
		message = node.getTextForChild("Message");
	}
}
