/*
 * Gathers the nine ticket URL handlers into one TicketUrlHandlers object, resolving each from the
 * Koin scope. Each handler type is registered as a factory in ticketUseCaseModule, so every
 * TicketUrlHandlers built here holds its own fresh handler instances rather than sharing them with
 * another holder.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import com.dranotix.purchase.internal.usecase.ticket.TicketArtistUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketCheckoutUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketDefaultUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketEventDetailsPageUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketLiveNationStreamUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketMicroSiteUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketQueueUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketUrlHandlers
import com.dranotix.purchase.internal.usecase.ticket.TicketVFAppNotSupportedUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketVenueUrlHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketUrlHandlersFactory : Function2<Scope, ParametersHolder, TicketUrlHandlers> {
    override fun invoke(scope: Scope, it: ParametersHolder): TicketUrlHandlers {
        // Arguments are passed by name, so their order here does not matter. Each get throws if
        // its handler type has no definition in the scope, which means a new handler class must be
        // registered in ticketUseCaseModule before it is added here; otherwise the failure shows
        // up only when TicketUrlHandlers is first requested.
        return TicketUrlHandlers(
            artistUrlHandler = scope.get<TicketArtistUrlHandler>(),
            checkoutUrlHandler = scope.get<TicketCheckoutUrlHandler>(),
            defaultUrlHandler = scope.get<TicketDefaultUrlHandler>(),
            eventDetailsPageUrlHandler = scope.get<TicketEventDetailsPageUrlHandler>(),
            liveNationStreamUrlHandler = scope.get<TicketLiveNationStreamUrlHandler>(),
            microSiteUrlHandler = scope.get<TicketMicroSiteUrlHandler>(),
            queueUrlHandler = scope.get<TicketQueueUrlHandler>(),
            venueUrlHandler = scope.get<TicketVenueUrlHandler>(),
            vfAppNotSupportedUrlHandler = scope.get<TicketVFAppNotSupportedUrlHandler>()
        )
    }
}
