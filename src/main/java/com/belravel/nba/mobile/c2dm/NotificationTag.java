package com.belravel.nba.mobile.c2dm;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One push tag the user can subscribe to. Tags sharing an exclusive id are alternatives: at most
 * one of them is on.
 */
public class NotificationTag implements Serializable
{
	private static final long serialVersionUID = -4013558412770146203L;

	public String tag_id;
	public String description;
	public String exclusive_id;
	public boolean enabled;
	public boolean enabled_by_default;
	public boolean hidden;
	/** A tag for testing pushes; it is not listed in the notification settings. */
	public boolean isTest;

	public NotificationTag(Node node)
	{
		tag_id = node.getAttributeWithName("Id");
		description = node.getAttributeWithName("Description");
		if (description == null || description.isEmpty())
			description = node.getTextForChild("Description");
		exclusive_id = node.getAttributeWithName("ExclusiveId");
		enabled_by_default = node.getBooleanAttributeWithName("EnabledByDefault");
		hidden = node.getBooleanAttributeWithName("Hidden");
		isTest = node.getBooleanAttributeWithName("IsTest");
		enabled = enabled_by_default;
	}
}
