/*
 * Cycles through a pool of repeatable cards; each call takes the next card that still has
 * repetitions left, a nonzero cluster and source data, and appends its repeats to the caller's
 * list. The pool and cursor persist across calls, so a card found ineligible is removed for good.
 */
package com.belravel.nba.mobile.home.cards.transformations.internal

import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.sources.Source

internal class RepetitionGenerator(
    repetitionCards: List<Card>,
    private val sources: Map<String, Source>,
) {
    private val repetitionCards = repetitionCards.toMutableList()
    private var repCardIdx = -1

    /**
     * Chooses the next eligible Card from the repetitionCards pool, dropping cards that are no longer eligible.
     * Appends data-filled repeats of that card to the cards list.
     */
    fun addNextEligibleRepetitionBlock(
        cardsList: MutableList<Card>,
        limit: Int,
    ): Int {
        var itemsAdded = 0
        var nextRepCard: Card? = null

        while (repetitionCards.isNotEmpty()) {
            // The first call moves the cursor from its initial -1 to 0, and the cursor wraps to 0
            // when removals leave it at or past the end.
            val nextIdx = if (repCardIdx >= repetitionCards.size) 0 else (repCardIdx + 1) % repetitionCards.size
            repCardIdx = nextIdx

            nextRepCard = repetitionCards[nextIdx]

            val source = sources[nextRepCard.parameters.sourceID]
            val clusterLength = nextRepCard.parameters.cluster

            // Example: cluster 3, ten source items and limit 2 give 2 repeats.
            itemsAdded = minOf(clusterLength, source?.data?.size ?: 0, limit)

            if (nextRepCard.hasRepetitionsRemaining()
                && nextRepCard.parameters.cluster != 0
                && (source?.data?.size ?: 0) != 0
            ) {
                break
            } else {
                repetitionCards.remove(nextRepCard)
                nextRepCard = null
            }
        }

        // Each repeat goes through addCardWithData, which can decline to add it.
        nextRepCard?.let { card ->
            (1..itemsAdded).forEach {
                cardsList.addCardWithData(sources, card.newRepeatCard())
            }
        }

        return itemsAdded
    }

    fun isEmpty() = repetitionCards.isEmpty()

    fun isNotEmpty() = !isEmpty()
}
