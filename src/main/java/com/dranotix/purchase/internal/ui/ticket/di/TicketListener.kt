/*
 * Koin module that binds the ticket WebView listener and JavaScript interface types to their
 * implementations, creating a new instance on each request.
 */
package com.dranotix.purchase.internal.ui.ticket.di

import com.dranotix.purchase.internal.ui.ticket.javascriptinterface.TicketJavaScriptInterface
import com.dranotix.purchase.internal.ui.ticket.javascriptinterface.TicketJavaScriptInterfaceImpl
import com.dranotix.purchase.internal.ui.ticket.javascriptinterface.TicketWebViewListener
import com.dranotix.purchase.internal.ui.ticket.javascriptinterface.TicketWebViewListenerImpl
import org.koin.dsl.module

internal val ticketListenerModule = module(createdAtStart = false) {
    // Both constructor arguments are resolved by type when the listener is requested.
    factory<TicketWebViewListener> { TicketWebViewListenerImpl(get(), get()) }
    factory<TicketJavaScriptInterface> { TicketJavaScriptInterfaceImpl(get()) }
}
