package com.belravel.nba.mobile.util.urlresolver;

import android.app.Activity;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.ui.menu.NavigationMenuEntry;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.settings.application.ApplicationSettingsActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The app's link resolver: turns yc://feature/NAME and yc://action/NAME links (and plain web links)
 * into the screen or action that handles them. Each feature name is handled by one
 * {@link AbstractYcUrlResolver}; {@link #init(Class, Class)} registers the app's resolvers (the
 * classes under util/urlresolver/resolvers) and the Application adds or overrides others.
 */
public class YCUrlResolver extends URLResolver implements YinzMenuActivity.NavigationMenuIntentResolver,
        YinzMenuActivity.YinzMenuActivityYCUrlResolver {

    private static final String TAG = "YCUrlResolver";

    private static final String ACTION_HOST = "action";

    /** Resolvers of yc://feature links, by class name under util/urlresolver/resolvers (or full name). */
    private static final String[] FEATURE_RESOLVERS = {
            "AmexLoyaltyResolver", "AuthGateFeatureResolver", "AuthInfoGateFeatureResolver", "AuthSignupResolver",
            "BrightcoveVideoResolver", "CMSGateResolver", "CardHomeResolver", "CardsListPopUpResolver", "CardsResolver",
            "DownloadFileResolver", "DraftResolver", "EmojiResolver", "ExternalAppResolver",
            "ExternalWebFeatureResolver", "FeedbackResolver", "GalleryResolver", "GameStatsBoxScoreResolver",
            "HomeResolver", "InternalBrowserResolver", "LoyaltyLandingPageResolver", "LoyaltyUserHubResolver",
            "MediaResolver", "ModalWebResolver", "NewsResolver", "RosterListResolver", "SSOWebResolver",
            "ScheduleResolver", "ScoresResolver", "SocialHubResolver", "StandingsResolver", "StreamGateResolver",
            "TaggedMediaListResolver", "ThirdPartyIdWebResolver", "TwitterKitResolver", "VenueCalendarResolver",
            "VideoOnDemandResolver", "WatchListenResolver", "WebFeatureResolver",
            "com.belravel.nba.mobile.audio.FightSongUrlResolver", "com.belravel.nba.mobile.wallpapers.WallpapersUrlResolver", "com.belravel.nba.mobile.keepsake.KeepsakeUrlResolver",
            "com.belravel.nba.mobile.locator.GoogleMapsLocatorUrlResolver",
            "com.belravel.nba.mobile.statistics.team.TeamUrlResolver", "com.belravel.nba.mobile.calendar.EventDetailUrlResolver"
    };

    /** Resolvers of yc://action links: they act in place and mostly return no screen. */
    private static final String[] ACTION_RESOLVERS = {
            "AuthGateActionResolver", "AuthInfoGateActionResolver", "ExternalUrlActionResolver",
            "LocationPermissionResolver", "PhoneCallActionResolver", "PushAddTagResolver",
            "PushNotificationPermissionsResolver", "PushRemoveTagResolver", "RadioActionResolver",
            "SnackbarResolver", "StoreFavoritePlayersResolver", "ToggleFavoritePlayerResolver",
            "UpdateDeviceProfileResolver", "UserLogoutResolver"
    };

    /** Extra of a resolved Intent: the yc link it was resolved from (the tab bar marks that link's tab). */
    public static final String EXTRA_YC_URL = "YCUrlResolver yc url";

    private static final String RESOLVERS_PACKAGE = "com.belravel.nba.mobile.util.urlresolver.resolvers.";

    /** Told how an action that needs the user's answer (e.g. a permission prompt) ended. */
    public interface YCResolverStateListener {
        void onSuccess();

        void onFailure();
    }

    private static YCUrlResolver instance;

    private final Class homeActivityClass;
    private final Class boxScoreActivityClass;
    private final Map<String, AbstractYcUrlResolver> featureResolvers = new HashMap<>();
    private final Map<String, AbstractYcUrlResolver> actionResolvers = new HashMap<>();

    private YCUrlResolver(Class homeActivityClass, Class boxScoreActivityClass) {
        this.homeActivityClass = homeActivityClass;
        this.boxScoreActivityClass = boxScoreActivityClass;
        for (String name : FEATURE_RESOLVERS) {
            AbstractYcUrlResolver resolver = create(name);
            if (resolver != null) {
                register(featureResolvers, resolver, false);
            }
        }
        for (String name : ACTION_RESOLVERS) {
            AbstractYcUrlResolver resolver = create(name);
            if (resolver != null) {
                register(actionResolvers, resolver, false);
            }
        }
    }

    /**
     * Builds the resolver and registers the app's resolvers; it also serves the menu and tab bar of
     * every screen (YinzMenuActivity's hooks). Must run (from the Application) before get() is used.
     */
    public static void init(Class homeActivityClass, Class boxScoreActivityClass) {
        instance = new YCUrlResolver(homeActivityClass, boxScoreActivityClass);
        YinzMenuActivity.INTENT_RESOLVER = instance;
        YinzMenuActivity.GET_YCURL = instance;
    }

    public static YCUrlResolver get() {
        return instance;
    }

    private static AbstractYcUrlResolver create(String name) {
        try {
            String className = name.contains(".") ? name : RESOLVERS_PACKAGE + name;
            return (AbstractYcUrlResolver) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            DLog.e(TAG, "resolver " + name + " not available: " + e);
            return null;
        }
    }

    private static void register(Map<String, AbstractYcUrlResolver> map, AbstractYcUrlResolver resolver, boolean override) {
        String[] features = resolver.getFeatures();
        if (features == null) {
            return;
        }
        for (String feature : features) {
            String key = feature.toUpperCase(Locale.US);
            if (override || !map.containsKey(key)) {
                map.put(key, resolver);
            }
        }
    }

    public Class getHomeActivityClass() {
        return homeActivityClass;
    }

    public Class getBoxScoreActivityClass() {
        return boxScoreActivityClass;
    }

    /** Adds a resolver for the features it names that have none yet. */
    public void addFeatureResolver(AbstractYcUrlResolver resolver) {
        register(featureResolvers, resolver, false);
    }

    /** Adds a resolver for the features it names, replacing the resolvers they had. */
    public void addOrOverrideFeatureResolver(AbstractYcUrlResolver resolver) {
        register(featureResolvers, resolver, true);
    }

    /** True when the link is a yc link that a registered resolver handles. */
    public boolean isYCUrlSupported(YCUrl ycUrl) {
        return ycUrl != null && ycUrl.isYCLink() && findResolver(ycUrl) != null;
    }

    private AbstractYcUrlResolver findResolver(YCUrl ycUrl) {
        String feature = ycUrl.getFirstPathSegment().toUpperCase(Locale.US);
        boolean isAction = ACTION_HOST.equalsIgnoreCase(ycUrl.getHost());
        Map<String, AbstractYcUrlResolver> first = isAction ? actionResolvers : featureResolvers;
        Map<String, AbstractYcUrlResolver> second = isAction ? featureResolvers : actionResolvers;
        AbstractYcUrlResolver resolver = first.get(feature);
        return resolver != null ? resolver : second.get(feature);
    }

    @Override
    public Intent intentForUrl(String url, Context context, LaunchType launchType) {
        return resolveUrl(url, context, launchType);
    }

    /** Resolves the link and opens what it names on top of the current screen. */
    public Intent resolveUrl(String url, Context context) {
        return resolveUrl(url, context, LaunchType.PUSH_TOP);
    }

    public Intent resolveUrl(String url, Context context, LaunchType launchType) {
        if (TextUtils.isEmpty(url)) {
            DLog.v(TAG, "empty url, nothing to resolve");
            return null;
        }
        return resolveUrl(new YCUrl(url), context, launchType);
    }

    public Intent resolveUrl(YCUrl ycUrl, Context context) {
        return resolveUrl(ycUrl, context, LaunchType.PUSH_TOP);
    }

    /**
     * Resolves the link to an Intent and, unless launchType is DO_NOT_LAUNCH, starts it. Web links
     * open in the app's web screen (WEBSITE feature), other schemes in the app the system picks.
     *
     * @return the Intent, or null when the link is done in place (actions) or nothing handles it
     */
    public Intent resolveUrl(YCUrl ycUrl, Context context, LaunchType launchType) {
        if (ycUrl == null || TextUtils.isEmpty(ycUrl.toStringUrl())) {
            return null;
        }
        Intent intent;
        if (!ycUrl.isYCLink()) {
            String scheme = ycUrl.getScheme().toLowerCase(Locale.US);
            if (scheme.equals("http") || scheme.equals("https")) {
                return resolveUrl(new YCUrl("yc://feature/WEBSITE?url=" + Uri.encode(ycUrl.toStringUrl())), context, launchType);
            }
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ycUrl.toStringUrl()));
        } else {
            AbstractYcUrlResolver resolver = findResolver(ycUrl);
            if (resolver == null) {
                DLog.e(TAG, "no resolver for " + ycUrl.toStringUrl());
                return null;
            }
            DLog.v(TAG, "resolving " + ycUrl.toStringUrl() + " with " + resolver.getClass().getSimpleName());
            intent = resolver.resolve(ycUrl, context);
            if (intent != null) {
                intent.putExtra(EXTRA_YC_URL, ycUrl.toStringUrl());
            }
        }
        if (intent == null) {
            return null;
        }
        if (AbstractYcUrlResolver.DeferExternalIntentAction.equals(intent.getAction())) {
            DLog.e(TAG, "no integration resolves " + ycUrl.toStringUrl());
            return null;
        }
        if (launchType != LaunchType.DO_NOT_LAUNCH) {
            launch(intent, context, launchType);
        }
        return intent;
    }

    /** The screen a menu entry opens; the screen reports its page views under the entry's analytics names. */
    @Override
    public Intent intentForEntry(Context c, NavigationMenuEntry entry) {
        Intent intent = intentForEntryNoAnalytics(c, entry);
        if (intent != null && !TextUtils.isEmpty(entry.analyticsMajor) && !intent.hasExtra(YinzMenuActivity.MAJOR_RES_PARAM)) {
            intent.putExtra(YinzMenuActivity.MAJOR_RES_PARAM, entry.analyticsMajor);
            intent.putExtra(YinzMenuActivity.MINOR_RES_PARAM, entry.analyticsMinor);
        }
        return intent;
    }

    /** An entry without a link opens the feature its type names (e.g. SCHEDULE, FEEDBACK). */
    @Override
    public Intent intentForEntryNoAnalytics(Context c, NavigationMenuEntry entry) {
        if (TextUtils.isEmpty(entry.url) && entry.type == NavigationMenuEntry.EntryType.APPLICATION_SETTINGS) {
            // no feature resolver: the settings screen, as the home's settings button opens it
            return new Intent(c, ApplicationSettingsActivity.class);
        }
        String url = TextUtils.isEmpty(entry.url) && entry.type != null ? "yc://feature/" + entry.type.name() : entry.url;
        return resolveUrl(url, c, LaunchType.DO_NOT_LAUNCH);
    }

    /** The yc link the screen's Intent was resolved from, or null when it was not opened by a link. */
    @Override
    public String getYCUrlforIntent(Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_YC_URL);
    }

    /** The fragment form of a feature, for screens shown inside another (e.g. a modal sheet). */
    public Fragment resolveUrlFragment(YCUrl ycUrl, Context context) {
        if (ycUrl == null) {
            return null;
        }
        AbstractYcUrlResolver resolver = findResolver(ycUrl);
        if (resolver == null) {
            DLog.e(TAG, "no resolver for fragment of " + ycUrl.toStringUrl());
            return null;
        }
        return resolver.resolveFragment(ycUrl, context);
    }

    private void launch(Intent intent, Context context, LaunchType launchType) {
        try {
            if (isServiceIntent(intent)) {
                context.startService(intent);
                return;
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            if (launchType == LaunchType.REPLACE_TOP && context instanceof Activity) {
                ((Activity) context).finish();
            }
        } catch (ActivityNotFoundException e) {
            DLog.e(TAG, "nothing can open " + intent + ": " + e);
        }
    }

    private static boolean isServiceIntent(Intent intent) {
        if (intent.getComponent() == null) {
            return false;
        }
        try {
            return Service.class.isAssignableFrom(Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
