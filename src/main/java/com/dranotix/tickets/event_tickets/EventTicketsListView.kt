/*
 * Shows the tickets of one event in a child container that swaps between a loading view, a ticket
 * pager and an error view. On view creation it takes an activity-scoped TicketsListViewModel,
 * shows the loading view, publishes a fragment result with the event id and country, and starts
 * collecting event info and cancel-transfer polling results. loadData, which needs eventInfo set,
 * builds a TicketsContainerViewModel from session tokens, configuration and storage, then fetches
 * and observes tickets through closure classes that hold this fragment. Posting, refresh and
 * ticket-change callbacks, and some cancel-transfer cases, reload by showing the loading view and
 * fetching again.
 */
package com.dranotix.tickets.event_tickets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dranotix.tickets.R
import com.dranotix.tickets.common.ErrorResponse
import com.dranotix.tickets.common.HandlerErrorResponse
import com.dranotix.tickets.common.TmxNotificationInfoView
import com.dranotix.tickets.customui.TmxSnackbar
import com.dranotix.tickets.databinding.TicketsActivityEventTicketsListBinding
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.network.retrofit.SessionInterceptor
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.util.text.isNfcSupported
import com.dranotix.tickets.safetix.GoogleSignInClient
import com.dranotix.tickets.transfer.TmxCancelTransferResponseBody
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingApiImpl
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingRepository
import com.dranotix.tickets.transfer.inapp.polling.cancel.CancelTransferPollingViewModel
import com.dranotix.tickets.transfer.inapp.polling.response.PollingTransferStatus
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.persistTicketId
import com.dranotix.tickets.util.PresenceSdkFileUtils
import kotlinx.coroutines.launch
import java.util.Date

internal class EventTicketsListView : Fragment(),
    EventTicketsInterface,
    TmxTicketsPagerView.RequestTickets,
    TmxSingleTicketView.GoogleWalletCallback {

    /**
     * Inflated once on first access with the fragment's own layoutInflater, so the root returned
     * from onCreateView and the banner container used later belong to the same view tree.
     */
    private val binding: TicketsActivityEventTicketsListBinding by lazy {
        TicketsActivityEventTicketsListBinding.inflate(
            layoutInflater
        )
    }
    /**
     * While this is null, fetchTickets and loadData do nothing and the fragment result carries
     * null id and country.
     */
    internal var eventInfo: TmxEventListModel.EventInfo? = null
    private lateinit var sharedPreferences: SharedPreferences
    private var errorBanner: TmxSnackbar? = null
    private var addToPhoneBanner: AddToPhoneBanner? = null
    /**
     * Stays null until loadData runs, so fetchTickets and observeTickets are no-ops before then.
     */
    private var viewModel: TicketsContainerViewModel? = null
    /**
     * Scoped to the activity, so every fragment of that activity asking for it gets the same
     * instance; the factory is only consulted the first time.
     */
    private lateinit var ticketsListViewModel: TicketsListViewModel
    /**
     * Holds the intent's JUMPTOEVENT_search_string extra, which loadTicketDetails compares against
     * each ticket's mOrderId.
     */
    private var eventId: String? = null
    /**
     * Kept so onActivityResult can move the pager to the ticket chosen on the barcode screen.
     */
    private var tmxTicketsPagerView: TmxTicketsPagerView? = null
    /**
     * Bound in onStart and unbound in onStop, so it is only attached while the fragment is
     * started.
     */
    private val googleSignInClient = GoogleSignInClient()

    private val requestQueue: TmxNetworkRequestQueue by lazy {
        TmxNetworkRequestQueue.getInstance(requireContext())
    }

    /**
     * Scoped to this fragment and built on first access, so requireContext is only called once the
     * fragment is attached; the repository's API shares the request queue above.
     */
    private val cancelTransferPollingViewModel: CancelTransferPollingViewModel by lazy {
        ViewModelProvider(
            this@EventTicketsListView,
            CancelTransferPollingViewModel.Factory(
                TransferPollingRepository(
                    TransferPollingApiImpl(
                        requireContext(),
                        requestQueue
                    )
                )
            )
        ).get(CancelTransferPollingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Calls the superclass onCreateView; its result is not used.
        super.onCreateView(inflater, container, savedInstanceState)
        ticketsListViewModel = ViewModelProvider(
                requireActivity(),
                getTicketsListViewModelFactory()
        ).get(TicketsListViewModel::class.java)
        initSharedPreferences()
        // The loading view fills the content container first, so it is not empty while event info
        // and tickets are awaited.
        showLoadingView()
        // Published once at creation, so the values reflect eventInfo at that moment.
        setFragmentResult()
        observeEventInfo()
        observeCancelTransferPolling()

        AssignInjector.initTicketsPreview()
        return binding.root
    }

    private fun observeCancelTransferPolling() {
        // Only a COMPLETED transfer reloads the tickets; every other status is ignored.
        cancelTransferPollingViewModel.response.observe(requireActivity()) { ticketResponse ->
            when (ticketResponse.transferStatus) {
                PollingTransferStatus.COMPLETED -> {
                    showLoadingView()
                    fetchTickets()
                }
                else -> {}
            }
        }
    }

    private fun observeEventInfo() {
        // Collection runs in the fragment's lifecycleScope until that scope is cancelled, and each
        // emitted value goes to a collector that holds this fragment.
        lifecycleScope.launch {
            ticketsListViewModel.eventInfo.collect(
                EventTicketsListViewObserveEventInfoClosure1x1(this@EventTicketsListView)
            )
        }
    }

    private fun setFragmentResult() {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                EVENT_ID to eventInfo?.tapEventId,
                COUNTRY to eventInfo?.mCountry
            )
        )
    }

    private fun getTicketsListViewModelFactory() = TicketsListViewModel.Factory(
        TicketsListViewModel()
    )

    override fun onStart() {
        super.onStart()
        googleSignInClient.bind(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        googleSignInClient.unbind(requireActivity())
    }

    private fun fetchTickets() {
        eventInfo?.let {
            ConfigManager.getInstance(requireContext()).run {
                // In UK or Mx environments mUseTmtt is forced to true on the shared EventInfo
                // object itself before the request is made.
                if (isUKEnvironment() || isMx) {
                    it.mUseTmtt = true
                }
            }

            viewModel?.fetchTickets(it, requireContext().isNfcSupported())
        }
    }

    private fun observeTickets() {
        // wrap gets two handlers built on this fragment, one for each outcome of the either; the
        // observer uses the activity as its lifecycle owner.
        viewModel?.tickets?.observe(requireActivity()) { either ->
            either.wrap(
                EventTicketsListViewObserveTicketsClosure1x1x1(this@EventTicketsListView),
                EventTicketsListViewObserveTicketsClosure1x1x2(this@EventTicketsListView)
            )
        }
    }

    /**
     * Dependencies are built in order: session data, a Retrofit instance configured with it,
     * ticket storage, the temp-file deleter over that storage, and the fetcher chosen by
     * TicketsFetcher.Factory for this event. ViewModelProvider only consults the returned factory
     * when this fragment has no TicketsContainerViewModel stored yet.
     */
    private fun getViewModelFactory(eventInfo: TmxEventListModel.EventInfo): TicketsContainerViewModel.Factory {
        val sessionData = getSessionData()
        val context = requireContext()
        val configManager = ConfigManager.getInstance(context)
        val fakeTicketsRequest =
            TmxFakeTicketHelper(context, eventInfo)
                .prepareEventDateTimeDescription()
        val retrofit = configManager.configurationWrapper.getRetrofit(context, sessionData)
        val ticketsStorage = TmxListDataStorage(context, EventTicket::class.java)
        val ticketsTempFileDeleter = TicketsTempFileDeleter(ticketsStorage)
        val ticketsFetcher =
            TicketsFetcher.Factory(configManager).create(
                eventInfo,
                retrofit,
                context,
                fakeTicketsRequest
            )
        val ticketsContainerViewModel =
            TicketsContainerViewModel(
                ticketsFetcher,
                ticketsTempFileDeleter
            )
        return TicketsContainerViewModel.Factory(
            ticketsContainerViewModel
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a barcode-view result with RESULT_OK moves the pager; a null intent or a missing
        // "ticket_infos" extra both yield position 0, and a pager not yet added is left alone.
        if (requestCode == REQUEST_VIEW_BARCODES && resultCode == Activity.RESULT_OK) {
            tmxTicketsPagerView?.let {
                if (it.isAdded) {
                    tmxTicketsPagerView?.navigateTo(data?.getIntExtra("ticket_infos", 0) ?: 0)
                }
            }
        }
    }

    /**
     * The loading view, pager and error view all replace into tickets_fl_ticket_content, so each
     * one displaces whichever was shown; commitAllowingStateLoss lets calls arriving after state
     * is saved go through without throwing.
     */
    private fun showLoadingView() {
        val loadingView = TmxTicketsLoadingView.newInstance()
        childFragmentManager.beginTransaction()
            .replace(
                R.id.tickets_fl_ticket_content,
                loadingView,
                "LoadingView"
            )
            .commitAllowingStateLoss()
    }

    /**
     * The banner is attached to the root before fetching, and observation starts right after the
     * fetch request.
     */
    internal fun loadData() {
        eventInfo?.let {
            val viewModelFactory = getViewModelFactory(it)
            viewModel = ViewModelProvider(this, viewModelFactory)
                .get(TicketsContainerViewModel::class.java)
            addToPhoneBanner = AddToPhoneBanner(binding.ticketsClActivityTicketsRoot)
            fetchTickets()
            observeTickets()
        }
    }

    internal fun loadTicketDetails(
            eventInfo: TmxEventListModel.EventInfo?,
            ticketInfoList: List<EventTicket>?,
            resellableTickets: List<EventTicket>?,
            transferrableTickets: List<EventTicket>?,
            ticketToSelect: EventTicket?
    ) {
        // The bundle carries file names, not the lists; each list is written below to the same
        // fixed .ser name the pager is told to read.
        val pagerViewArgs = Bundle()
        pagerViewArgs.putParcelable("selected_event", eventInfo)
        pagerViewArgs.putString("event_tickets", "presence_sdk_tickets_for_barcode_view.ser")
        pagerViewArgs.putString("resellable_tickets", "presence_sdk_tickets_store_for_resell_flow.ser")
        pagerViewArgs.putString("transferrable_tickets", "presence_sdk_tickets_store_for_send_flow.ser")
        PresenceSdkFileUtils.storeTicketList(
                requireContext(),
            ticketInfoList,
            "presence_sdk_tickets_for_barcode_view.ser"
        )
        PresenceSdkFileUtils.storeTicketList(
                requireContext(),
            resellableTickets,
            "presence_sdk_tickets_store_for_resell_flow.ser"
        )
        PresenceSdkFileUtils.storeTicketList(
                requireContext(),
            transferrableTickets,
            "presence_sdk_tickets_store_for_send_flow.ser"
        )
        // The first ticket whose mOrderId equals the search string is matched: for orders B2, A1,
        // A1 and search A1, the second ticket is chosen.
        eventId = requireActivity().intent.getStringExtra("JUMPTOEVENT_search_string")
        var matchedTicket: EventTicket? = null
        // Defaults to "view" when the intent has no action type extra.
        pagerViewArgs.putString(
                "JUMPTOEVENT_action_type",
            requireActivity().intent.getStringExtra("JUMPTOEVENT_action_type")
                ?: "view"
        )
        if (eventId != null && ticketInfoList != null) {
            for (t in ticketInfoList) {
                if (eventId == t?.mOrderId) {
                    matchedTicket = t
                    break
                }
            }
        }
        // An explicitly requested ticket wins over one matched by the search string
        pagerViewArgs.putSerializable("ticket_to_select", ticketToSelect ?: matchedTicket)
        // is_series_child is only set when the activity intent carries a selected_event; otherwise
        // the key is absent.
        requireActivity().intent?.extras?.run {
            getParcelable<TmxEventListModel.EventInfo>(
                "selected_event"
            )?.let { eventInfo -> pagerViewArgs.putBoolean("is_series_child", eventInfo.isSeriesChild) }
        }
        tmxTicketsPagerView = TmxTicketsPagerView.newInstance(pagerViewArgs)
        tmxTicketsPagerView?.let {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.tickets_fl_ticket_content,
                    it,
                    "TicketView"
                )
                .commitAllowingStateLoss()
        }

    }

    internal fun observeErrors() {
        // A null status code becomes 0 and a null description becomes an empty string before the
        // error view is shown and the description logged.
        HandlerErrorResponse.handlerError.getErrorResponse().observe(
                requireActivity()
        ) { response: ErrorResponse? ->
            response?.let {
                callFragmentError(it.statusCode?.toInt() ?: 0, it.description ?: "")
                Log.e(TAG, response.description ?: "")
            }
        }
    }

    /**
     * The error view replaces the current content, and its retry shows the loading view, fetches
     * again and returns AfterAction.NONE.
     */
    private fun callFragmentError(statusCode: Int = 0, description: String = "") {
        val errorViewArgs = Bundle()
        errorViewArgs.putString(
            "error_type_key",
            "tickets_list_error"
        )
        errorViewArgs.putSerializable(
            "notification_info_state_key",
            TmxNotificationInfoView.NotificationInfoState.GENERIC_ERROR
        )
        errorViewArgs.putInt("statusCode", statusCode)
        errorViewArgs.putString("description", description)
        val errorView = TmxNotificationInfoView.newInstance(errorViewArgs)
        errorView.retryCallback = {
            showLoadingView()
            fetchTickets()
            TmxNotificationInfoView.AfterAction.NONE
        }
        childFragmentManager.beginTransaction()
            .replace(
                R.id.tickets_fl_ticket_content,
                errorView,
                "ErrorView"
            )
            .commitAllowingStateLoss()
    }

    internal fun updateTicketCountOnEventList(eventInfo: TmxEventListModel.EventInfo?) {

        // A null event sends no broadcast.
        if (eventInfo == null) {
            return
        }
        val intent = Intent()
        // Sent through LocalBroadcastManager, so only receivers registered in this app process for
        // this action get the updated event.
        intent.action =
            "com.dranotix.presencesdk.eventupdate"
        intent.putExtra("selected_event", eventInfo)
        val localBroadcastMgr = LocalBroadcastManager.getInstance(requireContext())
        localBroadcastMgr.sendBroadcast(intent)
    }

    private fun initSharedPreferences() {
        // This private preferences file holds the time the add-to-phone banner was last shown.
        sharedPreferences = requireActivity().getSharedPreferences("EventTicketsView", Context.MODE_PRIVATE)
    }

    override fun onCancelTransferStarted(
        responseBody: TmxCancelTransferResponseBody?,
        eventSource: EventSource?
    ) {
        // For HOST, reload when the polling status is null, ACCEPTED, COMPLETED or FAILED; other
        // statuses leave the view as is. ARCHTICS always reloads, and any other source does
        // nothing.
        when (eventSource) {
            EventSource.HOST -> {
                when (responseBody?.pollingStatus) {
                    null,
                    PollingTransferStatus.ACCEPTED,
                    PollingTransferStatus.COMPLETED,
                    PollingTransferStatus.FAILED -> {
                        showLoadingView()
                        fetchTickets()
                    }
                    else -> {}
                }
            }
            EventSource.ARCHTICS -> {
                showLoadingView()
                fetchTickets()
            }
            else -> {}
        }
    }

    override fun onCancelPostingStarted(mPostingId: String?) {
        showLoadingView()
        fetchTickets()
    }

    override fun refreshTicketsView() {
        showLoadingView()
        fetchTickets()
    }

    /**
     * Position and load flag are not used; any change triggers a full reload.
     */
    override fun onTicketsChanged(curPostion: Int, hasLoaded: Boolean) {
        showLoadingView()
        fetchTickets()
    }

    /**
     * The banner appears at most once per 24 hours, only when no error banner is shown, the first
     * ticket has a barcode and its source is not MICROFLEX.
     */
    internal fun displayAddToPhoneBanner(
            text: String?,
            tickets: List<EventTicket?>?
    ) {
        // Do NOT display add to phone banner while the error banner is shown
        errorBanner?.let {
            if (it.isShown()) return
        }
        var addToPhone = false
        if (tickets?.isNotEmpty() == true && tickets[0]?.barcode != null) {
            val mEventTicketToDisplay = tickets[0]
            if (mEventTicketToDisplay?.source != EventSource.MICROFLEX) {
                val sharedPrefValue =
                    sharedPreferences.getLong("addToPhoneBannerDisplayedDate", 0)
                // A stored 0 means the banner was never shown, so it shows right away.
                addToPhone = if (sharedPrefValue == 0L) {
                    true
                } else {
                    val currentTime = Date().time
                    // With a stored 1,000,000 ms, a current time of 87,400,000 equals the limit
                    // and is not greater, so no banner; one millisecond later it shows.
                    currentTime > sharedPrefValue + 24 * 60 * 60 * 1000
                }
            }
        }
        if (addToPhone) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
                .apply {
                // The timestamp is saved before display, so the 24-hour window starts when the
                // banner is shown.
                putLong("addToPhoneBannerDisplayedDate", Date().time)
                apply()
            }
            addToPhoneBanner?.display(text, true)
        }
    }

    override fun isAddToPhoneBannerDisplayed(): Boolean {
        return addToPhoneBanner?.isDisplayed ?: false
    }

    /**
     * Returns root height minus visible frame height minus status bar: a 2000 px root, a 1200 px
     * visible frame and an 80 px status bar give 720.
     */
    override fun calcSoftKeyboardSize(): Int {
        val r = Rect()
        val decorView =
            requireActivity().window.decorView
        decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight = r.bottom - r.top
        val currentHeight = binding.ticketsClActivityTicketsRoot.height
        // The status bar height is looked up by name among the platform dimensions; when the
        // lookup fails it counts as 0.
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarHeightId > 0) {
            resources.getDimensionPixelSize(statusBarHeightId)
        } else {
            0
        }
        return currentHeight - screenHeight - statusBarHeight
    }

    /**
     * Holds HOST and ARCHTICS access tokens, the member id and both emails, with an empty email
     * when no member info is stored for that backend.
     */
    private fun getSessionData(): SessionInterceptor.Data {
        val tokenManager = TokenManager.getInstance(requireContext())
        val userInfoManager = UserInfoManager.getInstance(requireContext())
        return SessionInterceptor.Data(
            tokenManager.getAccessToken(TMLoginApi.BackendName.HOST),
            tokenManager.getAccessToken(TMLoginApi.BackendName.ARCHTICS),
            userInfoManager.memberId,
            userInfoManager.getMemberInfoFromStorage(TMLoginApi.BackendName.HOST)?.email ?: "",
            userInfoManager.getMemberInfoFromStorage(TMLoginApi.BackendName.ARCHTICS)?.email ?: ""
        )
    }

    override fun launchSignInWithGoogle(androidWalletJwt: String, ticketId: String) {
        // The ticket id is stored through the activity before the sign-in tab is opened.
        requireActivity().persistTicketId(ticketId)
        googleSignInClient.openTab(requireActivity())
    }

    companion object {
        val TAG: String = Companion::class.java.name
        /**
         * Key of the fragment result set at view creation; EVENT_ID and COUNTRY name its two
         * entries.
         */
        const val REQUEST_KEY = "addOnsInfo"
        const val EVENT_ID = "eventId"
        const val COUNTRY = "country"
        /**
         * Request code that onActivityResult matches before moving the pager.
         */
        const val REQUEST_VIEW_BARCODES = 2001
    }
}
