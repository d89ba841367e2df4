/*
 * Turns the purchase SDK's progress callbacks into analytics. Five of them (selection start and
 * finish, checkout start and finish, and a completed purchase) each make two reports in the same
 * order: an AnalyticsManager register call, then a matching event object posted on the
 * "ANALYTICS_BUS" RxBus, both keyed by the event's discovery id. Checkout finish also passes the
 * end reason's enum name, and a purchase passes the order identifier. Sub-pages, menu choices and
 * web-reported page views, actions and commerce events are only logged.
 */
package com.belravel.integrations.ticketmaster.listeners

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.action.TMCheckoutEndReason
import com.dranotix.purchase.action.TMPurchaseMenuItem
import com.dranotix.purchase.action.TMPurchaseSubPage
import com.dranotix.purchase.action.TMTicketSelectionEndReason
import com.dranotix.purchase.entity.TMPurchaseOrder
import com.dranotix.purchase.entity.UALCommerceEvent
import com.dranotix.purchase.entity.UALPageView
import com.dranotix.purchase.entity.UALUserAction
import com.dranotix.purchase.listener.TMPurchaseSharingListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener
import com.dranotix.purchase.listener.TMPurchaseWebAnalyticsListener
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.RxBus
import com.belravel.integrations.ticketmaster.analytics.events.purchase.AnalyticsEventTMPurchaseCheckoutComplete
import com.belravel.integrations.ticketmaster.analytics.events.purchase.AnalyticsEventTMPurchaseCheckoutDismiss
import com.belravel.integrations.ticketmaster.analytics.events.purchase.AnalyticsEventTMPurchaseCheckoutStart
import com.belravel.integrations.ticketmaster.analytics.events.purchase.AnalyticsEventTMPurchaseSelectionDismiss
import com.belravel.integrations.ticketmaster.analytics.events.purchase.AnalyticsEventTMPurchaseSelectionStart
import java.net.URL

/**
 * Reports the purchase SDK's steps (ticket selection, checkout, the order) to AnalyticsManager and
 * as events on the "ANALYTICS_BUS", as TMUINavListener does, and gives the share text of an event.
 */
class YCTMRetailAnalyticsListener : TMPurchaseSharingListener, TMPurchaseUserAnalyticsListener, TMPurchaseWebAnalyticsListener {

    /**
     * A getter, not a stored field: the named bus is looked up again on every post, so no bus
     * reference is held between callbacks.
     */
    private val bus get() = RxBus.getNamedInstance("ANALYTICS_BUS")

    /**
     * listOfNotNull drops a missing part, so a name and date give "Name - date", a single part
     * stands alone with no separator, and neither gives an empty string.
     */
    override fun getShareTextForEvent(event: DiscoveryEvent): String =
        listOfNotNull(event.name, event.localStartDate).joinToString(" - ")

    override fun onTicketSelectionStarted(event: DiscoveryEvent) {
        AnalyticsManager.registerTMPurchaseTicketSelectionStart(event.discoveryID)
        bus.post(AnalyticsEventTMPurchaseSelectionStart(event.discoveryID))
    }

    override fun onTicketSelectionFinished(event: DiscoveryEvent, reason: TMTicketSelectionEndReason) {
        // The end reason is not passed on, so every way of leaving ticket selection is reported as
        // the same dismiss.
        AnalyticsManager.registerTMPurchaseTicketSelectionDismiss(event.discoveryID)
        bus.post(AnalyticsEventTMPurchaseSelectionDismiss(event.discoveryID))
    }

    override fun onCheckoutStarted(event: DiscoveryEvent) {
        AnalyticsManager.registerTMPurchaseCheckoutStart(event.discoveryID)
        bus.post(AnalyticsEventTMPurchaseCheckoutStart(event.discoveryID))
    }

    override fun onCheckoutFinished(event: DiscoveryEvent, reason: TMCheckoutEndReason) {
        // reason.name is the enum constant's name, so the manager and the bus receive the
        // identical string for the same ending.
        AnalyticsManager.registerTMPurchaseCheckoutDismiss(event.discoveryID, reason.name)
        bus.post(AnalyticsEventTMPurchaseCheckoutDismiss(event.discoveryID, reason.name))
    }

    override fun onTicketPurchased(event: DiscoveryEvent, order: TMPurchaseOrder) {
        // A purchase is reported as checkout complete, with the order's identifier tying the
        // report to the order.
        AnalyticsManager.registerTMPurchaseCheckoutComplete(event.discoveryID, order.identifier)
        bus.post(AnalyticsEventTMPurchaseCheckoutComplete(event.discoveryID, order.identifier))
    }

    override fun onSubPageOpened(event: DiscoveryEvent, subPage: TMPurchaseSubPage) {
        DLog.v(TAG, "Purchase page ${subPage.name} of ${event.discoveryID}")
    }

    override fun onMenuItemSelected(event: DiscoveryEvent, menuItem: TMPurchaseMenuItem) {
        DLog.v(TAG, "Purchase menu ${menuItem.name} of ${event.discoveryID}")
    }

    override fun onWebpageReportedUALPageView(pageView: UALPageView) {
        DLog.v(TAG, "Web page view $pageView")
    }

    override fun onWebpageReportedUALUserAction(action: UALUserAction) {
        DLog.v(TAG, "Web user action $action")
    }

    override fun onWebpageReportedUALCommerceEvent(commerceEvent: UALCommerceEvent) {
        DLog.v(TAG, "Web commerce event $commerceEvent")
    }

    override fun errorOnWebpage(url: URL, error: Exception) {
        DLog.e("Purchase web page $url failed", error)
    }

    /**
     * errorOnPageLoad and errorOnWebpage differ only in their message, which is what tells a page
     * that never loaded from an error raised inside a loaded page.
     */
    override fun errorOnPageLoad(url: URL, error: Exception) {
        DLog.e("Purchase page $url did not load", error)
    }

    companion object {
        private const val TAG = "YCTMRetailAnalytics"
    }
}
