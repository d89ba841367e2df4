/*
 * Receives each built analytic event with its analytic name, event name and string parameters.
 */
package com.valdano.android.analytics;

import java.util.Map;

public interface AnalyticEventListener {
    void onAnalyticEvent(String analyticName, String eventName, Map<String, String> paramMap);
}
