/*
 * Koin definition function that produces a StartDeviceBindingUseCase, wired only to the device
 * binding repository.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.start.StartDeviceBindingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SafetixDeviceDomainModuleSafetixDeviceDomainModuleInvokeInlinedSingleOfDefaultClosure1x1 :
    Function2<Scope, ParametersHolder, StartDeviceBindingUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StartDeviceBindingUseCase {
        // The repository is looked up on every call; if the scope can reach no definition for it,
        // Koin throws rather than returning null.
        return StartDeviceBindingUseCase(scope.get<SafetixDeviceBindingRepository>())
    }
}
