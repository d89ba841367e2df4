package com.belravel.nba.mobile.home.cards

/**
 * A modal (bottom sheet) that hosts a card list; the list passes its card style up so the sheet's
 * title bar and background match the cards.
 */
interface ModalCardsFragmentHost {
    fun applyModalSheetStyle(
        titleBackgroundColor: Int,
        titleTextColor: Int,
        cardBackgroundColor: Int,
        showTitlebar: Boolean
    )
}
