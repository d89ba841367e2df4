/*
 * Enumerates four purchase-menu buttons as plain constants without extra data.
 */
package com.dranotix.purchase.action

enum class TMPurchaseMenuItem {
    InfoButton,
    CalendarButton,
    FavoriteButton,
    ShareButton,
}
