package com.dranotix.purchase.internal.usecase.event.mapper

import com.dranotix.purchase.entity.DiscoveryClassification
import com.dranotix.voltron.datamodel.classification.DiscoveryClassificationData

/**
 * Flattens each classification into five id/name items plus the primary flag.
 */
class DiscoveryClassificationMapper(
    private val discoveryClassificationItemMapper: DiscoveryClassificationItemMapper
) {
    /**
     * Null in, null out; an empty list maps to an empty list, keeping order.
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
     * Genre and sub-genre share one mapping method, as do type and sub-type. Since item mapping
     * tolerates null, every slot is filled even when its source level is missing.
     */
    fun mapFromDiscoveryClassificationData(
        discoveryClassificationData: DiscoveryClassificationData,
    ): DiscoveryClassification =
        DiscoveryClassification(
            classificationSegment = discoveryClassificationItemMapper.mapFromSegmentData(
                discoveryClassificationData.segment()
            ),
            classificationGenre = discoveryClassificationItemMapper.mapFromGenreData(
                discoveryClassificationData.genre()
            ),
            classificationSubGenre = discoveryClassificationItemMapper.mapFromGenreData(
                discoveryClassificationData.subGenre()
            ),
            classificationType = discoveryClassificationItemMapper.mapFromTypeData(
                discoveryClassificationData.type()
            ),
            classificationSubType = discoveryClassificationItemMapper.mapFromTypeData(
                discoveryClassificationData.subtype()
            ),
            primary = discoveryClassificationData.primary()
        )
}
