/*
 * On first use the single instance reads the stored JSON config and then listens on the
 * "NETWORK_BUS" bus for download events. A downloaded config that parses replaces both the config
 * held in memory and the stored text; empty or unreadable text leaves both as they were.
 * getNetworkConfig hands back the last good config, or a new default NetworkConfig when none was
 * ever stored.
 */
package com.belravel.common.android.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.google.gson.Gson;

/**
 * Keeps the network config in shared preferences: each non-empty downloaded config replaces the
 * stored one, so the last one is used from launch until the next download.
 */
public class SharedPreferenceStorageHelper implements NetworkConfigStorageHelper {

    private static final String PREFS = "network config";
    private static final String KEY_CONFIG = "config";
    private static SharedPreferenceStorageHelper instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private NetworkConfig config;

    private SharedPreferenceStorageHelper(Context context) {
        // Using the application context means the long-lived singleton keeps no reference to the
        // calling activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        config = parse(prefs.getString(KEY_CONFIG, null));
        // The constructor runs only once, through getInstance, so exactly one bus listener is
        // registered.
        RxBus.getNamedInstance("NETWORK_BUS").register(NetworkConfigDownloadedEvent.class, event -> {
            if (!TextUtils.isEmpty(event.newConfig)) {
                NetworkConfig parsed = parse(event.newConfig);
                if (parsed != null) {
                    config = parsed;
                    // The field is set before the asynchronous apply, so readers see the new
                    // config at once; the raw downloaded text is stored rather than a
                    // re-serialized copy.
                    prefs.edit().putString(KEY_CONFIG, event.newConfig).apply();
                }
            }
        });
    }

    /**
     * Synchronized so two first callers cannot build two instances with two bus listeners; context
     * is used only on the first call.
     */
    public static synchronized SharedPreferenceStorageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferenceStorageHelper(context);
        }
        return instance;
    }

    private NetworkConfig parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, NetworkConfig.class);
        } catch (RuntimeException e) {
            DLog.e("Unreadable network config", e);
            return null;
        }
    }

    @Override
    public NetworkConfig getNetworkConfig() {
        // The default is created fresh on each call and never stored, so a later download still
        // replaces it.
        return config == null ? new NetworkConfig() : config;
    }
}
