/*
 * Wraps one Tweet as an item for the Twitter list adapter.
 */
package com.belravel.nba.mobile.twitter.list;

import com.belravel.nba.mobile.twitter.data.Tweet;

public class TwitterRow 
{
	public Tweet tweet;
	
	public TwitterRow(Tweet tweet) {this.tweet = tweet;}
}
