/*
 * Turns analytics callbacks from the ticketing SDK into app analytics. Each non-empty action name
 * is checked against known SDK actions. A match registers the event with AnalyticsManager and then
 * posts a matching event object on the RxBus instance named ANALYTICS_BUS. Values read from the
 * payload bundle go into fields that persist between calls and are overwritten by later branches,
 * so each field holds only its most recent reading. Null or empty action names, and actions that
 * match no branch, are ignored.
 */
package com.belravel.integrations.ticketmaster.listeners

import android.text.TextUtils

import androidx.lifecycle.Observer

import com.dranotix.tickets.eventanalytic.UserAnalyticsActions.Action
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions.ActionData
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate.AnalyticsData
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.RxBus
import com.belravel.integrations.ticketmaster.analytics.events.ticketing.AnalyticsEventTMPresenceAddPaymentInfoScreenShown
import com.belravel.integrations.ticketmaster.analytics.events.ticketing.AnalyticsEventTMPresenceAddToWalletInitatedScreenShown
import com.belravel.integrations.ticketmaster.analytics.events.ticketing.AnalyticsEventTMPresenceManageTicketScreenShown
import com.belravel.integrations.ticketmaster.analytics.events.ticketing.AnalyticsEventTMPresenceResaleCancelledScreenShown
import com.belravel.integrations.ticketmaster.analytics.events.ticketing.AnalyticsEventTMPresenceTicketBarcodeScreenShown
import com.belravel.integrations.ticketmaster.analytics.events.ticketing.AnalyticsEventTMPresenceTicketDetailScreenShown
import com.belravel.integrations.ticketmaster.analytics.events.ticketing.AnalyticsEventTMPresenceTicketScreenShown
import com.belravel.integrations.ticketmaster.analytics.events.ticketing.AnalyticsEventTMPresenceTransferAcceptedScreenShown
import com.belravel.integrations.ticketmaster.analytics.events.ticketing.AnalyticsEventTMPresenceTransferCancelledScreenShown
import com.belravel.integrations.ticketmaster.analytics.events.ticketing.AnalyticsEventTMPresenceTransferInitiatedScreenShown

/**
 * As a lifecycle Observer of nullable AnalyticsData, onChanged runs for every emitted value,
 * including null.
 */
class TMIgniteAnalyticsObserver : Observer<AnalyticsData?> {
    private val TAG = "TMIgniteAnalyticsObserver"

    /**
     * Holds the last action name received. It is set before any branch is tested, so it changes
     * even when no branch matches.
     */
    private var action: String? = null
    private var eventID: String? = null
    /**
     * Only the transfer initiated and transfer accepted branches fill this. It falls back to 0
     * when the bundle has no count key.
     */
    private var ticketCount = 0
    /**
     * Only the two transfer branches fill this. It falls back to 0f when the face value key is
     * missing.
     */
    private var ticketFaceValue = 0f
    /**
     * In the transfer cancelled branch this holds the cancel-transfer ID. In the resale cancelled
     * branch it holds the resale posting ID.
     */
    private var transferCancelID: String? = null
    private var resalePostingID: String? = null
    private var resaleOriginalFaceValue: String? = null
    private var resalePrice = 0f
    private var resaleSellerPayout = 0f
    private var resaleSellerFees = 0f
    private var resaleBuyerFees = 0f

    override fun onChanged(analyticsData: AnalyticsData?) {
        // A null AnalyticsData, a null action name and an empty action name each skip all
        // handling. TextUtils.isEmpty catches the empty string that the null check lets through.
        if (analyticsData != null && analyticsData.actionName != null && !TextUtils.isEmpty(
                analyticsData.actionName
            )
        ) {
            action = analyticsData.actionName
            DLog.v(TAG, "Received broadcast intent$action")
            // Each branch compares against an SDK actionName string, and only the first equal
            // branch runs. This branch reads nothing from the bundle and sends no event ID.
            if (action == Action.ACTION_MYTICKETSCREENSHOWED.actionName) {
                DLog.v(TAG, "Analytic Event: My tickets screen showed.")
                AnalyticsManager.registerTMPresenceTicketScreenShown()
                // Every branch posts to the same ANALYTICS_BUS name. Subscribers of that bus
                // therefore see each matched action once, after AnalyticsManager has recorded it.
                RxBus.getNamedInstance("ANALYTICS_BUS")
                    .post(AnalyticsEventTMPresenceTicketScreenShown())
            } else if (action == Action.ACTION_MANAGETICKETSCREENSHOWED.actionName) {
                DLog.v(TAG, "Analytic Event: Manage tickets screen showed.")
                // When the payload bundle is null the event ID is null. It is also null when the
                // bundle lacks the EVENT_ID key, so the register and post calls take a nullable
                // ID.
                eventID = if(analyticsData.data != null) {
                    analyticsData.data?.getString(ActionData.EVENT_ID.actionDataName)
                } else null
                AnalyticsManager.registerTMPresenceManageTicketScreenShown(eventID)
                RxBus.getNamedInstance("ANALYTICS_BUS")
                    .post(AnalyticsEventTMPresenceManageTicketScreenShown(eventID))
            } else if (action == Action.ACTION_ADDPAYMENTINFOSCREENSHOWED.actionName) {
                DLog.v(TAG, "Analytic Event: Add payment info screen showed.")
                eventID = if(analyticsData.data != null) {
                    analyticsData.data?.getString(ActionData.EVENT_ID.actionDataName)
                } else null
                AnalyticsManager.registerTMPresenceAddPaymentInfoScreenShown(eventID)
                RxBus.getNamedInstance("ANALYTICS_BUS")
                    .post(AnalyticsEventTMPresenceAddPaymentInfoScreenShown(eventID))
            } else if (action == Action.ACTION_MYTICKETBARCODESCREENSHOWED.actionName) {
                DLog.v(TAG, "Analytic Event: Ticket Barcode screen showed.")
                eventID = if(analyticsData.data != null) {
                    analyticsData.data?.getString(ActionData.EVENT_ID.actionDataName)
                } else null
                AnalyticsManager.registerTMPresenceTicketBarcodeScreenShown(eventID)
                RxBus.getNamedInstance("ANALYTICS_BUS")
                    .post(AnalyticsEventTMPresenceTicketBarcodeScreenShown(eventID))
            } else if (action == Action.ACTION_TICKETDETAILSSCREENSHOWED.actionName) {
                DLog.v(TAG, "Analytic Event: Tickets detail screen showed.")
                eventID = if(analyticsData.data != null) {
                    analyticsData.data?.getString(ActionData.EVENT_ID.actionDataName)
                } else null
                AnalyticsManager.registerTMPresenceTicketDetailScreenShown(eventID)
                RxBus.getNamedInstance("ANALYTICS_BUS")
                    .post(AnalyticsEventTMPresenceTicketDetailScreenShown(eventID))
            } else if (action == Action.ACTION_TRANSFERINITIATED.actionName) {
                DLog.v(TAG, "Analytic Event: Ticket transfer initiated screen showed.")
                eventID = if(analyticsData.data != null)
                    analyticsData.data?.getString(ActionData.EVENT_ID.actionDataName)
                else
                    null
                // Missing keys fall back to 0 and 0f. Both values are passed on as strings: for
                // example, 2 tickets at a face value of 45.5 become "2" and "45.5".
                ticketCount = analyticsData.data!!.getInt(
                    ActionData.INITIATE_TRANSFER_TICKET_COUNT.actionDataName, 0
                )
                ticketFaceValue = analyticsData.data!!.getFloat(
                    ActionData.INITIATE_TRANSFER_TICKET_FACEVALUE.actionDataName, 0f
                )
                AnalyticsManager.registerTMPresenceTransferInitatedScreenShown(
                    eventID,
                    ticketCount.toString(),
                    ticketFaceValue.toString()
                )
                // The posted event gets the same three strings as the AnalyticsManager call, so
                // both sinks record identical values.
                RxBus.getNamedInstance("ANALYTICS_BUS")
                    .post(
                        AnalyticsEventTMPresenceTransferInitiatedScreenShown(
                            eventID,
                            ticketCount.toString(),
                            ticketFaceValue.toString()
                        )
                    )
            } else if (action == Action.ACTION_TRANSFERACCEPTED.actionName) {
                DLog.v(TAG, "Analytic Event: Ticket transfer accepted screen showed.")
                eventID = if(analyticsData.data != null)
                    analyticsData.data?.getString(ActionData.EVENT_ID.actionDataName)
                else
                    null
                ticketCount = analyticsData.data!!.getInt(
                    ActionData.INITIATE_TRANSFER_TICKET_COUNT.actionDataName, 0
                )
                ticketFaceValue = analyticsData.data!!.getFloat(
                    ActionData.INITIATE_TRANSFER_TICKET_FACEVALUE.actionDataName, 0f
                )
                AnalyticsManager.registerTMPresenceTransferAcceptedScreenShown()
                RxBus.getNamedInstance("ANALYTICS_BUS")
                    .post(AnalyticsEventTMPresenceTransferAcceptedScreenShown())
            } else if (action == Action.ACTION_TRANSFERCANCELLED.actionName) {
                DLog.v(TAG, "Analytic Event: Ticket transfer cancelled screen showed.")
                eventID = if(analyticsData.data != null)
                    // In this branch eventID holds the value stored under
                    // CANCEL_TRANSFER_ORDER_ID, not EVENT_ID. That value is the first argument to
                    // both calls.
                    analyticsData.data?.getString(ActionData.CANCEL_TRANSFER_ORDER_ID.actionDataName)
                else
                    null
                // The cancel-transfer ID is read from the same bundle and becomes the second
                // argument. Either ID may be null.
                transferCancelID = if(analyticsData.data != null)
                    analyticsData.data?.getString(ActionData.CANCEL_TRANSFER_ID.actionDataName)
                else
                    null
                AnalyticsManager.registerTMPresenceTransferCancelledScreenShown(
                    eventID,
                    transferCancelID
                )
                RxBus.getNamedInstance("ANALYTICS_BUS")
                    .post(
                        AnalyticsEventTMPresenceTransferCancelledScreenShown(
                            eventID,
                            transferCancelID
                        )
                    )
            } else if (action == Action.ACTION_RESALECANCELLED.actionName) {
                DLog.v(TAG, "Analytic Event: Resale cancelled screen showed.")
                // transferCancelID is reused here for the resale posting ID, which is passed as
                // the second argument after eventID.
                transferCancelID = if(analyticsData.data != null)
                    analyticsData.data?.getString(ActionData.CANCEL_RESALE_POSTING_ID.actionDataName)
                else
                    null
                // Unlike the transfer cancelled branch, this one takes eventID from the EVENT_ID
                // key.
                eventID = if(analyticsData.data != null)
                    analyticsData.data?.getString(ActionData.EVENT_ID.actionDataName)
                else
                    null
                AnalyticsManager.registerTMPresenceResaleCancelledScreenShown(
                    eventID,
                    transferCancelID
                )
                RxBus.getNamedInstance("ANALYTICS_BUS")
                    .post(
                        AnalyticsEventTMPresenceResaleCancelledScreenShown(
                            eventID,
                            transferCancelID
                        )
                    )
            } else if (action == Action.ACTION_ADD_TO_WALLET_INITIATE.actionName) {
                DLog.v(TAG, "Analytic Event: Add to wallet initiated screen showed.")
                // Like the screen-shown branches, this reads only the event ID and sends it as the
                // single argument.
                eventID = if(analyticsData.data != null)
                    analyticsData.data?.getString(ActionData.EVENT_ID.actionDataName)
                else
                    null
                AnalyticsManager.registerTMPresenceAddToWalletInitiatedScreenShown(eventID)
                RxBus.getNamedInstance("ANALYTICS_BUS")
                    .post(AnalyticsEventTMPresenceAddToWalletInitatedScreenShown(eventID))
            }
        }
    }
}
