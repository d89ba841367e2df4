package com.belravel.nba.mobile.rewards;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.activity.landscape.LandscapeEligibleActivity;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.NetworkUtilities;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.BelravelAccountManager.AccountRequestListener;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AuthTicketInfo;
import com.belravel.nba.mobile.locator.WebLocatorActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Implements the webview for the loyalty web hub
 **/
public class LoyaltyHubWebActivity extends LandscapeEligibleActivity implements LoyaltyManager.LoyaltyActionResponseCallback
{

	public static AuthenticationType ACCOUNT_AUTH_TYPE;
	private static final boolean DEBUG = true;

	/**
	 * Intent extra holding a WebSettings.ZoomDensity constant name; onCreate passes it to valueOf,
	 * so any other text throws IllegalArgumentException there.
	 */
	public static final String EXTRA_DEFAULT_ZOOM = "Loyalty Hub Web Activity extra default zoom";
	public static final String EXTRA_WIDE_VIEWPORT = "Loyalty Hub Web Activity extra wide viewport";
	public static final String EXTRA_OVERVIEW_MODE = "Loyalty Hub Web Activity extra overview mode";
	public static final String EXTRA_LOCK_PORTRAIT = "Loyalty Hub Web Activity extra lock portrait";
	public static final String EXTRA_ENABLE_GEO = "Loyalty Hub Web Activity extra enable geolocation";
	public static final String EXTRA_ENABLE_STORAGE = "Loyalty Hub Web Activity extra enable storage";
	/**
	 * Set to true on every Intent the hub launches from a feature link, both in launchFeature and
	 * in shouldOverrideUrlLoading.
	 */
	public static final String EXTRA_HUB_REFERRER = "Loyalty hub activity referrer boolean";


	public static final String EXTRA_CALLBACK_URL = "Loyalty Hub Web Activity extra callback url";
	public static final String EXTRA_AUTH_INFO = "Loyalty hub activity auth ticket info";
	public static final String EXTRA_PROMPT_WALLET = "Loyalty hub prompt for wallet signup";


	/**
	 * When this boolean extra is true, load() posts EXTRA_HTTP_POST_DATA to the url instead of
	 * issuing a GET.
	 */
	public static final String EXTRA_HTTP_POST = "Loyalty Hub Web Activity http post";
	public static final String EXTRA_HTTP_POST_DATA = "Loyalty Hub Web Activity http post data";
	public static final String EXTRA_HEADERS = "Loyalty Hub Web Activity extra headers";

	/**
	 * Private preferences file whose PREF_HAS_ACKED_WALLET flag is copied into
	 * HAS_ACKED_WALLET_PROMPT on every onCreate, defaulting to false.
	 */
	public static final String PREFS_FILE_NAME = "Shared Preferences Loyalty Hub Activity";
	public static final String PREF_HAS_ACKED_WALLET = "Shared Preferences Has Acked Wallet Signup Prompt";
	/**
	 * Static, so the value read by the latest onCreate is shared by every instance of this
	 * activity in the process.
	 */
	private static boolean HAS_ACKED_WALLET_PROMPT;

	/**
	 * Request code used when a launched Intent targets a class whose name ends in
	 * SocialSettingsActivity; onActivityResult then refetches the ticket.
	 */
	public static final int REQUEST_USER_AUTHENTICATION = 291;
	public static final int REQUEST_FACEBOOK_AUTH = 292;

	protected WebView webView;

	/**
	 * Stays null unless EXTRA_DEFAULT_ZOOM is present, in which case populateViews falls back to
	 * FAR.
	 */
	protected WebSettings.ZoomDensity default_zoom = null;
	protected boolean wide_viewport;
	protected boolean overview_mode;
	protected boolean enable_geo;
	protected boolean enable_storage;
	protected boolean lock_portrait;
	/**
	 * Read from EXTRA_CALLBACK_URL; it may be null, and onPageStarted checks for null and empty
	 * before parsing it.
	 */
	protected String callback_url;

	protected boolean isPost;
	/**
	 * Request body for postUrl; it is read through getSerializableExtra and cast, so a missing
	 * extra leaves it null.
	 */
	protected byte[] postData;

	protected boolean popup;

	/**
	 * Filled from the account manager once the profile loads, then forwarded to the page; empty
	 * until then.
	 */
	protected String userName = "";
	protected String userEmail = "";
	protected String userPic = "";

	/**
	 * Becomes true once the ticket request succeeds and the page load is posted, and is reset to
	 * false when authentication fails.
	 */
	boolean loyalty_init = false;

	/**
	 * Bridge object created in populateViews; every javascript: call back into the page goes
	 * through its WebView reference.
	 */
	protected LoyaltyHubInterface hubInterface;

	/*
	 * Going back to this page closes the hub instead of navigating in the webview
	 */
	private static final String PATH_TO_SKIP = "/#/landing";

	/**
	 * Builds the landing page Intent through LoyaltyManager and hands it to
	 * NavigationManager.replaceTopActivity. The logout bridge call and the 904 login error popup
	 * both use it; the title argument is not read.
	 */
	public static void launchLandingPage(Context context, String title)
	{
		Intent hub_intent = LoyaltyManager.initLandingPage(context, false);
		NavigationManager.replaceTopActivity(context, hub_intent, true);
	}

//	members for asynch profile call
	boolean requestedName;
	boolean requestedPic;
	boolean requestedEmail;

	/**
	 * Gate for the getUser* helpers: it turns true only after the combined profile request
	 * succeeds, so earlier calls from the page do nothing.
	 */
	boolean profileLoaded = false;

	/**
	 * Copies every launch option into fields before super.onCreate runs, so any setup that
	 * super.onCreate triggers already sees them.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		Intent intent = getIntent();
		if (intent.hasExtra("YinzMenuActivity title param"))
			this.mTitle = intent.getStringExtra("YinzMenuActivity title param");
		if (intent.hasExtra("YinzMenuActivity major res param"))
			this.analyticsMajorRes = intent.getStringExtra("YinzMenuActivity major res param");
		if (intent.hasExtra("YinzMenuActivity minor res param"))
			this.analyticsMinorRes = intent.getStringExtra("YinzMenuActivity minor res param");
		if (intent.hasExtra("YinzMenuActivity path param"))
			this.path = intent.getStringExtra("YinzMenuActivity path param");
		if (intent.hasExtra("YinzMenuActivity id param"))
			this.id = intent.getStringExtra("YinzMenuActivity id param");
		if (intent.hasExtra("YinzMenuActivity url param"))
			this.url = intent.getStringExtra("YinzMenuActivity url param");


		isPost = intent.getBooleanExtra(EXTRA_HTTP_POST, false);
		// A null result here is allowed; load() then posts with null data.
		postData = (byte[])intent.getSerializableExtra(EXTRA_HTTP_POST_DATA);

		if(analyticsMajorRes != null)
		{
			DLog.v("AnalyticsMajorRes: "+analyticsMajorRes);
		}

		// Only read when present, which keeps default_zoom null and lets populateViews choose FAR.
		if (intent.hasExtra(EXTRA_DEFAULT_ZOOM)) {
			this.default_zoom = WebSettings.ZoomDensity.valueOf(intent.getStringExtra(EXTRA_DEFAULT_ZOOM));
		}

		this.wide_viewport = intent.getBooleanExtra(EXTRA_WIDE_VIEWPORT, false);
		this.overview_mode = intent.getBooleanExtra(EXTRA_OVERVIEW_MODE, false);
		this.enable_geo = intent.getBooleanExtra(EXTRA_ENABLE_GEO, false);
		this.enable_storage = intent.getBooleanExtra(EXTRA_ENABLE_STORAGE, false);
		this.lock_portrait = intent.getBooleanExtra(EXTRA_LOCK_PORTRAIT, false);
		this.callback_url = intent.getStringExtra(EXTRA_CALLBACK_URL);


		SharedPreferences prefs = getSharedPreferences(PREFS_FILE_NAME, Activity.MODE_PRIVATE);

		HAS_ACKED_WALLET_PROMPT = prefs.getBoolean(PREF_HAS_ACKED_WALLET, false);

		// Must run before onResume and onPause call CookieSyncManager.getInstance, which throws
		// IllegalStateException if no instance was created.
		CookieSyncManager.createInstance(this);
		super.onCreate(savedInstanceState);

		// Applied after super.onCreate, so this lock takes effect once the base activity has
		// finished its own setup.
		if (this.lock_portrait)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}


	protected void onResume()
	{
		// Cookie syncing runs only while the activity is in the foreground and is stopped again in
		// onPause.
		CookieSyncManager.getInstance().startSync();
		// Registration is paired with the unregister in onPause, so loyaltyActionResponse fires
		// only while the hub is visible.
		LoyaltyManager.registerActionResponseCallback(this);
		super.onResume();
	}

	protected void onPause()
	{
		CookieSyncManager.getInstance().stopSync();

		LoyaltyManager.unregisterActionResponseCallback(this);
		super.onPause();
	}

	/**
	 * Configures the WebView from the launch options, installs the client, chrome client and
	 * JavaScript bridge, and then shows the spinner and starts the ticket request. The page itself
	 * is not loaded here; load() runs only after a ticket has been obtained.
	 */
	@SuppressLint("AddJavascriptInterface")
	protected void populateViews()
	{
		this.setContentView(R.layout.web_activity);
		webView = (WebView) this.findViewById(R.id.web_activity_web);
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		// Without an EXTRA_DEFAULT_ZOOM extra the zoom density is FAR.
		webSettings.setDefaultZoom((this.default_zoom != null) ? this.default_zoom : WebSettings.ZoomDensity.FAR);
		webSettings.setUseWideViewPort(this.wide_viewport);
		webSettings.setLoadWithOverviewMode(this.overview_mode);
		webSettings.setJavaScriptEnabled(true);
		// Database and DOM storage are turned on only when EXTRA_ENABLE_STORAGE was true; the
		// database path is the app's private databases directory built from its package name.
		if (enable_storage){
			webSettings.setDatabaseEnabled(true);
			String databasePath = "/data/data/" + getApplicationContext().getPackageName() + "/databases";
			DLog.v("Loyalty|Hub", "Setting loyalty hub db path to: "+databasePath);
			webSettings.setDatabasePath(databasePath);
			webSettings.setDomStorageEnabled(true);
		}
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webView.setVerticalScrollbarOverlay(true);
		webView.overlayVerticalScrollbar();
		webView.setWebViewClient(new YinzWebViewClient());
		if (enable_geo) {
			DLog.v("Enabling geo in webview");
			webSettings.setGeolocationEnabled(true);
			// This chrome client logs page console output and answers geolocation prompts; without
			// EXTRA_ENABLE_GEO a plain WebChromeClient is used instead.
			webView.setWebChromeClient(new WebChromeClient()
			{
				public boolean onConsoleMessage(ConsoleMessage cm) {
					DLog.v("JS Console: " + (cm.message() + " -- From line "
							+ cm.lineNumber() + " of "
							+ cm.sourceId() ));
					return true;
				}

				public void onGeolocationPermissionsShowPrompt(String origin,
						GeolocationPermissions.Callback callback) {

					DLog.v("Calling back onGeoLocationPermissionShowPrompt: origin: "+origin);
					// Grants the requesting origin for this prompt only; the false third argument
					// tells the WebView not to remember the decision.
					callback.invoke(origin, true, false);
				}
			});
		}
		else{
			DLog.v("NOT enabling geo in webview");
			webView.setWebChromeClient(new WebChromeClient());
		}
		hubInterface = new LoyaltyHubInterface();
		hubInterface.setContext(this);
		hubInterface.setWebView(webView);
		// The page reaches the bridge under the name YinzNativeApplication; only methods marked
		// @JavascriptInterface are callable from script.
		webView.addJavascriptInterface(hubInterface, "YinzNativeApplication");
		// The spinner stays up until onPageFinished or a ticket failure hides it.
		this.showSpinner();
		initializeLoyaltyTicketAsync();
	}

	protected void setUseWideViewPort(WebSettings webSettings) {
	}

	protected void setLoadWithOverviewMode(WebSettings webSettings) {
	}

	/**
	 * Sends the page request for url, posting postData when isPost is set and otherwise doing a
	 * plain load. It is posted to mainHandler from the ticket callback because the WebView must be
	 * driven from the UI thread.
	 */
	private void load()
	{
    	if(isPost)
    	{
			DLog.v("Calling postUrl is WebVew: url: postData is null:"+(postData == null));
			webView.postUrl(url, postData);
    	}
    	else
    	{
			webView.loadUrl(url);
    	}
	}


	/**
	 * Asks the page to reload its data, but only when the reported updates award more than zero
	 * points; updates with no points cause no reload.
	 */
	@Override
	public void loyaltyActionResponse(Updates updates) {
//		Points were awarded, so refresh the hub
		if(updates.totalPointsAwarded() > 0)
			hubInterface.refreshHubData();
	}

	/**
	 * Matches on the target component's class name suffix, so an Intent without an explicit
	 * component always returns false.
	 */
	private boolean isSocialSettings(Intent intent) {

		ComponentName calling = intent.getComponent();
		if (calling != null) {
			String className = calling.getClassName();
			return className.endsWith("SocialSettingsActivity");
		}

		return false;
	}


	/********************************************************************
	 *
	 * Sets up yc account ticket for the activity.  This ticket is needed
	 * before the loyalty hub can be loaded.
	 *
	 ********************************************************************/
	private void initializeLoyaltyTicketAsync(){

		// The ticket listener acts only on AUTHENTICATE results. On success it reports actions,
		// posts the page load and then requests the profile; on failure it clears loyalty_init and
		// hides the spinner.
		postShowSpinner();

		LoyaltyManager.getValidUserTicket(new AccountRequestListener() {
			@Override
			public void onSuccess(AccountRequestType type, Object result) {

				if(type.equals(AccountRequestType.AUTHENTICATE))
				{

					DLog.v("YCAuth|Loyalty", "Registered a YC account (or Refreshed YC token) from an Amex credential after logging in to Amex account");

					// An ENROLL_BONUS action is reported on every successful ticket fetch made at
					// hub start.
					LoyaltyManager.UserAction enroll = new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.ENROLL_BONUS);
					LoyaltyManager.reportAction(LoyaltyHubWebActivity.this, enroll);
					/*
					 * Check for existing linked ticketmaster accounts
					 */
					if(BelravelAccountManager.isAccountLinked(AuthenticationType.TICKETMASTER)){
						DLog.v("Loyalty", "****Found linked TM account and sending link action");
						// A LINK_ACCOUNT action is sent only when an account of the type checked
						// above is already linked, carrying that type in account_type.
						LoyaltyManager.UserAction action = new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.LINK_ACCOUNT);
						action.account_type = AuthenticationType.TICKETMASTER;
						LoyaltyManager.reportAction(LoyaltyHubWebActivity.this, action);
					}

					// Set before the load is posted, so loyalty_init is already true when the page
					// starts loading.
					loyalty_init = true;

					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							load();
						}
					});

					// The profile is requested after the load is posted. The page may be running
					// before the name, email and picture arrive, which is why the getUser* helpers
					// push values when the profile is ready.
					BelravelAccountManager.getBasicUserProfile(new AccountRequestListener() {
						@Override
						public void onSuccess(AccountRequestType type, Object result) {
							// Only a GET_COMBINED_PROFILE result marks the profile loaded; other
							// request types are ignored, and a failure only logs.
							if(type.equals(AccountRequestType.GET_COMBINED_PROFILE)){
								DLog.v("HubInterface", "PROFILE UPDATED");
								profileLoaded = true;

								getUserName();
								getUserEmail();
								getUserPic();
							}
						}

						@Override
						public void onFailure(AccountRequestType type, int errorCode, SSOErrorResponse response) {
							DLog.v("HubInterface", "PROFILE UPDATE FAILED");
						}
					});
				}
			}

			@Override
			public void onFailure(AccountRequestType type, int errorCode, SSOErrorResponse response) {
				DLog.v("YCAuth|Loyalty|HubInterface", "FAILED to register a YC account (or Refreshed YC token) from an Amex credential after logging in to Amex account");

				if(type.equals(AccountRequestType.AUTHENTICATE)) {
					// Only error code 904 shows this popup; pressing OK logs out synchronously and
					// swaps in the landing page.
					if (errorCode == 904) {
						Popup.actionPopup(LoyaltyHubWebActivity.this, "Login Error", "There was a problem logging you in.  Please try again.", new Runnable() {
							@Override
							public void run() {
								BelravelAccountManager.logoutSync(LoyaltyHubWebActivity.this);
								launchLandingPage(LoyaltyHubWebActivity.this, LoyaltyHubWebActivity.this.mTitle);
							}
						}, "OK");
					}
					// Runs for every AUTHENTICATE failure, whether or not the 904 popup was shown.
					loyalty_init = false;
					postHideSpinner();
				}
			}
		}, true, true);

	}

	/**
	 * Handles results from the social settings and the loyalty barcode scanner
	 **/
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		// Dispatches on the request codes set in launchFeature and shouldOverrideUrlLoading;
		// super.onActivityResult runs afterwards in every case.
		switch (requestCode) {
			case REQUEST_USER_AUTHENTICATION:
				DLog.v("OnActivityResult from UserAccountActivity: result code: " + resultCode + " data: " + (intent != null ? intent.getDataString() : "data is null"));

				if (resultCode == RESULT_OK)
				{
					// After a successful return from social settings the ticket is fetched again,
					// and the install id and new ticket are pushed into the page before the
					// spinner is hidden.
					LoyaltyManager.getValidUserTicket(new AccountRequestListener() {
						@Override
						public void onSuccess(AccountRequestType type, Object result) {
							if(type.equals(AccountRequestType.AUTHENTICATE))
							{
								AuthTicketInfo ticket = (AuthTicketInfo)result;
								/*
								 * Set ticket info in the hub
								 */
								hubInterface.setHubInstallId(LoyaltyManager.getInstallID());
								hubInterface.setValidTicket(ticket);

								postHideSpinner();
							}
						}

						@Override
						public void onFailure(AccountRequestType type, int errorCode, SSOErrorResponse response) {
							if(type.equals(AccountRequestType.AUTHENTICATE))
							{
								showGenericAuthErrorPopup();
								postHideSpinner();
							}
						}
					}, true);
				}
				else
				{
					// Any result other than RESULT_OK from social settings shows the generic error
					// and drops the spinner.
					showGenericAuthErrorPopup();
					postHideSpinner();
				}

				break;
			case REQUEST_FACEBOOK_AUTH:
				break;
			// The request code that shouldOverrideUrlLoading assigns to LOYALTY_SCANNER feature
			// links.
			case 9002:
				// The barcode is handled only when the result code is 0, an Intent came back and
				// it carries a Barcode extra; otherwise this case does nothing.
				if(resultCode == 0 && intent != null && intent.hasExtra("Barcode")) {

					postShowSpinner();

					String raw_barcode = intent.getStringExtra("Barcode");
					String barCode;

					// Keeps everything after the first y_code= in the scanned text; for example, a
					// raw value of abc?y_code=XYZ9 gives XYZ9, and text without the marker is used
					// whole.
					if (raw_barcode.contains("y_code=")) {
						barCode = raw_barcode.substring(raw_barcode.indexOf("y_code=") + "y_code=".length());
					} else {
						barCode = raw_barcode;
					}

					DLog.v("Barcode scan success result  raw code: " + raw_barcode + " extracted uuid: " + barCode);
					LoyaltyManager.validateLoyaltyCode(LoyaltyHubWebActivity.this, barCode, new LoyaltyManager.ValidateLoyaltyCodeListener() {
						@Override
						public void success(Node valid_code_data) {
							postHideSpinner();
							// A Campaign of servergenerated marks the code as a ticket; this
							// choice selects the popup title and the default error text below.
							boolean is_ticket = valid_code_data.getTextForChild("Campaign").equals("servergenerated");
							// On success, a ticket shows its FailureMessage text under the ticket
							// title, while any other code is submitted with its UUID, Campaign and
							// Group. On failure, the server message is shown, or the string
							// resource for that kind when the message is empty. The hub data is
							// refreshed afterwards in every success callback.
							if(valid_code_data.getBooleanChildWithName("SuccessFlag"))
							{
								if(is_ticket)
								{
									Popup.popup(LoyaltyHubWebActivity.this, getString(R.string.loyalty_ticket_scan_title), valid_code_data.getTextForChild("FailureMessage"));
								}
								else
								{

									LoyaltyManager.submitLoyaltyCodeAction(LoyaltyHubWebActivity.this, valid_code_data.getTextForChild("UUID"), valid_code_data.getTextForChild("Campaign"), valid_code_data.getTextForChild("Group"));
								}
							}
							else
							{
								Popup.popup(LoyaltyHubWebActivity.this,
										getString((is_ticket) ? R.string.loyalty_ticket_scan_title : R.string.loyalty_code_scan_title),
										TextUtils.isEmpty(valid_code_data.getTextForChild("FailureMessage")) ?
												getString((is_ticket) ? R.string.loyalty_ticket_scan_error : R.string.loyalty_code_scan_error) :
												valid_code_data.getTextForChild("FailureMessage")
								);
							}
							/*
							 * Reload the hub data
							 */
							hubInterface.refreshHubData();
						}

						@Override
						public void failure(Node valid_code_data) {
							postHideSpinner();

							// On validation failure, the popup text comes from the Title and
							// Content children of UserMessage, and its OK button does nothing
							// more.
							Node usr_message = valid_code_data.getChildWithName("UserMessage");
							Popup.actionPopup(LoyaltyHubWebActivity.this, usr_message.getTextForChild("Title"), usr_message.getTextForChild("Content"), new Runnable() {
								@Override
								public void run() {

								}
							}, "OK");

						}
					});
				}
				break;
			// Any other request code only hides the spinner.
			default:
				postHideSpinner();
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}


	/******************************************************************************************
	 *
	 * To obtain the user name and email during processing of the get profile call
	 *
	 *******************************************************************************************/
	private void getUserName() {
		// Does nothing until profileLoaded is set; once it is, the full name goes to both userName
		// and the page. getUserEmail and getUserPic follow the same pattern.
		if(!profileLoaded) return;

		DLog.v("Profile", "Using SSO name in Loyalty Hub Activity");
		userName = BelravelAccountManager.getUserFullName();
		hubInterface.setHubUserName(userName);
		requestedName = false;
	}

	private void getUserEmail() {
		if(!profileLoaded) return;

		userEmail = BelravelAccountManager.getUserEmail();
		hubInterface.setHubUserEmail(userEmail);
		requestedEmail = false;
	}

	private void getUserPic(){
		// The picture URL comes from the stored profile's image field.
		if(!profileLoaded) return;
		userPic = BelravelAccountManager.getStoredUserProfile().getProfileImage();
		hubInterface.setHubUserPic(userPic);
		requestedPic = false;
	}

	/**
	 * Shared by both failure paths of the REQUEST_USER_AUTHENTICATION result.
	 */
	public void showGenericAuthErrorPopup()
	{
		String title = "Authentication Error";
		String message = "There was a problem authenticating your account.  Please go to the Settings page and try again.";
		Popup.popup(LoyaltyHubWebActivity.this, title, message);
	}

	public void showAuthErrorPopup(String title, String message)
	{
		Popup.popup(LoyaltyHubWebActivity.this, title, message);
	}



	
	/**
	 * Back navigation normally steps back in the WebView history. When the previous history
	 * entry's URL contains PATH_TO_SKIP, the activity is closed instead. For example, with history
	 * [landing /#/landing, rewards] at index 1, the back item holds the landing path and the hub
	 * is closed. At index 0 there is no back item, canGoBack is false, and the activity also
	 * closes.
	 */
	@Override
	public void onBackPressed() {

		boolean pop_hub = false;

		WebBackForwardList hist = webView.copyBackForwardList();
		WebHistoryItem back_item = null;
		if(hist != null)
		{
			int index = hist.getCurrentIndex();

			// Index 0 is the first entry and has nothing before it, so back_item stays null there.
			if(index > 0)
			{
				back_item = hist.getItemAtIndex(index-1);
			}

			DLog.v("Loyalty", "--------------------");

			if(back_item == null)
			{
				DLog.v("Loyalty", "Back item null");
			}
			else
			{
				DLog.v("Loyalty", "Hub Back/Forward List: "
							+"Array size: "+ hist.getSize() + "\n"
							+" current index before pop: "+index+"\n"
							+" current title before pop: "+hist.getCurrentItem().getTitle()+"\n"
							+" back item title: " +back_item.getTitle()+"\n"
							+" back item url: "+ back_item.getUrl() + "\n"
							+" back item orig url: "+back_item.getOriginalUrl()
				);
			}

			DLog.v("Loyalty", "--------------------");

			// A null history list or a missing back item leaves pop_hub false, and the WebView's
			// own canGoBack decides.
			pop_hub = (back_item != null && back_item.getUrl().contains(PATH_TO_SKIP));
		}

		if(pop_hub)
		{
			DLog.v("Loyalty", "Native override, popping loyalty hub");
			super.onBackPressed();
		}
		else if(webView.canGoBack())
		{
			webView.goBack();
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public String getAnalyticsMajorString() {
		return analyticsMajorRes;
	}

	@Override
	public String getAnalyticsMinorString() {
		return analyticsMinorRes;
	}




	/***********************************************************************************
	 *
	 * A web hub JavaScript interface for interacting with BelraVel SSO Accounts
	 *
	 ***********************************************************************************/
	public class LoyaltyHubInterface
	{
		/**
		 * Context used for dialogs and runOnUiThread; it must be an Activity, since the bridge
		 * casts it to one. populateViews sets it to this activity.
		 */
		private Context mContext;
		/**
		 * The WebView whose page receives every javascript: call made by this bridge.
		 */
		private WebView web;

		public void setWebView(WebView wv) {
			this.web = wv;
		}

		public void setContext(Context c){
			this.mContext = c;
		}


		/**
		 * Just request this again
		 */
		@JavascriptInterface
		public void getAppValidTicket() {
			// Bridge methods are invoked on a WebView background thread. This one runs the ticket
			// request on a new thread and returns at once; the answer reaches the page later
			// through setHubValidTicket.
			DLog.v("YCAuth|HubInterface", "Calling getAppValidTicket() in Hub");

			new Thread()
			{
				public void run()
				{
					LoyaltyManager.getValidUserTicket(new AccountRequestListener() {
						@Override
						public void onSuccess(AccountRequestType type, Object result) {
							if(type.equals(AccountRequestType.AUTHENTICATE))
							{
								setHubInstallId(LoyaltyManager.getInstallID());
								AuthTicketInfo t = (AuthTicketInfo) result;
								DLog.v("YCAuth|HubInterface", "Setting valid ticket in hub");
								setValidTicket(t);
							}
						}

						@Override
						public void onFailure(AccountRequestType type, int errorCode, SSOErrorResponse response) {
							// On an AUTHENTICATE failure the page still receives the install id
							// and then an empty ticket and expiration, so it always gets a reply.
							if(type.equals(AccountRequestType.AUTHENTICATE))
							{
								setHubInstallId(LoyaltyManager.getInstallID());
								DLog.v("YCAuth|HubInterface", "Failed to get hub ticket.  setting empties");
								setValidTicket("", "");
							}
						}
					}, true);
				}
			}.start();

		}

		@JavascriptInterface
		public void enrollUser(){
			DLog.v("YCAuth|HubInterface", "Calling enrollUser in Hub");
		}

		@JavascriptInterface
		public void loginUser(){
			DLog.v("YCAuth|HubInterface", "Calling loginUser in Hub");
		}


		/**
		 * Return to the loyalty landing page
		 */
		@JavascriptInterface
		public void logoutUser() {
			// Replaces the hub with the landing page; no logout call is made here.
			DLog.v("YCAuth|HubInterface", "Calling logoutUser() in Hub");
			launchLandingPage(LoyaltyHubWebActivity.this, LoyaltyHubWebActivity.this.mTitle);
		}


		/**
		 * Call the success call back with things in SSO fields if they exist
		 */
		@JavascriptInterface
		public void getUserProfile()
		{
			// Marks all three fields as requested and pushes whatever is available. Before the
			// profile has loaded the helpers return early, and the values are sent later from the
			// profile callback in initializeLoyaltyTicketAsync.
			DLog.v("YCAuth|HubInterface", "Calling getBasicUserProfile in Hub");

			requestedName = true;
			requestedPic = true;
			requestedEmail = true;
			
			getUserName();
			getUserEmail();
			getUserPic();
		}


		@JavascriptInterface
		public void launchFeature(String ycurl)
		{
			DLog.v("YCAuth|HubInterface", "Calling launchFeature() in Hub for uri: "+ycurl);
			// The link is resolved without being launched so that the referrer extra can be added
			// first; a null Intent means the link could not be resolved and is ignored.
			YCUrl url = new YCUrl(ycurl);
			if(url.isLinkTicketmasterFeature())
			{
				DLog.v("Hub","Found TM link");
			}
			final Intent intent = YCUrlResolver.get().resolveUrl(url, mContext, URLResolver.LaunchType.DO_NOT_LAUNCH);
			if(intent != null)
			{
				intent.putExtra(EXTRA_HUB_REFERRER, true);
				((Activity)mContext).runOnUiThread(new Runnable(){
					public void run()
					{
					   	// Unlike links caught by the WebViewClient, Intents started here never use
					   	// the scanner request code; only social settings is started for a result.
					   	if (isSocialSettings(intent))
					   	{
							startActivityForResult(intent, REQUEST_USER_AUTHENTICATION);
						}
					   	else
					   	{
							startActivity(intent);
						}
					}
				});
			}
		}

		/*****************************************************************
		 *
		 * Javascript methods for setting values in the html hub
		 *
		 ****************************************************************/


		@JavascriptInterface
		public void nativeAlert(final String alert_message)
		{
			DLog.v("HubInterface", "Calling nativeAlert() in Hub: "+alert_message);

			// The builder is prepared on the bridge thread, while creation and display happen on
			// the UI thread.
			final AlertDialog.Builder ab = new AlertDialog.Builder(mContext);
			ab.setTitle(LoyaltyManager.getHubTitle());
			ab.setMessage(alert_message);
			ab.setPositiveButton("OK", null);
			((Activity)mContext).runOnUiThread(new Runnable(){
	   			 public void run()
	   			 {
	   				try{
	   					ab.create().show();
	   				}
	   				catch(WindowManager.BadTokenException bte)
	   				{
	   					//the activity window is no longer valid; ignore
	   				}
	   			 }
	   		});
			
		}

		@JavascriptInterface
		public void nativeAlert(final String title, final String alert_message)
		{
			DLog.v("HubInterface", "Calling nativeAlert() in Hub: "+title+" : "+alert_message);
			final AlertDialog.Builder ab = new AlertDialog.Builder(mContext);
			ab.setTitle(title);
			ab.setMessage(alert_message);
			ab.setPositiveButton("OK", null);
			((Activity)mContext).runOnUiThread(new Runnable(){
	   			 public void run()
	   			 {
	   				try{
	   					ab.create().show();
	   				}
	   				catch(WindowManager.BadTokenException bte)
	   				{
	   					//the activity window is no longer valid; ignore
	   				}
	   			 }
	   		});
		}
		
		
		/**
		 * Hands the page's setHubValidTicket function the ticket string and its absolute
		 * expiration in milliseconds, both wrapped in single quotes, using a javascript: URL on
		 * the UI thread.
		 */
		private void setValidTicket(final AuthTicketInfo info) {
			LoyaltyHubWebActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					web.loadUrl("javascript:setHubValidTicket('" + info.ticket + "','" + info.expiration_abs_millis + "')");
				}
			});
		}

		/**
		 * String form used by the failure path, which passes two empty strings.
		 */
		private void setValidTicket(final String ticket, final String expiration) {
			DLog.v("YCAuth|HubInterface", "Passing ticket to Hub  via setValidTicket(): \nExpires: "+expiration);
			LoyaltyHubWebActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					web.loadUrl("javascript:setHubValidTicket('" + ticket + "','" + expiration + "')");
				}
			});
		}

		/**
		 * Escapes a value for use inside a single-quoted JavaScript string
		 */
		private String escapeForJs(String value) {
			if (value == null)
				return null;
			// Backslashes are doubled first so that the backslashes added for quotes and line
			// breaks are not doubled again; for example, O'Brien becomes O\'Brien. A null input
			// returns null, which string concatenation then writes into the script as null.
			return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
		}

		/**
		 * Each setHub* helper calls a same-named function in the page through a javascript: URL,
		 * always from the UI thread because callers may run on network or bridge threads.
		 */
		private void setHubUserName(final String name){
			DLog.v("YCAuth|HubInterface|Profile", "Setting user profile name: "+name);
			LoyaltyHubWebActivity.this.runOnUiThread(new Runnable()
			{
				public void run()
				{
					web.loadUrl("javascript:setHubUserName('"+escapeForJs(name)+"')");
				}
			});
		}


		private void setHubUserEmail(final String email){
			DLog.v("YCAuth|HubInterface|Profile", "Setting user profile email: "+email);
			LoyaltyHubWebActivity.this.runOnUiThread(new Runnable()
			{
				public void run()
				{
					web.loadUrl("javascript:setHubUserEmail('"+escapeForJs(email)+"')");
				}
			});
		}


		private void setHubUserPic(final String url){
			DLog.v("YCAuth|HubInterface|Profile", "Setting user profile url: "+url);
			LoyaltyHubWebActivity.this.runOnUiThread(new Runnable()
			{
				public void run()
				{
					web.loadUrl("javascript:setHubUserPic('"+escapeForJs(url)+"')");
				}
			});
		}


		/**
		 * The install id comes from LoyaltyManager.getInstallID and is sent right before a ticket
		 * on both the success and failure paths.
		 */
		private void setHubInstallId(final String id){
			DLog.v("YCAuth|HubInterface|InstallID", "Setting install id: "+id);
			LoyaltyHubWebActivity.this.runOnUiThread(new Runnable()
			{
				public void run()
				{
					web.loadUrl("javascript:setHubInstallId('"+id+"')");
				}
			});
		}


		/**
		 * Public because the activity calls it after point awards and after each barcode
		 * validation success.
		 */
		public void refreshHubData() {
			DLog.v("YCAuth|HubInterface|refresh", "Refreshing hub data");
			LoyaltyHubWebActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					web.loadUrl("javascript:refreshHubData()");
				}
			});
		}
	}


	/***********************************************************************************
	 *
	 * WebViewClients
	 * 
	 ***********************************************************************************/
	private class YinzWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, String url)
		{

			DLog.v("WebViewActivity callback shouldOverride for url: "+url);
			/*
			 * Check for the YC url callback for a native popup
			 */
			if(url.startsWith("yc://action/JS_ALERT"))
			{
				DLog.v("FOund callback for popup");

				URL u;

				try {
					u = new URL("http" + url.substring("yc".length()));
				} catch (MalformedURLException e) {
					e.printStackTrace();
					return true;
				}

				// The title, message and js_callback values are read from the query string.
				final String title = NetworkUtilities.getQueryParameterValue(u, "title");
				final String message = NetworkUtilities.getQueryParameterValue(u, "message");
				final String callback = NetworkUtilities.getQueryParameterValue(u, "js_callback");

				DLog.v("Foudn parameters: "+title+" "+message+" "+callback);
				// Pressing OK in the popup runs the js_callback value in the page as a javascript:
				// URL.
				Popup.actionPopup(LoyaltyHubWebActivity.this, title, message, new Runnable() {
					@Override
					public void run() {
						webView.loadUrl("javascript:"+callback);
					}
				}, "OK");

				return true;
			}
			
			// Handled before generic YC resolution, so this prefix always opens WebLocatorActivity
			// and is never passed to the resolver.
			if(url.startsWith("yc://feature/LOC"))
			{
				Intent intent = new Intent(LoyaltyHubWebActivity.this, WebLocatorActivity.class);
				startActivity(intent);
				return true;
			}

			DLog.v("YCAuth|HubInterface", "Url OVERRRIDE in Hub for url: "+url);

			// Any link that YCUrl reports as a YC link is consumed (true is returned) even if it
			// resolves to no Intent.
			YCUrl yurl = new YCUrl(url);

			if(yurl.isYCLink())
			{
		
				if(yurl.isLinkTicketmasterFeature())
				{
					DLog.v("Hub","Found TM link");
				}
				final Intent intent = YCUrlResolver.get().resolveUrl(yurl, LoyaltyHubWebActivity.this, URLResolver.LaunchType.DO_NOT_LAUNCH);
				if(intent != null)
				{
					intent.putExtra(EXTRA_HUB_REFERRER, true);
					// Social settings gets REQUEST_USER_AUTHENTICATION, LOYALTY_SCANNER features
					// get 9002, and -1 means a plain startActivity with no result expected.
					final int requestCode = isSocialSettings(intent) ? REQUEST_USER_AUTHENTICATION
								: yurl.isBelraVelFeature("LOYALTY_SCANNER") ? 9002 : -1;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (requestCode != -1)
							{
								startActivityForResult(intent, requestCode);
							}
							else
							{
								startActivity(intent);
							}
						}
					});
				}
				return true;
			}


			// Non-YC URLs are left for the WebView to load normally.
			return false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			DLog.v("WebViewActivity callback onPageStarted for url: "+url);

			if (callback_url != null && callback_url.length() > 0) {
				URL callback_url = null;
				URL url_ = null;
				try {
					callback_url = new URL(LoyaltyHubWebActivity.this.callback_url);
					url_ = new URL(url);
				} catch (MalformedURLException e) {
					DLog.v("Problem creating callabck URL");
					e.printStackTrace();
					callback_url = null;
					url_ = null;
				}
				if (callback_url != null) {
					String callback_authority = callback_url.getAuthority();
					String url_authority = url_.getAuthority();

					DLog.v("Callback Url authority: " + callback_authority);
					DLog.v("Page Url authority: " + url_authority);

					callback_authority.equals(url_authority);
				}
			}

			super.onPageStarted(view, url, favicon);
		}


		
		@Override
		public void onPageFinished(WebView view, String url)
		{
			DLog.v("WebViewActivity callback onPageFinished for url: "+url);
			// Hides the spinner after every page that finishes, including navigation within the
			// hub, which ends the spinner started in populateViews.
			postHideSpinner();
			super.onPageFinished(view, url);
		}


		/**
		 * Load errors are only logged; no error page or popup is shown.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode, String description,
				String failingUrl)
		{
			DLog.v("WebView Error: code: "+errorCode+" description: "+description+" failing url: "+failingUrl);
		}
		
	}
	
	
	private void authorizeFacebook(final Context c) {
	}

	

}
