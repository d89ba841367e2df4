/*
 * Records user actions for a loyalty program, keeps them as comma-joined XML strings in
 * SharedPreferences, and sends them in segments to a loyalty server. init must run first: it loads
 * the ticket, sequence counters and install ID from preferences, starts the reporting and
 * eligible-actions threads, and tracks the resumed activity so snackbars can be queued until one
 * is shown. reportAction stores an action and signals ActionReportThread, which reads a segment,
 * gets a valid ticket, posts it, removes it on HTTP 200 and calls requestUpdates. Update responses
 * move the sequence counters forward, raise snackbars and callbacks, and retry with a backoff
 * interval kept per thread id in threadMap.
 */
package com.belravel.nba.mobile.rewards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Tokenizer;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.accounts.AccountUtils;
import com.belravel.nba.mobile.accounts.SSOLandingActivity;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AuthTicketInfo;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.xmlpull.v1.XmlSerializer;

/**
 * Every member is static, so the class acts as one manager for the whole process; most methods
 * expect init to have set context and preferences before they run, because they lock on
 * preferences or build preference editors from context.
 */
public class LoyaltyManager {

	/**
	 * Gates reportAction and requestTicket; while false, actions reach only external consumers and
	 * no ticket or report request is made.
	 */
	public static boolean YC_LOYALTY_ENABLED = false;
	/**
	 * Base address; each PATH_* constant is appended to it to form a request URL, for example
	 * SERVER_URL + PATH_REPORT for action reports.
	 */
	public static String SERVER_URL = "";

	/**
	 * Each constant maps to one fixed label through getActionString, and fromString maps a label
	 * back; the label is both the stored ActionName and the "name" tag sent to the server.
	 */
	public static enum UserActionType {
		ENROLL_BONUS,
		POINT_BONUS,
		OPEN_APP,
		VIEW_GALLERY,
		VIEW_ARTICLE,
		PLAY_VIDEO,
		LISTEN_POD,
		LIVE_MEDIA,
		LIVE_ANGLE,
		LISTEN_RADIO,
		WATCH_REPLAY,
		SHARE_CONTENT,
		PARTNER_OFFERS,
		TWEET,
		LOC_CHECKIN,
		VIEW_BOX_SCORE,
		LINK_ACCOUNT,
		WALLET_CARD,
		WALLET_PAY,
		BARCODE,
		BEACON;

		/**
		 * True only when reporting is switched on, a loyalty ticket has been stored (the outer
		 * authenticated flag) and the server lists this type as eligible, or has listed nothing
		 * yet.
		 */
		public boolean shouldBeReported()
		{
			return (YC_LOYALTY_ENABLED && authenticated) && isEligibleAction();
		}

		/**
		 * The labels returned here are read back by fromString when stored actions are parsed, so
		 * renaming a label makes older buffered actions of that type parse with a null type and be
		 * dropped by the report thread.
		 */
		public static String getActionString(UserActionType actionType)
		{
			if (actionType == null)
			{
				return "";
			}
			// Every current constant has a case, so the empty default is returned only for null or
			// for a constant added later without a case.
			String action_string = "";
			switch(actionType)
			{
			case LINK_ACCOUNT:
				action_string = "Link Account";
				break;
			case POINT_BONUS:
				action_string = "Earn Point Bonus";
				break;
			case BARCODE:
				action_string = "Apply Loyalty Code";
				break;
			case BEACON:
				action_string = "Beacon Checkin";
				break;
			case ENROLL_BONUS:
				action_string = "Enroll in Program";
				break;
			case OPEN_APP:
				action_string = "Open Application";
				break;
			case VIEW_ARTICLE:
				action_string = "Read News Article";
				break;
			case PLAY_VIDEO:
				action_string = "Play Video-on-Demand";
				break;
			case LISTEN_POD:
				action_string = "Listen to Podcast";
				break;
			case VIEW_GALLERY:
				action_string = "View Photo Gallery";
				break;
			case LIVE_MEDIA:
				action_string = "Play Live Media";
				break;
			case LIVE_ANGLE:
				action_string = "Play Live Angle";
				break;
			case WATCH_REPLAY:
				action_string = "Watch Replay";
				break;
			case VIEW_BOX_SCORE:
				action_string = "View Box Score";
				break;
			case LISTEN_RADIO:
				action_string = "Listen to Radio";
				break;
			case TWEET:
				action_string = "Tweet Through App";
				break;
			case SHARE_CONTENT:
				action_string = "Share Media";
				break;
			case LOC_CHECKIN:
				action_string = "Check In to Location";
				break;
			case WALLET_CARD:
				action_string = "Add Wallet Card";
				break;
			case WALLET_PAY:
				action_string = "Make Wallet Payment";
				break;
			case PARTNER_OFFERS:
				action_string = "View Partner Offers";
				break;
			}
			return action_string;
		}

		/**
		 * Compares the input exactly, case included, with each label from getActionString in turn;
		 * "Watch Replay" gives WATCH_REPLAY, while "watch replay" or an unknown label logs and
		 * returns null, which the ACTIONS parser and the report thread both skip.
		 */
		public static UserActionType fromString(String actionString)
		{
			if(actionString.equals(UserActionType.getActionString(UserActionType.ENROLL_BONUS))) {
				return ENROLL_BONUS;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.POINT_BONUS))) {
				return POINT_BONUS;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.OPEN_APP))) {
				return OPEN_APP;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.VIEW_GALLERY))) {
				return VIEW_GALLERY;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.PLAY_VIDEO))) {
				return PLAY_VIDEO;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.LISTEN_POD))) {
				return LISTEN_POD;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.VIEW_ARTICLE))) {
				return VIEW_ARTICLE;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.LIVE_MEDIA))) {
				return LIVE_MEDIA;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.WATCH_REPLAY))) {
				return WATCH_REPLAY;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.LIVE_ANGLE))) {
				return LIVE_ANGLE;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.LISTEN_RADIO))) {
				return LISTEN_RADIO;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.VIEW_BOX_SCORE))) {
				return VIEW_BOX_SCORE;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.SHARE_CONTENT))) {
				return SHARE_CONTENT;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.TWEET))) {
				return TWEET;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.LINK_ACCOUNT))) {
				return LINK_ACCOUNT;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.WALLET_CARD))) {
				return WALLET_CARD;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.WALLET_PAY))) {
				return WALLET_PAY;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.LOC_CHECKIN))) {
				return LOC_CHECKIN;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.BARCODE))) {
				return BARCODE;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.BEACON))) {
				return BEACON;
			}else if (actionString.equals(UserActionType.getActionString(UserActionType.PARTNER_OFFERS))) {
				return PARTNER_OFFERS;
			}else {
				DLog.v(TAG, "!!!!Null Action Type Retrieved!!!!");
				return null;
			}
		}

		/**
		 * An empty eligibleActions list counts as "everything eligible": before the first ACTIONS
		 * response arrives, or after one that names no known label, every type passes; once the
		 * list holds, say, OPEN_APP only, PLAY_VIDEO is refused.
		 */
		public boolean isEligibleAction() {

			boolean containsAction = eligibleActions.contains(this);
			boolean isEmpty = eligibleActions.isEmpty();
			DLog.v(TAG, "isEligibleAction() for type [" + this.name() + "]: found in array: " + containsAction + " || array is empty: " + isEmpty);

			return containsAction || isEmpty;
		}
	}

	/**
	 * One reported event with a snapshot of venue, gameday and game-in-progress state; it is
	 * stored through toXmlString and rebuilt through the Node constructor when the report thread
	 * reads the buffer back.
	 */
	public static class UserAction
	{
		public String timestamp;
		public UserActionType type;
		public AuthenticationType account_type;
		public boolean inVenue;
		public boolean onGameday;
		public boolean duringGame;
		/**
		 * String fields default to empty strings so the length and isEmpty checks in toXmlString
		 * and addEntry have a value to test for actions built without them.
		 */
		public String loyalty_group = "";
		public String loyalty_campaign = "";
		public String uuid = "";
		public double payment_amount;
		public String resource_title = "";
		public String resource_id = "";
		public String bonus_type = "";
		int pointValue;
		String pointValueString;

		public static final String POINT_BONUS_TYPE_LOYALTY = "enroll_loyalty";
		public static final String POINT_BONUS_TYPE_EWALLET = "enroll_ewallet";

		/**
		 * Takes the venue flag from GeoFencedVenueActivity and the gameday flags from the
		 * manager's statics at construction time, and stamps the current time in milliseconds as a
		 * decimal string.
		 */
		public UserAction(UserActionType type)
		{
			this.type = type;
			inVenue = GeoFencedVenueActivity.userIsInVenue();
			onGameday = isGameday;
			duringGame = isGameActive;
			timestamp = String.valueOf(System.currentTimeMillis());
		}

		/**
		 * Delegates to the one-argument constructor first, so venue, gameday and timestamp are
		 * filled before the resource fields are set.
		 */
		public UserAction(UserActionType type, String resourceTitle, String resourceId)
		{
			this(type);
			this.resource_title = resourceTitle;
			this.resource_id = resourceId;
		}

		/**
		 * Uses the caller's venue flag instead of asking GeoFencedVenueActivity, for callers that
		 * already know the location state.
		 */
		public UserAction(UserActionType type, boolean isInVenue)
		{
			this.type = type;
			this.inVenue = isInVenue;
			onGameday = isGameday;
			duringGame = isGameActive;
			timestamp = String.valueOf(System.currentTimeMillis());
		}

		/**
		 * The bonus type is kept only for POINT_BONUS; for any other type it is ignored and
		 * bonus_type stays empty, so no BonusType or bonus_type tag is written.
		 */
		public UserAction(UserActionType type, String bonusType)
		{
			this.type = type;
			inVenue = GeoFencedVenueActivity.userIsInVenue();
			onGameday = isGameday;
			duringGame = isGameActive;
			timestamp = String.valueOf(System.currentTimeMillis());

			switch (type) {
				case POINT_BONUS:
					this.bonus_type = bonusType;
					break;
			}
		}

		/**
		 * Keeps a caller-supplied time instead of now, so an event can be reported with the moment
		 * it happened.
		 */
		public UserAction(UserActionType type, boolean isInVenue, long timestampMillis)
		{
			this.type = type;
			this.inVenue = isInVenue;
			onGameday = isGameday;
			duringGame = isGameActive;
			timestamp = String.valueOf(timestampMillis);
		}

		/**
		 * Inverse of toXmlString. A missing or empty ActionName, or an unknown label, leaves type
		 * null; the report thread drops such actions. PaymentAmount that fails to parse falls back
		 * to 0.0, and a missing one keeps the default 0.0.
		 */
		public UserAction(Node actionNode)
		{
			if (actionNode.getTextForChild("ActionName").length() > 0)
				type = UserActionType.fromString(actionNode.getTextForChild("ActionName"));
			inVenue = actionNode.getBooleanChildWithName("InVenue");
			onGameday = actionNode.getBooleanChildWithName("OnGameday");
			duringGame = actionNode.getBooleanChildWithName("DuringGame");
			resource_title = actionNode.getTextForChild("ResourceTitle");
			resource_id = actionNode.getTextForChild("ResourceId");
			timestamp = actionNode.getTextForChild("Timestamp");
			uuid = actionNode.getTextForChild("UUID");
			loyalty_group = actionNode.getTextForChild("Group");
			loyalty_campaign = actionNode.getTextForChild("Campaign");
			if (actionNode.hasChildWithName("AccountType")) {
				account_type = AuthenticationType.fromString(actionNode.getTextForChild("AccountType"));
			}
			if (actionNode.hasChildWithName("PaymentAmount")) {
				try {
					payment_amount =  Double.parseDouble(actionNode.getTextForChild("PaymentAmount"));
				} catch (NumberFormatException e) {
					DLog.v(TAG, "Problem parsing payment amount from stored xml string");
					payment_amount = 0.0;
					e.printStackTrace();
				}
			}
			if (actionNode.hasChildWithName("BonusType")) {
				bonus_type = actionNode.getTextForChild("BonusType");
			}
		}

		/**
		 * Builds one UserAction element; optional children are written only when set, and on
		 * IOException the result is the empty string, which storeAction would still append to the
		 * buffer.
		 */
		public String toXmlString()
		{
			XmlSerializer serializer = Xml.newSerializer();
			StringWriter writer = new StringWriter();
			try {
				serializer.setOutput(writer);
				serializer.startTag("", "UserAction");
					serializer.startTag("","ActionName").text(UserActionType.getActionString(type)).endTag("", "ActionName");
					serializer.startTag("","InVenue").text(inVenue ? "true" : "false").endTag("", "InVenue");
					serializer.startTag("","OnGameday").text(onGameday ? "true" : "false").endTag("", "OnGameday");
					serializer.startTag("","DuringGame").text(duringGame ? "true" : "false").endTag("", "DuringGame");
					serializer.startTag("","Timestamp").text(timestamp).endTag("", "Timestamp");
					// Commas are removed from the title because the stored buffer separates whole
					// actions with commas; a title such as "Win, Loss" is stored as "Win Loss".
					if(!TextUtils.isEmpty(this.resource_title))
						serializer.startTag("","ResourceTitle").text(this.resource_title.replace(",", "")).endTag("", "ResourceTitle");
					if(!TextUtils.isEmpty(this.resource_id))
						serializer.startTag("","ResourceId").text(this.resource_id).endTag("", "ResourceId");
					// A zero amount writes no PaymentAmount child; reading back then yields the
					// 0.0 default, so the round trip keeps the value.
					if(this.payment_amount != 0) {
						serializer.startTag("","PaymentAmount").text(payment_amount != 0 ? String.valueOf(payment_amount) : "").endTag("", "PaymentAmount");
					}
					if(this.account_type != null) {
						serializer.startTag("","AccountType").text(account_type != null ? account_type.name() : "").endTag("", "AccountType");
					}
					if (bonus_type.length() > 0) {
						serializer.startTag("","BonusType").text(bonus_type).endTag("", "BonusType");
					}
					// UUID, Campaign and Group are written together and only when uuid is
					// non-empty; BEACON actions keep their campaign in uuid, so for them Campaign
					// and Group carry the empty defaults.
					if(!TextUtils.isEmpty(this.uuid)) {
						serializer.startTag("","UUID").text(this.uuid).endTag("", "UUID");
						serializer.startTag("","Campaign").text(this.loyalty_campaign).endTag("", "Campaign");
						serializer.startTag("","Group").text(this.loyalty_group).endTag("", "Group");
					}
				serializer.endTag("", "UserAction");
				serializer.endDocument();
				return writer.toString();
			} catch (IOException e) {
				return "";
			}
		}
	}

	/**
	 * Arguments of a snackbar that could not be shown because no activity was resumed; title holds
	 * the text shown above the message.
	 */
	private static class NotificationInfo{
		final String message;
		final String title;
		final boolean dismissNeeded;
		final int lines;

		NotificationInfo(String message, String title, boolean dismissNeeded, int lines){
			this.message = message;
			this.title = title;
			this.dismissNeeded = dismissNeeded;
			this.lines = lines;
		}
	}
	/**
	 * First-in, first-out queue drained one entry at a time by postNextQueuedNotification, either
	 * when an activity resumes or when the shown snackbar is dismissed.
	 */
	private static ArrayList<NotificationInfo> queuedNotifications = new ArrayList<>();

	/**
	 * Receives the parsed Updates of each successful updates response, on the background thread
	 * that made the request.
	 */
	public interface LoyaltyActionResponseCallback {
		void loyaltyActionResponse(Updates updates);
	}

	public interface LoyaltyActionListener {
		void onActionReport(List<Achievement> achievements, String message);
	}

	/**
	 * getRequestXml builds bodies only for TICKET and REPORT, and handleResponse parses only
	 * TICKET, UPDATES and ACTIONS; other values produce an empty body or a null result.
	 */
	public enum LoyaltyRequestType {
		TICKET,
		REPORT,
		UPDATES,
		ACTIONS,
		CODE
	}

	public static String getInstallID()
	{
		return installID;
	}

	/**
	 * Set once by init; its being non-null is the guard that stops init from running a second
	 * time.
	 */
	public static Context context;

	/**
	 * Sent as install_id on every report, updates and code request and as InstallId in report
	 * bodies; resetReporting replaces it with a fresh random UUID and resets the sequence counters
	 * with it.
	 */
	private static String installID; /* unique to each install */
	//SharedPreferences keys
	public static final String PREFERENCES_FILE_NAME = "YC Mobile Loyalty Preferences File Name";
	public static final String PREFERENCE_USERNAME = "Belravel loyalty manager pref username";
	public static final String PREFERENCE_ACCESS_TOKEN = "Belravel loyalty manager pref ticket";
	public static final String PREFERENCE_EXPIRATION = "Belravel loyalty manager pref expires in";
	public static final String PREFERENCE_AUTHORIZED = "Belravel loyalty manager pref Authorized";
	/**
	 * Sequence counters stored under these three keys are written together by the setters below
	 * and removed together by resetReporting.
	 */
	public static final String PREFERENCE_CLIENT_SEQUENCE = "Belravel loyalty manager pref client sequence number";
	public static final String PREFERENCE_SERVER_LAST_CLIENT_SEQUENCE = "Belravel loyalty manager pref server last client sequence number";
	public static final String PREFERENCE_LAST_SERVER_SEQUENCE = "Belravel loyalty manager pref server last server sequence number";
	public static final String PREFERENCE_INSTALL_ID = "Belravel loyalty manager preference install id";
	public static final String PREFERENCE_MGR_VERSION = "Belravel loyalty manager pref version";
	/**
	 * Holds the EnrolledUsers set as Gson JSON.
	 */
	public static final String PREFERENCE_ENROLLED_USERS = "Belravel loyalty manager pref enrolled user list";
	public static final String PREFERENCE_HAS_ACKED = "YC Loyalty Pref Has Acked";
	/**
	 * Holds the XML strings of unreported actions joined with commas, in the order they were
	 * stored.
	 */
	public static final String PREFERENCE_ACTIONS_BUFFER = "Belravel loyalty manager pref actions buffer waiting to be reported";

	//XML OVER HTTP CONFIG

	public static final String PATH_TICKET = "/ticket";
	public static final String PATH_REPORT = "/app/submit";
	public static final String PATH_UPDATES = "/app/updates";
	public static final String PATH_ACTIONS = "/app/actions";
	public static final String PATH_CODE = "/pointcode/submit";

	/**
	 * Sent as a request header whenever authenticated is true; set by setAuthInfo and cleared by
	 * logoutSync.
	 */
	private static String accessTicket;
	private static String tokenExpiration;
	private static boolean authenticated;
	private static EnrolledUsers enrolledUsers;
	private static boolean startup = false;
	private static EligibleActionsUpdateThread eligibleActionsThread;
	private static String username;
	private static ArrayList<ExternalLoyaltyConsumer> externalLoyaltyConsumers;

	//shared preference counters
	private static int serverLastClientSeqNum;
	/**
	 * Starts at -1 so the first REPORT body, which increments before use, carries client sequence
	 * number 0.
	 */
	private static int clientSeqNum;
	/**
	 * Zero means no updates response has been processed yet; syncState then skips the updates
	 * request.
	 */
	private static int lastProcessedServerSeqNum;
	private static SharedPreferences preferences;

	/**
	 * Replaced as a whole by each ACTIONS response; its emptiness is what makes isEligibleAction
	 * accept every type.
	 */
	private static ArrayList<UserActionType> eligibleActions;

	//retry interval per request thread id
	private static ConcurrentHashMap<Long, Integer> threadMap = new ConcurrentHashMap<Long, Integer>();

	//reporting thread and report sequence management
	private static ActionReportThread reportingThread;
	private static boolean reporting = false;

	//config
	public static int MAX_SEG_SIZE = 50;
	/**
	 * Exact comma-joined text of the last segment read by getNewActionSegment;
	 * removePendingActionSegment searches the buffer for this text to remove the sent actions.
	 */
	private static String pending_action_queue = "";
	public static final String TAG = "Loyalty";
	public static final boolean LOYALTY_DEBUG = false;
	/**
	 * Stored manager version; init compares it with LOYALTY_MGR_VERSION and resets reporting state
	 * when the stored value is 0.
	 */
	private static int current_version = 0;
	private static final int LOYALTY_MGR_VERSION = 1;
	/**
	 * Copied into each new UserAction, so setGameday and setGameIsActive affect only actions
	 * created afterwards.
	 */
	private static boolean isGameday = false;
	private static boolean isGameActive = false;

	public static boolean HAS_ACKED = false;

	public static String HUB_URL = "";

	/**
	 * Retry interval bounds in milliseconds: failures double the interval from 500 through 1000,
	 * 2000 … 64000, and the next doubling to 128000 exceeds the maximum and ends the retries,
	 * allowing seven retries; each success takes 500 off, never below 500.
	 */
	private static final int MAX_RETRY_INTERVAL = 64000;
	private static final int MIN_RETRY_INTERVAL = 500;
	private static final int RETRY_INTERVAL_DECREMENT = 500;

	/**
	 * Set on resume and cleared on pause by the lifecycle extension registered in init; null means
	 * snackbars are queued instead of shown.
	 */
	private static Activity currentActivity = null;

	public static void init(Context context) {
		//only run this method once
		if(LoyaltyManager.context != null)
			return;
		// context must be set before the helpers below, which open preferences from it and
		// generate the install ID through resetReporting.
		LoyaltyManager.context = context;
		preferences = getSharedPreferences(context);
		accessTicket = preferences.getString(PREFERENCE_ACCESS_TOKEN, null);
		tokenExpiration = preferences.getString(PREFERENCE_EXPIRATION, null);
		authenticated = preferences.getBoolean(PREFERENCE_AUTHORIZED, false);
		username = preferences.getString(PREFERENCE_USERNAME, "");
		//stored loyalty manager version; state from older versions is reset
		LoyaltyManager.current_version = preferences.getInt(PREFERENCE_MGR_VERSION, 0);
		DLog.v(TAG, "Loyalty Version: " + current_version);
		if (LoyaltyManager.current_version < LoyaltyManager.LOYALTY_MGR_VERSION)
		{
			DLog.v(TAG, "Found old SSO version, upgrading");

			if(LoyaltyManager.current_version == 0) {
				DLog.v(TAG, "Calling resetReporting()");
				resetReporting();
			}
			LoyaltyManager.current_version = LoyaltyManager.LOYALTY_MGR_VERSION;

			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt(PREFERENCE_MGR_VERSION, LoyaltyManager.current_version);
			editor.commit();
		}
		else
		{
			DLog.v(TAG, "Loyalty version up to date");
		}
		// Read after the version step so an ID just created by resetReporting is found; a null
		// result means none was ever stored and triggers another reset.
		installID = getStoredInstallID(LoyaltyManager.context);
		//IF NO EXISTING INSTALL ID, GENERATE AND RESET REPORTING STATUS
		if(installID == null)
		{
			resetReporting();
		}
		//restore counters
		serverLastClientSeqNum = preferences.getInt(PREFERENCE_SERVER_LAST_CLIENT_SEQUENCE, 0);
		clientSeqNum = preferences.getInt(PREFERENCE_CLIENT_SEQUENCE, -1);
		lastProcessedServerSeqNum = preferences.getInt(PREFERENCE_LAST_SERVER_SEQUENCE, 0);
		DLog.v(TAG, "Restoring Loyalty State: " + "\n installID: " + installID
				+ "\n serverLastClientSeqNum: " + serverLastClientSeqNum
				+ "\n clientSeqNum: " + clientSeqNum
				+ "\n lastProcessedServerSeqNum: " + lastProcessedServerSeqNum);
		enrolledUsers = getStoredEnrolledUsers();
		// Starts empty, so every action type counts as eligible until the eligible-actions thread
		// gets its first response.
		eligibleActions = new ArrayList<LoyaltyManager.UserActionType>();
		updateEligibleActions();

		AccountUtils.printAuthData(LoyaltyManager.TAG, accessTicket, tokenExpiration, false);

		HAS_ACKED = preferences.getBoolean(PREFERENCE_HAS_ACKED, false);

		//START REPORTING THREAD
		if(reportingThread == null) {
			reportingThread = new ActionReportThread(context);
			reportingThread.start();
			DLog.v(TAG, "Reporting threead created in init: is alive: " + reportingThread.isAlive());
		}

		if (authenticated) {
			DLog.v(TAG, "Checking loyalty state on init");
			if (!reportingThread.isAlive())
			{
				DLog.v(TAG, "Found report thread not alive and starting it in startup block");
				reportingThread.start();
			}

			// An expired or missing loyalty ticket is refreshed asynchronously first, and
			// syncState runs only after the new ticket arrives; with a valid ticket syncState runs
			// at once.
			if(!AccountUtils.isSessionValid(accessTicket, tokenExpiration)) {
				DLog.v(TAG, "Found invalid/expired loyalty ticket and fetching new one");
				getValidUserTicket(new BelravelAccountManager.AccountRequestListener() {
					@Override
					public void onSuccess(AccountRequestType requestType, Object object) {
						if (requestType.equals(AccountRequestType.AUTHENTICATE)) {
							DLog.v(TAG, "Got new access token on startup and now calling syncState()");
							syncState();
						}
					}

					@Override
					public void onFailure(AccountRequestType requestType, int failureCode, SSOErrorResponse loyaltyErrorResponse) {
						DLog.v("YCAuth", "Failed  to get ticket on startup");
						DLog.v(TAG, "Failed  to get ticket on startup");
					}
				}, true);
			} else {
				DLog.v(TAG, "Found valid loyalty ticket and calling syncState()");
				syncState();
			}

		}

		// Only resume and pause do work: resume records the activity and shows the next queued
		// snackbar, pause clears it so later snackbars are queued.
		YinzActivity.registerLifecycleExtension(new YinzActivity.ActivityLifecycleExtension() {
			@Override
			public void onActivityCreated(Activity activity) {

			}

			@Override
			public void onActivityStarted(Activity activity) {

			}

			@Override
			public void onActivityResumed(Activity activity) {
				currentActivity = activity;
				postNextQueuedNotification();//If there was a notification pending it will be shown
			}

			@Override
			public void onActivityPaused(Activity activity) {
				currentActivity = null;
			}

			@Override
			public void onActivityStopped(Activity activity) {

			}

			@Override
			public void onActivityDestroyed(Activity activity) {

			}
		});
	}

	public static String getLoyaltyCachedAccessTicket()
	{
		return accessTicket;
	}

	/**
	 * Buffered actions take priority: signalling the report thread leads to an updates request
	 * after a successful send, so a separate updates request is made only when the buffer is empty
	 * and an update was processed before.
	 */
	private static void syncState() {
		//report any buffered actions, otherwise check for updates
		if (actionsInBuffer(context)) {
			DLog.v(TAG, "Found actions in buffer, reporting");
			reportingThread.notifyPendingActions();
		} else if (lastProcessedServerSeqNum > 0){
			DLog.v(TAG, "Didn't find any actions in buffer, just checking for updates");
			requestUpdates(context);
		}
		else if(lastProcessedServerSeqNum <= 0) {
			DLog.v(TAG, "Found last processed sequence number = [" + lastProcessedServerSeqNum + "] and skipping setData request");

		}
	}

	/**
	 * Creates the eligible-actions thread at most once; that thread then polls forever, so later
	 * calls do nothing.
	 */
	private static void updateEligibleActions() {
		if(eligibleActionsThread == null) {
			eligibleActionsThread = new EligibleActionsUpdateThread(context);
			eligibleActionsThread.start();
		}
	}

	/**
	 * Three cases: no thread yet creates and starts one, an existing thread that is not alive is
	 * started, and a live thread is left alone.
	 */
	public static void startReportThread()
	{
		if (LoyaltyManager.reportingThread == null) {
			reportingThread = new ActionReportThread(context);
			reportingThread.start();
			DLog.v("YCAuth|Loyalty", "New Reporting thread created on start method: is alive: " + LoyaltyManager.reportingThread.isAlive());
		} else if(!reportingThread.isAlive()) {
			DLog.v("YCAuth|Loyalty", "Found report thread not null, but not alive, in start method. Starting now");
			reportingThread.start();
		} else {
			DLog.v("YCAuth|Loyalty", "startReportThread(): Report thread is ACTIVE, proceeding.");
		}
	}

	/**
	 * Interrupts a live thread and always clears the field, so the next startReportThread creates
	 * a new thread with a fresh threadMap entry.
	 */
	public static void stopReportThread()
	{
		DLog.v("YCAuth|Loyalty", "Attempting to stop Reporting Thread");
		if (LoyaltyManager.reportingThread != null)
		{
			if(reportingThread.isAlive())
			{
				DLog.v("YCAuth|Loyalty", "Inerrupting Reporting Thread");
				LoyaltyManager.reportingThread.interrupt();
			}
			else
			{
				DLog.v("YCAuth|Loyalty", "Reporting Thread is dead");
			}
			LoyaltyManager.reportingThread = null;
		}
	}

	/**
	 * Opens the private preferences file on the first call and returns the same instance
	 * afterwards; the static preferences object also serves as the lock for counter and buffer
	 * updates.
	 */
	public static SharedPreferences getSharedPreferences(Context context) {
		//load the loyalty preferences file once
		if(preferences == null) {
			preferences = context.getSharedPreferences(PREFERENCES_FILE_NAME, Activity.MODE_PRIVATE);
		}
		return preferences;
	}

	public static void setGameday(boolean bool) {
		isGameday = bool;
	}

	public static void setGameIsActive(boolean bool) {
		isGameActive = bool;
	}

	public static Intent initUserHub(Context context, boolean forceStartActivity, boolean isLowLevelFeature) {
		return initUserHub(context, forceStartActivity, isLowLevelFeature, getHubTitle());
	}

	/**
	 * An empty title falls back to getHubTitle; the intent is always returned, and it is started
	 * here only when forceStartActivity is true.
	 */
	public static Intent initUserHub(Context context, boolean forceStartActivity, boolean isLowLevelFeature, String hubTitle) {
		if(TextUtils.isEmpty(hubTitle) || hubTitle.length() <= 0)
			hubTitle = getHubTitle();
		Intent loyaltyIntent = new Intent(context, LoyaltyHubWebActivity.class);
		loyaltyIntent.putExtra("YinzMenuActivity title param", hubTitle);
		loyaltyIntent.putExtra("YinzMenuActivity url param", HUB_URL);
		loyaltyIntent.putExtra("Loyalty Hub Web Activity extra enable geolocation", true);
		loyaltyIntent.putExtra("Loyalty Hub Web Activity extra enable storage", true);
		loyaltyIntent.putExtra("Loyalty Hub Web Activity extra lock portrait", true);
		loyaltyIntent.putExtra("Loyalty Hub Web Activity extra default zoom", WebSettings.ZoomDensity.MEDIUM.name());
		loyaltyIntent.putExtra("YinzMenuActivity major res param", "LOYALTY_HUB");
		loyaltyIntent.putExtra("YinzMenuActivity minor res param", "");
		loyaltyIntent.putExtra("Yinz Menu Activity is low level feature", isLowLevelFeature);

		if(forceStartActivity) {
			context.startActivity(loyaltyIntent);
		}
		return loyaltyIntent;
	}

	/**
	 * Builds an intent for the sign-in landing screen carrying the loyalty feature id and the
	 * hub's in-app link, started here only when forceStartActivity is true.
	 */
	public static Intent initLandingPage(Context context, boolean forceStartActivity) {
		Intent landingIntent = new Intent(context, SSOLandingActivity.class);
		landingIntent.putExtra("sso feature ycurl", "yc://feature/LOYALTY_USER_HUB");
		landingIntent.putExtra("sso feature id", "LOYALTY");
		if(forceStartActivity) {
			context.startActivity(landingIntent);
		}
		return landingIntent;
	}

	/**
	 * With a resumed activity the snackbar is built on the main looper; otherwise the arguments
	 * are queued. A non-empty character is shown as a first line above the message. A timed
	 * snackbar shows the next queued entry when dismissed, while an indefinite one shows the next
	 * entry when its dismiss action is tapped.
	 */
	public static void postShowLoyaltySnackbar(String character, String message, boolean dismissNeeded, int lines) {
		final Activity activity = currentActivity;
		if (activity != null) {
			Handler mainHandler = new Handler(activity.getMainLooper());
			mainHandler.post(new Runnable() {
				@Override
				public void run() {

					Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView(), TextUtils.isEmpty(character) ? message : character + "\n" + message, dismissNeeded ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
					snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
						@Override
						public void onDismissed(Snackbar snackbar, int event) {
							super.onDismissed(snackbar, event);
							if (!dismissNeeded) {
								postNextQueuedNotification();
							}
						}

						@Override
						public void onShown(Snackbar snackbar) {
							super.onShown(snackbar);
						}
					});
					// Raises the text view's line limit for multi-line content, such as one line
					// per achievement from handleResponse.
					if (lines > 1) {
						resolveSnackbarTextView(snackbar).setMaxLines(lines);
					}
					if (dismissNeeded) {
						snackbar.setAction(R.string.loyalty_dismiss_notification, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								postNextQueuedNotification();
							}
						});
					}
					snackbar.show();
				}
			});
		}else{
			queuedNotifications.add(new NotificationInfo(message, character, dismissNeeded, lines));
		}

	}
	/**
	 * Takes the head of the queue only while an activity is resumed; otherwise entries stay queued
	 * for the next onActivityResumed.
	 */
	private static void postNextQueuedNotification(){
		if(currentActivity != null && queuedNotifications.size() > 0) {
			NotificationInfo info = queuedNotifications.remove(0);//remove the first item in the queue
			postShowLoyaltySnackbar(info.title, info.message, info.dismissNeeded, info.lines);
		}
	}
	/**
	 * Finds the TextView of the snackbar so its maximum line count can be adjusted
	 */
	private static TextView resolveSnackbarTextView(Snackbar snackbar){
		// Looks first for the library's snackbar text id; if that is not found, the first child
		// TextView that is not a Button is used, since Button is itself a TextView and would match
		// otherwise. The result may still be null.
		TextView tv = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
		if(tv == null){
			ViewGroup group = (ViewGroup) snackbar.getView();
			for(int i = 0; i < group.getChildCount(); i++){
				View v = group.getChildAt(i);
				if(v instanceof TextView && !(v instanceof Button)){
					tv = (TextView) v;
					break;
				}
			}
		}
		return tv;
	}

	/**
	 * Posts to the context's main looper so the toast can be shown from any thread; the custom
	 * layout fills the width and sits below the title bar height.
	 */
	public static void postShowLoyaltyToast(final Context context, final String message, final String points) {
		Handler h = new Handler(context.getMainLooper());

		Runnable r = new Runnable() {
			@Override
			public void run() {
				DLog.v(TAG, "*****Run Toast");
				Toast toast = new Toast(context);
				LayoutInflater inflater = LayoutInflater.from(context);

				View toastView = inflater.inflate(R.layout.loyalty_toast, null);
				toastView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						initUserHub(LoyaltyManager.context, false, false);
					}
				});
				TextView messageView = (TextView) toastView.findViewById(R.id.loyalty_message);
				TextView pointValueView = (TextView) toastView.findViewById(R.id.loyalty_points);
				messageView.setText(message);
				pointValueView.setText(points);

				toast.setView(toastView);
				toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, (int) context.getResources().getDimension(R.dimen.titlebar_height));
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.show();

			}
		};

		h.post(r);
	}

	/**
	 * Branding strings: one specific Config.APP_ID gets its own program title, hub title and
	 * sponsor lines, while every other app gets generic titles and empty sponsor strings.
	 */
	public static String getProgramTitle() {
		if(Config.APP_ID.equals("NFL_IND"))
			return "Harbor Loyalty";
		return "Fan Loyalty";
	}

	public static String getHubTitle() {
		if(Config.APP_ID.equals("NFL_IND"))
			return "HARBOR LOYALTY";
		return "FAN LOYALTY";
	}

	public static String getHubSponsor() {
		if(Config.APP_ID.equals("NFL_IND"))
			return "Verizon";
		return "";
	}

	public static String getHubSponsorTagLine() {
		if(Config.APP_ID.equals("NFL_IND"))
			return "Presented by " + getHubSponsor();
		return "";
	}

	/**
	 * Uses force = false, so a still-valid cached loyalty ticket is returned without any request.
	 */
	public static void getValidUserTicket(final BelravelAccountManager.AccountRequestListener listener, boolean async) {
		getValidUserTicket(listener, async, false);
	}

	/**
	 * force requests a new loyalty ticket even while the cached one is valid. A new ticket is
	 * obtained by exchanging the account ticket from BelravelAccountManager.
	 */
	public static void getValidUserTicket(final BelravelAccountManager.AccountRequestListener listener, boolean async, boolean force) {
		//check for valid session using local shared pref file
		if(!AccountUtils.isSessionValid(accessTicket, tokenExpiration) || force) {
			// When a new ticket is needed, the account ticket is fetched first and exchanged for a
			// loyalty ticket through requestTicket; a failed account-ticket fetch clears loyalty
			// state through logoutSync before forwarding the failure. Results of other request
			// types are ignored.
			DLog.v("YCAuth", "No Valid loyalty ticket, retrieving YC Auth ticket to get a new one");
			BelravelAccountManager.getCachedUserTicket(new BelravelAccountManager.AccountRequestListener() {
				@Override
				public void onSuccess(AccountRequestType requestType, Object object) {
					if (requestType.equals(AccountRequestType.AUTHENTICATE)) {
						DLog.v("YCAuth", "Successfully retrieved YC Auth Ticket after finding no Loyalty ticket, now requesting a new Loyalty ticket");
						// The async flag is passed on to both calls; the report thread calls with
						// async false and a null listener so the new ticket is stored before it
						// checks validity.
						requestTicket(context, object, listener, async);
					}
				}

				@Override
				public void onFailure(AccountRequestType requestType, int failureCode, SSOErrorResponse errorResponse) {
					DLog.v("YCAuth", "Failed to retrieve YC Auth Ticket after finding no Loyalty ticket, handling failure in LoyaltyManager.getCachedUserTicket()");
					if (requestType.equals(AccountRequestType.AUTHENTICATE)) {
						//clear the loyalty state and pass the failure on
						logoutSync(context);
						if (listener != null)
							listener.onFailure(requestType, failureCode, errorResponse);
						DLog.v("Loyalty|YCAuth", "Found AccountRequestListener response code in LoyaltyManager.getCachedUserTicket: " + failureCode);
					}
				}
			}, async);
			DLog.v("YCAuth", "END of getCachedUserTicket() method");
		}else {
			// A valid cached ticket is answered at once on the calling thread, wrapped in a new
			// AuthTicketInfo built from the cached values.
			DLog.v("YCAuth", "Found valid Loyalty ticket:\nExpiration: " + tokenExpiration);
			if(listener != null) {
				listener.onSuccess(AccountRequestType.AUTHENTICATE, new AuthTicketInfo(LoyaltyManager.accessTicket, LoyaltyManager.tokenExpiration, true, true, false));
			}
		}
	}

	public interface ValidateLoyaltyCodeListener {
		public void success(Node node);
		public void failure(Node node);
	}
	// Validate a user submitted loyalty code
	public static void validateLoyaltyCode(final Context context, final String code, final ValidateLoyaltyCodeListener listener) {
		// Builds a PointcodeSubmitRequest with the code typed as "alphanum"; if serialization
		// fails the body stays empty and is still posted.
		String authRequest = "";
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			serializer.setOutput(writer);
			serializer.startTag("", "PointcodeSubmitRequest");
				serializer.startTag("", "Pointcode").text(code).endTag("", "Pointcode");
				serializer.startTag("", "CodeType").text("alphanum").endTag("", "CodeType");
			serializer.endTag("", "PointcodeSubmitRequest");
			serializer.endDocument();
			authRequest = writer.toString();
			DLog.v("YCAuth", "Auth xml: " + authRequest);

		} catch (IOException e) {
			Log.e("SSO", "Error serializing registration XML", e);
		}

		DLog.v(TAG, "ACTION REPORT body xml generated [length = " + authRequest.length() + "] : " + authRequest);

		final String url = SERVER_URL + PATH_CODE;
		DLog.v("YCAuth", "Attmepting YC AUth at url: " + url);
		final String body = authRequest;

		// The listener runs on this background thread. success is called only for HTTP 200 with a
		// true SuccessFlag; any other result calls failure with the parsed body, or with an empty
		// Node when no body came back.
		Thread requestThread = new Thread() {
			@Override
			public void run() {
				final Map<String, String> params = new HashMap<String, String>();
				params.put("install_id", installID);
				Connection codeResponse = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.POST, body.getBytes(), getDefaultHeaders(), params, true, false, true, 30 * 1000, 30 * 1000);
				DLog.v("YCAuth", "Loyalty Auth request response code: " + codeResponse.code);
				DLog.v("YCAuth", "Loyalty code response" + (codeResponse.data != null ? new String(codeResponse.data) : ""));
				Node response;
				if (codeResponse.data != null) {
					response = NodeFactory.nodeFromBytes(codeResponse.data);
				} else {
					response = new Node();
				}
				//IF RESPONSE, FORWARD IT TO THE USER
				if (codeResponse.code == 200) {
					if (response.hasChildWithName("SuccessFlag") && response.getBooleanChildWithName("SuccessFlag") && listener != null) {
						listener.success(response);
					} else if (listener != null) {
						listener.failure(response);
					}
				} else if (codeResponse.code == 401) {
					DLog.v(TAG, "requestTicketSync() failed, connection code: " + codeResponse.code);
					if (listener != null)
						listener.failure(response);
				} else {
					response.getChildWithName("UserMessage");
					if (listener != null)
						listener.failure(response);
				}
			}
		};
		requestThread.start();
	}

	/* Manually report a loyalty code redemption */
	public static void submitLoyaltyCodeAction(Context context, String uuid, String campaign, String group)
	{
		// The BARCODE action carries uuid, campaign and group, which addEntry sends as the
		// loyalty_code_uuid, campaign and group tags.
		UserAction loyaltyCodeAction = new UserAction(UserActionType.BARCODE);
		loyaltyCodeAction.uuid = uuid;
		loyaltyCodeAction.loyalty_campaign = campaign;
		loyaltyCodeAction.loyalty_group = group;
		reportAction(context, loyaltyCodeAction);
	}
	/* Manually report a loyalty beacon event */
	public static void submitLoyaltyBeaconAction(Context context, String campaign)
	{
		// The beacon campaign is kept in the uuid field, which addEntry sends under the "campaign"
		// tag for BEACON actions.
		UserAction beaconAction = new UserAction(UserActionType.BEACON);
		beaconAction.uuid = campaign;

		reportAction(context, beaconAction);
	}

	/**
	 * Chooses between running the exchange on a new thread and running it on the caller's thread.
	 */
	private static void requestTicket(Context context, Object extra, final BelravelAccountManager.AccountRequestListener listener, boolean async) {
		if(async) {
			requestTicket(context, extra, listener);
		} else {
			requestTicketSync(context, extra, listener);
		}
	}

	/**
	 * When reporting is off, returns without starting a thread or calling the listener.
	 */
	private static void requestTicket(final Context context, final Object extra, final BelravelAccountManager.AccountRequestListener listener) {
		if(!YC_LOYALTY_ENABLED)
			return;

		Thread requestThread = new Thread() {
			@Override
			public void run() {
				requestTicketSync(context, extra, listener);
			}
		};
		requestThread.start();
	}

	/**
	 * extra must be the AuthTicketInfo from the account manager, since its ticket is cast out and
	 * sent in a TicketRequest body. On 200 the new loyalty ticket is stored through handleResponse
	 * before the listener hears of it; a 401 returns false without calling the listener; other
	 * codes report onFailure with the server's error.
	 */
	private static boolean requestTicketSync(final Context context, final Object extra, final BelravelAccountManager.AccountRequestListener listener) {
		if(!YC_LOYALTY_ENABLED)
			return false;

		AuthTicketInfo authTicketInfo = (AuthTicketInfo) extra;

		String authRequest = LoyaltyManager.getRequestXml(LoyaltyManager.LoyaltyRequestType.TICKET, null, authTicketInfo.ticket);
		final String url = SERVER_URL + PATH_TICKET;
		DLog.v("YCAuth", "Attmepting YC AUth at url: " + url);

		Connection authResponse = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.POST, authRequest.getBytes(), getDefaultHeaders(), null, true, false, true, 30 * 1000, 30 * 1000);
		DLog.v("YCAuth", "Loyalty Auth request response code: " + authResponse.code);

		//empty node when there is no response body
		Node response;
		if (authResponse.data != null) {
			response = NodeFactory.nodeFromBytes(authResponse.data);
		} else {
			response = new Node();
		}
		if (authResponse.code == 200) {
			AuthTicketInfo ticketInfo = (AuthTicketInfo)handleResponse(context, response, LoyaltyRequestType.TICKET);
			if(listener != null)
				listener.onSuccess(AccountRequestType.AUTHENTICATE, ticketInfo);
			return true;
		} else if (authResponse.code == 401) {

			DLog.v(TAG, "requestTicketSync() failed, connection code: " + authResponse.code);

			return false;
		} else {
			response.getChildWithName("UserMessage");
			if (listener != null)
				listener.onFailure(AccountRequestType.AUTHENTICATE, authResponse.code, new SSOErrorResponse(response, authResponse.code));
			return false;
		}
	}

	/**
	 * External consumers see every call first, even when reporting is off or the action is null. A
	 * reportable action is written to the buffer before the thread is signalled, so the thread
	 * always finds it; true means it was queued, not that it was sent.
	 */
	public static boolean reportAction(Context context, UserAction action)
	{
		dispatchToExternalConsumers(action);

		if(!YC_LOYALTY_ENABLED)
		{
			return false;
		}

		if (action == null || action.type == null)
		{
			DLog.v(TAG, "YC Loyalty User Action found NULL and NOT reported.");
			return false;
		}
		DLog.v(TAG, "Calling reportAction(): " + UserActionType.getActionString(action.type) + "  [YC Loyalty enabled: " + YC_LOYALTY_ENABLED + "]  [action should be reported: " + action.type.shouldBeReported() + "] authenticated: " + authenticated);
		if (action.type.shouldBeReported())
		{
			DLog.v(TAG, "reportAction(): action type should be reported: " + UserActionType.getActionString(action.type));
			storeAction(action, context);
			startReportThread();
			reportingThread.notifyPendingActions();
			return true;
		}
		else {
			DLog.v(TAG, "YC Loyalty User Action [" + action.type.name() + "] NOT reported.");
			return false;
		}
	}

	public static interface ExternalLoyaltyConsumer
	{
		public void reportLoyaltyAction(UserAction action);
	}

	/**
	 * Duplicates are not checked, so a consumer registered twice receives each action twice.
	 */
	public static void registerExternalConsumer(ExternalLoyaltyConsumer consumer)
	{
		if(externalLoyaltyConsumers == null)
			externalLoyaltyConsumers = new ArrayList<ExternalLoyaltyConsumer>();
		externalLoyaltyConsumers.add(consumer);
	}

	private static void dispatchToExternalConsumers(UserAction action)
	{
		if(externalLoyaltyConsumers != null && externalLoyaltyConsumers.size() > 0)
		{
			for(ExternalLoyaltyConsumer consumer: externalLoyaltyConsumers)
			{
				consumer.reportLoyaltyAction(action);
			}
		}
	}

	/**
	 * threadMap must already hold an entry for threadId. Before posting, the thread sleeps a
	 * random time below the current interval, for example 0 to 1999 ms at interval 2000; an
	 * interrupt during that sleep just moves on to the request.
	 */
	private static Connection reportActionsSync(Context context, long threadId, String body)
	{
		int retryInterval = threadMap.get(threadId);
		Random rand = new Random();
		int delay = rand.nextInt(retryInterval);
		// sleep for a random delay within the retry interval
		DLog.v(TAG, "reportActionSync(): interval: " + retryInterval + " delay: " + delay);
		try {
			Thread.sleep(delay);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		java.util.Map<String, String> params = new java.util.HashMap<String, String>();
		params.put("async", "true");
		params.put("install_id", installID);
		Connection actionReportResponse = ConnectionFactory.getConnection(SERVER_URL + PATH_REPORT,
				ConnectionFactory.RequestMethod.POST,
				body.getBytes(),
				getDefaultHeaders(),
				params,
				false,
				false,
				true, 30 * 1000, 30 * 1000);

		DLog.v(TAG, "Loyalty Report response code: " + actionReportResponse.code);

		return actionReportResponse;
	}

	private static void resetRetryIntervalAfterSuccessCase(long threadId) {
		threadMap.put(threadId, MIN_RETRY_INTERVAL);
	}

	/**
	 * A success lowers the interval by 500 down to the 500 floor, for example 2000 becomes 1500
	 * and 500 stays 500; a missing entry is treated as 0 and becomes 500.
	 */
	private static void adjustRetryIntervalSuccessCase(long threadId) {
		Integer intervalTime = threadMap.get(threadId);
		if(intervalTime == null)
			intervalTime = 0;
		intervalTime = Math.max(MIN_RETRY_INTERVAL, intervalTime - RETRY_INTERVAL_DECREMENT);
		threadMap.put(threadId, intervalTime);
	}

	/*returns true if the server request made here should be repeated at a new interval*/
	private static boolean adjustRetryIntervalFailureCase(long threadId) {
		// Doubles and stores the interval while it stays within the maximum: 32000 becomes 64000
		// and true is returned, while 64000 would become 128000, so false is returned and the
		// stored value is left unchanged.
		int intervalTime = threadMap.get(threadId);
		intervalTime *= 2; //double interval value
		DLog.v(TAG, "Request failed, trying next interval of " + intervalTime);
		if(intervalTime > MAX_RETRY_INTERVAL) {
			DLog.v(TAG, "Exceeded max interval of " + MAX_RETRY_INTERVAL + " with next interval of " + intervalTime + " and giving up.");
			return false;
		}
		threadMap.put(threadId, intervalTime);
		return true;
	}

	/**
	 * Always returns true at once; the request itself runs on a new thread only after a valid
	 * ticket is obtained, and a ticket failure is only logged.
	 */
	public static boolean requestUpdates(final Context context)
	{
		DLog.v(TAG, "Calling requestUpdates()");
		getValidUserTicket(new BelravelAccountManager.AccountRequestListener() {
			@Override
			public void onSuccess(AccountRequestType requestType, Object object) {
				if(requestType.equals(AccountRequestType.AUTHENTICATE)) {
					Thread requestUpdatesThread = new Thread() {
						@Override
						public void run() {
							long threaId = this.getId();
							requestUpdatesSync(context, threaId);
						}
					};
					// The entry is seeded before start so requestUpdatesSync finds an interval
					// when it reads threadMap on the new thread.
					threadMap.put(requestUpdatesThread.getId(), MIN_RETRY_INTERVAL);
					requestUpdatesThread.start();
				}
			}

			@Override
			public void onFailure(AccountRequestType requestType, int failureCode, SSOErrorResponse loyaltyErrorResponse) {
				DLog.v("YCAuth", "Failed to request updates");
				if(requestType.equals(AccountRequestType.AUTHENTICATE)) {
				}
			}
		}, true);
		return true;
	}

	/*Requests achievement updates from the server for this install ID*/
	private static  void requestUpdatesSync(Context context, long threadId)
	{
		// Asks for updates newer than lastProcessedServerSeqNum and reports both the current delay
		// interval and the highest client sequence number sent so far.
		int retryInterval = threadMap.get(threadId);
		Random rand = new Random();
		long delay = rand.nextInt(retryInterval);
		// sleep for a random delay within the retry interval
		try {
			Thread.sleep(delay);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		java.util.Map<String, String> params = new java.util.HashMap<String, String>();
		params.put("app_id", Config.APP_ID);
		params.put("install_id", installID);
		params.put("since", String.valueOf(lastProcessedServerSeqNum));
		params.put("last_delay_time", String.valueOf(retryInterval));
		params.put("max_client_seq", String.valueOf(clientSeqNum));

		Connection updatesResponse = ConnectionFactory.getConnection(SERVER_URL + PATH_UPDATES,
				ConnectionFactory.RequestMethod.GET,
				null,
				getDefaultHeaders(),
				params,
				false,
				false,
				true, 30 * 1000, 30 * 1000);

		DLog.v(TAG, "Loyalty Updates response code: " + updatesResponse.code);

		// A 200 response goes to handleResponse, which may itself call this method again; 5xx, 100
		// and 102 double the interval and retry recursively until the maximum is passed, and any
		// other code ends the sequence.
		if(updatesResponse.code == 200) {
			handleResponse(context, NodeFactory.nodeFromBytes(updatesResponse.data), LoyaltyRequestType.UPDATES);
		} else if ((updatesResponse.code > 499 && updatesResponse.code < 600) || updatesResponse.code == 100 || updatesResponse.code == 102)
		{
			boolean repeat = adjustRetryIntervalFailureCase(threadId);
			// call recursively until success or max interval
			if(repeat) {
				requestUpdatesSync(context, threadId);
			} else {
				threadMap.remove(threadId);
			}
		} else if(updatesResponse.code == 401) {
			DLog.v(TAG, "Update request failed, connection code: " + updatesResponse.code);
		} else {
			DLog.v(TAG, "Update request failed, connection code: " + updatesResponse.code);
		}
	}

	/**
	 * The threadId argument is not read; a 200 response replaces the eligible list through
	 * handleResponse, and any other code keeps the previous list.
	 */
	private static  void updateEligibleActionsSync(final Context context, long threadId)
	{
			DLog.v(TAG, "Requesting updated eligble actions");
			java.util.Map<String, String> params = new java.util.HashMap<String, String>();
			params.put("application", Config.APP_ID);
			Connection response = ConnectionFactory.getConnection(SERVER_URL + PATH_ACTIONS,
					ConnectionFactory.RequestMethod.GET,
					null,
					getDefaultHeaders(),
					params,
					false,
					false,
					true, 30 * 1000, 30 * 1000);

			DLog.v(TAG, "Loyalty Report response code: " + response.code);

			if(response.code == 200) {
				handleResponse(context, NodeFactory.nodeFromBytes(response.data), LoyaltyRequestType.ACTIONS);
			} else {
				DLog.v(TAG, "Eligible actions request failed, connection code: " + response.code);
			}
	}

	/**
	 * Runs on the thread that made the request. TICKET stores and returns the new ticket info,
	 * UPDATES applies sequence numbers, notifications and retries and returns null, ACTIONS
	 * rebuilds the eligible list and returns null.
	 */
	private static Object handleResponse(Context context, Node response, LoyaltyRequestType type) {
		DLog.v(TAG, "Loyalty Server repsonse for type [" + type.name() + "]: " + response.toNetworkString());
		switch(type) {
			case TICKET:
				String ticket = response.getTextForChild("Ticket");
				// When EXPIRE_DEBUG is set a fixed span replaces the server's ValidSpan, so expiry
				// can be exercised without waiting for the real span.
				String expiration = BelravelAccountManager.EXPIRE_DEBUG ? "20000" : response.getTextForChild("ValidSpan");
				AuthTicketInfo info = new AuthTicketInfo(ticket, expiration, true, true, false);
				DLog.v("YCAuth", "New Loyalty Auth: " + "\nValid Span: " + info.expiration_rel_string + "\nExpiration: " + info.expiration_abs_string);
				setAuthInfo(context, info);
				return info;
			case UPDATES:
				Updates updates = new Updates(response);
				DLog.v(TAG, "User Action Update Response Item count: " + updates.size());

				// Only move the last processed server sequence number forward; -1 means no updates were found in this request.
				int newServerSeqNum = updates.latestUpdateSequenceNumber();
				DLog.v(TAG, "Found latest processed server sequence num (-1 if no updates found in the request): " + newServerSeqNum);
				// For example, with 12 stored and a response whose latest update is 15, 15 is
				// saved; a response with no updates gives -1 and leaves 12 in place.
				if(newServerSeqNum  > lastProcessedServerSeqNum ) {
					DLog.v(TAG, "New latest processed server sequence num greater than current value of: " + lastProcessedServerSeqNum);
					setLastProcessedServerSequenceNumber(context, newServerSeqNum );
				}
               // Build notifications
                ArrayList<Achievement> achievements = new ArrayList<Achievement>();
                ArrayList<Notification> notifications = new ArrayList<Notification>();
                // Achievements are collected for the summary snackbar; only REJECTED notifications
                // are collected, and other notification types are ignored.
                for(Updates.Update update: updates) {
					if(update.type == Updates.Update.UpdateType.ACHIEVEMENT) {
						achievements.add(update.achievement);
						DLog.v(TAG, "Achievement verified: title: " + update.achievement.title + " points: " + update.achievement.pointValue);
					}
					else if(update.type == Updates.Update.UpdateType.NOTIFICATION && update.notification.type == Notification.Type.REJECTED)
						notifications.add(update.notification);
				}

				//show popup notification for rejected action
				if(!notifications.isEmpty())
					postShowLoyaltySnackbar(notifications.get(0).title, notifications.get(0).message, true, 1);

				// Several achievements are listed one per line with the line limit set to their
				// count, for example two lines "A +10 PTS" and "B +5 PTS"; otherwise one line
				// shows the latest achievement name with the total points, and only when that
				// total is above zero.
				if(updates.hasMultipleAchievements())
				{
					StringBuilder builder = new StringBuilder(200);
					for(Achievement achievement: achievements)
					{
						if(builder.length() > 0)
							builder.append("\n");
						builder.append(achievement.title);
						builder.append(" +");
						builder.append(achievement.pointValue);
						builder.append(" PTS");
					}
				postShowLoyaltySnackbar("", builder.toString(), false, achievements.size());
				}
				else if(updates.totalPointsAwarded() > 0)
					postShowLoyaltySnackbar("", updates.getLatestAchievementName() + " +" + updates.totalPointsAwarded() + " PTS", false, 1);
				// Callbacks run on this background thread, after the sequence number step and the
				// snackbars above.
				if(actionResponseListeners != null && actionResponseListeners.size() > 0){
					for(LoyaltyActionResponseCallback callback: actionResponseListeners)
						callback.loyaltyActionResponse(updates);
				}

				// Defaults to 0 when the response carries no LastClientSequenceNumber; the stored
				// value is overwritten even when it is lower, and the boolean tells whether it
				// rose.
				int server_last_client_sequence_number = response.getIntChildWithName("LastClientSequenceNumber", 0);
				DLog.v(TAG, "Found last client sequence num: " + server_last_client_sequence_number);
				boolean newClientNum = setServerLastClientSequenceNumber(context, server_last_client_sequence_number);
				DLog.v(TAG, "New last client seq number greater than current value: " + newClientNum);
				// The current thread is the one whose id keyed threadMap in requestUpdates or the
				// report thread, so the retry interval found here belongs to this request chain.
				long threadId = Thread.currentThread().getId();


				// If the last client sequence is not up to date, then schedule a re-request
				DLog.v(TAG, "Current client sequence number: " + clientSeqNum + " last server value processed is less than this: " + (serverLastClientSeqNum < clientSeqNum ? true : false));
				// The server has not yet seen the newest client number. Example with clientSeqNum
				// 5: a response reporting 3 after 2 counts as progress, so the interval drops from
				// 1000 to 500 and updates are polled again; a second response still at 3 doubles
				// 500 to 1000 and polls again, until the maximum interval ends the chain.
				if(serverLastClientSeqNum < clientSeqNum) {
					if(newClientNum) {
						DLog.v(TAG, "Conditions found for success backoff retry case");
						adjustRetryIntervalSuccessCase(threadId);
						requestUpdatesSync(context, threadId);
					}
					else {
						DLog.v(TAG, "Conditions found for failure backoff retry case, value for lastClientSeqNum is NOT newer");
						boolean repeat = adjustRetryIntervalFailureCase(threadId);
						// call recursively until success or max interval
						if(!repeat) {
							DLog.v(TAG, "Exceeded max interval and quitting");
							threadMap.remove(threadId);
						}
						else {
							DLog.v(TAG, "Retrying updates request at new interval");
							requestUpdatesSync(context, threadId);
						}
					}
				} else {
					// The server has seen every segment sent, so the chain ends and its threadMap
					// entry is removed.
					DLog.v(TAG, "Last seen server value and client value match, indicating up to date. Completing setData retry sequence.");
					threadMap.remove(threadId);
				}
				return null;
			case ACTIONS:
				// A fresh list is built from each ActionName child and unknown labels are skipped;
				// a response with no known labels leaves the list empty, which makes every action
				// type eligible again.
				eligibleActions = new ArrayList<LoyaltyManager.UserActionType>();
				for(Node actionName: response.getChildrenWithName("ActionName")) {
					UserActionType type_ = UserActionType.fromString(actionName.text);
					if (type_ != null)
						eligibleActions.add(type_);
				}
				return null;
		}
		return null;
	}

	/**
	 * The switch has only a default branch, so every type yields the empty string.
	 */
	private static String getAuthenticationId(AuthenticationType type) {
		String username = "";
		switch(type)
		{
		default:
			break;
		}
		return username;
	}

	/**
	 * A random type-4 UUID string; the context argument is not used.
	 */
	private static String getNewInstallId(Context context)
	{
		return UUID.randomUUID().toString();
	}

	/**
	 * Stores the server's number under the preferences lock and returns whether it was strictly
	 * greater than the old one; for example 3 after 2 gives true, 3 after 3 gives false.
	 */
	private static boolean setServerLastClientSequenceNumber(Context context, int newSeqNum) {

		boolean newValue;
		synchronized(preferences) {
			newValue = newSeqNum > serverLastClientSeqNum;
			serverLastClientSeqNum = newSeqNum;
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt(PREFERENCE_SERVER_LAST_CLIENT_SEQUENCE, newSeqNum);
			editor.commit();
		}
		return newValue;
	}

	/**
	 * Stores unconditionally; the UPDATES case calls it only when the new number is larger.
	 */
	private static void setLastProcessedServerSequenceNumber(Context context, int newSequenceNum) {
		synchronized(preferences) {
			lastProcessedServerSeqNum = newSequenceNum;
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt(PREFERENCE_LAST_SERVER_SEQUENCE, newSequenceNum);
			editor.commit();
		}
	}

	/**
	 * Increments and persists before returning, so -1 becomes 0 on first use; each REPORT body
	 * built consumes a number, including rebuilt bodies for retries of the same segment.
	 */
	private static int getNextClientSequenceNumber(Context context) {

		synchronized(preferences) {
			clientSeqNum++;
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt(PREFERENCE_CLIENT_SEQUENCE, clientSeqNum);
			editor.commit();
			return clientSeqNum;
		}
	}

	/**
	 * The read, append and write run under the preferences lock, so an action stored while a sent
	 * segment is being removed is not lost; entries are separated by one comma.
	 */
	private static void storeAction(UserAction action, Context context) {
		synchronized(preferences) {
			SharedPreferences.Editor editor = preferences.edit();
			String bufferStr = preferences.getString(
					PREFERENCE_ACTIONS_BUFFER,
					"");
			//append delimiter if list is not empty
			if (bufferStr.length() > 0)
				bufferStr += ",";
			bufferStr += action.toXmlString();
			DLog.v(TAG, "Storing new action. New stored buffer string: " + "[length = " + bufferStr.length() + " ] " + bufferStr);
			editor.putString(PREFERENCE_ACTIONS_BUFFER, bufferStr);
			editor.commit();
		}
	}

	private static boolean actionsInBuffer(Context context) {
		synchronized(preferences) {
			String actionBuffer = preferences.getString(PREFERENCE_ACTIONS_BUFFER,"");
			return actionBuffer.length() > 0;
		}
	}

	//Retrieve the next segment of actions waiting to be reported and remember it as the pending segment.
	private static ArrayList<String> getNewActionSegment(Context context) {
		// Takes at most MAX_SEG_SIZE actions from the front of the buffer and rebuilds
		// pending_action_queue with the same comma separators storeAction writes; for example a
		// buffer "a,b,c" with a limit of 2 gives [a, b] and pending text "a,b".
		ArrayList<String> actions;
		synchronized(preferences) {
			String unreportedActionsStr = preferences.getString(PREFERENCE_ACTIONS_BUFFER, "");
			actions = Tokenizer.tokenizeString(unreportedActionsStr);
			ArrayList<String> actionSegment = new ArrayList<String>();
			int segSize = Math.min(actions.size(), MAX_SEG_SIZE);
			DLog.v(TAG, "Tokenized action array size: " + actions.size());
			DLog.v(TAG, "Segment size: " + segSize);
			pending_action_queue = "";
			for(int i = 0; i < segSize; i++) {
				String nextAction = actions.get(i);
				actionSegment.add(nextAction);
				pending_action_queue += nextAction;

				if(i < (segSize - 1)) {
					pending_action_queue += ",";
				}
			}
			DLog.v(TAG, "Action segment retrieved from storage for reporting: " + pending_action_queue);
			return actionSegment;
		}
	}

	//removes the reported segment from the stored action buffer
	private static synchronized void removePendingActionSegment(Context context) {
		// Cuts the pending text out and drops a leading comma: "a,b,c" with pending "a,b" becomes
		// ",c" and then "c". If the text is not found, the buffer is written back unchanged. The
		// pending text is cleared either way.
		synchronized(preferences) {
			SharedPreferences.Editor editor = preferences.edit();

			DLog.v(TAG, "Removing this action segment from buffer (should match action seg retrieved from storage): " + pending_action_queue);
			String unreportedActionsStr = preferences.getString(PREFERENCE_ACTIONS_BUFFER,"");
			if(unreportedActionsStr.contains(pending_action_queue))
			{
				unreportedActionsStr = unreportedActionsStr.replace(pending_action_queue, "");
				//remove leading comma if necessary
				if (unreportedActionsStr.startsWith(","))
					unreportedActionsStr = unreportedActionsStr.substring(1);
			}
			DLog.v(TAG, "Remaining unsent action buffer: " + unreportedActionsStr);
			editor.putString(PREFERENCE_ACTIONS_BUFFER, unreportedActionsStr);
			editor.commit();
			pending_action_queue = "";
		}
	}

	/**
	 * Marks the manager authenticated and persists the ticket with its absolute expiration, which
	 * isSessionValid later checks against.
	 */
	public static void setAuthInfo(Context context, AuthTicketInfo authTicketInfo) {
		synchronized(preferences) {
			accessTicket = authTicketInfo.ticket;
			tokenExpiration = authTicketInfo.expiration_abs_string;
			authenticated = true;
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(PREFERENCE_ACCESS_TOKEN, accessTicket);
			editor.putString(PREFERENCE_EXPIRATION, tokenExpiration);
			editor.putBoolean(PREFERENCE_AUTHORIZED, authenticated);
			editor.commit();
		}
	}

	public static boolean isAuthenticated()
	{
		return authenticated;
	}

	private static String getStoredInstallID(Context context) {
		return  preferences.getString(PREFERENCE_INSTALL_ID, null);
	}

	/**
	 * The ticket header is added only when authenticated, so ticket requests made before any
	 * loyalty ticket exists go out without it.
	 */
	private static Map<String, String> getDefaultHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", "application/xml");
		headers.put("Accept", "application/xml");
		headers.put("Connection", "close");
		if(authenticated)
			headers.put("X-BelraVel-Ticket", accessTicket);
		return headers;
	}
	/**
	 * TICKET wraps the account ticket passed in; REPORT uses a new client sequence number and adds
	 * one Entry per action. The string is assigned only after endDocument, so a serialization
	 * error returns the empty string.
	 */
	private static String getRequestXml(LoyaltyManager.LoyaltyRequestType type, ArrayList<LoyaltyManager.UserAction> actions, String accessToken) {
		String authRequest = "";
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			serializer.setOutput(writer);
			switch(type) {
				case TICKET:
					serializer.startTag("", "TicketRequest");
					serializer.startTag("", "UMS");
					serializer.startTag("", "Ticket").text(accessToken).endTag("", "Ticket");
					serializer.endTag("", "UMS");
					serializer.endTag("", "TicketRequest");
					serializer.endDocument();
					authRequest = writer.toString();
					DLog.v("YCAuth", "Auth xml generated [length = " + authRequest.length() + "]");

					break;
				case REPORT:
					serializer.startTag("", "AppSubmitRequest");
					serializer.startTag("", "Segment");
					serializer.startTag("", "Meta");
					serializer.startTag("", "ClientSequenceNumber").text(String.valueOf(getNextClientSequenceNumber(context))).endTag("", "ClientSequenceNumber");
					serializer.startTag("", "AppId").text(Config.APP_ID).endTag("", "AppId");
					serializer.startTag("", "InstallId").text(installID).endTag("", "InstallId");
					serializer.endTag("", "Meta");
					for(LoyaltyManager.UserAction action : actions) {
						addEntry(action, serializer);
					}
					serializer.endTag("", "Segment");
					serializer.endTag("", "AppSubmitRequest");
					serializer.endDocument();
					authRequest = writer.toString();

					DLog.v(TAG, "ACTION REPORT body xml generated [length = " + authRequest.length() + "] : " + authRequest);
					break;
			}
		} catch (IOException e) {
			Log.e("SSO", "Error serializing registration XML", e);
		}
		return authRequest;
	}

	/**
	 * Writes one Entry: a Timestamp child, then Tag key/value pairs for name, optional title and
	 * id, the three state flags, and extras for the types that have them.
	 */
	private static void addEntry(UserAction action, XmlSerializer serializer) throws IOException {
		serializer.startTag("", "Entry");
		serializer.startTag("", "Timestamp").text(action.timestamp).endTag("", "Timestamp");
		String actionString = UserActionType.getActionString(action.type);

		addTag("name", actionString, serializer);

		if(action.resource_title != null && action.resource_title.length() > 0) {
			addTag("title", action.resource_title, serializer);
		}
		if(action.resource_id != null && action.resource_id.length() > 0) {
			addTag("id", action.resource_id, serializer);
		}

		addTag("in_venue", String.valueOf(action.inVenue), serializer);
		addTag("gameday", String.valueOf(action.onGameday), serializer);
		addTag("game_in_progress", String.valueOf(action.duringGame), serializer);

		switch (action.type) {
			// Account type is sent lower-cased; the other extras go through unchanged.
			case LINK_ACCOUNT:
					if (action.account_type != null)
						addTag("account_type", AuthenticationType.toString(action.account_type).toLowerCase(), serializer);
				break;
			case POINT_BONUS:
				if (action.bonus_type.length() > 0)
					addTag("bonus_type", action.bonus_type, serializer);
				break;
			case BARCODE:
				if (action.uuid != null) {
					addTag("loyalty_code_uuid", action.uuid, serializer);
					addTag("campaign", action.loyalty_campaign, serializer);
					addTag("group", action.loyalty_group, serializer);
				}
				break;
			case BEACON:
				if (action.uuid != null)
					addTag("campaign", action.uuid, serializer);
				break;
			default:
				break;
		}
		serializer.endTag("", "Entry");
	}

	/**
	 * Each value becomes a Tag element holding a Key and a Value child, so the server receives a
	 * flat list of key/value pairs per Entry.
	 */
	private static void addTag(String key, String value, XmlSerializer serializer) throws IOException {
		//key/value tuple wrapped in a Tag element
		serializer.startTag("", "Tag");

		serializer.startTag("", "Key").text(key).endTag("", "Key");
		serializer.startTag("", "Value").text(value).endTag("", "Value");

		serializer.endTag("", "Tag");
	}
	/**
	 * Builds the same Entry structure as addEntry, but as a Node tree instead of serializer
	 * output.
	 */
	private static Node getEntryNode(UserAction action)
	{
		Node entry = new Node("Entry");

		Node node = new Node("Timestamp");
		node.text = action.timestamp;
		entry.addChild(node);

		String actionString = UserActionType.getActionString(action.type);

		addTag(entry, "name", actionString);

		if(action.resource_title != null && action.resource_title.length() > 0)
			addTag(entry, "title", action.resource_title);
		if(action.resource_id != null && action.resource_id.length() > 0) {
			addTag(entry, "id", action.resource_id);
		}


		addTag(entry, "in_venue", String.valueOf(action.inVenue));
		addTag(entry, "gameday", String.valueOf(action.onGameday));
		addTag(entry, "game_in_progress", String.valueOf(action.duringGame));

		switch (action.type) {
			case LINK_ACCOUNT:
				if (action.account_type != null)
					addTag(entry, "account_type", AuthenticationType.toString(action.account_type).toLowerCase());
				break;
			case POINT_BONUS:
				if (action.bonus_type.length() > 0)
					addTag(entry, "bonus_type", action.bonus_type);
				break;
			case BARCODE:
				if (action.uuid != null) {
					addTag(entry, "loyalty_code_uuid", action.uuid);
					addTag(entry, "campaign", action.loyalty_campaign);
					addTag(entry, "group", action.loyalty_group);
				}
				break;
			case BEACON:
				if (action.uuid != null)
					addTag(entry, "campaign", action.uuid);
				break;
			default:
				break;
		}
		return entry;
	}

	private static void addTag(Node entryNode, String key, String value)
	{
		Node keyNode = new Node("Key");
		keyNode.text = key;

		Node valueNode = new Node("Value");
		valueNode.text = value;

		Node tagNode = new Node("Tag");
		tagNode.addChild(keyNode);
		tagNode.addChild(valueNode);
		entryNode.addChild(tagNode);
	}

	public static void logoutSync(Context context)
	{
		//KILL REPORTING THREAD
		stopReportThread();
		//reset all preferences
		DLog.v("YCAuth", "Logging out of Loyalty Manager");
		// Stops reporting before clearing state, clears the ticket and user fields, then
		// resetReporting creates a new install ID and clears the counters in its own commit, and
		// finally the action buffer is removed. Enrolled users and the stored version are kept.
		accessTicket = null;
		tokenExpiration = null;
		authenticated = false;
		username = "";
		installID = "";
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_FILE_NAME, Activity.MODE_PRIVATE).edit();
		editor.remove(PREFERENCE_ACCESS_TOKEN);
		editor.remove(PREFERENCE_EXPIRATION);
		editor.remove(PREFERENCE_AUTHORIZED);
		editor.remove(PREFERENCE_USERNAME);
		resetReporting();
		pending_action_queue = "";
		editor.remove(PREFERENCE_ACTIONS_BUFFER);
		editor.commit();
	}

	/**
	 * Synchronized on the class; sets the counters back to the same defaults init uses when keys
	 * are missing: 0, -1 and 0.
	 */
	private static synchronized void resetReporting()
	{
		installID = getNewInstallId(context);
		serverLastClientSeqNum = 0;
		clientSeqNum = -1;
		lastProcessedServerSeqNum = 0;
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_FILE_NAME, Activity.MODE_PRIVATE).edit();
		editor.putString(PREFERENCE_INSTALL_ID, installID);
		editor.remove(PREFERENCE_SERVER_LAST_CLIENT_SEQUENCE);
		editor.remove(PREFERENCE_CLIENT_SEQUENCE);
		editor.remove(PREFERENCE_LAST_SERVER_SEQUENCE);

		editor.commit();
		DLog.v(TAG, "Resetting Loyalty State: " + "\n installID: " + installID
				+ "\n serverLastClientSeqNum: " + serverLastClientSeqNum
				+ "\n clientSeqNum: " + clientSeqNum
				+ "\n lastProcessedServerSeqNum: " + lastProcessedServerSeqNum);
	}

	/**
	 * Checks the in-memory set loaded by init.
	 */
	public static boolean hasEnrolled(String username) {
		return enrolledUsers.contains(username);
	}

	/**
	 * Adds to the in-memory set and rewrites the whole set as JSON, so the stored copy always
	 * mirrors memory after each add.
	 */
	public static void addEnrolledUser(String username) {
		enrolledUsers.add(username);
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_FILE_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		Gson gson = new Gson();
		editor.putString(PREFERENCE_ENROLLED_USERS, gson.toJson(enrolledUsers));
		editor.commit();
	}

	private static EnrolledUsers getStoredEnrolledUsers() {
		Gson gson = new Gson();
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_FILE_NAME, Activity.MODE_PRIVATE);
		String enrolledUsersString = preferences.getString(PREFERENCE_ENROLLED_USERS, "");
		// Gson returns null for the empty default string, which is replaced by a new empty set.
		EnrolledUsers enrolledUsers = gson.fromJson(enrolledUsersString, EnrolledUsers.class);
		if(enrolledUsers == null) {
			DLog.v(TAG, "Enrolled User List null");
			enrolledUsers = new EnrolledUsers();
		}
		return enrolledUsers;
	}

	/**
	 * A named HashSet subclass gives Gson a concrete class to build when reading the stored JSON.
	 */
	public static class EnrolledUsers extends HashSet<String> {
		private static final long serialVersionUID = -799457887452589843L;
	}

	/**
	 * Waits on a condition tied to reportLock and reports one segment per pass; the isReady flag
	 * keeps a signal sent while the thread is busy from being lost, because the loop checks it
	 * before waiting.
	 */
	public static class ActionReportThread extends Thread {

		private Context context;
		private boolean isReady;
		private ReentrantLock reportLock;
		private Condition actionPending;

		/**
		 * Sets isReady under the lock as well as signalling, so a call made while the thread is
		 * sending a segment is still seen on the next loop pass.
		 */
		public void notifyPendingActions()
		{
			reportLock.lock();
			try {
				DLog.v(TAG, "Signaling condition for new action report");
				actionPending.signal();
				isReady = true;
			} finally {
				reportLock.unlock();
			}
		}

		public ActionReportThread( Context context)
		{
			this.context = context;
			reportLock = new ReentrantLock();
			actionPending = reportLock.newCondition();
			// Seeds the retry interval under this thread's id, which reportActionsSync and the
			// adjust methods read later.
			threadMap.put(getId(), MIN_RETRY_INTERVAL);
		}

		@Override
		public void run() {
			// The lock guards isReady and the wait; it is released while a segment is read and
			// sent, so notifyPendingActions does not block while a report is in progress.
			reportLock.lock();
			try {
				// The lock is held except while a segment is read and sent, so isReady is only
				// read or changed while the lock is held.
				while(true) {
					//awaits signal from action reporter that a new action is ready to report
					while(!isReady) {
						try {
							DLog.v(TAG, "Awaiting pending action condition");
							actionPending.await();
							Thread.sleep(100);
						} catch (InterruptedException e) {
							DLog.v(TAG, "Interrupting await in report thread loop");
						}
					}

					DLog.v(TAG, "Got past block in report thread polling loop, retrieving action segment to report");
					// Cleared before the lock is released, so a notifyPendingActions call during
					// the send sets it back to true and causes another pass.
					isReady = false;
					boolean again = true;
					reportLock.unlock();
					try {

					ArrayList<String> actionNodes = LoyaltyManager.getNewActionSegment(context);
					ArrayList<UserAction> actions = new ArrayList<UserAction>();
					for(String nodeString: actionNodes) {
						// Each stored string is parsed back into a UserAction; entries whose label
						// no longer maps to a type are dropped from the request, though they still
						// go out of the buffer with the segment on success.
						UserAction newAction = new UserAction(NodeFactory.nodeFromString(nodeString));
						if(newAction.type != null) {
							actions.add(newAction);
						}
					}
					DLog.v("YCAuth", "Calling getCachedUserTicket From reporting thread");
					// Called synchronously with no listener so a refreshed ticket is stored before
					// the validity check below.
					getValidUserTicket(null, false);
					if(AccountUtils.isSessionValid(accessTicket, tokenExpiration)) {
						String actionReportBody = getRequestXml(LoyaltyRequestType.REPORT, actions, accessTicket);
						Connection connection = reportActionsSync(context, getId(), actionReportBody);

						// On 200 the sent segment is cut from the buffer, the interval shrinks,
						// and updates are requested; again stays true while actions remain, so the
						// next segment is sent without waiting for a signal.
						if(connection.code == 200) {
							DLog.v(TAG, "Successful action report, removing actions from buffer and initiating updates request");
							LoyaltyManager.removePendingActionSegment(context);
							adjustRetryIntervalSuccessCase(getId());

							// Buffered actions left after this segment set isReady again, so the
							// loop sends the next segment at once.
							if(!LoyaltyManager.actionsInBuffer(context))
							{
								again = false;
							}
							LoyaltyManager.requestUpdates(context);
						}
						else if((connection.code > 499 && connection.code < 600) || connection.code == 100 || connection.code == 102)
						{
							// When a retry is allowed, isReady is set again and the same segment is
							// read and sent again on the next pass, after a random delay of up to
							// the doubled interval.
							boolean repeat = adjustRetryIntervalFailureCase(getId());
							// retry on the next loop pass until the max interval is exceeded
							if(!repeat) {
								again = false; //stops retrying by making the run loop block on await
							}

						}
						else
						{
							again = false; //stops retrying by making the run loop block on await
							DLog.v(TAG, "Action rerport failed, responde code: " + connection.code);
						}
					}
					else
					{
						DLog.v(TAG, "Invalid credentials in action report, not reporting");
						again = false;
					}
					} finally {
						// Re-taken before isReady is touched; the outer finally releases it.
						reportLock.lock();
					}
					// Setting isReady makes the next pass skip the wait; after a retryable failure
					// this resends the same segment after a random delay below the doubled
					// interval.
					if(again) {
						isReady = true;
					}
				}
			} finally {
				reportLock.unlock();
			}

		}
	}

	/**
	 * Every 300000 ms (five minutes) fetches the eligible actions while authenticated; when not
	 * authenticated it only sleeps, and an interrupt just shortens the current sleep.
	 */
	public static class EligibleActionsUpdateThread extends Thread {
		private Context context;
		private boolean isReady;
		private static final long ACTIONS_REFRESH_INTERVAL = 300000;

		public EligibleActionsUpdateThread( Context context)
		{
			this.context = context;
		}

		@Override
		public void run() {
			while(true) {
				if(authenticated) {
					updateEligibleActionsSync(context, getId());
				}
				try {
					Thread.sleep(ACTIONS_REFRESH_INTERVAL);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * Duplicates are not checked, so a callback registered twice is called twice for each updates
	 * response.
	 */
	public static void registerActionResponseCallback(LoyaltyActionResponseCallback callback)
	{
		if(actionResponseListeners == null)
			actionResponseListeners = new ArrayList<LoyaltyManager.LoyaltyActionResponseCallback>();

		actionResponseListeners.add(callback);
	}

	/**
	 * Removes one registration of the callback if present; unknown callbacks are ignored.
	 */
	public static void unregisterActionResponseCallback(LoyaltyActionResponseCallback callback)
	{
		if(actionResponseListeners != null && actionResponseListeners.contains(callback))
			actionResponseListeners.remove(callback);
	}

	/**
	 * Created on the first registration; handleResponse skips callbacks while it is null or empty.
	 */
	private static ArrayList<LoyaltyActionResponseCallback> actionResponseListeners;
}
