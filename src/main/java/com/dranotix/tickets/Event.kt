/*
 * Holds one event's display and ownership data as a Kotlin data class, with every field nullable
 * so partial data can fill it. Image, date, venue, attraction, host order and ticket-management
 * parts reuse nested types from TmxEventListResponseBody.
 */
package com.dranotix.tickets

import com.dranotix.tickets.eventlist.TmxEventListResponseBody

/**
 * Generated equals and hashCode compare all twenty-four properties, so a null flag and false make
 * two instances unequal.
 */
data class Event (
    val identifier: String?,
    val uniqueIdentifier: String?,
    val hostIdentifier: String?,
    val name: String?,
    val imageInfo: TmxEventListResponseBody.EventImage?,
    val url: String?,
    val code: String?,
    val status: String?,
    val color: String?,
    val dateInfo: TmxEventListResponseBody.EventDate?,
    val isPastEvent: Boolean?,
    val isHostEvent: Boolean?,
    val isSeriesChild: Boolean?,
    val isStreaming: Boolean?,
    val isSportXREvent: Boolean?,
    val promoterBranding: TmxEventListResponseBody.PromoterBranding?,
    val healthCheck: TmxEventListResponseBody.HealthCheck?,
    val venue: TmxEventListResponseBody.Venue?,
    val attraction: TmxEventListResponseBody.Attraction?,
    val hostOrderInfos: List<TmxEventListResponseBody.HostOrder>?,
    val hostOrderIDs : List<String>?,
    val ticketCount : Int?,
    val isF2FExchangeEnabled : Boolean?,
    val ticketManagement : TmxEventListResponseBody.TicketManagement?
)
