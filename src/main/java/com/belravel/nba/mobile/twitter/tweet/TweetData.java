/*
 * A serializable copy of a tweet's four text fields, sent as an intent extra; the Bitmap field of
 * Tweet is not copied.
 */
package com.belravel.nba.mobile.twitter.tweet;

import com.belravel.nba.mobile.twitter.data.Tweet;

import java.io.Serializable;

public class TweetData implements Serializable
{
	private static final long serialVersionUID = 5435330959592292512L;
	
	public String user;
	public String time;
	public String content;
	public String imageUrl;
	
	public TweetData(Tweet tweet)
	{
		// Reads every field of the given tweet, so the argument must not be null.
		this.user = tweet.user;
		this.time = tweet.time;
		this.content = tweet.content;
		this.imageUrl = tweet.imageUrl;
	}
}
