/*
 * Shows one event's tickets as swipeable cards, with the send and sell buttons and a column of
 * module cards below them. In onViewCreated the fragment builds a model and a presenter from its
 * arguments and must assign the presenter before anything else calls it. From then on the
 * presenter drives the screen through the contract methods, and the fragment passes page swipes,
 * button taps and the results of the web pages, MFA and transfer sheet back to it. Changes that
 * need a fresh ticket list go to the parent through RequestTickets. Because binding and buttons
 * are nulled when the view is destroyed, view calls that arrive later do nothing.
 */
package com.dranotix.tickets.event_tickets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.dranotix.authenticationsdk.MFAErrorType
import com.dranotix.tickets.R
import com.dranotix.tickets.TicketsModuleDelegate
import com.dranotix.tickets.assign.initiateTransferOnReloadIfNeeded
import com.dranotix.tickets.assign.observeAssignNavigation
import com.dranotix.tickets.assign.toAssignInProgress
import com.dranotix.tickets.databinding.TicketsTicketsScreenBinding
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.HealthCheck
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface
import com.dranotix.tickets.moreticketactions.subscribeMoreTicketActions
import com.dranotix.tickets.newarchitecture.assign.app.AssignSenderActivity
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.EventUI
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.resale.TmxCancelResaleListener
import com.dranotix.tickets.transfer.InitiateTransferPostBody
import com.dranotix.tickets.transfer.TmxCancelTransferListener
import com.dranotix.tickets.transfer.TmxCancelTransferResponseBody
import com.dranotix.tickets.transfer.TmxInitiateTransferListener
import com.dranotix.tickets.transfer.TmxInitiateTransferResponseBody
import com.dranotix.tickets.transfer.TmxTransferDialogView
import com.dranotix.tickets.transfer.TmxTransferError
import com.dranotix.tickets.util.DialogUtils
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.tickets.util.PresenceSdkFileUtils
import com.dranotix.tickets.util.TmxWebUriHelper
import com.dranotix.tickets.eventlist.TmxEventListModel.EventInfo
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.event_tickets.modules.next_home_game.NextHomeGameModule
import com.dranotix.tickets.event_tickets.modules.repository.DiscoveryEventRepositoryImpl
import com.dranotix.tickets.event_tickets.modules.upcoming_artist_team.UpcomingArtistTeamModule
import com.dranotix.tickets.event_tickets.modules.upcoming_venue.UpcomingVenueModule
import kotlinx.coroutines.launch

/**
 * The ticket cards of one event, one page per ticket, with the send/sell action buttons and the
 * module cards below them. The tickets are read back from the files named by the arguments; the
 * parent (see EventTicketsListView) is told through [RequestTickets] when the list has to be
 * fetched again.
 */
class TmxTicketsPagerView : Fragment(), TmxTicketsPagerContract.View, TmxInitiateTransferListener,
    TmxCancelTransferListener, TmxCancelResaleListener {

    /** Implemented by the parent that owns the ticket list. */
    interface RequestTickets {
        /**
         * Called from onTransferCancelResponse, which passes on the cancel dialog's response and
         * source unchanged.
         */
        fun onCancelTransferStarted(responseBody: TmxCancelTransferResponseBody?, eventSource: EventSource?)
        /**
         * Called from onResaleDeleteSuccess with the id of the posting that was deleted.
         */
        fun onCancelPostingStarted(mPostingId: String?)
        /**
         * Reached through this fragment's refreshTicketsView.
         */
        fun refreshTicketsView()
        fun onTicketsChanged(curPostion: Int, hasLoaded: Boolean)
    }

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException,
     * which is why onResume checks isInitialized first.
     */
    lateinit var presenter: TmxTicketsPagerContract.Presenter
    /**
     * Holds the more-actions card once one has been added. The host-module observer adds another
     * such card only while this is null.
     */
    var moreTicketActionsModule: MoreTicketActionsModule? = null

    /**
     * Set to null in onDestroyView, so every later use goes through a null check and does nothing
     * once the view is gone.
     */
    private var binding: TicketsTicketsScreenBinding? = null
    private var adapter: TmxTicketsPagerAdapter? = null
    private var buttons: ModuleSendSellButtons? = null
    /**
     * The list from the last populateEventList call. navigateTo checks requested pages against its
     * indices.
     */
    private var tickets: List<EventTicket> = emptyList()
    /**
     * Filled by showTicketActions and emptied by hideTicketActions. While it is empty,
     * showMoreOptionsButtonBar shows nothing.
     */
    private var ticketActions: List<TmxEventTicketsResponseBody.TicketAction> = emptyList()
    /**
     * Closed by hideMoreOptionsButtonBar and by onDestroyView, so the list dialog does not outlive
     * the screen.
     */
    private var actionsDialog: AlertDialog? = null

    /**
     * Registered as a field initializer because registerForActivityResult has to run before the
     * fragment is created. Any return from a launched web page refreshes the tickets, whatever its
     * result code.
     */
    private val webLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.handleRefreshTicketsView()
    }

    /**
     * RESULT_OK counts as success. Any other result reads the serializable "MFA_ERROR" extra; when
     * that extra is missing or has another type, the error is reported as UserCancelled.
     */
    private val mfaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.onMfaForTransferSuccess()
        } else {
            presenter.onMfaForTransferError(
                result.data?.getSerializableExtra("MFA_ERROR") as? MFAErrorType ?: MFAErrorType.UserCancelled
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        val screen = TicketsTicketsScreenBinding.inflate(inflater, container, false)
        binding = screen
        return screen.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments are treated as an empty Bundle, so the event is null and both flags
        // are false.
        val args = arguments ?: Bundle()
        val context = requireContext()
        val eventInfo: EventInfo? = args.getParcelable("selected_event")
        val model = TmxTicketsPagerModel(context, eventInfo, args.getBoolean("is_series_child", false))
        // The presenter receives the whole argument bundle in addition to the model built from it.
        val pagerPresenter = TmxTicketsPagerPresenter(this, model, context, ConfigManager.getInstance(context), args)
        // Assigned before any code that might call back into the presenter, such as the page
        // listener, the buttons and start.
        presenter = pagerPresenter
        // Returns only after the presenter is set, so presenter calls still work even when there
        // is no binding.
        val screen = binding ?: return

        // The adapter starts with no tickets and gets its data later through populateEventList and
        // swapData.
        adapter = TmxTicketsPagerAdapter(childFragmentManager, emptyList(), eventInfo, args.getBoolean("is_loading", false))
        screen.ticketsVpEventTickets.adapter = adapter
        screen.ticketsVpEventTickets.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Keeps the page indicator on the same position as the pager before the presenter
                // is told about the new page.
                screen.ticketsCpiTickets.selection = position
                presenter.onPageChanged(position)
            }
        })
        screen.ticketsHealthCheckRow.healthCheckMoreInfo.setOnClickListener { presenter.onHealthCheckMoreInfoTapped() }
        screen.ticketsTransferResaleDisabled.setOnClickListener { presenter.onTransferResaleDisabledLabelClicked() }

        // The send/sell buttons go in the internal container, above the external module cards, and
        // are wired to the presenter.
        buttons = ModuleSendSellButtons(context).also {
            screen.ticketsTicketsInternalModuleContainer.addView(it)
            it.setViews(presenter)
        }

        // Uses the view's lifecycle scope, so the presenter's coroutines are cancelled when the
        // view is destroyed, not only the fragment.
        pagerPresenter.start(viewLifecycleOwner.lifecycleScope)
        presenter.calculateTicketCardHeight()
        // onPageSelected does not fire for the page that is shown first, so the presenter is told
        // about the starting item (0 on a fresh view) here.
        presenter.onPageChanged(screen.ticketsVpEventTickets.currentItem)
        addModules(screen, eventInfo)
        subscribeMoreTicketActions()
        initiateTransferOnReloadIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        if (::presenter.isInitialized) observeAssignNavigation()
    }

    /** The SDK's own more-ticket-actions card and the cards the host app hands over per order. */
    private fun addModules(screen: TicketsTicketsScreenBinding, eventInfo: EventInfo?) {
        // The SDK's more-actions card needs a non-empty event id, a host activity, and the module
        // not being disabled. It is added first, so it sits at the top of the external container.
        val eventId = presenter.eventId
        if (!presenter.isMoreTicketActionsModuleDisabled && !eventId.isNullOrEmpty() && activity != null) {
            moreTicketActionsModule = MoreTicketActionsModule(eventId).also {
                screen.ticketsTicketsExternalModuleContainer.addView(it.build(this, webLauncher))
            }
        }
        addSdkModules(screen)
        // Reports the cards as the fan scrolls to them, through the SDK's analytics that the host observes.
        ModuleAnalytics(UserAnalyticsDelegate.handler, ModuleVisibilityActionHandler(), viewLifecycleOwner.lifecycleScope,
            screen.ticketsScrollview, screen.ticketsTicketsExternalModuleContainer)()
        // Without a host delegate only the host's cards are skipped; the SDK cards above have
        // already been added.
        val delegate: TicketsModuleDelegate = TicketsSDKSingleton.getModuleDelegate() ?: return
        // Each order gets its own LiveData. Entries whose order is null are skipped.
        for (orderData in presenter.orderDataList) {
            val order = orderData.order ?: continue
            // Missing order ids become empty strings. The encoded id and location are passed on as
            // they are.
            val moduleOrder = TicketsModuleDelegate.Order(
                eventId.orEmpty(), presenter.venueId,
                TicketsModuleDelegate.OrderInfo(order.orderId.orEmpty(), order.displayOrderId.orEmpty(), order.encodedOrderId, order.latLng),
                orderData.tickets
            )
            // Observed with the view's lifecycle, so the observer is removed when the view is
            // destroyed.
            delegate.getCustomModulesLiveData(moduleOrder).observe(viewLifecycleOwner) { modules ->
                // The SDK's own module types come unbuilt from the host; the pager builds them (one more-actions card per event).
                modules.mapNotNull {
                    // Ready-made views are kept as they are. Seat upgrades are built unless that
                    // module is disabled. A more-actions module is built only if none exists yet.
                    // Any other type is dropped.
                    when (it) {
                        is View -> it
                        is SeatUpgradesModule -> if (presenter.isSeatUpgradesModuleDisabled) null else it.build()
                        is MoreTicketActionsModule -> if (moreTicketActionsModule == null) it.also { m -> moreTicketActionsModule = m }.build(this, webLauncher) else null
                        else -> null
                    }
                }.forEach { module ->
                    (module.parent as? ViewGroup)?.removeView(module)
                    // The line above detaches a view that still has an old parent, because addView
                    // throws IllegalStateException for a child that already has one.
                    screen.ticketsTicketsExternalModuleContainer.addView(module)
                }
            }
        }
    }

    /**
     * The SDK's own cards, one each per event: the account manager's invoice for Archtics events (its page and
     * sign-in cookie are the team's account manager's); the venue's card; and, for an event the Discovery API knows
     * (its host event id), the next home game and the attraction's upcoming games and concerts, which ask that API
     * and stay empty when it has nothing. Their "get tickets" and games/concerts buttons open the attraction's page.
     */
    private fun addSdkModules(screen: TicketsTicketsScreenBinding) {
        val context = requireContext()
        val container = screen.ticketsTicketsExternalModuleContainer
        val eventSource = presenter.eventSource
        // The invoice card is added only for Archtics events and only while the fragment is
        // attached to an activity.
        if (eventSource == EventSource.ARCHTICS && activity != null) {
            container.addView(InvoiceModule().build(this, webLauncher, eventSource))
        }
        // The venue card is added for every event, even one without a host event id.
        container.addView(UpcomingVenueModule(context).build())
        val discoveryEventId = presenter.eventInfo?.mHostEventId
        // Without a host event id the two Discovery cards are left out.
        if (discoveryEventId.isNullOrEmpty()) return
        val repository = DiscoveryEventRepositoryImpl.create(context)
        // Formats the attraction id into the attraction_path string and opens the result in the
        // web view. The same lambda serves both buttons of the artist/team card.
        val openAttraction = { attractionId: String ->
            startActivity(TmxWebUriHelper.openWebUriWebView(context, getString(R.string.attraction_path, attractionId)))
        }
        // Runs on the view's lifecycle scope, so the lookups stop when the view is destroyed and
        // do not add cards to a dead container.
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed lookup (no network, no later game, no image that fits) leaves its card out.
            runCatching { NextHomeGameModule(context, discoveryEventId, repository, openAttraction).build() }
                .getOrNull()?.let { container.addView(it) }
            // Starts only after the next-home-game build has returned, so when both succeed the
            // next-home-game card sits above this one.
            runCatching { UpcomingArtistTeamModule(context, repository, discoveryEventId, openAttraction, openAttraction).build() }
                .getOrNull()?.let { container.addView(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes an open actions dialog so its window does not outlive the view.
        actionsDialog?.dismiss()
        binding = null
        buttons = null
        adapter = null
    }

    override fun setCurrentPageItem(position: Int) {
        navigateTo(position)
    }

    /**
     * For example, with 3 tickets the indicator shows 3 dots and is visible. With 0 or 1 ticket it
     * is hidden.
     */
    override fun populateEventList(listOfTickets: List<EventTicket>) {
        tickets = listOfTickets
        adapter?.swapData(listOfTickets)
        binding?.ticketsCpiTickets?.let {
            it.count = listOfTickets.size
            it.visibility = if (listOfTickets.size > 1) View.VISIBLE else View.GONE
        }
    }

    override fun swapAdapterData(
        listOfTickets: List<EventTicket>, saleableTickets: List<EventTicket>,
        transferableTicket: List<EventTicket>, eventTicket: EventTicket
    ) {
        // Saleable and transferable tickets are stored before updateAdapter, so the update sees
        // them. Without a view, the current item falls back to 0.
        presenter.setSaleableTickets(saleableTickets)
        presenter.setTransferableTickets(transferableTicket)
        presenter.updateAdapter(listOfTickets, binding?.ticketsVpEventTickets?.currentItem ?: 0, eventTicket)
    }

    override fun barcodeSelected(position: Int, isReady: Boolean, ticketInfo: EventTicket) {
        // A barcode that is not ready leaves the pager where it is. ticketInfo is not used here.
        if (isReady) navigateTo(position)
    }

    override fun showError(message: String) {
        // requireContext throws if the fragment is no longer attached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun launchResaleWebView(
        accessToken: String?, eventSource: EventSource?, listOfTickets: List<EventTicket>, hasMappingId: Boolean?
    ) {
        // The presenter's US/Canada resale, and a host event's forced web transfer (the order's page), for the event
        // accessToken names. A null source goes with host, as the tickets fetcher takes it.
        val context = requireContext()
        // A null token becomes an empty string and a null hasMappingId counts as false. The
        // manager is built and invoked at once.
        ResellUSModuleManager(context, childFragmentManager, presenter.orderDataList, ConfigManager.getInstance(context),
            LocaleHelper.getLocaleForWeb(context), accessToken.orEmpty(), webLauncher, eventSource ?: EventSource.HOST,
            listOfTickets, hasMappingId == true)()
    }

    override fun startNAMResale(accessToken: String?, eventSource: EventSource?) {
        // Without buttons (the view is destroyed) no resale starts. The page opens through
        // webLauncher, so returning from it refreshes the tickets.
        val sendSell = buttons ?: return
        webLauncher.launch(sendSell.startResale(accessToken.orEmpty(), TransferSellNAMHandler(NAMWebPageSettings(requireContext(), eventSource))))
    }

    override fun startNAMTransfer(accessToken: String?, eventSource: EventSource?) {
        val sendSell = buttons ?: return
        // Same as startNAMResale, but opens the transfer intent from the buttons.
        webLauncher.launch(sendSell.startTransfer(accessToken.orEmpty(), TransferSellNAMHandler(NAMWebPageSettings(requireContext(), eventSource))))
    }

    override fun startAssign(eventUI: EventUI) {
        startActivity(AssignSenderActivity.newAssign(requireContext(), eventUI))
    }

    override fun editAssign(eventUI: EventUI, listOfTickets: List<EventTicket>) {
        // The bridge may be absent, in which case a null user is passed to toAssignInProgress.
        val currentUser = AssignInjector.getPSDKBridge()?.currentUser
        startActivity(AssignSenderActivity.editAssign(requireContext(), eventUI, listOfTickets.toAssignInProgress(currentUser)))
    }

    override fun hideSendButton() {
        buttons?.setSendButtonVisibility(false)
    }

    override fun hideSellButton() {
        buttons?.setSellButtonVisibility(false)
    }

    /** Opens the transfer sheet over the transferable tickets, stored for it under their own file. */
    override fun sendTickets() {
        val fileName = "presence_sdk_tickets_store_for_send_flow.ser"
        // Written before the sheet is created, because the sheet only receives the file name, not
        // the tickets.
        PresenceSdkFileUtils.storeTicketList(requireContext(), presenter.transferableTickets, fileName)
        sendTransferInitiateAnalyticEvent(presenter.transferableTickets, requireContext().applicationContext)
        TmxTransferDialogView.getInstance(Bundle().apply {
            putString("event_tickets", fileName)
            putParcelable("selected_event", presenter.eventInfo)
        }).show(childFragmentManager, TmxTransferDialogView::class.java.simpleName)
    }

    override fun startSendTextSMS(smsData: MoreTicketActionsJSInterface.SmsData) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${smsData.phoneNumber}"))
            .putExtra("sms_body", smsData.message)
        // The intent is started only if some activity can handle it; otherwise the tap does
        // nothing and shows no error.
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
    }

    override fun setTicketsLoading(isLoading: Boolean) {
        // Both the page adapter and the presenter get the same loading flag.
        adapter?.setTicketsLoading(isLoading, requireContext())
        presenter.setTicketsLoading(isLoading)
    }

    override fun hideTicketActions() {
        ticketActions = emptyList()
    }

    override fun showTicketActions(ticketActions: List<TmxEventTicketsResponseBody.TicketAction>) {
        this.ticketActions = ticketActions
    }

    /** The height comes in dp; 0 leaves the layout's own height. */
    override fun setTicketCardHeight(ticketCardHeight: Float) {
        if (ticketCardHeight <= 0f) return
        val pager = binding?.ticketsVpEventTickets ?: return
        pager.layoutParams = pager.layoutParams.apply {
            // For example, 200 dp on a density of 2.75 gives 550 px; toInt drops any fraction.
            // Negative heights are ignored along with 0.
            height = (ticketCardHeight * resources.displayMetrics.density).toInt()
        }
    }

    override fun setSellButtonState(isEnabled: Boolean) {
        buttons?.setSellButtonState(isEnabled)
    }

    override fun setTransferButtonState(isEnabled: Boolean) {
        buttons?.setSendTicketsState(isEnabled)
    }

    override fun setupSeekgeekSellButton(eventId: String?) {
        // The value passed in is used directly as the URL to open. When it is null, no sell action
        // is wired.
        val url = eventId ?: return
        buttons?.setupSellForSeatgeek { startActivity(TmxWebUriHelper.openWebUriWebView(requireContext(), url)) }
    }

    /**
     * Does nothing unless the parent fragment implements RequestTickets.
     */
    override fun refreshTicketsView() {
        (parentFragment as? RequestTickets)?.refreshTicketsView()
    }

    /** Shows the ticket at pageNum; out-of-range pages are ignored. */
    override fun navigateTo(pageNum: Int) {
        // For example, with 3 tickets only pages 0 to 2 are accepted; with an empty list every
        // page is ignored.
        if (pageNum in tickets.indices) {
            binding?.ticketsVpEventTickets?.currentItem = pageNum
        }
    }

    override fun showCannotTransferResaleLabel(hasThirdParty: Boolean, canResaleTransferFalsly: Boolean, isPackageView: Boolean) {
        // The label shows only when there is a third party and the two flags are not both true.
        // Third party with both flags true hides it, and no third party always hides it.
        binding?.ticketsTransferResaleDisabled?.visibility =
            if (hasThirdParty && (!canResaleTransferFalsly || !isPackageView)) View.VISIBLE else View.GONE
    }

    override fun displaySellActionButton(isCardPDFOnly: Boolean) {
        buttons?.displaySellActionButton(isCardPDFOnly)
    }

    override fun displaySendActionButton(enabled: Boolean) {
        buttons?.displaySendActionButton(enabled)
    }

    override fun displayExperienceActionButton(isCardPDFOnly: Boolean) {
        buttons?.displayExperienceActionButton(isCardPDFOnly)
    }

    override fun setExperienceButtonState(isMenuItemEnabled: Boolean) {
        buttons?.setExperienceButtonState(isMenuItemEnabled)
    }

    override fun displayMoreOptionsButton(isEnabled: Boolean) {
        buttons?.displayMoreOptionsButton(isEnabled)
    }

    override fun hideMoreOptionsButtonBar() {
        actionsDialog?.dismiss()
        actionsDialog = null
    }

    override fun displayTicketActionActivity(experienceUrlValue: String?) {
        val url = experienceUrlValue ?: return
        startActivity(TmxWebUriHelper.openWebUriWebView(requireContext(), url))
    }

    override fun setMoreOptionsButtonState(isEnabled: Boolean) {
        buttons?.setMoreOptionsButtonState(isEnabled)
    }

    override fun displayVenueBanner(isSportsXR: Boolean) {
        binding?.ticketsViewVenueBanner?.root?.visibility = if (isSportsXR) View.VISIBLE else View.GONE
    }

    override fun displaySeriesDialog() {
        // OK passes the choice to the presenter; Cancel only closes the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.tickets_transfer_series_message)
            .setPositiveButton(R.string.tickets_transfer_ok) { _, _ -> presenter.onTransferForSeriesOkay() }
            .setNegativeButton(R.string.tickets_assign_cancel, null)
            .show()
    }

    override fun displayPopup() {
        // Does the same thing as tapping the disabled label.
        presenter.onTransferResaleDisabledLabelClicked()
    }

    override fun sendTransferInitiateAnalyticEvent(transferableTickets: List<EventTicket>, applicationContext: Context) {
        // The count goes in as a string, for example "4" for four tickets. The applicationContext
        // parameter is not used.
        val data = Bundle()
        data.putString(UserAnalyticsActions.ActionData.EVENT_ID.actionDataName, presenter.eventId)
        data.putString(UserAnalyticsActions.ActionData.INITIATE_TRANSFER_TICKET_COUNT.actionDataName, transferableTickets.size.toString())
        UserAnalyticsDelegate.handler.sendAnalyticsEvent(
            UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_TRANSFERINITIATED.actionName, data)
        )
    }

    override fun displayHealthCheckRow(hasHealthCheck: Boolean, healthCheck: HealthCheck?) {
        val row = binding?.ticketsHealthCheckRow ?: return
        row.root.visibility = if (hasHealthCheck) View.VISIBLE else View.GONE
        // A null check or a null summary shows empty text.
        row.healthCheckRequired.text = healthCheck?.mSummary.orEmpty()
    }

    /** The first button of the dialog is "learn more", which opens the provider's page. */
    override fun showHealthCheckDialog(healthCheck: HealthCheck?) {
        // No dialog is shown for a null health check.
        val check = healthCheck ?: return
        DialogUtils.showHealthCheckDialog(requireContext(), check) { modal, buttonId ->
            modal.dismiss()
            val url = check.mLearnMoreUrl
            // Every button closes the dialog, but only button 0 with a non-empty URL opens a page.
            if (buttonId == 0 && !url.isNullOrEmpty()) {
                startActivity(TmxWebUriHelper.openWebUriWebView(requireContext(), url))
            }
        }
    }

    override fun displayTransferResaleDisabledPopup(hasThirdParty: Boolean, isPackageView: Boolean) {
        // No third party and no package view gives the "both" message. No third party with a
        // package view gives transfer-disabled. Any third party gives resale-disabled, whatever
        // isPackageView is.
        val message = when {
            !hasThirdParty && !isPackageView -> R.string.tickets_transfer_resale_disabled_both
            !hasThirdParty -> R.string.tickets_transfer_disabled_message
            else -> R.string.tickets_resale_disabled_message
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.tickets_tickets_cannot_transfer_resale_button_label)
            .setMessage(message)
            .setPositiveButton(R.string.tickets_transfer_ok, null)
            .show()
    }

    override fun displayMfaForTransfer() {
        // An unknown member id is passed as an empty string.
        val memberId = UserInfoManager.getInstance(requireContext()).memberId.orEmpty()
        val intent = MFAIntentBuilder(requireActivity(), memberId).build()
        // When no MFA intent can be built, the presenter gets a Generic error and nothing is
        // launched.
        if (intent != null) mfaLauncher.launch(intent) else presenter.onMfaForTransferError(MFAErrorType.Generic)
    }

    @Deprecated("Deprecated in the contract")
    override fun hideExperienceButtonBar() {
        buttons?.displayExperienceActionButton(false)
    }

    @Deprecated("Deprecated in the contract")
    override fun showExperienceButtonBar() {
        buttons?.displayExperienceActionButton(true)
    }

    /** Lists the ticket actions of the shown ticket; a tap opens that action's page. */
    override fun showMoreOptionsButtonBar() {
        // Works on a snapshot of the list, so the tapped index still matches the labels shown even
        // if ticketActions changes while the dialog is open.
        val actions = ticketActions
        if (actions.isEmpty()) return
        actionsDialog = AlertDialog.Builder(requireContext())
            .setItems(actions.map { it.buttonLabel ?: it.type.orEmpty() }.toTypedArray()) { _, which ->
                presenter.onDynamicActionTapped(actions[which])
            }
            .show()
    }

    override fun updateExperienceActionSheet(isEventInOrderAction: Boolean, isSellingAllowedFlag: Boolean, isTransferAllowedFlag: Boolean) {
        // Combines the three button updates: sell state, send state and experience-button
        // visibility.
        setSellButtonState(isSellingAllowedFlag)
        setTransferButtonState(isTransferAllowedFlag)
        displayExperienceActionButton(isEventInOrderAction)
    }

    override fun displayExperienceMenuItem(isVisible: Boolean) {
        buttons?.displayExperienceActionButton(isVisible)
    }

    override fun setTransferButtonProgress(isTransferProgress: Boolean) {
        buttons?.setTransferButtonProgress(isTransferProgress)
    }

    override fun setResaleButtonProgress(isTransferProgress: Boolean) {
        // This and setResaleActionButtonProgress both drive the same resale progress indicator.
        buttons?.setResaleButtonProgress(isTransferProgress)
    }

    override fun setResaleActionButtonProgress(isTransferProgress: Boolean) {
        buttons?.setResaleButtonProgress(isTransferProgress)
    }

    // TmxInitiateTransferListener: the transfer sheet reports back here.

    override fun onTransferInitiateStarted(postBody: InitiateTransferPostBody?) {
        // Progress is switched on here and off again on either the response or the error.
        setTransferButtonProgress(true)
    }

    override fun onTransferInitiateResponse(eventTickets: List<EventTicket>?, response: TmxInitiateTransferResponseBody?) {
        setTransferButtonProgress(false)
        // A successful transfer refreshes the tickets through the presenter.
        presenter.handleRefreshTicketsView()
    }

    override fun onTransferInitiateError(error: TmxTransferError?) {
        setTransferButtonProgress(false)
        // The error details are not shown; a fixed message is.
        showError(getString(R.string.tickets_transfer_failed))
    }

    override fun onTransferDismissed() {
        presenter.onTransferDismissed()
    }

    // TmxCancelTransferListener and TmxCancelResaleListener: a card's cancel dialogs report back here, and the
    // parent fetches the tickets again.

    override fun onTransferCancelResponse(response: TmxCancelTransferResponseBody?, source: EventSource?) {
        (parentFragment as? RequestTickets)?.onCancelTransferStarted(response, source)
    }

    override fun onTransferCancelError(errorCode: Int, errorMessage: String?) {
        // The error code and message are ignored in favour of a generic message.
        showError(getString(R.string.tickets_assign_something_went_wrong))
    }

    override fun showCancelWebPage(url: String?, source: EventSource?, isNFLAccount: Boolean?) {
        // A null URL becomes an empty string. The page opens through webLauncher, so returning
        // from it refreshes the tickets. isNFLAccount is not used.
        webLauncher.launch(TransferSellNAMHandler(NAMWebPageSettings(requireContext(), source)).transfer(url.orEmpty()))
    }

    /**
     * Nothing is shown while a resale deletion is in progress.
     */
    override fun onResaleDeleteStarted() {}

    override fun onResaleDeleteFailed() {
        showError(getString(R.string.tickets_assign_something_went_wrong))
    }

    override fun onResaleDeleteSuccess(postingId: String?) {
        (parentFragment as? RequestTickets)?.onCancelPostingStarted(postingId)
    }

    companion object {
        /**
         * onViewCreated reads "selected_event", "is_series_child" and "is_loading" from these
         * arguments and also hands the whole bundle to the presenter.
         */
        fun newInstance(args: Bundle): TmxTicketsPagerView = TmxTicketsPagerView().apply {
            arguments = args
        }
    }
}
