/*
 * Builds and updates seat-selection state for transferring or reselling tickets. createTicketMap
 * keeps only tickets available for the chosen operation, sorts them, and groups them under a key
 * built from the event or order id plus section and row. It preselects the group when there is
 * exactly one group holding a single ticket. The model stores no selection, so selectSeats works
 * out each new selection from the clicked ticket and the current selection the caller passes in.
 */
package com.dranotix.tickets.common

import android.content.res.Resources
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.EventTicketComparator
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.ConfigManager

class TmxSeatSelectionModel(private val mConfigManager: ConfigManager, private val resources: Resources) {

    fun getTitle(ticketOperation: TmxSpecificSeatSelectionView.TicketOperation) =
        if (ticketOperation == TmxSpecificSeatSelectionView.TicketOperation.RESELL) {
            R.string.tickets_select_specific_seats_sell
        } else {
            R.string.tickets_select_specific_seats_transfer
        }

    fun createTicketMap(eventTickets: List<EventTicket>, ticketOperation: TmxSpecificSeatSelectionView.TicketOperation): SeatsModel {
        return SeatsModel(
            eventTickets
                .asSequence()
                .filter {
                    when (ticketOperation) {
                        // The status match ignores case, so "available" also passes.
                        TmxSpecificSeatSelectionView.TicketOperation.TRANSFER -> it.mTransferStatus.equals(AVAILABLE, true)
                        TmxSpecificSeatSelectionView.TicketOperation.RESELL -> it.mPostingStatus.equals(AVAILABLE, true)
                    }
                }
                .sortedWith(EventTicketComparator())
                .map {
                    Pair(
                        when (it.source) {
                            // Key parts are joined without a separator. ARCHTICS tickets group by
                            // event id and the other sources by order id, so order "O1", section
                            // "101", row "B" gives "O1101B". A null source yields no key, and the
                            // filter below drops that ticket.
                            EventSource.ARCHTICS -> it.mEventId + it.mSectionLabel + it.mRowLabel
                            EventSource.HOST, EventSource.THIRD_PARTY, EventSource.THIRD_PARTY_PRIMARY, EventSource.THIRD_PARTY_AGENT, EventSource.SPORTXR, EventSource.MICROFLEX -> it.mOrderId + it.mSectionLabel + it.mRowLabel
                            null -> null
                        },
                        it
                    )
                }
                .filter {
                    it.first != null
                }
                .map {
                    // The assertion cannot fail because null keys were filtered out just above.
                    // groupBy keeps the sorted order inside each group.
                    Pair(it.first!!, it.second)
                }
                .groupBy(
                    {
                        it.first
                    },
                    {
                        it.second
                    }
                ),
            null,
            null
        ).let {
            // Preselection needs exactly one group that holds exactly one ticket. A single group
            // of several tickets stays unselected.
            val onlyValue =
                it.ticketMap.entries.singleOrNull { entry -> entry.value.size == 1 }
            if (it.ticketMap.entries.size == 1 && onlyValue != null) {
                it.copy(selectedGroupKey = onlyValue.key, selectedTickets = onlyValue.value)
            } else {
                it
            }
        }
    }

    fun selectSeats(clickedGroupKey: String, clickedTicket: EventTicket, isCalledByUser: Boolean, currentSelectedGroupKey: String?, currentSelectedTickets: List<EventTicket>?): AreSelectedSeats {
        // A click in a different group starts a fresh one-ticket selection when nothing is
        // selected yet or the click is not from the user. A user click while another group is
        // selected returns false with the old tickets, so the caller can warn instead.
        return if (clickedGroupKey != currentSelectedGroupKey) {
            if (currentSelectedGroupKey.isNullOrEmpty() || !isCalledByUser) {
                AreSelectedSeats(true, clickedGroupKey, listOf(clickedTicket))
            } else {
                AreSelectedSeats(false, clickedGroupKey, currentSelectedTickets)
            }
        } else {
            // Within the same group a click toggles the ticket, and the result is re-sorted by
            // seat number. Removing the last ticket sets the group key to null. A null current
            // list starts a one-ticket selection.
            currentSelectedTickets?.let { tickets ->
                if (tickets.contains(clickedTicket)) {
                    (tickets - clickedTicket).sortedBy { it.getTicketSeatNumber() }.let {
                        AreSelectedSeats(true, if (it.isEmpty()) {
                            null
                        } else {
                            clickedGroupKey
                        }, it)
                    }
                } else {
                    AreSelectedSeats(true, clickedGroupKey, (tickets + clickedTicket).sortedBy { it.getTicketSeatNumber() })
                }
            } ?: AreSelectedSeats(true, clickedGroupKey, listOf(clickedTicket))
        }
    }

    fun getSeatingMessage(ticketOperation: TmxSpecificSeatSelectionView.TicketOperation): String? {
        return when (ticketOperation) {
            TmxSpecificSeatSelectionView.TicketOperation.TRANSFER -> null
            TmxSpecificSeatSelectionView.TicketOperation.RESELL -> getSellSeatingMessage()
        }
    }

    /**
     * Returns null when the resale tip is disabled in config.
     */
    private fun getSellSeatingMessage() = if (mConfigManager.isResaleTipEnabled) {
        resources.getString(R.string.resale_seating_message)
    } else {
        null
    }

    data class SeatsModel(
        val ticketMap: Map<String, List<EventTicket>>,
        val selectedGroupKey: String?,
        val selectedTickets: List<EventTicket>?
    )

    /**
     * A false shouldShowSelectedSeats means the click crossed groups and the selection was not
     * changed.
     */
    data class AreSelectedSeats(
        val shouldShowSelectedSeats: Boolean,
        val groupKey: String?,
        val selectedTickets: List<EventTicket>?
    )

    companion object {

        private const val AVAILABLE = "AVAILABLE"
    }
}
