package com.belravel.nba.mobile.media.photos.submit;

import com.belravel.common.android.xml.Node;

/**
 * Where a submitted fan photo goes: uploaded to the server under the destination's id (NETWORK) or
 * attached to an email (EMAIL); plus the texts the submit screen shows and whether it asks for the
 * sender's name, email and comment.
 */
public class Destination
{
	public enum Type
	{
		NETWORK, EMAIL;

		public static Type fromString(String type)
		{
			return "EMAIL".equalsIgnoreCase(type) ? EMAIL : NETWORK;
		}
	}

	public String id;
	public Type type;
	public String title;
	public String titlebar;
	public String description;
	public boolean showInputFields;
	public boolean disclaimer_enabled;
	public String disclaimer;
	public String email_address;
	public String email_subject;
	public String email_body;

	public Destination(Node node)
	{
		id = node.getAttributeWithName("Id");
		if (id.length() == 0)
			id = node.getTextForChild("Id");
		type = Type.fromString(node.getAttributeWithName("Type"));
		title = node.getTextForChild("Title");
		titlebar = node.getTextForChild("Titlebar");
		description = node.getTextForChild("Description");
		showInputFields = node.getBooleanChildWithName("ShowInputFields");
		disclaimer = node.getTextForChild("Disclaimer");
		disclaimer_enabled = disclaimer.length() > 0;
		Node email = node.getChildWithName("Email");
		email_address = email.getTextForChild("Address");
		email_subject = email.getTextForChild("Subject");
		email_body = email.getTextForChild("Body");
	}
}
