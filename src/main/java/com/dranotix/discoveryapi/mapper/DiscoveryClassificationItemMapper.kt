/*
 * Converts segment, genre and type responses into the same DiscoveryClassificationItem shape,
 * copying only id and name. Each method accepts null and then returns an item whose id and name
 * are both null, rather than returning null.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.models.DiscoveryClassificationItem
import com.dranotix.discoveryapi.models.GenreResponse
import com.dranotix.discoveryapi.models.SegmentResponse
import com.dranotix.discoveryapi.models.TypeResponse

class DiscoveryClassificationItemMapper {

    fun mapFromSegmentData(segmentData: SegmentResponse?): DiscoveryClassificationItem {
        return DiscoveryClassificationItem(segmentData?.id, segmentData?.name)
    }

    fun mapFromGenreData(genreData: GenreResponse?): DiscoveryClassificationItem {
        return DiscoveryClassificationItem(genreData?.id, genreData?.name)
    }

    fun mapFromTypeData(typeData: TypeResponse?): DiscoveryClassificationItem {
        return DiscoveryClassificationItem(typeData?.id, typeData?.name)
    }
}
