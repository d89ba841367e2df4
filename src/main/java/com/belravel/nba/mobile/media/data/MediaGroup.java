package com.belravel.nba.mobile.media.data;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * One titled group of a media feed: its items in document order. Item nodes carry their media type
 * in the Type attribute, which MediaItem reads.
 */
public class MediaGroup extends ArrayList<MediaItem>
{
	private static final long serialVersionUID = 1L;

	public static final String NODE_ITEM = "Item";

	public String title;
	public String id;

	public MediaGroup(Node node)
	{
		super(node.countChildrenWithName(NODE_ITEM));
		title = node.getAttributeWithName("Title");
		if (title.length() == 0)
			title = node.getTextForChild("Title");
		id = node.getAttributeWithName("Id");
		for (Node itemNode : node.getChildrenWithName(NODE_ITEM))
			add(new MediaItem(itemNode));
	}
}
