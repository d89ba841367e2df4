/*
 * Groups the nullable accessToken, idToken and hmacUserId values with a required doNotSell flag.
 */
package com.dranotix.authenticationsdk.internal.external

data class TMAuthToken(
    val accessToken: String?,
    val idToken: String?,
    val hmacUserId: String?,
    val doNotSell: Boolean
)
