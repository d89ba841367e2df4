/*
 * Three pre-purchase menu buttons: search, favorite and share.
 */
package com.dranotix.prepurchase.action

enum class TMPrePurchaseMenuItem {
    SearchButton,
    FavoriteButton,
    ShareButton
}
