/*
 * Maps classification responses to DiscoveryClassification models. Each of the five levels is
 * built through the injected item mapper, and the primary flag is copied as is.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.models.DiscoveryClassification
import com.dranotix.discoveryapi.models.DiscoveryClassificationResponse

class DiscoveryClassificationMapper(
        private val discoveryClassificationItemMapper: DiscoveryClassificationItemMapper) {

    /**
     * A null input list returns null, not an empty list; an empty list maps to an empty list, and
     * order is preserved.
     */
    fun mapFromDiscoveryClassificationDataList(discoveryClassificationDataList: List<DiscoveryClassificationResponse>?): List<DiscoveryClassification>? {
        return discoveryClassificationDataList?.map {
            mapFromDiscoveryClassificationData(it)
        }
    }

    private fun mapFromDiscoveryClassificationData(discoveryClassificationData: DiscoveryClassificationResponse): DiscoveryClassification {
        // genre and subGenre share the genre mapper, and type and subType share the type mapper. A
        // missing level still yields an item with null id and name.
        return DiscoveryClassification(
                segment = discoveryClassificationItemMapper.mapFromSegmentData(discoveryClassificationData.segment),
                genre = discoveryClassificationItemMapper.mapFromGenreData(discoveryClassificationData.genre),
                subGenre = discoveryClassificationItemMapper.mapFromGenreData(discoveryClassificationData.subGenre),
                type = discoveryClassificationItemMapper.mapFromTypeData(discoveryClassificationData.type),
                subType = discoveryClassificationItemMapper.mapFromTypeData(discoveryClassificationData.subType),
                isPrimary = discoveryClassificationData.primary)
    }
}
