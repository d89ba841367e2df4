package com.belravel.nba.mobile.home.recycler.statsviewholders.e22

import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStat

/**
 * Data model for the E22 stats card, wrapping a single box score stat.
 */
data class E22CardDataModel(
    val stats: BoxScoreStat = BoxScoreStat(Node()),
    )
