/*
 * Copies event-level details onto each ticket of an event and rebuilds the event's resale and
 * transfer counters from the tickets' statuses. map first calls resetEventInfoCounts, then for
 * each ticket copies the event fields and runs computePostingStatus and computeTransferStatus.
 * Both of these mutate the ticket and the shared eventInfo. Because the counters are only added
 * to, calling map twice without the reset would double them.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.network.TmxNetworkUtil

class EventTicketMapper {

    fun map(
        tickets: List<TmxEventTicketsResponseBody.EventTicket>,
        eventInfo: TmxEventListModel.EventInfo,
        eventDescription: String,
    ) {

        // Counters are zeroed first so the loop below recounts from scratch. Offline with no
        // tickets to recount from, they are kept.
        resetEventInfoCounts(eventInfo, tickets)

        for (ticket in tickets) {
            ticket.mEventId = eventInfo.mEventId
            // A name already on the ticket wins; the event's name is used only when the ticket's
            // is null or blank.
            ticket.mEventName =
                if (ticket.mEventName.isNullOrBlank()) eventInfo.mEventName else ticket.mEventName
            ticket.mEventDescription = eventDescription
            ticket.mEventImageLink = eventInfo.mEventImageLink
            ticket.mIsPastEvent = eventInfo.mIsPastEvent
            ticket.mArtistId = eventInfo.mArtistId
            ticket.mArtistName = eventInfo.mArtistName
            ticket.mEventDate = eventInfo.mEventDate
            ticket.mVenue = eventInfo.mEventVenue
            ticket.mVenueDetails = eventInfo.mEventVenueDetails
            ticket.mIsF2FExchangeEnabled = eventInfo.mF2FExchangeEnabled
            ticket.mStreamingEvent = eventInfo.mStreamingEvent
            ticket.mPromoterBranding = eventInfo.mPromoterBranding
            ticket.mUseTmtt = eventInfo.mUseTmtt

            computePostingStatus(eventInfo, ticket)
            computeTransferStatus(eventInfo, ticket)
        }
    }

    private fun computePostingStatus(
        eventInfo: TmxEventListModel.EventInfo,
        ticket: TmxEventTicketsResponseBody.EventTicket,
    ) {
        // A null posting status, or any value other than the three below, adds nothing to the
        // counters.
        ticket.mPostingStatus?.let {
            when (it) {
                "POSTED", "PENDING POSTED" -> {
                    ticket.mResaleListedCount = 1
                    eventInfo.mResaleCount = ++eventInfo.mResaleCount
                }
                "SOLD" -> {
                    // A sold ticket counts toward both the sold total and the overall resale
                    // total, so two POSTED tickets and one SOLD ticket give mResaleCount 3 and
                    // mResaleSoldCount 1.
                    ticket.mResaleSoldCount = 1
                    eventInfo.mResaleSoldCount = ++eventInfo.mResaleSoldCount
                    eventInfo.mResaleCount = ++eventInfo.mResaleCount
                }
            }
        }
    }

    private fun computeTransferStatus(
        eventInfo: TmxEventListModel.EventInfo,
        ticket: TmxEventTicketsResponseBody.EventTicket,
    ) {
        // A pending transfer adds the ticket's own mTransferSentCount rather than 1: a ticket with
        // a sent count of 2 raises both mTransferCount and mTransferSentCount by 2. A complete
        // transfer adds 1, and any other status adds nothing.
        when (ticket.mTransferStatus) {
            "TRANSFER PENDING" -> {
                eventInfo.mTransferCount =
                    eventInfo.mTransferCount + ticket.mTransferSentCount
                eventInfo.mTransferSentCount =
                    eventInfo.mTransferSentCount + ticket.mTransferSentCount
            }
            "TRANSFER COMPLETE" -> {
                ticket.mTransferClaimedCount = 1
                eventInfo.mTransferCompleteCount = ++eventInfo.mTransferCompleteCount
                eventInfo.mTransferCount = ++eventInfo.mTransferCount
            }
        }
    }

    // Clears the event's resale and transfer counters while the device is online, or when there
    // are tickets to recount them from.
    private fun resetEventInfoCounts(
        eventInfo: TmxEventListModel.EventInfo,
        tickets: List<TmxEventTicketsResponseBody.EventTicket>,
    ) {
        if (TmxNetworkUtil.isDeviceConnected() || tickets.isNotEmpty()) {
            eventInfo.mResaleCount = 0
            eventInfo.mResaleSoldCount = 0
            eventInfo.mTransferCount = 0
            eventInfo.mTransferCompleteCount = 0
            eventInfo.mTransferSentCount = 0
        }
    }
}
