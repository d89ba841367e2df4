package com.belravel.nba.mobile.keepsake;

import com.belravel.common.android.model.SocialShareData;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One keepsake a fan can put their photo into: an OVERLAY frame laid over the photo on the phone,
 * or a WARP the server renders from the uploaded photo. Carries its thumbnail, its preview, the
 * overlay image and the text and link shared with the result.
 */
public class Keepsake implements Serializable
{
	private static final long serialVersionUID = 1L;

	public enum Type
	{
		OVERLAY, WARP;

		public static Type fromString(String type)
		{
			return "WARP".equalsIgnoreCase(type) ? WARP : OVERLAY;
		}
	}

	public String id;
	public Type type;
	public String title;
	public String thumb_url;
	public String preview_url;
	public String overlay_url;
	public SocialShareData social;

	public Keepsake(Node node)
	{
		id = node.getAttributeWithName("Id");
		if (id.length() == 0)
			id = node.getTextForChild("Id");
		type = Type.fromString(node.getAttributeWithName("Type"));
		title = node.getTextForChild("Title");
		thumb_url = node.getTextForChild("ThumbUrl");
		preview_url = node.getTextForChild("PreviewUrl");
		overlay_url = node.getTextForChild("OverlayUrl");
		social = new SocialShareData(node.getChildWithName("Social"));
	}
}
