/*
 * Shows a two-tab pager of upcoming and past ticket events, with the tab strip tinted in the
 * branding color and view models built lazily over one shared network request queue and one shared
 * invites cache. onViewCreated wires the pager, starts loading events and begins watching event
 * state, pending-assign banner state, transfer polling responses and game-day URLs. Local
 * broadcasts trigger event refreshes (registered in onResume, removed in onDestroy) and a failure
 * dialog (registered in onStart, removed in onStop). The custom tab client is bound and unbound in
 * that same start/stop pair.
 */
package com.dranotix.tickets.eventlist

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dranotix.tickets.R
import com.dranotix.tickets.databinding.TicketsFragmentEventsBinding
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.SessionExpiredAlert
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.banner.presentation.PendingAssignsBannerEvents
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.banner.presentation.PendingAssignsBannerViewModel
import com.dranotix.tickets.newarchitecture.customtab.CustomTabClient
import com.dranotix.tickets.newarchitecture.gameday.GameDayManager
import com.dranotix.tickets.ticketssdk.SessionExpiredHandler
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.transfer.inapp.acceptticket.data.AcceptTicketRepositoryImpl
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket
import com.dranotix.tickets.transfer.inapp.acceptticket.remote.AcceptTicketApiImpl
import com.dranotix.tickets.transfer.inapp.common.cache.InvitesCacheImpl
import com.dranotix.tickets.transfer.inapp.details.data.repository.EventDetailsRepositoryImpl
import com.dranotix.tickets.transfer.inapp.details.domain.interactors.GetEventDetails
import com.dranotix.tickets.transfer.inapp.details.remote.EventDetailsApi
import com.dranotix.tickets.transfer.inapp.invites.data.InvitesRepositoryImpl
import com.dranotix.tickets.transfer.inapp.invites.domain.interactors.AreInvitesBeingAccepted
import com.dranotix.tickets.transfer.inapp.invites.domain.interactors.GetInvites
import com.dranotix.tickets.transfer.inapp.invites.domain.interactors.RemoveInvite
import com.dranotix.tickets.transfer.inapp.invites.remote.api.InvitesApi
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingApiImpl
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingRepository
import com.dranotix.tickets.transfer.inapp.polling.accept.AcceptTransferPollingViewModel
import com.dranotix.tickets.transfer.inapp.polling.response.PollingTransferStatus
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse
import com.dranotix.tickets.util.TMTicketsBrandingColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EventsFragment : Fragment() {

    /**
     * Built on first access, which must happen while the fragment is attached because
     * requireContext throws otherwise; the prefetch flag is read from configManager only at that
     * moment.
     */
    private val model by lazy {
        TmxEventListModel(
            context,
            TmxEventListRepoImpl(
                requireContext(),
                TmxNetworkRequestQueue.getInstance(requireContext())
            ),
            configManager.mPrefetchEnabled,
            TmxListDataStorage(context, TmxEventListResponseBody.TmEvent::class.java)
        )
    }

    /**
     * Activity-scoped queue passed to every API built below, including the polling API in
     * getViewModelFactory.
     */
    private val requestQueue by lazy {
        TmxNetworkRequestQueue.getInstance(requireActivity())
    }

    /**
     * Fragment-scoped; the factory is consulted only when this fragment's ViewModelStore has no
     * AcceptTransferPollingViewModel yet, otherwise the stored instance is returned.
     */
    private val acceptTransferPollingViewModel by lazy {
        ViewModelProvider(
            this,
            getViewModelFactory(requestQueue)
        ).get(AcceptTransferPollingViewModel::class.java)
    }

    /**
     * Reading this property also creates acceptTransferPollingViewModel, because AcceptTicket
     * below receives it.
     */
    private val viewModel by lazy {
        // One cache is shared by the invites and the accept-ticket repositories
        val invitesCache = InvitesCacheImpl()
        val invitesRepository = InvitesRepositoryImpl(
            InvitesApi(
                requireContext(),
                requestQueue
            ),
            invitesCache
        )
        val eventDetailsRepository = EventDetailsRepositoryImpl(
            EventDetailsApi(
                requireContext(),
                requestQueue
            )
        )
        val acceptTicketRepository = AcceptTicketRepositoryImpl(
            AcceptTicketApiImpl(
                requireContext(),
                requestQueue
            ),
            invitesCache
        )
        // The interactors are passed to EventsViewModel as one bundle; the invite interactors
        // share invitesRepository, and AcceptTicket reports through the polling view model.
        val interactors = EventsViewModel.InteractorParams(
            GetInvites(invitesRepository),
            RemoveInvite(invitesRepository),
            AreInvitesBeingAccepted(invitesRepository),
            GetEventDetails(eventDetailsRepository),
            AcceptTicket(
                acceptTicketRepository,
                acceptTransferPollingViewModel
            )
        )
        // Uses the same acceptTicketRepository as AcceptTicket, so both work over the shared
        // invitesCache.
        val subscribeAcceptInvite = SubscribeAcceptTicket(acceptTicketRepository)

        // The EventsViewModel is constructed here on first access and handed to the factory;
        // ViewModelProvider returns an already stored instance for this fragment if one exists.
        ViewModelProvider(
            this,
            EventsViewModel.Factory(
                EventsViewModel(
                    model,
                    TmxListDataStorage(context, TmxEventListResponseBody.TmEvent::class.java),
                    TicketsSDKSingleton.getEventListBusManager(),
                    TicketsSDKSingleton.getInvitesBusManager(),
                    interactors,
                    subscribeAcceptInvite,
                    configManager
                )
            )
        ).get(EventsViewModel::class.java)
    }

    /**
     * Null when AssignInjector has no PSDK bridge, in which case the banner observer and the
     * onResume refresh do nothing. The two init calls run once per fragment instance, in this
     * order, before the view model is read.
     */
    internal val pendingAssignsForBannerViewModel: PendingAssignsBannerViewModel? by lazy {
        AssignInjector.getPSDKBridge()?.let {
            AssignInjector.initPendingAssignsCommon(it)
            AssignInjector.initPendingAssignsBanner(requireActivity())
            return@lazy AssignInjector.pendingAssignsBannerViewModel
        }
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: TicketsFragmentEventsBinding
    /**
     * Resolved from the hosting activity on first use in setupView.
     */
    private val brandingColor by lazy { TMTicketsBrandingColor.getBrandingColor(activity) }

    /**
     * Read by the model's lazy initializer and passed to EventsViewModel, so it is created no
     * later than either of them.
     */
    private val configManager by lazy { ConfigManager.getInstance(context) }

    /**
     * Bound in onStart and unbound in onStop; game-day URLs are opened through it.
     */
    private val customTabClient: CustomTabClient by lazy(EventsFragmentCustomTabClientClosure2)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = TicketsFragmentEventsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        // setupView runs first so the event state collector is already launched when loading
        // starts.
        viewModel.loadEvents()
        observePendingAssigns()
        observePollingResponse()
        observeGameDay()

        // Results that child fragments post under "show_error_fragment" are re-posted unchanged,
        // with the same key and bundle, to the parent fragment manager.
        childFragmentManager.setFragmentResultListener(
            "show_error_fragment",
            this
        ) { requestKey, bundle ->
            parentFragmentManager.setFragmentResult(requestKey, bundle)
        }
    }

    override fun onStart() {
        super.onStart()

        registerFailureDialogReceiver()
        customTabClient.bind(requireActivity())
        // Clears the game-day flag each time the screen starts; observeGameDay sets it to true
        // after opening a URL.
        GameDayManager.getInstance().updateIsShowGameDay(false)
    }

    override fun onStop() {
        super.onStop()
        // Undoes onStart's steps in reverse order.
        customTabClient.unbind(requireActivity())
        unregisterFailureDialogReceiver()
    }

    /**
     * The update receiver is registered on every resume, replacing any earlier registration on the
     * application-context broadcast manager, and is unregistered in onDestroy.
     */
    override fun onResume() {
        super.onResume()

        // Both actions are matched case-insensitively in mUpdateReceiver.
        val filter = IntentFilter().apply {
            addAction("com.dranotix.presencesdk.eventupdate")
            addAction("com.dranotix.presencesdk.alleventsupdate")
        }

        // Guards requireActivity, which would throw if the fragment were detached.
        if (activity != null) {
            LocalBroadcastManager.getInstance(requireActivity().applicationContext).apply {
                unregisterReceiver(mUpdateReceiver)
                registerReceiver(mUpdateReceiver, filter)
            }
        }

        // Sent on every resume, so returning from another screen counts as another showing.
        UserAnalyticsDelegate.handler.sendAnalyticsEvent(
            UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_MYTICKETSCREENSHOWED.actionName)
        )

        // Refresh pending assigns
        pendingAssignsForBannerViewModel?.onEvent(PendingAssignsBannerEvents.GetPendingAssigns)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activity != null) {
            LocalBroadcastManager.getInstance(requireActivity().applicationContext)
                .unregisterReceiver(mUpdateReceiver)
        }
    }

    private fun setupView() {
        // Pages are child fragments tied to the fragment's own lifecycle rather than its view
        // lifecycle.
        binding.ticketsEventsPager.adapter =
            EventsPagerAdapter(childFragmentManager, lifecycle)

        binding.ticketsEventsTabLayout.setBackgroundColor(brandingColor)

        // The page index selects a title from EVENT_TAB_TITLES: 0 gives upcoming and 1 gives past;
        // an index of 2 or more would throw ArrayIndexOutOfBoundsException.
        TabLayoutMediator(
            binding.ticketsEventsTabLayout,
            binding.ticketsEventsPager
        ) { tab, index ->
            tab.text = getString(EVENT_TAB_TITLES[index])
        }.attach()

        observeState(binding.ticketsEventsTabLayout)
    }

    private fun observeState(tabLayout: TabLayout) {
        // Collection stops when the view is destroyed; collectLatest cancels handling of an older
        // state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventsState.collectLatest(
                EventsFragmentObserveStateClosure1x1(tabLayout, this@EventsFragment)
            )
        }
    }

    private fun observePendingAssigns() {
        viewLifecycleOwner.lifecycleScope.launch {
            // When the banner view model is null the safe call skips collection and the coroutine
            // ends at once.
            pendingAssignsForBannerViewModel?.viewState?.collectLatest(
                EventsFragmentObservePendingAssignsClosure1x1(this@EventsFragment)
            )
        }
    }

    private fun observePollingResponse() {
        acceptTransferPollingViewModel.response.observe(
            viewLifecycleOwner,
            EventsFragmentSamAndroidxLifecycleObserverClosure0 { accept: TransferPollingResponse.Accept ->
                when (accept.acceptTransferStatus) {
                    // FAILED and COMPLETED run their handlers in a new Main-dispatcher scope
                    // rather than the view's lifecycleScope, so destroying the view does not
                    // cancel them.
                    PollingTransferStatus.FAILED -> CoroutineScope(Dispatchers.Main).launch(
                        block = EventsFragmentObservePollingResponseClosure1x2(accept)
                    )
                    // ACCEPTED hands the response's polling key, rate, invite id and source back
                    // to the same view model to start polling; every other status is ignored.
                    PollingTransferStatus.ACCEPTED -> acceptTransferPollingViewModel.startPolling(
                        accept.pollingKey,
                        accept.pollingRate,
                        accept.inviteId,
                        accept.source
                    )
                    PollingTransferStatus.COMPLETED -> CoroutineScope(Dispatchers.Main).launch(
                        block = EventsFragmentObservePollingResponseClosure1x1(accept)
                    )
                    else -> {}
                }
            }
        )
    }

    private fun observeGameDay() {
        // Each emitted URL opens in a custom tab and then marks game day as shown, the opposite of
        // the reset in onStart.
        viewModel.gameDayObservable.observe(
            viewLifecycleOwner,
            EventsFragmentSamAndroidxLifecycleObserverClosure0 { url: String ->
                customTabClient.openCustomTabWithUrl(requireActivity(), url)
                GameDayManager.getInstance().updateIsShowGameDay(true)
            }
        )
    }

    /**
     * Used only by acceptTransferPollingViewModel and only when no stored instance exists.
     */
    private fun getViewModelFactory(requestQueue: TmxNetworkRequestQueue) =
        AcceptTransferPollingViewModel.Factory(
            TransferPollingRepository(
                TransferPollingApiImpl(
                    requireContext(),
                    requestQueue
                )
            )
        )

    private fun registerFailureDialogReceiver() {
        // Returns without registering when detached, so onStart on a detached fragment leaves no
        // receiver to remove.
        if (activity == null || activity?.applicationContext == null) return

        LocalBroadcastManager.getInstance(activity?.applicationContext!!)
            .registerReceiver(
                failureDialogReceiver, IntentFilter(
                    "failureDialogBroadcast"
                )
            )
    }

    /**
     * Same guard as registration; LocalBroadcastManager ignores unregistering a receiver that is
     * not registered.
     */
    private fun unregisterFailureDialogReceiver() {
        if (activity == null || activity?.applicationContext == null) return

        LocalBroadcastManager.getInstance(activity?.applicationContext!!)
            .unregisterReceiver(failureDialogReceiver)
    }

    /**
     * Handles the two actions added in onResume; intents with a null action are dropped.
     */
    private val mUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == null) {
                return
            }

            // The "selected_event" extra may be absent, and the resulting null is passed to
            // updateEvent as is.
            if (intent.action.equals("com.dranotix.presencesdk.eventupdate", true)) {
                val event =
                    intent.getParcelableExtra<TmxEventListModel.EventInfo>("selected_event")
                viewModel.updateEvent(event)
            } else if (intent.action.equals("com.dranotix.presencesdk.alleventsupdate", true)) {
                val bundle = intent.extras
                val ticketExchangeUrl = bundle?.getString("event_tickets")
                // A missing extras bundle or an empty "event_tickets" string skips the full
                // refresh; only its presence is checked, the URL itself is not used.
                if (!ticketExchangeUrl.isNullOrEmpty()) {
                    viewModel.updateAllEvents()
                }
            }
        }
    }

    /**
     * Any "failureDialogBroadcast" intent shows the dialog; its extras are ignored.
     */
    private val failureDialogReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showFailureAlertDialog()
        }
    }

    private fun showFailureAlertDialog() {
        activity?.apply {
            // The dialog is shown only when the hosting activity implements SessionExpiredHandler;
            // otherwise nothing happens.
            if (this is SessionExpiredHandler) {
                SessionExpiredAlert.showFailureAlertDialog(this)
            }
        }
    }

    companion object {
        /**
         * Order matches pager positions: index 0 is upcoming, index 1 is past.
         */
        internal val EVENT_TAB_TITLES = intArrayOf(
            R.string.upcoming_event_title,
            R.string.past_event_title
        )
    }
}
