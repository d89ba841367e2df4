/*
 * Declares the contract for fetching one event's details from the remote discovery service, given
 * an optional event id and request parameters.
 */
package com.dranotix.purchase.internal.data.event.datasource

import com.dranotix.purchase.internal.data.discovery.entity.DiscoveryParams
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData

interface EventRemoteDataSource {

    /**
     * This method gets event details
     */
    suspend fun getEventDetails(
        eventId: String?,
        discoveryParams: DiscoveryParams
    ): DiscoveryEventDetailsData
}
