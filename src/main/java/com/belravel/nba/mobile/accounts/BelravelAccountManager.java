/*
 * Keeps sign-in state in static fields backed by a private SharedPreferences file that prefs()
 * opens and reads on first use. Requests run each on a fresh thread through runAsync, and results
 * reach listeners through deliverSuccess and deliverFailure, which post to a main-looper Handler.
 * Sign-in posts an XML AuthRequest, then stores the ticket and credentials and merges the returned
 * profile; later requests send the ticket in a header. The SSO config is fetched once and cached
 * for feature, workflow and personalization checks. Successful sign-in, registration, sign-out,
 * favourite player changes and segmentation refreshes post ForceRefreshCardsListEvent.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.model.WorkflowType;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.util.KeyValuePair;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.DeviceProfileSegmentMethod;
import com.belravel.nba.mobile.accounts.api.GetDeviceTokenMethod;
import com.belravel.nba.mobile.accounts.api.LinkAccountMethod;
import com.belravel.nba.mobile.accounts.api.ProfileSegmentMethod;
import com.belravel.nba.mobile.accounts.api.RegisterUserMethod;
import com.belravel.nba.mobile.accounts.api.UnlinkAccountMethod;
import com.belravel.nba.mobile.accounts.api.base.AbstractSSORestMethod;
import com.belravel.nba.mobile.accounts.api.base.Request;
import com.belravel.nba.mobile.accounts.api.base.RestClient;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.api.base.SSOResponse;
import com.belravel.nba.mobile.accounts.api.base.SSORestMethodResult;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.AuthTicketInfo;
import com.belravel.nba.mobile.accounts.data.DeviceToken;
import com.belravel.nba.mobile.accounts.data.ForgotPasswordData;
import com.belravel.nba.mobile.accounts.data.Personalization;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.accounts.data.ProfileValue;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.accounts.data.SegmentationToken;
import com.belravel.nba.mobile.accounts.events.ForceRefreshCardsListEvent;
import com.belravel.nba.mobile.personalization.FavoritePlayersSingleton;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.Observable;

/**
 * The app's side of the YC account server: signs the user in and out, keeps the access ticket,
 * the device token, the segmentation token and the stored profile, and runs the account rest
 * methods for the screens. Listener callbacks arrive on the main thread.
 */
public class BelravelAccountManager
{
	private static final String TAG = "YCAuth";

	/**
	 * Base address of the YC account server. It is a setting: the system property
	 * "yc.auth.base.url" wins, else the content base url's "/ycauth" folder.
	 */
	public static String YC_AUTH_BASE_URL = System.getProperty("yc.auth.base.url", "");
	/** When true, tickets are treated as expiring after 20 seconds so the refresh path can be tried. */
	public static boolean EXPIRE_DEBUG = false;
	/** The device token sent with device profile requests. */
	public static String ycDeviceToken = "";

	/**
	 * These paths are appended to YC_AUTH_BASE_URL by post() and fetchSegmentationToken;
	 * PATH_COMBINED_PROFILE is instead handed to ProfileSegmentMethod.
	 */
	private static final String PATH_AUTH = "/auth";
	private static final String PATH_CONFIG = "/config";
	private static final String PATH_COMBINED_PROFILE = "/profile2/user/combined";
	private static final String PATH_SEGMENTATION_TOKEN = "/segmentation/token";
	private static final String PATH_PW_RESET_BEGIN = "/password/reset/begin";
	private static final String PATH_PW_RESET_VALIDATE = "/password/reset/validate";
	private static final String PATH_PW_RESET_FINISH = "/password/reset/finish";

	private static final String PREFS = "YCAuth account manager";
	private static final String PREF_TICKET = "access ticket";
	private static final String PREF_EXPIRATION = "access ticket expiration";
	private static final String PREF_IDENTITY = "identity";
	private static final String PREF_PASSPHRASE = "passphrase";
	private static final String PREF_AUTH_TYPE = "auth type";
	private static final String PREF_TOKEN = "auth token";
	private static final String PREF_DEVICE_TOKEN = "device token";
	/**
	 * Linked account types are kept as one comma-joined string of their string forms, read back
	 * with AuthenticationType.fromString.
	 */
	private static final String PREF_LINKED = "linked accounts";
	/**
	 * A prefix: the full key is this string followed by the feature id, giving one boolean per
	 * feature.
	 */
	private static final String PREF_TNC = "accepted terms ";
	private static final String PREF_OAUTH_UUID = "oauth code challenge uuid";

	/**
	 * preferences doubles as the loaded flag: while it is null, the ticket, expiration and device
	 * token fields have not yet been read from disk.
	 */
	private static SharedPreferences preferences;
	private static String accessTicket;
	private static String ticketExpiration;
	private static SSOConfigData ssoConfig;
	/**
	 * The parsed XML root is kept beside ssoConfig so getPersonalizations can read its
	 * Personalizations child later.
	 */
	private static Node ssoConfigNode;
	private static ArrayList<Personalization> personalizations;
	/**
	 * Starts empty and grows through merge calls; logoutSync swaps in a new empty instance.
	 */
	private static ProfileData storedProfile = new ProfileData();
	private static SegmentationToken segmentationToken;
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Told of the outcome of an account request; both calls come on the main thread.
	 */
	public interface AccountRequestListener
	{
		void onSuccess(AccountRequestType type, Object data);

		void onFailure(AccountRequestType type, int statusCode, SSOErrorResponse errorResponse);
	}

	// ===========================
	// State
	// ===========================

	private static synchronized SharedPreferences prefs()
	{
		// Synchronized so only one thread loads; the first call reads the ticket, expiration and
		// device token and fills in the base URL when the system property left it empty.
		if (preferences == null)
		{
			Context context = BaseApplication.getInstance();
			preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
			accessTicket = preferences.getString(PREF_TICKET, null);
			ticketExpiration = preferences.getString(PREF_EXPIRATION, null);
			ycDeviceToken = preferences.getString(PREF_DEVICE_TOKEN, "");
			// With Config.BASE_CONFIG_URL empty the config_base_url string resource is used, so a
			// base of "<base>" gives "<base>/ycauth".
			if (TextUtils.isEmpty(YC_AUTH_BASE_URL))
				YC_AUTH_BASE_URL = (TextUtils.isEmpty(Config.BASE_CONFIG_URL) ? context.getString(R.string.config_base_url) : Config.BASE_CONFIG_URL) + "/ycauth";
		}
		return preferences;
	}

	public static boolean isUserAuthenticated()
	{
		// prefs() is called for its side effect of loading accessTicket; any non-empty ticket
		// counts as signed in, whether or not it has expired.
		prefs();
		return !TextUtils.isEmpty(accessTicket);
	}

	public static String getCachedAccessTicket()
	{
		prefs();
		// Gives an empty string, not null, when no ticket is held.
		return accessTicket != null ? accessTicket : "";
	}

	public static String getDeviceToken()
	{
		prefs();
		// Empty until ensureDeviceToken fetches one or a stored one was loaded.
		return ycDeviceToken;
	}

	public static ProfileData getStoredUserProfile()
	{
		return storedProfile;
	}

	public static String getYinzId()
	{
		return storedProfile.getYinzId();
	}

	public static String getUserEmail()
	{
		String email = storedProfile.getEmail();
		// Falls back to the identity saved at sign-in; registerUser saves the registration e-mail
		// there.
		return TextUtils.isEmpty(email) ? prefs().getString(PREF_IDENTITY, "") : email;
	}

	public static String getUserLastName()
	{
		return storedProfile.getLast();
	}

	public static String getUserFullName()
	{
		String first = storedProfile.getFirst();
		String last = storedProfile.getLast();
		// A missing part becomes empty and trim drops the spare space, so first name "Jo" with no
		// last name gives "Jo", and neither gives "".
		return ((first != null ? first : "") + " " + (last != null ? last : "")).trim();
	}

	/** The full name when the profile has one, else the e-mail address. */
	public static String getBestDisplayName()
	{
		String name = getUserFullName();
		return TextUtils.isEmpty(name) ? getUserEmail() : name;
	}

	/** A per-install id that OAuth flows use for their code challenge. */
	public static String getUUIDForOAuthCodeChallenge()
	{
		// Created once and reused; logoutSync does not remove this key, so the id survives
		// sign-out.
		String uuid = prefs().getString(PREF_OAUTH_UUID, null);
		if (uuid == null)
		{
			uuid = UUID.randomUUID().toString();
			prefs().edit().putString(PREF_OAUTH_UUID, uuid).apply();
		}
		return uuid;
	}

	// ===========================
	// SSO config
	// ===========================

	/** The SSO config from the account server, loaded on first use; null when it cannot be read. */
	public static synchronized SSOConfigData getSSOConfig()
	{
		// The request runs on the caller's thread while holding the class lock, so the caller
		// waits for the network; a failed fetch leaves ssoConfig null and the next call tries
		// again.
		if (ssoConfig == null)
		{
			prefs();
			Connection c = ConnectionFactory.getConnection(YC_AUTH_BASE_URL + PATH_CONFIG,
					ConnectionFactory.RequestMethod.GET, null, null, null, true, false, false);
			// Only a 200 with a body that parses into a node is kept; any other answer leaves the
			// result null.
			if (c.code == 200 && c.data != null)
			{
				Node root = NodeFactory.nodeFromBytes(c.data);
				if (root != null)
				{
					ssoConfigNode = root;
					ssoConfig = new SSOConfigData(root);
				}
			}
		}
		return ssoConfig;
	}

	public static boolean isSSOFeature(String featureId)
	{
		SSOConfigData config = getSSOConfig();
		// A feature counts as SSO only when the config loaded and lists its id.
		return config != null && featureId != null && config.features.containsKey(featureId);
	}

	/** True when the user is signed in and holds every account the feature requires. */
	public static boolean isFeatureAuthenticated(String featureId)
	{
		if (!isUserAuthenticated())
			return false;
		SSOConfigData config = getSSOConfig();
		// A feature the config does not list, or any feature while the config is unavailable,
		// needs sign-in alone.
		if (config == null || featureId == null || !config.features.containsKey(featureId))
			return true;
		for (SSOConfigData.AuthAccount account : config.features.get(featureId).requiredAccounts)
		{
			// The BELRAVEL account is the sign-in itself, so only other required types must be
			// linked; a feature needing BELRAVEL and type X passes only once X is in the linked
			// list.
			if (account.type != AuthenticationType.BELRAVEL && !isAccountLinked(account.type))
				return false;
		}
		return true;
	}

	/** True when the feature has no terms or the user accepted them. */
	public static boolean userHasAcceptedTnCs(String featureId)
	{
		SSOConfigData config = getSSOConfig();
		if (config == null || featureId == null)
			return true;
		// The first workflow whose featureKey matches and which has terms decides; the stored flag
		// defaults to false, so terms never accepted block the feature.
		for (SSOConfigData.Workflow flow : config.workflows.values())
		{
			if (featureId.equals(flow.featureKey) && flow.termsData != null)
				return prefs().getBoolean(PREF_TNC + featureId, false);
		}
		return true;
	}

	public static void setAcceptedTnCs(String featureId, boolean accepted)
	{
		prefs().edit().putBoolean(PREF_TNC + featureId, accepted).apply();
	}

	public static SSOConfigData.Workflow getWorkflow(WorkflowType type)
	{
		SSOConfigData config = getSSOConfig();
		// Workflows are keyed by WorkflowType.toString(type).
		return config != null ? config.workflows.get(WorkflowType.toString(type)) : null;
	}

	public static SSOConfigData.AuthAccount getAuthAccountConfig(AuthenticationType type)
	{
		SSOConfigData config = getSSOConfig();
		// Without a config a bare AuthAccount of the asked type is returned rather than null.
		return config != null ? config.getAuthAccount(type) : new SSOConfigData.AuthAccount(type);
	}

	/** The personalization flows listed in the SSO config; null when it has none. */
	public static synchronized ArrayList<Personalization> getPersonalizations()
	{
		// getSSOConfig() runs first so ssoConfigNode is set before it is read. The list is built
		// once; a config with no Personalizations child leaves it null, and the check runs again
		// on the next call.
		if (personalizations == null && getSSOConfig() != null
				&& ssoConfigNode.hasChildWithName("Personalizations"))
		{
			personalizations = new ArrayList<>();
			for (Node n : ssoConfigNode.getChildWithName("Personalizations").getChildrenWithName("Personalization"))
				personalizations.add(new Personalization(n));
		}
		return personalizations;
	}

	/**
	 * The screen that gates a feature: the sign-in landing page, or for an info gate the landing
	 * page that leads on to the info gate form.
	 */
	public static Intent initLandingPage(Context context, String featureId, YCUrl ycUrl, boolean forceStartActivity)
	{
		return initLandingPage(context, featureId, ycUrl, forceStartActivity, null, false);
	}

	public static Intent initLandingPage(Context context, String featureId, YCUrl ycUrl, boolean forceStartActivity,
										 String infoGateCode, boolean alwaysLaunchForm)
	{
		Intent intent;
		// A non-null info gate code selects the info gate landing page; these string keys must
		// equal AuthInfoGateLandingActivity's EXTRA_INFO_GATE_ID and EXTRA_ALWAYS_LAUNCH_FORM.
		if (infoGateCode != null)
		{
			intent = new Intent(context, AuthInfoGateLandingActivity.class);
			intent.putExtra("info gate id", infoGateCode);
			intent.putExtra("auth info gate always launch form", alwaysLaunchForm);
		}
		else
		{
			intent = new Intent(context, SSOLandingActivity.class);
		}
		// The feature link travels as a string, or as null when none was given.
		intent.putExtra("sso feature ycurl", ycUrl != null ? ycUrl.toStringUrl() : null);
		intent.putExtra("sso feature id", featureId);
		// The intent is returned either way, so a caller passing false can start it itself.
		if (forceStartActivity)
			context.startActivity(intent);
		return intent;
	}

	// ===========================
	// Sign-in
	// ===========================

	/**
	 * Signs in with the given credentials (YC identity and passphrase, or a third-party token).
	 * With null credentials the stored ones are used again.
	 */
	public static void authenticateUser(final AuthenticationType type, final AccountRequestListener listener,
										final AccountCredentials credentials)
	{
		runAsync(new Runnable()
		{
			@Override
			public void run()
			{
				authenticateSync(type, listener, credentials);
			}
		});
	}

	private static boolean authenticateSync(AuthenticationType type, AccountRequestListener listener,
											AccountCredentials credentials)
	{
		SharedPreferences p = prefs();
		// With credentials all three values come from them; with null all three come from the
		// stored preferences, which is how getCachedUserTicket signs in again.
		String identity = credentials != null ? credentials.accountId : p.getString(PREF_IDENTITY, null);
		String passphrase = credentials != null ? credentials.accountPass : p.getString(PREF_PASSPHRASE, null);
		String token = credentials != null ? credentials.token : p.getString(PREF_TOKEN, null);
		// A null type means the last stored type, or BELRAVEL when none was stored.
		if (type == null)
			type = AuthenticationType.fromString(p.getString(PREF_AUTH_TYPE, AuthenticationType.BELRAVEL.toString()));

		Node body = new Node("AuthRequest");
		Node creds = new Node("Credentials");
		creds.addChild(new Node("Type", type.toString()));
		// A token takes precedence: identity and passphrase are sent only when there is no token,
		// each as empty text when missing.
		if (token != null)
		{
			creds.addChild(new Node("Token", token));
		}
		else
		{
			creds.addChild(new Node("Identity", identity != null ? identity : ""));
			creds.addChild(new Node("Passphrase", passphrase != null ? passphrase : ""));
		}
		body.addChild(creds);

		SSOResponse res = post(PATH_AUTH, body);
		// Success needs both HTTP 200 and a parsed response node.
		if (res.getHttpResponseCode() == 200 && res.getResponseNode() != null)
		{
			Node node = res.getResponseNode();
			AuthTicketInfo info = new AuthTicketInfo(node.getTextForChild("Ticket"),
					EXPIRE_DEBUG ? "20" : node.getTextForChild("ValidSpan"), true, true, false);
			SharedPreferences.Editor editor = p.edit();
			editor.putString(PREF_AUTH_TYPE, type.toString());
			// Only the kind of credential just used is saved; stored values of the other kind are
			// left as they were.
			if (token != null)
				editor.putString(PREF_TOKEN, token);
			else
				editor.putString(PREF_IDENTITY, identity).putString(PREF_PASSPHRASE, passphrase);
			editor.apply();
			// The ticket is stored and the profile merged before the listener is told, so its
			// onSuccess already sees isUserAuthenticated() as true.
			storeTicket(info);
			storedProfile.merge(new ProfileData(node.getChildWithName("Profile"), "COMBINED"));
			RxBus.getInstance().post(new ForceRefreshCardsListEvent());
			deliverSuccess(listener, AccountRequestType.AUTHENTICATE, info);
			return true;
		}
		// Any other answer, including a 200 without a body, reaches the listener as a failure
		// carrying the response's code.
		deliverFailure(listener, AccountRequestType.AUTHENTICATE, res);
		return false;
	}

	private static synchronized void storeTicket(AuthTicketInfo info)
	{
		// Synchronized on the class lock, like prefs() and logoutSync, so the in-memory ticket and
		// expiration change together.
		accessTicket = info.ticket;
		ticketExpiration = info.expiration_abs_string;
		prefs().edit().putString(PREF_TICKET, accessTicket).putString(PREF_EXPIRATION, ticketExpiration).apply();
	}

	/**
	 * Hands the listener a valid access ticket: the cached one while it lasts, else a fresh one
	 * from signing in again with the stored credentials.
	 */
	public static void getCachedUserTicket(final AccountRequestListener listener, boolean async)
	{
		prefs();
		// When the cached ticket and its expiration still pass AccountUtils.isSessionValid, no
		// request is made.
		if (AccountUtils.isSessionValid(accessTicket, ticketExpiration))
		{
			AuthTicketInfo info = new AuthTicketInfo(accessTicket, ticketExpiration, true, true, false);
			// With async false the listener is called directly on the caller's thread; with async
			// true it goes through the main-thread handler.
			if (async)
				deliverSuccess(listener, AccountRequestType.AUTHENTICATE, info);
			else if (listener != null)
				listener.onSuccess(AccountRequestType.AUTHENTICATE, info);
			return;
		}
		// Both re-sign-in paths deliver through the handler, so even the synchronous one reports
		// on the main thread after authenticateSync returns.
		if (async)
			authenticateUser(null, listener, null);
		else
			authenticateSync(null, listener, null);
	}

	/** Creates an account with the credentials' registration data and signs it in. */
	public static void registerUser(final AccountCredentials credentials, final boolean isCustom,
									final AccountRequestListener listener)
	{
		runAsync(new Runnable()
		{
			@Override
			public void run()
			{
				// credentials.registrationData must be set, as it supplies the request and the
				// e-mail and password stored below.
				RegisterUserMethod method = new RegisterUserMethod(credentials.accountType, credentials.registrationData, isCustom);
				SSORestMethodResult<AuthTicketInfo> result = method.execute();
				if (result.getResource() != null)
				{
					// The account is then saved as a BELRAVEL password sign-in with the
					// registration e-mail and password, so later refreshes sign in with them.
					prefs().edit().putString(PREF_AUTH_TYPE, AuthenticationType.BELRAVEL.toString())
							.putString(PREF_IDENTITY, credentials.registrationData.getEmail())
							.putString(PREF_PASSPHRASE, credentials.registrationData.getPassword()).apply();
					storeTicket(result.getResource());
					RxBus.getInstance().post(new ForceRefreshCardsListEvent());
					deliverSuccess(listener, AccountRequestType.REGISTER, result.getResource());
				}
				else
				{
					deliverFailure(listener, AccountRequestType.REGISTER, result.getResponse());
				}
			}
		});
	}

	/** Signs out: forgets the ticket, credentials, linked accounts and stored profile. */
	public static void logoutSync(Context context)
	{
		// Cleared under the class lock so prefs() and storeTicket cannot interleave; commit writes
		// before the refresh event goes out. The device token, OAuth id and accepted terms are
		// kept.
		synchronized (BelravelAccountManager.class)
		{
			accessTicket = null;
			ticketExpiration = null;
			segmentationToken = null;
			storedProfile = new ProfileData();
			prefs().edit().remove(PREF_TICKET).remove(PREF_EXPIRATION).remove(PREF_IDENTITY)
					.remove(PREF_PASSPHRASE).remove(PREF_TOKEN).remove(PREF_AUTH_TYPE).remove(PREF_LINKED).commit();
		}
		RxBus.getInstance().post(new ForceRefreshCardsListEvent());
	}

	// ===========================
	// Linked accounts
	// ===========================

	public static ArrayList<AuthenticationType> getLinkedAccounts()
	{
		ArrayList<AuthenticationType> linked = new ArrayList<>();
		String stored = prefs().getString(PREF_LINKED, "");
		// split on an empty string yields one empty piece, which is skipped, so nothing stored
		// gives an empty list.
		for (String s : stored.split(","))
		{
			if (!s.isEmpty())
				linked.add(AuthenticationType.fromString(s));
		}
		return linked;
	}

	public static boolean isAccountLinked(AuthenticationType type)
	{
		return getLinkedAccounts().contains(type);
	}

	private static void setLinked(AuthenticationType type, boolean linked)
	{
		ArrayList<AuthenticationType> list = getLinkedAccounts();
		// Removing first keeps each type at most once; linking an already linked type moves it to
		// the end.
		list.remove(type);
		if (linked)
			list.add(type);
		prefs().edit().putString(PREF_LINKED, TextUtils.join(",", list)).apply();
	}

	public static void linkAccount(final AccountRequestListener listener, final AccountCredentials credentials)
	{
		runAsync(new Runnable()
		{
			@Override
			public void run()
			{
				SSORestMethodResult<?> result = new LinkAccountMethod(credentials).execute();
				if (result.isSuccess())
				{
					// The local list changes only after the server reports success.
					setLinked(credentials.accountType, true);
					deliverSuccess(listener, AccountRequestType.LINK_ACCOUNT, credentials.accountType);
				}
				else
				{
					deliverFailure(listener, AccountRequestType.LINK_ACCOUNT, result.getResponse());
				}
			}
		});
	}

	public static void unlinkAccount(final AccountRequestListener listener, final AuthenticationType type)
	{
		runAsync(new Runnable()
		{
			@Override
			public void run()
			{
				SSORestMethodResult<?> result = new UnlinkAccountMethod(type).execute();
				if (result.isSuccess())
				{
					setLinked(type, false);
					deliverSuccess(listener, AccountRequestType.UNLINK_ACCOUNT, type);
				}
				else
				{
					deliverFailure(listener, AccountRequestType.UNLINK_ACCOUNT, result.getResponse());
				}
			}
		});
	}

	// ===========================
	// Profiles
	// ===========================

	/** Reads a user profile segment; the stored profile takes in what comes back. */
	public static void getProfileSegment(final String segment, final AccountRequestListener listener, final boolean forceUpdate)
	{
		runAsync(new Runnable()
		{
			@Override
			public void run()
			{
				// forceUpdate is passed through to the method; runProfileMethod merges the fetched
				// segment into storedProfile.
				runProfileMethod(new ProfileSegmentMethod(segment, null, false, forceUpdate), listener,
						AccountRequestType.GET_PROFILE_SEGMENT);
			}
		});
	}

	public static void updateProfileSegment(final String segment, final List<? extends KeyValuePair> fields,
											final AccountRequestListener listener)
	{
		runAsync(new Runnable()
		{
			@Override
			public void run()
			{
				runProfileMethod(new ProfileSegmentMethod(segment, new ArrayList<KeyValuePair>(fields), true, false), listener,
						AccountRequestType.UPDATE_PROFILE_SEGMENT);
			}
		});
	}

	/** The combined profile of every segment (name, e-mail, picture...). */
	public static void getBasicUserProfile(final AccountRequestListener listener)
	{
		runAsync(new Runnable()
		{
			@Override
			public void run()
			{
				// Uses the two-argument method with the combined profile path instead of a segment
				// name.
				runProfileMethod(new ProfileSegmentMethod(PATH_COMBINED_PROFILE, true), listener,
						AccountRequestType.GET_PROFILE_SEGMENT);
			}
		});
	}

	private static void runProfileMethod(AbstractSSORestMethod<ProfileData> method, AccountRequestListener listener,
										 AccountRequestType type)
	{
		SSORestMethodResult<ProfileData> result = method.execute();
		if (result.getResource() != null)
		{
			storedProfile.merge(result.getResource());
			// A GET_PROFILE_SEGMENT listener gets just the fetched data; an update's listener gets
			// the whole storedProfile after the merge.
			deliverSuccess(listener, type, type == AccountRequestType.GET_PROFILE_SEGMENT ? result.getResource() : storedProfile);
		}
		else
		{
			deliverFailure(listener, type, result.getResponse());
		}
	}

	public static Observable<ProfileData> getProfileSegmentObservable(final String segment)
	{
		// fromCallable defers the request until subscription; a failed request becomes onError
		// through requireResource, and nothing is merged into storedProfile.
		return Observable.fromCallable(new java.util.concurrent.Callable<ProfileData>()
		{
			@Override
			public ProfileData call() throws Exception
			{
				return requireResource(new ProfileSegmentMethod(segment, null, false, false).execute());
			}
		});
	}

	public static Observable<ProfileData> getDeviceProfileSegmentObservable(final String segment)
	{
		return Observable.fromCallable(new java.util.concurrent.Callable<ProfileData>()
		{
			@Override
			public ProfileData call() throws Exception
			{
				// Device profile requests need a device token, so one is fetched first when none
				// is held.
				ensureDeviceToken();
				return requireResource(new DeviceProfileSegmentMethod(segment).execute());
			}
		});
	}

	/** Sends every field of the given profile data to the device profile segment. */
	public static Observable<ProfileData> updateDeviceProfileSegmentObservable(final String segment,
																			  final ProfileData data, final boolean isMerge)
	{
		return Observable.fromCallable(new java.util.concurrent.Callable<ProfileData>()
		{
			@Override
			public ProfileData call() throws Exception
			{
				ensureDeviceToken();
				// toKeyValuePairs(true) turns the profile into fields; once the request succeeds
				// the observable emits the data passed in, not the server's answer.
				ArrayList<KeyValuePair> fields = new ArrayList<KeyValuePair>(data.toKeyValuePairs(true));
				requireResource(new DeviceProfileSegmentMethod(segment, fields, isMerge).execute());
				return data;
			}
		});
	}

	public static void updateDeviceProfileSegment(final String segment, final List<? extends KeyValuePair> fields,
												  final AccountRequestListener listener)
	{
		runAsync(new Runnable()
		{
			@Override
			public void run()
			{
				ensureDeviceToken();
				SSORestMethodResult<ProfileData> result = new DeviceProfileSegmentMethod(segment, new ArrayList<KeyValuePair>(fields), true).execute();
				// Merge mode is always on here, unlike the observable version, which takes isMerge
				// from the caller.
				if (result.isSuccess())
					deliverSuccess(listener, AccountRequestType.UPDATE_DEVICE_PROFILE_SEGMENT, result.getResource());
				else
					deliverFailure(listener, AccountRequestType.UPDATE_DEVICE_PROFILE_SEGMENT, result.getResponse());
			}
		});
	}

	/** Stores the favourite players locally and in the user profile when signed in. */
	public static void updateFavPlayers(String playerIds, int cardPosition, Context context)
	{
		// An empty or null id string removes the local favourites instead of storing an empty
		// list.
		if (TextUtils.isEmpty(playerIds))
			FavoritePlayersSingleton.INSTANCE.removeFavoritePlayers(context);
		else
			FavoritePlayersSingleton.INSTANCE.setFavoritePlayerIDs(context, playerIds);
		// The profile update runs only when signed in and with no listener, so its outcome is not
		// reported; the refresh event is posted either way.
		if (isUserAuthenticated())
		{
			ArrayList<KeyValuePair> fields = new ArrayList<>();
			fields.add(new KeyValuePair<String>("favorite_players", playerIds));
			updateProfileSegment("USER", fields, null);
		}
		RxBus.getInstance().post(new ForceRefreshCardsListEvent());
	}

	private static void ensureDeviceToken()
	{
		// Returns at once when a token is held. A failed fetch or an empty token leaves
		// ycDeviceToken empty without throwing, and the caller goes on.
		if (!TextUtils.isEmpty(getDeviceToken()))
			return;
		DeviceToken token = new GetDeviceTokenMethod().execute().getResource();
		if (token != null && !TextUtils.isEmpty(token.token))
		{
			ycDeviceToken = token.token;
			prefs().edit().putString(PREF_DEVICE_TOKEN, ycDeviceToken).apply();
		}
	}

	private static <T> T requireResource(SSORestMethodResult<T> result) throws Exception
	{
		// Turns a failed result into an exception carrying the HTTP code, which fromCallable
		// passes to subscribers as onError.
		if (!result.isSuccess())
			throw new IllegalStateException("YC account request failed: " + result.getResponse().getHttpResponseCode());
		return result.getResource();
	}

	// ===========================
	// Segmentation token
	// ===========================

	public static SegmentationToken getSegmentationToken()
	{
		return segmentationToken;
	}

	public static Observable<SegmentationToken> getSegmentationTokenObservable()
	{
		return getSegmentationTokenObservable(false);
	}

	/** The segmentation token, fetched again when it has expired or when forced. */
	public static Observable<SegmentationToken> getSegmentationTokenObservable(final boolean force)
	{
		return Observable.fromCallable(new java.util.concurrent.Callable<SegmentationToken>()
		{
			@Override
			public SegmentationToken call() throws Exception
			{
				// A cached token is reused while isValid() says so; force, or a missing or invalid
				// token, leads to a new fetch.
				if (!force && segmentationToken != null && segmentationToken.isValid())
					return segmentationToken;
				return fetchSegmentationToken();
			}
		});
	}

	public static Observable<String> getSegmentationTokenStringObservable()
	{
		return getSegmentationTokenObservable(false).map(new rx.functions.Func1<SegmentationToken, String>()
		{
			@Override
			public String call(SegmentationToken token)
			{
				return token.token;
			}
		}).onErrorReturn(new rx.functions.Func1<Throwable, String>()
		{
			@Override
			public String call(Throwable throwable)
			{
				// Any failure, including a failed fetch, becomes an empty string, so subscribers
				// never get an error from this observable.
				return "";
			}
		});
	}

	public static void forceRefreshSegmentationToken()
	{
		runAsync(new Runnable()
		{
			@Override
			public void run()
			{
				// Failures are only logged; the cards refresh is posted only after a successful
				// fetch.
				try
				{
					fetchSegmentationToken();
					RxBus.getInstance().post(new ForceRefreshCardsListEvent());
				}
				catch (Exception e)
				{
					DLog.v(TAG, "Segmentation token refresh failed: " + e);
				}
			}
		});
	}

	private static SegmentationToken fetchSegmentationToken() throws Exception
	{
		ensureDeviceToken();
		Map<String, String> headers = defaultHeaders();
		// The device token header is added on top of the default headers, which also carry the
		// ticket when signed in.
		headers.put("X-BelraVel-Device-Token", ycDeviceToken);
		String url = ConnectionFactory.addQueryParameters(YC_AUTH_BASE_URL + PATH_SEGMENTATION_TOKEN,
				ConnectionFactory.DEFAULT_PARAMETERS);
		SSOResponse res = new RestClient().execute(new Request(ConnectionFactory.RequestMethod.GET, url, headers, null, null), true);
		// Only a 200 with a parsed node is accepted; anything else throws and leaves the previous
		// token in place.
		if (res.getHttpResponseCode() != 200 || res.getResponseNode() == null)
			throw new IllegalStateException("Segmentation token request failed: " + res.getHttpResponseCode());
		segmentationToken = new SegmentationToken(res.getResponseNode());
		return segmentationToken;
	}

	// ===========================
	// Password reset
	// ===========================

	/** Asks the server to e-mail a recovery PIN to the user's address. */
	public static void beginPasswordReset(AccountRequestListener listener, ForgotPasswordData user)
	{
		// Each reset step sends a PasswordResetRequest with the Identity; validate adds Pin, and
		// finish adds Pin and NewPassphrase.
		Node body = new Node("PasswordResetRequest");
		body.addChild(new Node("Identity", user.getEmail()));
		passwordResetCall(PATH_PW_RESET_BEGIN, body, AccountRequestType.PW_RESET_BEGIN, listener);
	}

	/** Checks the PIN the user typed. */
	public static void validatePasswordReset(AccountRequestListener listener, ForgotPasswordData user)
	{
		Node body = new Node("PasswordResetRequest");
		body.addChild(new Node("Identity", user.getEmail()));
		body.addChild(new Node("Pin", user.getUserPinEntry()));
		passwordResetCall(PATH_PW_RESET_VALIDATE, body, AccountRequestType.PW_RESET_VALIDATE, listener);
	}

	/** Sets the new password, proving the reset with the PIN. */
	public static void finishPasswordReset(AccountRequestListener listener, ForgotPasswordData user)
	{
		Node body = new Node("PasswordResetRequest");
		body.addChild(new Node("Identity", user.getEmail()));
		body.addChild(new Node("Pin", user.getUserPinEntry()));
		body.addChild(new Node("NewPassphrase", user.getNewPassword()));
		passwordResetCall(PATH_PW_RESET_FINISH, body, AccountRequestType.PW_RESET_END, listener);
	}

	private static void passwordResetCall(final String path, final Node body, final AccountRequestType type,
										  final AccountRequestListener listener)
	{
		runAsync(new Runnable()
		{
			@Override
			public void run()
			{
				SSOResponse res = post(path, body);
				// Only the HTTP code decides; on 200 the listener gets the response node, which
				// can be null when no body parsed.
				if (res.getHttpResponseCode() == 200)
					deliverSuccess(listener, type, res.getResponseNode());
				else
					deliverFailure(listener, type, res);
			}
		});
	}

	// ===========================
	// Helpers
	// ===========================

	private static Map<String, String> defaultHeaders()
	{
		Map<String, String> headers = new HashMap<>();
		headers.put("Content-Type", "application/xml");
		headers.put("Accept", "application/xml");
		// The ticket header is added whenever a ticket is held, whether or not it has expired.
		if (isUserAuthenticated())
			headers.put("X-BelraVel-Ticket", getCachedAccessTicket());
		return headers;
	}

	private static SSOResponse post(String path, Node body)
	{
		// Called first so YC_AUTH_BASE_URL is filled in before the URL is built from it.
		prefs();
		String url = ConnectionFactory.addQueryParameters(YC_AUTH_BASE_URL + path, ConnectionFactory.DEFAULT_PARAMETERS);
		// The body is sent as an XML declaration followed by the node's network string.
		String xml = "<?xml version=\"1.0\"?>" + body.toNetworkString();
		return new RestClient().execute(new Request(ConnectionFactory.RequestMethod.POST, url, defaultHeaders(), null, xml), true);
	}

	private static void runAsync(Runnable runnable)
	{
		// Each call starts its own thread with no queue, so concurrent requests can finish in any
		// order.
		new Thread(runnable, "YCAuth request").start();
	}

	private static void deliverSuccess(final AccountRequestListener listener, final AccountRequestType type, final Object data)
	{
		// A null listener makes the request fire-and-forget.
		if (listener == null)
			return;
		mainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onSuccess(type, data);
			}
		});
	}

	private static void deliverFailure(final AccountRequestListener listener, final AccountRequestType type, SSOResponse response)
	{
		// The failure is logged even when no listener waits; a null response is reported with code
		// -1.
		DLog.v(TAG, "Request " + type + " failed with code " + (response != null ? response.getHttpResponseCode() : -1));
		if (listener == null)
			return;
		final int code = response != null ? response.getHttpResponseCode() : -1;
		// A response that is already an SSOErrorResponse is passed on as it is; otherwise one is
		// built from the code alone, so listeners always get a non-null error.
		final SSOErrorResponse error = response instanceof SSOErrorResponse
				? (SSOErrorResponse) response
				: new SSOErrorResponse(null, code);
		mainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onFailure(type, code, error);
			}
		});
	}
}
