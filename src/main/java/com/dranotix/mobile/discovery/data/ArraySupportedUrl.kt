/*
 * Wraps the supported URL entries that Gson reads from the JSON key "supportedURLs".
 */
package com.dranotix.mobile.discovery.data

import com.google.gson.annotations.SerializedName

data class ArraySupportedUrl(
    @SerializedName("supportedURLs")
    val supportedUrl: Array<SupportedUrl>
) {
    /**
     * Overridden because a data class compares array properties by reference; here two instances
     * are equal when the arrays hold equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ArraySupportedUrl

        if (!supportedUrl.contentEquals(other.supportedUrl)) return false

        return true
    }

    override fun hashCode(): Int {
        return supportedUrl.contentHashCode()
    }
}
