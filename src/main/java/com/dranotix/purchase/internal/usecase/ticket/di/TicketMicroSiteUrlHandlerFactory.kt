/*
 * Creates a TicketMicroSiteUrlHandler for the Koin module; its constructor takes no arguments, so
 * the scope supplies nothing.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import com.dranotix.purchase.internal.usecase.ticket.TicketMicroSiteUrlHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketMicroSiteUrlHandlerFactory : Function2<Scope, ParametersHolder, TicketMicroSiteUrlHandler> {
    override fun invoke(scope: Scope, it: ParametersHolder): TicketMicroSiteUrlHandler {
        return TicketMicroSiteUrlHandler()
    }
}
