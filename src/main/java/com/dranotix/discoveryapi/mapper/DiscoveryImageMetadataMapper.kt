/*
 * Turns image responses into DiscoveryImageMetadata, filtering by the 3_2 ratio and ordering the
 * images by area, largest first.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.models.DiscoveryImageMetadata
import com.dranotix.discoveryapi.models.DiscoveryImageResponse
import com.dranotix.discoveryapi.models.area

class DiscoveryImageMetadataMapper {
    private val ratio = "3_2"
    fun mapFromDiscoveryImageDataList(imageList: List<DiscoveryImageResponse>?): List<DiscoveryImageMetadata>? {
        // A single image is kept whatever its ratio, but two or more keep only ratio 3_2 images,
        // so two 16_9 images give an empty list; null stays null.
        return (if ((imageList?.size
                ?: 0) > 1
        ) imageList?.filter { it.ratio == ratio } else imageList)?.sortedByDescending {
            it.area()
        }?.map {
            mapFromDiscoveryImageData(it)
        }
    }

    private fun mapFromDiscoveryImageData(image: DiscoveryImageResponse): DiscoveryImageMetadata {
        return DiscoveryImageMetadata(
            image.url,
            image.width,
            image.height,
            image.ratio,
            image.fallback,
            image.domainList
        )
    }
}
