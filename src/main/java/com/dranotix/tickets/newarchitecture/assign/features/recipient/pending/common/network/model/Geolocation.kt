/*
 * Gson model of a venue's coordinates, with both values kept as strings.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.network.model

data class Geolocation(
    val longitude: String,
    val latitude: String
)
