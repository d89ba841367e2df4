/*
 * Defines the two sides of a ticket transfer dialog. The view switches between seat selection, a
 * send-to step, a recipient form, progress and error messages. The presenter receives taps and
 * entered data from the view. It stores selections and contact details as they arrive, and on
 * transfer it decides which error or screen the view shows next.
 */
package com.dranotix.tickets.transfer

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

interface TmxTransferDialogContract {
    interface View {
        fun showError(error: TmxTransferError?)
        fun showSeatSelectionFragment(eventTickets: List<TmxEventTicketsResponseBody.EventTicket>?)
        /**
         * Reopens seat selection with the earlier ticket choice and group key passed back in, for
         * the back step from the recipient form.
         */
        fun showSeatSelectionFragmentWithPreselectedSeats(
            eventTickets: List<TmxEventTicketsResponseBody.EventTicket>?,
            selectedTickets: List<TmxEventTicketsResponseBody.EventTicket>?,
            selectedGroupKey: String?
        )
        fun showSendToFragment()
        fun showSendTicketsFragment(
            firstName: String?,
            lastName: String?,
            email: String?,
            phone: String?,
            selectedTickets: List<TmxEventTicketsResponseBody.EventTicket>?
        )
        fun dismissWithStateLoss()
        fun showErrorMessageToRetry()
        fun showProgress(display: Boolean)
        fun showInvalidNumberError()
        fun showNumberParseError()
        fun showNeedDifferentRecipientDialog()
        fun showOfflineError()
    }

    interface Presenter {
        fun start()
        fun backToSeatsTapped()
        fun enterRecipientTapped()
        fun sendToTapped()
        fun setSelectedTickets(mSelectedTickets: List<TmxEventTicketsResponseBody.EventTicket>?)
        fun setSelectedGroupKey(groupKey: String?)
        fun setContactName(firstName: String?, lastName: String?)
        fun setContactEmailOrPhone(emailOrPhone: String)
        fun setNote(note: String?)
        fun resetContactDetails()
        /**
         * The caller supplies connectivity and form validity, so the presenter does no checks of
         * its own on these two inputs.
         */
        suspend fun onTransferClicked(
            isOnline: Boolean,
            isFormInputValid: Boolean,
            tmxInitiateTransferListener: TmxInitiateTransferListener?
        )
    }
}
