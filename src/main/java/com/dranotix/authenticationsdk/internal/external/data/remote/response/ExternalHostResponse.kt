/*
 * Holds a host access token plus an expiry that falls back to -1 when absent.
 */
package com.dranotix.authenticationsdk.internal.external.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalHostResponse(
    @Json(name = "accessToken") val accessToken: String? = null,
    @Json(name = "expiresAt") val expiresAt: Long = -1
)
