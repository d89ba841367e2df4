/*
 * Fetches each page's ads from the ad server once, then serves them from a static map keyed by
 * major and minor resource until resetAdsMap clears it. Every public observable goes through
 * getAdsDataObservable, whose callable runs load when subscribed. load checks the map, builds a
 * GET URL from the static settings, parses the answer as AdsData with Gson and stores the result,
 * even when it is null. The narrower observables map out one part (inline ads, watermark,
 * sponsors, preroll config) and drop emissions where that part is absent.
 */
package com.belravel.common.android.ads;

import android.net.Uri;

import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Fetches the ads of a page (major/minor analytics resource) from the ad server at
 * AD_SERVER_BASE_URL and keeps them per page until reset. The answers are AdsData JSON.
 */
public class AdService {

    /** Opens the media an ad links to (audio/video ads). */
    public interface AdMediaListener {
        void onMediaAdClicked(AdsData.Ad ad);
    }

    /**
     * While this is null or empty, load returns null without fetching or storing anything, so
     * pages asked for before it is set are tried again later.
     */
    public static String AD_SERVER_BASE_URL;
    public static String PARAM_VALUE_APP_ID = "";
    public static String AD_SERVICE_VERSION = "1.5";
    public static boolean LOCATION_ADS_ENABLED = false;

    private static final Map<String, AdsData> adsMap = new HashMap<>();
    private static final Gson gson = new Gson();

    /** The ad server protocol version as a number (for example 1.5). */
    public static float majorVersionFloat() {
        // For "1.5" this returns 1.5f; text that does not parse as a float gives 0f.
        try {
            return Float.parseFloat(AD_SERVICE_VERSION);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** Forgets the pages' ads, so they are fetched again. */
    public static void resetAdsMap() {
        // Locked on adsMap because load reads and writes the map from whatever thread runs the
        // callable.
        synchronized (adsMap) {
            adsMap.clear();
        }
    }

    public static void clearAdsData() {
        resetAdsMap();
    }

    public static Observable<AdsData> getAdsDataObservable(String major, String minor) {
        return getAdsDataObservable(major, minor, null);
    }

    /** The ads of the page (fetched once, then kept); nothing is emitted when there are none. */
    public static Observable<AdsData> getAdsDataObservable(final String major, final String minor, final Map<String, String> extraParams) {
        // fromCallable defers load until subscription; the filter turns a null result (no server
        // URL, failed request, unreadable JSON) into an observable that completes without
        // emitting.
        return Observable.fromCallable(() -> load(major, minor, extraParams)).filter(data -> data != null);
    }

    public static Observable<AdsData.InlineAds> getInlineAdsObservable(String major, String minor) {
        return getAdsDataObservable(major, minor, null).map(data -> data.inlineAds).filter(ads -> ads != null);
    }

    public static Observable<AdsData.Ad> getGameWatermarkAdObservable(String major, String minor) {
        return getAdsDataObservable(major, minor, null).map(data -> data.watermark).filter(ad -> ad != null);
    }

    /** The page's game sponsors by game id. */
    public static Observable<Map<String, AdsData.GameSponsor>> getGameSponsorMapObservable(String major, String minor) {
        return getAdsDataObservable(major, minor, null).map(data -> {
            Map<String, AdsData.GameSponsor> map = new HashMap<>();
            if (data.game_sponsors != null) {
                for (AdsData.GameSponsor sponsor : data.game_sponsors) {
                    // Sponsors without a game_id are skipped, a repeated game_id keeps the later
                    // sponsor, and the map is empty rather than null when the page has none.
                    if (sponsor != null && sponsor.game_id != null) {
                        map.put(sponsor.game_id, sponsor);
                    }
                }
            }
            return map;
        });
    }

    /** The preroll settings (from the app-wide ads config). */
    public static Observable<PrerollConfig> getPrerollConfigObservable() {
        // The fixed page key "PREROLL|" means the config is fetched once and shared by every
        // caller until the map is reset.
        return getAdsDataObservable("PREROLL", "", null)
                .filter(data -> data.config != null && data.config.preroll != null)
                .map(data -> data.config.preroll);
    }

    private static AdsData load(String major, String minor, Map<String, String> extraParams) {
        // extraParams are not part of the key, so once a page is stored, later calls with other
        // extraParams get that stored result.
        String key = major + "|" + minor;
        synchronized (adsMap) {
            // containsKey rather than a null check: a stored null from a failed fetch is returned
            // as is, so that page is not fetched again until resetAdsMap.
            if (adsMap.containsKey(key)) {
                return adsMap.get(key);
            }
        }
        if (AD_SERVER_BASE_URL == null || AD_SERVER_BASE_URL.isEmpty()) {
            return null;
        }
        // Null major or minor are sent as empty values; extraParams are appended after the fixed
        // parameters.
        Uri.Builder url = Uri.parse(AD_SERVER_BASE_URL).buildUpon()
                .appendQueryParameter("app_id", PARAM_VALUE_APP_ID)
                .appendQueryParameter("major", major == null ? "" : major)
                .appendQueryParameter("minor", minor == null ? "" : minor)
                .appendQueryParameter("version", AD_SERVICE_VERSION);
        if (extraParams != null) {
            for (Map.Entry<String, String> e : extraParams.entrySet()) {
                url.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        Connection c = ConnectionFactory.getConnection(url.toString(), ConnectionFactory.RequestMethod.GET, null, ConnectionFactory.DEFAULT_HEADERS, null, true, false, false);
        AdsData data = null;
        // An unsuccessful response leaves data null, and that null is stored below as the page's
        // answer.
        if (c.successfulResponse()) {
            try {
                data = gson.fromJson(new String(c.data, "UTF-8"), AdsData.class);
            } catch (Exception e) {
                DLog.e("Unreadable ads for " + key, e);
            }
        }
        // The lock is not held during the request, so two threads asking for the same new page may
        // both fetch, and the later put wins.
        synchronized (adsMap) {
            adsMap.put(key, data);
        }
        return data;
    }
}
