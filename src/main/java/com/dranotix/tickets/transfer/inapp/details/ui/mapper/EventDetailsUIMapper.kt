/*
 * Builds the serializable UI model for in-app transfer event details by merging a domain
 * EventDetails with caller-supplied sender, invite, order and source values.
 */
package com.dranotix.tickets.transfer.inapp.details.ui.mapper

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.details.domain.model.EventDetails
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

/**
 * Counts, venue, tickets and date are copied from the receiver unchanged; eventId and inviteId are
 * required, while sender fields, note and orderId pass through even when null.
 */
internal fun EventDetails.mapToUI(
    senderName: String?,
    senderLastName: String?,
    senderEmail: String?,
    note: String?,
    eventId: String,
    inviteId: String,
    orderId: String?,
    source: EventSource
) = EventDetailUIModel(
    eventId = eventId,
    inviteId = inviteId,
    senderName = senderName,
    senderLastName = senderLastName,
    senderEmail = senderEmail,
    eventName = this.eventName,
    eventImageLink = this.eventImageLink,
    streamingEvent = this.streamingEvent,
    ticketCount = this.ticketCount,
    transferCount = this.transferCount,
    transferCompleteCount = this.transferCompleteCount,
    resaleCount = this.resaleCount,
    resaleSoldCount = this.resaleSoldCount,
    eventVenue = this.eventVenue,
    tickets = this.tickets,
    note = note,
    date = this.date,
    orderId = orderId,
    source = source
)
