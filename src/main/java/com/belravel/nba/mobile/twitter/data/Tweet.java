/*
 * Holds one tweet's time, user, text and image URL, built either from an XML feed node or from a
 * social hub item. Neither constructor sets the image field.
 */
package com.belravel.nba.mobile.twitter.data;

import android.graphics.Bitmap;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.social.hub.SocialHubItem;

import java.io.Serializable;

public class Tweet implements Serializable
{
	private static final long serialVersionUID = -2029212871647575462L;

	private static final String ATTR_TIME = "Time";
	private static final String ATTR_USER = "User";
	
	private static final String NODE_CONT = "Content";
	private static final String NODE_IMG = "ImageUrl";
	
	public String time;
	public String user;
	public String content;
	public String imageUrl;
	
	public Bitmap image;
	
	public Tweet(Node this_tweet_node)
	{
		// Time and user are read from attributes of the node, while content and image URL are read
		// from the text of child elements.
		this.time = this_tweet_node.getAttributeWithName(ATTR_TIME);
		this.user = this_tweet_node.getAttributeWithName(ATTR_USER);
		this.content = this_tweet_node.getTextForChild(NODE_CONT);
		this.imageUrl = this_tweet_node.getTextForChild(NODE_IMG);
	}

	public Tweet(SocialHubItem hubItem)
	{
		// Maps the hub item's date_formatted to time and its screenName to user.
		this.time = hubItem.date_formatted;
		this.user = hubItem.screenName;
		this.content = hubItem.text;
		this.imageUrl = hubItem.imageUrl;
	}
}
