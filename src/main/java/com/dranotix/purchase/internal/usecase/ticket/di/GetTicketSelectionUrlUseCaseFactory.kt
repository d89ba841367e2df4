/*
 * Assembles a GetTicketSelectionUrlUseCase from the CCPUrl and ICCPUrl instances resolved in the
 * given Koin scope.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import com.dranotix.purchase.internal.usecase.ticket.GetTicketSelectionUrlUseCase
import com.dranotix.purchase.internal.usecase.ticket.url.CCPUrl
import com.dranotix.purchase.internal.usecase.ticket.url.ICCPUrl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTicketSelectionUrlUseCaseFactory : Function2<Scope, ParametersHolder, GetTicketSelectionUrlUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): GetTicketSelectionUrlUseCase {
        // Both URL builders are registered as factories in ticketUseCaseModule, so every use case
        // built here receives its own fresh CCPUrl and ICCPUrl.
        return GetTicketSelectionUrlUseCase(
            ccpUrl = scope.get<CCPUrl>(),
            iccpUrl = scope.get<ICCPUrl>()
        )
    }
}
