/*
 * Loads a list of TM configurations from a remote JSON endpoint, keeps it in one shared instance,
 * and answers lookups by id with a fallback default. init stores vnInstance and runs the HTTP
 * request built by getTMPConfigObservable on an I/O thread. It then handles the parsed result on
 * the Android main thread: it records the list, picks the default entry and turns each entry's
 * branding color into an int. The getters read the shared instance's fields, so config and default
 * stay null until that asynchronous fetch delivers.
 */
package com.belravel.integrations.ticketmaster;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.integrations.ticketmaster.data.TMConfiguration;
import com.belravel.integrations.ticketmaster.data.TMConfigurations;

import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TMConfigManager {

    private static final String TAG = "TMConfigManager";
    private static TMConfigManager INSTANCE = null;
    private TMConfigurations config;
    private TMConfiguration defaultConfiguration;
    private String vnInstance;

    /**
     * brandingColor is the fallback color int for any configuration whose own color string is
     * empty. init returns before the request finishes.
     */
    public static void init(final String configServerUrl, String configUrlPath, final int brandingColor, String vnInstance) {
        INSTANCE = TMConfigManager.getInstance();
        INSTANCE.vnInstance = vnInstance;
        getTMPConfigObservable(configServerUrl, configUrlPath)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<TMConfigurations>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(TMConfigurations configuration) {
                // The callable returns null for a non-successful response, so in that case nothing
                // is stored and the earlier values remain.
                if (configuration != null) {
                    INSTANCE.config = configuration;
                    List<TMConfiguration> configurations = configuration.getConfigurations();
                    for (TMConfiguration config : configurations) {
                        // When several entries are marked default, the last one in list order
                        // becomes defaultConfiguration.
                        if (config.isDefault()) {
                            INSTANCE.defaultConfiguration = config;
                        }

                        // An empty or null string takes the fallback int; otherwise a value such
                        // as "#FF0000" is parsed by Color.parseColor into its ARGB int.
                        if (TextUtils.isEmpty(config.getBrandingColor())) {
                            config.setBrandingColorInt(brandingColor);
                        } else {
                            config.setBrandingColorInt(Color.parseColor(config.getBrandingColor()));
                        }
                    }

                }
            }
        });
    }

    private static Observable<TMConfigurations> getTMPConfigObservable(final String configServerUrl, final String configUrlPath) {
        return Observable.fromCallable(new Callable<TMConfigurations>() {

            @Override
            public TMConfigurations call() throws Exception {
                TMConfigurations config = null;
                OkHttpClient currentClient = OkConnectionFactory.getCachedClient();
                Gson gson = new Gson();

                // Joined by plain concatenation, so any slash between server and path must be in
                // one of the two arguments. The default query parameters are appended afterwards.
                String configUrl = configServerUrl + configUrlPath;
                configUrl = ConnectionFactory.addQueryParameters(configUrl, ConnectionFactory.DEFAULT_PARAMETERS);

                Request request = new Request.Builder()
                        .url(configUrl)
                        .build();

                Call call = currentClient.newCall(request);
                // execute blocks the calling thread, which is why init subscribes on
                // Schedulers.io().
                Response response = call.execute();

                if (response.isSuccessful()) {
                    config = gson.fromJson(response.body().charStream(), TMConfigurations.class);
                }

                return config;
            }
        });
    }

    public static TMConfigManager getInstance() {
        if (INSTANCE == null) {
            synchronized (TMConfigManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TMConfigManager();
                }
            }
        }
        return INSTANCE;
    }

    public TMConfigurations getConfig() {
        return INSTANCE.config;
    }

    /**
     * It returns the configuration marked as default, or null if none is marked default
     * @return default config
     */
    public TMConfiguration getDefaultConfiguration() {
        return INSTANCE.defaultConfiguration;
    }

    /**
     * Gets a specific configuration by Id. If not found a default one is returned
     *
     * @param configId the config Id requested
     * @return a configuration
     */
    public TMConfiguration getConfigForID(String configId) {
        // The match ignores case, and the first matching id wins. A null or empty id, or no match,
        // falls through to the default, which may itself be null. The loop reads INSTANCE.config
        // without a null check, so the fetch must already have delivered.
        if (!TextUtils.isEmpty(configId)){
            for (TMConfiguration configuration : INSTANCE.config.getConfigurations()) {
                if (configuration.getId().equalsIgnoreCase(configId)) {
                    return configuration;
                }
            }
        }

        DLog.v(TAG, "Configuration not found. Return default config.");
        return INSTANCE.defaultConfiguration;
    }

    public String getVnInstance() {
        return INSTANCE.vnInstance;
    }
}
