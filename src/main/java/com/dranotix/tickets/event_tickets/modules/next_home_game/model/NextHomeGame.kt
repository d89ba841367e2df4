/*
 * Result of the next-home-game lookup: attraction id, title and image URL.
 */
package com.dranotix.tickets.event_tickets.modules.next_home_game.model

internal data class NextHomeGame(
    val attractionId: String,
    val title: String,
    val image: String
)
