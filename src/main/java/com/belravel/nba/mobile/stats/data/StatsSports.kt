package com.belravel.nba.mobile.stats.data

import com.belravel.common.android.xml.Node

/**
 * The sports a player competes in, as the text of each Sport child element, in feed order.
 */
class StatsSports(node: Node) {
    val sports: List<String> = node.getChildrenWithName("Sport").map { it.text }
}
