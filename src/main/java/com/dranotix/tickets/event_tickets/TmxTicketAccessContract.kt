/*
 * Defines the event-ticket access screen, whose view shows the event title, tickets at a given
 * position, a voucher tab, alert messages and branding colors. The presenter takes page changes,
 * back presses, help taps, ticket swaps and background changes, and needs a Context for start,
 * branding and alert checks.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context

import com.dranotix.tickets.common.TmxAlertMessageResponseObject

interface TmxTicketAccessContract {
    interface View {
        fun displayEventTitle(eventName: String?, eventDate: String, eventVenue: String?)

        fun displayBackgroundImage(imageUrl: String)

        /**
         * The ticket list may be null, while ticketPosition picks the page to show first.
         */
        fun displayTickets(availableTickets: List<TmxEventTicketsResponseBody.EventTicket>?,  ticketPosition: Int)

        fun handleBackPressed(currentPosition: Int)

        fun displayPageNavigation(display: Boolean)

        fun openHelp(eventTicket: TmxEventTicketsResponseBody.EventTicket?)

        fun sendAnalytics(eventTicket: TmxEventTicketsResponseBody.EventTicket?)

        /**
         * Replaces the shown tickets with a non-null list, which is what Presenter.swapTickets
         * receives.
         */
        fun refreshTickets(eventTickets: List<TmxEventTicketsResponseBody.EventTicket>)

        fun updateEventTitle(eventName: String?)

        fun displayVoucherTab(hasSafetixAndVoucher: Boolean)

        fun setTicketsBrandingColor()

        /**
         * Unlike displayTickets, the list here is non-null and comes with tab titles for the
         * added-value tabs.
         */
        fun displayTicketsWithAddedValue(
                tabTitles: Array<String>,
                availableTickets: List<TmxEventTicketsResponseBody.EventTicket>,
                ticketPosition: Int
        )

        fun displayAlertMessage(alertMessageResponseObject: TmxAlertMessageResponseObject)

        fun displayVipColor(vipColor: Int)
    }

    interface Presenter {
        fun start(context: Context)

        fun onPageChanged()
        fun onBackPressed(currentPosition: Int)

        fun updateTicketPosition(currentItem: Int)

        fun onHelpPressed()

        fun swapTickets(eventTickets: List<TmxEventTicketsResponseBody.EventTicket>)

        /**
         * Gets both the image URL and the VIP color, which the view shows through the separate
         * displayBackgroundImage and displayVipColor.
         */
        fun onBackgroundChanged(imageUrl: String, vipColor:Int)

        fun checkSecureTicketAndVoucher()

        /**
         * Unlike View.setTicketsBrandingColor, the presenter version needs a Context.
         */
        fun setTicketsBrandingColor(context: Context)

        fun checkIfAlertMessageRequested(context: Context)

    }
}
