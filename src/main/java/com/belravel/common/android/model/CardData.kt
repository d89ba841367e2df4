/*
 * Reads a card's clickthrough URL and its set of override conditions from an XML node once, at
 * construction, and exposes them as read-only data.
 */
package com.belravel.common.android.model

import com.belravel.common.android.xml.Node

import java.io.Serializable
import java.util.HashSet

class CardData(sourceNode: Node) : Serializable {
    val clickthroughURL: String = sourceNode.getTextForChild("ClickthroughURL")
    val overrideConditions = HashSet<String>()

    init {
        // The map result is discarded and the calls are kept only for their add side effects;
        // because the target is a HashSet, repeated condition texts collapse to one entry.
        sourceNode.getChildWithName("OverrideConditions").getChildrenWithName("OverrideCondition").map {
            overrideConditions.add(it.text)
        }
    }


    interface CardDataProvider {
        fun getCardData(): CardData?
    }
}
