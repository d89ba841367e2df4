/*
 * Carries a member's email, names, ids, access token, device value and country code under
 * Gson-mapped JSON keys. Each field defaults to an empty string yet accepts null.
 */
package com.dranotix.discoveryapi.models

import com.google.gson.annotations.SerializedName

data class MemberInfo(
    @SerializedName("email") val email: String? = "",
    @SerializedName("firstName") val firstName: String? = "",
    @SerializedName("lastName") val lastName: String? = "",
    @SerializedName("memberId") val memberId: String? = "",
    @SerializedName("hmacId") val hmacId: String? = "",
    @SerializedName("accessToken") val accessToken: String? = "",
    @SerializedName("deviceId") val deviceType: String? = "",
    @SerializedName("countryCode") val countryCode: String? = ""
)
