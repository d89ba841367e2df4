/*
 * Builds a DiscoveryPromoter from a promoter response; a null response gives a promoter with every
 * field null.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.PromoterResponse
import com.dranotix.discoveryapi.models.DiscoveryPromoter

class DiscoveryPromoterMapper {

    fun mapFromPromoterData(promoterData: PromoterResponse?): DiscoveryPromoter =
        DiscoveryPromoter(
            promoterData?.id,
            promoterData?.name,
            promoterData?.description
        )
}
