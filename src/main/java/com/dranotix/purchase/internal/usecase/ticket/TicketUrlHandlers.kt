package com.dranotix.purchase.internal.usecase.ticket

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import java.net.URI
import java.net.URISyntaxException

/**
 * The ticket page's URL handlers as one chain: [setupHandlers] links them so that each passes a
 * URL it does not claim to the next, ending with the default handler, which takes every URL.
 */
class TicketUrlHandlers(
    private val artistUrlHandler: TicketArtistUrlHandler,
    private val checkoutUrlHandler: TicketCheckoutUrlHandler,
    private val defaultUrlHandler: TicketDefaultUrlHandler,
    private val eventDetailsPageUrlHandler: TicketEventDetailsPageUrlHandler,
    private val liveNationStreamUrlHandler: TicketLiveNationStreamUrlHandler,
    private val microSiteUrlHandler: TicketMicroSiteUrlHandler,
    private val queueUrlHandler: TicketQueueUrlHandler,
    private val venueUrlHandler: TicketVenueUrlHandler,
    private val vfAppNotSupportedUrlHandler: TicketVFAppNotSupportedUrlHandler
) {

    fun setUpData(eventDetails: DiscoveryEvent?, tmPurchaseNavigationListener: TMPurchaseNavigationListener?) {
        artistUrlHandler.setUpData(eventDetails, tmPurchaseNavigationListener)
        venueUrlHandler.setUpData(eventDetails, tmPurchaseNavigationListener)
    }

    fun setupHandlers() {
        artistUrlHandler.nextHandler(microSiteUrlHandler)
        microSiteUrlHandler.nextHandler(eventDetailsPageUrlHandler)
        eventDetailsPageUrlHandler.nextHandler(venueUrlHandler)
        venueUrlHandler.nextHandler(vfAppNotSupportedUrlHandler)
        vfAppNotSupportedUrlHandler.nextHandler(checkoutUrlHandler)
        checkoutUrlHandler.nextHandler(queueUrlHandler)
        queueUrlHandler.nextHandler(liveNationStreamUrlHandler)
        liveNationStreamUrlHandler.nextHandler(defaultUrlHandler)
    }

    fun setUpListeners(
        handleUrlForCheckout: (URI) -> Unit,
        handleUrlForLiveNationStream: (URI) -> Unit,
        handleUrlForDefaultUseCase: (URI) -> Unit,
        handleUrlForQueue: (URI) -> Unit
    ) {
        checkoutUrlHandler.setUpListeners(handleUrlForCheckout)
        liveNationStreamUrlHandler.setUpListener(handleUrlForLiveNationStream)
        defaultUrlHandler.setUpListener(handleUrlForDefaultUseCase)
        queueUrlHandler.setUpListener(handleUrlForQueue)
    }

    /** True when a handler of the chain took the URL (the web view then does not load it). */
    @Throws(URISyntaxException::class)
    fun shouldHandle(uri: URI): Boolean = artistUrlHandler.shouldHandle(uri)
}
