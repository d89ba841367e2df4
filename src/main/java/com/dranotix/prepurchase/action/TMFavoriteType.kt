/*
 * Two kinds of favorite, an attraction or a venue.
 */
package com.dranotix.prepurchase.action

enum class TMFavoriteType {
    Attraction,
    Venue,
}
