package com.belravel.nba.mobile.media.photos.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A photo gallery: its photos in order, its title and, for replay galleries, a banner image.
 */
public class PhotoData extends ArrayList<Photo>
{
	private static final long serialVersionUID = 1L;

	public String title;
	public String bannerUrl;
	public boolean replay_photos;

	public PhotoData(Node node)
	{
		super(node.countChildrenWithName("Photo"));
		title = node.getAttributeWithName("Title");
		if (title.length() == 0)
			title = node.getTextForChild("Title");
		bannerUrl = node.getTextForChild("BannerUrl");
		replay_photos = node.getBooleanAttributeWithName("ReplayPhotos");
		int index = 0;
		for (Node photoNode : node.getChildrenWithName("Photo"))
			add(new Photo(photoNode, index++));
	}
}
