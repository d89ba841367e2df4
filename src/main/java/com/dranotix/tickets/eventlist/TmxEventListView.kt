/*
 * Each tab reads its screen type from arguments and builds a view model fed by the SDK's shared
 * event list and invites bus managers. State is collected only while the view is started and
 * handed to an observer closure that calls the display methods here. Those methods drive the
 * adapter: events are filtered by the past flag for this tab, an empty result becomes a message
 * row, and errors become either that row or a banner. The binding and banner are cleared in
 * onDestroyView, so later display calls that go through the binding do nothing.
 */
package com.dranotix.tickets.eventlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranotix.tickets.R
import com.dranotix.tickets.customui.ErrorBannerHelper
import com.dranotix.tickets.customui.TmxSnackbar
import com.dranotix.tickets.databinding.TicketsFragmentEventsListBinding
import com.dranotix.tickets.event_tickets.EventListState
import com.dranotix.tickets.event_tickets.EventRefreshParams
import com.dranotix.tickets.event_tickets.EventTicketsView
import com.dranotix.tickets.event_tickets.EventsData
import com.dranotix.tickets.event_tickets.EventsScreenType
import com.dranotix.tickets.login.SessionExpiredAlert
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.TmxNetworkUtil
import com.dranotix.tickets.ticketssdk.SessionExpiredHandler
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.transfer.inapp.invites.di.InvitesDIFactory
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem
import com.dranotix.tickets.util.CommonUtils
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * One tab of My Events (upcoming or past). It shows the events the shared event list bus sends
 * for its screen type, the transfer invites (upcoming tab), progress, error banners and an
 * empty/error row; pull to refresh asks the events view model for a fresh list.
 */
class TmxEventListView : Fragment(), TmxEventListContract.View {

    /**
     * Lazy, so the arguments are read after newInstance has set them; a missing or wrong-typed
     * argument falls back to UPCOMING.
     */
    val screenType: EventsScreenType by lazy {
        @Suppress("DEPRECATION")
        arguments?.getSerializable(ARG_SCREEN_TYPE) as? EventsScreenType ?: EventsScreenType.UPCOMING
    }

    /**
     * The view model receives this tab's screen type along with the two bus managers from the SDK
     * singleton.
     */
    val viewModel: TmxEventListViewModel by viewModels {
        TmxEventListViewModel.Factory(
            TmxEventListViewModel(
                TicketsSDKSingleton.getEventListBusManager(),
                TicketsSDKSingleton.getInvitesBusManager(),
                screenType
            )
        )
    }

    /**
     * Set in onCreateView; methods that use the adapter must not run before that, or the lateinit
     * read throws.
     */
    lateinit var adapter: TmxEventListAdapter

    /**
     * Nullable so it can be released in onDestroyView; the safe calls on it then turn progress and
     * banner calls into no-ops.
     */
    private var binding: TicketsFragmentEventsListBinding? = null
    private var errorBanner: TmxSnackbar? = null

    /** When the event list was last loaded, 0 if never. */
    val lastUpdate: Long
        get() = ErrorBannerHelper.getLastUpdate(requireContext(), ErrorBannerHelper.PREF_LAST_EVENTS_UPDATED)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TicketsFragmentEventsListBinding.inflate(inflater, container, false)
        this.binding = binding
        // Retry and invite callbacks are closures over this fragment; clicking an event row opens
        // it through openEvent.
        adapter = TmxEventListAdapter(
            TmxEventListViewAdapterClosure2x1(this),
            TmxEventListViewAdapterClosure2x2(this),
            ::openEvent
        )
        binding.ticketsRvEventList.layoutManager = LinearLayoutManager(requireContext())
        binding.ticketsRvEventList.adapter = adapter
        // A pull-to-refresh always skips the cache.
        binding.ticketsSwEventList.setOnRefreshListener { refreshEventList(true) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, building
            // a fresh observer each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val observer = TmxEventListViewObserveViewModelClosure1x1(this@TmxEventListView)
                viewModel.state.collect { observer(it) }
            }
        }
        // Invite events are listened to only on the upcoming tab, matching loadInvites.
        if (screenType == EventsScreenType.UPCOMING) {
            InvitesDIFactory(this, viewModel).screenController.listenEvents()
        }
    }

    /**
     * The banner is dismissed and the binding released before super, so nothing keeps the old
     * view.
     */
    override fun onDestroyView() {
        ErrorBannerHelper.dismissErrorBanner(errorBanner)
        errorBanner = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Asks for the event list again; skipCache also lifts the refresh throttle.
     */
    fun refreshEventList(skipCache: Boolean) {
        // Returns without refreshing when the fragment is detached.
        val context = context ?: return
        // The two lambdas run later inside the view model; bannerLine1 fills the interval text
        // into the last-updated string.
        val params = EventRefreshParams(
            isDeviceConnected = TmxNetworkUtil.isDeviceConnected(),
            regetMemberInfoIfDirty = UserInfoManager.getInstance(context).isMemberIdDirty(),
            lastUpdated = lastUpdate,
            makeIntervalTimeText = ::intervalText,
            bannerLine1 = { interval -> getString(R.string.tickets_last_updated_at, interval) },
            bannerLine2 = getString(R.string.tickets_banner_check_later)
        )
        // The forced path is used for pull-to-refresh; the plain path is used for other refreshes.
        if (skipCache) viewModel.forceEventsRefresh(params) else viewModel.refreshEventsList(params)
    }

    fun getInviteAtPosition(inviteId: String): InviteItem? = adapter.getInvite(inviteId)

    fun swapInvitesList(invites: List<InviteItem>) = adapter.swapInvites(invites)

    override fun reportError(retryOption: Boolean, errorStatusCode: Int, info: String?) {
        displayProgress(false)
        // retryOption carries "the list is empty": nothing went wrong, there is just nothing to show
        if (retryOption) {
            displayEmptyScreen()
            return
        }
        // Builds the message in parts; for example, code 503 with info "timeout" gives the generic
        // text, then " (503)", then a new line and "timeout", while a code of 0 or below and a
        // blank info are left out.
        val text = getString(R.string.tickets_tmx_error_view_generic_error) +
            (if (errorStatusCode > 0) " ($errorStatusCode)" else "") +
            (if (!info.isNullOrBlank()) "\n$info" else "")
        // The message row here always offers retry, unlike the empty screen.
        adapter.showMessage(text, true)
    }

    override fun displayEmptyScreen() {
        displayProgress(false)
        // The past tab and the upcoming tab use different empty texts; neither offers retry.
        adapter.showMessage(
            getString(
                if (screenType == EventsScreenType.PAST) R.string.tickets_tmx_error_view_past_event_empty_tickets
                else R.string.tickets_tmx_error_view_zero_tickets_error
            ),
            false
        )
    }

    override fun reset() {
        ErrorBannerHelper.dismissErrorBanner(errorBanner)
        errorBanner = null
        // Invites stay in the list; only the events or message row go.
        adapter.clearEvents()
    }

    override fun displayData(p0: EventsData) {
        // Takes the list for this tab; a null list is treated as empty and leads to the empty
        // screen.
        val data = if (screenType == EventsScreenType.PAST) p0.pastEvents else p0.upcomingEvents
        displayData(data?.events ?: emptyList())
    }

    override fun displayData(p0: List<TmxEventListModel.EventInfo>) {
        displayProgress(false)
        // Keeps only events whose past flag matches the tab, so the past tab shows only events
        // with mIsPastEvent set and the upcoming tab only the rest.
        val events = p0.filter { it.mIsPastEvent == (screenType == EventsScreenType.PAST) }
        if (events.isEmpty()) displayEmptyScreen() else adapter.setEvents(events)
    }

    /**
     * Null entries are dropped before filtering.
     */
    fun displayUpcomingEvents(state: EventListState.UpcomingEvents) = displayData(state.events.filterNotNull())

    fun displayPastEvents(state: EventListState.PastEvents) = displayData(state.events.filterNotNull())

    override fun loadInvites(p0: Boolean) {
        // Does nothing on the past tab, which never shows invites.
        if (screenType == EventsScreenType.UPCOMING) {
            viewModel.dispatchInviteEvent(InvitesEvents.LoadInvites(p0))
        }
    }

    override fun displayProgress(show: Boolean) {
        binding?.ticketsSwEventList?.isRefreshing = show
    }

    override fun displayErrorBanner(
        title: String, description: String, buttonAnimation: Double,
        buttonType: TmxSnackbar.ButtonType, retry_button_title: Int
    ) {
        // Does nothing once the view is gone; otherwise the old banner is dismissed first so only
        // one banner shows.
        val container = binding?.ticketsEventListView ?: return
        ErrorBannerHelper.dismissErrorBanner(errorBanner)
        errorBanner = TmxSnackbar.make(container, title, description, buttonAnimation, buttonType, retry_button_title)
            .also { it.show(container) }
    }

    override fun displayErrorBanner(
        errorType: ErrorBannerHelper.ErrorType, extraCode: Int, show: Boolean, onRetry: () -> Unit
    ) {
        // Same single-banner rule; makeErrorBanner may return null, in which case no banner is
        // shown and the field is cleared.
        val container = binding?.ticketsEventListView ?: return
        ErrorBannerHelper.dismissErrorBanner(errorBanner)
        // After a retry already failed (show), the banner offers OK and "check later" only.
        errorBanner = ErrorBannerHelper.makeErrorBanner(container, errorType, extraCode, lastUpdate, show, onRetry, 0)
            ?.also { it.show(container) }
    }

    /**
     * The state's repeated flag becomes the show argument, which decides whether retry is offered.
     */
    fun displayErrorBanner(state: EventListState.DisplayErrorBanner) =
        displayErrorBanner(state.errorType, state.statusCode, state.repeated, state.callback)

    /**
     * The state's fields map to the title, description, button animation, button type and button
     * title parameters in that order.
     */
    fun displayErrorBanner(state: EventListState.DisplayLongErrorBanner) =
        displayErrorBanner(state.line1, state.line2, state.codeError, state.buttonType, state.vShift)

    fun processAlertMessages(state: EventListState.ProcessTMXAlertMessages) {
        // Needs an attached fragment, since requireContext throws otherwise.
        CommonUtils.processTmxAlertMessages(requireContext(), state.messages, null)
    }

    override fun showExpiredSession() {
        displayProgress(false)
        val host = activity
        // The alert shows only when the host activity implements SessionExpiredHandler; otherwise
        // only the progress stops.
        if (host is SessionExpiredHandler) {
            SessionExpiredAlert.showFailureAlertDialog(host)
        }
    }

    private fun openEvent(eventInfo: TmxEventListModel.EventInfo) {
        // The selected event travels to the tickets screen as the "selected_event" extra.
        startActivity(
            Intent(requireContext(), EventTicketsView::class.java).putExtra("selected_event", eventInfo)
        )
    }

    /**
     * Minutes are truncated, so 150000 ms gives 2 minutes; below one minute it falls to seconds,
     * so 45000 ms gives 45 seconds.
     */
    private fun intervalText(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis).toInt()
        return if (minutes > 0) {
            resources.getQuantityString(R.plurals.tickets_minutes, minutes, minutes)
        } else {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis).toInt()
            resources.getQuantityString(R.plurals.tickets_seconds, seconds, seconds)
        }
    }

    companion object {
        private const val ARG_SCREEN_TYPE = "screen_type"

        @JvmStatic
        fun newInstance(screenType: EventsScreenType): TmxEventListView = TmxEventListView().apply {
            // Stored under the same key the lazy screenType reads back.
            arguments = Bundle().apply { putSerializable(ARG_SCREEN_TYPE, screenType) }
        }
    }
}
