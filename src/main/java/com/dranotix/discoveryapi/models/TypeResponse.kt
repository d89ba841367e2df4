package com.dranotix.discoveryapi.models

/**
 * A type of a Discovery API classification.
 */
data class TypeResponse(
    val id: String? = null,
    val name: String? = null
)
