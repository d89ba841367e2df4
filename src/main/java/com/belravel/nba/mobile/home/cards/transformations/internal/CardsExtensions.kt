package com.belravel.nba.mobile.home.cards.transformations.internal

import android.util.Log
import com.belravel.common.android.ads.AdsData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.Card.CardType
import com.belravel.nba.mobile.home.sources.Source

private const val TAG = "CardsExtensions"

/**
 * Adds a [card] (with data populated, if necessary) to the receiver only if it can be populated with data from the corresponding [Source].
 *
 * @return true if the card was successfully added, false if the backing [Source] was not found or the card had no data populated
 */
internal fun MutableList<Card>.addCardWithData(sources: Map<String, Source>, card: Card): Boolean {
    // Cards that need no source data, such as those with a path or a Views content type, are
    // always added.
    if (card.needsDataFromSource()) {
        val source = sources[card.parameters.sourceID]
            ?: return false

        val numItemsToExtract = numItemsToExtract(
            cardType = card.cardType,
            parameters = card.parameters,
            preset = card.resolvedPreset
        )

        val items = source.extractItems(numItemsToExtract)
        card.data = items
        card.updateStyleOverride()

        // A card that asked for items but got none is dropped. Its data and style override were
        // still set on the card object before returning.
        if (numItemsToExtract > 0 && items.isEmpty())
            return false
    }

    add(card)
    return true
}

/**
 * Inserts [iAds] into the receiver and returns the receiver containing the inserted ads.
 * If the ads cannot be inserted for any reason, this function is a no-op and the receiver remains unchanged.
 */
internal fun MutableList<Card>.insertInlineAds(
    iAds: AdsData.InlineAds?,
): List<Card> {
    Log.d(TAG, "Will insert inline ads")
    if (isNotEmpty() && iAds != null && !iAds.isEmpty() && iAds.frequency > 0) {
        // build a new list instead of inserting into the old one
        val cardsWithAds = mutableListOf<Card>()
        var oldListIndex = 0
        var adIndex = 0

        // Cards come before ads here: with starting_index 2, two cards are copied and then the
        // first ad follows at list position 2. If starting_index is past the end, no leading ad is
        // placed and the loop below starts with ad 0.
        if (iAds.starting_index <= size) {
            for (j in 1..iAds.starting_index) {
                cardsWithAds.add(this[oldListIndex++])
            }

            // insert first ad at starting index (arrays are 0-indexed, cards are 1-indexed)
            cardsWithAds.add(Card(iAds.ads[0 % iAds.ads.size], true))
            Log.d(TAG, "Inserted inline ad at position ${cardsWithAds.lastIndex}")
            adIndex = 1
        }

        var cardsPlacedSinceLastAd = 0
        while (oldListIndex != size) {
            // An ad goes in only before another card is copied, so an ad never trails the last
            // card. With frequency 3, an ad follows every third copied card.
            if (cardsPlacedSinceLastAd != 0 && cardsPlacedSinceLastAd % iAds.frequency == 0) {
                // The modulo cycles through the ads when there are more slots than ads.
                cardsWithAds.add(Card(iAds.ads[adIndex++ % iAds.ads.size], true))
                cardsPlacedSinceLastAd = 0
                Log.d(TAG, "Inserted inline ad at position ${cardsWithAds.lastIndex}")
            }
            cardsWithAds.add(this[oldListIndex++])
            cardsPlacedSinceLastAd++
        }

        // The receiver is refilled in place, so callers holding this list see the ads too.
        clear()
        addAll(cardsWithAds)
    }

    return this
}

internal fun Card.needsDataFromSource(): Boolean {
    return parameters.sourceID.isNotBlank()
            && parameters.path.isBlank()
            && resolvedPreset.isNotBlank()
            && contentType != Card.ContentType.Views
}

/**
 * Returns the amount of items that should be fetched for a card of the given [cardType] and [preset].
 * Card types that are not populated with data from a [Source] return zero.
 */
internal fun numItemsToExtract(cardType: CardType, parameters: Card.Parameters, preset: String): Int {
    return when (cardType) {
        CardType.Pager -> parameters.carouselMaxLength
        CardType.Carousel -> parameters.carouselMaxLength
        CardType.Grid -> parameters.carouselMaxLength

        // For Single cards the preset decides the count: A14 takes 2, B11 takes 6, and other
        // presets take 1.
        CardType.Single -> when (preset) {
            "A11" -> parameters.carouselMaxLength
            "A14" -> 2
            "B11" -> 6
            else -> 1
        }

        else -> 0
    }
}
