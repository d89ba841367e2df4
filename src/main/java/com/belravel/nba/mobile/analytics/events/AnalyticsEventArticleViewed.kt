package com.belravel.nba.mobile.analytics.events

import com.belravel.nba.mobile.media.news.NewsData

/** Posted when the user leaves an article they viewed; pageViewKey identifies the page view. */
class AnalyticsEventArticleViewed(
    @JvmField val article: NewsData,
    @JvmField val pageViewKey: String?
)
