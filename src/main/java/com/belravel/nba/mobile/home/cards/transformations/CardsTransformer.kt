package com.belravel.nba.mobile.home.cards.transformations

import com.belravel.common.android.ads.AdsData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.CardsListResponse
import com.belravel.nba.mobile.home.cards.transformations.internal.LinkedTreeMap
import com.belravel.nba.mobile.home.cards.transformations.internal.RepetitionGenerator
import com.belravel.nba.mobile.home.cards.transformations.internal.addCardWithData
import com.belravel.nba.mobile.home.cards.transformations.internal.insertInlineAds
import com.belravel.nba.mobile.home.sources.Source

/**
 * Builds the list a card screen shows from a parsed card list whose sources are loaded: header
 * cards, then the main cards at their inline positions with repetition blocks filling the gaps
 * between them (and following them while repetition data lasts), then footer cards; inline ads
 * are put in last.
 */
object CardsTransformer {

    /** Upper bound of cards in one list, so an endless repetition source cannot grow it forever. */
    const val MAX_CARDS = 300

    @JvmStatic
    @JvmOverloads
    fun transform(response: CardsListResponse, inlineAds: AdsData.InlineAds? = null): List<Card> {
        val sources: Map<String, Source> = response.sources.associateBy { it.id }
        val result = mutableListOf<Card>()

        response.headerCards.forEach { result.addCardWithData(sources, it) }
        val mainStart = result.size

        val positioned = LinkedTreeMap(response.mainCards)
        val repetitions = RepetitionGenerator(response.repetitionCards, sources)

        while ((positioned.isNotEmpty() || repetitions.isNotEmpty()) && result.size < MAX_CARDS) {
            val index = result.size - mainStart
            val due = positioned.floorEntries(index)
            if (due.isNotEmpty()) {
                // Cards whose position has been reached go in now, in position order.
                due.forEach { (key, cards) ->
                    cards.forEach { result.addCardWithData(sources, it) }
                    positioned.removeCardsAtIndex(key)
                }
                continue
            }
            if (repetitions.isNotEmpty()) {
                val nextKey = positioned.ceilingKey(index)
                val limit = if (nextKey != null) nextKey - index else MAX_CARDS - result.size
                val before = result.size
                repetitions.addNextEligibleRepetitionBlock(result, limit)
                // A planned block whose cards found no data drops out on the next pass, when its
                // source is empty, so the loop always moves on.
                if (result.size > before || repetitions.isNotEmpty()) continue
            }
            // No repetition fills the gap: the next positioned cards move up.
            val nextKey = positioned.ceilingKey(index) ?: break
            positioned.floorEntries(nextKey).forEach { (key, cards) ->
                cards.forEach { result.addCardWithData(sources, it) }
                positioned.removeCardsAtIndex(key)
            }
        }

        response.footerCards.forEach { result.addCardWithData(sources, it) }
        return result.insertInlineAds(inlineAds)
    }
}
