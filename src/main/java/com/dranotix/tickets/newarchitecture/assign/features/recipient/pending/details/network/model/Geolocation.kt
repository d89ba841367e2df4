/*
 * Holds longitude and latitude, both kept as strings rather than numbers.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model

data class Geolocation(val longitude: String,
                       val latitude: String)
