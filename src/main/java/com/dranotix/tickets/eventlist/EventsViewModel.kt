/*
 * Turns a list of events into upcoming and past groups and publishes them, along with progress,
 * reset and error-banner states, through the shared event-list bus. A refresh first checks
 * connectivity and a throttle based on the model's refresh count, then loads events from the
 * network or, when offline, from the cache. Network results come back through NetworkHelper, whose
 * listener and launch helpers call back into this ViewModel. The init block starts three
 * collectors for the list state, invite events and ticket acceptance. Each one uses collectLatest,
 * so a new emission cancels a handler that is still running.
 */
package com.dranotix.tickets.eventlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import com.dranotix.tickets.customui.ErrorBannerHelper
import com.dranotix.tickets.customui.TmxSnackbar
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.event_tickets.EventData
import com.dranotix.tickets.event_tickets.EventListBusManager
import com.dranotix.tickets.event_tickets.EventListState
import com.dranotix.tickets.event_tickets.EventRefreshParams
import com.dranotix.tickets.event_tickets.EventsData
import com.dranotix.tickets.event_tickets.EventsScreenType
import com.dranotix.tickets.event_tickets.modules.InvitesBusManager
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.TmEvent
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkUtil
import com.dranotix.tickets.newarchitecture.gameday.GameDayManager
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket
import com.dranotix.tickets.transfer.inapp.details.domain.interactors.GetEventDetails
import com.dranotix.tickets.transfer.inapp.invites.domain.interactors.AreInvitesBeingAccepted
import com.dranotix.tickets.transfer.inapp.invites.domain.interactors.GetInvites
import com.dranotix.tickets.transfer.inapp.invites.domain.interactors.RemoveInvite
import com.dranotix.tickets.util.Log
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * gameDayManager defaults to the shared GameDayManager instance when no other is passed in.
 */
class EventsViewModel(
        internal val model: TmxEventListModel,
        internal val dataStorage: TmxListDataStorage<TmEvent>,
        internal val eventListBusManager: EventListBusManager,
        internal val invitesBusManager: InvitesBusManager,
        internal val interactors: InteractorParams,
        private val subscribeAcceptTicket: SubscribeAcceptTicket,
        internal val configManager: ConfigManager,
        private val gameDayManager: GameDayManager = GameDayManager.getInstance()
) : ViewModel() {
    /**
     * Built once per ViewModel. Being an inner class, it launches its callbacks on this
     * ViewModel's viewModelScope.
     */
    internal val networkHelper = NetworkHelper()
    private val _gameDayObservable = MutableLiveData<String>()
    /**
     * Read-only view of the game-day URL, which only displayData sets.
     */
    val gameDayObservable: LiveData<String> = _gameDayObservable
    /**
     * The bus manager's state flow exposed again, so the UI and the collector in init observe the
     * same states.
     */
    val eventsState: SharedFlow<EventListState> = eventListBusManager.state

    inner class NetworkHelper {

        internal fun onExpiredSession() {
            viewModelScope.launch(block = EventsViewModelNetworkHelperOnExpiredSessionClosure(this@EventsViewModel))
        }

        internal fun loadErrorFragment(errorCode: Int, message: String?) {
            viewModelScope.launch(
                    block = EventsViewModelNetworkHelperLoadErrorFragmentClosure(this@EventsViewModel, errorCode, message)
            )
        }

        fun onFinishedLoading(data: List<TmxEventListModel.EventInfo>) {
            viewModelScope.launch(
                    block = EventsViewModelNetworkHelperOnFinishedLoadingClosure(this@EventsViewModel, data)
            )
        }

        /**
         * Does nothing when no order delegate is registered or the list is null or empty.
         * Otherwise it passes a new mutable copy, so the delegate cannot change the caller's list.
         */
        internal fun sendEventsToPresenceOrderDelegate(tmEventList: List<TmEvent>?) {
            val orderDelegate = TicketsSDKSingleton.getOrderDelegate()
            if (orderDelegate != null && !tmEventList.isNullOrEmpty()) {
                orderDelegate.didUpdateEvents(tmEventList.toMutableList<TmEvent?>())
            }
        }

        /**
         * Falls back to an empty list when parsing yields no body or the body has no events, so
         * callers never get null.
         */
        internal fun getEventsByResponse(response: String): List<TmEvent> {
            val responseBody = TmxEventListResponseBody.fromJson(response)
            return responseBody?.events ?: emptyList()
        }

        /**
         * Created together with the helper and given both the ViewModel and the helper, so network
         * responses can reach the launch methods above.
         */
        val mEventsListener: TmxNetworkRequestListener =
                EventsViewModelNetworkHelperMEventsListenerClosure(this@EventsViewModel, this)
    }

    init {
        viewModelScope.launch {
            eventsState.collectLatest(EventsViewModelClosure1x1(this@EventsViewModel))
        }
        viewModelScope.launch {
            invitesBusManager.events.collectLatest(EventsViewModelClosure2x1(this@EventsViewModel))
        }
        viewModelScope.launch {
            subscribeAcceptTicket().collectLatest(EventsViewModelClosure3x1(this@EventsViewModel))
        }
    }

    /**
     * Domain layer interactors handed to the ViewModel.
     */
    data class InteractorParams(val getInvites: GetInvites,
                                val removeInvite: RemoveInvite,
                                val areInvitesBeingAccepted: AreInvitesBeingAccepted,
                                val getEventDetails: GetEventDetails,
                                val acceptTicket: AcceptTicket)

    internal fun displayData(events: List<TmxEventListModel.EventInfo>) {
        /**
         * viewModelScope runs on the main dispatcher, which is why assigning LiveData.value below
         * is allowed.
         */
        viewModelScope.launch {
            val upcomingEvents = EventData(getEventsFilteredBy(events, EventsScreenType.UPCOMING), EventsScreenType.UPCOMING)
            val pastEvents = EventData(getEventsFilteredBy(events, EventsScreenType.PAST), EventsScreenType.PAST)
            val data = EventsData(upcomingEvents, pastEvents)

            eventListBusManager.setState(
                    EventListState.EventsLoaded(data)
            )

            // The game-day URL is published only when the manager accepts the upcoming group.
            // Otherwise the previous value stays.
            if(gameDayManager.shouldShowGameDay(upcomingEvents)) {
                _gameDayObservable.value = gameDayManager.getGameDayUrl()
            }
        }
    }

    private fun getEventsFilteredBy(
            events: List<TmxEventListModel.EventInfo>,
            screenType: EventsScreenType
    ): List<TmxEventListModel.EventInfo> {
        // Every event lands in exactly one group. UPCOMING keeps events with mIsPastEvent false,
        // and any other screen type keeps those with mIsPastEvent true.
        val isUpcoming = screenType == EventsScreenType.UPCOMING

        return events
                .filter { isUpcoming != it.mIsPastEvent }
    }

    internal suspend fun refreshEventList(params: EventRefreshParams) {
        if (params.isDeviceConnected) {
            // This flag only hides the progress indicator and stops. No load is started.
            if (params.regetMemberInfoIfDirty) {
                viewModelScope.launch { eventListBusManager.setState(EventListState.DisplayProgress(false)) }
                return
            }
            // The first refresh, with refreshCount 0, is never throttled. After one refresh the
            // minimum gap is one minute, and after two or more it is five minutes.
            if (model.refreshCount > 0) {
                val current = System.currentTimeMillis()
                val limit = if (model.refreshCount > 1) FIVE_MINUTES_MILLIS else ONE_MINUTE_MILLIS
                // Example: with refreshCount 2, a lastUpdated three minutes ago gives diff 180000,
                // which is below 300000, so a banner is shown instead of a reload.
                val diff = current - params.lastUpdated
                // limit is divided by an Int and prints whole seconds, e.g. 60000 gives 60. diff
                // is divided by a Double, e.g. 45500 gives 45.5.
                Log.d(
                        TAG, "Refresh limit: " + limit / REFRESH_LIMIT_SECONDS + " seconds. "
                        + "Time since last update: " + diff / LAST_UPDATE_SECONDS + " seconds"
                )
                if (diff < limit) {
                    showErrorBannerForListRefresh(params, diff)
                    return
                }
            }
            // Clearing the flag lets the next throttled attempt show its banner again.
            model.isErrorBannerShown = false
            model.incrementRefreshCount()
            loadEvents()
        } else {
            viewModelScope.launch { eventListBusManager.setState(EventListState.DisplayProgress(false)) }
            displayErrorBanner(
                    ErrorBannerHelper.ErrorType.ERROR_BANNER_NO_CONNECTION, 0
            )
        }
    }

    private fun showErrorBannerForListRefresh(params: EventRefreshParams, timeSinceLastEventUpdate: Long) {
        // Only one throttle banner is shown per successful refresh, until refreshEventList clears
        // the flag.
        if (!model.isErrorBannerShown) {
            val intervalText = params.makeIntervalTimeText.invoke(timeSinceLastEventUpdate)
            val line1 = params.bannerLine1.invoke(intervalText)
            viewModelScope.launch {
                eventListBusManager.setState(
                        EventListState.DisplayLongErrorBanner(
                                line1,
                                params.bannerLine2,
                                0.0,
                                TmxSnackbar.ButtonType.BUTTON_OK,
                                0
                        )
                )
                // The flag is set inside the coroutine, after the banner state has been sent, and
                // progress is hidden afterwards.
                model.isErrorBannerShown = true
                eventListBusManager.setState(EventListState.DisplayProgress(false))
            }
        }
    }

    /**
     * Clears the counter through the model and then takes the normal refresh path, where the
     * throttle applies only while refreshCount is above zero.
     */
    internal suspend fun forceEventsRefresh(params: EventRefreshParams) {
        model.resetRefreshCount()
        refreshEventList(params)
    }

    fun updateEvent(event: TmxEventListModel.EventInfo) {
        // Both update methods rebuild the groups from the model's full list, not just from the
        // changed event.
        model.updateEvent(event)
        displayData(model.getEventInfoList())
    }

    fun updateAllEvents() {
        model.updateAllEvents()
        displayData(model.getEventInfoList())
    }

    // Puts the UI in loading state and reloads events
    fun loadEvents() {
        // Progress is set before Reset within this coroutine. The launches in this method are
        // separate coroutines.
        viewModelScope.launch {
            eventListBusManager.setState(EventListState.DisplayProgress(true))
            eventListBusManager.setState(EventListState.Reset)
        }
        if (!TmxNetworkUtil.isDeviceConnected()) {
            displayErrorBanner(
                    ErrorBannerHelper.ErrorType.ERROR_BANNER_NO_CONNECTION, 0
            )
            // When offline, cached events go through the same finished-loading path that network
            // results use.
            networkHelper.onFinishedLoading(model.loadDataFromCache())
        } else {
            // The result arrives later through mEventsListener, not through a return value.
            model.startLoadingList(networkHelper.mEventsListener)
        }
        viewModelScope.launch {
            eventListBusManager.setState(EventListState.CheckIfShowWebURL)
        }
    }

    internal fun displayErrorBanner(errorType: ErrorBannerHelper.ErrorType, statusCode: Int) {
        viewModelScope.launch {
            // alreadyRetried is read when the coroutine runs, not when the banner was requested.
            eventListBusManager.setState(
                    EventListState.DisplayErrorBanner(
                            errorType,
                            statusCode,
                            model.alreadyRetried,
                            EventsViewModelDisplayErrorBannerClosure1x1(this@EventsViewModel)
                    )
            )
        }
    }

    /**
     * Hands out the already created view model instance.
     */
    class Factory(private val viewModel: EventsViewModel) : ViewModelProvider.Factory {
        /**
         * Every call returns the one instance passed to the constructor, whatever modelClass is
         * requested. The cast is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
    }

    companion object {

        private const val TAG = "EventsViewModel"

        private const val ONE_MINUTE_MILLIS = 60 * 1000L
        private const val FIVE_MINUTES_MILLIS = 5 * 60 * 1000L
        private const val LAST_UPDATE_SECONDS = 1000.0
        private const val REFRESH_LIMIT_SECONDS = 1000

        private const val ERROR_STATUS_CODE = 401
        private const val ERROR_UPSTREAM_REQUEST_TIMEOUT = 504
    }
}
