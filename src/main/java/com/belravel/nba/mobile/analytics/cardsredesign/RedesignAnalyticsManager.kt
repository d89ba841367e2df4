/*
 * Sends the home feed's card analytics events to AnalyticsManager and builds the pipe-separated
 * typeMinor strings that those events carry. Impression and off-screen reports pick one of two
 * AnalyticsManager call families, based on whether the card is a redesign carousel card. For
 * impressions, a Runnable supplied by the caller can replace the default event entirely. The
 * object keeps no state, so its methods can be called in any order.
 */
package com.belravel.nba.mobile.analytics.cardsredesign

import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem

object RedesignAnalyticsManager: RedesignAnalyticsReporter {

    override fun reportCardImpressionEvent(
        isRedesignCarouselCard: Boolean, resourceMajor: String?,
        resourceMinor: String?,
        typeMinor: String?,
        teamId: String?,
        cardImpCustomAction: Runnable?
    ) {
        // Branch order matters: a custom action wins even for carousel cards, and in that case no
        // AnalyticsManager impression is sent.
        when {
            cardImpCustomAction != null -> {
                cardImpCustomAction.run()
            }
            // Non-carousel cards use the CardView event family. Carousel cards use the Card
            // family, the same split that reportCardOffScreenEvent applies so that paired on and
            // off events match.
            !isRedesignCarouselCard -> {
                AnalyticsManager.registerCardViewOnScreenEvent(resourceMajor, resourceMinor, typeMinor, teamId)
            }
            else -> {
                AnalyticsManager.registerCardOnScreenEvent(resourceMajor, resourceMinor, typeMinor, teamId)
            }
        }
    }

    override fun reportCardClickEvent(resourceMajor: String?, resourceMinor: String?, typeMinor: String?, teamId: String?) {
        AnalyticsManager.registerCardViewClickEvent(resourceMajor, resourceMinor, typeMinor, teamId)
    }

    override fun reportCardOffScreenEvent(isRedesignCarouselCard: Boolean, resourceMajor: String?, resourceMinor: String?, typeMinor: String?, teamId: String?) {
        if(!isRedesignCarouselCard)
            AnalyticsManager.registerCardViewOffScreenEvent(resourceMajor, resourceMinor, typeMinor, teamId)
        else AnalyticsManager.registerCardOffScreenEvent(resourceMajor, resourceMinor, typeMinor, teamId)
    }

    override fun buildAnalyticsTypeMinor(contentType: Card.ContentType, analyticsId: String?, carouselPosition: Int, itemId: String?): String {
        // A carouselPosition of -1 means the card is not in a carousel, so the fourth field is
        // dropped. For example, item "42", analyticsId "a1" and position 3 give
        // "<contentType>|42|a1|3", while position -1 gives "<contentType>|42|a1". Null arguments
        // appear as the text "null" through the string templates.
        return if(carouselPosition == -1)
            "${contentType}|${itemId}|${analyticsId}"
        else (
            "${contentType}|${itemId}|${analyticsId}|${carouselPosition}")
    }

    override fun buildAnalyticsTypeMinorForTopCategoryCardClick(analyticsId: String?, itemTitle: String?):String {
        // The empty middle field keeps the three-field layout of buildAnalyticsTypeMinor, with the
        // title in the first slot instead of a content type.
        return "${itemTitle}||${analyticsId}"
    }

    override fun buildAnalyticsTypeMinorForTopCategoryCardImp(analyticsId: String?): String {
        return "TopCategory||${analyticsId}"
    }

    override fun reportCurrSelectedCategories(categories: List<*>, teamId: String?) {
        // Joins the names of the selected items with "|" and adds no separator after the last
        // index. For example, titles A and B give "A|B". Elements that are neither
        // TopCategoriesCardItem nor String add nothing.
        var selectedCardsString = ""
        var isTopCategoryCardEvent = false
        categories.forEachIndexed{ index, card->
            if(card is TopCategoriesCardItem) {
                selectedCardsString += if(index == categories.size-1) card.title
                else "${card.title}|"
                // A single TopCategoriesCardItem anywhere in the list makes the whole list report
                // as a top-category event. Otherwise it reports as a favorite-player choice. An
                // empty list takes that second path with an empty string.
                isTopCategoryCardEvent = true
            } else if(card is String) {
                //e.g. player card item
                selectedCardsString += if(index == categories.size-1) card
                else "${card}|"
            }
        }
        if(isTopCategoryCardEvent)
            AnalyticsManager.registerTopCategoriesCardActionEvent("CHOOSE_TOP_CATEGORY", null, selectedCardsString, teamId)
        else AnalyticsManager.registerPlayerFavorite("CHOOSE_FAVORITE_PLAYER", null, selectedCardsString)
    }

    override fun reportA14CardImpressionEvent(
        resourceMajor: String?,
        resourceMinor: String?,
        mediaItem1id: String?,
        mediaItem2id: String?,
        teamId: String?,
        analyticsId: String?
    ) {
        // Both media items share the same analyticsId and are reported as two separate on-screen
        // events with the same resource and team values.
        val firstMediaCardAnalyticsTypeMinor = "${Card.ContentType.Media}|${mediaItem1id}|${analyticsId}"

        val secondMediaCardAnalyticsTypeMinor = "${Card.ContentType.Media}|${mediaItem2id}|${analyticsId}"

        AnalyticsManager.registerCardViewOnScreenEvent(
            resourceMajor, resourceMinor, firstMediaCardAnalyticsTypeMinor, teamId
        )
        AnalyticsManager.registerCardViewOnScreenEvent(
            resourceMajor, resourceMinor, secondMediaCardAnalyticsTypeMinor, teamId
        )
    }

    /**
     * The teamId parameter is not forwarded. The call passes null in the slot after typeMinor.
     */
    override fun reportInlineAdCardImpressionEvent(resourceMajor:String?, resourceMinor:String?, typeMinor:String?, teamId:String?, position:String?, isDFPAd:Boolean) =
        AnalyticsManager.registerInlineAdOnScreenEvent(resourceMajor, resourceMinor, typeMinor, null, position, isDFPAd)
}
