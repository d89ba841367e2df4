package com.belravel.integrations.ticketmaster;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.integrations.ticketmaster.data.TMPresenceConfiguration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the legacy Presence SDK configurations fetched from the config server and the default
 * one, as TMConfigManager does for Ignite. Until init has fetched them there are none.
 */
public class TMPresenceConfigManager {

    private static final String TAG = "TMPresenceConfigManager";
    private static TMPresenceConfigManager INSTANCE = null;

    /** The config server's answer. */
    private static class Configurations {
        @SerializedName("configurations")
        ArrayList<TMPresenceConfiguration> configurations;
    }

    private List<TMPresenceConfiguration> configurations = new ArrayList<>();
    private TMPresenceConfiguration defaultConfiguration;

    public static synchronized TMPresenceConfigManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TMPresenceConfigManager();
        }
        return INSTANCE;
    }

    /**
     * Fetches the configurations on an io thread and keeps them on the main thread; a failed
     * fetch keeps what was there. Entries without their own colour get brandingColor.
     */
    public static void init(final String configServerUrl, final String configUrlPath, final int brandingColor) {
        final TMPresenceConfigManager manager = getInstance();
        Observable.fromCallable(() -> {
                    String url = ConnectionFactory.addQueryParameters(configServerUrl + configUrlPath, ConnectionFactory.DEFAULT_PARAMETERS);
                    Request request = new Request.Builder().url(url).build();
                    try (Response response = OkConnectionFactory.getCachedClient().newCall(request).execute()) {
                        return response.isSuccessful() ? new Gson().fromJson(response.body().charStream(), Configurations.class) : null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.configurations != null) {
                        manager.setConfigurations(result.configurations, brandingColor);
                    }
                }, error -> DLog.e("Presence configuration fetch failed", error));
    }

    private void setConfigurations(List<TMPresenceConfiguration> list, int brandingColor) {
        configurations = list;
        for (TMPresenceConfiguration config : list) {
            // If several entries are marked default, the last one wins.
            if (config.isDefault()) {
                defaultConfiguration = config;
            }
            config.setBrandingColorInt(TextUtils.isEmpty(config.getBrandingColor()) ? brandingColor : Color.parseColor(config.getBrandingColor()));
        }
    }

    /** The configuration marked default, or null when there is none. */
    public TMPresenceConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /** The configuration with configId (ignoring case), else the default one. */
    public TMPresenceConfiguration getConfigForID(String configId) {
        if (!TextUtils.isEmpty(configId)) {
            for (TMPresenceConfiguration configuration : configurations) {
                if (configId.equalsIgnoreCase(configuration.getId())) {
                    return configuration;
                }
            }
        }
        DLog.v(TAG, "Configuration not found. Return default config.");
        return defaultConfiguration;
    }
}
