package com.belravel.nba.mobile.cheerleaders.roster;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.media.photos.data.Photo;
import com.belravel.nba.mobile.media.photos.slideshow.SlideshowPhoto;

/**
 * A dance team member's photo on the roster: a slideshow photo with the member's name, which the
 * roster shows under the thumbnail and the slideshow shows as its title.
 */
public class CheerleaderRosterPhoto extends SlideshowPhoto {

	private static final long serialVersionUID = -4411932402826719245L;

	public final String name;
	public final String thumbUrl;

	public CheerleaderRosterPhoto(Node node, int index) {
		this(new Photo(node, index), node.getTextForChild("Name"));
	}

	private CheerleaderRosterPhoto(Photo photo, String name) {
		super(photo);
		this.name = name;
		this.thumbUrl = photo.thumbUrl;
	}
}
