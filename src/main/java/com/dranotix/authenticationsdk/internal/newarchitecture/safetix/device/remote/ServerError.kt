/*
 * Moshi model of a server error body; every field is nullable, so a body that lacks any of these
 * keys still parses.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerError(
    @Json(name = "status") val status: Int?,
    @Json(name = "error") val error: String?,
    @Json(name = "message") val message: String?,
)
