/*
 * Holds one attraction record as parsed by Gson from JSON, with nested references, classifications
 * and images, plus three optional legacy identifiers.
 */
package com.dranotix.discoveryapi.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key discoverable fills isDiscoverable, and every other field uses its own property name
 * as the key; only the legacy ids are declared nullable.
 */
data class DiscoveryAttractionDetailsResponse(
        val id: String,
        val name: String,
        val type: String,
        val url: String,
        val locale: String,
        val references: DiscoveryReferencesResponse,
        val classifications: List<DiscoveryClassificationResponse>,
        val images: List<DiscoveryImageResponse>,
        val active: Boolean,
        val test: Boolean,
        @SerializedName("discoverable")
        val isDiscoverable: Boolean,
        val legacyId: String?,
        val legacyIdUS: String?,
        val legacyIdUK: String?
)
