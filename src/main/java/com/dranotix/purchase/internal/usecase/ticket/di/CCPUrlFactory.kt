/*
 * Builds a CCPUrl for a Koin factory definition, handing it the DomainMapper resolved from the
 * calling scope.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import com.dranotix.purchase.internal.data.domain.mapper.DomainMapper
import com.dranotix.purchase.internal.usecase.ticket.url.CCPUrl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CCPUrlFactory : Function2<Scope, ParametersHolder, CCPUrl> {
    override fun invoke(scope: Scope, it: ParametersHolder): CCPUrl {
        // Koin throws if the scope has no DomainMapper definition.
        return CCPUrl(domainMapper = scope.get<DomainMapper>())
    }
}
