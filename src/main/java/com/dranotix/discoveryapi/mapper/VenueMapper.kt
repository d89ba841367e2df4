/*
 * Converts nullable venue-details responses into DiscoveryVenue models. The list method sends each
 * element through the single-item method with a null prismicImage, so venues built from a list
 * never carry that image. The single-item method reads every field through safe calls and asks
 * LegacyIdMapper for the host ID from the response's references and the market domain. It passes
 * the image list to DiscoveryImageMetadataMapper. A null response still yields a DiscoveryVenue:
 * its discoveryID is empty, hostID and imageMetadataList are whatever those mappers return for
 * null input, and the other fields from the response are null.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.DiscoveryVenueDetailsResponse
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryVenue

class VenueMapper(
    private val discoveryImageMetadataMapper: DiscoveryImageMetadataMapper,
    private val legacyIDMapper: LegacyIdMapper,
) {

    /**
     * Returns null when the input list is null, and an empty list for an empty input. Null
     * elements are not dropped: each one becomes a venue with an empty discoveryID.
     */
    fun mapFromDiscoveryVenueDetailsDataList(
        marketDomain: TMMarketDomain,
        discoveryVenueDetailsDataList: List<DiscoveryVenueDetailsResponse?>?
    ): List<DiscoveryVenue>? {
        return discoveryVenueDetailsDataList?.map {
            mapFromDiscoveryVenueDetailsData(marketDomain, it, null)
        }
    }

    /**
     * Combines discovery venue details data and the prismic image into a single [DiscoveryVenue].
     */
    fun mapFromDiscoveryVenueDetailsData(
        marketDomain: TMMarketDomain,
        discoveryVenueDetailsData: DiscoveryVenueDetailsResponse?,
        prismicImage: String?
    ): DiscoveryVenue {
        // discoveryID must be non-null, so a null response or a null id both fall back to an empty
        // string.
        val id = discoveryVenueDetailsData?.id.orEmpty()
        // The host ID depends on the market domain as well as the references; null references are
        // handed to LegacyIdMapper as they are.
        val legacyId = legacyIDMapper.fromReferences(marketDomain, discoveryVenueDetailsData?.references)
        val name = discoveryVenueDetailsData?.name
        val active = discoveryVenueDetailsData?.active
        val discoverable = discoveryVenueDetailsData?.isDiscoverable
        val test = discoveryVenueDetailsData?.test
        val addressLine1 = discoveryVenueDetailsData?.address?.line1
        val addressLine2 = discoveryVenueDetailsData?.address?.line2
        val cityName = discoveryVenueDetailsData?.city?.name
        val stateCode = discoveryVenueDetailsData?.state?.stateCode
        val postalCode = discoveryVenueDetailsData?.postalCode
        val countryCode = discoveryVenueDetailsData?.country?.countryCode
        val countryName = discoveryVenueDetailsData?.country?.name
        val latitude = discoveryVenueDetailsData?.location?.latitude
        val longitude = discoveryVenueDetailsData?.location?.longitude
        val timezone = discoveryVenueDetailsData?.timezone
        val distance = discoveryVenueDetailsData?.distance
        val type = discoveryVenueDetailsData?.type
        // Entries that are null, or whose id is null, empty or whitespace-only, are removed first,
        // so the orEmpty below never substitutes anything; e.g. ids ["a", " ", null] give ["a"]. A
        // null markets list stays null rather than becoming empty.
        val marketIDList = discoveryVenueDetailsData?.markets?.filter {
            !(it?.id.isNullOrBlank())
        }?.map {
            it?.id.orEmpty()
        }
        // DMA IDs go through the same filtering as market IDs, so ["x", ""] gives ["x"] and a null
        // dmas list stays null.
        val dmaIDList = discoveryVenueDetailsData?.dmas?.filter {
            !(it?.id.isNullOrBlank())
        }?.map {
            it?.id.orEmpty()
        }
        val generalRule = discoveryVenueDetailsData?.generalInfo?.generalRule
        val childRule = discoveryVenueDetailsData?.generalInfo?.childRule
        val parkingDetail = discoveryVenueDetailsData?.parkingDetail
        val accessibleSeatingDetail = discoveryVenueDetailsData?.accessibleSeatingDetail
        val boxOfficeHours = discoveryVenueDetailsData?.boxOfficeInfo?.boxOfficeHours
        val boxOfficePhoneNumber = discoveryVenueDetailsData?.boxOfficeInfo?.boxOfficePhoneNumber
        val boxOfficePaymentDetails = discoveryVenueDetailsData?.boxOfficeInfo?.boxOfficePaymentDetails
        val boxOfficeWillCallDetails = discoveryVenueDetailsData?.boxOfficeInfo?.boxOfficeWillCallDetails
        // The image list is passed on as it is, including when it is null.
        val discoveryImageMetadata = discoveryImageMetadataMapper.mapFromDiscoveryImageDataList(
            discoveryVenueDetailsData?.imageList,
        )
        val url = discoveryVenueDetailsData?.url

        // prismicImage is taken from the caller and never read from the response.
        return DiscoveryVenue(
            discoveryID = id,
            hostID = legacyId,
            name = name,
            isActive = active,
            isDiscoverable = discoverable,
            isTestVenue = test,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            city = cityName,
            stateCode = stateCode,
            postalCode = postalCode,
            countryCode = countryCode,
            countryName = countryName,
            latitude = latitude,
            longitude = longitude,
            timeZone = timezone,
            distance = distance,
            type = type,
            marketList = marketIDList,
            dmaList = dmaIDList,
            generalRules = generalRule,
            childRules = childRule,
            parkingDetails = parkingDetail,
            accessibleSeatingDetails = accessibleSeatingDetail,
            boxOfficeHours = boxOfficeHours,
            boxOfficePhoneNumber = boxOfficePhoneNumber,
            boxOfficePaymentDetails = boxOfficePaymentDetails,
            boxOfficeWillCallDetails = boxOfficeWillCallDetails,
            prismicImage = prismicImage,
            imageMetadataList = discoveryImageMetadata,
            shareURL = url
        )
    }
}
