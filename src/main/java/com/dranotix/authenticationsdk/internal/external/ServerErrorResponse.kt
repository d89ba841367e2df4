/*
 * Holds an error body decoded from JSON, where responseCode and errorCode are required and
 * errorType and message may be null.
 */
package com.dranotix.authenticationsdk.internal.external

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With code generation on, Moshi looks up the adapter class named ServerErrorResponseJsonAdapter
 * in this package.
 */
@JsonClass(generateAdapter = true)
internal data class ServerErrorResponse(
    @Json(name = "responseCode")
    val responseCode: Int,
    @Json(name = "errorType")
    val errorType: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "errorCode")
    val errorCode: String
)
