/*
 * Groups cards by inlinePosition in a TreeMap, keeping each position's cards in input order.
 * Callers can find the nearest occupied position on either side of an index, take every group at
 * or below an index in ascending order, and remove a group once it has been placed.
 */
package com.belravel.nba.mobile.home.cards.transformations.internal

import com.belravel.nba.mobile.home.cards.Card
import java.util.TreeMap

internal class LinkedTreeMap(mainCards: List<Card>) {
    private val map = TreeMap<Int, MutableList<Card>>()

    init {
        mainCards.forEach { card ->
            card.inlinePosition.also { index ->
                map.getOrPut(index) {
                    mutableListOf()
                }.add(card)
            }
        }
    }

    /**
     * Example: with keys 2 and 5, ceilingKey(3) gives 5, floorKey(3) gives 2 and floorKey(1) gives
     * null.
     */
    fun ceilingKey(index: Int) = if (map[index]?.firstOrNull() != null) index else map.ceilingKey(index)
    fun floorKey(index: Int) = if (map[index]?.firstOrNull() != null) index else map.floorKey(index)

    fun removeCardsAtIndex(index: Int) {
        map.remove(index)
    }

    fun floorEntries(index: Int): List<Pair<Int, List<Card>>> {
        return map.entries.flatMap {
            if (it.key <= index) listOf(it.toPair()) else emptyList()
        }
    }

    fun containsCardsAtOrBelowIndex(index: Int) = floorKey(index) != null

    fun isEmpty(): Boolean {
        return map.entries.all {
            it.value.isEmpty()
        }
    }
    fun isNotEmpty() = !isEmpty()
}
