package com.belravel.common.android.ui.menu;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.belravel.common.android.R;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.DFPCustomParametersProvider;
import com.belravel.common.android.analytics.events.AnalyticsInMarketStatus;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.bus.events.RadioListenStartedEvent;
import com.belravel.common.android.interfaces.SSOGateListener;
import com.belravel.common.android.loading.YinzNodeListener;
import com.belravel.common.android.location.CheckLocationThread;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.location.YinzGeoDispatcher;
import com.belravel.common.android.location.YinzLocationManager;
import com.belravel.common.android.mode.ModeManager;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.radio.RadioButtonListener;
import com.belravel.common.android.radio.RadioData;
import com.belravel.common.android.radio.RadioService;
import com.belravel.common.android.radio.Stream;
import com.belravel.common.android.ui.tabs.YinzBottomTabBar;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.integration.util.URLResolver;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Base activity that owns radio playback and the two geo-fenced market checks (radio market and
 * general market); state that must outlive one screen is kept in static fields, so every subclass
 * instance shares it.
 */
public abstract class YinzMenuActivity extends YinzActivity implements NavigationMenu.NavigationMenuListener, View.OnClickListener, YinzNodeListener, 
    ModeManager.OnModeSwitchListener, YinzBottomTabBar.BottomTabListener, DFPCustomParametersProvider, SSOGateListener {

    protected static YinzLocationManager.GeoFixRequest latest_request;
    public static long MARKET_MAX_AGE_OF_FIX_MILLIS = 30*60*1000; // 30 minutes
    public static float MARKET_MIN_ACCURACY = 1000; // 1 km
    private static RadioData radioData;
    protected NavigationMenu menu_2;
    private boolean userDismissedGeoCheck;
    private ArrayList<RadioButtonListener> radioButtonListeners = new ArrayList<RadioButtonListener>();
    private static boolean radio_launch_pending_refresh = false;
    private boolean previouslyOutOfRadioMarket = false;

    protected void toggleRadio() {
        DLog.v("Calling toggle radio");
        if (radioData == null) {
            return;
        }

        DLog.v("Calling toggle radio and currentRadioStream not null");
        // A running service means the tap stops playback; the stream picker and market checks are
        // only reached when nothing is playing.
        if (RadioService.RUNNING) {
            stopRadioService(radio_intent, currentRadioStream);
        } else if(radioData.getEnabledStreamCount() > 1) {
            setCurrentRadioStream();
        } else if (radioData.getFirstEnabledStream() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getAppCustomizations().getRadioErrorTitle());
            builder.setMessage(getAppCustomizations().getGamedayRadioErrorMessage());
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            currentRadioStream = radioData.getFirstEnabledStream();
            initiateRadio();
        }

        // Entries are rebuilt and button states refreshed on every branch, including the stop and
        // error paths.
        if(menu_2 != null) {
            menu_2.populateEntries();
        }
        updateRadioButtonStates();
    }

    private void initiateRadio() {
        if (currentRadioStream == null) {
            Log.w("YinzMenuActivity", "current radio stream is null");
            return;
        }

        DLog.v("After setCurrentRadioStream stream = " + currentRadioStream.label);

        // A disabled stream shows an error, with gameday wording for GAME streams; it never
        // reaches the service.
        if (currentRadioStream.is_enabled) {
            if (currentRadioStream.is_fenced == true) {
                // Fenced streams start only if the location settings check passes; otherwise
                // nothing starts here.
                if (checkLbsSettings(YinzLocationManager.Provider.NETWORK, true)) {
                    initiateRadioService(radio_intent, currentRadioStream);
                }
            } else {
                initiateRadioService(radio_intent, currentRadioStream);
            }
        } else {
            if (currentRadioStream.type == Stream.Type.GAME) {
                Popup.popup(this, getAppCustomizations().getRadioErrorTitle(), getAppCustomizations().getGamedayRadioErrorMessage());
            } else {
                Popup.popup(this, getAppCustomizations().getRadioErrorTitle(), getAppCustomizations().getRadioErrorMessage());
            }
        }

    }

    private void setCurrentRadioStream() {
        // Maps the feed's InHomeMarket code to RADIO_MARKET: "I" in market, "O" out of market, "U"
        // or empty unknown. Any other value, or null, leaves the earlier value in place.
        if(radioData.getInHomeMarket() != null) {
            if(radioData.getInHomeMarket().equals("I")) {
                RADIO_MARKET = BaseConfig.MarketMode.IN_MARKET;
            } else if(radioData.getInHomeMarket().equals("U")) {
                RADIO_MARKET = BaseConfig.MarketMode.UNKNOWN;
            } else if(radioData.getInHomeMarket().equals("O")) {
                RADIO_MARKET = BaseConfig.MarketMode.OUT_OF_MARKET;
            } else if(radioData.getInHomeMarket().equals("")) {
                RADIO_MARKET = BaseConfig.MarketMode.UNKNOWN;
            }
        }

        DLog.v("RADIO", "In setCurrentRadioStream");

        final ArrayList<Stream> streams;
        android.app.AlertDialog.Builder builder;

        builder  = new android.app.AlertDialog.Builder(this);
        // The label array is sized from the enabled count and filled from the enabled list, so
        // both must report the same number of streams.
        CharSequence[] stream_labels = new CharSequence[radioData.getEnabledStreamCount()];
        streams = radioData.getEnabledStreams();
        for(int i = 0; i < streams.size(); i++) {
            stream_labels[i] = streams.get(i).label;
        }

        builder.setTitle(getResources().getString(R.string.acl_select_stream))
                .setItems(stream_labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the position in the label array, so it indexes the same enabled
                        // list.
                        currentRadioStream = streams.get(which);
                        DLog.v("RADIO", "which = " + which + " stream = " + currentRadioStream.label);
                        initiateRadio();
                    }
                });
        builder.show();

    }

    protected void initiateRadioService(Intent intent, Stream stream) {

        DLog.v("Checking Market Mode in initiateRadioService(): " + radioMarketStatus().toString());

        // A dismissed geo check uses up this one start attempt and clears the flag, so the next
        // tap tries again.
        if(userDismissedGeoCheck) {
            userDismissedGeoCheck = false;
            DLog.v("Found user dismissed GeoCheck and returning");
            return;
        } else {
            if (stream.is_fenced) {
                if (stream.fence_type == Stream.FenceType.SERVER) {
                    // Server-fenced streams start at once only when the cached radio market is
                    // IN_MARKET; otherwise a location check runs, waiting indefinitely if the last
                    // result was out of market.
                    if (inRadioMarket()) {
                        DLog.v("Authorized, starting radio");
                        postHideGeoFixingSpinner();
                        startRadioService(intent, stream);
                    } else {
                        initiateRadioCheck(true, previouslyOutOfRadioMarket);
                    }
                } else if (stream.fence_type == Stream.FenceType.CLIENT) {
                    // no action for client-side fences
                } else {
          /* invalid fence_type */
                }
            } else {
                postHideGeoFixingSpinner();
                DLog.v("Unfenced stream, starting radio");
                startRadioService(intent, stream);
            }
        }
        // Reached on every path except the early return, so the flag never stays set after an
        // attempt.
        userDismissedGeoCheck = false;
    }

    private void initiateRadioCheck(boolean show_spinner, boolean wait_forever) {
        if (show_spinner) {
            postShowGeoFixingSpinner();
        }
        // The fix must be no older than 30 minutes (1,800,000 ms) and accurate to 1000 m.
        requestSingleRadioFix(new YinzLocationManager.Params(MARKET_MAX_AGE_OF_FIX_MILLIS, MARKET_MIN_ACCURACY), wait_forever);
    }

    private void requestSingleRadioFix(final YinzLocationManager.Params params, final boolean force_update) {

        // The returned id is what the timeout below cancels; the timeout only reports failure when
        // the cancel returns true.
        final String requestId = YinzGeoDispatcher.getInstance().requestSingleFix(YinzGeoDispatcher.UseType.RADIO, params, geoRadioCallback, YinzLocationManager.Provider.NETWORK, force_update);

        //Cancel pending request after 5 minutes;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (YinzGeoDispatcher.getInstance().cancelSingleFixRequest(requestId)) {
                    onRadioMarketUpdateFailure(true);
                }
            }
        }, 5*60*1000);
    }

    private void requestSingleRadioFix(final YinzLocationManager.GeoFixRequest request, final boolean force_update) {

        final String requestId = YinzGeoDispatcher.getInstance().requestSingleFix(request, force_update);

        //Cancel pending request after 5 minutes;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (YinzGeoDispatcher.getInstance().cancelSingleFixRequest(requestId)) {
                    onRadioMarketUpdateFailure(true);
                }
            }
        }, 5*60*1000);
    }

    public boolean hasFineLocationPermission() {
        boolean fine_location_available = false;
        int perm = this.getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, this.getPackageName());
        if(perm == PackageManager.PERMISSION_GRANTED) {
            fine_location_available = true;
        }
        DLog.v("GeoCheck", "APP HAS FINE LOC: " + fine_location_available);
        return fine_location_available;
    }

    private void checkExistingLocationForRadio(final YinzLocationManager.GeoFixRequest originalRequest, final Location location) {
        DLog.v("GeoCheck", "GEOFENCED: Checking existing location for radio in YinzMenuActivity");
        String url = ConnectionFactory.urlToHttps(LOC_CHECK_URL);
        CheckLocationThread checker = new CheckLocationThread(url, location, new GeoFencedVenueActivity.CheckLocationCallback() {
            @Override
            public void onCheckLocationComplete(int responseCode, Node response, double lattitude, double longitude, double accuracy, Calendar location_time) {

                // A null response ends the check with no success or failure call; only the
                // 5-minute timeout can still end it.
                if(response == null) {
                    DLog.v("GeoCheck", "RESPONSE FROM RADIO LOC CHECK WAS NULL");
                    return;
                }

                // The radio market is only updated from a 200 response with a YinzNode child;
                // other codes leave RADIO_MARKET as it was before the known-status test below.
                if (responseCode == 200 && response.hasChildWithName("YinzNode")) {
                    updateRadioMarketFromNode(response.getChildWithName("YinzNode"));
                } else if(responseCode == CheckLocationThread.RESPONSE_CODE_NULL_LOCATION) {
                    DLog.v("GeoCheck", "RADIO LOCATION WAS NULL");
                }

                DLog.v("GeoCheck", "GEOFENCED: BelraVel server returned code "+responseCode+" status = "+radioMarketStatus().name());
                if (radioMarketStatusKnown() == true){
                    // Best location is only recorded once the server gives a definite in or out
                    // answer; an unknown result leaves it as it was.
                    BaseConfig.updateBestLocation(lattitude, longitude, (float)accuracy, location_time);
                    DLog.v("GeoCheck", "Received known market status: "+RADIO_MARKET.name());
                    onRadioMarketUpdateSuccess();
                } else {
                    DLog.v("GeoCheck", "GEOFENCED: BelraVel server says location accuracy insufficient");
                    if (originalRequest != null){
                        // Retry ladder for an unknown answer: a cached network fix moves to GPS
                        // when fine location is granted, else it forces a fresh network fix; a
                        // cached GPS fix forces a fresh network fix; a forced network fix moves to
                        // a forced GPS fix; anything left fails the check.
                        if(originalRequest.provider == YinzLocationManager.Provider.NETWORK && originalRequest.force_update == false) {
                            /* location source older than preference and source was NETWORK */
                            DLog.v("GeoCheck", "GEOFENCED: Found a stale network provider location time, trying network again");
                            if (hasFineLocationPermission()) {
                                // The request object is changed in place and sent again, so its id
                                // and settings carry over to the retry.
                                originalRequest.provider = YinzLocationManager.Provider.GPS;
                                requestSingleRadioFix(originalRequest, false);
                            } else {
                                requestSingleRadioFix(originalRequest, true);
                            }
                        } else if (originalRequest.provider == YinzLocationManager.Provider.GPS && originalRequest.force_update == false) {
                            /* location source older than preference and source was GPS */
                            DLog.v("GeoCheck", "GEOFENCED: Found a stale network provider location time, trying network again");
                            originalRequest.provider = YinzLocationManager.Provider.NETWORK;
                            requestSingleRadioFix(originalRequest, true);
                        } else if (originalRequest.provider == YinzLocationManager.Provider.NETWORK) {
                            /* retry with a gps request if available */
                            DLog.v("GeoCheck", "GEOFENCED: Have exhausted network provider attempts, requesting GPS fix");
                            if (hasFineLocationPermission()) {
                                originalRequest.provider = YinzLocationManager.Provider.GPS;
                                requestSingleRadioFix(originalRequest, true);
                            } else {
                                onRadioMarketUpdateFailure(true);
                            }
                        } else {
                            onRadioMarketUpdateFailure(true);
                        }
                    }
                }
            }
        });
        checker.start();
    }

    protected void onRadioMarketUpdateSuccess() {
        DLog.v("GeoCheck", "onRadioMarketUpdateSuccess()");
        // A pending launch is flagged only when in market; out of market marks the next radio
        // check to wait indefinitely.
        radio_launch_pending_refresh = inRadioMarket();
        previouslyOutOfRadioMarket = !inRadioMarket();
        postHideGeoFixingSpinner();
        geoDialogShowing = false;
        postHideGeoFixingSpinner();

        // Out of market goes through the same unauthorized callback used for denied locations.
        if (!inRadioMarket()) {
            geoRadioCallback.onUnauthorizedLocation(latest_request);
        }

        // The finished request is cancelled and cleared so a later timeout or callback does not
        // act on it again.
        if (latest_request != null) {
            YinzGeoDispatcher.getInstance().cancelSingleFixRequest(latest_request.id);
            latest_request = null;
        }
    }

    /**
     * Failure counts as out of market for the next check and tags the pending request as a timeout
     * before it is reported unauthorized.
     */
    protected void onRadioMarketUpdateFailure(boolean cancel_geo_request) {
        DLog.v("GeoCheck", "Market update failed");
        radio_launch_pending_refresh = false;
        previouslyOutOfRadioMarket = true;
        postHideGeoFixingSpinner();
        geoDialogShowing = false;
        postHideGeoFixingSpinner();
        geoDialogShowing = false;
        if (latest_request != null) {
            YinzLocationManager.GeoFixRequest request = latest_request;
            request.reason = YinzLocationManager.GeoFixRequest.AcceptanceReason.TIMEOUT;
            geoRadioCallback.onUnauthorizedLocation(latest_request);
            YinzGeoDispatcher.getInstance().cancelSingleFixRequest(latest_request.id);
            latest_request = null;
        }
        checkWifiSettings();
    }

    /**
     * Registers each listener with the service only once; null entries are skipped.
     */
    private void setRadioListeners() {
        for(RadioButtonListener radioListener : radioButtonListeners) {
            if(radioListener != null && !RadioService.isRegisteredListener(radioListener)) {
                RadioService.addRadioListener(radioListener);
            }
        }
    }

    protected void startRadioService(Intent intent, Stream stream) {
        // A missing stream or empty URL shows the unavailable popup and starts nothing, so no
        // listeners, animations or fence monitor are set up.
        if (stream == null) {
            Popup.popup(this, getResources().getString(R.string.default_radio_unavailable_title), getResources().getString(R.string.default_radio_unavailable_message));
            return;
        }
        if (stream.url == null || stream.url.length() == 0) {
            Popup.popup(this, getResources().getString(R.string.default_radio_unavailable_title), getResources().getString(R.string.default_radio_unavailable_message));
            return;
        }

        setRadioListeners();
        RadioService.url = stream.url;
        RadioService.streamName = stream.label;
        if(stream != null){
            DLog.v("START!!! Attempting to START radio service: is_fenced: " + stream.is_fenced + " url: " + stream.url);
        }

        // YCURL streams are handed to the URL resolver instead of the service, and do not start
        // the radio animations.
        if (stream.streamType.equals(Stream.StreamType.YCURL)){
            BaseApplication.urlResolver.intentForUrl(stream.url, this, URLResolver.LaunchType.PUSH_TOP);
        }else {
            ContextCompat.startForegroundService(this, intent);
            startRadioAnimations();
        }


        // Fence monitoring runs only for fenced streams; stopRadioService cancels it under the
        // same condition.
        if (stream.is_fenced) {
            registerGeoFenceMonitor();
        }

        onRadioStarted(stream);
    }

    protected void onRadioStarted(Stream stream) {
        RxBus.getInstance().post(new RadioListenStartedEvent(stream));
    }

    /**
     * With a null stream the listeners are still registered but the service is not stopped.
     */
    protected void stopRadioService(Intent intent, Stream stream) {
        setRadioListeners();
        if (stream != null) {
            RadioService.url = stream.url;
            DLog.v("STOP!!! STOPPING radio service: is_fenced: " + stream.is_fenced + " url: " + stream.url);
            stopService(intent);
            if (stream.is_fenced) {
                DLog.v("Made it to cancelGeoFenceMonitor");
                cancelGeoFenceMonitor();
            }
        }
    }

    private void startRadioAnimations() {
        for(RadioButtonListener radioListener : radioButtonListeners) {
            if(radioListener != null) {
                radioListener.startRadioAnimation();
            }
        }
    }

    private void resumeRadioAnimationIfBuffering() {
        if (RadioService.BUFFERING) {
            setRadioListeners();
            startRadioAnimations();
        }
    }

    /**
     * Needs radioData set; it re-reads the feed code with the same mapping as
     * setCurrentRadioStream before returning RADIO_MARKET.
     */
    public static BaseConfig.MarketMode radioMarketStatus() {

        if(radioData.getInHomeMarket() != null) {
            if(radioData.getInHomeMarket().equals("I")) {
                RADIO_MARKET = BaseConfig.MarketMode.IN_MARKET;
            } else if(radioData.getInHomeMarket().equals("U")) {
                RADIO_MARKET = BaseConfig.MarketMode.UNKNOWN;
            } else if(radioData.getInHomeMarket().equals("O")) {
                RADIO_MARKET = BaseConfig.MarketMode.OUT_OF_MARKET;
            } else if(radioData.getInHomeMarket().equals("")) {
                RADIO_MARKET = BaseConfig.MarketMode.UNKNOWN;
            }
        }

        return RADIO_MARKET;
    }

    /**
     * Reads the cached RADIO_MARKET and does not re-read radioData.
     */
    public static boolean inRadioMarket() {
        return (RADIO_MARKET == BaseConfig.MarketMode.IN_MARKET);
    }

    // return true if in or out of market, false if unknown
    public static boolean radioMarketStatusKnown() {
        return (RADIO_MARKET != BaseConfig.MarketMode.UNKNOWN);
    }

    public static void setRadioMarket(String market) {
        RADIO_MARKET = BaseConfig.MarketMode.fromString(market);
    }

    public static void updateRadioMarketFromNode(Node response) {
        String inhomemarket = response.getAttributeWithName("InHomeMarket");
        setRadioMarket(inhomemarket);
    }

    /**
     * Without a current stream it falls back to the radio-stream label; an unlisted type gives an
     * empty string.
     */
    private String getRadioStreamAnalyticsMajorString(){
        if (currentRadioStream == null) {
            return  getResources().getString(RESOURCE_STRING_RESOURCE_MAJOR_RADIO_STREAM);
        }
        String mediaMajorAnalytics;
        switch (currentRadioStream.type){
            case EVENT:
                mediaMajorAnalytics = getResources().getString(RESOURCE_STRING_RESOURCE_MAJOR_LIVE_EVENT_AUDIO);
                break;
            case ALWAYS:
            case GAME:
                mediaMajorAnalytics = getResources().getString(RESOURCE_STRING_RESOURCE_MAJOR_RADIO_STREAM);
                break;
            default:
                mediaMajorAnalytics = "";
        }
        return mediaMajorAnalytics;
    }

    public static BaseConfig.MarketMode marketStatus() {
        return MARKET;
    }

    public static boolean inMarket() {
        return (MARKET == BaseConfig.MarketMode.IN_MARKET);
    }

    // return true if in or out of market, false if unknown
    public static boolean marketStatusKnown () {
        return (MARKET != BaseConfig.MarketMode.UNKNOWN);
    }

    /**
     * Every general market change is also posted on the bus for analytics, unlike setRadioMarket.
     */
    public static void setMarket(String market) {
        MARKET = BaseConfig.MarketMode.fromString(market);
        RxBus.getInstance().post(new AnalyticsInMarketStatus(MARKET));
    }

    public static void updateMarketFromNode(Node response) {
        String inhomemarket = response.getAttributeWithName("InHomeMarket");
        setMarket(inhomemarket);
    }

    /**
     * context and attempt are not read here; the fix uses the same 30-minute and 1000 m limits as
     * the radio check, without forcing an update.
     */
    protected void initiateMarketCheck(final Context context, boolean show_spinner, int attempt) {
        DLog.v("MarketCheck", "Intiating market check");

        if (show_spinner) {
            postShowGeoFixingSpinner();
        }

        requestSingleMarketFix(new YinzLocationManager.Params(MARKET_MAX_AGE_OF_FIX_MILLIS, MARKET_MIN_ACCURACY), false);
    }

    /**
     * The timeout reports failure with a null request; the cancel result guards it in the same way
     * as the radio path.
     */
    private void requestSingleMarketFix(final YinzLocationManager.Params params, final boolean force_update) {
        DLog.v("MarketCheck", "requesting market fix: force:" + force_update);

        final String requestId = YinzGeoDispatcher.getInstance().requestSingleFix(YinzGeoDispatcher.UseType.MARKET_CHECK, params, marketCheckCallback, YinzLocationManager.Provider.NETWORK, force_update);

        //Cancel pending request after 5 minutes;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (YinzGeoDispatcher.getInstance().cancelSingleFixRequest(requestId)) {
                    onMarketUpdateFailure(null, true);
                }
            }
        }, 5*60*1000);
    }

    private void requestSingleMarketFix(final YinzLocationManager.GeoFixRequest request, final boolean force_update) {
        DLog.v("MarketCheck", "requesting market fix (2): force:" + force_update);
        final String requestId = YinzGeoDispatcher.getInstance().requestSingleFix(request, force_update);

        //Cancel pending request after 5 minutes;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (YinzGeoDispatcher.getInstance().cancelSingleFixRequest(requestId)) {
                    onMarketUpdateFailure(null, true);
                }
            }
        }, 5*60*1000);
    }

    public static int RESOURCE_STRING_RESOURCE_MAJOR_LIVE_EVENT_AUDIO;
    public static int RESOURCE_STRING_RESOURCE_MAJOR_RADIO_STREAM;
    public static String LOC_CHECK_URL;
    private static Stream currentRadioStream;
    /**
     * Both market states start as UNKNOWN, so the "known" checks return false until a server
     * answer or feed code sets them.
     */
    private static BaseConfig.MarketMode RADIO_MARKET = BaseConfig.MarketMode.UNKNOWN;
    private static BaseConfig.MarketMode MARKET = BaseConfig.MarketMode.UNKNOWN;
    private static Intent radio_intent;
    private boolean geoDialogShowing = false;

}
