/*
 * Pairs a host token response with an archtics token response; both are required and have no
 * defaults.
 */
package com.dranotix.authenticationsdk.internal.external.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalExchangeResponse(
    @Json(name = "host") val host: ExternalHostResponse,
    @Json(name = "archtics") val archtics: ExternalArchticsResponse
)
