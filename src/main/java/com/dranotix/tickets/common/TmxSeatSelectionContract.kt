package com.dranotix.tickets.common

import androidx.annotation.StringRes
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket

/**
 * This interface describes the contract between View, Presenter
 */
interface TmxSeatSelectionContract {

    interface View {

        /**
         * Displays title depends on selected ticket operation
         */
        fun showTitle(@StringRes titleRes: Int)

        /**
         * Shows view with Ticket Group list data
         */
        fun showSeats(
            hashMap: Map<String, List<EventTicket>>,
            seatingMessage: String?
        )

        /**
         * Shows alert dialog in case seats are not contiguous
         */
        fun showDialogContiguousSeatsError()

        /**
         * Shows alert dialog when there are tickets from the different groups selected
         */
        fun showDialogDifferentGroupsWarning(
            groupKey: String,
            ticket: EventTicket,
            currentSelectedGroupKey: String?,
            currentSelectedTickets: List<EventTicket>?
        )

        /**
         * Shows view with selected ticket group data
         */
        fun selectSeats(selectedGroupKey: String?, selectedTickets: List<EventTicket>?)
    }

    interface Presenter {

        /**
         * Starts content building, sets data based on selected ticket operation
         * @param ticketOperation last operation with ticket
         */
        fun start(
            eventTickets: List<EventTicket>?,
            ticketOperation: TmxSpecificSeatSelectionView.TicketOperation?,
            savedGroupKey: String?,
            savedSelectedTickets: List<EventTicket>?
        )

        /**
         * Handles user actions when seat group is clicked conditionally
         */
        fun onSeatGroupSelected(
            clickedGroupKey: String,
            clickedTicket: EventTicket,
            isCalledByUser: Boolean,
            currentSelectedGroupKey: String?,
            currentSelectedTickets: List<EventTicket>?
        )

    }

}
