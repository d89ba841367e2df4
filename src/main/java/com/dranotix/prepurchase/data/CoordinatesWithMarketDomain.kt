/*
 * Gson model of coordinates plus an optional market domain; only latitude and longitude carry JSON
 * names and feed the Coordinates base.
 */
package com.dranotix.prepurchase.data

import com.google.gson.annotations.SerializedName
import com.dranotix.discoveryapi.enums.TMMarketDomain

data class CoordinatesWithMarketDomain(@SerializedName("latitude") override val latitude: Double, @SerializedName("longitude") override val longitude: Double, val marketDomain: TMMarketDomain?) : Coordinates(latitude, longitude)
