/*
 * Chooses an event's legacy id from its references by preferring the id for the current market's
 * region.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryReferencesResponse

class LegacyIdMapper {
    fun fromReferences(
        currentMarket: TMMarketDomain,
        references: DiscoveryReferencesResponse?
    ): String {
        // UK and IE prefer the UK id, and every other market prefers the US id.
        val (firstChoice, secondChoice) = when (currentMarket) {
            TMMarketDomain.UK, TMMarketDomain.IE -> {
                Pair(references?.ticketmasterUKID, references?.ticketmasterUSID)
            }
            else -> {
                Pair(references?.ticketmasterUSID, references?.ticketmasterUKID)
            }
        }

        // A missing first choice falls back to the other region's id and then to an empty string,
        // so a UK event with only a US id gets that US id.
        return firstChoice ?: secondChoice ?: ""
    }
}
