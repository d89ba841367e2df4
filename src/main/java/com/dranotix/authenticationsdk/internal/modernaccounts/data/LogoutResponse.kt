/*
 * Holds the statusCode and statusCodeValue fields of a logout reply; either may be null.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LogoutResponse(
    @Json(name = "statusCode") val statusCode: String?,
    @Json(name = "statusCodeValue") val statusCodeValue: Int?
)
