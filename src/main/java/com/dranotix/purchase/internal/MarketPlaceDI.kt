/*
 * Builds the SDK's own Koin container from the data, use-case, UI and utility modules, kept apart
 * from any global Koin instance the host app may start. MarketPlaceSdkComponent reaches it through
 * its getKoin override, and setContext must supply the Android context before any definition that
 * needs it is resolved.
 */
package com.dranotix.purchase.internal

import com.dranotix.purchase.internal.data.cookie.di.cookieDataModule
import com.dranotix.purchase.internal.data.discovery.di.discoveryModule
import com.dranotix.purchase.internal.data.domain.di.domainModule
import com.dranotix.purchase.internal.data.event.di.eventDataModules
import com.dranotix.purchase.internal.ui.checkout.di.checkoutJavaScriptInterfaceModule
import com.dranotix.purchase.internal.ui.checkout.di.checkoutMapperModule
import com.dranotix.purchase.internal.ui.checkout.di.checkoutViewModelModule
import com.dranotix.purchase.internal.ui.ticket.di.purchaseViewModelModule
import com.dranotix.purchase.internal.ui.ticket.di.ticketListenerModule
import com.dranotix.purchase.internal.ui.ticket.di.tmAuthenticationModule
import com.dranotix.purchase.internal.ui.webview.di.webViewModule
import com.dranotix.purchase.internal.usecase.di.scopeModule
import com.dranotix.purchase.internal.usecase.di.useCaseModule
import com.dranotix.purchase.internal.usecase.ticket.di.ticketUseCaseModule
import com.dranotix.purchase.internal.util.utilDI

import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * Holds the isolated Koin application used by the Market Place SDK.
 */
internal object MarketPlaceDI {
    /**
     * Created with koinApplication rather than startKoin, so it is not registered globally.
     * Because it is a var, replacing it changes what every component's getKoin returns.
     */
    var koinApplication: KoinApplication = koinApplication {
        // Definitions are resolved lazily when requested, so the order of this list does not
        // decide which dependencies are available.
        modules(
            domainModule,
            ticketUseCaseModule,
            purchaseViewModelModule,
            ticketListenerModule,
            discoveryModule,
            eventDataModules,
            useCaseModule,
            scopeModule,
            cookieDataModule,
            checkoutViewModelModule,
            checkoutJavaScriptInterfaceModule,
            utilDI,
            webViewModule,
            checkoutMapperModule,
            tmAuthenticationModule
        )
    }
}
