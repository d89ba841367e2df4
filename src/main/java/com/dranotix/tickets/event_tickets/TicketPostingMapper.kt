/*
 * Turns resale posting items into ticket list entries, one per posting that has tickets and whose
 * first ticket is not still marked AVAILABLE. Each entry takes its labels, price and ids from that
 * first ticket. For a posting with several tickets, the first and last seat labels are joined into
 * a range. A posting status of NOT AVAILABLE is renamed to POSTED.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.Delivery
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody.TmxPostingItem

class TicketPostingMapper {

    /**
     * Postings with null or empty tickets, or whose first ticket is null, produce nothing. The
     * result keeps input order and is empty for an empty list.
     */
    public fun map(postingItemList: List<TmxPostingItem>): List<EventTicket> {
        val ticketList = mutableListOf<EventTicket>()
        postingItemList.forEach { postingItem ->
            postingItem.tickets?.let { tickets ->
                // Ticket details are taken from the first ticket of the posting
                if (tickets.isNotEmpty()) {
                    val ticket = tickets.first()
                    // Skips postings whose first ticket still reads AVAILABLE. A null ticket
                    // passes this check but is then dropped by the let below.
                    if ("AVAILABLE" != ticket?.postingStatus) {
                        ticket?.let {
                            // The ticket's own posting id wins; the posting item's id is used only
                            // when the ticket has none.
                            val postingId =
                                if (ticket.postingId == null) postingItem.postingId else ticket.postingId
                            ticketList.add(
                                EventTicket(
                                    null, null, null,
                                    mTicketId = ticket.ticketId,
                                    mSeatLabel = when (tickets.size > 1) {
                                        // Seat labels 5, 6 and 7 become 5-7; the labels in between
                                        // are not looked at.
                                        true -> "${ticket.seatLabel}-${tickets.last().seatLabel}"
                                        false -> ticket.seatLabel
                                    },
                                    mSectionLabel = ticket.sectionLabel,
                                    mRowLabel = ticket.rowLabel,
                                    mOrderId = ticket.orderId,
                                    mPosting = TmxPostingItem(postingItem),
                                    ticketTypeString = ticket.ticketType,
                                    mTicketPrice = ticket.ticketPrice,
                                    mPostingId = postingId,
                                    source = ticket.mSource,
                                    mRenderStatus = when (tickets.size > 1) {
                                        // Render status, transfer status and the delivery barcode
                                        // fields are copied only for multi-ticket postings; a
                                        // single-ticket posting gets null for each.
                                        true -> ticket.renderStatus
                                        false -> null
                                    },
                                    mTransferStatus = when (tickets.size > 1) {
                                        true -> ticket.transferStatus
                                        false -> null
                                    },
                                    mSeatPostingId = ticket.seatPostingId,
                                    mPostingStatus = when (ticket.postingStatus) {
                                        "NOT AVAILABLE" -> "POSTED"
                                        else -> ticket.postingStatus
                                    },
                                    mDelivery = Delivery(
                                        mBarcodeUrl = when (tickets.size > 1) {
                                            true -> ticket.barcodeUrl
                                            false -> null
                                        },
                                        mBarcode = when (tickets.size > 1) {
                                            true -> ticket.barcode
                                            false -> null
                                        }
                                    ),
                                )
                            )
                        }
                    }
                }
            }
        }
        return ticketList
    }

}
