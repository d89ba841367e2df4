/*
 * Loading fragment that fetches SocialData, using the base URL and social path from string
 * resources, and shows a Twitter timeline in a ListView. onCreate gives a host NBAHomeActivity a
 * new TwitterAuthClient, and onCreateView inflates the layout and keeps the list. When data
 * arrives, onDataAvailable builds a CollectionTimeline by id or a SearchTimeline by query from the
 * default collection, wraps it in a TweetTimelineListAdapter, and sets that adapter on the list on
 * the UI thread. Tweet actions report through actionCallback, which on an auth failure starts
 * authorisation with the activity's client. The adapter step relies on list having been assigned
 * in onCreateView.
 */
package com.belravel.nba.mobile.home.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.CollectionTimeline;
import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.social.data.SocialData;
import com.belravel.nba.mobileapp.R;

import java.util.concurrent.Callable;

import rx.Observable;

public class HomeTwitterFragment extends RxLoadingFragment<SocialData> {

    /**
     * Assigned in onCreateView and read only inside the runnables that attach the adapter.
     */
    ListView list;

    /**
     * Holds the latest result passed to onDataAvailable, which may be null.
     */
    SocialData socialData;

    /**
     * One instance is shared by both timeline adapters. Successes are ignored. A failure acts only
     * when it is a TwitterAuthException and the host is NBAHomeActivity, and it uses the
     * authClient that onCreate installed.
     */
    final Callback<Tweet> actionCallback =
	        new Callback<Tweet>() {
		        @Override
		        public void success(Result<Tweet> result) {
		        }

		        @Override
		        public void failure(TwitterException exception) {
			        // an auth failure on a tweet action prompts the user to log in to Twitter
			        if (exception instanceof TwitterAuthException && getActivity() instanceof NBAHomeActivity) {
                        ((NBAHomeActivity)getActivity()).authClient.authorize(getActivity(), new Callback<TwitterSession>() {
                            // The authorisation outcome is ignored either way; the list is not
                            // reloaded after it.
                            @Override
                            public void success(Result<TwitterSession> result) {
                            }

                            @Override
                            public void failure(TwitterException exception) {

                            }
                        });
			        }
		        }
	        };

    /**
     * Each creation replaces any auth client already on the activity. Other hosts get none, and
     * actionCallback checks the host type before using one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DLog.v("HOMETWIT", "onCreate");

        if (getActivity() instanceof NBAHomeActivity) {
            ((NBAHomeActivity) getActivity()).authClient = new TwitterAuthClient();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DLog.v("HOMETWIT", "onCreateView");
		View view = inflater.inflate(R.layout.fragment_home_twitter, container, false);

	    list = (ListView) view.findViewById(R.id.nba_homescreen_twitter_list);

        // setNestedScrollingEnabled exists only from API 21, so older devices skip the call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            list.setNestedScrollingEnabled(true);
        }

		return view;
    }

	@Override
	public void onResume() {
		super.onResume();
        DLog.v("HOMETWIT", "onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
        DLog.v("HOMETWIT", "onPause");
	}

	/**
	 * fromCallable defers the getString lookup until the observable is subscribed, so the resource
	 * is read at subscription time rather than here.
	 */
	@Override
	protected Observable<String> getLoadingUrlObservable() {
		return Observable.fromCallable(new Callable<String>() {
			@Override
			public String call() throws Exception {
				return getString(R.string.config_base_url);
			}
		});
	}

	@Override
	protected Observable<String> getLoadingPathObservable() {
		return Observable.fromCallable(new Callable<String>() {
			@Override
			public String call() throws Exception {
				return getString(R.string.LOADING_PATH_SOCIAL);
			}
		});
	}


	/**
	 * A null result, or a result with no default collection, leaves the list and its current
	 * adapter untouched.
	 */
	@Override
    protected void onDataAvailable(SocialData result) {

        DLog.v("HOMETWIT", "onDataVailable");
		socialData = result;

		if (socialData != null && socialData.getDefaultCollection() != null) {

			switch (socialData.getDefaultCollection().type) {
				case COLLECTION:
					// A collection timeline is built only when twitterCollections is non-empty.
					// Otherwise this case does nothing.
					if (socialData.twitterCollections != null && socialData.twitterCollections.size() > 0) {

						final CollectionTimeline timeline =
								new CollectionTimeline.Builder()
										.id(socialData.getDefaultCollection().id)
										.build();

						// getContext returns null once the fragment is detached; skipping here
						// avoids building an adapter with no context.
						if (getContext() != null) {

							final TweetTimelineListAdapter adapter =
									new TweetTimelineListAdapter.Builder(getContext())
											.setTimeline(timeline)
											.setViewStyle(com.twitter.sdk.android.R.style.tw__TweetLightWithActionsStyle)
											.setOnActionCallback(actionCallback)
											.build();

							// runOnUiThread runs the runnable at once if already on the main
							// thread and posts it there otherwise, so the list is always changed
							// on the main thread.
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									list.setAdapter(adapter);
								}
							});

						}
					}
					break;

				// Uses the default collection's query string, with no check on twitterCollections,
				// unlike the collection case.
				case SEARCH:

					final SearchTimeline timeline =
							new SearchTimeline.Builder()
									.query(socialData.getDefaultCollection().query)
									.build();

					if (getContext() != null) {

						final TweetTimelineListAdapter adapter =
								new TweetTimelineListAdapter.Builder(getContext())
										.setTimeline(timeline)
										.setViewStyle(com.twitter.sdk.android.R.style.tw__TweetLightWithActionsStyle)
										.setOnActionCallback(actionCallback)
										.build();

						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								list.setAdapter(adapter);
							}
						});

					}

					break;
			}

        }
    }

	@Override
	protected Class<SocialData> getClazz() {
    	return SocialData.class;
    }

}
