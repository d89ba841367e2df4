/*
 * Koin factory that builds an EventListMapper around a single EventMapper resolved from the
 * calling scope.
 */
package com.dranotix.discoveryapi.di

import com.dranotix.discoveryapi.mapper.EventListMapper
import com.dranotix.discoveryapi.mapper.EventMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UseCaseMapperModuleUseCaseMapperModuleInvokeInlinedFactoryOfDefaultClosure1x13 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // This lookup can set off EventMapper's own dependency resolution, so failures there
        // surface here.
        val eventMapper: EventMapper = scope.get()

        return EventListMapper(eventMapper)
    }
}
