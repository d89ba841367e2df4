/*
 * Groups three access token strings into one immutable value, each defaulting when omitted.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

data class AccessTokens(
    val archticsAccessToken: String = "",
    val hostAccessToken: String = "",
    val mfxAccessToken: String = ""
)
