/*
 * Flattens a parsed XML node into one list: for each StatsOverview child, every Stat child becomes
 * a NamedValueStat appended in document order.
 */
package com.belravel.nba.mobile.statistics.data

import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.statistics.team.NamedValueStat

/**
 * Parse class for the stats of StatsOverview nodes
 */

data class StatsOverviewList(val statsOverviewList: MutableList<NamedValueStat> = mutableListOf()) {
    companion object {
        fun getFromNode(node: Node): StatsOverviewList = StatsOverviewList().apply {
            // The !! operators throw if either child lookup returns null, rather than leaving the
            // list empty.
            node.getChildrenWithName("StatsOverview")!!.forEach {
                it.getChildrenWithName("Stat")!!.forEach {
                    statsOverviewList.add(NamedValueStat(it))
                }
            }
        }
    }
}
