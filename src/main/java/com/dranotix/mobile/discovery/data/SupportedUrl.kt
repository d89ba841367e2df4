/*
 * Describes one host and its list of path patterns, read by Gson from "host" and "paths"; equality
 * compares the host and then the path contents in order.
 */
package com.dranotix.mobile.discovery.data

import com.google.gson.annotations.SerializedName

data class SupportedUrl(
    @SerializedName("host")
    val host: String,
    @SerializedName("paths")
    val paths: Array<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SupportedUrl

        if (host != other.host) return false
        if (!paths.contentEquals(other.paths)) return false

        return true
    }

    /**
     * Combines the host hash with the element-wise path hash, so instances that are equal under
     * equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + paths.contentHashCode()
        return result
    }
}
