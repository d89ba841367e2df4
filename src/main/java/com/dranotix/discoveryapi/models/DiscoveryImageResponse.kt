package com.dranotix.discoveryapi.models

import com.google.gson.annotations.SerializedName

/**
 * POJO with the image of an event
 */
data class DiscoveryImageResponse(
    val ratio: String,
    val url: String,
    val width: Int,
    val height: Int,
    val fallback: Boolean,

    @SerializedName("domains")
    val domainList: MutableList<String>
)
