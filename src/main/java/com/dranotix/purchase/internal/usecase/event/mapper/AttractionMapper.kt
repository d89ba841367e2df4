/*
 * Converts attraction detail records from the voltron data model into DiscoveryAttraction
 * entities, handing the image and classification lists to the two injected mappers. The list
 * method runs each element through the single-record method, so both share one field mapping.
 */
package com.dranotix.purchase.internal.usecase.event.mapper

import com.dranotix.purchase.entity.DiscoveryAttraction
import com.dranotix.voltron.datamodel.DiscoveryAttractionDetailsData

class AttractionMapper(
    private val discoveryClassificationMapper: DiscoveryClassificationMapper,
    private val discoveryImageMetadataMapper: DiscoveryImageMetadataMapper
) {
    /**
     * A null input list yields null rather than an empty list, and an empty list yields an empty
     * list.
     */
    fun mapFromDiscoveryAttractionDetailsDataList(
        discoveryAttractionDetailsDataList: List<DiscoveryAttractionDetailsData>?,
    ): List<DiscoveryAttraction>? =
        discoveryAttractionDetailsDataList?.map {
            mapFromDiscoveryAttractionDetailsData(it)
        }

    /**
     * Only the id gets a default: a null id becomes an empty string, while the other plain fields
     * are passed on exactly as the record returns them.
     */
    fun mapFromDiscoveryAttractionDetailsData(
        discoveryAttractionDetailsData: DiscoveryAttractionDetailsData
    ): DiscoveryAttraction =
        DiscoveryAttraction(
            discoveryAttractionDetailsData.id() ?: "",
            discoveryAttractionDetailsData.legacyId(),
            discoveryAttractionDetailsData.name(),
            discoveryAttractionDetailsData.active(),
            discoveryAttractionDetailsData.isDiscoverable,
            discoveryAttractionDetailsData.test(),
            discoveryAttractionDetailsData.type(),
            discoveryAttractionDetailsData.locale(),
            discoveryImageMetadataMapper.mapFromDiscoveryImageDataList(
                discoveryAttractionDetailsData.images()
            ),
            discoveryClassificationMapper.mapFromDiscoveryClassificationDataList(
                discoveryAttractionDetailsData.classification()
            )
        )
}
