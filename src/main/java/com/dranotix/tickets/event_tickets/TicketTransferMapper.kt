/*
 * Builds one ticket list entry per transfer record, in input order. Transfer, section, row and
 * seat fields come from the record. Streaming, source and mUseTmtt values come from the shared
 * event info.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.TmxEventListModel.EventInfo
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody.TmxTransferDetailItem

class TicketTransferMapper {

    fun map(
        eventInfo: EventInfo,
        transferItemList: List<TmxTransferDetailItem>
    ): List<EventTicket> {
        val ticketList = mutableListOf<EventTicket>()
        transferItemList.forEach { transferItem ->
            ticketList.add(
                EventTicket().apply {
                    mTransferDate = transferItem.transferDate
                    mTransferId = transferItem.transferId
                    recipient = transferItem.recipient
                    mStreamingEvent = eventInfo.mStreamingEvent
                    source = eventInfo.mSource
                    mUseTmtt = eventInfo.mUseTmtt
                    mRefOrderId = transferItem.refOrderId
                    mSectionLabel = transferItem.sectionLabel
                    mRowLabel = transferItem.rowLabel
                    // A non-blank end seat gives a range such as 12-15; otherwise only the start
                    // seat is shown. A null start seat becomes the text null through the string
                    // template.
                    if (transferItem.endSeatNumber?.isNotBlank() == true)
                        mSeatLabel =
                            "${transferItem.startSeatNumber}-${transferItem.endSeatNumber}"
                    else mSeatLabel = "${transferItem.startSeatNumber}"
                    mTransferSentCount = transferItem.ticketCount
                    setTransferStatus(transferItem)
                }
            )
        }
        return ticketList
    }

    /**
     * Maps the lowercase statuses complete and pending to display strings. Any other status leaves
     * mTransferStatus at whatever the new ticket already held.
     */
    private fun EventTicket.setTransferStatus(transferItem: TmxTransferDetailItem) {
        if ("complete" == transferItem.status)
            mTransferStatus = "TRANSFER COMPLETE"
        if ("pending" == transferItem.status)
            mTransferStatus = "TRANSFER PENDING"
    }
}
