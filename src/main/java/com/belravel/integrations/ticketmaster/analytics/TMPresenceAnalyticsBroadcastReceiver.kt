/*
 * Turns each Presence analytics broadcast into two reports carrying the same values: first a
 * register call on AnalyticsManager, then an event object posted on the named bus. The action
 * string picks the branch. Extras supply the event id and, for transfers and resales, the counts,
 * values and ids. Unknown actions are only logged.
 */
package com.belravel.integrations.ticketmaster.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions.Action
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions.ActionData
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
 * Receives the legacy Presence SDK's analytics broadcasts (the screens the user saw, transfers,
 * resales) and reports each to AnalyticsManager and, as an event, on the "ANALYTICS_BUS", as
 * TMIgniteAnalyticsObserver does for the Tickets SDK.
 */
class TMPresenceAnalyticsBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, or an intent without an action, ends here, before anything is logged or
        // posted.
        val action = intent?.action ?: return
        val data: Bundle? = intent.extras
        // The event id is read for every action, but only the branches that take it pass it on.
        // Missing extras leave it null.
        val eventId = data?.getString(ActionData.EVENT_ID.actionDataName)
        DLog.v(TAG, "Received broadcast intent $action")
        // The bus is looked up by name on each broadcast, and both reports in a branch go through
        // the same instance.
        val bus = RxBus.getNamedInstance("ANALYTICS_BUS")
        // Matching compares the action with each Action's actionName as an exact string, and the
        // first equal branch runs.
        when (action) {
            Action.ACTION_MYTICKETSCREENSHOWED.actionName -> {
                // In every branch the register call comes before the bus post, so if the register
                // call throws, the event is never posted.
                AnalyticsManager.registerTMPresenceTicketScreenShown()
                bus.post(AnalyticsEventTMPresenceTicketScreenShown())
            }
            Action.ACTION_MANAGETICKETSCREENSHOWED.actionName -> {
                AnalyticsManager.registerTMPresenceManageTicketScreenShown(eventId)
                bus.post(AnalyticsEventTMPresenceManageTicketScreenShown(eventId))
            }
            Action.ACTION_ADDPAYMENTINFOSCREENSHOWED.actionName -> {
                AnalyticsManager.registerTMPresenceAddPaymentInfoScreenShown(eventId)
                bus.post(AnalyticsEventTMPresenceAddPaymentInfoScreenShown(eventId))
            }
            Action.ACTION_MYTICKETBARCODESCREENSHOWED.actionName -> {
                AnalyticsManager.registerTMPresenceTicketBarcodeScreenShown(eventId)
                bus.post(AnalyticsEventTMPresenceTicketBarcodeScreenShown(eventId))
            }
            Action.ACTION_TICKETDETAILSSCREENSHOWED.actionName -> {
                AnalyticsManager.registerTMPresenceTicketDetailScreenShown(eventId)
                bus.post(AnalyticsEventTMPresenceTicketDetailScreenShown(eventId))
            }
            Action.ACTION_TRANSFERINITIATED.actionName -> {
                // Count and face value are sent as strings, and missing extras or a null bundle
                // give 0 and 0f. For example, 2 tickets at 45.5 give "2" and "45.5", while no
                // extras give "0" and "0.0".
                val count = (data?.getInt(ActionData.INITIATE_TRANSFER_TICKET_COUNT.actionDataName, 0) ?: 0).toString()
                val faceValue = (data?.getFloat(ActionData.INITIATE_TRANSFER_TICKET_FACEVALUE.actionDataName, 0f) ?: 0f).toString()
                AnalyticsManager.registerTMPresenceTransferInitatedScreenShown(eventId, count, faceValue)
                bus.post(AnalyticsEventTMPresenceTransferInitiatedScreenShown(eventId, count, faceValue))
            }
            Action.ACTION_TRANSFERACCEPTED.actionName -> {
                // No extras are read for an accepted transfer, so its reports carry no ids.
                AnalyticsManager.registerTMPresenceTransferAcceptedScreenShown()
                bus.post(AnalyticsEventTMPresenceTransferAcceptedScreenShown())
            }
            Action.ACTION_TRANSFERCANCELLED.actionName -> {
                // A cancelled transfer reports its order id and transfer id instead of the event
                // id.
                val orderId = data?.getString(ActionData.CANCEL_TRANSFER_ORDER_ID.actionDataName)
                val transferId = data?.getString(ActionData.CANCEL_TRANSFER_ID.actionDataName)
                AnalyticsManager.registerTMPresenceTransferCancelledScreenShown(orderId, transferId)
                bus.post(AnalyticsEventTMPresenceTransferCancelledScreenShown(orderId, transferId))
            }
            Action.ACTION_RESALECANCELLED.actionName -> {
                // A cancelled resale sends both the event id and the posting id, and either may be
                // null.
                val postingId = data?.getString(ActionData.CANCEL_RESALE_POSTING_ID.actionDataName)
                AnalyticsManager.registerTMPresenceResaleCancelledScreenShown(eventId, postingId)
                bus.post(AnalyticsEventTMPresenceResaleCancelledScreenShown(eventId, postingId))
            }
            Action.ACTION_ADD_TO_WALLET_INITIATE.actionName -> {
                // When adding to the wallet starts, only the event id is reported.
                AnalyticsManager.registerTMPresenceAddToWalletInitiatedScreenShown(eventId)
                bus.post(AnalyticsEventTMPresenceAddToWalletInitatedScreenShown(eventId))
            }
            else -> DLog.v(TAG, "No analytics for $action")
        }
    }

    companion object {
        /**
         * Tag for the verbose logs of received actions and of actions with no analytics.
         */
        private const val TAG = "TMPresenceAnalytics"
    }
}
