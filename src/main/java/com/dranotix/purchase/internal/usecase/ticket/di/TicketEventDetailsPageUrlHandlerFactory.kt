/*
 * Creates a TicketEventDetailsPageUrlHandler for the Koin module; the handler is built with no
 * arguments, so the scope lookup is skipped entirely.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import com.dranotix.purchase.internal.usecase.ticket.TicketEventDetailsPageUrlHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketEventDetailsPageUrlHandlerFactory : Function2<Scope, ParametersHolder, TicketEventDetailsPageUrlHandler> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): TicketEventDetailsPageUrlHandler {
        return TicketEventDetailsPageUrlHandler()
    }
}
