/*
 * Gson model of a place: coordinates, localized name, market ID and name, and country code;
 * localizedLocationName maps to localizedName.
 */
package com.dranotix.prepurchase.data

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("localizedLocationName") val localizedName: String,
    @SerializedName("marketID") val marketID: String,
    @SerializedName("marketName") val marketName: String,
    @SerializedName("countryCode") val countryCode: String
)
