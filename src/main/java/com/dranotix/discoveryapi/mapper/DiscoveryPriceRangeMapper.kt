/*
 * Copies each price range response, field by field, into a DiscoveryPriceRange and keeps the list
 * order.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.PriceRangeResponse
import com.dranotix.discoveryapi.models.DiscoveryPriceRange

class DiscoveryPriceRangeMapper {
    fun mapFromPriceRangeDataList(priceRangeDataList: List<PriceRangeResponse>?): List<DiscoveryPriceRange>? {
        // A null list gives null rather than an empty list, while an empty list stays empty.
        return priceRangeDataList?.map {
            mapFromPriceRangeData(it)
        }
    }

    private fun mapFromPriceRangeData(priceRangeData: PriceRangeResponse): DiscoveryPriceRange {
        return DiscoveryPriceRange(
            priceRangeData.type,
            priceRangeData.min,
            priceRangeData.max,
            priceRangeData.currency
        )
    }
}
