package com.dranotix.discoveryapi.models

/**
 * A genre of a Discovery API classification.
 */
data class GenreResponse(
    val id: String? = null,
    val name: String? = null
)
