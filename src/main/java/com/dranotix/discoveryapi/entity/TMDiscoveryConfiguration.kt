/*
 * Holds an API key together with a market domain; both are non-null.
 */
package com.dranotix.discoveryapi.entity

import com.dranotix.discoveryapi.enums.TMMarketDomain

data class TMDiscoveryConfiguration(val apiKey: String, val market: TMMarketDomain)
