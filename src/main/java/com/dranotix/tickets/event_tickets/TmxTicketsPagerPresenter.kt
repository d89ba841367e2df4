/*
 * Presents the ticket pager for one event: it fills its model from a Bundle when built, then on
 * start pushes the health-check row, banner, pages, initial page and button states to the view.
 * Most methods decide whether the transfer, sell, experience and more-options buttons are shown or
 * enabled, using the model's ticket lists, the event source and ConfigManager flags. Connectivity
 * and loading state are kept here and combined again on each updateActionButtonsState call.
 * Transfer runs through forced web flows, MFA verification on the scope saved by start, or a
 * series dialog before sending. It also computes the ticket card height.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LifecycleCoroutineScope

import com.dranotix.authenticationsdk.MFAErrorType
import com.dranotix.tickets.EventOrders
import com.dranotix.tickets.TicketsModuleDelegate
import com.dranotix.tickets.assign.mapToUI
import com.dranotix.tickets.base.BasePresenter
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.mfa.MFATokenVerifier
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.EventUI
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.PresenceSdkFileUtils

/**
 * All state restored from args is written into pagerModel in init, so the view sees it only once
 * start runs.
 */
class TmxTicketsPagerPresenter(
    view: TmxTicketsPagerContract.View,
    pagerModel: TmxTicketsPagerModel,
    context: Context,
    configManager: ConfigManager,
    args: Bundle
    ) : BasePresenter<TmxTicketsPagerContract.View>(), TmxTicketsPagerContract.Presenter {

    companion object {
        /**
         * Screen height in pixels above which the assign flow adds 86 to the card height.
         */
        private const val MAX_HEIGHT_PX_FOR_CARD_VIEW = 2000
        /**
         * Compared with the section label's character length, so a label of 10 or more characters
         * marks the list as multiline.
         */
        private const val SECTION_MAX_WORDS = 10
    }

    private val pagerModel : TmxTicketsPagerModel = pagerModel
    private val configManager: ConfigManager = configManager
    /**
     * While true, the transfer, experience and more-options buttons stay disabled in
     * updateActionButtonsState.
     */
    private var areTicketsLoading = false
    /**
     * Last value passed to updateActionButtonsState, reused by setTicketsLoading; false until the
     * first call.
     */
    private var isConnected = false
    private val context: Context
    /**
     * Gates handleRefreshTicketsView; toggled by enableRefreshTicketsView and
     * disableRefreshTicketsView.
     */
    private var canRefreshTicketsView = true
    /**
     * Stays null until start runs with a view attached; startTransfer skips the MFA branch while
     * it is null.
     */
    private var lifecycleScope: LifecycleCoroutineScope? = null

    init {
        this.context = context
        this.canRefreshTicketsView = true
        setView(view)

        // Each list key is optional: a missing or empty string leaves that model list unchanged,
        // otherwise the string is passed with the context to retrieveTicketList.
        var eventTicketsString : String? = args.getString("event_tickets")
        if (!eventTicketsString.isNullOrEmpty())
            pagerModel.setEventTicketList(PresenceSdkFileUtils.retrieveTicketList(context, eventTicketsString))
        val saleableTicketsString: String? = args.getString("resellable_tickets")
        if (!saleableTicketsString.isNullOrEmpty())
            pagerModel.saleableTickets = PresenceSdkFileUtils.retrieveTicketList(context, saleableTicketsString)
        
        var transferableTicketsString: String? = args.getString("transferrable_tickets")
        if (!transferableTicketsString.isNullOrEmpty())
            pagerModel.setTransferableTickets(PresenceSdkFileUtils.retrieveTicketList(context, transferableTicketsString))

        // Defaults to false when the bundle lacks the key.
        areTicketsLoading = args.getBoolean("is_loading", false)

        // A key stored with a null value sets ticketToSelect to null; a value of another type
        // makes the cast throw.
        if (args.containsKey("ticket_to_select")) {
            pagerModel.ticketToSelect = args.getSerializable("ticket_to_select") as TmxEventTicketsResponseBody.EventTicket?
        }
    }

    override fun start(lifecycleScope: LifecycleCoroutineScope) {
        // Without a view nothing is drawn and lifecycleScope is not saved.
        val view = view ?: return

        this.lifecycleScope = lifecycleScope

        view.displayHealthCheckRow(pagerModel.hasHealthCheck, pagerModel.healthCheck)
        val assignFlowEnabled = configManager.isAssignFlowEnabled
        view.displayVenueBanner(assignFlowEnabled)
        view.populateEventList(pagerModel.getAllTickets())
        if (pagerModel.ticketToSelect != null) {
            val positionToShow = pagerModel.getAllTickets().sort().indexOf(pagerModel.ticketToSelect)
            // indexOf gives -1 for a ticket not in the list, which this check rejects, so no
            // navigation happens.
            if (positionToShow >= 0 && positionToShow < pagerModel.getAllTickets().size) {
                view.navigateTo(positionToShow)
                view.setCurrentPageItem(positionToShow)
            }
        }
        view.showCannotTransferResaleLabel(
            pagerModel.isF2FTicketOnTheList(), pagerModel.hasTransferableTickets,
            pagerModel.hasSaleableTickets
        )
        // Runs before the button states are set, and only hides buttons for SPORTXR events.
        setSendSellButtonsVisibility()
        view.setTransferButtonState(isTransferEnabledForTickets())

        // An override URL replaces the normal sell button state entirely.
        val sellButtonOverrideURL = pagerModel.getSellButtonOverrideURL()
        if (sellButtonOverrideURL != null) {
            view.setupSeekgeekSellButton(sellButtonOverrideURL)
        } else {
            // && binds tighter than ||, so hasSaleableTickets alone enables selling; for example
            // an ARCHTICS event with saleable tickets gets an enabled sell button.
            view.setSellButtonState(isSellEnabledForTickets() && isHostEventAndUSCAMarketplace() && !pagerModel.hasThirdParty || pagerModel.hasSaleableTickets)
        }
        // Starts disabled; only updateActionButtonsState can enable it.
        view.setExperienceButtonState(false)

        // Exactly one of the more-options button and the sell action button is displayed.
        if (pagerModel.hasTicketActions) {
            view.displayMoreOptionsButton(true)
            view.displaySellActionButton(false)
        } else {
            view.displayMoreOptionsButton(false)
            view.displaySellActionButton(true)
        }
    }

    private fun setSendSellButtonsVisibility() {
        // Reads the source from eventInfo, not from pagerModel.eventSource, and a null eventInfo
        // leaves both buttons visible.
        val eventSource = pagerModel.eventInfo?.mSource

        if (eventSource == EventSource.SPORTXR) {
            view?.hideSendButton()
            view?.hideSellButton()
        }

    }

    private fun isHostEventAndUSCAMarketplace(): Boolean {
        // True only for HOST events when the config is US or Canada.
        return (pagerModel.eventSource == EventSource.HOST) && (configManager.isUS || configManager.isCanada)
    }

    override fun setTicketsLoading(isLoading: Boolean) {
        this.areTicketsLoading = isLoading
        // Reuses the last known connectivity, so loading changes refresh buttons without a new
        // network state.
        updateActionButtonsState(isConnected)
    }

    override fun updateAdapter(eventTickets: List<TmxEventTicketsResponseBody.EventTicket>, currentSelectedPosition: Int, ticketToSelect: TmxEventTicketsResponseBody.EventTicket) {
        val view = view ?: return

        // The model picks the page to show from the new list, the previous position and the wanted
        // ticket; the view is repopulated before jumping there.
        val posToNavigate = pagerModel.updateEventTicketsList(eventTickets, currentSelectedPosition, ticketToSelect)
        view.populateEventList(pagerModel.getAllTickets())
        view.setCurrentPageItem(posToNavigate)
    }

    override fun getAllTickets(): List<TmxEventTicketsResponseBody.EventTicket> = pagerModel.getAllTickets()

    override fun getTransferableTickets(): List<TmxEventTicketsResponseBody.EventTicket> = pagerModel.getTransferableTickets()

    override fun getEventInfo() : TmxEventListModel.EventInfo? = pagerModel.eventInfo

    override fun setSaleableTickets(saleableTickets: List<TmxEventTicketsResponseBody.EventTicket>) {
        pagerModel.saleableTickets = saleableTickets
    }

    override fun setTransferableTickets(transferableTickets: List<TmxEventTicketsResponseBody.EventTicket>) {
        pagerModel.setTransferableTickets(transferableTickets)
    }

    override fun onDynamicActionTapped(ticketAction: TmxEventTicketsResponseBody.TicketAction) {
        view?.hideMoreOptionsButtonBar()
        view?.displayTicketActionActivity(ticketAction.url)
    }

    override fun onTransferDismissed() {
        pagerModel.isTransferInProgress = false
    }

    override fun startTransfer() {
        val view = view
        val scope: LifecycleCoroutineScope? = lifecycleScope

        view ?: return

        // Branch order matters: forced host web transfer wins over MFA, and MFA wins over forced
        // Archtics web transfer for an ARCHTICS source with MFA enabled.
        if (pagerModel.eventSource == EventSource.HOST && configManager.isForceHostWebTransfer) {
            view.launchResaleWebView(this.eventId, pagerModel.eventSource, transferableTickets, true)
        } else if (configManager.isMfaEnabledForSource(pagerModel.eventSource) && scope != null) {
            // The progress indicator stays on until the verification callback clears it.
            view.setTransferButtonProgress(true)
            MFATokenVerifier().verify(scope, pagerModel.getMemberId()) { isVerified ->
                // The view may have been detached while verifying, so read it again
                val currentView = this@TmxTicketsPagerPresenter.view ?: return@verify
                if (isVerified) {
                    currentView.setTransferButtonProgress(false)
                    displaySeriesDialogOrSendTickets()
                } else {
                    currentView.setTransferButtonProgress(false)
                    this@TmxTicketsPagerPresenter.view?.displayMfaForTransfer()
                }
            }
        } else if ((pagerModel.eventSource == EventSource.ARCHTICS) && configManager.isForceArchticsWebTransfer) {
            view.startNAMTransfer(this.eventId, pagerModel.eventSource)
        } else {
            displaySeriesDialogOrSendTickets()
        }
    }

    /**
     * Series children need confirmation first; onTransferForSeriesOkay then sends the tickets.
     */
    private fun displaySeriesDialogOrSendTickets() {
        if (pagerModel.isSeriesChild) {
            view?.displaySeriesDialog()
        } else {
            view?.sendTickets()
        }
    }

    override fun onTransferForSeriesOkay() {
        view ?: return
        view?.sendTickets()
    }

    /**
     * isTransferInProgress works as a skip flag: after onMfaForTransferError sets it, the next
     * success only clears it; otherwise success continues like a verified transfer.
     */
    override fun onMfaForTransferSuccess() {
        view ?: return

        if (pagerModel.isTransferInProgress) {
            pagerModel.isTransferInProgress = false
        } else {
            if (pagerModel.isSeriesChild) {
                view?.displaySeriesDialog()
            } else {
                view?.sendTickets()
            }
        }
    }

    override fun onMfaForTransferError(multiFactorAuthError: MFAErrorType) {
        // Sets the flag so the next onMfaForTransferSuccess does not send tickets.
        pagerModel.isTransferInProgress = true
    }

    override fun onMfaTransferInvalidDvtError() {
        // Sets the skip flag and shows the MFA prompt again.
        pagerModel.isTransferInProgress = true
        view?.displayMfaForTransfer()
    }

    override fun startResale() {
        // Outside North America, or when Archtics tickets are present, this does nothing.
        if (pagerModel.isNorthAmericaRegion() && !pagerModel.hasArchticsTickets) {
            view ?: return

            view?.launchResaleWebView(this.eventId, pagerModel.eventSource, allTickets, false)
        }
    }

    override fun updateActionButtonsState(isConnected: Boolean) {
        // Stored before the view check so later setTicketsLoading calls use it even if no view was
        // attached now.
        this.isConnected = isConnected
        view ?: return

        view?.setTransferButtonState(isTransferEnabledForTickets() && isConnected && !areTicketsLoading)

        if (pagerModel.getSellButtonOverrideURL() != null) {
            view?.setupSeekgeekSellButton(pagerModel.getSellButtonOverrideURL())
        } else {
            // Because of precedence, connectivity and loading apply only to the hasSaleableTickets
            // term; a HOST US/Canada event with saleable orders and no third party stays enabled
            // while offline.
            view?.setSellButtonState(isSellEnabledForTickets() && isHostEventAndUSCAMarketplace() && !pagerModel.hasThirdParty || pagerModel.hasSaleableTickets && isConnected && !areTicketsLoading)
        }

        view?.setExperienceButtonState(pagerModel.hasSaleableTickets && isConnected && !areTicketsLoading)
        view?.setMoreOptionsButtonState(isConnected && !areTicketsLoading)
    }

    override fun getEventName() : String? = pagerModel.eventName

    /**
     * Each experience action only closes the bar.
     */
    override fun doUpgradeTickets() {
        view?.hideExperienceButtonBar()
    }

    override fun doSitWithFriendsTickets() {
        view?.hideExperienceButtonBar()
    }

    override fun doNotGoingTickets() {
        view?.hideExperienceButtonBar()
    }

    override fun experienceBtnClick() {
        // The bar opens only when saleable tickets exist.
        if (pagerModel.hasSaleableTickets) {
            view?.showExperienceButtonBar()
        }
    }

    override fun onMoreOptionsTapped() {
        if (pagerModel.hasTicketActions) {
            view?.showMoreOptionsButtonBar()
        }
    }

    override fun onHealthCheckMoreInfoTapped() {
        if (pagerModel.hasHealthCheck) {
            view?.showHealthCheckDialog(pagerModel.healthCheck)
        }
    }

    override fun onPageChanged(position: Int) {
        // A null list hides the actions bar, while an empty list is still passed to
        // showTicketActions.
        val ticketActions: List<TmxEventTicketsResponseBody.TicketAction>? = pagerModel.getTicketActions(position)
        if (ticketActions != null) {
            view?.showTicketActions(ticketActions)
        } else {
            view?.hideTicketActions()
        }
    }

    override fun onTransferResaleDisabledLabelClicked() {
        view ?: return

        view?.displayTransferResaleDisabledPopup(pagerModel.hasTransferableTickets, pagerModel.hasSaleableTickets)
    }

    /**
     * Empty string when there is no eventInfo or no venue id.
     */
    override fun getVenueId() : String = pagerModel.eventInfo?.mEventVenueId ?: ""

    override fun getEventId(): String? = pagerModel.getEventId()

    override fun hasSaleableTickets() : Boolean = pagerModel.hasSaleableTickets

    override fun hasHealthCheck() : Boolean = pagerModel.hasHealthCheck

    /**
     * Shown when a F2F ticket is listed and transfer or resale is unavailable, e.g. transferable
     * tickets but no saleable ones.
     */
    override fun isManageTicketsLabelEnabled() : Boolean = pagerModel.isF2FTicketOnTheList() && (!pagerModel.hasTransferableTickets || !pagerModel.hasSaleableTickets)

    override fun isManageTicketsEnabled() : Boolean = pagerModel.isManageTicketsEnabled()

    override fun isSportsXR() : Boolean = pagerModel.isSportsXR()

    override fun getEventSource() : EventSource? = pagerModel.eventSource

    override fun getManageTicketsUrl() : String? = pagerModel.getManageTicketsUrl()

    override fun getOrderDataList(): List<OrderData> = pagerModel.getOrderDataList()

    override fun getPresenceEventOrder(): EventOrders? = pagerModel.getPresenceEventOrder()

    override fun isTransferEnabledForTickets(): Boolean {
        // Transfer is enabled if any order is transferrable or any ticket can be assigned.
        return pagerModel.isAnyOrderTransferrable() || pagerModel.isAnyTicketAvailableForAssign()
    }

    override fun isSellEnabledForTickets(): Boolean {
        return pagerModel.isAnyOrderSaleable()
    }

    override fun hasThirdParty(): Boolean {
        return pagerModel.hasThirdParty
    }

    override fun handleTransfer() {
        val assignFlowEnabled = configManager.isAssignFlowEnabled
        if (assignFlowEnabled) {
            // Every ticket, not just transferable ones, is mapped into the assign UI model.
            val listUIAssign = pagerModel.getAllTickets().map {it.mapToUI()}
            val eventUI = EventUI(pagerModel.getEventId(), pagerModel.eventName, listUIAssign)

            // An assignment already in progress is edited, not restarted.
            if (pagerModel.isAssignInProgress()) {
                view?.editAssign(eventUI, allTickets)
            } else {
                view?.startAssign(eventUI)
            }
        } else {
            startTransfer()
        }
    }

    override fun handleSell() {
        // ARCHTICS goes to the NAM resale screen; every other source, including null, goes through
        // startResale and its region checks.
        when(pagerModel.eventSource) {
            EventSource.HOST,
            EventSource.THIRD_PARTY,
            EventSource.THIRD_PARTY_PRIMARY,
            EventSource.THIRD_PARTY_AGENT,
            EventSource.MICROFLEX ,
            EventSource.SPORTXR,
            null -> {
                startResale()
            }

            EventSource.ARCHTICS -> {
                view?.startNAMResale(this.eventId,eventSource)
            }
        }
    }

    override fun isMoreTicketActionsModuleDisabled(): Boolean {
        // HOST events always disable this module, whatever the ticket statuses.
        return pagerModel.eventSource == EventSource.HOST || !pagerModel.isAnyTicketAvailableForMoreActionStatus()
    }

    override fun isSeatUpgradesModuleDisabled(): Boolean {
        return pagerModel.eventSource == EventSource.HOST || !pagerModel.isAnyTicketAvailableForExchangeStatus()
    }

    override fun startSendTextSMS(smsData: MoreTicketActionsJSInterface.SmsData) {
        view?.startSendTextSMS(smsData)
    }

    override fun enableRefreshTicketsView() {
        this.canRefreshTicketsView = true
    }

    override fun disableRefreshTicketsView() {
        this.canRefreshTicketsView = false
    }

    override fun handleRefreshTicketsView() {
        if (this.canRefreshTicketsView) {
            view?.refreshTicketsView()
        }
    }

    override fun calculateTicketCardHeight() {
        // Card height in the non-multiline case: base 248 with a module delegate or 224 without,
        // minus 24 for es-MX, minus 24 without a health check, minus 36 without the manage label,
        // plus 24, plus 86 with assign flow on a tall screen. Example: delegate, en-US, health
        // check, no label, assign on a 2400px screen gives 248-36+24+86 = 322.
        val delegate: TicketsModuleDelegate? = TicketsSDKSingleton.getModuleDelegate()

        // Any multiline section makes the height 0 and skips every other adjustment.
        val result = if (!hasMultilineSection) {
            var baseHeight = if (delegate != null) {
                248f
            } else {
                224f
            }
            // The match ignores case, and a null locale never matches.
            if (configManager.getLocale()?.equals("es-MX", ignoreCase = true) == true) {
                baseHeight -= 24f
            }
            if (!hasHealthCheck()) {
                baseHeight -= 24f
            }
            if (!isManageTicketsLabelEnabled()) {
                baseHeight -= 36f
            }
            baseHeight = 24f.plus(baseHeight)
            if (configManager.isAssignFlowEnabled
                && context.resources.displayMetrics.heightPixels > MAX_HEIGHT_PX_FOR_CARD_VIEW
            ) {
                baseHeight += 86f
            }
            baseHeight
        } else {
            0f
        }

        view?.setTicketCardHeight(result)
    }

    /**
     * Scans tickets in order and returns true at the first label of 10 or more characters; null or
     * empty labels are skipped.
     */
    private val hasMultilineSection : Boolean
        get() {
            for (eventTicket in pagerModel.getAllTickets()) {
                val sectionLabel = eventTicket.mSectionLabel
                if (!sectionLabel.isNullOrEmpty() && sectionLabel.length >= SECTION_MAX_WORDS) {
                    return true
                }
            }
            return false
        }
}
