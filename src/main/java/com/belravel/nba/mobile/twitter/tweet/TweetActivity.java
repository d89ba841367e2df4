/*
 * Shows one tweet in detail and lets the user reply to it or retweet it through the Twitter
 * composer. onCreate reads the TweetData and hashtags extras before it calls super.onCreate, so
 * both fields are set before the base class's own setup runs. populateViews and populateTitlebar
 * then read the tweet field. Reply and retweet each build composer text that ends with the
 * hashtags, and both use one request code. A RESULT_OK result for that code goes to analytics and
 * the loyalty manager.
 */
package com.belravel.nba.mobile.twitter.tweet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.ImageCacheSetter;
import com.belravel.nba.mobileapp.R;

public class TweetActivity extends YinzMenuActivity implements View.OnClickListener 
{
	/**
	 * Keys that TwitterActivity.openTweet uses to pass the tweet and its hashtags.
	 */
	public final static String EXTRA_TWEET = "Tweet activity extra tweet";
	public final static String EXTRA_HASHTAGS = "Tweet activity extra hashtags";
	
	private TweetData tweet;
	private String hashtags;
	private Bitmap image;
	
	private View buttonRetweet;
	private View buttonReply;
	
	/**
	 * The list screen uses the same value; each activity receives results only for its own
	 * startActivityForResult calls.
	 */
	private static final int TWEET_COMPOSER_REQUEST_CODE = 100;
	
	@Override	
	protected void onCreate(Bundle savedInstanceState)
	{
		Intent parent = super.getIntent();
		
		// Each extra is read only when present, and the field stays null otherwise; hashtags is
		// null-checked where the composer text is built.
		if (parent.hasExtra(EXTRA_TWEET))
		{
			tweet= (TweetData)parent.getSerializableExtra(EXTRA_TWEET);
		}

		if (parent.hasExtra(EXTRA_HASHTAGS))
		{
			hashtags = parent.getStringExtra(EXTRA_HASHTAGS);
		}
		
		// Called only after the extras are stored in fields.
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void populateViews()
	{
		setContentView(R.layout.tweet_activity);
		
		View detailView = this.findViewById(R.id.tweet_detail_view);
		
		format.formatTextView(detailView, R.id.twitter_item_date, tweet.time);
		// Shows the user with an "@" prefix, while the title bar shows the bare name.
		format.formatTextView(detailView, R.id.twitter_item_name, "@"+tweet.user);
		format.formatTextView(detailView, R.id.twitter_item_text, tweet.content);
		
		ImageView imageView = (ImageView) detailView.findViewById(R.id.social_item_thumb);
		// Always goes through cache retrieval, with the image view as both setter and target,
		// instead of checking the cache first as the list adapter does.
		ThumbnailCache.retreiveImage(mainHandler, tweet.imageUrl, new ImageCacheSetter(imageView), imageView);
		
		// The button labels are set in code here, not taken from the layout.
		buttonReply = detailView.findViewById(R.id.button_reply);
		((TextView)(buttonReply.findViewById(R.id.button_reply_text))).setText("REPLY");
		buttonReply.setOnClickListener(this);
		
		buttonRetweet = detailView.findViewById(R.id.button_retweet);
		((TextView)(buttonRetweet.findViewById(R.id.button_retweet_text))).setText("RETWEET");
		buttonRetweet.setOnClickListener(this);
	}
	
	@Override
	protected void populateTitlebar()
	{
    	super.populateTitlebar();
    	this.setTitle(tweet.user);
	}
	
	//handle button clicks
    @Override
    public void onClick(View v)
    {
    	if (v.equals(buttonReply))
    	{
    		// Builds the reply text: user "nba" with hashtags "#Finals" gives "@nba #Finals", and
    		// null hashtags give "@nba " with a trailing space.
    		TweetComposer.Builder builder = new TweetComposer.Builder(this).text(new StringBuilder().append('@').append(tweet.user).append(" ").append(hashtags == null ? "" : hashtags).toString());
    		Intent tweetIntent = builder.createIntent();
            startActivityForResult(tweetIntent, TWEET_COMPOSER_REQUEST_CODE);
    	}
    	else if (v.equals(buttonRetweet))
    	{
    		// Builds the retweet text: user "nba", content "Game 7" and hashtags "#Finals" give
    		// "RT @nba Game 7 #Finals".
    		TweetComposer.Builder builder = new TweetComposer.Builder(this).text(new StringBuilder().append("RT").append(" @").append(tweet.user).append(" ").append(tweet.content).append(" ").append(hashtags == null ? "" : hashtags).toString());
    		Intent tweetIntent = builder.createIntent();
            startActivityForResult(tweetIntent, TWEET_COMPOSER_REQUEST_CODE);
    	}

		// Runs for every clicked view, whichever branch above matched.
		super.onClick(v);
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if ((requestCode == TWEET_COMPOSER_REQUEST_CODE) && (resultCode == RESULT_OK))
        {
	    	// Logs the same submit event as the list screen, but under this screen's major
	    	// analytics string.
	    	AnalyticsManager.registerEvent(this.getAnalyticsMajorString(), getAnalyticsMinorString(), getResources().getString(R.string.analytics_event_minor_tweet_submit));
			LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.TWEET));
        }
    }
    
	@Override
	protected int getAnalyticsMajorResource()
	{
		// A separate major resource, so events from the detail screen are kept apart from the
		// list's.
		return R.string.analytics_res_major_tweet;
	}
}
