/*
 * Registers every ticket use-case dependency as a Koin factory, so each request creates a new
 * instance instead of sharing one. Each lambda forwards its receiver scope and parameters to the
 * matching factory object, which resolves its own dependencies at request time.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import org.koin.dsl.module

val ticketUseCaseModule = module {
    // CCP and iCCP URL
    factory {
        // Inside factory, this is the Scope and it is the ParametersHolder, matching the Function2
        // signature that every factory object implements.
        CCPUrlFactory.invoke(
            it = it, scope = this
        )
    }
    factory {
        ICCPUrlFactory.invoke(
            it = it, scope = this
        )
    }

    // Url handlers
    factory {
        TicketArtistUrlHandlerFactory.invoke(
            it = it, scope = this
        )
    }
    factory {
        TicketCheckoutUrlHandlerFactory.invoke(
            it = it, scope = this
        )
    }
    factory {
        TicketDefaultUrlHandlerFactory.invoke(
            it = it, scope = this
        )
    }
    factory {
        TicketEventDetailsPageUrlHandlerFactory.invoke(
            it = it, scope = this
        )
    }
    factory {
        TicketLiveNationStreamUrlHandlerFactory.invoke(
            it = it, scope = this
        )
    }
    factory {
        TicketMicroSiteUrlHandlerFactory.invoke(
            it = it, scope = this
        )
    }
    factory {
        TicketQueueUrlHandlerFactory.invoke(
            it = it, scope = this
        )
    }
    factory {
        TicketVenueUrlHandlerFactory.invoke(
            it = it, scope = this
        )
    }
    factory {
        TicketVFAppNotSupportedUrlHandlerFactory.invoke(
            it = it, scope = this
        )
    }
    // Declaration order is irrelevant here, since the handlers pulled in are resolved only when
    // TicketUrlHandlers is requested.
    factory {
        TicketUrlHandlersFactory.invoke(
            it = it, scope = this
        )
    }

    // Use cases
    factory {
        // Depends on the CCPUrl and ICCPUrl definitions above.
        GetTicketSelectionUrlUseCaseFactory.invoke(
            it = it, scope = this
        )
    }
}
