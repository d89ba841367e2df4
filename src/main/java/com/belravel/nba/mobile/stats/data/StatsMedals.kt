/*
 * Pulls the Gold, Silver and Bronze child texts of a parsed XML node into three string fields.
 */
package com.belravel.nba.mobile.stats.data

import com.belravel.common.android.xml.Node

class StatsMedals(node: Node) {
    val goldMedals: String = node.getTextForChild("Gold")
    val silverMedals: String = node.getTextForChild("Silver")
    val bronzeMedals: String = node.getTextForChild("Bronze")
}
