/*
 * Keeps the push notification state in one shared-preferences file: the opt-in flag, a device id
 * made on first opt-in, the set of subscribed tag ids, and separate sets for geofence tags and
 * favourite-player ids. prefs() loads the file lazily and copies its flags into the public static
 * fields, so those fields hold their defaults until some method has called it. Tag lists are
 * parsed from the push config feed and cached. Every read passes them through applyState, which
 * sets each tag's enabled flag from the stored set. Changes are written with apply and reported to
 * an optional listener on the main thread.
 */
package com.belravel.nba.mobile.c2dm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.personalization.data.FavoritePlayer;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Push notifications: whether the user opted in, and which push tags (app tags, team tags,
 * favourite-player tags, event and geofence tags) the device is subscribed to. The tag lists
 * come from the push config feed (the content server's /push/tags); the subscribed set is kept on
 * the device, where the push stand-in reads it.
 */
public class BetterC2DMManager
{
	private static final String TAG = "BELRAVEL C2DM";
	private static final String PREFS = "BetterC2DMManager";
	private static final String PREF_OPTED_IN = "has opted in";
	private static final String PREF_ACKED = "has acked";
	private static final String PREF_TAGS = "enabled tags";
	private static final String PREF_GEO_TAGS = "geofence tags";
	private static final String PREF_DEVICE_ID = "registration device id";
	private static final String PREF_PLAYER_PUSH = "player push enabled";
	private static final String PUSH_CONFIG_PATH = "/push/tags";
	private static final String PLAYER_TAG_PREFIX = "player_";

	/**
	 * Loaded from preferences by prefs(); optIn and onAcked update both the field and the stored
	 * value.
	 */
	public static boolean HAS_OPTED_IN = false;
	public static boolean HAS_ACKED = false;
	public static boolean playerPushEnabled = false;
	/**
	 * Always holds the same value as REGISTRATION_DEVICE_ID; both are set together in prefs() and
	 * optIn.
	 */
	public static String REGISTRATION_KEY = "";
	public static String REGISTRATION_DEVICE_ID = "";
	/** Tags of saved events, kept so that deleting an event also drops its tag. */
	public static Set<String> event_push_tags = new HashSet<>();

	private static SharedPreferences preferences;
	/**
	 * Null until the feed loads once; a failed load leaves it null, so the next getTagData fetches
	 * again.
	 */
	private static NotificationTags tagData;
	/**
	 * Each team's list is stored under its tri-code and, when the feed gives one, under its id, so
	 * one object can sit under two keys.
	 */
	private static final HashMap<String, NotificationTags> teamTagData = new HashMap<>();
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public enum C2DMCode
	{
		REGISTRATION_SUCCESS,
		UNREGISTRATION_SUCCESS,
		UPDATE_SUCCESS,
		REGISTRATION_ERROR_GENERAL,
		REGISTRATION_ERROR_DEVICE_ID,
		UNREGISTRATION_ERROR_GENERAL,
		UPDATE_ERROR_GENERAL
	}

	public interface RegistrationListener
	{
		void onRegistrationSuccess(C2DMCode code);

		void onRegistrationError(C2DMCode code);

		/** A tag setting change (updateSetting / updateTeamSetting) went through. */
		void onSettingsUpdateSuccess();

		void onSettingsUpdateError();
	}

	// ===========================
	// State
	// ===========================

	private static synchronized SharedPreferences prefs()
	{
		// Runs once per process; later calls return the cached instance without reloading the
		// fields.
		if (preferences == null)
		{
			preferences = BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
			HAS_OPTED_IN = preferences.getBoolean(PREF_OPTED_IN, false);
			HAS_ACKED = preferences.getBoolean(PREF_ACKED, false);
			playerPushEnabled = preferences.getBoolean(PREF_PLAYER_PUSH, false);
			REGISTRATION_DEVICE_ID = preferences.getString(PREF_DEVICE_ID, "");
			REGISTRATION_KEY = REGISTRATION_DEVICE_ID;
		}
		return preferences;
	}

	public static boolean isRegistered()
	{
		// Called first so the static fields are loaded before they are read.
		prefs();
		return HAS_OPTED_IN && !REGISTRATION_DEVICE_ID.isEmpty();
	}

	/** Records that the user has answered the push permission prompt. */
	public static void onAcked()
	{
		HAS_ACKED = true;
		prefs().edit().putBoolean(PREF_ACKED, true).apply();
	}

	/** Every tag the device is subscribed to. */
	public static Set<String> getAllTags()
	{
		// Returns a copy, because the set handed out by SharedPreferences must not be modified;
		// callers may change and store the copy.
		return new HashSet<>(prefs().getStringSet(PREF_TAGS, new HashSet<String>()));
	}

	public static Set<String> getGeofenceTags()
	{
		return new HashSet<>(prefs().getStringSet(PREF_GEO_TAGS, new HashSet<String>()));
	}

	public static boolean geofencedPushEnabled(Context context)
	{
		return HAS_OPTED_IN && !getGeofenceTags().isEmpty();
	}

	// ===========================
	// Tag lists
	// ===========================

	/** The app's push tags with their current on/off state; null when the feed cannot be read. */
	public static synchronized NotificationTags getTagData()
	{
		if (tagData == null)
		{
			Node root = loadPushConfig();
			if (root != null)
			{
				// Accepts a feed with the tags in a Tags child or directly under the root.
				Node tags = root.hasChildWithName("Tags") ? root.getChildWithName("Tags") : root;
				tagData = new NotificationTags(tags);
			}
		}
		applyState(tagData);
		return tagData;
	}

	public static NotificationTags getTeamTagData(String triCode)
	{
		return getTeamTagData(triCode, null);
	}

	/** One team's push tags, found by tri-code (or by id when given). */
	public static synchronized NotificationTags getTeamTagData(String triCode, String teamId)
	{
		loadTeams();
		// A team id wins when it is in the map; otherwise, or when the id is null, the tri-code is
		// used, and an unknown key gives null.
		NotificationTags tags = teamId != null && teamTagData.containsKey(teamId) ? teamTagData.get(teamId) : teamTagData.get(triCode);
		applyState(tags);
		return tags;
	}

	public static synchronized ArrayList<NotificationTags> getAllTeamsTagData()
	{
		loadTeams();
		if (teamTagData.isEmpty())
			return null;
		// The HashSet collapses the list objects that are stored under both tri-code and id; the
		// resulting order is not the feed's order.
		ArrayList<NotificationTags> all = new ArrayList<>(new HashSet<>(teamTagData.values()));
		for (NotificationTags tags : all)
			applyState(tags);
		return all;
	}

	private static void loadTeams()
	{
		// An empty map means not loaded, so a failed feed or one without Teams is fetched again on
		// the next call.
		if (!teamTagData.isEmpty())
			return;
		Node root = loadPushConfig();
		if (root == null || !root.hasChildWithName("Teams"))
			return;
		for (Node team : root.getChildWithName("Teams").getChildrenWithName("Team"))
		{
			NotificationTags tags = new NotificationTags(team);
			teamTagData.put(team.getAttributeWithName("TriCode"), tags);
			if (team.hasAttributeWithName("Id"))
				teamTagData.put(team.getAttributeWithName("Id"), tags);
		}
	}

	private static Node loadPushConfig()
	{
		Context context = BaseApplication.getInstance();
		// An empty configured base URL falls back to the resource default.
		String base = TextUtils.isEmpty(Config.BASE_CONFIG_URL) ? context.getString(R.string.config_base_url) : Config.BASE_CONFIG_URL;
		Connection c = ConnectionFactory.getConnection(base + PUSH_CONFIG_PATH,
				ConnectionFactory.RequestMethod.GET, null, null, null, true, false, false);
		if (c.code != 200 || c.data == null)
		{
			DLog.v(TAG, "Push config could not be loaded: " + c.code);
			return null;
		}
		return NodeFactory.nodeFromBytes(c.data);
	}

	private static void applyState(NotificationTags tags)
	{
		if (tags == null)
			return;
		Set<String> enabled = getAllTags();
		// Once any tag change has been stored, even as an empty set, the stored set decides.
		// Before that, a tag is on only when it is on by default and the user has opted in.
		// Example: on a fresh install where the user has opted in, an EnabledByDefault tag shows
		// as on until the first updateSetting.
		boolean stored = prefs().contains(PREF_TAGS);
		for (NotificationTag tag : tags)
			tag.enabled = stored ? enabled.contains(tag.tag_id) : tag.enabled_by_default && HAS_OPTED_IN;
	}

	// ===========================
	// Registration and tag updates
	// ===========================

	/** Turns push on (registering the device) or off. */
	public static void optIn(final boolean optIn, final RegistrationListener listener)
	{
		SharedPreferences.Editor editor = prefs().edit();
		HAS_OPTED_IN = optIn;
		editor.putBoolean(PREF_OPTED_IN, optIn);
		// The id is made only once and kept through later opt-outs, so opting back in reuses it.
		if (optIn && REGISTRATION_DEVICE_ID.isEmpty())
		{
			REGISTRATION_DEVICE_ID = UUID.randomUUID().toString();
			REGISTRATION_KEY = REGISTRATION_DEVICE_ID;
			editor.putString(PREF_DEVICE_ID, REGISTRATION_DEVICE_ID);
		}
		editor.apply();
		report(listener, optIn ? C2DMCode.REGISTRATION_SUCCESS : C2DMCode.UNREGISTRATION_SUCCESS,
				optIn ? C2DMCode.REGISTRATION_ERROR_GENERAL : C2DMCode.UNREGISTRATION_ERROR_GENERAL);
	}

	public static void updateSetting(String tag, boolean on, RegistrationListener listener)
	{
		updateSetting(new String[]{tag}, new boolean[]{on}, listener);
	}

	/** Event tags are also remembered in {@link #event_push_tags}. */
	public static void updateSetting(String tag, boolean on, RegistrationListener listener, boolean isEventTag)
	{
		// event_push_tags lives only in memory; it is not written to preferences.
		if (isEventTag)
		{
			if (on)
				event_push_tags.add(tag);
			else
				event_push_tags.remove(tag);
		}
		updateSetting(tag, on, listener);
	}

	public static void updateSetting(String[] tags, boolean[] on, RegistrationListener listener)
	{
		Set<String> enabled = getAllTags();
		// on needs at least as many entries as tags. Entries are applied in order, so a later
		// entry for the same tag wins.
		for (int i = 0; i < tags.length; i++)
		{
			if (on[i])
			{
				// Example: tags A and B share exclusive id x; turning B on removes A from the set
				// before B is added.
				disableExclusiveSiblings(tags[i], enabled);
				enabled.add(tags[i]);
			}
			else
			{
				enabled.remove(tags[i]);
			}
		}
		// Writing the set, even unchanged, makes applyState use the stored state from then on.
		prefs().edit().putStringSet(PREF_TAGS, enabled).apply();
		// Only the cached app list is refreshed here; team lists pick up the change on their next
		// read.
		applyState(tagData);
		report(listener, C2DMCode.UPDATE_SUCCESS, C2DMCode.UPDATE_ERROR_GENERAL);
	}

	public static void updateTeamSetting(String triCode, String[] tags, boolean[] on, RegistrationListener listener)
	{
		updateSetting(tags, on, listener);
	}

	public static void updateTeamSetting(String triCode, String teamId, String tag, boolean on, RegistrationListener listener)
	{
		updateSetting(tag, on, listener);
	}

	public static void addFavoritePlayer(FavoritePlayer player, Context context)
	{
		// The tag is added only while player push is on, but the id is always remembered, so
		// addRemovePlayerPush can subscribe it later.
		if (playerPushEnabled)
			updateSetting(PLAYER_TAG_PREFIX + player.playerID, true, null);
		favoritePlayerIds().add(player.playerID);
		storeFavoritePlayerIds();
	}

	public static void removeFavoritePlayer(FavoritePlayer player, Context context)
	{
		// The tag is dropped whether or not player push is on.
		updateSetting(PLAYER_TAG_PREFIX + player.playerID, false, null);
		favoritePlayerIds().remove(player.playerID);
		storeFavoritePlayerIds();
	}

	/** Subscribes to or drops every favourite player's tag, following {@link #playerPushEnabled}. */
	public static void addRemovePlayerPush()
	{
		// Callers set playerPushEnabled before calling; this stores the flag and applies it to
		// every remembered player. With no favourites, the arrays are empty and only the tag set
		// is rewritten.
		prefs().edit().putBoolean(PREF_PLAYER_PUSH, playerPushEnabled).apply();
		Set<String> ids = favoritePlayerIds();
		String[] tags = new String[ids.size()];
		boolean[] on = new boolean[ids.size()];
		int i = 0;
		for (String id : ids)
		{
			tags[i] = PLAYER_TAG_PREFIX + id;
			on[i++] = playerPushEnabled;
		}
		updateSetting(tags, on, null);
	}

	private static Set<String> favoritePlayers;

	private static synchronized Set<String> favoritePlayerIds()
	{
		// Read from preferences once and kept in memory; storeFavoritePlayerIds writes a copy
		// back.
		if (favoritePlayers == null)
			favoritePlayers = new HashSet<>(prefs().getStringSet("favorite players", new HashSet<String>()));
		return favoritePlayers;
	}

	private static void storeFavoritePlayerIds()
	{
		prefs().edit().putStringSet("favorite players", new HashSet<>(favoritePlayerIds())).apply();
	}

	/** Adds or removes tags that a geofence entry or exit switches. */
	public static void updateGeofenceTag(String tag, boolean on)
	{
		// Geofence tags are kept in their own set and are not added to the subscribed tags here.
		Set<String> geo = getGeofenceTags();
		if (on)
			geo.add(tag);
		else
			geo.remove(tag);
		prefs().edit().putStringSet(PREF_GEO_TAGS, geo).apply();
	}

	private static void disableExclusiveSiblings(String tagId, Set<String> enabled)
	{
		// Exclusivity is checked only against the app's tag list, and only once it has loaded;
		// team tags are never switched off this way.
		if (tagData == null)
			return;
		NotificationTag tag = tagData.findTag(tagId);
		if (tag == null || tag.exclusive_id == null || tag.exclusive_id.isEmpty())
			return;
		for (NotificationTag other : tagData)
		{
			if (other != tag && tag.exclusive_id.equals(other.exclusive_id))
				enabled.remove(other.tag_id);
		}
	}

	private static void report(final RegistrationListener listener, final C2DMCode success, final C2DMCode error)
	{
		if (listener == null)
			return;
		// ok is false only when the user is opted in without a device id and the call was not an
		// unregistration.
		final boolean ok = !HAS_OPTED_IN || !REGISTRATION_DEVICE_ID.isEmpty() || success == C2DMCode.UNREGISTRATION_SUCCESS;
		// The callback is queued on the main thread rather than called inside this method.
		mainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// UPDATE_SUCCESS selects the settings callbacks; any other code selects the
				// registration callbacks.
				if (success == C2DMCode.UPDATE_SUCCESS)
				{
					if (ok)
						listener.onSettingsUpdateSuccess();
					else
						listener.onSettingsUpdateError();
				}
				else if (ok)
					listener.onRegistrationSuccess(success);
				else
					listener.onRegistrationError(error);
			}
		});
	}
}
