/*
 * Parses a response node once, in init, into four card lists, a source list, a style and optional
 * title bar data. Cards from each section pass through addCardsTo, which drops unknown types and
 * gives cards needing source data a default source ID when they name neither path nor source.
 * Sources of unknown content type are dropped.
 */
package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.model.DynamicTitleBarData
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.home.sources.Source

class CardsListResponse(val response: Node) {
    val mainCards: MutableList<Card> = ArrayList()

    val repetitionCards: MutableList<Card> = ArrayList()

    val footerCards: MutableList<Card> = ArrayList()

    val headerCards: MutableList<Card> = ArrayList()

    val sources: MutableList<Source> = ArrayList()

    val style = Style(response.getChildWithName("Style"))

    /**
     * Set only when the Style node has at least one title bar location type child; otherwise it
     * stays null.
     */
    var dynamicTitleBarData: DynamicTitleBarData? = null

    init {
        var nodes = response.getChildWithName("Cards").getChildrenWithName("Card")
        addCardsTo(mainCards, nodes)
        nodes = response.getChildWithName("Repetitions").getChildrenWithName("Card")
        addCardsTo(repetitionCards, nodes)
        nodes = response.getChildWithName("FooterCards").getChildrenWithName("Card")
        addCardsTo(footerCards, nodes)
        nodes = response.getChildWithName("HeaderCards").getChildrenWithName("Card")
        addCardsTo(headerCards, nodes)
        nodes = response.getChildWithName("Sources").getChildrenWithName("Source")
        for (sourceNode in nodes) {
            val source = Source(sourceNode)
            // Keeps only sources whose content type is recognized, matching the filter applied to
            // cards.
            if (source.contentType != Card.ContentType.Unknown) sources.add(source)
        }
        val style = response.getChildWithName("Style")

        if (style.hasChildWithName("TitleBarLeftLocationType") ||
            style.hasChildWithName("TitleBarMidLocationType") ||
            style.hasChildWithName("TitleBarRightLocationType")
        ) {
            dynamicTitleBarData = DynamicTitleBarData(style)
        }
    }

    private fun addCardsTo(destination: MutableList<Card>, source: List<Node>) {
        for (node in source) {
            val card = Card(node)
            if (card.cardType != Card.CardType.Unknown && card.contentType != Card.ContentType.Unknown) {
                // This call also matters for its side effect: a self-contained card ends with an
                // empty source ID even if its node supplied one.
                if (requiresDataFromSource(card)) {
                    if (card.parameters.path.isEmpty() && card.parameters.sourceID.isEmpty()) {
                        // An explicit path or source ID wins; the content type's default key is
                        // used only when both are empty.
                        card.parameters.sourceID = Source.keyForContentType(card.contentType)
                    }
                }
                destination.add(card)
            }
        }
    }

    // Self-contained card types clear their source ID and need no source data.
    private fun requiresDataFromSource(card: Card): Boolean {
        return when (card.contentType) {
            Card.ContentType.Countdown,
            Card.ContentType.AutoRefreshToggle,
            Card.ContentType.ArticleTextPicker,
            Card.ContentType.AppVersion,
            Card.ContentType.HTML -> {
                card.parameters.sourceID = ""
                false
            }

            else -> true
        }
    }
}
