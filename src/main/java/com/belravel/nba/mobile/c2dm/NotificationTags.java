package com.belravel.nba.mobile.c2dm;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The push tags of one tag list (the app's, or one team's), in feed order.
 */
public class NotificationTags extends ArrayList<NotificationTag>
{
	private static final long serialVersionUID = 3419917062840736371L;

	public String title;

	public NotificationTags(Node node)
	{
		title = node.getAttributeWithName("Title");
		for (Node n : node.getChildrenWithName("Tag"))
			add(new NotificationTag(n));
	}

	public NotificationTag findTag(String tagId)
	{
		for (NotificationTag tag : this)
		{
			if (tag.tag_id != null && tag.tag_id.equals(tagId))
				return tag;
		}
		return null;
	}
}
