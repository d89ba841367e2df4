/*
 * Builds and hands out process-wide OkHttpClient singletons, installs Picasso over one of them,
 * and watches connectivity. init stores the app context and config URL, registers a
 * default-network callback, optionally starts a background download of the network config, then
 * configures the caches through CacheUtils and installs Picasso. The cached clients are built
 * lazily once their cache field is non-null, and are then reused, so a cache set after that does
 * not change an already-built client. While a cache field is null, callers get the plain
 * redirect-following client instead. The downloaded config text is published as a
 * NetworkConfigDownloadedEvent on the bus named "NETWORK_BUS".
 */
package com.belravel.common.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.bus.events.ForceRefreshNavMenuEvent;
import com.belravel.common.android.bus.events.YCForceRefreshHomeIndex;
import com.belravel.common.android.bus.events.YinzNetworkStatusUpdate;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OkConnectionFactory {

    private static final String TAG = OkConnectionFactory.class.getSimpleName();

    public static final int CUSTOM_ERROR_CODE = 800;

    /**
     * Stays null until init; while it is null, isOffline reports online and setUpNetworkCheck
     * registers nothing.
     */
    private static Context appContext;

    /**
     * volatile so the double-checked locking in the getters publishes a fully built client to
     * other threads.
     */
    private static volatile OkHttpClient sInternalCacheInstance;
    private static volatile OkHttpClient sInstance;
    private static okhttp3.Cache internalCache;
    private static okhttp3.Cache externalCache;
    private static volatile OkHttpClient sLargeCacheInstance;
    private static String networkConfigUrl;
    private static NetworkConfigStorageHelper storageHelper;

    private static Cache offlineCache;

    /**
     * Gates both the config download in init and whether the cached clients get a
     * CachingInterceptor.
     */
    private static boolean enableCachingRules;


    /**
     * Shared uncached client, built once under the class lock. It is the fallback for both cached
     * getters and the client that downloads the network config.
     */
    private static OkHttpClient getOkHttpClient() {
        if (sInstance == null) {
            synchronized (OkConnectionFactory.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpClient.Builder()
                            .followRedirects(true)
                            .followSslRedirects(true)
                            .build();
                }
            }
        }

        return sInstance;
    }

    /**
     * An empty or null URL throws IllegalArgumentException before any static state is changed.
     */
    public static void init(Context context,
                            String networkConfigUrl,
                            boolean enableCachingRules) {

        if (TextUtils.isEmpty(networkConfigUrl)) {
            throw new IllegalArgumentException("networkConfigUrl cannot be null!");
        }
        OkConnectionFactory.networkConfigUrl = networkConfigUrl;
        // Assigned before the network check below, which returns without registering while
        // appContext is null.
        appContext = context;

        //Call this early on for connective bus
        setUpNetworkCheck();


        OkConnectionFactory.enableCachingRules = enableCachingRules;

        storageHelper = SharedPreferenceStorageHelper.getInstance(context);
        if (enableCachingRules) {
            setupNetworkConfig();

        }

        // configurePicasso runs last and wraps getLargeCachedClient, which gives the uncached
        // client if externalCache is still null at that moment.
        CacheUtils.configureExternalCache(context);
        CacheUtils.configureInternalCache(context);
        CacheUtils.configureOfflineCache(context);
        configurePicasso(context);
    }

    /**
     * Sets the given caches once a non-empty network config has been downloaded.
     */
    public static void init(Context context,
                            NetworkConfigStorageHelper storageHelper,
                            okhttp3.Cache testExternalCache,
                            okhttp3.Cache testInternalCache,
                            Cache offlineCache) {

        // Starts the asynchronous config download; its result reaches the handler registered below
        // through the NETWORK_BUS bus.
        setupNetworkConfig ();

        OkConnectionFactory.storageHelper = storageHelper;
        if (context != null) {
            configurePicasso(context);
        }

        RxBus.getNamedInstance("NETWORK_BUS").register(NetworkConfigDownloadedEvent.class, new Action1<NetworkConfigDownloadedEvent>() {
            @Override
            public void call(NetworkConfigDownloadedEvent networkConfigDownloadedEvent) {
                // fetchNetworkConfig yields an empty string on failure or a non-2xx reply, so in
                // that case the caches stay unset.
                if(!TextUtils.isEmpty(networkConfigDownloadedEvent.newConfig)) {
                    OkConnectionFactory.setExternalCache(testExternalCache);
                    OkConnectionFactory.setInternalCache(testInternalCache);
                    OkConnectionFactory.setOfflineCache(offlineCache);
                }
            }
        });

    }

    /**
     * Only stores the reference; a client already built by getCachedClient keeps the cache it was
     * built with.
     */
    static void setInternalCache(okhttp3.Cache cache) {
        OkConnectionFactory.internalCache = cache;

        if (cache != null) {
            DLog.v(TAG, "Setting internal cache at: " + cache.directory() + " max size(bytes):" + cache.maxSize());
        }
    }

    static void setExternalCache(okhttp3.Cache cache) {
        OkConnectionFactory.externalCache = cache;

        if (cache != null) {
            DLog.v(TAG, "Setting external cache at: " + cache.directory() + " max size(bytes):" + cache.maxSize());
        }
    }

    /**
     * Unlike the OkHttp caches, the offline cache is initialized here. If initialize throws
     * IOException, the field is reset to null, so interceptors built afterwards get no offline
     * cache.
     */
    static void setOfflineCache(Cache cache) {
        OkConnectionFactory.offlineCache = cache;

        if (cache != null) {
            DLog.v(TAG, "Setting offline cache at: " + cache.getDirectory() + " max size(bytes):" + cache.getMaxSize());

            try {
                cache.initialize();
            } catch (IOException e) {
                DLog.e(TAG, "Error initializing offline cache:" + e.getMessage());
                OkConnectionFactory.offlineCache = null;
            }
        }
    }

    public static OkHttpClient getCachedClient() {
        if (internalCache == null) {
            DLog.w(TAG, "Internal cache not set! Returning uncached OkHttpClient");
            return getOkHttpClient();
        }

        if (sInternalCacheInstance == null) {
            synchronized (OkConnectionFactory.class) {
                if (sInternalCacheInstance == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .followRedirects(true)
                            .followSslRedirects(true)
                            .cache(internalCache);


                    // Decided once, at build time: if caching rules are off or the stored config
                    // lists no hosts, this client never gains a CachingInterceptor later.
                    if(enableCacheInterceptor()) {
                        // false marks the internal-cache client; the large-cache client below
                        // passes true.
                        builder.addInterceptor(new CachingInterceptor(storageHelper, offlineCache, false));
                    }

                    sInternalCacheInstance = builder.build();
                }
            }
        }

        return sInternalCacheInstance;

    }

    /**
     * True only with caching rules on, a storage helper present, and a stored network config with
     * at least one host.
     */
    private static boolean enableCacheInterceptor(){
        return enableCachingRules && storageHelper != null && !storageHelper.getNetworkConfig().getHosts().isEmpty();
    }

    /**
     * Same lazy, lock-guarded pattern as getCachedClient, but over externalCache; Picasso's
     * downloader is built on this client.
     */
    public static OkHttpClient getLargeCachedClient() {
        if (externalCache == null) {
            DLog.w(TAG, "External cache not set! Returning uncached OkHttpClient");
            return getOkHttpClient();
        }

        if (sLargeCacheInstance == null) {
            synchronized (OkConnectionFactory.class) {
                if (sLargeCacheInstance == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .followRedirects(true)
                            .followSslRedirects(true)
                            .cache(externalCache);

                    if(enableCacheInterceptor()) {
                        builder.addInterceptor(new CachingInterceptor(storageHelper, offlineCache,true));
                    }


                    sLargeCacheInstance = builder.build();
                }
            }
        }

        return sLargeCacheInstance;
    }

    /**
     * Picasso accepts one singleton; a second set throws IllegalStateException, which is caught
     * and logged so repeated init calls do not crash.
     */
    private static void configurePicasso(Context context) {
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(context)
                    .downloader(new OkHttp3Downloader(getLargeCachedClient())).build());
        } catch (IllegalStateException e) {
            // Picasso already config'd
            Log.w(TAG, "Attempting to set Picasso singleton multiple times");
        }
    }

    /**
     * Get an un-cached Picasso instance.
     */
    public static Picasso getUncachedPicasso(Context context) {
        // Builds a new Picasso on each call, apart from the singleton, so it does not use the
        // OkHttpClient configured here.
        return new Picasso.Builder(context).build();
    }

    /**
     * Defaults to false when there is no context or ConnectivityManager; only a missing or
     * disconnected active network counts as offline.
     */
    public static boolean isOffline () {
        boolean result = false;

        if (appContext != null) {
            ConnectivityManager connMgr = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connMgr != null) {
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                result = (networkInfo == null || !networkInfo.isConnected());
            }
        }

        return result;
    }

    public static void setUpNetworkCheck() {
        if(appContext!=null) {
            ConnectivityManager connMgr = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            connMgr.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // Every time a default network becomes available, three events go out: online
                    // status plus two forced refreshes.
                    RxBus.getInstance().post(new YinzNetworkStatusUpdate(true));
                    RxBus.getInstance().post(new YCForceRefreshHomeIndex());
                    RxBus.getInstance().post(new ForceRefreshNavMenuEvent());
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    // The offline status event is posted only when the caching interceptor would
                    // be active, whereas the online event above is posted unconditionally.
                    if(enableCacheInterceptor()) {
                        RxBus.getInstance().post(new YinzNetworkStatusUpdate(false));
                    }
                }

                // Only calls super; capability changes post no event.
                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                }
            });

        }

    }

    /**
     * Fetches on the IO scheduler and posts on the main thread. An empty body is posted too, so
     * listeners must check for it; errors raised outside the fetch's own try are only logged.
     */
    private static void setupNetworkConfig() {

        fetchNetworkConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                            RxBus.getNamedInstance("NETWORK_BUS").post(new NetworkConfigDownloadedEvent(config));
                        }
                        , throwable -> DLog.w(TAG, "Error downloading network config")
                );
    }

    /**
     * Gives the body of a successful reply, or an empty string for a non-2xx status, a missing
     * body or any exception from the call. The try-with-resources closes the response in each
     * case.
     */
    private static Observable<String> fetchNetworkConfig() {

        return Observable.fromCallable(() -> {
                    OkHttpClient okHttpClient = getOkHttpClient();
                    // Every config request carries ConnectionFactory's default query parameters
                    // and headers.
                    String url = ConnectionFactory.addQueryParameters(networkConfigUrl, ConnectionFactory.DEFAULT_PARAMETERS);
                    Request request = new Request.Builder()
                            .url(url)
                            .headers(Headers.of(ConnectionFactory.DEFAULT_HEADERS))
                            .build();
                    try (Response response = okHttpClient.newCall(request).execute()) {
                        if (response.isSuccessful() && response.body() != null) {
                            return response.body().string();

                        }
                    } catch (Exception e) {
                        DLog.e(TAG, "Could not fetch network config");
                    }

                    return "";
                }
        );
    }
}
