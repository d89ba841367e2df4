package com.belravel.nba.mobile.analytics.events

import com.belravel.nba.mobile.media.news.NewsData

/** Posted when an article has loaded and is shown; pageViewKey identifies the page view. */
class AnalyticsEventArticleOpened(
    @JvmField val article: NewsData,
    @JvmField val pageViewKey: String?
)
