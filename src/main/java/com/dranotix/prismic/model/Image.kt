/*
 * Holds three resolution variants of an image as strings, each nullable with no default.
 */
package com.dranotix.prismic.model

data class Image(
        val largeHighRes: String?,
        val smallHighRes: String?,
        val lowRes: String?
)
