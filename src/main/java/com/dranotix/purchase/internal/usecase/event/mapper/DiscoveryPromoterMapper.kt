/*
 * Builds a DiscoveryPromoter from promoter data; a null input still yields a promoter whose id,
 * name and description are null.
 */
package com.dranotix.purchase.internal.usecase.event.mapper

import com.dranotix.purchase.entity.DiscoveryPromoter
import com.dranotix.voltron.datamodel.event.PromoterData

class DiscoveryPromoterMapper {
    fun mapFromPromoterData(promoterData: PromoterData?): DiscoveryPromoter =
        DiscoveryPromoter(
            promoterData?.id(),
            promoterData?.name(),
            promoterData?.description()
        )
}
