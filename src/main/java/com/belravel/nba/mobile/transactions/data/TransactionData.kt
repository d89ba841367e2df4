/*
 * Builds a year filter and a list of months, each with its days, from an XML node, reading the
 * whole tree eagerly during construction.
 */
package com.belravel.nba.mobile.transactions.data

import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.statistics.player.data.FilterData

class TransactionData(node: Node) {
    val yearFilter = FilterData.Filter(node.getChildWithName("Filters").getChildWithName("Filter"))
    val months = mutableListOf<Month>()
    init {
        node.getChildWithName("Months").getChildrenWithName("Month").forEach {
            months.add(Month(it))
        }
    }

    inner class Month(node: Node) {
        /**
         * Each !! throws NullPointerException when that child text is null, so one incomplete
         * month or day aborts the whole parse.
         */
        val year = node.getTextForChild("Year")!!
        val month = node.getTextForChild("Month")!!
        val label = node.getTextForChild("Label")!!
        val days = mutableListOf<Day>()
        init {
            // Days sit directly under the Month node, unlike months, which are read through a
            // Months wrapper.
            node.getChildrenWithName("Day").forEach {
                days.add(Day(it))
            }
        }
    }

    inner class Day(node: Node) {
        val date = node.getTextForChild("Date")!!
        val transaction = node.getTextForChild("Transaction")!!
    }

}
