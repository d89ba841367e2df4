/*
 * Holds the event's tickets, sorted, along with the subset the screen may show, and tracks the
 * pager position within that subset. The available subset is either every available ticket or only
 * completed Superbowl tickets, depending on the filterForSuperbowlOnly flag. Event name, date and
 * venue come from the first available ticket. Alert messages are read from local storage on each
 * access.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.common.TmxAlertMessageResponseObject
import com.dranotix.tickets.datastore.TmxObjectDataStorage
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.TmxEventListResponseBody

/**
 * Data holder and decision maker for the Ticket Access screen.
 */
class TmxTicketAccessModel(
        private val dataStorage: TmxObjectDataStorage<TmxAlertMessageResponseObject>,
        val tabTitles: Array<String>,
        tickets: List<EventTicket>,
        ticketPosition: Int,
        private val filterForSuperbowlOnly: Boolean
        ) {

    /**
     * The result of sort() is copied into a mutable list so swapTickets can refill it in place,
     * and the read-only view below then sees the new contents.
     */
    private val _tickets: MutableList<EventTicket> = tickets.sort().toMutableList()
    val tickets: List<EventTicket> = _tickets
    /**
     * This must be declared after _tickets and before ticketPosition, because property
     * initializers run in declaration order and the next initializer reads both lists.
     */
    private val _availableTickets: MutableList<EventTicket> = this.tickets.filterAvailableOrCompletedSuperbowl().toMutableList()
    val availableTickets: List<EventTicket> = _availableTickets
    /**
     * The incoming position indexes the full ticket list and is converted here to an index in
     * availableTickets; later updates through updateTicketPosition are stored as they are given.
     */
    var ticketPosition: Int = convertAllToAvailableTicketsPosition(ticketPosition)
        private set

    val vipColor: Int = 0

    fun updateTicketPosition(currentItem: Int) {
        ticketPosition = currentItem
    }

    /**
     * Refills the same list objects, so tickets and availableTickets stay valid references for
     * callers; ticketPosition is left unchanged.
     */
    fun swapTickets(tickets: List<EventTicket>) {
        _tickets.clear()
        _tickets.addAll(tickets.sort())
        _availableTickets.clear()
        _availableTickets.addAll(_tickets.filterAvailableOrCompletedSuperbowl())
    }

    /**
     * This and the two getters below return null when no ticket is available.
     */
    val eventName: String?
        get() = this._availableTickets.firstOrNull()?.mEventName

    val eventDate: TmxEventListResponseBody.EventDate?
        get() = this._availableTickets.firstOrNull()?.mEventDate

    val eventVenue: String?
        get() = this._availableTickets.firstOrNull()?.mVenue

    /**
     * Returns true only when the delivery segment type matches either rotating symbology name,
     * ignoring case; a null ticket or null delivery gives false.
     */
    fun isSafetix(availableTicket: EventTicket?): Boolean {
        availableTicket?.delivery?.let {
            return it.segmentType.equals(TmxTicketBarcodeModel.SegmentType.ROTATING_SYMBOLOGY.name, ignoreCase = true) ||
                    it.segmentType.equals(TmxTicketBarcodeModel.SegmentType.NFC_ROTATING_SYMBOLOGY.name, ignoreCase = true)
        }
        return false
    }


    val alertMessages: TmxAlertMessageResponseObject?
        get() = dataStorage.getLatestKnownDataFromLocalFile("alert_message_barcode_view.dat")

    /**
     * For example, with tickets [A,B,C] and available [A,C], position 2 maps to 1, and position 1
     * maps to -1 because B is not available.
     */
    private fun convertAllToAvailableTicketsPosition(allTicketsPosition: Int): Int =
            if (allTicketsPosition > _tickets.size)
                /**
                 * A position past the end of the full list falls back to the last available
                 * ticket, or to -1 when none are available.
                 */
                _availableTickets.size - 1
            else
                _availableTickets.indexOf(_tickets.getOrNull(allTicketsPosition))

    /**
     * When filterForSuperbowlOnly is set, only completed Superbowl tickets pass this filter,
     * whatever their availability.
     */
    private fun List<EventTicket>.filterAvailableOrCompletedSuperbowl() =
            this.filter { (!filterForSuperbowlOnly && it.isAvailable()) || it.isCompletedSuperbowlTicket() }

    private fun EventTicket.isCompletedSuperbowlTicket(): Boolean =
            isSuperbowl && mOrderStatus.equals("COMPLETED", ignoreCase = true)

    /**
     * The branches are checked in order, so a transferred or posted/sold status returns false
     * before any barcode or delivery check.
     */
    private fun EventTicket.isAvailable(): Boolean {
        return when {
            (mTransferStatus.equals("TRANSFER PENDING", ignoreCase = true) ||
                    mTransferStatus.equals("TRANSFER COMPLETE", ignoreCase = true) ||
                    mPostingStatus.equals("POSTED", ignoreCase = true) ||
                    mPostingStatus.equals("PENDING POSTED", ignoreCase = true) ||
                    mPostingStatus.equals("SOLD", ignoreCase = true)) -> false
            // A null barcode also passes this check, since only an empty barcode makes isEmpty()
            // return true.
            barcode?.isEmpty() != true && (getDurationToDeliveryDate() <= 0 || !this.isDelayed()) -> true
            barcode == null && mDelivery?.segmentType != null -> true
            else -> mDeliveryServiceType?.isEmpty() != true
        }
    }

    private fun EventTicket.isDelayed(): Boolean =
            this.mDelivery?.mThirdPartyStatus == "DELAYED"
}
