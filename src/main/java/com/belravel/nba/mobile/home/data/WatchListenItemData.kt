/*
 * Builds a list of WatchListenItem from a parsed XML node, one per "Item" child under "Items", and
 * records the in-home-market flag.
 */
package com.belravel.nba.mobile.home.data

import com.belravel.common.android.util.DLog
import com.belravel.common.android.xml.Node

class WatchListenItemData(node: Node) {
    @get:JvmName("getwatchListenItems")
    val watchListenItems = ArrayList<WatchListenItem>()
    var inHomeMarketStatus = false
        private set

    init {
        val inHomeMarket: Boolean
        // Any exception is logged and swallowed, so the list may be empty or partly filled while
        // the flag keeps whatever was already set.
        try {
            inHomeMarket = node.getChildWithName("YinzNode").getBooleanAttributeWithName("InHomeMarket")
            inHomeMarketStatus = inHomeMarket
            val itemNode = node.getChildWithName("Items")
            val epchildren = itemNode.getChildrenWithName("Item")
            for (item in epchildren) watchListenItems.add(WatchListenItem(item))
        } catch (e: Exception) {
            DLog.e("Error parsing watch listen data", e)
        }
    }
}
