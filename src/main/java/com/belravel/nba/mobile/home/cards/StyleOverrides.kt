package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.xml.Node
import java.io.Serializable

/**
 * Alternative styles of a card, each chosen by an override condition that a data item carries
 * (CardData.overrideConditions). Each StyleOverride node holds a full Style child (or is itself the
 * style) and an OverrideCondition attribute.
 */
class StyleOverrides(node: Node, private val baseStyle: Style) : Serializable {

    private val overrides: List<Pair<String, Node>> = node.getChildrenWithName("StyleOverride").map { overrideNode ->
        val condition = overrideNode.getAttributeWithName("OverrideCondition") ?: ""
        val styleNode = if (overrideNode.hasChildWithName("Style")) overrideNode.getChildWithName("Style") else overrideNode
        condition to styleNode
    }

    /**
     * The style of the first override whose condition is among [overrideConditions]; the base style
     * itself when none matches.
     */
    fun getStyle(overrideConditions: Set<String>?): Style {
        if (overrideConditions.isNullOrEmpty()) return baseStyle
        val match = overrides.firstOrNull { overrideConditions.contains(it.first) } ?: return baseStyle
        return Style(match.second)
    }

    fun hasOverrides(): Boolean = overrides.isNotEmpty()
}
