/*
 * Converts public-sales responses into DiscoveryDateRange values, one per entry. A null list
 * yields null, and a null single response yields a range with every field null.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.PublicSalesResponse
import com.dranotix.discoveryapi.models.DiscoveryDateRange

class DiscoveryDateRangeMapper {

    fun mapFromPublicSalesDataList(publicSalesDataList: List<PublicSalesResponse>?): List<DiscoveryDateRange>? {
        return publicSalesDataList?.map {
            mapFromPublicSalesData(it)
        }
    }

    fun mapFromPublicSalesData(publicSalesData: PublicSalesResponse?): DiscoveryDateRange {
        return DiscoveryDateRange(
            publicSalesData?.name,
            publicSalesData?.startDateTime,
            publicSalesData?.endDateTime,
            publicSalesData?.startTBD,
            publicSalesData?.url,
            publicSalesData?.description
        )
    }
}
