/*
 * Draws a home-screen widget with one or two items picked by the app's home feed, and refreshes it
 * from system broadcasts, size changes and a background update service. onUpdate, onReceive and
 * onAppWidgetOptionsChanged all go through dispatchUpdates. dispatchUpdates loads the saved row
 * count and endpoint paths, then calls update for each widget id. update fetches home data on an
 * IO thread and stores the two item types in views. It then routes each slot through addViewTo to
 * a media, game, draft or loading builder. Each builder fetches its own data and bitmaps off the
 * main thread, adds one RemoteViews child to the shared parent layout and pushes the whole parent
 * to the AppWidgetManager. Game items start or stop WidgetV2UpdateService, or set an alarm for
 * game time, and cleanUp undoes all of this.
 */
package com.belravel.nba.mobile.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.RemoteViews;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.draft.results.data.HomeDraftData;
import com.belravel.nba.mobile.draft.results.data.Pick;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreBoxData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreBoxPeriod;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.data.MediaData;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.resolvers.DraftResolver;
import com.belravel.nba.mobileapp.R;
import com.belravel.nfl.mobile.widget.NFLAppWidget;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implementation of App Widget functionality.
 */
public class AppWidgetV2 extends AppWidgetProvider {

    public static final String TAG = "YC_WIDGET";
    public static final String ACTION_UPDATE = "com.belravel.appwidget.setData";
    /**
     * Broadcast action that onReceive turns into a start of the update service. The pregame alarm
     * and cleanUp build the same intent with request code 0, so cleanUp's FLAG_NO_CREATE lookup
     * finds the alarm the schedule view set.
     */
    public static final String ACTION_START_AUTOUPDATE = "com.belravel.appwidget.autoupdate";

    /**
     * One shared preferences file and key hold the row count for every widget instance, so the
     * instance resized last decides the layout of all instances.
     */
    private static final String PREFS_FILE_NAME = "belravel app widget preferences file name";
    private static final String PREF_ROWS = "belravel app widget preference rows";

    /**
     * Request codes for the click PendingIntents. A different code keeps one target's
     * PendingIntent from being replaced by another built from the same intent under
     * FLAG_UPDATE_CURRENT, as happens with the loading and game launch intents.
     */
    public static final int REQUEST_HOME = 0;

    public static final int REQUEST_MEDIA = 1;
    public static final int REQUEST_MEDIA1 = 1;
    public static final int REQUEST_MEDIA2 = 2;

    public static final int REQUEST_SCHEDULE = 2;
    public static final int REQUEST_DRAFT = 3;

    /**
     * Static, so the paths stay set across provider instances in the same process. dispatchUpdates
     * fills them from string resources while they are empty. Each is appended to BASE_URL, and the
     * media and box score paths also get the item id appended.
     */
    private static String ENDPOINT_HOME = "", ENDPOINT_MEDIA = "", ENDPOINT_SCHEDULE = "";
    /**
     * Parsed once from Config. It is joined to the endpoint paths by string concatenation, so the
     * URL is the Uri's string form followed by the path.
     */
    private Uri BASE_URL;

    /**
     * Either 1 or 2. A value of 1 draws widget_single and anything else draws widget_double.
     * dispatchUpdates reloads it from preferences before every pass, so a value set elsewhere
     * lasts only until the next pass.
     */
    private int ROWS = 1; //Default to one item

    //View types for the top and bottom widget items, driven by the Home data
    private Pair<WidgetView, WidgetView> views = new Pair<>(
            new WidgetView(WidgetViewType.LOADING, ""), new WidgetView(WidgetViewType.LOADING, "")
    );

    /**
     * Cached lazily on the first dispatchUpdates, because a provider has no Context until a
     * callback runs.
     */
    private SharedPreferences prefs;

    static int count = 0;

    /**
     * Each field holds the most recent subscription of its kind. Later requests overwrite earlier
     * ones, and cleanUp unsubscribes whichever of them are still live.
     */
    private Subscription widgetSubscription, mediaSubscription, scheduleSubscription, draftSubscription;

    /**
     * The system's periodic update goes through the same dispatchUpdates path as custom broadcasts
     * and size changes.
     */
    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        dispatchUpdates(context, appWidgetManager, appWidgetIds);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Picks the provider class for the app flavor. Component lookups, the alarm intent and
     * cleanUp's intent then all target the provider that is registered in this app.
     */
    public static Class<?> getWidgetClass() {
        return Config.isNFLApp() ? NFLAppWidget.class : AppWidgetV2.class;
    }

    /**
     * Handles three actions and then always calls super.onReceive, which for the standard update,
     * delete and disable actions also calls onUpdate, onDeleted or onDisabled. A delete broadcast
     * therefore runs cleanUp twice. That is harmless, because cleanUp checks each subscription's
     * state and whether an alarm exists before acting.
     */
    @Override
    public void onReceive(Context context, final Intent intent) {
        String intentAction = intent.getAction();
        // An intent with no action skips all custom handling and only reaches super.
        if (intentAction != null) {
            if (intentAction.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                DLog.v(TAG, "Got widget setData broadcast");
                final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                // The ids of every instance of the provider are looked up, rather than taken from
                // the intent, so one broadcast refreshes every placed widget.
                int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, getWidgetClass()));
                dispatchUpdates(context, appWidgetManager, ids);
            } else if (intentAction.equals(AppWidgetManager.ACTION_APPWIDGET_DELETED)) {
                cleanUp(context);
            } else if (intentAction.equals(ACTION_START_AUTOUPDATE)) {
                DLog.v(TAG, "Got widget autoupdate broadcast");
                // Starts the service with no period extra, the same as the no-argument overload.
                startAutoupdating(context);
            }
        }

        super.onReceive(context, intent);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Runs on every instance removal, so removing one of several instances also stops the
        // shared subscriptions and service for the others.
        cleanUp(context);
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        // Called when the last instance is removed.
        cleanUp(context);
        super.onDisabled(context);
    }

    /**
     * Tears down in a fixed order: live subscriptions first so no late callback redraws, then any
     * pending game-time alarm, then the update service. Every step checks or tolerates the absent
     * case, so calling it repeatedly is fine.
     */
    private void cleanUp(Context context) {
        //Clean up any observables
        if (widgetSubscription != null && !widgetSubscription.isUnsubscribed()) {
            widgetSubscription.unsubscribe();
        }

        if (mediaSubscription != null && !mediaSubscription.isUnsubscribed()) {
            mediaSubscription.unsubscribe();
        }

        if (scheduleSubscription != null && !scheduleSubscription.isUnsubscribed()) {
            scheduleSubscription.unsubscribe();
        }

        if (draftSubscription != null && !draftSubscription.isUnsubscribed()) {
            draftSubscription.unsubscribe();
        }

        Intent intent = new Intent(context, getWidgetClass());
        intent.setAction(ACTION_START_AUTOUPDATE);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists. Matching needs the
        // same request code 0, component and action that addScheduleView used for the alarm, so
        // the cancel runs only when such an alarm was set.
        if (PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null) {
            // Asking again with FLAG_UPDATE_CURRENT returns a token equal to the scheduled one,
            // and AlarmManager.cancel matches alarms by that equality.
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarm.cancel(pi);
        }

        // Stopping the service ends the periodic refresh it drives, not just the one-time alarm.
        stopAutoupdating(context);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        // The widget's current minimum height decides the rows. For example, 100 gives one row and
        // 110 or more gives two.
        int minHeight = appWidgetManager.getAppWidgetOptions(appWidgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        ROWS = minHeight < 110 ? 1 : 2;

        //Save the row count to preferences for use in updates later
        final SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_FILE_NAME, 0).edit();
        editor.putInt(PREF_ROWS, ROWS);
        // commit writes synchronously, so the dispatchUpdates call just below reads the new value
        // back from preferences.
        editor.commit();

        // Only the resized instance is redrawn. Others pick up the new row count on their next
        // update.
        dispatchUpdates(context, appWidgetManager, new int[] { appWidgetId });
    }

    /**
     * Fills the shared configuration before any request is built, because update's background
     * lambdas read BASE_URL and the endpoint fields without checking them.
     */
    private void dispatchUpdates(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_FILE_NAME, 0);
        }
        // The stored count overrides the field, with a default of 1 when the size was never
        // reported.
        ROWS = prefs.getInt(PREF_ROWS, 1);

        if (BASE_URL == null) {
            BASE_URL = Uri.parse(Config.getBaseUrl());
        }

        // isEmpty covers the initial "" value, so each resource string is read only once per
        // process.
        if (TextUtils.isEmpty(ENDPOINT_HOME)) {
            ENDPOINT_HOME = context.getString(R.string.LOADING_PATH_HOME);
        }
        if (TextUtils.isEmpty(ENDPOINT_MEDIA)) {
            ENDPOINT_MEDIA = context.getString(R.string.LOADING_PATH_MEDIA_ITEM);
        }
        if (TextUtils.isEmpty(ENDPOINT_SCHEDULE)) {
            ENDPOINT_SCHEDULE = context.getString(R.string.LOADING_PATH_GAMESTATS_BOXSCORE);
        }

        // Each widget id gets its own home request and its own redraw, so N instances make N home
        // fetches.
        for (int i = 0; i < appWidgetIds.length; i++) {
            update(context, appWidgetManager, appWidgetIds[i]);
        }
    }

    /**
     * Fetches and parses the home feed on Schedulers.io. The subscriber has no observeOn, so
     * onNext also runs on that IO thread, and from there it builds the parent layout and hands
     * each slot to addViewTo.
     */
    private void update(final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId) {
        widgetSubscription = Observable.fromCallable(new Callable<Connection>() {
            @Override
            public Connection call() throws Exception {
                // Blocking GET of BASE_URL + ENDPOINT_HOME, run inside fromCallable so it happens
                // on the IO thread chosen by subscribeOn.
                return ConnectionFactory.getConnection(BASE_URL + ENDPOINT_HOME, ConnectionFactory.RequestMethod.GET, null, null, null , true, true, false);
            }
        }).map(new Func1<Connection, HomeData>() {
            @Override
            public HomeData call(Connection connection) {
                // A successful response is parsed from raw bytes into a Node tree, which HomeData
                // reads.
                if (connection.successfulResponse()) {
                    Node node = NodeFactory.nodeFromBytes(connection.data);
                    return new HomeData(node);
                }

                // For code 103 the service is started with a short period before the error is
                // thrown. INTERVAL_HOUR / 120 is 3,600,000 / 120 = 30,000 ms, the 30 seconds the
                // log states.
                if (connection.code == 103) {
                    DLog.v(TAG, "Received error 103.  Rescheduling widget setData in 30s");
                    startAutoupdating(context, AlarmManager.INTERVAL_HOUR / 120);
                    throw new RuntimeException("Error connecting to HOME endpoint because network connection is not available.  Code: " + connection.code + ", " + connection.exception);
                }

                // Any other failure goes only to onError, so the widget keeps whatever it last
                // showed and no retry is set up here.
                throw new RuntimeException("Error connecting to HOME endpoint.  Code: " + connection.code + ", " + connection.exception);
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<HomeData>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // No view is drawn on error. A widget that never loaded keeps its layout from the
                // system's initial inflation.
                DLog.e(TAG + " - Error retrieving home data", e);
            }

            @Override
            public void onNext(HomeData data) {
                // When the feed lacks a complete pair, the previous views are kept. On a fresh
                // provider instance those are the two LOADING entries set at construction, so both
                // slots show the loading item.
                HomeWidgetData widgetData = data.widgetData;
                if (widgetData == null || widgetData.first == null || widgetData.second == null) {
                    DLog.v(TAG, "Unable to setData view types because widget data or its members was null");
                } else {
                    views = new Pair<>(widgetData.first, widgetData.second);
                    DLog.v(TAG, "Updated view types: " + views.first.type + ", " + views.second.type);
                }

                // Used both to build the RemoteViews and to look up the app's launch intent in the
                // builders.
                String packageName = context.getPackageName();

                if (ROWS == 1) {
                    DLog.v(TAG, "Draw single item widget");
                    RemoteViews single = new RemoteViews(packageName, R.layout.widget_single);
                    // Clears the container in the inflated layout so that only the child added
                    // next appears.
                    single.removeAllViews(R.id.widget_container);
                    addViewTo(single, R.id.widget_container, appWidgetManager, context, views.first, data, packageName, appWidgetId, 1);
                } else {
                    DLog.v(TAG, "Draw double item widget");
                    // Both slots share this one RemoteViews object. Each builder pushes it when
                    // its own data arrives, so the first push may show one slot filled and the
                    // other empty, and the later push carries both.
                    RemoteViews doubleview = new RemoteViews(packageName, R.layout.widget_double);
                    doubleview.removeAllViews(R.id.widget_top_item);
                    doubleview.removeAllViews(R.id.widget_bottom_item);
                    addViewTo(doubleview, R.id.widget_top_item, appWidgetManager, context, views.first, data, packageName, appWidgetId, 1);
                    addViewTo(doubleview, R.id.widget_bottom_item, appWidgetManager, context, views.second, data, packageName, appWidgetId, 2);
                }

                // Stops the update service when neither slot is a game item. If either slot is a
                // game, addScheduleView decides whether to start, stop or schedule updates from
                // the game's state.
                if (views.first.type != WidgetViewType.SCHEDULE && views.second.type != WidgetViewType.SCHEDULE &&
                    views.first.type != WidgetViewType.SCOREBOARD && views.second.type != WidgetViewType.SCOREBOARD) {

                    stopAutoupdating(context);
                }
            }
        });
    }

    /**
     * Only routes to a builder. Each builder adds its child to view and calls updateAppWidget
     * itself, so the caller never pushes. itemNum matters only for media, where it keeps the two
     * slots' click intents apart.
     */
    private void addViewTo(RemoteViews view, int container_id, AppWidgetManager appWidgetManager, Context context, WidgetView widgetView, HomeData data, String packageName, int appWidgetId,
                           int itemNum) {
        switch (widgetView.type) {
            case MEDIA:
                addMediaView(view, container_id, appWidgetManager, context, widgetView, packageName, appWidgetId,
                        itemNum);
                break;
            case SCHEDULE:
            case SCOREBOARD:
                addScheduleView(view, container_id, appWidgetManager, context, widgetView, packageName, appWidgetId);
                break;
            case DRAFT:
                addDraftView(view, container_id, appWidgetManager, context, widgetView, data, packageName, appWidgetId);
                break;
            case LOADING:
            default:
                // An unknown type falls back to the loading item, like LOADING.
                addLoadingView(view, container_id, appWidgetManager, context, packageName, appWidgetId);
                break;
        }
    }

    //This will simply add the loading view for a widget, which opens the app
    private void addLoadingView(RemoteViews view, int container_id, AppWidgetManager appWidgetManager, Context context, String packageName, int appWidgetId) {
        // The fallback for every error path in the other builders. It shows the loading layout,
        // and a tap opens the app through its normal launch intent.
        try {
            RemoteViews item = new RemoteViews(packageName, R.layout.widget_loading_v2);
            Intent resourceIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // REQUEST_HOME keeps this PendingIntent separate from the game item's, which wraps the
            // same launch intent.
            PendingIntent resourcePendingIntent = PendingIntent.getActivity(context, REQUEST_HOME, resourceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            item.setOnClickPendingIntent(R.id.widget_loading_root, resourcePendingIntent);
            view.addView(container_id, item);
            // Pushes the whole parent, including any child another slot has already added.
            appWidgetManager.updateAppWidget(appWidgetId, view);
        } catch (Exception e) {
            DLog.e(TAG + " - Error adding loading view", e);
        }
    }

    //Retrieves the media item for the widget view and adds it to the container
    private void addMediaView(final RemoteViews view, final int container_id, final AppWidgetManager appWidgetManager, final Context context, final WidgetView widgetView, final String packageName,
                              final int appWidgetId, final int itemNum) {
        // Fetches the media item for widgetView.id, then loads its thumbnail, both on IO threads.
        // It then switches to the main thread to build the item. A failure in the fetch or parse
        // ends in onError and the loading item.
        mediaSubscription = Observable.fromCallable(new Callable<Connection>() {
            @Override
            public Connection call() throws Exception {
                // The item id is appended straight after the media path.
                return ConnectionFactory.getConnection(BASE_URL + ENDPOINT_MEDIA + widgetView.id, ConnectionFactory.RequestMethod.GET, null, null, null, true, true, false);
            }
        }).map(new Func1<Connection, MediaData>() {
            @Override
            public MediaData call(Connection connection) {
                if (connection.successfulResponse()) {
                    Node node = NodeFactory.nodeFromBytes(connection.data);
                    return new MediaData(node);
                }

                throw new RuntimeException("Error connecting to MEDIA endpoint.  Code: " + connection.code + ", " + connection.exception);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .map(new Func1<MediaData, Pair<MediaData, Bitmap>>() {
                @Override
                public Pair<MediaData, Bitmap> call(MediaData data) {

                    // Picasso's get() blocks, so it runs only because of the
                    // observeOn(Schedulers.io()) above. With no groups or no items,
                    // data.get(0).get(0) throws inside the try and the app icon is used instead.
                    // The empty data still reaches onNext, where the emptiness check sends it to
                    // the loading item.
                    Bitmap img = null;
                    try {
                        img = Picasso.get().load(data.get(0).get(0).thumbUrl).get();
                    } catch (Exception e) {
                        DLog.e(TAG + " -- error loading media image bitmap", e);
                        // Fallback bitmap so onNext always has an image to set.
                        img = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);
                    }

                    return new Pair<>(data, img);
                }
            })
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Pair<MediaData, Bitmap>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DLog.e(TAG + " - Error loading widget media layout", e);
                // The failed slot gets the loading item while the other slot is left as is.
                addLoadingView(view, container_id, appWidgetManager, context, packageName, appWidgetId);
            }

            @Override
            public void onNext(Pair<MediaData, Bitmap> p) {
                // MediaData holds groups of items, and the widget needs at least one item in the
                // first group.
                if (p == null || p.first.isEmpty() || p.first.get(0).isEmpty()) {
                    DLog.v(TAG, "Media data has no media groups, so defaulting to loading layout");
                    addLoadingView(view, container_id, appWidgetManager, context, packageName, appWidgetId);
                    return;
                }

                final MediaItem data = p.first.get(0).get(0); //Get the first media item from the first group

                RemoteViews item = new RemoteViews(packageName, R.layout.widget_media_item);
                item.setTextViewText(R.id.widget_media_title, data.title);
                item.setTextViewText(R.id.widget_media_time, data.time_formatted);
                // The raw type is converted to display text before it is shown.
                item.setTextViewText(R.id.widget_media_type, MediaItem.Type.toReadableType(data.type));
                // Either the loaded thumbnail or the app icon fallback.
                item.setImageViewBitmap(R.id.widget_media_thumbnail, p.second);



                // Placed below the media activity in the getActivities stack, so Back from the
                // player lands on the home screen instead of leaving the app.
                Intent homeIntent = new Intent(context, NBAHomeActivity.class);


                // The two media items get different intent actions, MEDIA_ITEM_1 and MEDIA_ITEM_2.
                // That makes their intents unequal, so with the same request code and
                // FLAG_UPDATE_CURRENT one slot's PendingIntent does not replace the other's.
                if (itemNum == 1) {
                    Intent mediaIntent = MediaActivity.getIntentToPlayMediaItem(context, data, data.getResourceMajor());
                    mediaIntent.setAction("MEDIA_ITEM_1");

                    Intent[] intents = new Intent[] { homeIntent, mediaIntent };

                    PendingIntent resourcePendingIntent = PendingIntent.getActivities(context, REQUEST_MEDIA1, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    item.setOnClickPendingIntent(R.id.widget_media_root, resourcePendingIntent);

                } else {
                    Intent mediaIntent = MediaActivity.getIntentToPlayMediaItem(context, data, data.getResourceMajor());
                    mediaIntent.setAction("MEDIA_ITEM_2");

                    Intent[] intents = new Intent[] { homeIntent, mediaIntent };

                    PendingIntent resourcePendingIntent = PendingIntent.getActivities(context, REQUEST_MEDIA1, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    item.setOnClickPendingIntent(R.id.widget_media_root, resourcePendingIntent);
                }

                // The child is added to the shared parent, which is then pushed with any child the
                // other slot has already added.
                view.addView(container_id, item);
                appWidgetManager.updateAppWidget(appWidgetId, view);
            }
        });
    }

    //Retrieves the box score for a schedule or scoreboard item, along with both team logos
    private void addScheduleView(final RemoteViews view, final int container_id, final AppWidgetManager appWidgetManager, final Context context, final WidgetView widgetView, final String packageName,
                                 final int appWidgetId) {
        // Runs three stages on IO threads: fetch and parse the box score, load the home logo, then
        // load the away logo. It then builds the item on the main thread. A failed logo only
        // leaves that bitmap null, while a failed fetch ends in onError and the loading item.
        scheduleSubscription = Observable.fromCallable(new Callable<Connection>() {
            @Override
            public Connection call() throws Exception {
                // widgetView.id is appended to the box score path to pick the game.
                return ConnectionFactory.getConnection(BASE_URL + ENDPOINT_SCHEDULE + widgetView.id, ConnectionFactory.RequestMethod.GET, null, null, null, true, true, false);
            }
        }).map(new Func1<Connection, BoxScoreData>() {
            @Override
            public BoxScoreData call(Connection connection) {
                if (connection.successfulResponse()) {
                    Node node = NodeFactory.nodeFromBytes(connection.data);
                    return new BoxScoreData(node);
                }

                // Sends the pipeline to onError, which draws the loading item for this slot.
                throw new RuntimeException("Error connecting to SCHEDULE endpoint.  Code: " + connection.code + ", " + connection.exception);
            }
        })
        .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Func1<BoxScoreData, ScheduleItem>() {
            @Override
            public ScheduleItem call(BoxScoreData data) {
                // The holder starts with only the box score, and each logo is filled by the stage
                // that loads it.
                final ScheduleItem item = new ScheduleItem(data);

                try {
                    // Synchronous load of the light logo by the home team's tri-code. On failure
                    // homeLogo stays null.
                    item.homeLogo = Picasso.get().load(LogoFactory.logoUrl(data.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)).get();
                } catch (Exception e) {
                    DLog.e(TAG + " -- error loading home logo bitmap", e);
                }

                return item;
            }
        }).map(new Func1<ScheduleItem, ScheduleItem>() {
            @Override
            public ScheduleItem call(ScheduleItem scheduleItem) {
                try {
                    // Same as the home logo, but for the away team, as a separate stage.
                    scheduleItem.awayLogo = Picasso.get().load(LogoFactory.logoUrl(scheduleItem.boxData.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)).get();
                } catch (Exception e) {
                    DLog.e(TAG + " -- error loading away team logo bitmap", e);
                }

                return scheduleItem;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ScheduleItem>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Also covers exceptions thrown in the logo stages outside their try blocks, such
                // as a missing team in the box score.
                DLog.e(TAG + " - Error loading widget schedule layout", e);
                addLoadingView(view, container_id, appWidgetManager, context, packageName, appWidgetId);
            }

            @Override
            public void onNext(ScheduleItem scheduleItem) {
                // Guard that falls back to the loading item if the stage chain produces no holder.
                if (scheduleItem == null) {
                    DLog.v(TAG, "Box score data is null so returning loading view");
                    addLoadingView(view, container_id, appWidgetManager, context, packageName, appWidgetId);
                    return;
                }

                RemoteViews item;
                // Chooses one of three layouts by box state. PREVIEW shows the date and team
                // records, FINAL shows the per-period line score, and any other state shows the
                // live game state and the current scores.
                if (scheduleItem.boxData.box_state == BoxScoreData.BoxState.PREVIEW) {
                    item = new RemoteViews(packageName, R.layout.widget_pregame);
                    item.setTextViewText(R.id.widget_game_state, scheduleItem.boxData.date_time_formatted_dow);
                    item.setTextViewText(R.id.widget_game_away_text, scheduleItem.boxData.awayTeam.record);
                    item.setTextViewText(R.id.widget_game_home_text, scheduleItem.boxData.homeTeam.record);
                }
                else if (scheduleItem.boxData.box_state == BoxScoreData.BoxState.FINAL) {
                    item = new RemoteViews(packageName, R.layout.widget_postgame);

                    BoxScoreBoxData boxData = scheduleItem.boxData.boxData;

                    // Periods one and two and the total are always written. Periods three, four
                    // and overtime are written only when the periods map has that column, and are
                    // hidden otherwise. For example, a final with no OT entry hides both overtime
                    // cells while the total still shows.
                    item.setTextViewText(R.id.widget_postgame_away_score_one, boxData.getScore(BoxScoreBoxPeriod.Column.ONE, BoxScoreBoxData.Team.AWAY));
                    item.setTextViewText(R.id.widget_postgame_home_score_one, boxData.getScore(BoxScoreBoxPeriod.Column.ONE, BoxScoreBoxData.Team.HOME));
                    item.setTextViewText(R.id.widget_postgame_away_score_two, boxData.getScore(BoxScoreBoxPeriod.Column.TWO, BoxScoreBoxData.Team.AWAY));
                    item.setTextViewText(R.id.widget_postgame_home_score_two, boxData.getScore(BoxScoreBoxPeriod.Column.TWO, BoxScoreBoxData.Team.HOME));

                    if (boxData.periods.containsKey(BoxScoreBoxPeriod.Column.THREE)) {
                        item.setTextViewText(R.id.widget_postgame_away_score_three, boxData.getScore(BoxScoreBoxPeriod.Column.THREE, BoxScoreBoxData.Team.AWAY));
                        item.setTextViewText(R.id.widget_postgame_home_score_three, boxData.getScore(BoxScoreBoxPeriod.Column.THREE, BoxScoreBoxData.Team.HOME));
                    } else {
                        item.setViewVisibility(R.id.widget_postgame_away_score_three, View.GONE);
                        item.setViewVisibility(R.id.widget_postgame_home_score_three, View.GONE);
                    }

                    if (boxData.periods.containsKey(BoxScoreBoxPeriod.Column.FOUR)) {
                        item.setTextViewText(R.id.widget_postgame_away_score_four, boxData.getScore(BoxScoreBoxPeriod.Column.FOUR, BoxScoreBoxData.Team.AWAY));
                        item.setTextViewText(R.id.widget_postgame_home_score_four, boxData.getScore(BoxScoreBoxPeriod.Column.FOUR, BoxScoreBoxData.Team.HOME));
                    } else {
                        item.setViewVisibility(R.id.widget_postgame_away_score_four, View.GONE);
                        item.setViewVisibility(R.id.widget_postgame_home_score_four, View.GONE);
                    }

                    if (boxData.periods.containsKey(BoxScoreBoxPeriod.Column.OT)) {
                        item.setTextViewText(R.id.widget_postgame_away_score_ot, boxData.getScore(BoxScoreBoxPeriod.Column.OT, BoxScoreBoxData.Team.AWAY));
                        item.setTextViewText(R.id.widget_postgame_home_score_ot, boxData.getScore(BoxScoreBoxPeriod.Column.OT, BoxScoreBoxData.Team.HOME));
                    } else {
                        item.setViewVisibility(R.id.widget_postgame_away_score_ot, View.GONE);
                        item.setViewVisibility(R.id.widget_postgame_home_score_ot, View.GONE);
                    }

                    item.setTextViewText(R.id.widget_postgame_away_score_total, boxData.getScore(BoxScoreBoxPeriod.Column.TOTAL, BoxScoreBoxData.Team.AWAY));
                    item.setTextViewText(R.id.widget_postgame_home_score_total, boxData.getScore(BoxScoreBoxPeriod.Column.TOTAL, BoxScoreBoxData.Team.HOME));
                }
                else {
                    // Any state other than PREVIEW or FINAL is drawn as a game in progress.
                    item = new RemoteViews(packageName, R.layout.widget_ingame);
                    item.setTextViewText(R.id.widget_game_state, scheduleItem.boxData.game_state);
                    item.setTextViewText(R.id.widget_game_away_text, scheduleItem.boxData.awayTeam.score);
                    item.setTextViewText(R.id.widget_game_home_text, scheduleItem.boxData.homeTeam.score);
                }

                // A null bitmap from a failed logo load is passed as is.
                item.setImageViewBitmap(R.id.widget_game_home_logo, scheduleItem.homeLogo);
                item.setImageViewBitmap(R.id.widget_game_away_logo, scheduleItem.awayLogo);


                Intent resourceIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                // The game id is stored in static fields of both home activity classes, not in the
                // intent. Each later game item overwrites them, and the PendingIntent carries only
                // the plain launch intent.
                HomeActivity.LAUNCH_BOX_ID = scheduleItem.boxData.gameId;
                NBAHomeActivity.LAUNCH_BOX_ID = scheduleItem.boxData.gameId;
                // REQUEST_SCHEDULE separates this PendingIntent from the loading item's, which
                // wraps the same launch intent.
                PendingIntent resourcePendingIntent = PendingIntent.getActivity(context, REQUEST_SCHEDULE, resourceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                item.setOnClickPendingIntent(R.id.widget_game_root, resourcePendingIntent);
                view.addView(container_id, item);
                appWidgetManager.updateAppWidget(appWidgetId, view);

                // After drawing, the game state decides refresh. A final game stops the service. A
                // preview sets a one-time alarm for game time. A live game starts the service.
                if (scheduleItem.boxData.box_state == BoxScoreData.BoxState.FINAL) {
                    stopAutoupdating(context);
                } else if (scheduleItem.boxData.box_state == BoxScoreData.BoxState.PREVIEW) {
                    //Schedule an autoupdate broadcast at game time, unless one is already pending
                    Intent intent = new Intent(context, getWidgetClass());
                    intent.setAction(ACTION_START_AUTOUPDATE);
                    // An alarm is set only when no matching one is pending, so repeated redraws of
                    // a preview keep the first game time. The lookup matches the request code 0
                    // and action that cleanUp cancels.
                    if (PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) == null) {
                        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        // RTC does not wake the device, so the broadcast arrives at game time or
                        // when the device next wakes after it. onReceive then starts the update
                        // service.
                        alarm.set(AlarmManager.RTC, scheduleItem.boxData.mGameDateTime.getTime(), pi);
                    }
                } else {
                    // Starts with no period extra, unlike the 30-second retry in update.
                    startAutoupdating(context);
                }
            }
        });
    }

    //Retrieves the draft item
    private void addDraftView(final RemoteViews view, final int container_id, final AppWidgetManager appWidgetManager, final Context context, final WidgetView widgetView, final HomeData homeData, final String packageName,
                              final int appWidgetId) {
        //No network call needed since we've already got the data we're looking for

        draftSubscription = Observable.just(homeData)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<HomeData, Pair<HomeData, Bitmap>>() {
                    // Loads the dark logo of the first pick synchronously on an IO thread. If
                    // draftData is null or empty, the access throws inside the try and the app
                    // icon is used, so the pipeline still reaches onNext.
                    @Override
                    public Pair<HomeData, Bitmap> call(HomeData data) {
                        Bitmap img = null;

                        try{
                            img = Picasso.get().load(LogoFactory.logoUrl(data.draftData.get(0).tricode, LogoFactory.BackgroundType.DARK)).get();
                        } catch (Exception e) {
                            DLog.e(TAG + " -- error loading draft logo bitmap", e);
                            // Same fallback bitmap as the media item.
                            img = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);
                        }
                        return new Pair<>(data, img);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Pair<HomeData, Bitmap>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DLog.e(TAG + " - Error loading widget draft layout", e);
                        // The failed slot falls back to the loading item.
                        addLoadingView(view, container_id, appWidgetManager, context, packageName, appWidgetId);
                    }

                    @Override
                    public void onNext(Pair<HomeData, Bitmap> p) {

                        // With no draft data there is nothing to list, so the loading item is
                        // shown.
                        if (p == null || p.first == null || p.first.draftData == null) {
                            DLog.v(TAG, "Home data has no draft data, so defaulting to loading layout");
                            addLoadingView(view, container_id, appWidgetManager, context, packageName, appWidgetId);
                            return;
                        }
                        final HomeDraftData data = p.first.draftData;

                        // The draft card is built from home data already fetched by update, with
                        // no extra request.
                        RemoteViews item = new RemoteViews(packageName, R.layout.widget_draft);
                        item.setTextViewText(R.id.widget_draft_title, data.title);

                        // At most two picks are shown. For example, five picks give rows 0 and 1,
                        // and zero picks give a card with only the title.
                        for (int i = 0; i < Math.min(2, data.size()); i++) {
                            Pick pick = data.get(i);
                            RemoteViews draftItem = new RemoteViews(packageName, R.layout.widget_draft_item);






                            // Asynchronous Picasso load. onBitmapLoaded sets the light logo on
                            // this pick's row when the image arrives, and a failed load leaves the
                            // row without a logo.
                            Picasso.get().load(Uri.parse(LogoFactory.logoUrl(pick.tricode, LogoFactory.BackgroundType.LIGHT))).into(new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    draftItem.setImageViewBitmap(R.id.widget_draft_item_logo, bitmap);
                                }

                                @Override
                                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                    Log.d("widget", "The image was not obtained");
                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                    Log.d("abcd", "Getting ready to get the image");
                                }
                            });


                            // Round, overall number, title and description are set straight from
                            // the pick.
                            draftItem.setTextViewText(R.id.widget_draft_item_round, pick.round);
                            draftItem.setTextViewText(R.id.widget_draft_item_pick, pick.overall);
                            draftItem.setTextViewText(R.id.widget_draft_item_pick_title, pick.title);
                            draftItem.setTextViewText(R.id.widget_draft_item_pick_description, pick.description);

                            // Rows are appended in pick order inside the card's item container.
                            item.addView(R.id.widget_draft_item_container, draftItem);
                        }


                        DraftResolver resolver = new DraftResolver();
                        YCUrl url = new YCUrl("yc://feature/"+resolver.getFeatures()[0]);

                        Intent resourceIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                        // The widget id travels as an extra with the draft launch.
                        resourceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                        resourceIntent.setAction(url.toStringUrl());
                        resourceIntent.setData(Uri.parse(url.toStringUrl()));
                        // REQUEST_DRAFT together with the URL action keeps this PendingIntent
                        // separate from the other launch intents.
                        PendingIntent resourcePendingIntent = PendingIntent.getActivity(context, REQUEST_DRAFT, resourceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        item.setOnClickPendingIntent(R.id.widget_draft_root, resourcePendingIntent);
                        // As in the other builders, the child is added to the shared parent and
                        // the whole parent is pushed.
                        view.addView(container_id, item);
                        appWidgetManager.updateAppWidget(appWidgetId, view);
                    }
                });
    }

    /**
     * Starts the update service with t in milliseconds as a long extra. update passes 30,000 after
     * a code 103 failure.
     */
    private void startAutoupdating(Context context, long t) {
        Intent intent = new Intent(context, WidgetV2UpdateService.class);
        intent.putExtra("WidgetV2UpdateService setData period", t);
        context.startService(intent);
    }

    /**
     * Starts the service with no period extra. The autoupdate broadcast and live games use this.
     */
    private void startAutoupdating(Context context) {
        context.startService(new Intent(context, WidgetV2UpdateService.class));
    }

    /**
     * Stopping a service that is not running has no effect, so callers do not check its state
     * first.
     */
    private void stopAutoupdating(Context context) {
        context.stopService(new Intent(context, WidgetV2UpdateService.class));
    }

    /**
     * Carries a box score through the logo stages of addScheduleView. Each logo stays null until
     * its stage loads it, and stays null if that load fails.
     */
    private class ScheduleItem {
        public Bitmap homeLogo, awayLogo;
        public BoxScoreData boxData;

        public ScheduleItem(BoxScoreData boxData) {
            this.boxData = boxData;
        }
    }
}
