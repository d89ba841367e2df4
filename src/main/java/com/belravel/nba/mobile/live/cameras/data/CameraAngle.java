package com.belravel.nba.mobile.live.cameras.data;

import android.graphics.Bitmap;

import com.belravel.common.android.xml.Node;

/**
 * One camera of the live/replay camera feed: its id, title, stream url and thumbnail (the bitmap
 * is filled in once loaded).
 */
public class CameraAngle
{
	public String id;
	public String title;
	public String url;
	public String thumbUrl;
	public Bitmap thumb;
	/** Position among the feed's cameras, for the multicast player. */
	public int index;
	public boolean useMulticastPlayer;

	public CameraAngle(Node node)
	{
		id = node.getAttributeWithName("Id");
		if (id.length() == 0)
			id = node.getTextForChild("Id");
		title = node.getTextForChild("Title");
		url = node.getTextForChild("Url");
		thumbUrl = node.getTextForChild("ThumbUrl");
		useMulticastPlayer = node.getBooleanChildWithName("Multicast");
	}
}
