/*
 * Builds the event-details screen and everything under it from one activity and one request queue.
 * Properties initialize top to bottom, so each dependency must be declared above its first use.
 * The accept path runs from AcceptTicketApiImpl to AcceptTicketRepositoryImpl to the AcceptTicket
 * and SubscribeAcceptTicket use cases, then into EventDetailsViewModel. The activity-scoped
 * polling view model feeds both AcceptTicket and the screen. The only outputs the caller can read
 * are the public fields, with screenController last, because it needs the owner, both view models
 * and both action sets.
 */
package com.dranotix.tickets.transfer.inapp.details.di

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.transfer.inapp.acceptticket.data.AcceptTicketRepositoryImpl
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import com.dranotix.tickets.transfer.inapp.acceptticket.remote.AcceptTicketApi
import com.dranotix.tickets.transfer.inapp.acceptticket.remote.AcceptTicketApiImpl
import com.dranotix.tickets.transfer.inapp.common.cache.InvitesCacheImpl
import com.dranotix.tickets.transfer.inapp.common.data.cache.InvitesCache
import com.dranotix.tickets.transfer.inapp.details.TransferInAppDetailsActivity
import com.dranotix.tickets.transfer.inapp.details.data.remote.EventDetailsRemote
import com.dranotix.tickets.transfer.inapp.details.data.repository.EventDetailsRepositoryImpl
import com.dranotix.tickets.transfer.inapp.details.domain.repository.EventDetailsRepository
import com.dranotix.tickets.transfer.inapp.details.presentation.EventDetailsViewModel
import com.dranotix.tickets.transfer.inapp.details.presentation.EventDetailsViewModelProviderFactory
import com.dranotix.tickets.transfer.inapp.details.remote.EventDetailsApi
import com.dranotix.tickets.transfer.inapp.details.ui.EventDetailsScreen
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsFlowActions
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsFlowActionsImpl
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsUIActions
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsUIActionsImpl
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingApiImpl
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingRepository
import com.dranotix.tickets.transfer.inapp.polling.accept.AcceptTransferPollingViewModel

class EventDetailsDIFactory(
    private val activity:TransferInAppDetailsActivity,
    requestQueue: TmxNetworkRequestQueue
) {

    val remote: EventDetailsRemote = EventDetailsApi(activity, requestQueue)
    /**
     * A single InvitesCacheImpl per factory; it is passed to the accept-ticket repository so both
     * share one cache instance.
     */
    val cache: InvitesCache = InvitesCacheImpl()
    val repository: EventDetailsRepository = EventDetailsRepositoryImpl(remote)

    val uiActions: EventDetailsUIActions = EventDetailsUIActionsImpl(activity, ConfigManager.getInstance(activity))

    private val flowActions: EventDetailsFlowActions = EventDetailsFlowActionsImpl(activity)

    private val acceptTicketApi: AcceptTicketApi =
        AcceptTicketApiImpl(activity, requestQueue)
    private val acceptTicketRepository: AcceptTicketRepository =
        AcceptTicketRepositoryImpl(acceptTicketApi, cache)

    /**
     * Must be initialized before pollingModel, which reads it on the next line; moving it below
     * would pass a null factory during construction.
     */
    private val viewModelFactory: AcceptTransferPollingViewModel.Factory = getViewModelFactory(requestQueue)
    /**
     * ViewModelProvider keyed on the activity returns the existing AcceptTransferPollingViewModel
     * if the activity's store already holds one, for example after a configuration change. The
     * factory is used only when no instance exists yet.
     */
    private val pollingModel = ViewModelProvider(
        activity,
        viewModelFactory
    ).get(AcceptTransferPollingViewModel::class.java)

    /**
     * AcceptTicket receives the same polling view model that is later handed to the screen, so
     * both work on one instance.
     */
    private val acceptTicketUseCase: AcceptTicket = AcceptTicket(acceptTicketRepository, pollingModel)
    private val subscribeAcceptTicketUseCase: SubscribeAcceptTicket = SubscribeAcceptTicket(acceptTicketRepository)

    private val owner: LifecycleOwner = activity
    /**
     * Also activity-scoped, so a surviving EventDetailsViewModel keeps the use cases it was first
     * created with rather than the ones built in this factory instance.
     */
    private val model: EventDetailsViewModel = ViewModelProvider(activity, EventDetailsViewModelProviderFactory(acceptTicketUseCase, subscribeAcceptTicketUseCase)).get(
        EventDetailsViewModel::class.java)
    val screenController: EventDetailsScreen = EventDetailsScreen(owner, model, pollingModel,uiActions, flowActions)


    /**
     * Called once during initialization. It builds a fresh polling API and repository on each call
     * and relies only on the constructor's activity, which is already set.
     */
    private fun getViewModelFactory(requestQueue: TmxNetworkRequestQueue): AcceptTransferPollingViewModel.Factory {
        val api = TransferPollingApiImpl(activity, requestQueue)
        val repository = TransferPollingRepository(api)
        return AcceptTransferPollingViewModel.Factory(repository)
    }
}
