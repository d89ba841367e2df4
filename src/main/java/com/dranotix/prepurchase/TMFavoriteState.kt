/*
 * Lists the three favorite actions: check status, add and remove.
 */
package com.dranotix.prepurchase

enum class TMFavoriteState {
    CheckFavoriteStatus,
    AddFavorite,
    RemoveFavorite
}
