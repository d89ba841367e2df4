/*
 * Looks up the next upcoming game for an event's attraction at that event's venue. The event's
 * details supply the first attraction id and first venue id, which drive a search sorted by
 * ascending date. The first result that is not the given event and starts in the future becomes
 * the NextHomeGame. The lookup returns null if either repository call returns null.
 */
package com.dranotix.tickets.event_tickets.modules.next_home_game.retriever

import com.dranotix.tickets.event_tickets.modules.next_home_game.model.NextHomeGame
import com.dranotix.tickets.event_tickets.modules.next_home_game.utils.date.NextHomeDateManager
import com.dranotix.tickets.event_tickets.modules.next_home_game.utils.image.NextHomeImageManager
import com.dranotix.tickets.event_tickets.modules.repository.DiscoveryEventRepository

internal class NextHomeGameRetriever(
    private val repository: DiscoveryEventRepository,
    private val dateManager: NextHomeDateManager,
    private val imageManager: NextHomeImageManager
) {
    suspend operator fun invoke(eventId: String): NextHomeGame? {
        val event  = repository.getEventDetails(eventId)?:return null
        val attractionId = event.attractions.first().id
        val venueId = event.venues.first().id
        val parameters = hashMapOf(
            "attractionId" to attractionId,
            "venueId" to venueId,
            "sort" to "date,asc",
            "includeTBA" to "no",
            "includeTBD" to "no",
            "includeTest" to "no",
        )
        // Because of the "date,asc" sort, the first match in the next step is the earliest
        // qualifying event. If no event qualifies, first throws rather than returning null.
        val nextEvents = repository.searchEvents(parameters)?:return null
        // Next upcoming event for the same attraction and venue, excluding the current one
        val nextEvent = nextEvents.events.first { it.id!=eventId && dateManager.isDatetimeAfterCurrentDate(it.startDateTime) }
        return NextHomeGame(
            attractionId = attractionId,
            title = nextEvent.title,
            image = imageManager.getEventImage(nextEvent).url
        )
    }
}
