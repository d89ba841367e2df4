/*
 * Lets ViewModelProvider build EventDetailsViewModel with the two use cases passed in here.
 */
package com.dranotix.tickets.transfer.inapp.details.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket

internal class EventDetailsViewModelProviderFactory(
    private val acceptTicketUseCase: AcceptTicket,
    private val subscribeAcceptTicket:SubscribeAcceptTicket
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked: an EventDetailsViewModel is always returned, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EventDetailsViewModel(acceptTicketUseCase,subscribeAcceptTicket) as T
}
