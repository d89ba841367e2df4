/*
 * Wraps the discovery SDK's event service so module code gets plain model objects: a search
 * becomes a list of events with id, name, start time and images, and one event's details become
 * its attraction and venue ids. Instances come from create, which runs the SDK builder with the
 * consumer key and the US market before fetching the service from the SDK's Koin container. Each
 * call returns null when the response has no body, while missing nested lists give empty results.
 */
package com.dranotix.tickets.event_tickets.modules.repository

import android.content.Context
import com.dranotix.discoveryapi.DiscoveryApiDI
import com.dranotix.discoveryapi.DiscoveryEventDetailsResponse
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.utils.DiscoveryUtils
import com.dranotix.tickets.event_tickets.modules.model.EventDetails
import com.dranotix.tickets.event_tickets.modules.next_home_game.model.EventSearchResults
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.discoveryapi.repository.DiscoveryEventService as DiscoveryEventApi

/**
 * The module cards' view of the Discovery API, read through the discovery SDK's event endpoints
 * with the SDK's consumer key. A failed or empty answer gives null.
 */
internal class DiscoveryEventRepositoryImpl(private val api: DiscoveryEventApi) : DiscoveryEventRepository {

    override suspend fun searchEvents(params: Map<String, String>): EventSearchResults? {
        // A missing body ends the search with null rather than an empty result, so callers can
        // tell a failed call from a search with no hits.
        val body = api.getEvents(params).body() ?: return null
        // Gson leaves "_embedded" null when the search finds nothing.
        val events = body.eventsEmbedded?.events.orEmpty()
        // Missing id, name or start date become empty strings rather than dropping the event, so
        // every returned event keeps its place; images are copied field by field.
        return EventSearchResults(events.map { event ->
            EventSearchResults.Event(
                event.id.orEmpty(),
                event.name.orEmpty(),
                event.eventDatesResponse?.start?.dateTime.orEmpty(),
                event.images.orEmpty().map { EventSearchResults.Event.Image(it.ratio, it.width, it.url) }
            )
        })
    }

    override suspend fun getEventDetails(eventId: String): EventDetails? {
        // The domain comes from the same market the SDK was built with; the other three string
        // arguments are fixed query values passed as they stand.
        val event: DiscoveryEventDetailsResponse = api.getEventDetails(
            DiscoveryUtils.getDiscoveryAPIDomain(MARKET), eventId, "ticketmaster", "tmol,harrypotter", "internal"
        ).body() ?: return null
        val embedded = event.embeddedContainer
        // Attractions and venues without an id are dropped, and a missing embedded container gives
        // two empty lists.
        return EventDetails(
            embedded?.discoveryAttractionItemList.orEmpty().mapNotNull { it.id }.map { EventDetails.Attractions(it) },
            embedded?.discoveryVenueItemList.orEmpty().mapNotNull { it.id }.map { EventDetails.Venues(it) }
        )
    }

    companion object {
        /**
         * Used both to build the SDK and to pick the details domain, so the two always agree on
         * the market.
         */
        private val MARKET = TMMarketDomain.US

        /** Seeds the discovery SDK with the consumer key, then takes its event endpoints. */
        fun create(context: Context): DiscoveryEventRepository {
            // The built object is not kept; a missing consumer key is passed as an empty string.
            TMDiscoveryAPI.Builder()
                .apiKey(ConfigManager.getInstance(context).getConsumerApiKey().orEmpty())
                .market(MARKET)
                .build()
            // The service is looked up after the builder has run.
            return DiscoveryEventRepositoryImpl(DiscoveryApiDI.koinApplication.koin.get())
        }
    }
}
