/*
 * Shows a list of tweets loaded from an XML node and lets the user open one or write a new tweet.
 * The base loading activity passes the parsed node to loadWithNode, which builds the TwitterData
 * kept in the data field. populate then wraps each tweet in a row and hands the rows to the
 * adapter. The feed's hashtags prefill the composer and are passed to the detail screen when a row
 * is tapped; both places null-check data, because it is unset until the first load finishes. A
 * successful composer result is reported to analytics and the loyalty manager.
 */
package com.belravel.nba.mobile.twitter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.loading.ListLoadingActivity;
import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.twitter.data.Tweet;
import com.belravel.nba.mobile.twitter.data.TwitterData;
import com.belravel.nba.mobile.twitter.list.TwitterAdapter;
import com.belravel.nba.mobile.twitter.list.TwitterRow;
import com.belravel.nba.mobile.twitter.tweet.TweetActivity;
import com.belravel.nba.mobile.twitter.tweet.TweetData;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class TwitterActivity extends ListLoadingActivity<TwitterRow> implements View.OnClickListener
{	
    private TwitterData data;
    private View tweetButton;
    
    /**
     * Matched in onActivityResult, so only results from the composer started here count as a
     * submitted tweet.
     */
    private static final int TWEET_COMPOSER_REQUEST_CODE = 100;
    
	@Override
	protected boolean usesRefreshButton() {return true;}
	
	@Override
	protected void loadWithNode(Node node) 
	{
		// Each load, including one started by the refresh button, replaces the field, so populate
		// and the hashtag lookups read the latest feed.
		data = new TwitterData(node);
	}
	
	@Override
	protected void populate() 
	{
		// Builds one row per tweet in the order of data; for example, three Tweet children give
		// three rows in the same order.
		ArrayList<TwitterRow> rows = new ArrayList<TwitterRow>();
		for (Tweet tweet : data)
		{
			rows.add(new TwitterRow(tweet));
		}
		this.listAdapter.setItems(rows);
		// Makes the visible rows redraw with the items just set.
		this.list.invalidateViews();
	}
	
	@Override
	protected void populateTitlebar()
	{
		super.populateTitlebar();
		
		this.setTitle("Twitter");
		// Kept so onClick can tell the compose button apart from other views that are clicked.
		tweetButton = titlebar.setRightIconButton(R.drawable.icon_compose, this);
		tweetButton.findViewById(R.id.view_button_titlebar_icon).setContentDescription(getString(R.string.acc_titlebar_button_compose_tweet));
	}

	@Override
	protected ArrayListAdapter<TwitterRow> getAdapter() 
	{
		return new TwitterAdapter(this, mainHandler);
	}
	
	@Override
	protected int getLoadingPath()
	{
		return R.string.LOADING_PATH_TWITTER;
	}
	
	@Override
	protected int getCannedLoadingId()
	{
		return R.raw.twitter;
	}
	
	@Override
	protected int getAnalyticsMajorResource()
	{
		return R.string.analytics_res_major_twitter;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
	    // position indexes the adapter items, which populate filled with one row per tweet in data
	    // order.
	    Tweet tweet = listAdapter.itemAtIndex(position).tweet;
	    // Passes an empty string when no feed has loaded yet.
	    openTweet(this, tweet, data == null ? "" : data.hashtags);
	}
	
    @Override
    public void onClick(View v)
    {
	    if (v.equals(tweetButton))
	    {
            // Prefills the composer with the feed's hashtags, or with empty text before any data
            // has loaded.
            TweetComposer.Builder builder = new TweetComposer.Builder(this).text(data == null ? "" : data.hashtags);
            Intent tweetIntent = builder.createIntent();
            startActivityForResult(tweetIntent, TWEET_COMPOSER_REQUEST_CODE);
	    }
	    // Runs for every click, including the compose button, so the base class still handles its
	    // own views.
	    super.onClick(v);
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Only RESULT_OK for this request code is counted; a cancelled composer records nothing.
        if ((requestCode == TWEET_COMPOSER_REQUEST_CODE) && (resultCode == RESULT_OK))
        {
            AnalyticsManager.registerEvent(this.getAnalyticsMajorString(), getAnalyticsMinorString(), getResources().getString(R.string.analytics_event_minor_tweet_submit));
			LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.TWEET));
        }
    }

	/**
	 * Static, so any context can open the detail screen. It copies the tweet into a serializable
	 * TweetData for the intent and sends "" when hashtags is null.
	 */
	public static void openTweet(Context context, Tweet tweet, String hashtags) 
	{
		Intent intent = new Intent(context, TweetActivity.class);
		intent.putExtra(TweetActivity.EXTRA_TWEET, new TweetData(tweet));
		intent.putExtra(TweetActivity.EXTRA_HASHTAGS, (hashtags == null ? "" : hashtags));
		context.startActivity(intent);
	}
}
