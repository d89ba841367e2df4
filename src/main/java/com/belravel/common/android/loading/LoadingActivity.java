package com.belravel.common.android.loading;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.loading.autoupdate.AutoupdateManager;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;

import java.util.ArrayList;

/**
 * A menu screen that shows one XML feed. When loadRequired(), the feed (getLoadingUrl(), or the
 * base URL with the path resource getLoadingPath() and getLoadingId()) is fetched off the UI
 * thread, handed to loadWithNode there, and then populate() fills the views on the UI thread.
 * Screens can reload on resume, every AutoupdateManager.AUTOUPDATE_PERIOD, or from the title
 * bar's refresh button.
 */
public abstract class LoadingActivity extends YinzMenuActivity {

    /** Work for one extra feed loaded with loadWithPath: parse it off the UI thread, then show it. */
    public static abstract class LoadFunctionWrapper {
        public abstract void loadCallback(Node node);

        public abstract void populateCallback();
    }

    /** Icon of the title bar refresh button (the app assigns it); 0 shows none. */
    public static int RESOURCE_ID_TITLEBAR_REFRESH_ICON;

    /** Extra with the group (league or team url id) the screen was opened for. */
    public static final String EXTRA_GROUP_ID = "Extra string group id parameter value";

    protected volatile boolean loading;
    /** Query parameter that passes the EXTRA_GROUP_ID group on to the feed; null for none. */
    protected String groupQueryParamName;
    protected View refreshButton;
    private boolean resumedOnce;
    private String tabViewKey;

    private final Runnable autoupdate = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing() && shouldAutoupdate() && AutoupdateManager.AUTOUPDATE_PERIOD > 0) {
                refresh(false);
                mainHandler.postDelayed(this, AutoupdateManager.AUTOUPDATE_PERIOD);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (loadRequired()) {
            dispatchLoad(true);
        } else {
            populate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumedOnce && shouldRefreshOnResume()) {
            refresh(false);
        }
        resumedOnce = true;
        if (shouldAutoupdate() && AutoupdateManager.AUTOUPDATE_PERIOD > 0) {
            mainHandler.removeCallbacks(autoupdate);
            mainHandler.postDelayed(autoupdate, AutoupdateManager.AUTOUPDATE_PERIOD);
        }
    }

    @Override
    protected void onPause() {
        mainHandler.removeCallbacks(autoupdate);
        if (tabViewKey != null) {
            AnalyticsManager.endTabView(tabViewKey);
            tabViewKey = null;
        }
        super.onPause();
    }

    /** Whether the screen needs to fetch its feed (false when it came with its data). */
    protected boolean loadRequired() {
        return true;
    }

    /** Reads the fetched feed; runs off the UI thread. */
    protected void loadWithNode(Node node) {
        DLog.v("Loading", getClass().getSimpleName() + " loaded " + node.name);
    }

    /** Shows the loaded data; runs on the UI thread after loadWithNode. */
    protected void populate() {
        hideSpinner();
    }

    /** String resource with the feed's path under the base URL; 0 for none. */
    protected int getLoadingPath() {
        return 0;
    }

    /** Appended to the loading path; by default the id the screen was opened with. */
    protected String getLoadingId() {
        return TextUtils.isEmpty(id) ? null : id;
    }

    /** The feed's full URL: by default the url or path the screen was opened with. */
    protected String getLoadingUrl() {
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        if (!TextUtils.isEmpty(path)) {
            return BaseConfig.getBaseUrl(getOverrideLeagueString()) + path;
        }
        return null;
    }

    /** Raw XML resource used instead of the network in canned mode; 0 for none. */
    protected int getCannedLoadingId() {
        return 0;
    }

    protected boolean usesRefreshButton() {
        return true;
    }

    protected boolean shouldAutoupdate() {
        return false;
    }

    protected boolean shouldRefreshOnResume() {
        return false;
    }

    public boolean isLoading() {
        return loading || childIsLoading();
    }

    /** Whether a fragment this screen hosts is still loading its own feed. */
    public boolean childIsLoading() {
        return false;
    }

    /** The URL the feed loads from, or null when the screen has none. */
    protected String buildLoadingUrl() {
        String loadingUrl = getLoadingUrl();
        if (loadingUrl != null) {
            return withGroupParam(loadingUrl);
        }
        if (getLoadingPath() == 0) {
            return null;
        }
        String result = BaseConfig.getBaseUrl(getOverrideLeagueString()) + getResources().getString(getLoadingPath());
        String loadingId = getLoadingId();
        return withGroupParam(loadingId == null ? result : result + loadingId);
    }

    /**
     * Adds the group the screen was opened for (EXTRA_GROUP_ID) as the query parameter
     * groupQueryParamName, when the screen names one.
     */
    private String withGroupParam(String loadingUrl) {
        String group = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_GROUP_ID);
        if (TextUtils.isEmpty(groupQueryParamName) || TextUtils.isEmpty(group)) {
            return loadingUrl;
        }
        return loadingUrl + (loadingUrl.contains("?") ? "&" : "?") + groupQueryParamName + "=" + Uri.encode(group);
    }

    protected void refresh(boolean showSpinner) {
        refresh(showSpinner, true);
    }

    /** Loads the feed again; with retry a failure is reported to the user. */
    public void refresh(boolean showSpinner, boolean retry) {
        if (loadRequired() || buildLoadingUrl() != null) {
            animateRefreshButton();
            load(showSpinner, retry);
        }
    }

    /** Loads the screen's feed, showing the spinner when asked. */
    protected void dispatchLoad(boolean showSpinner) {
        load(showSpinner, true);
    }

    private void load(final boolean showSpinner, final boolean retry) {
        final String loadingUrl = buildLoadingUrl();
        final int canned = BaseConfig.CANNED ? getCannedLoadingId() : 0;
        if (loadingUrl == null && canned == 0) {
            populate();
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        if (showSpinner) {
            showSpinner();
        }
        if (AnalyticsManager.ANALYTICS_ENABLED) {
            analyticsKeyPageLoad = AnalyticsManager.startPageLoad(getAnalyticsMajorString(), getAnalyticsMinorString(), getAnalyticsGanString(), getAnalyticsTeamId());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Node node = null;
                Connection c = null;
                if (canned != 0) {
                    node = NodeFactory.nodeFromRawXmlResource(LoadingActivity.this, canned);
                } else {
                    c = ConnectionFactory.getConnection(loadingUrl, ConnectionFactory.RequestMethod.GET, null, ConnectionFactory.DEFAULT_HEADERS,
                            null, true, reportLocationParameters(), false);
                    if (c.successfulResponse()) {
                        node = NodeFactory.nodeFromBytes(c.data);
                    }
                }
                if (node != null) {
                    if (node.hasChildWithName("YinzNode")) {
                        ArrayList<YinzNodeListener> listeners = new ArrayList<>();
                        listeners.add(LoadingActivity.this);
                        YinzNodeHandler.updateNode(node.getChildWithName("YinzNode"), listeners);
                    }
                    loadWithNode(node);
                    AnalyticsManager.loadedPageLoad(analyticsKeyPageLoad, GeoFencedVenueActivity.userIsInVenue());
                } else {
                    AnalyticsManager.errorPageLoad(analyticsKeyPageLoad, c == null ? "CANNED" : Connection.errorString(c.code));
                }
                final Node loaded = node;
                final Connection failed = c;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;
                        postHideSpinner();
                        if (isFinishing()) {
                            return;
                        }
                        if (loaded != null) {
                            populate();
                        } else if (retry && failed != null) {
                            Popup.popup(LoadingActivity.this, Connection.errorPopupTitle(failed), Connection.errorPopupMessage(failed));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Loads another feed (the string resource pathRes under the base URL) for this screen: the
     * wrapper reads it off the UI thread and shows it on the UI thread.
     */
    protected void loadWithPath(final int pathRes, final LoadFunctionWrapper wrapper, final boolean showSpinner,
                                final boolean usesAnalytics, final boolean retry, final boolean reportGeo) {
        final String loadingUrl = BaseConfig.CANNED ? null : BaseConfig.getBaseUrl(getOverrideLeagueString()) + getResources().getString(pathRes);
        if (showSpinner) {
            showSpinner();
        }
        final String loadKey = usesAnalytics && AnalyticsManager.ANALYTICS_ENABLED
                ? AnalyticsManager.startPageLoad(getAnalyticsMajorString(), getAnalyticsMinorString(), getAnalyticsGanString(), getAnalyticsTeamId())
                : null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Node node = null;
                Connection c = null;
                if (loadingUrl == null) {
                    node = NodeFactory.nodeFromRawXmlResource(LoadingActivity.this, pathRes);
                } else {
                    c = ConnectionFactory.getConnection(loadingUrl, ConnectionFactory.RequestMethod.GET, null, ConnectionFactory.DEFAULT_HEADERS,
                            null, true, reportGeo, false);
                    if (c.successfulResponse()) {
                        node = NodeFactory.nodeFromBytes(c.data);
                    }
                }
                if (node != null) {
                    wrapper.loadCallback(node);
                    AnalyticsManager.loadedPageLoad(loadKey, GeoFencedVenueActivity.userIsInVenue());
                }
                final boolean ok = node != null;
                final Connection failed = c;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (showSpinner) {
                            postHideSpinner();
                        }
                        if (ok) {
                            wrapper.populateCallback();
                        } else if (retry && failed != null && !isFinishing()) {
                            Popup.popup(LoadingActivity.this, Connection.errorPopupTitle(failed), Connection.errorPopupMessage(failed));
                        }
                    }
                });
            }
        }).start();
    }

    /** Whether the feed request carries the user's location. */
    protected boolean reportLocationParameters() {
        return BaseConfig.SERVER_GEO_REPORTING_ENABLED;
    }

    @Override
    protected void populateTitlebar() {
        super.populateTitlebar();
        if (usesRefreshButton() && RESOURCE_ID_TITLEBAR_REFRESH_ICON != 0 && titlebar != null) {
            refreshButton = titlebar.setAdditionalRightIconButton(this, RESOURCE_ID_TITLEBAR_REFRESH_ICON, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh(true);
                }
            }, 0);
        }
    }

    /** Turns the refresh button once (while a refresh starts). */
    protected void animateRefreshButton() {
        if (refreshButton != null) {
            RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(600);
            refreshButton.startAnimation(rotate);
        }
    }

    /** Reports that the user switched to the tab named tab. */
    protected void registerTabChange(String tab) {
        if (tabViewKey != null) {
            AnalyticsManager.endTabView(tabViewKey);
        }
        tabViewKey = AnalyticsManager.startTabView(getAnalyticsMajorString(), tab, "TAB");
    }

    /** Shows or hides the view id of the screen. */
    protected void setViewVisibility(int id, int visibility) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** The plain back behaviour of the platform (without the menu's handling). */
    protected void androidOnBackPressed() {
        super.onBackPressed();
    }
}
