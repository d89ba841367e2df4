/*
 * Converts classification records into DiscoveryClassification entities by handing each slot to
 * DiscoveryClassificationItemMapper. Genre and sub-genre share the genre method, while type and
 * sub-type share the type method.
 */
package com.dranotix.purchase.internal.usecase.event.mapper

import com.dranotix.purchase.entity.DiscoveryClassification
import com.dranotix.voltron.datamodel.classification.DiscoveryClassificationData

class DiscoveryClassificationMapper(
    private val discoveryClassificationItemMapper: DiscoveryClassificationItemMapper
) {
    /**
     * A null list gives null; otherwise each element is mapped in order through the single-record
     * method.
     */
    fun mapFromDiscoveryClassificationDataList(
        discoveryClassificationDataList: List<DiscoveryClassificationData>?,
    ): List<DiscoveryClassification>? =
        discoveryClassificationDataList?.map {
            mapFromDiscoveryClassificationData(
                it
            )
        }

    /**
     * All five item slots are always filled, even when the record's slot is null, because the item
     * mapper returns an item with null fields; isPrimary is copied unchanged.
     */
    fun mapFromDiscoveryClassificationData(
        discoveryClassificationData: DiscoveryClassificationData,
    ): DiscoveryClassification =
        DiscoveryClassification(
            segment = discoveryClassificationItemMapper.mapFromSegmentData(
                discoveryClassificationData.segment()
            ),
            genre = discoveryClassificationItemMapper.mapFromGenreData(
                discoveryClassificationData.genre()
            ),
            subGenre = discoveryClassificationItemMapper.mapFromGenreData(
                discoveryClassificationData.subGenre()
            ),
            type = discoveryClassificationItemMapper.mapFromTypeData(
                discoveryClassificationData.type()
            ),
            subType = discoveryClassificationItemMapper.mapFromTypeData(
                discoveryClassificationData.subtype()
            ),
            isPrimary = discoveryClassificationData.primary()
        )
}
