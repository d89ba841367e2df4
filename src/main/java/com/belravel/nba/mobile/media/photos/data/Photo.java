package com.belravel.nba.mobile.media.photos.data;

import android.graphics.Bitmap;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One photo of a gallery, or an ad placed among the photos (isAd). The thumbnail bitmap is filled
 * in once loaded and is not serialized.
 */
public class Photo implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String id;
	public String description;
	public String descriptionHTML;
	public String imageUrl;
	public String thumbUrl;
	public String blurredImageUrl;
	public String socialUrl;
	public String adobeAnalyticsId;

	public boolean isAd;
	public String doubleClickId;
	public String clickthroughUrl;

	/** Position in the gallery, and the number shown for it on the current page. */
	public int index;
	public int counter;

	public transient Bitmap thumb;

	public Photo(Node node, int index)
	{
		this.index = index;
		id = node.getAttributeWithName("Id");
		if (id.length() == 0)
			id = node.getTextForChild("Id");
		description = node.getTextForChild("Description");
		descriptionHTML = node.getTextForChild("DescriptionHtml");
		imageUrl = node.getTextForChild("ImageUrl");
		thumbUrl = node.getTextForChild("ThumbUrl");
		if (thumbUrl.length() == 0)
			thumbUrl = imageUrl;
		blurredImageUrl = node.getTextForChild("BlurredImageUrl");
		socialUrl = node.getTextForChild("SocialUrl");
		adobeAnalyticsId = node.getTextForChild("AnalyticsId");
		if (adobeAnalyticsId.length() == 0)
			adobeAnalyticsId = id;
	}

	/** An ad shown as a photo. */
	public Photo(String imageUrl, String doubleClickId, String clickthroughUrl, String id, int index)
	{
		this.isAd = true;
		this.imageUrl = imageUrl;
		this.thumbUrl = imageUrl;
		this.doubleClickId = doubleClickId;
		this.clickthroughUrl = clickthroughUrl;
		this.id = id;
		this.adobeAnalyticsId = id;
		this.index = index;
		this.description = "";
	}
}
