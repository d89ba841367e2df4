/*
 * Drives the transfer dialog. View events update the model, and onTransferClicked checks
 * connectivity, self-transfer and form validity before starting the request. The outcome returns
 * on mInitiateTransferListener. HOST transfers complete at once, while ARCHTICS transfers first
 * fetch transfer details through transferDetailsListener. Completion hands the tickets and
 * response to the caller's listener, clears them in the model and dismisses the dialog.
 */
package com.dranotix.tickets.transfer

import com.google.gson.Gson
import com.dranotix.tickets.base.BasePresenter
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.NumberInvalidException

internal class TmxTransferDialogPresenter(
    private val model: TmxTransferDialogModel
) : BasePresenter<TmxTransferDialogContract.View>(),
    TmxTransferDialogContract.Presenter {

    /**
     * The caller's listener, replaced on every transfer attempt; it receives the start and
     * completion callbacks.
     */
    private var listener: TmxInitiateTransferListener? = null

    /**
     * Refers to transferDetailsListener, which is declared below. This works because that
     * reference is read only when a response arrives, after construction.
     */
    private val mInitiateTransferListener: TmxNetworkRequestListener =
        object : TmxNetworkRequestListener {
            override fun onError(
                statusCode: Int,
                error: String?
            ) {
                Log.e("TmxTransferDialogModel", "Transfer failed:$error")
                view?.showProgress(false)
                view?.showErrorMessageToRetry()
                // Mapping the error also clears the model's transferring tickets.
                view?.showError(model.handleTransferErrorResponse(statusCode, error))
            }

            override fun onResponse(response: String?) {
                model.handleTransferResponse(response)
                // The response is stored first so completion can report it; the next step is then
                // chosen by the first selected ticket's source.
                when (model.source) {
                    EventSource.HOST -> {
                        notifyTransferCompleted()
                    }

                    // Archtics transfers need their details fetched before completing
                    EventSource.ARCHTICS -> {
                        model.getTransferDetailsArchtics(transferDetailsListener)
                    }

                    else -> {}
                }
            }
        }

    /**
     * Completes the transfer whether the details request succeeds or fails, so the dialog is
     * dismissed in both cases; the details only add transfer ids.
     */
    private val transferDetailsListener: TmxNetworkRequestListener =
        object : TmxNetworkRequestListener {
            override fun onResponse(response: String?) {
                // A null body skips matching but still completes.
                if (response != null) {
                    model.processTransferDetailsResponse(response)
                }
                notifyTransferCompleted()
            }

            override fun onError(
                statusCode: Int,
                error: String?
            ) {
                notifyTransferCompleted()
            }
        }

    override fun start() {
        view?.showSeatSelectionFragment(model.eventTickets)
    }

    override fun backToSeatsTapped() {
        view?.showSeatSelectionFragmentWithPreselectedSeats(
            model.eventTickets,
            model.selectedTickets,
            model.selectedGroupKey
        )
    }

    override fun sendToTapped() {
        view?.showSendToFragment()
    }

    override fun enterRecipientTapped() {
        view?.showSendTicketsFragment(
            model.contactFirstName,
            model.contactLastName,
            model.contactEmail,
            model.contactPhone,
            model.selectedTickets
        )
    }

    override fun setSelectedTickets(mSelectedTickets: List<TmxEventTicketsResponseBody.EventTicket>?) {
        model.selectedTickets = mSelectedTickets
    }

    override fun setSelectedGroupKey(groupKey: String?) {
        model.selectedGroupKey = groupKey
    }

    override fun setContactName(
        firstName: String?,
        lastName: String?
    ) {
        model.setContactName(firstName, lastName)
    }

    override fun setContactEmailOrPhone(emailOrPhone: String) {
        model.setEmailOrPhone(emailOrPhone)
    }

    override fun setNote(note: String?) {
        model.note = note
    }

    override fun resetContactDetails() {
        model.resetContactDetails()
    }

    override suspend fun onTransferClicked(
        isOnline: Boolean,
        isFormInputValid: Boolean,
        tmxInitiateTransferListener: TmxInitiateTransferListener?
    ) {
        // Stored before any check, so even a blocked attempt replaces the earlier listener.
        this.listener = tmxInitiateTransferListener
        if (!isOnline) {
            view?.showOfflineError()
        } else if (model.source == EventSource.HOST && model.isRecipientEqualSender()) {
            view?.showNeedDifferentRecipientDialog()
        } else {
            when (isFormInputValid) {
                true -> {
                    view?.showProgress(true)
                    var response: String?
                    try {
                        response = model.initiateTransfer(mInitiateTransferListener)
                    } catch (e: Exception) {
                        // Number exceptions get their own message first; every exception then
                        // stops progress and shows the retry message.
                        when (e) {
                            is NumberInvalidException -> {
                                view?.showInvalidNumberError()
                            }

                            is NumberFormatException -> {
                                view?.showNumberParseError()
                            }
                        }
                        view?.showProgress(false)
                        view?.showErrorMessageToRetry()
                        return
                    }
                    // The returned request body is parsed back into InitiateTransferPostBody for
                    // the start callback. A null means no tickets were selected, so progress stops
                    // with a retry message.
                    if (response != null) {
                        this.listener?.onTransferInitiateStarted(
                            Gson().fromJson(
                                response,
                                InitiateTransferPostBody::class.java
                            )
                        )
                    } else {
                        view?.showProgress(false)
                        view?.showErrorMessageToRetry()
                    }
                }

                // An invalid form leaves the dialog unchanged here.
                false -> {}
            }
        }
    }

    /**
     * Order matters: the listener must receive the tickets before clearTransferringTickets empties
     * them, and the dialog is dismissed last.
     */
    private fun notifyTransferCompleted() {
        view?.showProgress(false)
        listener?.onTransferInitiateResponse(
            model.transferringTickets,
            model.transferInitiateResponseBody
        )
        model.clearTransferringTickets()
        view?.dismissWithStateLoss()
    }
}
