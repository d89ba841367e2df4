/*
 * Parses an article node into public fields for display and sharing, and keeps its previous and
 * next links. The links come either from the node's Links children or, through
 * createLinkMapFromMediaItem, from a media item's neighbours, which replace them. When a Timestamp
 * parses, formatted date and time texts replace the feed's Date and Time texts; otherwise those
 * raw texts stay. The getters supply the headline, id, image and social data that ShareData asks
 * for.
 */
package com.belravel.nba.mobile.media.news;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.model.ShareData;
import com.belravel.common.android.model.SocialShareData;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * A news article: headline, byline, date, the story as text or html, its web link, and links to
 * the previous and next articles (linkMap, keyed by link type).
 */
public class NewsData implements Serializable, ShareData
{
	private static final long serialVersionUID = 1L;

	public String id;
	public String headline;
	public String subtitles;
	public String author;
	public String authorImageUrl;
	public String readTime;
	public String date;
	public String date_formatted;
	public String time;
	public String imageUrl;
	public String story;
	public String storyHtml;
	public String storyUrl;
	public String baseUrl;
	public String disclaimer;
	public SocialShareData social;
	/**
	 * Entries keep insertion order, and putting a type that is already present replaces that link
	 * in its original position.
	 */
	public LinkedHashMap<String, Link> linkMap = new LinkedHashMap<>();

	/** Neighbouring articles, set by screens that page through a list of media. */
	public MediaItem prevMedia;
	public MediaItem nextMedia;
	public ArrayList<MediaItem> mediaItems;

	public NewsData(Node root)
	{
		// Reads from the Article child when there is one and from root itself otherwise, so both
		// node shapes parse the same way.
		Node node = root.hasChildWithName("Article") ? root.getChildWithName("Article") : root;
		id = node.getTextForChild("Id");
		headline = node.getTextForChild("Headline");
		if (headline.length() == 0)
			headline = node.getTextForChild("Title");
		subtitles = node.getTextForChild("Subtitle");
		author = node.getTextForChild("Author");
		authorImageUrl = node.getTextForChild("AuthorImageUrl");
		readTime = node.getTextForChild("ReadTime");
		imageUrl = node.getTextForChild("ImageUrl");
		story = node.getTextForChild("Story");
		storyHtml = node.getTextForChild("StoryHtml");
		storyUrl = node.getTextForChild("StoryUrl");
		baseUrl = node.getTextForChild("BaseUrl");
		disclaimer = node.getTextForChild("Disclaimer");
		social = new SocialShareData(node.getChildWithName("Social"));

		String timestamp = node.getTextForChild("Timestamp");
		date = node.getTextForChild("Date");
		time = node.getTextForChild("Time");
		// date_formatted starts as the raw Date text, so it still has a value when Timestamp is
		// empty or does not parse.
		date_formatted = date;
		if (timestamp.length() > 0)
		{
			try
			{
				// Parsing is the first step, so a ParseException leaves date, date_formatted and
				// time all at their raw feed values rather than half converted.
				Date when = DateFormatter.parseIso8601(timestamp);
				// The pattern is applied with Locale.US, so this text does not follow the device
				// locale.
				date = DateFormatter.formatDate(when, new SimpleDateFormat(MediaItem.DATE_STRING_FORMAT, Locale.US));
				date_formatted = DateFormatter.formatNumericDate(when);
				time = DateFormatter.formatTime(when, false);
			}
			catch (ParseException e)
			{
				// the Date and Time texts stand
			}
		}

		// Each Link child becomes an entry keyed by its Type attribute; if two links share a type,
		// only the later one is kept.
		for (Node linkNode : node.getChildWithName("Links").getChildrenWithName("Link"))
		{
			Link link = new Link(linkNode);
			linkMap.put(link.type, link);
		}
	}

	/** Builds the Previous/Next links from the ids a media item carries for its neighbours. */
	public void createLinkMapFromMediaItem(MediaItem item)
	{
		// Clearing first drops any links from the feed, so only this item's neighbours remain. A
		// side with neither a neighbour object nor a non-empty id gets no entry at all.
		linkMap.clear();
		// A full neighbour item gives a complete link. With only an id, the link has an empty
		// title and image and a null time, just as a node link with no timestamp would.
		if (item.prevItem != null)
			linkMap.put("Previous", new Link("Previous", item.prevItem.id, item.prevItem.title, item.prevItem.thumbUrl, item.prevItem.dateObject));
		else if (item.prevMediaItemId != null && item.prevMediaItemId.length() > 0)
			linkMap.put("Previous", new Link("Previous", item.prevMediaItemId, "", "", null));
		if (item.nextItem != null)
			linkMap.put("Next", new Link("Next", item.nextItem.id, item.nextItem.title, item.nextItem.thumbUrl, item.nextItem.dateObject));
		else if (item.nextMediaItemId != null && item.nextMediaItemId.length() > 0)
			linkMap.put("Next", new Link("Next", item.nextMediaItemId, "", "", null));
	}

	@Override
	public String getHeadline()
	{
		return headline;
	}

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public String getImageUrl()
	{
		return imageUrl;
	}

	@Override
	public SocialShareData getSocial()
	{
		return social;
	}
}
