/*
 * Acts as the pre-purchase SDK's sharing, user-analytics and web-analytics listener in one
 * stateless object. Only onEDPSelectionStarted reports anything: it registers a ticket selection
 * start with AnalyticsManager and posts the same event on the named ANALYTICS_BUS, so both the
 * manager and bus subscribers see it. Every other callback only writes a log line, and a web page
 * error is logged at error level with its exception.
 */
package com.belravel.integrations.ticketmaster.listeners

import com.dranotix.discoveryapi.models.DiscoveryAbstractEntity
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.prepurchase.action.TMPrePurchaseMenuItem
import com.dranotix.prepurchase.discovery.entity.UALPageView
import com.dranotix.prepurchase.discovery.entity.UALUserAction
import com.dranotix.prepurchase.listener.TMPrePurchaseSharingListener
import com.dranotix.prepurchase.listener.TMPrePurchaseUserAnalyticsListener
import com.dranotix.prepurchase.listener.TMPrePurchaseWebAnalyticsListener
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.RxBus
import com.belravel.integrations.ticketmaster.analytics.events.purchase.AnalyticsEventTMPurchaseSelectionStart
import java.net.URL

/**
 * Reports the pre-purchase (event discovery) SDK's steps: opening an event's page counts as the
 * start of ticket selection (AnalyticsManager and the "ANALYTICS_BUS"); the rest is logged. Also
 * gives the share text of an artist or venue.
 */
class YCTMPreRetailAnalyticsListener : TMPrePurchaseSharingListener, TMPrePurchaseUserAnalyticsListener, TMPrePurchaseWebAnalyticsListener {

    /**
     * The return type is non-null, so an entity without a name shares an empty string.
     */
    override fun getShareTextForArtistOrVenue(discoveryAbstractEntity: DiscoveryAbstractEntity): String =
        discoveryAbstractEntity.name ?: ""

    override fun onEDPSelectionStarted(event: DiscoveryEvent) {
        // Opening an event page is reported exactly as YCTMRetailAnalyticsListener reports
        // onTicketSelectionStarted: the same register call, then the same event class on the same
        // bus, both keyed by the discovery id.
        AnalyticsManager.registerTMPurchaseTicketSelectionStart(event.discoveryID)
        RxBus.getNamedInstance("ANALYTICS_BUS").post(AnalyticsEventTMPurchaseSelectionStart(event.discoveryID))
    }

    override fun onMenuItemSelected(menuTypeSelected: DiscoveryAbstractEntity, menuItemSelected: TMPrePurchaseMenuItem) {
        DLog.v(TAG, "Menu ${menuItemSelected.name} of ${menuTypeSelected.discoveryID}")
    }

    override fun openURLNotSupported(url: String) {
        DLog.v(TAG, "Link not supported: $url")
    }

    override fun onLoadingPage(url: URL) {
        DLog.v(TAG, "Loading $url")
    }

    override fun onPageLoadComplete(url: URL, duration: Long) {
        // The duration is printed as it arrives, with an "s" suffix; no unit conversion is done.
        DLog.v(TAG, "Loaded $url in ${duration}s")
    }

    override fun onWebpageReportedUALPageView(pageView: UALPageView) {
        DLog.v(TAG, "Web page view $pageView")
    }

    override fun onWebpageReportedUALUserAction(action: UALUserAction) {
        DLog.v(TAG, "Web user action $action")
    }

    override fun errorOnWebpage(url: URL, error: Exception) {
        // Unlike the other callbacks this one passes no TAG, only the message and the exception.
        DLog.e("Pre-purchase web page $url failed", error)
    }

    companion object {
        private const val TAG = "YCTMPreRetailAnalytics"
    }
}
