package com.belravel.common.android.loading;

import android.text.TextUtils;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.common.android.loading.autoupdate.AutoupdateManager;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A fragment that shows one XML feed as a T (a Node, or a model built from the feed's root Node).
 * The feed URL is the loading URL, or the base URL with the loading path and id; it is fetched
 * off the UI thread when the fragment starts (and every AUTOUPDATE_PERIOD when it updates
 * itself), and onDataAvailable gets the result on the UI thread.
 */
public abstract class RxLoadingFragment<T> extends YinzSupportFragment {

    protected final CompositeSubscription subscriptions = new CompositeSubscription();
    private Subscription autoUpdate;

    /** League whose server the fragment's lists load from, for multi-league apps; null for the app's own. */
    public String leagueParam;

    /** The class of the data: Node, or a class with a constructor taking the root Node. */
    protected abstract Class<T> getClazz();

    /** Shows data; runs on the UI thread. */
    protected abstract void onDataAvailable(T data);

    protected Observable<String> getLoadingPathObservable() {
        return Observable.just("");
    }

    protected Observable<String> getLoadingIdObservable() {
        return Observable.just("");
    }

    /** A full URL; when not empty it is used instead of the path. */
    protected Observable<String> getLoadingUrlObservable() {
        return Observable.just("");
    }

    protected Observable<Map<String, String>> getAdditionalHeadersObservable() {
        return Observable.just((Map<String, String>) new HashMap<String, String>());
    }

    protected Observable<Boolean> getShouldAddGeoParametersObservable() {
        return Observable.just(BaseConfig.SERVER_GEO_REPORTING_ENABLED);
    }

    public boolean shouldAutoUpdate() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
        if (shouldAutoUpdate() && AutoupdateManager.AUTOUPDATE_PERIOD > 0) {
            autoUpdate = Observable.interval(AutoupdateManager.AUTOUPDATE_PERIOD, AutoupdateManager.AUTOUPDATE_PERIOD, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> loadData(), error -> DLog.e("Auto update stopped", error));
        }
    }

    @Override
    public void onStop() {
        if (autoUpdate != null) {
            autoUpdate.unsubscribe();
            autoUpdate = null;
        }
        subscriptions.clear();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /** Fetches the feed (again) and shows it. */
    public void loadData() {
        Observable<String> urlObservable = Observable.zip(getLoadingUrlObservable(), getLoadingPathObservable(), getLoadingIdObservable(),
                (url, path, id) -> {
                    if (!TextUtils.isEmpty(url)) {
                        return url;
                    }
                    if (TextUtils.isEmpty(path)) {
                        return null;
                    }
                    return BaseConfig.getBaseUrl() + path + (id == null ? "" : id);
                });
        Subscription s = Observable.zip(urlObservable, getAdditionalHeadersObservable(), getShouldAddGeoParametersObservable(),
                        (url, headers, geo) -> {
                            try {
                                return fetch(url, headers, geo);
                            } catch (Exception e) {
                                throw Exceptions.propagate(e);
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data != null && isAdded()) {
                        onDataAvailable(data);
                    }
                    hideSpinner();
                }, error -> {
                    DLog.e("Loading failed", error);
                    hideSpinner();
                });
        subscriptions.add(s);
    }

    private T fetch(String url, Map<String, String> headers, Boolean geo) throws Exception {
        if (url == null) {
            return null;
        }
        Map<String, String> allHeaders = new HashMap<>(ConnectionFactory.DEFAULT_HEADERS);
        if (headers != null) {
            allHeaders.putAll(headers);
        }
        String loadKey = AnalyticsManager.ANALYTICS_ENABLED ? AnalyticsManager.startPageLoad(getAnalyticsMajorString(), getAnalyticsMinorString(), url, getAnalyticsTeamId()) : null;
        Connection c = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, allHeaders, null, true, geo != null && geo, false);
        if (!c.successfulResponse()) {
            AnalyticsManager.errorPageLoad(loadKey, Connection.errorString(c.code));
            return null;
        }
        Node node = NodeFactory.nodeFromBytes(c.data);
        if (node.hasChildWithName("YinzNode") && getActivity() instanceof YinzNodeListener) {
            java.util.ArrayList<YinzNodeListener> listeners = new java.util.ArrayList<>();
            listeners.add((YinzNodeListener) getActivity());
            YinzNodeHandler.updateNode(node.getChildWithName("YinzNode"), listeners);
        }
        AnalyticsManager.loadedPageLoad(loadKey, true);
        AnalyticsManager.endPageLoad(loadKey);
        Class<T> clazz = getClazz();
        if (clazz == null || clazz.isAssignableFrom(Node.class)) {
            @SuppressWarnings("unchecked") T data = (T) node;
            return data;
        }
        return clazz.getConstructor(Node.class).newInstance(node);
    }

    /** Shows the activity's loading spinner. */
    protected void showSpinner() {
        if (getActivity() instanceof YinzMenuActivity) {
            ((YinzMenuActivity) getActivity()).showSpinner();
        }
    }

    protected void hideSpinner() {
        if (getActivity() instanceof YinzMenuActivity) {
            ((YinzMenuActivity) getActivity()).hideSpinner();
        }
    }
}
