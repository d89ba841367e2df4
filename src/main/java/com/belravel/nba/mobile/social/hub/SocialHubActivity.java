/*
 * Hosts the social hub fragment declared in its layout and drives it from the title bar. The
 * refresh button asks the fragment to reload. The refreshing flag keeps the full-screen spinner
 * hidden during such user refreshes: onLoadBegin shows it only when the flag is false, and
 * onLoadComplete hides it and clears the flag. The compose button opens the tweet composer
 * prefilled with the hub's hashtag string, and a post the composer reports as successful is
 * recorded with analytics and LoyaltyManager.
 */
package com.belravel.nba.mobile.social.hub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.fragment.support.SupportLoadingFragment;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

public class SocialHubActivity extends LoadingActivity implements View.OnClickListener, SupportLoadingFragment.LoadListener{

	
	private SocialHubFragment hubFragment;
	/**
	 * True from a user refresh until the fragment reports its load as complete.
	 */
	private boolean refreshing = false;
	private View composeButton;
	private static final int TWEET_COMPOSER_REQUEST_CODE = 100;
	
	public SocialHubActivity(){
		super();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void populateTitlebar() {
		super.populateTitlebar();
		this.setTitle("TWITTER");
		composeButton = titlebar.setRightIconButton(R.drawable.icon_compose, this, Config.RESOURCE_VERSION);
		composeButton.findViewById(R.id.view_button_titlebar_icon).setContentDescription(getString(R.string.acc_titlebar_button_compose_tweet));
	}

	@Override
	protected void loadWithNode(Node xml_config) {

	}
	
	@Override
	protected boolean loadRequired() {
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void populateViews() {
		setContentView(R.layout.social_hub_activity);
		// The fragment is taken from the layout just set, so every method that uses hubFragment
		// depends on this having run.
		hubFragment = (SocialHubFragment) getSupportFragmentManager().findFragmentById(R.id.social_hub_fragment);
	}

	@Override
	public void onClick(View v) {
		// refreshButton comes from the base class; every click, handled here or not, is also
		// passed on to super.onClick.
		if(v.equals(refreshButton)){
			this.refresh(true);
		}
		else if(v.equals(composeButton)){
			// The hashtag stays empty when the fragment has not loaded its data yet.
			if(hubFragment == null){
				return;
			}
			SocialHubData data = hubFragment.getSocialData();
			String hashtag = "";
			if(data != null){
				hashtag = data.hashtag_append_string;
			}
			TweetComposer.Builder builder = new TweetComposer.Builder(this).text(hashtag);
			startActivityForResult(builder.createIntent(), TWEET_COMPOSER_REQUEST_CODE);
		}
		super.onClick(v);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK under the composer's request code counts as a posted tweet.
		if (requestCode == TWEET_COMPOSER_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				// Tweet was succesfully added
				AnalyticsManager.registerEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), getResources().getString(R.string.analytics_event_minor_tweet_submit));
				LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.TWEET));
			}
		}
	}
	
	@Override
	protected void refresh(boolean heirOnly) {
		// A load still in progress is left to finish instead of starting another. heirOnly is not
		// passed on, and the fragment is always refreshed with true.
		if(hubFragment.isLoading()){
			return;
		}
		refreshing = true;
		super.animateRefreshButton();
		hubFragment.dispatchLoadersRefresh(true);
	}

	@Override
	public void onLoadBegin() {
		if(!refreshing){
			super.postShowSpinner();
		}
	}
	@Override
	public void onLoadComplete() {
		super.postHideSpinner();
		refreshing = false;
	}

	@Override
	public boolean childIsLoading() {
		return hubFragment.isLoading();
	}
	
	@Override
	protected int getLoadingPath() {
		return R.string.LOADING_PATH_MEDIA_LONG;
	}
	
	@Override
	protected boolean usesRefreshButton(){
		return true;
	}

	@Override
	protected boolean shouldRefreshOnResume() {
		return false;
	}
	
}
