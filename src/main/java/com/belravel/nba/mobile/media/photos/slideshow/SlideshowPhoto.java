package com.belravel.nba.mobile.media.photos.slideshow;

import com.belravel.nba.mobile.media.photos.data.Photo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A page of the photo slideshow: a photo (or ad) as handed to the slideshow screen, plus what an ad
 * page needs to request its ad.
 */
public class SlideshowPhoto implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String id;
	public String imageUrl;
	public String description;
	public String descriptionHTML;
	public String socialUrl;
	public String adobeAnalyticsId;

	public boolean isAd;
	public String doubleClickId;
	public String clickthroughUrl;
	public Map<String, List<String>> customParameters;
	public String slideShowTitle;

	public SlideshowPhoto(Photo photo)
	{
		id = photo.id;
		imageUrl = photo.imageUrl;
		description = photo.description;
		descriptionHTML = photo.descriptionHTML;
		socialUrl = photo.socialUrl;
		adobeAnalyticsId = photo.adobeAnalyticsId;
		isAd = photo.isAd;
		doubleClickId = photo.doubleClickId;
		clickthroughUrl = photo.clickthroughUrl;
	}
}
