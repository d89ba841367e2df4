/*
 * Shows a Twitter timeline picked from a TwitterKitData, which either comes in the launching
 * intent's extras or is loaded as XML through the base loading flow (loadRequired, then
 * loadWithNode, then populate). populate shows the default item's feed. When there are several
 * items, it also fills an account spinner whose selection rebuilds the feed through
 * updateTwitterFeed. The title bar compose button opens the tweet composer. onActivityResult
 * records a successful post and hands every result to the TwitterAuthClient. That is how the
 * re-authorization started by actionCallback completes.
 */
package com.belravel.nba.mobile.social;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.twitter.sdk.android.tweetui.CollectionTimeline;
import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.Timeline;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;
import com.twitter.sdk.android.tweetui.TwitterListTimeline;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.social.hub.TwitterKitData;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

public class TwitterKitActivity extends LoadingActivity implements View.OnClickListener {
    /**
     * Intent extra key for a serialized TwitterKitData; when it is present, no remote load is
     * needed.
     */
    public static final String TWITTER_KIT_DATA = "twitter kit data extra data";

    private TwitterAuthClient authClient;
    private TwitterKitData twitterKitData;
    private ListView twitterView;
    private View tweetButton;
    private Spinner mAccountsSpinner;
    private View mSpinnerFrame;
    /**
     * Request code sent with the composer intent, so onActivityResult can tell the composer's
     * result apart from the authorization results that also arrive there.
     */
    private static final int TWEET_COMPOSER_REQUEST_CODE = 100;

    /**
     * Spinner positions equal twitterKitItems indexes, because populate adds the titles to the
     * spinner adapter in list order from that same list.
     */
    private AdapterView.OnItemSelectedListener mOnAccountSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            TwitterKitData.Item item = twitterKitData.twitterKitItems.get(position);
            updateTwitterFeed(item);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Action callback for the tweet rows' buttons. A TwitterAuthException starts authorization,
     * whose result returns through onActivityResult to authClient; other failures are ignored.
     */
    final Callback<Tweet> actionCallback = new Callback<Tweet>() {
        public void success(Result<Tweet> result) {
        }

        public void failure(TwitterException exception) {
            // Re-authorize when the action failed for lack of a valid session
            if (exception instanceof TwitterAuthException) {
                authClient.authorize(TwitterKitActivity.this, new Callback<TwitterSession>() {
                    public void success(Result<TwitterSession> result) {
                    }

                    public void failure(TwitterException exception) {
                    }
                });
            }
        }
    };

    /**
     * Picks the timeline by type: SEARCH uses the query text, LIST the list slug with its owner's
     * screen name, and COLLECTION the query parsed as a numeric id. A non-numeric query throws
     * NumberFormatException. A null or unmatched type leaves the timeline null, so an error dialog
     * appears and the list keeps its previous adapter.
     */
    private void updateTwitterFeed(TwitterKitData.Item item) {
        item.getQuery();
        Timeline userTimeline = null;
        if (item.type != null) switch (item.type) {
            case SEARCH:
                userTimeline = new SearchTimeline.Builder()
                        .query(item.getQuery())
                        .build();
                break;
            case LIST:
                userTimeline = new TwitterListTimeline.Builder()
                        .slugWithOwnerScreenName(item.listSlug, item.owner)
                        .build();
                break;
            case COLLECTION:
                userTimeline = new CollectionTimeline.Builder()
                        .id(Long.valueOf(item.getQuery()))
                        .build();
                break;
        }
        if(userTimeline != null) {

            // Rows use the light style with action buttons, and their taps report to
            // actionCallback.
            final TweetTimelineListAdapter adapter = new TweetTimelineListAdapter.Builder(this)
                    .setTimeline(userTimeline)
                    .setViewStyle(com.twitter.sdk.android.R.style.tw__TweetLightWithActionsStyle)
                    .setOnActionCallback(actionCallback)
                    .build();
            twitterView.setAdapter(adapter);
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Error");
            builder.setMessage("We are having problems loading content at this time. If you continue having issues please send app feedback via app settings");
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        authClient = new TwitterAuthClient();
        // Intent data is read before super.onCreate, so loadRequired returns false from then on
        // whenever the data came with the intent.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(TWITTER_KIT_DATA)) {
                twitterKitData = (TwitterKitData) getIntent().getExtras().getSerializable(TWITTER_KIT_DATA);
            }
        }
        groupQueryParamName = "group";
        super.onCreate(savedInstanceState);
        // The loading spinner is shown only when data must still be fetched; populate hides it at
        // its end.
        if (twitterKitData == null)
            showSpinner();
    }

    @Override
    protected String getLoadingUrl() {
        // The loading URL is the base config URL followed by the social loading path string
        // resource.
        return Config.BASE_CONFIG_URL + getResources().getString(R.string.LOADING_PATH_SOCIAL);
    }

    @Override
    protected boolean loadRequired() {
        return twitterKitData == null;
    }

    @Override
    protected void loadWithNode(Node node) {
        // Parses the loaded XML node into the data that populate, the spinner and the compose
        // button read.
        twitterKitData = new TwitterKitData(node);
    }

    @Override
    protected void populate() {
        super.populate();
        // A null default, or a default with no type, shows no feed until the user picks an
        // account. With a single item no spinner appears, so nothing is shown.
        TwitterKitData.Item item = twitterKitData.getDefault();
        if (item != null && item.type != null)
            updateTwitterFeed(item);

        // The spinner appears only with two or more items; for example, three items give three
        // titles. With one item or none, both the spinner and its frame are hidden.
        if (twitterKitData.twitterKitItems.size() > 1) {
            mSpinnerFrame.setVisibility(View.VISIBLE);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.twitterkit_account_item);
            for (TwitterKitData.Item i : twitterKitData.twitterKitItems) {
                adapter.add(i.title);
            }
            mAccountsSpinner.setAdapter(adapter);
            mAccountsSpinner.setOnItemSelectedListener(mOnAccountSelected);
        } else {
            mAccountsSpinner.setVisibility(View.GONE);
            mSpinnerFrame.setVisibility(View.GONE);
        }

        hideSpinner();
    }

    @Override
    protected void populateTitlebar() {
        titlebar.setCenterTitle("Twitter");
        tweetButton = titlebar.setRightIconButton(R.drawable.icon_compose, this, Config.RESOURCE_VERSION);
        tweetButton.findViewById(R.id.view_button_titlebar_icon).setContentDescription(getString(R.string.acc_titlebar_button_compose_tweet));
    }

    @Override
    public void onClick(View v) {
        // twitterKitData is null until loading finishes, so compose taps before then are ignored;
        // the composer is prefilled with composeText.
        if (v.equals(tweetButton) && twitterKitData != null) {

            TweetComposer.Builder builder = new TweetComposer.Builder(this).text(twitterKitData.composeText);
            startActivityForResult(builder.createIntent(), TWEET_COMPOSER_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the composer counts as a posted tweet, logging the tweet-submit
        // event and a TWEET loyalty action. Every result, whatever its code, is still forwarded to
        // authClient below.
        if (requestCode == TWEET_COMPOSER_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Tweet was succesfully added
                AnalyticsManager.registerEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), getResources().getString(R.string.analytics_event_minor_tweet_submit));
                LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.TWEET));
            }
        }

        //Twitter Authorization
        authClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void populateViews() {

        // Views are looked up once here; populate and updateTwitterFeed use them, so this has to
        // run before those.
        setContentView(R.layout.activity_twitterkit);
        twitterView = (ListView) findViewById(R.id.twitter_kit_list_view);
        mAccountsSpinner = (Spinner) findViewById(R.id.accounts_spinner);
        mSpinnerFrame = findViewById(com.belravel.venues.unitedcenter.R.id.spinner_frame);
    }

    /**
     * No auto-updating and no refresh on resume: the feed changes only through populate or a
     * spinner selection.
     */
    @Override
    public boolean shouldAutoupdate() {
        return false;
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_twitter;
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        return false;
    }
}
