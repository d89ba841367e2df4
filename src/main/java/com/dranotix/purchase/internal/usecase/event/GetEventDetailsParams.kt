/*
 * Bundles an event id with discovery parameters as one use-case input.
 */
package com.dranotix.purchase.internal.usecase.event

import com.dranotix.purchase.internal.data.discovery.entity.DiscoveryParams

internal data class GetEventDetailsParams(
    val eventId: String,
    val discoveryParams: DiscoveryParams
)
