package com.belravel.common.android.location;

import android.location.Location;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.loading.YinzNodeHandler;
import com.belravel.common.android.loading.YinzNodeListener;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * A loading screen whose content depends on whether the user is in the venue. venueCheck gets a
 * location fix, asks the location check server (LOC_CHECK_URL) about it and keeps the answer,
 * shared by all screens, until the next check.
 */
public abstract class GeoFencedVenueActivity extends LoadingActivity {

    /** Answer of the location check server for one position. */
    public interface CheckLocationCallback {
        void onCheckLocationComplete(int responseCode, Node response, double latitude, double longitude, double accuracy, Calendar locationTime);
    }

    /** Told when a venue check finished: whether another check is needed and whether the status changed. */
    public interface LocationUpdateListener {
        void onLocationUpdated(boolean requiresRefetch, boolean statusChanged);
    }

    /** How long a venue check stays valid. */
    public static long CACHE_EXPIRATION_MILLIS = 15 * 60 * 1000L;
    public static float VENUE_MIN_ACCURACY = 200f;

    private static BaseConfig.VenueStatus venueStatus = BaseConfig.VenueStatus.UNKNOWN;

    private CheckLocationThread venueCheckThread;
    private String venueFixRequestId;

    /** True when the last check placed the user in the venue (always in canned mode). */
    public static boolean userIsInVenue() {
        return BaseConfig.CANNED || venueStatus == BaseConfig.VenueStatus.IN_VENUE;
    }

    public static boolean inVenue() {
        return userIsInVenue();
    }

    public static BaseConfig.VenueStatus venueStatus() {
        return venueStatus;
    }

    public static void setInVenue(boolean inVenue) {
        venueStatus = inVenue ? BaseConfig.VenueStatus.IN_VENUE : BaseConfig.VenueStatus.OUT_OF_VENUE;
        BaseConfig.setInVenue(inVenue);
    }

    /** Sets the status from the server's code: "I" in, "O" out, "U" or empty unknown (true/false also read). */
    public static void setVenueStatus(String code) {
        String c = code == null ? "" : code.trim();
        if (c.equalsIgnoreCase("true")) {
            setInVenue(true);
        } else if (c.equalsIgnoreCase("false")) {
            setInVenue(false);
        } else {
            try {
                venueStatus = BaseConfig.VenueStatus.fromString(c);
            } catch (IllegalArgumentException e) {
                venueStatus = BaseConfig.VenueStatus.UNKNOWN;
            }
            BaseConfig.setInVenue(venueStatus == BaseConfig.VenueStatus.IN_VENUE);
        }
    }

    /** The group (league/site) whose content the screen loads in multi-site apps, else null. */
    protected String getLoadingGroup() {
        return BaseConfig.MULTIPLE_URLS ? BaseConfig.CURRENT_URL_ID : null;
    }

    /** Whether a position fix is requested before the feed loads. */
    protected boolean requestPositionFixWithLoad() {
        return false;
    }

    /** Whether the feed may come from the HTTP cache. */
    protected boolean useHttpCachePolicy() {
        return true;
    }

    /**
     * Checks whether the user is in the venue: gets a location fix (a fresh one with forceUpdate)
     * and asks the server about it; listener hears the outcome on the thread that answered.
     */
    protected void venueCheck(boolean forceUpdate, final boolean showSpinner, final LocationUpdateListener listener, boolean refetch) {
        if (showSpinner) {
            showLoadingSpinner();
        }
        final BaseConfig.VenueStatus before = venueStatus;
        YinzLocationManager.Params params = new YinzLocationManager.Params(CACHE_EXPIRATION_MILLIS, VENUE_MIN_ACCURACY);
        venueFixRequestId = YinzGeoDispatcher.getInstance().requestSingleFix(GeoDispatcher.UseType.VENUE_CHECK, params,
                new YinzLocationManager.GeoPositionFixClientListener() {
                    @Override
                    public void onAcceptiblePositionFix(Location location, YinzLocationManager.GeoFixRequest request) {
                        checkVenue(location, before, showSpinner, listener);
                    }
                }, YinzLocationManager.Provider.NETWORK, forceUpdate || refetch);
    }

    private void checkVenue(Location location, final BaseConfig.VenueStatus before, final boolean showSpinner, final LocationUpdateListener listener) {
        if (LOC_CHECK_URL == null) {
            DLog.v("VenueCheck", "No location check url");
            finishVenueCheck(before, showSpinner, listener);
            return;
        }
        venueCheckThread = new CheckLocationThread(ConnectionFactory.urlToHttps(LOC_CHECK_URL), location, new CheckLocationCallback() {
            @Override
            public void onCheckLocationComplete(int responseCode, Node response, double latitude, double longitude, double accuracy, Calendar locationTime) {
                if (responseCode == HttpURLConnection.HTTP_OK && response != null && response.hasChildWithName("YinzNode")) {
                    ArrayList<YinzNodeListener> listeners = new ArrayList<>();
                    listeners.add(GeoFencedVenueActivity.this);
                    YinzNodeHandler.updateNode(response.getChildWithName("YinzNode"), listeners);
                    LocationCache.update(GeoFencedVenueActivity.this);
                    BaseConfig.updateBestLocation(latitude, longitude, (float) accuracy, locationTime);
                }
                finishVenueCheck(before, showSpinner, listener);
            }
        });
        venueCheckThread.start();
    }

    private void finishVenueCheck(BaseConfig.VenueStatus before, boolean showSpinner, LocationUpdateListener listener) {
        if (showSpinner) {
            postHideSpinner();
        }
        if (listener != null) {
            listener.onLocationUpdated(venueStatus == BaseConfig.VenueStatus.UNKNOWN, venueStatus != before);
        }
    }

    @Override
    protected void onDestroy() {
        if (venueCheckThread != null) {
            venueCheckThread.close();
        }
        if (venueFixRequestId != null) {
            YinzGeoDispatcher.getInstance().cancelSingleFixRequest(venueFixRequestId);
        }
        super.onDestroy();
    }
}
