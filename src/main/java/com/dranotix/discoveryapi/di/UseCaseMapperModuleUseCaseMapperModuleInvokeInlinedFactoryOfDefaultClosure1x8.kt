/*
 * Koin factory returning a new LegacyIdMapper with no dependencies; the attraction, venue, event
 * and API-response mapper factories each resolve it.
 */
package com.dranotix.discoveryapi.di

import com.dranotix.discoveryapi.mapper.LegacyIdMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseMapperModuleUseCaseMapperModuleInvokeInlinedFactoryOfDefaultClosure1x8 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return LegacyIdMapper()
    }
}
