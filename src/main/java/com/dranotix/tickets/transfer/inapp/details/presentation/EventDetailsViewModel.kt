/*
 * Runs the accept-ticket use case and republishes each result it emits as a screen state in one
 * LiveData that the view observes. Error, Loading and Success results become the Error, Loading
 * and Accepted states, with the invite id copied into Error.
 */
package com.dranotix.tickets.transfer.inapp.details.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.AcceptTicketResult
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class EventDetailsViewModel(
    private val acceptTicketUseCase: AcceptTicket,
    private val subscribeAcceptTicket: SubscribeAcceptTicket,
) : ViewModel() {

    /**
     * Starts empty, so observers get nothing until the first result is posted; Idle is never
     * posted here.
     */
    private val _eventDetails = MutableLiveData<EventDetailsScreenState>()
    fun getEventDetails(): LiveData<EventDetailsScreenState> {
        return _eventDetails
    }

    fun acceptTicket(
        inviteId: String, eventId: String, orderId: String?, source: EventSource
    ): Job {
        // NonCancellable keeps the collection running after viewModelScope is cancelled when the
        // ViewModel is cleared, so an accept already started still runs to its end; IO keeps the
        // work off the main thread.
        return viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            acceptTicketUseCase(inviteId, eventId, orderId, source).collect {
                when (it) {
                    is AcceptTicketResult.Error -> {
                        // postValue is needed because this runs off the main thread; several quick
                        // posts may merge, so observers can see only the latest state.
                        _eventDetails.postValue(EventDetailsScreenState.Error(it.errorMsg, inviteId))
                    }
                    AcceptTicketResult.Loading -> _eventDetails.postValue(EventDetailsScreenState.Loading)
                    AcceptTicketResult.Success -> _eventDetails.postValue(EventDetailsScreenState.Accepted)
                }
            }
        }
    }

}
