/*
 * Holds address and url strings, and its name shadows kotlin.collections.Map throughout this
 * package.
 */
package com.dranotix.prismic.model

data class Map(
        val address: String?,
        val url: String?
)
