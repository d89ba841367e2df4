/*
 * Splits tickets into those whose posting status is exactly "AVAILABLE" and those whose transfer
 * status is exactly "AVAILABLE". The comparison is case-sensitive, a ticket can appear in both
 * lists, and a null input returns a default-constructed result.
 */
package com.dranotix.tickets.event_tickets

class AvailablePostingTransferMapper {

    fun getAvailablePostingTransferTickets(tickets: List<TmxEventTicketsResponseBody.EventTicket>?): TicketsFetcher.PostingTransferTickets {
        if (tickets == null)
            return TicketsFetcher.PostingTransferTickets()
        val availableForPosting: MutableList<TmxEventTicketsResponseBody.EventTicket> =
            mutableListOf()
        val availableForTransfer: MutableList<TmxEventTicketsResponseBody.EventTicket> =
            mutableListOf()
        tickets.forEach {

            it.mTransferStatus?.let { value ->
                if ("AVAILABLE" == value)
                    availableForTransfer.add(it)
            }


            it.mPostingStatus?.let { value ->
                if ("AVAILABLE" == value)
                    availableForPosting.add(it)
            }

        }
        // Argument order matters: the posting list comes first, then the transfer list.
        return TicketsFetcher.PostingTransferTickets(availableForPosting, availableForTransfer)
    }
}
