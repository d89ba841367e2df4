/*
 * Units for the progress interval: seconds, or percent of playback.
 */
package com.valdano.android.analytics;

class AnalyticsConstants {

    enum ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT
    {
      SEC,
      PERCENT,
    }
}
