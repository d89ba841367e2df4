/*
 * Koin definition function that produces a CompleteDeviceBindingUseCase from the same repository
 * type the start-binding factory uses.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.complete.CompleteDeviceBindingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SafetixDeviceDomainModuleSafetixDeviceDomainModuleInvokeInlinedSingleOfDefaultClosure1x2 :
    Function2<Scope, ParametersHolder, CompleteDeviceBindingUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CompleteDeviceBindingUseCase {
        // BindDeviceUseCase's factory in this package asks for this use case, so a failure here
        // also fails that build.
        return CompleteDeviceBindingUseCase(scope.get<SafetixDeviceBindingRepository>())
    }
}
