/*
 * Turns attraction detail responses for one market into DiscoveryAttraction models. The public
 * list method walks the input and sends each non-null entry through the private single-item
 * mapper. That mapper copies the response fields into the model and hands legacy ids, images and
 * classifications to the three injected mappers. The same prismic image string is attached to
 * every attraction in one call's output.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.models.DiscoveryAttractionDetailsResponse

class AttractionMapper(
        private val discoveryClassificationMapper: DiscoveryClassificationMapper,
        private val discoveryImageMetadataMapper: DiscoveryImageMetadataMapper,
        private val legacyIDMapper: LegacyIdMapper
) {

    fun mapFromDiscoveryAttractionDetailsDataList(
            marketDomain: TMMarketDomain,
            discoveryAttractionDetailsDataList: List<DiscoveryAttractionDetailsResponse?>,
            prismicImage: String?): List<DiscoveryAttraction> {
        val discoveryAttractionList = mutableListOf<DiscoveryAttraction>()
        // null entries are skipped
        for (discoveryAttractionDetailsData in discoveryAttractionDetailsDataList) {
            // Output keeps the input order, so [a, null, b] yields two attractions, a then b.
            discoveryAttractionDetailsData
                    ?.let { mapFromDiscoveryAttractionDetailsData(marketDomain, it, prismicImage) }
                    ?.also { discoveryAttractionList.add(it) }
        }
        return discoveryAttractionList
    }

    private fun mapFromDiscoveryAttractionDetailsData(
            marketDomain: TMMarketDomain,
            discoveryAttractionDetailsData: DiscoveryAttractionDetailsResponse,
            prismicImage: String?): DiscoveryAttraction {
        // Arguments are positional, so their order must match the DiscoveryAttraction constructor.
        // Only the legacy ids depend on marketDomain; images and classifications are mapped
        // without it.
        return DiscoveryAttraction(
                discoveryAttractionDetailsData.id,
                legacyIDMapper.fromReferences(marketDomain, discoveryAttractionDetailsData.references),
                discoveryAttractionDetailsData.name,
                discoveryAttractionDetailsData.active,
                discoveryAttractionDetailsData.isDiscoverable,
                discoveryAttractionDetailsData.test,
                discoveryAttractionDetailsData.type,
                discoveryAttractionDetailsData.locale,
                prismicImage,
                discoveryImageMetadataMapper.mapFromDiscoveryImageDataList(
                        discoveryAttractionDetailsData.images
                ),
                discoveryClassificationMapper.mapFromDiscoveryClassificationDataList(
                        discoveryAttractionDetailsData.classifications
                ),
                discoveryAttractionDetailsData.url
        )
    }
}
