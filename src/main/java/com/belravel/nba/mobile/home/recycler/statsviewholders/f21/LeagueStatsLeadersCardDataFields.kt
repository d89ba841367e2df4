package com.belravel.nba.mobile.home.recycler.statsviewholders.f21

/**
 * Apply additional view parameters to the LeagueStatsLeadersCard.
 *
 * [useExpandedView] : If expanded view then N rows else in normal view we display carousal of cards.
 * [limit] : Number of rows if expanded view else max number of cards
 * [showLogos] : true shows logos else false
 */
data class LeagueStatsLeadersCardDataFields(
    val useExpandedView : Boolean,
    val limit: Int = Int.MAX_VALUE,
    val showLogos : Boolean,
    val isGridOrCarousal: Boolean = false
)
