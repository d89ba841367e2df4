/*
 * Holds parsed event search results: each event has an id, title, start date-time string and a
 * list of images tagged with ratio, width and URL.
 */
package com.dranotix.tickets.event_tickets.modules.next_home_game.model

data class EventSearchResults(
    val events: List<Event>) {
    data class Event(
        val id: String,
        val title: String,
        val startDateTime: String,
        val images: List<Image>
    ) {
        data class Image(
            val ratio: String,
            val width: Int,
            val url: String
        )
    }
}
