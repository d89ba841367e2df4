/*
 * Gson reads two hyphenated JSON keys into nullable string properties through SerializedName,
 * because a hyphen cannot appear in a plain Kotlin property name.
 */
package com.dranotix.discoveryapi.models

import com.google.gson.annotations.SerializedName

data class DiscoveryReferencesResponse(
        @SerializedName("ticketmaster-us")
        val ticketmasterUSID: String?,
        @SerializedName("ticketmaster-uk")
        val ticketmasterUKID: String?)
