/*
 * Creates a TicketVFAppNotSupportedUrlHandler for the Koin module; the handler is built with no
 * arguments, so nothing is resolved from the scope.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import com.dranotix.purchase.internal.usecase.ticket.TicketVFAppNotSupportedUrlHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketVFAppNotSupportedUrlHandlerFactory : Function2<Scope, ParametersHolder, TicketVFAppNotSupportedUrlHandler> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): TicketVFAppNotSupportedUrlHandler {
        return TicketVFAppNotSupportedUrlHandler()
    }
}
