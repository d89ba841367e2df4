/*
 * Groups a market domain with the four string arguments of a discovery request.
 */
package com.dranotix.discoveryapi.usecase.event.entity

import com.dranotix.discoveryapi.enums.TMMarketDomain

data class TMDiscoveryParams(
    val discoveryMarket: TMMarketDomain,
    val discoveryDomain: String,
    val discoveryExtension: String,
    val discoveryVisibility: String,
    val discoveryView: String
)
