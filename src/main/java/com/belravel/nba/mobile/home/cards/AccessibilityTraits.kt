package com.belravel.nba.mobile.home.cards

/**
 * Accessibility roles a card style can ask for; IGNORE hides the card from accessibility services.
 */
enum class AccessibilityTraits {
    HEADER,
    BUTTON,
    IMAGE,
    IGNORE
}
