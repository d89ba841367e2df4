/*
 * Both resolution strings default to null, so PrismicImage() with no arguments builds an empty
 * instance.
 */
package com.dranotix.prismic.model

data class PrismicImage(
        val lowRes: String? = null,
        val highRes: String? = null
)
