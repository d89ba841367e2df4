package com.belravel.common.android.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.loading.autoupdate.AutoupdateManager;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;

/**
 * A fragment that shows feeds loaded by its DataSupportLoaders: initLoaders makes them,
 * dispatchLoaders starts them when the fragment starts, and each loader hands its feed to
 * loadWithNode (or loadWithJSON) off the UI thread and then calls populate on it. On resume
 * (shouldRefreshOnResume) and every AutoupdateManager.AUTOUPDATE_PERIOD (shouldAutoupdate) the
 * loaders are refreshed. The activity, when it is a LoadListener, is told when loading begins
 * and ends.
 */
public abstract class LoadingSupportFragment extends YinzSupportFragment {

    /** A screen told when its fragments start and finish loading (to show a spinner). */
    public interface LoadListener {
        void onLoadBegin();

        void onLoadComplete();
    }

    /** Argument with the league whose server the fragment loads from. */
    public static final String LEAGUE_PARAM = "loading fragment league param";

    public String leagueParam;
    protected String analyticsKeyFragLoad;
    private boolean startedOnce;

    private final Runnable autoupdate = new Runnable() {
        @Override
        public void run() {
            if (isAdded() && shouldAutoupdate() && AutoupdateManager.AUTOUPDATE_PERIOD > 0) {
                if (!isLoading()) {
                    dispatchLoadersRefresh(false);
                }
                handler.postDelayed(this, AutoupdateManager.AUTOUPDATE_PERIOD);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getString(LEAGUE_PARAM) != null) {
            leagueParam = getArguments().getString(LEAGUE_PARAM);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!startedOnce) {
            startedOnce = true;
            // Made here, after the subclass's onCreate has set up what its loaders use.
            initLoaders();
            dispatchLoaders();
        } else if (shouldRefreshOnResume() && !isLoading()) {
            dispatchLoadersRefresh(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.removeCallbacks(autoupdate);
        if (shouldAutoupdate() && AutoupdateManager.AUTOUPDATE_PERIOD > 0) {
            handler.postDelayed(autoupdate, AutoupdateManager.AUTOUPDATE_PERIOD);
        }
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(autoupdate);
        super.onPause();
    }

    /** Makes the fragment's loaders. */
    protected void initLoaders() {
        analyticsKeyFragLoad = null;
    }

    /** Starts the loaders; subclasses call this first. */
    protected void dispatchLoaders() {
        loadBegins();
    }

    /** Starts the loaders again (refresh); subclasses call this first. */
    protected void dispatchLoadersRefresh(boolean showSpinner) {
        if (showSpinner) {
            loadBegins();
        }
    }

    private void loadBegins() {
        if (AnalyticsManager.ANALYTICS_ENABLED && getAnalyticsMajorString() != null) {
            analyticsKeyFragLoad = AnalyticsManager.startPageLoad(getAnalyticsMajorString(), getAnalyticsMinorString(), null, getAnalyticsTeamId());
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof LoadListener) {
            ((LoadListener) activity).onLoadBegin();
        }
    }

    /** Whether a loader is still running. */
    public boolean isLoading() {
        return false;
    }

    /** Whether the loaders refresh every AutoupdateManager.AUTOUPDATE_PERIOD while shown. */
    public boolean shouldAutoupdate() {
        return false;
    }

    /** Whether the loaders refresh when the fragment is shown again. */
    protected boolean shouldRefreshOnResume() {
        return false;
    }

    /** Builds the fragment's views once they exist. */
    protected void populateViews() {
        DLog.v("Loading", getClass().getSimpleName() + " views ready");
    }

    /** Reads loader loaderType's feed; runs off the UI thread. */
    protected void loadWithNode(int loaderType, Node node) {
        DLog.v("Loading", getClass().getSimpleName() + " loaded feed " + loaderType);
    }

    protected void loadWithJSON(int loaderType, String json) {
        DLog.v("Loading", getClass().getSimpleName() + " loaded json " + loaderType);
    }

    protected void loadRefreshWithNode(int loaderType, Node node) {
        loadWithNode(loaderType, node);
    }

    protected void loadRefreshWithJSON(int loaderType, String json) {
        loadWithJSON(loaderType, json);
    }

    /** Shows loader loaderType's data on the UI thread; subclasses call this last. */
    protected void populate(int loaderType) {
        if (analyticsKeyFragLoad != null) {
            AnalyticsManager.endPageLoad(analyticsKeyFragLoad);
            analyticsKeyFragLoad = null;
        }
        FragmentActivity activity = getActivity();
        if (!isLoading() && activity instanceof LoadListener) {
            ((LoadListener) activity).onLoadComplete();
        }
    }

    protected void populateRefresh(int loaderType) {
        populate(loaderType);
    }

    public String getAnalyticsKeyFragLoad() {
        return analyticsKeyFragLoad;
    }
}
