/*
 * Defines the card analytics reporting operations and the typeMinor string builders that
 * RedesignAnalyticsManager implements. Callers build a typeMinor with one of the builders and then
 * pass it to a report method.
 */
package com.belravel.nba.mobile.analytics.cardsredesign

import com.belravel.nba.mobile.home.cards.Card

interface RedesignAnalyticsReporter {
    /**
     * A non-null cardImpCustomAction replaces the default impression event. The
     * isRedesignCarouselCard flag chooses which default event family is used.
     */
    fun reportCardImpressionEvent(
        isRedesignCarouselCard: Boolean,
        resourceMajor: String?,
        resourceMinor: String?,
        typeMinor: String?,
        teamId: String?,
        cardImpCustomAction: Runnable?
    )

    fun reportCardClickEvent(
        resourceMajor: String?,
        resourceMinor: String?,
        typeMinor: String?,
        teamId: String?
    )

    fun reportCardOffScreenEvent(
        isRedesignCarouselCard: Boolean,
        resourceMajor: String?,
        resourceMinor: String?,
        typeMinor: String?,
        teamId: String?
    )

    /**
     * Pass -1 as carouselPosition for cards outside a carousel, so the position field is left out
     * of the result.
     */
    fun buildAnalyticsTypeMinor(
        contentType: Card.ContentType,
        analyticsId: String?,
        carouselPosition: Int,
        itemId: String?
    ): String

    fun buildAnalyticsTypeMinorForTopCategoryCardClick(analyticsId: String?, itemTitle: String?): String

    fun buildAnalyticsTypeMinorForTopCategoryCardImp(analyticsId: String?): String

    /**
     * List<*> lets callers pass TopCategoriesCardItem objects or plain strings. The implementation
     * reports the names of recognised elements joined by "|".
     */
    fun reportCurrSelectedCategories(categories: List<*>, teamId: String?)

    fun reportA14CardImpressionEvent(
        resourceMajor: String?,
        resourceMinor: String?,
        mediaItem1id: String?,
        mediaItem2id: String?,
        teamId: String?,
        analyticsId: String?
    )

    fun reportInlineAdCardImpressionEvent(
        resourceMajor: String?,
        resourceMinor: String?,
        typeMinor: String?,
        teamId: String?,
        position: String?,
        isDFPAd: Boolean
    )
}
