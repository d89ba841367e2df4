/*
 * Shows one draft pick's analysis and lets the user rate the pick once, from one to five stars.
 * The LoadingActivity base class calls the overridden hooks here to build the layout, decide
 * whether a load is needed, fetch the pick node and fill the views. Picks the user has rated are
 * kept in SharedPreferences as an XML string of Pick entries in the form id:rating. onCreate reads
 * that string to decide whether the rating controls start enabled, and a new entry is added only
 * after the server accepts the rating. The rating POST runs on a background thread, and its result
 * is handed back to the UI thread to update popups and controls.
 */
package com.belravel.nba.mobile.draft.analysis;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.social.twitter.Shareable;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.draft.results.data.Rating.Stars;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Acts as its own click listener for the share button, the rate button and the five user star
 * views, and as the Shareable target for the share actions.
 */
public class PickAnalysisActivity extends LoadingActivity implements View.OnClickListener, Shareable, AdobeManager.LoadingAdobeTracker {

	/**
	 * Name of the private SharedPreferences file that holds the rated-pick list.
	 */
	public final static String PREFS_FILE_NAME = "pick analysis activity preferences";
	public final static String PREFERENCE_ARTICLE_TEXT_SIZE = "Application settings preference article text size";
	public final static String SAVE_INSTANCE_ARTICLE_ID = "Draft Pick Activity pick id";
	public final static String SAVE_INSTANCE_NEWS_DATA = "Draft Pick Activity pick data";
	public final static String CONFIG_CHANGE_NEWS_IMAGE = "Draft Pick Activity pick image bitmap";
	/**
	 * Preference key whose value is the whole RatedPicks XML string, not a set of separate keys.
	 */
	public final static String PREF_RATED_IDS = "pickanalysis activity preference draft pick ids";

	/**
	 * Request code that onActivityResult checks to recognise a finished tweet composer.
	 */
	private final static int TWEET_COMPOSER_REQUEST_CODE = 100;

	private ShareDialog shareDialog;

	public static final int DEFAULT_ARTICLE_TEXT_SIZE = 14;
	/**
	 * Text size in dip applied to the name, description and analysis text in populate.
	 */
	public static int ARTICLE_TEXT_SIZE = -1;

	/**
	 * Parsed pick; null until loadWithNode runs or onCreate restores it from saved state, and
	 * loadRequired uses that null to decide whether to load.
	 */
	private PickDetailData data;
	/**
	 * Id of the pick being shown, taken from the intent and replaced by the saved value after a
	 * configuration change.
	 */
	private String pickId;

	private View rootView;
	private View rateWidget;
	private ImageView sponsorView;
	private ImageView logoView;
	private View playerInfo;
	private LinearLayout ratingView;

	private View rate1, rate2, rate3, rate4, rate5, rateButton;
	private View shareButton;
	/**
	 * User's chosen rating; hasBeenRated overwrites it with the stored value when this pick was
	 * rated earlier.
	 */
	private Stars rating = Stars.STARS_0_0;
	/**
	 * True once this pick is in the stored rated list or a rating has been accepted by the server;
	 * it decides whether the star views get listeners and whether the rate button submits.
	 */
	private boolean rated = false;
	/**
	 * True while a rating is being picked, so the next rate button tap submits instead of starting
	 * the picking step.
	 */
	private boolean is_rating = false;
	private boolean sending = false;
	/**
	 * In-memory copy of the stored XML; addRatedPick edits this copy and writes it back.
	 */
	private String rated_id_string;
	/**
	 * Pick nodes parsed from the stored XML, used only by hasBeenRated.
	 */
	private ArrayList<Node> ratedIds;

	/**
	 * Sponsor flag and sponsor image URI string, both read from the draft_config node in onCreate.
	 */
	private boolean sponsor;
	private String sponsor_image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Copies the launch parameters into the inherited fields before super.onCreate, so they
		// are already set when the base class starts its work.
		Intent extras = getIntent();
		//Load the titles etc. from the parent intent
		if(extras.hasExtra("YinzMenuActivity title param")) 
			mTitle = extras.getStringExtra("YinzMenuActivity title param");

		if(extras.hasExtra("YinzMenuActivity major res param")) 
			analyticsMajorRes = extras.getStringExtra("YinzMenuActivity major res param");

		if(extras.hasExtra("YinzMenuActivity minor res param")) 
			analyticsMinorRes = extras.getStringExtra("YinzMenuActivity minor res param");

		if(extras.hasExtra("YinzMenuActivity path param")) 
			path = extras.getStringExtra("YinzMenuActivity path param");

		if(extras.hasExtra("YinzMenuActivity id param")) 
			id = extras.getStringExtra("YinzMenuActivity id param");

		if(extras.hasExtra("YinzMenuActivity url param")) 
			url = extras.getStringExtra("YinzMenuActivity url param");

		//Cache the current id to be loaded (in case it changes on an orientation change etc.)
		pickId = id;

		// Sponsor settings come from the "draft_config" config node; setDraftSponsor uses them
		// later.
		Node draftConfig = ConfigLoader.retrieveConfig("draft_config");
		sponsor = draftConfig.getBooleanChildWithName("Sponsor");
		sponsor_image = draftConfig.getTextForChild("SponsorImage");

		//On orientation changes etc. restore the pick data and the pick id
		if(savedInstanceState != null){
			// Restoring data here makes loadRequired return false, so a rotation reuses the pick
			// instead of fetching it again.
			data = (PickDetailData)savedInstanceState.getSerializable(SAVE_INSTANCE_NEWS_DATA);
			pickId = savedInstanceState.getString(SAVE_INSTANCE_ARTICLE_ID);
		}

		// load rated id's
		loadRatedPicks();
		// Must run before super.onCreate because populateViews reads rated. On a match it also
		// loads the stored rating so the user's stars can be drawn.
		rated = hasBeenRated(ratedIds, pickId);

		//Populate the views and the loading path
		super.onCreate(savedInstanceState);
		// The dialog is created once per activity and reused by shareOnFacebook.
		shareDialog = new ShareDialog(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		// Data is saved only when it was loaded. The pick id is always saved so onCreate restores
		// it in place of the intent id.
		DLog.v("Calling Saving intances state for NewsActivity");		
		// Store the pick data
		if(data != null)
			outState.putSerializable(SAVE_INSTANCE_NEWS_DATA, data);

		//Store the current id being loaded
		outState.putString(SAVE_INSTANCE_ARTICLE_ID, pickId);

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void populateTitlebar(){

		super.populateTitlebar();

		//Show the share icon
		shareButton = titlebar.setRightIconButton(R.drawable.icon_share_android, this, BaseConfig.RESOURCE_VERSION);
		// Gives the share icon a spoken description for accessibility services.
		shareButton.findViewById(R.id.view_button_titlebar_icon).setContentDescription(getString(R.string.acc_titlebar_button_share));
	}

	@Override
	protected int getLoadingPath() {
		// String resource naming the server path the base class loads the pick from.
		return R.string.LOADING_PATH_DRAFT_PICK;
	}

	//Id parameter for the pick to load
	@Override
	protected String getLoadingId() {
		// Returns the cached pickId, so a restored id wins over the intent's id.
		return pickId;
	}

	/**
	 * Parses the loaded node into data; populate reads its fields afterwards.
	 */
	@Override
	protected void loadWithNode(Node articleNode) {
		//Load the data
		data = new PickDetailData(articleNode);
	}

	@Override
	protected boolean loadRequired() {
		// The log and the check both depend only on whether data exists; a restored pick is never
		// reloaded.
		DLog.v((data == null)? "Data is null": "Data NOT null"+": articleId: "+pickId);
		//A reload is only required if there is no data to display
		return data == null;
	}

	//Loads the pick analysis layout
	@Override
	protected void populateViews() {

		//The pick analysis layout
		setContentView(R.layout.draft_pick_analysis_activity);

		//Hide the root view until it has been refreshed
		rootView = findViewById(R.id.root);
		// Kept invisible so unfilled views don't flash before populate runs.
		rootView.setVisibility(View.INVISIBLE);

		sponsorView = (ImageView)findViewById(R.id.draft_sponsor_image);
		logoView = (ImageView)rootView.findViewById(R.id.draft_player_team_logo);

		playerInfo = findViewById(R.id.draft_player_info);

		ratingView = (LinearLayout)findViewById(R.id.draft_pick_rating);
		// The rating summary stays hidden until populate knows from data.rating.show whether
		// ratings are enabled.
		ratingView.setVisibility(View.INVISIBLE);

		rateWidget = findViewById(R.id.draft_pick_rating_widget);

		rate1 = rateWidget.findViewById(R.id.draft_player_row_dot_user_1);
		rate2 = rateWidget.findViewById(R.id.draft_player_row_dot_user_2);
		rate3 = rateWidget.findViewById(R.id.draft_player_row_dot_user_3);
		rate4 = rateWidget.findViewById(R.id.draft_player_row_dot_user_4);
		rate5 = rateWidget.findViewById(R.id.draft_player_row_dot_user_5);

		rateButton = rateWidget.findViewById(R.id.draft_player_rate_button);
		rateButton.setOnClickListener(this);

		// Hidden until populate, which shows the widget only when the pick allows ratings.
		rateWidget.setVisibility(View.GONE);

		// Stars get listeners only for an unrated pick, so taps on a rated pick's stars do
		// nothing. The rate button always has its listener.
		if(! rated){
			rate1.setOnClickListener(this);
			rate2.setOnClickListener(this);
			rate3.setOnClickListener(this);
			rate4.setOnClickListener(this);
			rate5.setOnClickListener(this);
		}

		// if user already rated, disable fields
		enableRating(! rated);
		// For a rated pick, draws the stored rating that hasBeenRated put into rating.
		if(rated) setUserStars(rating);

		// Shows the sponsor image when the config enables it.
		setDraftSponsor();
	}

	/**
	 * Decodes the sponsor image through the content resolver and scales it to the display width
	 * while keeping its aspect ratio. For example, a 400x100 image on a 1080-wide display becomes
	 * 1080 by 1080*100/400 = 270. The view is shown only when decoding and scaling both give a
	 * bitmap; a missing file is only printed.
	 */
	private void setDraftSponsor() {
		if(sponsor){
			try {
				Bitmap map = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.parse(sponsor_image)));
				if(map != null){
					Bitmap scaledMap = Bitmap.createScaledBitmap(map, BaseConfig.DISPLAY_WIDTH, BaseConfig.DISPLAY_WIDTH * map.getHeight() / map.getWidth(), true);
					if(scaledMap != null){
						sponsorView.setImageBitmap(scaledMap);
						sponsorView.setVisibility(View.VISIBLE);
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

		}
	}

	//populate the initial layout with the pick data
	@Override
	protected void populate() {

		// Upper-casing with Locale.US gives the same result on any device locale.
		format.formatTextView(PickAnalysisActivity.this, R.id.draft_player_name, data.name.toUpperCase(Locale.US)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, ARTICLE_TEXT_SIZE);
		format.formatTextView(PickAnalysisActivity.this, R.id.draft_player_description, data.description.toUpperCase(Locale.US)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, ARTICLE_TEXT_SIZE);
		format.formatTextView(PickAnalysisActivity.this, R.id.draft_player_analysis, data.analysis, true).setTextSize(TypedValue.COMPLEX_UNIT_DIP, ARTICLE_TEXT_SIZE);

		// Hides the analysis header when the analysis text is null or empty.
		if(data.analysis == null || "".equals(data.analysis)) 
			findViewById(R.id.draft_player_analysis_header).setVisibility(View.GONE);

		// The college, height and weight views are looked up inside the player info block.
		format.formatTextView(playerInfo, R.id.college, data.college);
		format.formatTextView(playerInfo, R.id.height, data.height);
		format.formatTextView(playerInfo, R.id.weight, data.weight);

		// A cached logo is set at once. Otherwise the image is fetched through mainHandler and set
		// in the callback.
		String logoUrl = LogoFactory.logoUrl(data.team.tricode, LogoFactory.BackgroundType.LIGHT);
		if(ImageCache.containsImageForUrl(logoUrl)) logoView.setImageBitmap(ImageCache.cachedImageForUrl(logoUrl));
		else ImageCache.retreiveImage(mainHandler, logoUrl, new ImageCache.ImageCacheListener() {
			@Override
			public void onImageRetreived(String url, Bitmap bitmap, Object extra) {
				logoView.setImageBitmap(bitmap);
			}
		}, null);

		//Fall back to the pick title when no title was passed in
		if (titlebar != null && TextUtils.isEmpty(mTitle))
			mTitle = data.title.toUpperCase(Locale.US);

		// Shows the vote count and the average rating, which can include half stars.
		format.formatTextView(ratingView, R.id.draft_pick_rating_votes, data.rating.votes);
		setAverageStars(ratingView, data.rating.stars);

		// Hides the rate button when this pick was already rated.
		if(rated) setRated();

		// Show the rating views only if ratings are enabled
		ratingView.setVisibility(data.rating.show ? View.VISIBLE : View.GONE);
		// Uses the same show flag as the summary, so the user controls and the averages appear or
		// hide together.
		rateWidget.setVisibility(data.rating.show ? View.VISIBLE : View.GONE);

		//Now that the data is set, show the root view
		rootView.setVisibility(View.VISIBLE);

		//Send the additional ADOBE params on
		if(AdobeManager.ADOBE_ENABLED)
			loadedAdobeExtraVarsReady(); 
	}

	/**
	 * Adds no extra analytics variables for this screen.
	 */
	@Override
	public HashMap<String, String> getLoadedAdobeExtraVars() {
		return new HashMap<String,String>();
	}

	// Set if is enabled for input.
	private void enableRating(boolean yes){
		// Sets the enabled state of the five user star views only; the rate button is handled by
		// setRated.
		rate1.setEnabled(yes);
		rate2.setEnabled(yes);
		rate3.setEnabled(yes);
		rate4.setEnabled(yes);
		rate5.setEnabled(yes);
	}

	@Override
	public void onClick(View v) {
		// Sharing is skipped until the pick is loaded, because systemShare reads data.social.
		if (v.equals(shareButton) && data != null){
			systemShare();
		}
		else if(v.equals(rateButton)){

			// The rate button works in two steps. The first tap enables the stars, preselects
			// three and relabels the button to submit; a tap while is_rating is true sends.
			// Tapping a star first also sets is_rating, so for example star 4 then the button
			// sends STARS_4_0 at once.
			if(! rated){

				if(is_rating){
					is_rating = false;
					// is_rating is cleared before sending, so after a failed send the next tap
					// goes back to the picking step and preselects three stars again.
					sendRating();
				}
				else{
					enableRating(true);
					is_rating = true;
					rating = Stars.STARS_3_0;
					setUserStars(rating);
					((Button)rateButton).setText(getResources().getString(R.string.submit));
					// Tells the user how to pick a rating.
					Popup.popup(this, getResources().getString(R.string.pick_analysis_rate_pick_title), getResources().getString(R.string.pick_analysis_rate_pick_message));
				}
			}
			else Popup.popup(this, getResources().getString(R.string.pick_analysis_already_rated_title), getResources().getString(R.string.pick_analysis_already_rated_message));
		}
		else if(v.equals(rate1)){
			// Each star tap enters the picking state; the images are redrawn only when the value
			// actually changes.
			is_rating = true;
			if(rating != Stars.STARS_1_0){
				rating = Stars.STARS_1_0;
				setUserStars(Stars.STARS_1_0);
			}
		}
		else if(v.equals(rate2)){
			is_rating = true;
			if(rating != Stars.STARS_2_0){
				rating = Stars.STARS_2_0;
				setUserStars(Stars.STARS_2_0);
			}
		}
		else if(v.equals(rate3)){
			is_rating = true;
			if(rating != Stars.STARS_3_0){
				rating = Stars.STARS_3_0;
				setUserStars(Stars.STARS_3_0);
			}
		}
		else if(v.equals(rate4)){
			is_rating = true;
			if(rating != Stars.STARS_4_0){
				rating = Stars.STARS_4_0;
				setUserStars(Stars.STARS_4_0);
			}
		}
		else if(v.equals(rate5)){
			is_rating = true;
			if(rating != Stars.STARS_5_0){
				rating = Stars.STARS_5_0;
				setUserStars(Stars.STARS_5_0);
			}
		}

		// Every click, handled here or not, is also passed to the base class.
		super.onClick(v);
	}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data){
		// Only a tweet composer that returns RESULT_OK counts. It logs an analytics event and
		// reports both a tweet and a share to the loyalty manager.
		if (requestCode == TWEET_COMPOSER_REQUEST_CODE &&
				resultCode == RESULT_OK) {
			AnalyticsManager.registerEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), getResources().getString(R.string.analytics_event_minor_tweet_submit));
			LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.TWEET));
			LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.SHARE_CONTENT));
		}
	}

	@Override
	public void shareOnFacebook() {
		// When Config.CANNED is set, only a popup is shown and nothing is shared or logged.
		if(Config.CANNED){
			Popup.popup(this, getResources().getString(R.string.facebook_share_title), getResources().getString(R.string.facebook_share_message));
			return;
		}
		String analyticsEvent = getResources().getString(R.string.analytics_event_minor_facebook_submit);
		AnalyticsManager.registerEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), analyticsEvent);

		String imageURL = getResources().getString(R.string.facebook_url_default_image);

		Bundle params = new Bundle();
		params.putString("link", data.social.url);
		params.putString("name", data.name);
		params.putString("description", data.social.facebook);
		params.putString("picture", imageURL);

		// The dialog is shown only when it can display link content; it carries just the pick's
		// social URL.
		if (ShareDialog.canShow(ShareLinkContent.class))
		{

			ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
					.setContentUrl(Uri.parse(data.social.url))
					.build();
			shareDialog.show(shareLinkContent);
		}
	}

	@Override
	public void shareInEmail(){
		String analyticsEvent = getResources().getString(R.string.analytics_event_minor_email_share);
		AnalyticsManager.registerEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), analyticsEvent);
		// The body is the social text and URL joined by a space, and the user picks the mail app
		// from a chooser.
		Intent email = new Intent(Intent.ACTION_SEND);
		email.setType("plain/text");
		email.putExtra(android.content.Intent.EXTRA_EMAIL, "");
		email.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.news_email_share_subject));
		email.putExtra(android.content.Intent.EXTRA_TEXT, data.social.text+" "+data.social.url);

		startActivity(Intent.createChooser(email, "Send email via"));
	}

	@Override
	public void shareInTextMessage(){
		String analyticsEvent = getResources().getString(R.string.analytics_event_minor_sms_share);
		AnalyticsManager.registerEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), analyticsEvent);
		// Opens the messaging app with the share text and URL as the SMS body.
		Intent sms = new Intent(Intent.ACTION_VIEW);
		sms.putExtra("address", "");
		sms.putExtra("sms_body",data.social.text+" "+data.social.url);
		sms.setType("vnd.android-dir/mms-sms");

		startActivity(sms);
	}

	@Override
	public void systemShare(){
		// Logs the share event, then offers a chooser with the social text and URL on separate
		// lines.
		AnalyticsManager.registerEvent(getAnalyticsMajorString(), getAnalyticsMinorString(), "SYS_SHR");
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, data.social.text+"\n"+data.social.url);
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, null));
	}

	private void loadRatedPicks() {
		// Reads the stored XML, defaulting to an empty string when nothing was saved yet.
		SharedPreferences ratedIdsPrefs = super.getSharedPreferences(PREFS_FILE_NAME, MODE_PRIVATE);
		//Read the stored rated picks xml
		rated_id_string = ratedIdsPrefs.getString(PREF_RATED_IDS, "");

		DLog.v("Rated string: "+rated_id_string);

		// An empty value becomes an empty root element, so parsing yields an empty Pick list
		// rather than failing.
		if (rated_id_string.length() == 0) {
			rated_id_string = "<RatedPicks></RatedPicks>";
		}

		// Parses the string and keeps the Pick children for hasBeenRated.
		Node ratedNode = NodeFactory.nodeFromBytes(rated_id_string.getBytes());
		ratedIds = ratedNode.getChildrenWithName("Pick");
	}

	/**
	 * Expects a complete Pick element in idAndRating and inserts it into both the in-memory string
	 * and the stored preference.
	 */
	private void addRatedPick(String idAndRating) {
		SharedPreferences ratedIdsPrefs = super.getSharedPreferences(PREFS_FILE_NAME, MODE_PRIVATE);
		//Sets the id and rating
		SharedPreferences.Editor prefEdit = ratedIdsPrefs.edit();

		// Inserts the new entry right after the opening tag, so the newest pick comes first. For
		// example, "<RatedPicks><Pick>a:r</Pick></RatedPicks>" plus "<Pick>b:s</Pick>" becomes
		// "<RatedPicks><Pick>b:s</Pick><Pick>a:r</Pick></RatedPicks>".
		rated_id_string = rated_id_string.replace("<RatedPicks>", "<RatedPicks>"+idAndRating);
		prefEdit.putString(PREF_RATED_IDS, rated_id_string);
		// commit writes synchronously. ratedIds is not re-parsed here; it is rebuilt on the next
		// onCreate.
		prefEdit.commit();
	}

	/**
	 * Each node's text is split on ":" into an id and a rating string. The first node whose id
	 * equals id sets rating through Stars.fromString and returns true; false means no entry
	 * matched, including an empty list.
	 */
	private boolean hasBeenRated(ArrayList<Node> nodes, String id) {
		for (Node node : nodes) {

			DLog.v("Node text found: "+node.text);

			String[] tmp = node.text.split(":");
			String nodeId = tmp[0];
			String nodeRating = tmp[1];

			DLog.v("Pick id: "+nodeId+" rating: "+nodeRating);

			if(id.equals(nodeId)){
				rating = Stars.fromString(nodeRating);
				return true;
			}
		}
		return false;
	}

	private void sendRating() {
		// Shows the spinner on the UI thread before the network call starts.
		sending = true;
		postShowSpinner();

		// The POST runs on a separate thread so the UI thread is not blocked.
		Thread t = new Thread() {
			@Override
			public void run() {
				sendAsync();
			}
		};
		t.start();
	}

	private void sendAsync() {

		// The URL is the configured rate path, then the pick id, then the rating as a query
		// parameter in its network form.
		String urlString = BaseConfig.urlWithPath(getResources().getString(R.string.LOADING_PATH_DRAFT_PICK_RATE))+data.id+"?rating="+rating.toNetworkString();

		DLog.v("Sending rating to: "+urlString);

		Connection con = ConnectionFactory.getConnection(urlString, ConnectionFactory.RequestMethod.POST, null, null, null, true, false, true);

		// Only HTTP 200 counts as success; any other code takes the failure path. Both paths
		// return to the UI thread because they show popups and change views.
		if(con.code == 200) runOnUiThread(new Runnable(){
			public void run(){ onSendSuccess(); }
		});
		else runOnUiThread(new Runnable(){
			public void run(){ onSendFailure(); }
		});
	}

	private void onSendSuccess() {
		// Confirms the rating, stops the spinner, then records the pick locally so it stays rated
		// across launches.
		Popup.popup(this, getResources().getString(R.string.pick_analysis_successful_rate_title), getResources().getString(R.string.pick_analysis_successful_rate_message));
		endSend();

		addRatedPick("<Pick>"+data.id+":"+rating.toNetworkString()+"</Pick>");

		// Locks the stars, marks the pick rated and hides the rate button, then calls the base
		// refresh with false.
		enableRating(false);
		rated = true;
		setRated();

		super.refresh(false);
	}

	private void onSendFailure(){
		// Shows a server error and stops the spinner; rated stays false, so the user can try
		// again.
		Popup.serverError(this);
		endSend();
	}

	/**
	 * Stops the spinner and clears the sending flag after either outcome.
	 */
	private void endSend(){
		postHideSpinner();
		sending = false;
	}

	private void setRated() {
		((Button)rateButton).setText(getResources().getString(R.string.draft_pick_rated));
		// The label changes to the rated text, but the button is then disabled and removed from
		// the layout.
		rateButton.setEnabled(false);
		rateButton.setVisibility(View.GONE);
	}

	/**
	 * Draws the average rating on the five small stars inside dial, using full, half and empty
	 * images. For example, STARS_3_5 gives three full, one half and one empty. Values not listed
	 * leave the images unchanged.
	 */
	private void setAverageStars(View dial, Stars number){
		switch (number) {
		case STARS_0_0:{
			format.formatImageView(dial, R.id.draft_player_row_star_avg_1, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_2, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_3, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_4, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_5, R.drawable.rating_star_s_empty);
			break;
		}
		case STARS_0_5:{
			format.formatImageView(dial, R.id.draft_player_row_star_avg_1, R.drawable.rating_star_s_half);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_2, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_3, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_4, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_5, R.drawable.rating_star_s_empty);
			break;
		}
		case STARS_1_0:{
			format.formatImageView(dial, R.id.draft_player_row_star_avg_1, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_2, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_3, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_4, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_5, R.drawable.rating_star_s_empty);
			break;
		}
		case STARS_1_5:{
			format.formatImageView(dial, R.id.draft_player_row_star_avg_1, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_2, R.drawable.rating_star_s_half);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_3, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_4, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_5, R.drawable.rating_star_s_empty);
			break;
		}
		case STARS_2_0:{
			format.formatImageView(dial, R.id.draft_player_row_star_avg_1, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_2, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_3, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_4, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_5, R.drawable.rating_star_s_empty);
			break;
		}
		case STARS_2_5:{
			format.formatImageView(dial, R.id.draft_player_row_star_avg_1, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_2, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_3, R.drawable.rating_star_s_half);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_4, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_5, R.drawable.rating_star_s_empty);
			break;
		}
		case STARS_3_0:{
			format.formatImageView(dial, R.id.draft_player_row_star_avg_1, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_2, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_3, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_4, R.drawable.rating_star_s_empty);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_5, R.drawable.rating_star_s_empty);
			break;
		}
		case STARS_3_5:{
			format.formatImageView(dial, R.id.draft_player_row_star_avg_1, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_2, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_3, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_4, R.drawable.rating_star_s_half);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_5, R.drawable.rating_star_s_empty);
			break;
		}
		case STARS_4_0:{
			format.formatImageView(dial, R.id.draft_player_row_star_avg_1, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_2, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_3, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_4, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_5, R.drawable.rating_star_s_empty);
			break;
		}
		case STARS_4_5:{
			format.formatImageView(dial, R.id.draft_player_row_star_avg_1, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_2, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_3, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_4, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_5, R.drawable.rating_star_s_half);
			break;
		}
		case STARS_5_0:{
			format.formatImageView(dial, R.id.draft_player_row_star_avg_1, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_2, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_3, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_4, R.drawable.rating_star_s_full);
			format.formatImageView(dial, R.id.draft_player_row_star_avg_5, R.drawable.rating_star_s_full);
			break;
		}
		default:break;
		}
	}

	/**
	 * Draws the user's rating on the five large stars. Only whole values from zero to five have
	 * cases, so a half value leaves the images as they were. The views are found from the activity
	 * rather than a given parent.
	 */
	private void setUserStars(Stars number){

		switch (number) {
		case STARS_0_0:{
			format.formatImageView(this, R.id.draft_player_row_dot_user_1, R.drawable.rating_star_l_empty);
			format.formatImageView(this, R.id.draft_player_row_dot_user_2, R.drawable.rating_star_l_empty);
			format.formatImageView(this, R.id.draft_player_row_dot_user_3, R.drawable.rating_star_l_empty);
			format.formatImageView(this, R.id.draft_player_row_dot_user_4, R.drawable.rating_star_l_empty);
			format.formatImageView(this, R.id.draft_player_row_dot_user_5, R.drawable.rating_star_l_empty);
			break;
		}
		case STARS_1_0:{
			format.formatImageView(this, R.id.draft_player_row_dot_user_1, R.drawable.rating_star_l_full);
			format.formatImageView(this, R.id.draft_player_row_dot_user_2, R.drawable.rating_star_l_empty);
			format.formatImageView(this, R.id.draft_player_row_dot_user_3, R.drawable.rating_star_l_empty);
			format.formatImageView(this, R.id.draft_player_row_dot_user_4, R.drawable.rating_star_l_empty);
			format.formatImageView(this, R.id.draft_player_row_dot_user_5, R.drawable.rating_star_l_empty);
			break;
		}
		case STARS_2_0:{
			format.formatImageView(this, R.id.draft_player_row_dot_user_1, R.drawable.rating_star_l_full);
			format.formatImageView(this, R.id.draft_player_row_dot_user_2, R.drawable.rating_star_l_full);
			format.formatImageView(this, R.id.draft_player_row_dot_user_3, R.drawable.rating_star_l_empty);
			format.formatImageView(this, R.id.draft_player_row_dot_user_4, R.drawable.rating_star_l_empty);
			format.formatImageView(this, R.id.draft_player_row_dot_user_5, R.drawable.rating_star_l_empty);
			break;
		}
		case STARS_3_0:{
			format.formatImageView(this, R.id.draft_player_row_dot_user_1, R.drawable.rating_star_l_full);
			format.formatImageView(this, R.id.draft_player_row_dot_user_2, R.drawable.rating_star_l_full);
			format.formatImageView(this, R.id.draft_player_row_dot_user_3, R.drawable.rating_star_l_full);
			format.formatImageView(this, R.id.draft_player_row_dot_user_4, R.drawable.rating_star_l_empty);
			format.formatImageView(this, R.id.draft_player_row_dot_user_5, R.drawable.rating_star_l_empty);
			break;
		}
		case STARS_4_0:{
			format.formatImageView(this, R.id.draft_player_row_dot_user_1, R.drawable.rating_star_l_full);
			format.formatImageView(this, R.id.draft_player_row_dot_user_2, R.drawable.rating_star_l_full);
			format.formatImageView(this, R.id.draft_player_row_dot_user_3, R.drawable.rating_star_l_full);
			format.formatImageView(this, R.id.draft_player_row_dot_user_4, R.drawable.rating_star_l_full);
			format.formatImageView(this, R.id.draft_player_row_dot_user_5, R.drawable.rating_star_l_empty);
			break;
		}
		case STARS_5_0:{
			format.formatImageView(this, R.id.draft_player_row_dot_user_1, R.drawable.rating_star_l_full);
			format.formatImageView(this, R.id.draft_player_row_dot_user_2, R.drawable.rating_star_l_full);
			format.formatImageView(this, R.id.draft_player_row_dot_user_3, R.drawable.rating_star_l_full);
			format.formatImageView(this, R.id.draft_player_row_dot_user_4, R.drawable.rating_star_l_full);
			format.formatImageView(this, R.id.draft_player_row_dot_user_5, R.drawable.rating_star_l_full);
			break;
		}
		default:break;
		}
	}

	/**
	 * Analytics minor string is the pick id.
	 */
	@Override
	public String getAnalyticsMinorString() {
		return pickId;
	}

	@Override
	protected int getAnalyticsMajorResource() {
		// Major analytics label resource for the draft player screen.
		return R.string.analytics_res_major_draft_player;
	}


	/**
	 * Uses the pick name as the page detail, so data must already be loaded.
	 */
	@Override
	protected String getAdobePageDetail() {
		return data.name;
	}
}
