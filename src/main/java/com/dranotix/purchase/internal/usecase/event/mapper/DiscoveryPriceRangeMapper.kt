/*
 * Copies price range records (type, minimum, maximum and currency) into DiscoveryPriceRange
 * entities without conversion.
 */
package com.dranotix.purchase.internal.usecase.event.mapper

import com.dranotix.purchase.entity.DiscoveryPriceRange
import com.dranotix.voltron.datamodel.event.PriceRangeData

class DiscoveryPriceRangeMapper {
    /**
     * Null in gives null out; the list keeps its order and length.
     */
    fun mapFromPriceRangeDataList(priceRangeDataList: List<PriceRangeData>?): List<DiscoveryPriceRange>? =
        priceRangeDataList?.map { mapFromPriceRangeData(it) }

    fun mapFromPriceRangeData(priceRangeData: PriceRangeData): DiscoveryPriceRange =
        DiscoveryPriceRange(
            priceRangeData.type(),
            priceRangeData.min(),
            priceRangeData.max(),
            priceRangeData.currency()
        )
}
