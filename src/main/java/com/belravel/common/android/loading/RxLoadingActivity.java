package com.belravel.common.android.loading;

import android.os.Bundle;
import android.text.TextUtils;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A menu screen that shows one feed as a T. The feed's URL is getFullUrlObservable() when that
 * gives one, else getLoadingUrlObservable(); it is fetched off the UI thread with the extra
 * headers and query parameters of the screen, when the screen is created and on refresh. An XML
 * feed becomes a T through T's constructor taking the root Node (or the Node itself), a JSON
 * feed through Gson; onDataAvailable gets it on the UI thread.
 */
public abstract class RxLoadingActivity<T> extends YinzMenuActivity {

    protected final CompositeSubscription subscriptions = new CompositeSubscription();
    private final Gson gson = new Gson();

    /** The class of the data: Node, a class with a constructor taking the root Node, or a Gson model. */
    protected abstract Class<T> getClazz();

    /** Shows the data; runs on the UI thread. */
    protected abstract void onDataAvailable(T data);

    /** The feed's full URL; empty when the screen has none. */
    protected Observable<String> getLoadingUrlObservable() {
        return Observable.just("");
    }

    /** A full URL given to the screen (an Intent extra); when not empty it wins. */
    protected Observable<String> getFullUrlObservable() {
        return Observable.just("");
    }

    protected Observable<Map<String, String>> getAdditionalHeadersObservable() {
        return Observable.just((Map<String, String>) new HashMap<String, String>());
    }

    /** Query parameters added to the request. */
    protected Observable<Map<String, String>> getAdditionalParametersMapObservable() {
        return Observable.just((Map<String, String>) new HashMap<String, String>());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /** Loads the feed again. */
    public void refresh() {
        loadData();
    }

    /** Fetches the feed and shows it. */
    protected void loadData() {
        postShowSpinner();
        Observable<String> urlObservable = Observable.zip(getFullUrlObservable(), getLoadingUrlObservable(),
                (full, loading) -> !TextUtils.isEmpty(full) ? full : loading);
        Subscription s = Observable.zip(urlObservable, getAdditionalHeadersObservable(), getAdditionalParametersMapObservable(),
                        (url, headers, parameters) -> {
                            try {
                                return fetch(url, headers, parameters);
                            } catch (Exception e) {
                                throw Exceptions.propagate(e);
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    hideSpinner();
                    if (data != null && !isFinishing()) {
                        onDataAvailable(data);
                    }
                }, error -> {
                    DLog.e("Loading failed", error);
                    hideSpinner();
                });
        subscriptions.add(s);
    }

    private T fetch(String url, Map<String, String> headers, Map<String, String> parameters) throws Exception {
        if (TextUtils.isEmpty(url)) {
            DLog.v("RxLoadingActivity", getClass().getSimpleName() + " has no URL to load");
            return null;
        }
        Map<String, String> allHeaders = new HashMap<>(ConnectionFactory.DEFAULT_HEADERS);
        if (headers != null) {
            allHeaders.putAll(headers);
        }
        Map<String, String> allParameters = parameters == null ? null : new HashMap<>(parameters);
        String loadKey = AnalyticsManager.ANALYTICS_ENABLED ? AnalyticsManager.startPageLoad(getAnalyticsMajorString(), getAnalyticsMinorString(), url, null) : null;
        Connection c = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, allHeaders, allParameters, true, BaseConfig.SERVER_GEO_REPORTING_ENABLED, false);
        if (!c.successfulResponse() || c.data == null) {
            DLog.v("RxLoadingActivity", "Error connecting to (" + url + ") [" + c.code + "]");
            if (loadKey != null) {
                AnalyticsManager.errorPageLoad(loadKey, Connection.errorString(c.code));
            }
            return null;
        }
        if (loadKey != null) {
            AnalyticsManager.loadedPageLoad(loadKey, true);
            AnalyticsManager.endPageLoad(loadKey);
        }
        String body = new String(c.data, "UTF-8").trim();
        Class<T> clazz = getClazz();
        if (body.startsWith("<")) {
            Node node = NodeFactory.nodeFromBytes(c.data);
            if (node.hasChildWithName("YinzNode")) {
                ArrayList<YinzNodeListener> listeners = new ArrayList<>();
                listeners.add(this);
                YinzNodeHandler.updateNode(node.getChildWithName("YinzNode"), listeners);
            }
            if (clazz == null || clazz.isAssignableFrom(Node.class)) {
                @SuppressWarnings("unchecked") T data = (T) node;
                return data;
            }
            return clazz.getConstructor(Node.class).newInstance(node);
        }
        return gson.fromJson(body, clazz);
    }
}
