/*
 * Defines the three interfaces behind a single-ticket screen: a Presenter that owns a
 * TmxSingleTicketModel and a position, and two views it drives. View handles screen-wide work such
 * as dialogs, web views, MFA prompts, wallet hand-off and the enabled or visible state of the
 * posting and transfer buttons. ViewVariant is handed to the presenter separately through
 * takeVariantView and lays out the ticket body for one state at a time, such as available, pending
 * transfer, posted, resold, voided or third-party delivery. User taps and connection or loading
 * changes flow into the Presenter, which answers by calling methods on either view.
 */
package com.dranotix.tickets.event_tickets

import androidx.lifecycle.LifecycleCoroutineScope

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data.AssignEntity
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody

interface TmxSingleTicketContract {
    /**
     * Covers actions on the whole screen rather than the state-specific ticket layout, which
     * belongs to ViewVariant.
     */
    interface View {
        fun showViewTicketLoadingProgressBar(isLoading: Boolean)
        fun setAvailableTicket()
        fun displayVerifiedLogo(thirdPartyResale: Boolean)
        /**
         * The position argument ties the ticket to its index among the event's tickets, as
         * Presenter.position does for the presenter.
         */
        fun displayTicketDetails(ticketInfo: TmxEventTicketsResponseBody.EventTicket, position: Int)
        fun displayTicketInfo(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayUPSTrackPackage(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayCancelTransferForTicket(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayCancelPostedTicket(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayNoInfoTicketHeader()
        fun displayInfoIcon(isThirdPartyInfo: Boolean)
        fun showDownloadingProgress(enable: Boolean)
        fun displayDownloadError()
        fun displayFlashSeatsTickets(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayParkwhizTickets(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayTicketsForSuperbowl(position: Int, eventTicket: TmxEventTicketsResponseBody.EventTicket)
        /**
         * Takes only a file name, so the file must already be written before the chooser is shown.
         */
        fun displayIntentChooser(fileName: String)
        fun launchCancelPostingWebView(eventId: String, postingId: String, eventSource: EventSource)
        fun checkIfSeatRangeFits()
        fun displaySeatInfo(seatInfo: String)
        fun displaySectionAndRow(sectionInfo: String, rowInfo: String)
        fun displaySeatSupressionViews(data: SeatSupression)
        fun showMFAForBarcode()
        fun onAndroidPayPresenceError()
        fun showMFAForSaveToPhone()
        /**
         * The Visibility toggles show or hide a button and the Availability toggles below enable
         * or disable it, so a button can stay visible yet disabled.
         */
        fun toggleManagePostingVisibility(isVisible: Boolean)
        fun toggleEditPostingVisibility(isVisible: Boolean)
        fun toggleCancelPostingVisibility(isVisible: Boolean)
        fun toggleCancelTransferVisibility(isVisible: Boolean)
        fun toggleEditPostingAvailability(isEnabled: Boolean)
        fun toggleManagePostingAvailability(isEnabled: Boolean)
        fun toggleCancelPostingAvailability(isEnabled: Boolean)
        fun toggleCancelTransferAvailability(isEnabled: Boolean)
        fun applyBranding(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun startBindingProcess(eventId: String, ticketId: String, eventSource: EventSource)
        /**
         * Accepts null, so implementations must handle a ticket with no image data.
         */
        fun displayTicketImageData(ticketImageData: TicketImageData?)
        fun displayBarcodedTicket(position: Int, eventTicket: TmxEventTicketsResponseBody.EventTicket)
        fun showNoInternetDialog()
        fun displayTmxToast()
        fun showUrl(eventTicket: TmxEventTicketsResponseBody.EventTicket, url: String)
        /**
         * The edit-posting button has these explicit show and hide calls as well as
         * toggleEditPostingVisibility above.
         */
        fun showEditPostingButton()
        fun hideEditPostingButton()
        fun showProgressBarOnEditListingBtn()
        fun hideProgressBarOnEditListingBtn()
        fun launchEditListingWebView(eventId: String, postingId: String, eventSource: EventSource)
        fun launchLiveStream(link: String)
        fun launchManagePostingWebView(eventSource: EventSource?)
        /**
         * Receives a prepared wallet JWT string together with the ticket id it belongs to.
         */
        fun launchAddToGoogleWallet(androidWalletJwt: String, ticketId:String)
        fun showDeviceLimitBottomSheetError(ticketId: String)
    }

    /**
     * Each setup or display method renders the ticket body for one specific ticket state, delivery
     * type or third-party provider.
     */
    interface ViewVariant {
        fun showViewTicketLoadingProgressBar(isLoading: Boolean)
        fun setupAvailableTicketForDeliveryType(entryGate: String, deliveryServiceType: String)
        fun setupAvailableTicket(entryGate: String, delivery: TmxEventTicketsResponseBody.Delivery)
        fun setupStreamingAvailableTicket(aboveButtonText: String, promoterBranding: TmxEventListResponseBody.PromoterBranding?)
        fun setupThirdPartyTicket(entryGate: String)
        /**
         * Passes the whole ticket plus a countdown duration, unlike setupStreamingTicketWithTimer,
         * which gets only the duration.
         */
        fun setupAvailableTicketWithTimer(ticketInfo: TmxEventTicketsResponseBody.EventTicket, countDownDuration: Long)
        fun setupDelayedTicket()
        fun setupUnavailableTicket(entryGate: String)
        /**
         * isLoading lets the pending-transfer layout show progress while transferSentCount gives
         * how many tickets the transfer covers.
         */
        fun setupPendingTransfer(
            orderId: String,
            isLoading: Boolean,
            transferId: String,
            transferDate: String,
            firstName: String,
            lastName: String,
            transferSentCount: Int
        )

        fun disableCancelActionForPendingTransfer()
        fun setupCompletedTransfer(
                orderId: String,
                transferDate: String,
                firstName: String,
                lastName: String,
                transferClaimedCount: Int
        )

        fun setupCancelActionForPendingTransfer(transferId: String, isLoading: Boolean)
        /**
         * pendingState, isLoading and isF2F are also passed to
         * showEditCancelActionsForPostedTicket, which decides the edit and cancel actions.
         */
        fun setupPostedTicket(
                tmxPostingItem: TmxPostingDetailsResponseBody.TmxPostingItem, orderId: String, pendingState: Boolean,
            isLoading: Boolean, resaleListedCount: Int, postedDate: String,
            isF2F: Boolean
        )

        fun setupResoldTicket(tmxPostingItem: TmxPostingDetailsResponseBody.TmxPostingItem, orderId: String, resoldCount: Int, soldDate: String)
        /**
         * Both voided and fake tickets are rendered from a list of order ids, so an empty list is
         * a possible input.
         */
        fun setupVoidedOrder(voidedOrderIds: List<String>)
        fun setupFakeTicket(voidedOrderIds: List<String>)
        fun showSoldDescriptionForResoldTicketWithEmail()
        fun showSoldDescriptionForResoldTicketWithBusinessDays(tmxPostingItem: TmxPostingDetailsResponseBody.TmxPostingItem)
        fun showSoldDescriptionForResoldTicketWithPayoutTiming()
        fun displayThirdPartyTicketInProgress()
        fun displayThirdPartyTicketPDF()
        fun displayThirdPartyTicketParkwhiz(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayThirdPartyTicketInProgressFlashSeats(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayThirdPartyTicketInProgressUPS(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayThirdPartyTicketCompletedFlashSeats(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayThirdPartyTicketCompletedUPS(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayThirdPartyTicketDelayedUPS(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayThirdPartyMobileTransferTicketInProgress(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayThirdPartyMobileTransferTicketCompleted(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayThirdPartyMobileTransferTicketDelayed(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayThirdPartyTicketSuperbowl(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun displayThirdPartyTicketInProgressSuperbowl(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun setupUnknownTicketPlaceholder(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun loadAssignState(orderId: String, eventId: String, eventName: String, assignEntity: AssignEntity)
        /**
         * Its fourth flag, isAssignFlowEnabled, lets the posted-ticket actions depend on the
         * assign flow, which loadAssignState renders.
         */
        fun showEditCancelActionsForPostedTicket(
            pendingState: Boolean,
            isLoading: Boolean,
            isF2F: Boolean,
            isAssignFlowEnabled: Boolean
        )
        /**
         * Both arguments are nullable, matching the fields of
         * TmxSuppressedVenueStatus.TmxSuppressedVenue.
         */
        fun setupSuppressedVenueTicket(appName: String?, appUrl: String?)
        fun displayThirdPartyTicketReadyBy(thirdPartySeatQty: Int, month: String, day: String)
        fun setupThirdPartyNotificationTicket(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun setupThirdPartyNotificationFlashSeatsTicket(ticketInfo: TmxEventTicketsResponseBody.EventTicket)
        fun setupStreamingTicketWithTimer(countDownDuration: Long)
        /**
         * Also declared on View, so the device-limit error can be shown by either view.
         */
        fun showDeviceLimitBottomSheetError(ticketId: String)

    }

    /**
     * Receives screen events and answers through the View and the ViewVariant.
     */
    interface Presenter {
        val model: TmxSingleTicketModel
        val position: Int
        /**
         * Supplies the second view; the primary View is not passed through this interface.
         */
        fun takeVariantView(tmxSingleTicketVariantView: ViewVariant)
        /**
         * lifecycleScope is nullable, so start has to cope when no coroutine scope is available.
         */
        fun start(isConnected: Boolean, lifecycleScope: LifecycleCoroutineScope?)
        fun managePostedTicketTapped()
        fun editPostedTicketTapped()
        fun cancelPostedTicketTapped()
        fun cancelTransferTapped()
        fun downloadThirdPartyTicket()
        fun ticketInfoIconTapped()
        fun viewFlashSeatsTapped()
        fun processBarcode()
        fun viewParkwhizTapped()
        fun viewBarcodeTapped()
        fun viewSuperbowlTapped()
        fun viewUPSTrackPackageTapped()
        fun ticketDetailsTapped()
        fun showPdfViewer()
        fun setupEditPostingAvailability()
        fun manageButtonStates()
        /**
         * These two callbacks are the success paths for View.showMFAForBarcode and
         * View.showMFAForSaveToPhone.
         */
        fun onMFASuccessForBarcode()
        fun onMFASuccessForSaveToPhone()
        fun watchOnTapped()
        fun onSaveToAndroidPayClicked()
        fun onPostedTicketManageCancelEditActions()
        fun onPendingTransferManageCancelButton()
        /**
         * Connectivity and ticket-loading changes arrive here, and loadAvailableTicket also takes
         * the connection state.
         */
        fun onConnectionChanged(isConnected: Boolean)
        fun loadAvailableTicket(isConnected: Boolean)
        fun onLoadingChanged(areTicketsLoading: Boolean, isConnected: Boolean)
    }
}
