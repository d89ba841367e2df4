/*
 * Holds a token response read from JSON, each property bound to the snake_case key in its @Json
 * annotation; only idToken may be missing.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SportXRToken(  @Json(name = "id_token")  val idToken: String? = null,
                    @Json(name = "access_token") val accessToken: String,
                    @Json(name = "expires_in") val expiresAt: Long,
                    @Json(name = "refresh_token") val refreshToken: String)
