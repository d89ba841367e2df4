package com.dranotix.prepurchase.discovery.usecase.prismic

import com.dranotix.prepurchase.internal.extensions.hasImageExpired
import com.dranotix.prismic.model.PrismicImage
import com.dranotix.prismic.model.PrismicResponse

internal class PrismicMapper {

    /**
     * Maps a PrismicResponse to a PrismicImage.
     *
     * @param body The PrismicResponse to be mapped.
     * @return A PrismicImage object, or null if the Prismic image has expired.
     */
    fun mapFromPrismicResponse(body: PrismicResponse?): PrismicImage? {
        // Check if the Prismic image has expired, and return null if it has
        val expiry = body?.infoModule?.expiry
        // The expiry check runs first, so an expired image never has its URLs rewritten.
        if (expiry.hasImageExpired()) {
            return null
        }

        // Map the PrismicResponse to a PrismicImage, modifying the image URLs as needed
        val smallImage = modifyImageUrl(
            originalUrl = body?.header?.image?.smallHighRes ?: "", newWidth = 1024, newHeight = 683
        )
        // Both sizes are forced to 1024 by 683, so the large image gets the same width and height
        // as the small one.
        val largeImage = modifyImageUrl(
            originalUrl = body?.header?.image?.largeHighRes ?: "", newWidth = 1024, newHeight = 683
        )
        return PrismicImage(smallImage, largeImage )
    }

    /**
     * Modifies the given original URL to update or remove specified width, height, and compression parameters.
     *
     *
     * @param originalUrl The original URL to be modified.
     * @param newWidth The new width value to be applied to the URL. Set to null if unchanged.
     * @param newHeight The new height value to be applied to the URL. Set to null if unchanged.
     * @param removeParam The name of the parameter to be removed from the URL. Set to null if no parameter should be removed.
     * @return The modified URL.
     */
    private fun modifyImageUrl(
        originalUrl: String?,
        newWidth: Int? = null,
        newHeight: Int? = null,
        removeParam: String? = null
    ): String? {
        // Check if the original URL is null or empty (a missing image)
        if (originalUrl.isNullOrEmpty()) {
            return null
        }

        // A URL without a "?" has no second part, so its parameter list starts empty.
        val baseUrl = originalUrl.split("?")[0]
        val queryParams = originalUrl.split("?").getOrNull(1).orEmpty().split("&")
            .filter { it.isNotEmpty() }.toMutableList()

        // Replace width parameter if newWidth is not null
        if (newWidth != null) {
            val widthParam = "w=$newWidth"
            // Every existing width entry is dropped before the new one is appended, so the result
            // holds exactly one and it comes last.
            queryParams.removeAll { it.startsWith("w=") }
            queryParams.add(widthParam)
        }

        // Replace height parameter if newHeight is not null
        if (newHeight != null) {
            val heightParam = "h=$newHeight"
            queryParams.removeAll { it.startsWith("h=") }
            queryParams.add(heightParam)
        }

        // Remove specified parameter
        if (removeParam != null) {
            // Only the name followed by "=" matches, so a bare flag with that name stays.
            queryParams.removeAll { it.startsWith("$removeParam=") }
        }

        // Stripping "compress," keeps any other auto values, e.g. "auto=compress,format" becomes
        // "auto=format".
        return baseUrl + "?" + queryParams.joinToString("&").replace("compress,", "")
    }

}
