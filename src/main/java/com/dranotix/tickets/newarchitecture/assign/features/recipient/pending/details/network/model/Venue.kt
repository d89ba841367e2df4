/*
 * Holds a venue parsed by Gson from JSON, where the id is read from the key venue_id.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model

import com.google.gson.annotations.SerializedName

data class Venue(
    val address: Address,
    val geolocation: Geolocation,
    val name: String,
    @SerializedName("venue_id")
    val venueId: String
)
