/*
 * Converts event-ticket responses into assign-flow UI models and connects the assign feature to
 * the tickets pager and single-ticket views. toAssignInProgress sorts and de-duplicates a ticket
 * list, runs mapToUI on each ticket, and splits them into an owner ticket, the owner's extra
 * tickets and per-recipient assignees. loadAssignState calls it only when the user opens the
 * assign flow. The pager extensions share state through AssignInjector:
 * refreshTicketsAndStartTransfer records a transfer request and refreshes,
 * initiateTransferOnReloadIfNeeded starts and clears a pending request, and
 * observeAssignNavigation acts on the current navigation type once and then resets it.
 */
package com.dranotix.tickets.assign

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.event_tickets.TmxSingleTicketVariantView
import com.dranotix.tickets.event_tickets.TmxTicketsPagerView
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.newarchitecture.assign.app.AssignSenderActivity
import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.CurrentUser
import com.dranotix.tickets.newarchitecture.assign.common.ui.isEqualsTo
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model.EventDate
import com.dranotix.tickets.newarchitecture.assign.features.sender.navigation.NavigationType
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.AssignInProgressUI
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.EventUI
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.TicketUI
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data.AssignEntity
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.navigation.TicketPreviewNavigation
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.ui.TicketPreviewUI
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.ui.mapToUI
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.TmxWebUriHelper

/**
 * Tickets with no assign or no recipient are skipped. A ticket belongs to the current user when
 * its assign type is SELF or its recipient email or phone matches currentUser. The first such
 * non-dependant ticket is the owner ticket, and the user's other tickets become
 * ownerDependantTickets. Each remaining non-dependant ticket creates one assignee. Each remaining
 * dependant ticket joins the assignee whose contact info matches.
 */
fun List<TmxEventTicketsResponseBody.EventTicket>.toAssignInProgress(currentUser: CurrentUser?): AssignInProgressUI {
    val dependantMembers = mutableListOf<AssignInProgressUI.AssigneeUI>()
    val potentialTickets = mutableListOf<TicketUI>()
    var creator: AssignInProgressUI.AssignOperationUI? = null
    var creatorTicket: TicketUI? = null

    // Holds the sorted tickets with repeated ids removed. Because the sort runs first, the
    // non-dependant copy of a repeated id is the one kept.
    val ticketsById = mutableListOf<TmxEventTicketsResponseBody.EventTicket>()
    val seenTicketIds = mutableSetOf<String?>()

    // Non-dependant assigned tickets come first so their assignees exist before dependant tickets are attached
    for (eventTicket in this
        .sortedWith(compareByDescending<TmxEventTicketsResponseBody.EventTicket> { it.assign?.dependant == false })) {
        // add returns false for an id already in the set, so later duplicates are dropped. A null
        // id counts as an id, so only the first ticket with a null id stays.
        if (seenTicketIds.add(eventTicket.mTicketId)) {
            ticketsById.add(eventTicket)
        }
    }

    for (eventTicket in ticketsById) {
        val assign = eventTicket.assign ?: continue
        val recipient = assign.recipient ?: continue

        val ticketUi = eventTicket.mapToUI()
        val isCreator =
            assign.assignType == "SELF" || recipient.email.isEqualsTo(
                currentUser?.email
            ) || recipient.phone.isEqualsTo(currentUser?.phone)

        // Only the first matching non-dependant ticket becomes the owner. The continue keeps it
        // out of potentialTickets.
        if (isCreator && creatorTicket == null && assign.dependant.not()) {
            creator = AssignInProgressUI.AssignOperationUI(assign.id, "")
            creatorTicket = ticketUi
            continue
        }

        // Covers the user's dependant tickets and any further non-dependant ones after the owner
        // ticket is chosen.
        if (isCreator) {
            potentialTickets.add(ticketUi)
            continue
        }

        // Info prefers the phone, and like the type it treats a blank phone as absent. A non-null
        // blank phone therefore gives the email as info with type MAIL.
        val contactUI = AssignInProgressUI.ContactUI(
            firstName = recipient.firstName.orEmpty(),
            lastName = recipient.lastName.orEmpty(),
            info = recipient.phone?.takeIf { it.isNotBlank() } ?: recipient.email.orEmpty(),
            type = if (recipient.phone.isNullOrBlank()) {
                AssignInProgressUI.ContactUI.Type.MAIL
            } else {
                AssignInProgressUI.ContactUI.Type.PHONE
            }
        )
        // The match ignores case, so "Accepted" counts. Any other value, null included, gives
        // PENDING.
        val status = if (assign.status.equals("accepted", true)) {
            AssignInProgressUI.AssigneeUI.Status.ACCEPTED
        } else {
            AssignInProgressUI.AssigneeUI.Status.PENDING
        }
        val operation = AssignInProgressUI.AssignOperationUI(assign.id, "")

        // A non-dependant ticket starts a new assignee with an empty dependant list. Later
        // dependant tickets for the same contact are appended to that list.
        if (assign.dependant.not()) {
            dependantMembers.add(
                AssignInProgressUI.AssigneeUI(
                    contact = contactUI,
                    selectedTicket = ticketUi,
                    status = status,
                    dependantTickets = mutableListOf(),
                    assignOperation = operation
                )
            )
        } else {
            val indexOfAssigneeUI =
                dependantMembers.indexOfFirst { it.contact!!.info.equals(contactUI.info, true) }
            if (indexOfAssigneeUI != -1) {
                val memberUI = dependantMembers[indexOfAssigneeUI]
                val dependantTickets = memberUI.dependantTickets!!.toMutableList()
                dependantTickets.add(ticketUi)
                // The entry is replaced with a copy that carries the extended list, rather than
                // the stored assignee being mutated.
                dependantMembers[indexOfAssigneeUI] =
                    memberUI.copy(dependantTickets = dependantTickets)
            }
        }
    }

    return AssignInProgressUI(
        assignOperation = creator,
        ownerTicket = creatorTicket,
        ownerDependantTickets = potentialTickets,
        assignees = dependantMembers
    )
}

/**
 * The title fills the seat-information string with section, row and seat, using "-" for each
 * missing label. The whole title is "-" when the bridge returns nothing. Both statuses are
 * AVAILABLE only for a case-insensitive "AVAILABLE" and INELIGIBLE otherwise, null included.
 * isScanned comes from the assign status rather than the ticket's own status.
 */
fun TmxEventTicketsResponseBody.EventTicket.mapToUI(): TicketUI {
    return TicketUI(
        id = this.mTicketId.orEmpty(),
        title = AssignInjector.getPSDKBridge()?.getStringResource(
            R.string.tickets_assign_seat_information,
            this.mSectionLabel ?: "-",
            this.mRowLabel ?: "-",
            this.mSeatLabel ?: "-"
        ) ?: "-",
        transferStatus = if (this.mTransferStatus?.equals("AVAILABLE", true) == true) {
            TicketUI.Status.AVAILABLE
        } else {
            TicketUI.Status.INELIGIBLE
        },
        status = if (this.assignStatus?.equals("AVAILABLE", true) == true) {
            TicketUI.Status.AVAILABLE
        } else {
            TicketUI.Status.INELIGIBLE
        },
        isScanned = this.assign?.status?.equals(other = "SCANNED", ignoreCase = true) == true,
        isArchtics = source == EventSource.ARCHTICS
    )
}



/**
 * Starts the transfer before clearing the request, so a pending request is acted on once per
 * reload.
 */
fun TmxTicketsPagerView.initiateTransferOnReloadIfNeeded() {
    val senderTransferHelper = AssignInjector.senderTransferHelper
    if (senderTransferHelper.hasPendingTransferRequest()) {
        presenter.startTransfer()
        senderTransferHelper.clearTransferRequest()
    }
}

/**
 * The FAQ branch prefers the bridge's learn-more URL and falls back to the bundled string resource
 * when the bridge or its URL is null.
 */
fun TmxTicketsPagerView.observeAssignNavigation() {
    val senderNavigationManager = AssignInjector.senderNavigationManager
    when (senderNavigationManager.currentNavigationType) {
        NavigationType.MY_TICKETS -> {
            presenter.handleRefreshTicketsView()
        }

        NavigationType.TRANSFER -> {
            refreshTicketsAndStartTransfer()
        }

        NavigationType.FAQ -> {
            val faqUrl = AssignInjector.getPSDKBridge()?.assignFlowLearnMoreURL
                ?: getString(R.string.tickets_assign_faq_url)
            startActivity(TmxWebUriHelper.openWebUriWebView(requireContext(), faqUrl))
        }

        NavigationType.IDLE -> {
            //no-op
        }
    }
    // Runs after every branch, IDLE included, so the same navigation type is not handled again on
    // the next call.
    senderNavigationManager.resetNavigation()
}

/**
 * The request is recorded before the refresh, so it is already pending when the refreshed view
 * checks the helper.
 */
fun TmxTicketsPagerView.refreshTicketsAndStartTransfer() {
    AssignInjector.senderTransferHelper.initiateTransferRequest()
    presenter.handleRefreshTicketsView()
}

/**
 * Builds the preview model every time. The assign-state layout is shown only when assignEntity
 * belongs to this ticket; otherwise flTicketState keeps whatever it already holds.
 */
fun TmxSingleTicketVariantView.loadAssignState(
    context: Context,
    flTicketState: FrameLayout,
    ticketIdFromModel: String,
    eventTickets: List<TmxEventTicketsResponseBody.EventTicket>,
    eventId: String,
    orderId: String? = null,
    eventName: String,
    assignEntity: AssignEntity,
    viewBarcodeTapped: () -> Unit,
    ticketDetailsTapped: () -> Unit,
) {
    // The event model carries every ticket of the event, not only this one, for use by the assign
    // flow.
    val eventUI = EventUI(
        id = eventId,
        name = eventName,
        eventTickets.map { it.mapToUI() }.toMutableList()
    )
    val ticketPreviewUI = assignEntity.mapToUI(
        orderId = orderId,
        currentUser = AssignInjector.getPSDKBridge()?.currentUser,
        navigation = object : TicketPreviewNavigation {
            override fun openBarcodeScreen() {
                viewBarcodeTapped()
            }

            // toAssignInProgress runs at tap time, so it uses the current user as of the tap.
            override fun openAssignFlow() {
                context.startActivity(
                    AssignSenderActivity.editAssign(
                        context,
                        eventUI,
                        eventTickets.toAssignInProgress(AssignInjector.getPSDKBridge()?.currentUser)
                    )
                )
            }

            override fun openTicketDetailsScreen() {
                ticketDetailsTapped()
            }
        }
    )
    // The ticket id comparison ignores case.
    if (assignEntity.ticketId.equals(
            ticketIdFromModel,
            ignoreCase = true
        )
    ) {
        // The view is inflated without attaching it. The container is then cleared before adding
        // it, so flTicketState holds only this view.
        val view = LayoutInflater.from(context).inflate(
            R.layout.tickets_view_ticket_assign_info,
            flTicketState,
            false
        ).also {
            flTicketState.removeAllViews()
            flTicketState.addView(it)
        }

        val tvTmxTicketsAssignStatus = view.findViewById<AppCompatTextView>(R.id.tickets_tv_assign_status)
        val tvTmxTicketsAssignTitle = view.findViewById<AppCompatTextView>(R.id.tickets_tv_assign_title)
        val tvTmxTicketsAssignSubtitle =
            view.findViewById<AppCompatTextView>(R.id.tickets_tv_assign_subtitle)
        val tvTmxTicketsAssignOrderNumber =
            view.findViewById<AppCompatTextView>(R.id.tickets_tv_assign_order_number)
        val btnTmxAssignViewDetails =
            view.findViewById<TextView>(R.id.tickets_btn_assign_view_details)
        val btnTmxAssignViewBarcode =
            view.findViewById<LinearLayout>(R.id.tickets_btn_assign_view_barcode)
        val btnTmxAssignManage =
            view.findViewById<TextView>(R.id.ticket_btn_assign_manage)

        // Brand colour comes from the branding helper and is shared by the barcode button
        // background and both text buttons.
        val brandingOrTMColor = TMTicketsBrandingColor.getBrandingOrTMColor(context)
        btnTmxAssignViewBarcode.setBackgroundColor(brandingOrTMColor)
        btnTmxAssignViewDetails.setTextColor(brandingOrTMColor)
        btnTmxAssignManage.setTextColor(brandingOrTMColor)

        ticketPreviewUI.title?.let {
            tvTmxTicketsAssignTitle.text = it
        }
        tvTmxTicketsAssignTitle.text = ticketPreviewUI.title
        // A null subtitle hides the view and frees its space.
        ticketPreviewUI.subtitle.run {
            if (this != null) {
                tvTmxTicketsAssignSubtitle.visibility = View.VISIBLE
                tvTmxTicketsAssignSubtitle.text = this
            } else {
                tvTmxTicketsAssignSubtitle.visibility = View.GONE
            }
        }

        // A null order code uses INVISIBLE, unlike the subtitle, so its space in the layout is
        // kept.
        ticketPreviewUI.orderCode.run {
            if (this != null) {
                tvTmxTicketsAssignOrderNumber.visibility = View.VISIBLE
                tvTmxTicketsAssignOrderNumber.text = tvTmxTicketsAssignOrderNumber.resources.getString(
                    R.string.tickets_tmx_order_number, this
                )
            } else {
                tvTmxTicketsAssignOrderNumber.visibility = View.INVISIBLE
            }
        }

        // PENDING and ACCEPTED each get their own colour and label. Any other status hides the
        // label.
        when (ticketPreviewUI.status) {
            TicketPreviewUI.STATUS.PENDING -> {
                tvTmxTicketsAssignStatus.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.tickets_tm_brand_blue)
                )
                tvTmxTicketsAssignStatus.text = context.getString(R.string.tickets_assign_pending)
            }

            TicketPreviewUI.STATUS.ACCEPTED -> {
                tvTmxTicketsAssignStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.tickets_your_ticket_sell_price_color
                    )
                )
                tvTmxTicketsAssignStatus.text = context.getString(R.string.tickets_assign_accepted)
            }

            else -> {
                tvTmxTicketsAssignStatus.visibility = View.GONE
            }
        }

        // Each button is shown and wired only when the preview model supplies its callback.
        // Otherwise the button is hidden with GONE.
        val ticketDetailsButtonCallback = ticketPreviewUI.ticketDetailsButtonCallback
        if (ticketDetailsButtonCallback != null) {
            btnTmxAssignViewDetails.visibility = View.VISIBLE
            btnTmxAssignViewDetails.setOnClickListener {
                ticketDetailsButtonCallback.invoke()
            }
        } else {
            btnTmxAssignViewDetails.visibility = View.GONE
        }

        btnTmxAssignViewBarcode.setBackgroundColor(
            TMTicketsBrandingColor.getBrandingOrTMColor(
                context
            )
        )
        val viewTicketButtonCallback = ticketPreviewUI.viewTicketButtonCallback
        if (viewTicketButtonCallback != null) {
            btnTmxAssignViewBarcode.visibility = View.VISIBLE
            btnTmxAssignViewBarcode.setOnClickListener {
                viewTicketButtonCallback.invoke()
            }
        } else {
            btnTmxAssignViewBarcode.visibility = View.GONE
        }

        val manageTicketButtonCallback = ticketPreviewUI.manageTicketButtonCallback
        if (manageTicketButtonCallback != null) {
            btnTmxAssignManage.visibility = View.VISIBLE
            btnTmxAssignManage.setOnClickListener {
                manageTicketButtonCallback.invoke()
            }
        } else {
            btnTmxAssignManage.visibility = View.GONE
        }
    }
}
