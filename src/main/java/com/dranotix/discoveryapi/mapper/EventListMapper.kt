/*
 * Pulls the embedded events out of an events container response and turns each one into a
 * DiscoveryEvent through EventMapper, passing the same market domain to every event.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.models.DiscoveryEventsContainerResponse

/**
 * Class for mapping events list response to DiscoveryEvent list
 */
class EventListMapper(private val eventMapper: EventMapper) {

    /**
     * A missing container, embedded block or event list each yield an empty list, never null.
     */
    internal fun mapFromDiscoveryEventsContainerResponse(
        tmMarketDomain: TMMarketDomain,
        discoveryEventsContainerResponse: DiscoveryEventsContainerResponse?
    ): List<DiscoveryEvent> = discoveryEventsContainerResponse
        ?.eventsEmbedded
        ?.events
        ?.map {
            eventMapper.mapFromDiscoveryEventDetailsData(
                tmMarketDomain,
                it
            )
        } ?: emptyList()
}
