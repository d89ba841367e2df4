package com.belravel.nba.mobile.media.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A media feed: its groups in document order. A feed whose items sit straight under the root,
 * with no Group around them, reads as one untitled group.
 */
public class MediaData extends ArrayList<MediaGroup>
{
	private static final long serialVersionUID = 1L;

	public static final String NODE_GROUP = "Group";

	public String title;
	/** Items without a thumbnail type of their own show the large thumbnail. */
	public boolean hasLargeImages;
	/** Thumbnails are cropped from the top rather than the centre. */
	public boolean topCropImages;

	public MediaData(Node node)
	{
		super(node.countChildrenWithName(NODE_GROUP));
		title = node.getAttributeWithName("Title");
		if (title.length() == 0)
			title = node.getTextForChild("Title");
		hasLargeImages = node.getBooleanAttributeWithName("LargeImages");
		topCropImages = node.getBooleanAttributeWithName("TopCropImages");

		for (Node groupNode : node.getChildrenWithName(NODE_GROUP))
			add(new MediaGroup(groupNode));
		if (isEmpty() && node.hasChildWithName(MediaGroup.NODE_ITEM))
			add(new MediaGroup(node));
	}
}
