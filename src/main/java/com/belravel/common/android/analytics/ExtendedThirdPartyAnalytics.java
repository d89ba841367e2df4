package com.belravel.common.android.analytics;

import java.util.HashMap;

/**
 * Third-party page view analytics with extra variables, implemented by an application that
 * reports them: assembleExtras turns what a screen shows (an article, a photo) into the
 * variables sent with the page view.
 */
public interface ExtendedThirdPartyAnalytics {

    HashMap<String, String> assembleExtras(Object data);

    void startPageView(String page, HashMap<String, String> extras);

    void endPageView(String page, HashMap<String, String> extras);
}
