/*
 * Holds one classification as received in a response, with each level and the primary flag
 * non-null.
 */
package com.dranotix.discoveryapi.models

data class DiscoveryClassificationResponse(
    val primary: Boolean,
    val segment: SegmentResponse,
    val genre: GenreResponse,
    val subGenre: GenreResponse,
    val type: TypeResponse,
    val subType: TypeResponse
)
