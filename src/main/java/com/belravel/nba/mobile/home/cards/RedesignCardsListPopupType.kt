package com.belravel.nba.mobile.home.cards

/**
 * Which card asks RedesignCardsListPopup for its edit popup: the top categories cards (F6, F6B),
 * the category selection card (F65) or the favourite roster card (F43).
 */
enum class RedesignCardsListPopupType {
    F6,
    F6B,
    F65,
    F43
}
