package com.dranotix.voltron

/** The Google Analytics service registered with Voltron; [trackerIndex] picks the tracker. */
class GoogleAnalytics(val trackerIndex: Int)
