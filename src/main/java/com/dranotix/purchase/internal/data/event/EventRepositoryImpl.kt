/*
 * Implements EventRepository by passing the event id and discovery parameters straight to
 * EventRemoteDataSource and returning its result unchanged, with no caching or mapping; any
 * exception the data source throws reaches the caller.
 */
package com.dranotix.purchase.internal.data.event

import com.dranotix.purchase.internal.data.discovery.entity.DiscoveryParams
import com.dranotix.purchase.internal.data.event.datasource.EventRemoteDataSource
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData

internal class EventRepositoryImpl(
    private val eventRemoteDataSource: EventRemoteDataSource
) : EventRepository {

    override suspend fun getEventDetails(eventId: String, discoveryParams: DiscoveryParams): DiscoveryEventDetailsData =
        eventRemoteDataSource.getEventDetails(eventId, discoveryParams)
}
