/*
 * Copies image records from the voltron data model into DiscoveryImageMetadata, field by field
 * with no conversion.
 */
package com.dranotix.purchase.internal.usecase.event.mapper

import com.dranotix.purchase.entity.DiscoveryImageMetadata
import com.dranotix.voltron.datamodel.common.DiscoveryImageData

class DiscoveryImageMetadataMapper {
    /**
     * A null list maps to null; otherwise each image maps in order.
     */
    fun mapFromDiscoveryImageDataList(imageList: List<DiscoveryImageData>?): List<DiscoveryImageMetadata>? =
        imageList?.map { mapFromDiscoveryImageData(it) }

    fun mapFromDiscoveryImageData(
        image: DiscoveryImageData
    ): DiscoveryImageMetadata =
        DiscoveryImageMetadata(
            image.url(),
            image.width(),
            image.height(),
            image.ratio(),
            image.fallback(),
            image.domainList()
        )
}
