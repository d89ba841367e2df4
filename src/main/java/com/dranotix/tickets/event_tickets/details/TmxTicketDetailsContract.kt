/*
 * Presenter and view roles for ticket details: the presenter starts and gives a column count, and
 * the view shows one ticket and logs analytics.
 */
package com.dranotix.tickets.event_tickets.details

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

interface TmxTicketDetailsContract {

    interface Presenter {

        fun start()
        val columnCount: Int
    }

    interface View {

        fun displayTicketDetails(ticketData: TmxEventTicketsResponseBody.EventTicket)

        fun sendTicketDetailsScreenShownAnalytics(eventID: String)
    }
}
