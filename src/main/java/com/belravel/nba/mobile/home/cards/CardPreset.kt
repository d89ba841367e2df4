package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.xml.Node
import java.io.Serializable

/**
 * A preset a card switches to when one of its data item's override conditions equals
 * [overrideCondition]. Presets sort by their Priority attribute, lowest first, so the first
 * matching one wins.
 */
class CardPreset(node: Node) : Comparable<CardPreset>, Serializable {
    val preset: String = node.text?.trim() ?: ""
    val overrideCondition: String = node.getAttributeWithName("OverrideCondition") ?: ""
    val priority: Int = node.getIntAttributeWithName("Priority", Int.MAX_VALUE)

    fun matches(conditions: Set<String>?): Boolean = conditions?.contains(overrideCondition) == true

    override fun compareTo(other: CardPreset): Int = priority.compareTo(other.priority)
}
