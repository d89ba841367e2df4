/*
 * Request body carrying the external identity token, serialized under the externalIdToken JSON
 * key.
 */
package com.dranotix.authenticationsdk.internal.external.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalExchangeRequest(
    @Json(name = "externalIdToken") val externalIdToken: String,
)
