package com.belravel.nba.mobile.home.recycler.statsviewholders.e21

import com.belravel.nba.mobile.statistics.team.NamedValueStat

/**
 * Data model for the E21 stats card: a list of named stat values with an optional heading.
 */
data class E21CardDataModel(
    val overViewStats: List<NamedValueStat> = emptyList(),
    val heading: String? = "",
)
