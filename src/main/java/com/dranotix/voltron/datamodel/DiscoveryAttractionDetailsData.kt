package com.dranotix.voltron.datamodel

import com.dranotix.voltron.datamodel.classification.DiscoveryClassificationData
import com.dranotix.voltron.datamodel.common.DiscoveryImageData
import com.google.gson.annotations.SerializedName

/** An attraction as the Discovery API returns it. */
class DiscoveryAttractionDetailsData(
    private val id: String?,
    private val legacyId: String?,
    private val name: String?,
    private val active: Boolean?,
    @SerializedName("discoverable") val isDiscoverable: Boolean?,
    private val test: Boolean?,
    private val type: String?,
    private val locale: String?,
    private val images: List<DiscoveryImageData>?,
    @SerializedName("classifications") private val classification: List<DiscoveryClassificationData>?
) {
    fun id() = id
    fun legacyId() = legacyId
    fun name() = name
    fun active() = active
    fun test() = test
    fun type() = type
    fun locale() = locale
    fun images() = images
    fun classification() = classification
}
