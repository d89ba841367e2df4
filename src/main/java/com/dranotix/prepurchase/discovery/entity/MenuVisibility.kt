/*
 * Three flags that set whether favorites, search and share are shown.
 */
package com.dranotix.prepurchase.discovery.entity

data class MenuVisibility(
    val showFavorites: Boolean,
    val showSearch: Boolean,
    val showShare: Boolean
)
