/*
 * Starts the app in a fixed order. onCreate stores the running instance, registers lifecycle
 * callbacks that keep a weak reference to the current activity, calls YinzLocationManager.init,
 * fills the framework resource fields, runs the subclass's loadConfig, and then starts analytics.
 * The framework fields are filled by reflection from a static table that maps "class#field" to
 * "type/name". Each name is looked up in the app's package, and the resulting id (or, for dimen
 * entries, a pixel size) is written into a public static int field. loadConfiguration can run
 * again later and repeats the same writes, but it does nothing until onCreate has set the
 * instance.
 */
package com.belravel.common.android.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.belravel.common.android.R;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.location.YinzLocationManager;
import com.belravel.common.integration.util.URLResolver;

import java.lang.reflect.Field;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the team/venue applications. Holds the app's URL resolver, the running instance and the
 * activity on screen, loads the configuration on start (the framework's resource ids, then the app's
 * own {@link #loadConfig()}), and offers the customization hooks the framework screens ask through
 * YinzActivity.getAppCustomizations(); subclasses override the hooks they need.
 */
public abstract class BaseApplication extends Application {

    /**
     * Log tag for the warnings written while the resource fields are filled.
     */
    private static final String TAG = "BaseApplication";

    /** Resolver for yc:// and web links; the app sets it in onCreate. */
    public static URLResolver urlResolver;

    /**
     * Set at the very start of onCreate and never cleared. It is null before that, which is what
     * getInstance returns and what makes loadConfiguration return early.
     */
    private static BaseApplication instance;

    /**
     * Starts out holding null, so getCurrentActivity returns null instead of failing before any
     * activity exists. Because the reference is weak, it does not keep a finished activity from
     * being garbage collected.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * Framework view and layout ids that the framework classes keep in public static fields, by
     * "class#field", with the resource ("type/name") in this app's resources that fills each.
     */
    private static final Map<String, String> FRAMEWORK_RESOURCES = new LinkedHashMap<>();

    static {
        // Each key is a fully qualified class name, a '#', then a field name; each value is a
        // resource type, a '/', then a resource name. For example, "id/drawer_layout" is looked up
        // as the name drawer_layout of type id. The LinkedHashMap keeps insertion order, so fields
        // are written in the order listed here.
        String menu = "com.belravel.common.android.ui.menu.YinzMenuActivity#";
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_LAYOUT", "layout/yinz_side_menu_activity");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_DRAWER_LAYOUT", "id/drawer_layout");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_TITLEBAR", "id/yinz_menu_activity_titlebar");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_SPONSOR_IMAGE", "id/yinz_menu_activity_sponsor_header");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_NETWORK_STATUS", "id/yinz_network_status_container");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_NETWORK_STATUS_OFFLINE", "id/yinz_network_status_offline");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_NETWORK_STATUS_ONLINE", "id/yinz_network_status_online");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_NETWORK_STATUS_TEXT", "id/yinz_network_status_text");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_SIDE_ROOT", "id/yinz_menu_activity_sliding_root");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_ROOT", "id/yinz_menu_activity_frame_size_root");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_FRAME", "id/yinz_menu_activity_frame");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_MEDIA_PLAYER", "id/media_player");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_AD_FRAME", "id/yinz_menu_activity_ad_frame");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_AD_IMAGE_FRAME", "id/yinz_menu_activity_ad_image_frame");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_AD_VIEW", "id/yinz_menu_activity_ad_view");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_AD_BUTTON", "id/yinz_menu_activity_ad_button_close");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_ACTIVITY_TAB_BAR_LAYOUT", "id/yinz_activity_tab_bar_layout");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_ACTIVITY_TAB_BAR", "id/yinz_activity_tab_bar");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_FULL_PAGE_AD_FRAME", "id/yinz_menu_activity_full_page_ad_frame");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_FULL_PAGE_AD_IMAGE_FRAME", "id/yinz_menu_activity_full_page_ad_image_frame");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_FULL_PAGE_AD_VIEW", "id/yinz_menu_activity_full_page_ad_view");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_FULL_PAGE_AD_BUTTON", "id/yinz_menu_activity_full_page_ad_button_close");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_FULL_SCREEN_AD_FRAME", "id/yinz_menu_activity_full_screen_ad_frame");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_FULL_SCREEN_AD_WEB_VIEW", "id/yinz_menu_activity_full_screen_ad_web_view");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_FULL_SCREEN_AD_BUTTON", "id/yinz_menu_activity_full_screen_ad_button_close");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_FULL_OVERLAY", "id/yinz_menu_activity_full_screen_overlay");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_FULL_OVERLAY_LABEL", "id/yinz_menu_activity_full_screen_overlay_label");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_OVERLAY", "id/yinz_menu_activity_overlay");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_OVERLAY_LABEL", "id/yinz_menu_activity_overlay_label");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_OVERLAY_HEADER", "id/yinz_menu_activity_overlay_header");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_OVERLAY_LOGO", "id/yinz_menu_activity_overlay_background");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_OVERLAY_SPONSOR", "id/yinz_menu_activity_overlay_sponsor");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_SSO_FRAGMENT_CONTAINER", "id/sso_fragment_frame");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_SPINNER_FRAME", "id/yinz_menu_activity_spinner_frame");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_SPINNER_LOGO", "id/yinz_menu_activity_spinner_logo");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_SPINNER", "id/yinz_menu_activity_spinner");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_SPLASH", "id/yinz_menu_activity_splash");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_SECONDSPLASH", "id/yinz_menu_activity_secondsplash");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_SECOND_ANIMATED_VIDEO_SPLASH_CONTAINER", "id/yinz_menu_activity_video_splash_container");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_SECOND_ANIMATED_VIDEO_SPLASH", "id/yinz_menu_activity_video_splash");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_SIDE_MENU_CONTAINER", "id/yinz_side_menu_activity_menu_container");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_SIDE_MENU_BACKGROUND_IMAGE", "id/yinz_side_menu_activity_menu_bg");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_SIDE_MENU", "id/yinz_side_menu_activity_menu");
        // Only dimen entries are dereferenced. This integer entry therefore stores the resource id
        // of bottom_bar_items, not the integer it holds, and the same goes for the string entries
        // below.
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_BOTTOM_BAR_ITEMS", "integer/bottom_bar_items");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_APP_NAME", "string/app_name");
        // Two fields point at the same string resource, so both receive the same id.
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_APP_SERVER_BASE_URL", "string/base_url");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_CARDS_SERVER_BASE_URL", "string/base_url");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_RADIO_ERROR_TITLE", "string/default_radio_unavailable_title");
        FRAMEWORK_RESOURCES.put(menu + "RESOURCE_ID_RADIO_ERROR_MSG", "string/default_radio_unavailable_message");
        String side = "com.belravel.common.android.ui.menu.side.SideNavigationMenu#";
        FRAMEWORK_RESOURCES.put(side + "RESOURCE_ID_CONFIG_FILE", "raw/navigation_menu");
        FRAMEWORK_RESOURCES.put(side + "RESOURCE_ID_LAYOUT_MENU", "layout/navigation_side_menu_expandable");
        FRAMEWORK_RESOURCES.put(side + "RESOURCE_ID_LIST", "id/nav_menu_list");
        FRAMEWORK_RESOURCES.put(side + "RESOURCE_ID_LAYOUT_MENU_LIST_ITEM", "layout/navigation_side_menu_item");
        FRAMEWORK_RESOURCES.put(side + "RESOURCE_ID_LAYOUT_MENU_LIST_ITEM_RADIO", "layout/navigation_side_menu_item_radio");
        FRAMEWORK_RESOURCES.put(side + "RESOURCE_ID_LAYOUT_MENU_LIST_DIVIDER", "layout/navigation_side_menu_divider");
        FRAMEWORK_RESOURCES.put(side + "RESOURCE_ID_LAYOUT_MENU_LIST_IMAGE", "layout/navigation_side_menu_item_image");
        FRAMEWORK_RESOURCES.put(side + "RESOURCE_ID_LAYOUT_MENU_LIST_TEAM_LOGO", "layout/navigation_side_menu_item_team_logo");
        FRAMEWORK_RESOURCES.put(side + "RESOURCE_ID_MENU_LIST_HEADER_LABEL", "id/nav_menu_list_header_label");
        FRAMEWORK_RESOURCES.put(side + "RESOURCE_ID_MENU_LIST_ITEM_ICON", "id/nav_menu_list_item_icon");
        FRAMEWORK_RESOURCES.put(side + "RESOURCE_ID_MENU_LIST_ITEM_LABEL", "id/nav_menu_list_item_name");
        FRAMEWORK_RESOURCES.put(side + "RESOURCE_ID_IMAGE_VIEW", "id/nav_side_menu_image");
        String tabs = "com.belravel.common.android.ui.tabs.YinzBottomTabBar#";
        FRAMEWORK_RESOURCES.put(tabs + "RESOURCE_ID_TAB_LAYOUT", "layout/yinz_bottom_tab");
        FRAMEWORK_RESOURCES.put(tabs + "RESOURCE_ID_TAB_PILL_LAYOUT", "layout/yinz_bottom_tab_pill");
        FRAMEWORK_RESOURCES.put(tabs + "RESOURCE_ID_TAB_BUMP_LAYOUT", "layout/yinz_bottom_tab_bump");
        FRAMEWORK_RESOURCES.put(tabs + "RESOURCE_ID_TAB_CONTAINER", "id/tab_container");
        FRAMEWORK_RESOURCES.put(tabs + "RESOURCE_ID_ICON", "id/tab_icon");
        FRAMEWORK_RESOURCES.put(tabs + "RESOURCE_ID_LABEL", "id/tab_label");
        FRAMEWORK_RESOURCES.put(tabs + "RESOURCE_ID_TAB_LINE", "id/tab_line");
        FRAMEWORK_RESOURCES.put(tabs + "RESOURCE_ID_BUMP_SELECTED", "id/bump_it_up");
        FRAMEWORK_RESOURCES.put(tabs + "RESOURCE_ID_BUMP_RING", "id/bump_ring");
        FRAMEWORK_RESOURCES.put(tabs + "RESOURCE_ID_BUMP_RING_BG", "id/bump_ring_bg");
        // Drawable and string entries also store resource ids, not loaded drawables or text.
        FRAMEWORK_RESOURCES.put(tabs + "RESOURCE_ID_ICON_MORE", "drawable/icon_more_vertical");
        FRAMEWORK_RESOURCES.put(tabs + "RESOURCE_ID_ICON_MORE_TEXT", "string/bottom_tab_more");
        FRAMEWORK_RESOURCES.put("com.belravel.common.android.ui.calendar.CalendarView#RESOURCE_ID_LAYOUT_WEEK", "layout/calendar_week");
        String expandable = "com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu#";
        FRAMEWORK_RESOURCES.put(expandable + "RESOURCE_ID_LAYOUT_MENU_LIST_ITEM_PARENT", "layout/navigation_side_menu_item_parent");
        FRAMEWORK_RESOURCES.put(expandable + "RESOURCE_ID_LAYOUT_MENU_LIST_ITEM_CHILD", "layout/navigation_side_menu_item_child");
        FRAMEWORK_RESOURCES.put(expandable + "RESOURCE_ID_LAYOUT_MENU_LIST_ITEM_RADIO_CHILD", "layout/navigation_side_menu_item_radio_child");
        FRAMEWORK_RESOURCES.put(expandable + "RESOURCE_ID_LAYOUT_MENU_LIST_ITEM_HEADING", "layout/navigation_side_menu_item_header");
        FRAMEWORK_RESOURCES.put(expandable + "RESOURCE_ID_MENU_LIST_ITEM_HEADING_ICON", "id/nav_menu_list_item_header_icon");
        FRAMEWORK_RESOURCES.put(expandable + "RESOURCE_ID_MENU_LIST_ITEM_HEADING_LABEL", "id/nav_menu_list_item_header_name");
        FRAMEWORK_RESOURCES.put(expandable + "RESOURCE_ID_ITEM_EXPAND_ICON", "id/nav_menu_expand_icon");
        String toolbar = "com.belravel.common.android.ui.menu.YinzToolbar#";
        FRAMEWORK_RESOURCES.put(toolbar + "RESOURCE_ID_VIEW_RIGHT", "layout/titlebar_icon_frame");
        FRAMEWORK_RESOURCES.put(toolbar + "RESOURCE_LAYOUT_BUTTON_ICON", "layout/button_icon_titlebar");
        FRAMEWORK_RESOURCES.put(toolbar + "RESOURCE_ID_BUTTON_ICON", "id/view_button_titlebar_icon");
        FRAMEWORK_RESOURCES.put(toolbar + "RESOURCE_LAYOUT_UNTINTED_BUTTON_ICON", "layout/button_untinted_icon_titlebar");
        FRAMEWORK_RESOURCES.put(toolbar + "RESOURCE_ID_BUTTON_UNTINTED_ICON", "id/view_button_titlebar_untinted_icon");
        FRAMEWORK_RESOURCES.put("com.belravel.common.android.loading.LoadingActivity#RESOURCE_ID_TITLEBAR_REFRESH_ICON", "drawable/icon_refresh");
        String header = "com.belravel.common.android.ui.tablet.StatsGroupHeaderRow#";
        FRAMEWORK_RESOURCES.put(header + "RES_LAYOUT", "layout/stats_group_header_row");
        FRAMEWORK_RESOURCES.put(header + "RES_LAYOUT_CELL", "layout/stats_group_header_value_cell");
        FRAMEWORK_RESOURCES.put(header + "RES_LAYOUT_PRIMARY_CELL", "layout/stats_group_header_value_cell_primary");
        FRAMEWORK_RESOURCES.put(header + "RES_ID_COL_ASC", "id/header_value_cell_ascend");
        FRAMEWORK_RESOURCES.put(header + "RES_ID_COL_DSC", "id/header_value_cell_descend");
        FRAMEWORK_RESOURCES.put(header + "RES_ID_CELL_TEXT", "id/header_value_text");
        String statRow = "com.belravel.common.android.ui.tablet.StatsGroupStatRow#";
        FRAMEWORK_RESOURCES.put(statRow + "RES_LAYOUT", "layout/stats_group_stat_row");
        FRAMEWORK_RESOURCES.put(statRow + "RES_LAYOUT_CELL", "layout/stats_group_stat_value_cell");
        FRAMEWORK_RESOURCES.put(statRow + "RES_LAYOUT_PRIMARY_CELL", "layout/stats_group_stat_value_cell_primary");
        FRAMEWORK_RESOURCES.put(statRow + "RES_ID_CELL_TEXT_BOLD", "id/stat_value_text_bold");
        FRAMEWORK_RESOURCES.put(statRow + "RES_ID_CELL_TEXT_NORMAL", "id/stat_value_text_normal");
        // These dimen entries go through getDimensionPixelSize, so each field holds pixels for the
        // display density in effect when loadConfiguration runs; for example, a 100dp width at
        // density 2 is stored as 200. The header row and the stat row read the same five dimen
        // resources.
        FRAMEWORK_RESOURCES.put(header + "CELL_WIDTH", "dimen/stats_group_table_column_width");
        FRAMEWORK_RESOURCES.put(header + "CELL_WIDTH_SMALL", "dimen/stats_group_table_column_width_small");
        FRAMEWORK_RESOURCES.put(header + "CELL_WIDTH_SORTA_SMALL", "dimen/stats_group_table_column_width_sorta_small");
        FRAMEWORK_RESOURCES.put(header + "CELL_WIDTH_LARGE", "dimen/stats_group_table_column_width_large");
        FRAMEWORK_RESOURCES.put(header + "CELL_WIDTH_OPPONENT", "dimen/stats_group_table_column_width_opponent");
        FRAMEWORK_RESOURCES.put(statRow + "CELL_WIDTH", "dimen/stats_group_table_column_width");
        FRAMEWORK_RESOURCES.put(statRow + "CELL_WIDTH_SMALL", "dimen/stats_group_table_column_width_small");
        FRAMEWORK_RESOURCES.put(statRow + "CELL_WIDTH_SORTA_SMALL", "dimen/stats_group_table_column_width_sorta_small");
        FRAMEWORK_RESOURCES.put(statRow + "CELL_WIDTH_LARGE", "dimen/stats_group_table_column_width_large");
        FRAMEWORK_RESOURCES.put(statRow + "CELL_WIDTH_OPPONENT", "dimen/stats_group_table_column_width_opponent");
        String analytics = "com.belravel.common.android.analytics.AnalyticsManager#";
        // These are written during loadConfiguration, which onCreate runs before
        // initAnalyticsIdentifiers and startSession, so both fields are already filled when those
        // calls happen, provided the resources exist.
        FRAMEWORK_RESOURCES.put(analytics + "RES_STRING_URL_REPORT", "string/analytics_report_url");
        FRAMEWORK_RESOURCES.put(analytics + "RES_STRING_APP_ID", "string/app_id");
    }

    /**
     * Null until onCreate has begun, so callers that run before the Application exists get null.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before anything else so that loadConfiguration, called further down, finds an
        // instance and does not return early.
        instance = this;
        super.onCreate();
        // Both created and resumed make their activity current, so the latest activity created or
        // resumed wins. Started, paused, stopped and save-state events are ignored.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resuming makes an activity current again. For example, when B finishes and A
                // comes back, A's resume replaces B's reference.
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // This is an identity check. Destroying a background activity leaves the current
                // one in place; only destroying the current activity clears it.
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
        // the location manager's maps and handler exist only after init, which must come first
        YinzLocationManager.init(this);
        // Runs after the location init and before the analytics calls, so the framework fields and
        // the app's loadConfig are done when analytics starts.
        loadConfiguration();
        // The analytics layer: its identifiers (the analytics id every account request carries), then
        // the session that AnalyticsManager's other calls need (startSession: "must be called before
        // any other method"); its report address and app id are among the resources above.
        AnalyticsManager.initAnalyticsIdentifiers(this);
        AnalyticsManager.startSession(this);
    }

    /**
     * Fills the framework's resource id fields and runs the app's loadConfig. Screens call it again
     * when they find an id unset (for instance after the process was restored without onCreate).
     */
    public static void loadConfiguration() {
        // Without an instance no resources can be looked up, so no field is written and loadConfig
        // is not run.
        if (instance == null) {
            Log.w(TAG, "loadConfiguration before the application was created");
            return;
        }
        // Framework fields are written first, then the app's loadConfig runs. loadConfig can
        // therefore read those fields, and any value it writes into one of them is not overwritten
        // by this pass.
        instance.assignFrameworkResources();
        instance.loadConfig();
    }

    private void assignFrameworkResources() {
        // Each entry is handled on its own. A missing resource or a failed write is logged, and
        // the loop moves on to the next entry.
        for (Map.Entry<String, String> entry : FRAMEWORK_RESOURCES.entrySet()) {
            String[] target = entry.getKey().split("#");
            String[] resource = entry.getValue().split("/");
            // getIdentifier searches the app's own package and returns 0 when no resource of that
            // name and type exists. A value without '/' makes resource[1] throw
            // ArrayIndexOutOfBoundsException here, outside the try, which ends the whole pass;
            // every value must therefore be written as type/name.
            int id = getResources().getIdentifier(resource[1], resource[0], getPackageName());
            // A missing resource leaves the field untouched, so it keeps whatever it held before,
            // such as its initializer or a value from an earlier pass.
            if (id == 0) {
                Log.w(TAG, "no resource " + entry.getValue() + " for " + entry.getKey());
                continue;
            }
            try {
                // Class.forName loads and initializes the named class, running its static
                // initializer. getField finds only public fields, and a missing class or field
                // throws a ReflectiveOperationException, caught below. setInt with a null target
                // needs a static int field. A key without '#' makes target[1] throw inside the
                // try, and that exception is caught as well.
                Field field = Class.forName(target[0]).getField(target[1]);
                // a dimen entry sets its size in pixels, any other the resource id
                field.setInt(null, "dimen".equals(resource[0]) ? getResources().getDimensionPixelSize(id) : id);
            } catch (ReflectiveOperationException | RuntimeException e) {
                // The failure is only logged; the field keeps its previous value.
                Log.w(TAG, "cannot set " + entry.getKey() + ": " + e);
            }
        }
    }

    /** The activity on screen, or the last one created; null when none is alive. */
    public Activity getCurrentActivity() {
        // Null when no activity has been created yet, when the current one was destroyed, or when
        // it has been garbage collected.
        return currentActivity.get();
    }

    /** The app's own configuration (base URLs, display metrics...). */
    public abstract void loadConfig();

    // Customization hooks. The defaults are the framework's behaviour; each app overrides what it changes.

    public Intent getOnboardingIntent(Context context) {
        // By default no onboarding intent is supplied; an override supplies one.
        return null;
    }

    public boolean onboardingNeedsShown() {
        return false;
    }

    public String getSSOPasswordNextButtonText() {
        // The default label is the platform's android.R.string.ok text.
        return getString(android.R.string.ok);
    }

    /**
     * The default ignores type and returns false for every value.
     */
    public boolean hideHeadlineArea(int type) {
        return false;
    }

    public boolean hideTurnerVideos() {
        return false;
    }

    public boolean includeScheduelDownloadOnScheduleActivity() {
        return true;
    }

    public boolean includeScheduleDownloadOnCalendarActivity() {
        return true;
    }

    public boolean noTabsOnPlayerStatsPage() {
        return false;
    }

    public boolean useStandingsDivider() {
        return true;
    }

    public boolean showAllGamesInHomeFragment() {
        return false;
    }

    public boolean showPlayerCardStats() {
        return true;
    }

    public boolean useHiresPlayerImages() {
        return false;
    }

    /** Lets an app recolour text the framework styles (e.g. buttons on the sign-in pages). */
    public abstract void overrideTextColor(TextView tv);

    public String getRadioErrorTitle() {
        // The same resource name, default_radio_unavailable_title, is also written by name into
        // YinzMenuActivity's RESOURCE_ID_RADIO_ERROR_TITLE through the table above. This method
        // reads it through the library's compiled R id instead.
        return getString(R.string.default_radio_unavailable_title);
    }

    public String getRadioErrorMessage() {
        return getString(R.string.default_radio_unavailable_message);
    }

    public String getGamedayRadioErrorMessage() {
        // Unlike the two radio strings above, this string has no entry in the resource table.
        return getString(R.string.default_gameday_radio_unavailable_message);
    }

    // Analytics hooks (ThirdPartyAnalyticsInterface in the apps that report to third parties)

    public abstract void trackEvent(String event);

    /**
     * No method in this class calls any of these tracking methods. Each app must implement them,
     * even if only as no-ops.
     */
    public abstract void trackEventWithExtras(String event, ArrayList<String> extras);

    public abstract void trackMediaEvent(String type, String page, double minutes);

    public abstract void startTrackingMediaItem(String page, double totalMinutes, String id, String title);

    public abstract void setLocation(Location location);
}
