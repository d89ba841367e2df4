/*
 * Drives the ticket access view from a TmxTicketAccessModel. start shows the title, navigation and
 * tickets, sends analytics, and then may show a one-time alert. Pager positions passed from the
 * view index the available tickets; onBackPressed converts them back to indexes in the full list.
 * Every view call is null-safe, so calls made while no view is attached do nothing.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.graphics.Color
import com.dranotix.tickets.base.BasePresenter
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DateUtil

class TmxTicketAccessPresenter(private val model: TmxTicketAccessModel) :
        BasePresenter<TmxTicketAccessContract.View>(), TmxTicketAccessContract.Presenter {

    override fun start(context: Context) {
        val formattedDate = DateUtil.getFormattedDate(context, model.eventDate)
        // The formatted date is asserted non-null, so a null from DateUtil throws here.
        view?.displayEventTitle(model.eventName, formattedDate!!, model.eventVenue)
        // Page navigation is shown only when there are at least two available tickets.
        view?.displayPageNavigation(model.availableTickets.size > 1)

        val tabTitles = model.tabTitles
        val availableTickets = model.availableTickets
        // A ticket counts as having a voucher when its addedValues is neither null nor empty.
        val isVoucherAvailable =  availableTickets.any { it.addedValues.isNullOrEmpty().not() }

        // The added-value layout needs both more than one tab title and at least one ticket with a
        // voucher; otherwise the plain ticket list is shown.
        if (tabTitles.size > 1 && isVoucherAvailable) {
            view?.displayTicketsWithAddedValue(tabTitles, availableTickets, model.ticketPosition)
        } else {
            view?.displayTickets(availableTickets, model.ticketPosition)
        }

        view?.sendAnalytics(availableTickets.firstOrNull())
        checkIfAlertMessageRequested(context)
    }

    override fun updateTicketPosition(currentItemPosition: Int) {
        model.updateTicketPosition(currentItemPosition)
    }

    override fun onBackPressed(currentPosition: Int) {
        // Example: available [A,C] within tickets [A,B,C] at position 1 gives 2; an out-of-range
        // position gives -1.
        val indexOf = model.tickets.indexOf(model.availableTickets.getOrNull(currentPosition))
        view?.handleBackPressed(indexOf)
    }

    override fun swapTickets(eventTickets: List<EventTicket>) {
        model.swapTickets(eventTickets)
        view?.refreshTickets(model.availableTickets)
    }

    override fun onBackgroundChanged(imageUrl: String, vipColor: Int) {
        when {
            // Any colour other than white takes precedence over the image; white with an empty URL
            // changes nothing.
            vipColor != Color.WHITE -> view?.displayVipColor(vipColor)
            imageUrl.isNotEmpty() -> view?.displayBackgroundImage(imageUrl)
        }
    }

    override fun checkIfAlertMessageRequested(context: Context) {
        val alertMessageResponseObject = model.alertMessages
        val barcodePreferenceValue = CommonUtils.getPreferenceValue(context, "alert_message_barcode_shown_before", false)
        // The preference is saved before the alert is displayed, so the alert appears at most once
        // until that preference is cleared.
        if (null != alertMessageResponseObject && !barcodePreferenceValue) {
            CommonUtils.savePreference(context, "alert_message_barcode_shown_before", true)
            this.view?.displayAlertMessage(alertMessageResponseObject)
        }
    }

    override fun onHelpPressed() {
        view?.openHelp(model.availableTickets.firstOrNull())
    }

    override fun onPageChanged() {
        view?.updateEventTitle(model.eventName)
    }

    override fun checkSecureTicketAndVoucher() {
        // An out-of-range position yields null, which hides the voucher tab.
        val ticket = model.availableTickets.getOrNull(model.ticketPosition)
        view?.displayVoucherTab(model.isSafetix(ticket) && ticket?.addedValues?.isNotEmpty() == true)
    }

    override fun setTicketsBrandingColor(context: Context) {
        if (ConfigManager.getInstance(context).isClippers) {
            view?.setTicketsBrandingColor()
        }
    }
}
