package com.dranotix.voltron.datamodel.common

import com.google.gson.annotations.SerializedName

class DiscoveryImageData(
    private val url: String?,
    private val width: Int?,
    private val height: Int?,
    private val ratio: String?,
    private val fallback: Boolean?,
    @SerializedName("domains") private val domainList: List<String>?
) {
    fun url() = url
    fun width() = width
    fun height() = height
    fun ratio() = ratio
    fun fallback() = fallback
    fun domainList() = domainList
}
