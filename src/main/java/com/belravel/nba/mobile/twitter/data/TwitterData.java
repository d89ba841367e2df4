/*
 * Parses a feed node into a list holding one Tweet per child named "Tweet", in document order, and
 * keeps the node's HashTags text alongside the list.
 */
package com.belravel.nba.mobile.twitter.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

public class TwitterData extends ArrayList<Tweet>
{
	private static final long serialVersionUID = -124618430516009201L;
	
	private static final String NODE_TWEET = "Tweet";
	
	public String hashtags;

	public TwitterData(Node twitterNode)
	{
		// Sizes the list to the number of Tweet children, so the adds below do not need to grow
		// it.
		super(twitterNode.countChildrenWithName(NODE_TWEET));

		hashtags = twitterNode.getTextForChild("HashTags");
		
		for (Node this_tweet_node : twitterNode.getChildrenWithName(NODE_TWEET))
		{
			super.add(new Tweet(this_tweet_node));
		}
	}
}
