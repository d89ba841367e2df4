/*
 * init builds a new singleton on each call, and when enabled with a base URL it starts a
 * background thread that GETs the feed and passes the parsed XML root to setPages. getInstance
 * returns whatever init last built, or null before init. setPages filters the Page nodes into the
 * pages list, and the read methods synchronize with it, so callers see the whole old list or the
 * whole new one. viewedPage only records an id; the filter applies on the next setPages, so a page
 * just viewed stays in the current list.
 */
package com.belravel.common.android.onboarding;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The onboarding pages of the app, loaded (in the background) from the onboarding feed under the
 * config base URL. Pages already viewed, and pages asking for what is already granted, are not
 * shown again.
 */
public class LegacyOnboardingConfig implements OnboardingConfig {

    /** Path of the onboarding feed under the config base URL. */
    public static String ONBOARDING_PATH = "/onboarding";

    private static final String PREFS = "legacy onboarding";
    private static final String KEY_VIEWED = "viewed pages";
    private static LegacyOnboardingConfig instance;

    private final SharedPreferences prefs;
    private final boolean enabled;
    private final OnboardingSettingsChecker settingsChecker;
    private final OnboardingPageActionFactory actionFactory;
    private final List<OnboardingPage> pages = new ArrayList<>();

    private LegacyOnboardingConfig(Application application, boolean enabled, OnboardingSettingsChecker settingsChecker, OnboardingPageActionFactory actionFactory) {
        this.prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.enabled = enabled;
        this.settingsChecker = settingsChecker;
        this.actionFactory = actionFactory;
    }

    /** Sets the onboarding up; with enabled the pages are fetched from baseUrl + ONBOARDING_PATH. */
    public static synchronized void init(Application application, boolean enabled, final String baseUrl,
                                         OnboardingSettingsChecker settingsChecker, OnboardingPageActionFactory actionFactory) {
        // Each call replaces the instance; a fetch started by an earlier call writes into the
        // config it captured, not into the new one.
        instance = new LegacyOnboardingConfig(application, enabled, settingsChecker, actionFactory);
        if (enabled && baseUrl != null) {
            final LegacyOnboardingConfig config = instance;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Connection c = ConnectionFactory.getConnection(baseUrl + ONBOARDING_PATH, ConnectionFactory.RequestMethod.GET,
                            null, ConnectionFactory.DEFAULT_HEADERS, null, true, false, false);
                    // On failure pages stay empty, so hasOnBoardingPagesToShow returns false and
                    // no onboarding is shown; the same holds until the thread finishes.
                    if (c.successfulResponse()) {
                        config.setPages(NodeFactory.nodeFromBytes(c.data));
                    } else {
                        DLog.v("Onboarding", "No onboarding feed (" + c.code + ")");
                    }
                }
            }, "LegacyOnboardingConfig").start();
        }
    }

    public static synchronized LegacyOnboardingConfig getInstance() {
        return instance;
    }

    synchronized void setPages(Node root) {
        pages.clear();
        // The set from getStringSet is only read here and never modified.
        Set<String> viewed = prefs.getStringSet(KEY_VIEWED, new HashSet<String>());
        for (Node pageNode : root.getChildrenWithName("Page")) {
            OnboardingPage page = new OnboardingPage(pageNode);
            // A NONE page is never checked, and with no checker every page counts as not granted.
            // Example: a LOCATION page whose checker reports location enabled is dropped even if
            // it was never viewed.
            boolean granted = settingsChecker != null && page.action != OnboardingPage.PageActionType.NONE && settingsChecker.isEnabled(page.action);
            if (!viewed.contains(page.id) && !granted) {
                pages.add(page);
            }
        }
    }

    /** The page at index, or null past the last page. */
    public synchronized OnboardingPage getPage(int index) {
        // Example: with 3 pages, index 3 or -1 returns null instead of throwing.
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }

    public synchronized int getNumberOfPages() {
        return pages.size();
    }

    public OnboardingPageActionFactory getPageActionFactory() {
        return actionFactory;
    }

    /** Remembers that the page id was shown, so it is not shown again. */
    public void viewedPage(Context context, String id) {
        // Copied into a new HashSet because the set returned by getStringSet must not be modified,
        // and handing the same instance back to putStringSet may not be persisted.
        Set<String> viewed = new HashSet<>(prefs.getStringSet(KEY_VIEWED, new HashSet<String>()));
        viewed.add(id);
        prefs.edit().putStringSet(KEY_VIEWED, viewed).apply();
    }

    @Override
    public synchronized boolean hasOnBoardingPagesToShow() {
        // Also false while the feed is still loading, since pages fill only after the background
        // fetch.
        return enabled && !pages.isEmpty();
    }

    @Override
    public synchronized boolean hasPage(OnboardingPage.PageActionType type) {
        for (OnboardingPage page : pages) {
            if (page.action == type) {
                return true;
            }
        }
        return false;
    }
}
