/*
 * Builds an ICCPUrl for a Koin factory definition, passing it the DomainMapper resolved from the
 * calling scope.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import com.dranotix.purchase.internal.data.domain.mapper.DomainMapper
import com.dranotix.purchase.internal.usecase.ticket.url.ICCPUrl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ICCPUrlFactory : Function2<Scope, ParametersHolder, ICCPUrl> {
    override fun invoke(scope: Scope, it: ParametersHolder): ICCPUrl {
        // Resolution fails with a Koin exception when no DomainMapper definition is reachable.
        return ICCPUrl(domainMapper = scope.get<DomainMapper>())
    }
}
