package com.belravel.common.android.analytics;

/**
 * A screen that reports analytics under a major (feature) and minor (detail) name.
 */
public interface YinzAnalyticsInterface {

    String getAnalyticsMajorString();

    String getAnalyticsMinorString();
}
