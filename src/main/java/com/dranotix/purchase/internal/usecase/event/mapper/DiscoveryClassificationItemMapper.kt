/*
 * Turns segment, genre and type records into the common DiscoveryClassificationItem shape of id
 * and name.
 */
package com.dranotix.purchase.internal.usecase.event.mapper

import com.dranotix.purchase.entity.DiscoveryClassificationItem
import com.dranotix.voltron.datamodel.classification.GenreData
import com.dranotix.voltron.datamodel.classification.SegmentData
import com.dranotix.voltron.datamodel.classification.TypeData

class DiscoveryClassificationItemMapper {
    /**
     * Each method accepts a null record and still returns an item, with both id and name null in
     * that case, so callers never receive a null item.
     */
    fun mapFromSegmentData(segmentData: SegmentData?): DiscoveryClassificationItem =
        DiscoveryClassificationItem(
            segmentData?.id(),
            segmentData?.name()
        )

    fun mapFromGenreData(genreData: GenreData?): DiscoveryClassificationItem =
        DiscoveryClassificationItem(
            genreData?.id(),
            genreData?.name()
        )

    fun mapFromTypeData(typeData: TypeData?): DiscoveryClassificationItem =
        DiscoveryClassificationItem(
            typeData?.id(),
            typeData?.name()
        )
}
