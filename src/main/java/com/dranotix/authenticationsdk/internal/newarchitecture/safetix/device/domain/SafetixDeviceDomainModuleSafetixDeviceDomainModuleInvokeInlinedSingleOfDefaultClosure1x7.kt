/*
 * Koin definition function that produces a BindDeviceUseCase from the start and complete binding
 * use cases, the binding repository, and the sign and attest use cases. Each of those use-case
 * factories here needs only the binding repository, so resolution ends without looping back.
 * DeviceBindingRequiredUseCase's factory is the one that depends on this result.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.attest.AttestDeviceKeyUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.BindDeviceUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.complete.CompleteDeviceBindingUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.start.StartDeviceBindingUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.sign.SignDeviceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SafetixDeviceDomainModuleSafetixDeviceDomainModuleInvokeInlinedSingleOfDefaultClosure1x7 :
    Function2<Scope, ParametersHolder, BindDeviceUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BindDeviceUseCase {
        // In constructor order the repository sits between the start and complete use cases; each
        // get resolves on its own through the same scope.
        return BindDeviceUseCase(
            scope.get<StartDeviceBindingUseCase>(),
            scope.get<SafetixDeviceBindingRepository>(),
            scope.get<CompleteDeviceBindingUseCase>(),
            scope.get<SignDeviceUseCase>(),
            scope.get<AttestDeviceKeyUseCase>()
        )
    }
}
