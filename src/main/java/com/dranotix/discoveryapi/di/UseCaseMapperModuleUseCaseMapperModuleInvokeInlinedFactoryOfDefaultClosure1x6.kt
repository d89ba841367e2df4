/*
 * Koin factory returning a new DiscoveryPriceRangeMapper with no dependencies, which EventMapper's
 * factory in this package resolves by type.
 */
package com.dranotix.discoveryapi.di

import com.dranotix.discoveryapi.mapper.DiscoveryPriceRangeMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseMapperModuleUseCaseMapperModuleInvokeInlinedFactoryOfDefaultClosure1x6 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DiscoveryPriceRangeMapper()
    }
}
