/*
 * Turns the repository's shared stream of invite-acceptance updates into
 * SubscribeAcceptTicketResult values, one per update, mapping each helper loading type to a result
 * carrying the invite id.
 */
package com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors

import com.dranotix.tickets.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import com.dranotix.tickets.transfer.inapp.common.AcceptTicketHelperModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class SubscribeAcceptTicket(private val repository: AcceptTicketRepository) {
    suspend operator fun invoke(

        ): Flow<SubscribeAcceptTicketResult> =
        repository.subscribe()
            .mapLatest {
                when(it.loadingType){
                    AcceptTicketHelperModel.LoadingType.LOADING -> SubscribeAcceptTicketResult.Loading(it.inviteId)
                    AcceptTicketHelperModel.LoadingType.DONE -> SubscribeAcceptTicketResult.Success(it.inviteId)
                    AcceptTicketHelperModel.LoadingType.LOADING_COMPLETE -> SubscribeAcceptTicketResult.LoadingComplete(it.inviteId)
                    // FAILED gets a fixed message and no invite id, so a collector cannot tell
                    // from it which invite failed.
                    AcceptTicketHelperModel.LoadingType.FAILED ->  SubscribeAcceptTicketResult.Failed("Transfer Failed")
                }
            }
}
