/*
 * Bundles the API key, market and debug flag used for discovery lookups.
 */
package com.dranotix.purchase.internal.data.discovery.entity

import com.dranotix.discoveryapi.enums.TMMarketDomain

data class DiscoveryParams(val apiKey: String, val marketDomain: TMMarketDomain, val debug: Boolean)
