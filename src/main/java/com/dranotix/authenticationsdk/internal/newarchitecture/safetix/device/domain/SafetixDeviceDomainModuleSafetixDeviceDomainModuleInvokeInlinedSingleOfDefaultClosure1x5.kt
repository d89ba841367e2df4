/*
 * Koin definition function that produces an AttestDeviceKeyUseCase from the device binding
 * repository; both the bind and binding-required factories request it.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.attest.AttestDeviceKeyUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SafetixDeviceDomainModuleSafetixDeviceDomainModuleInvokeInlinedSingleOfDefaultClosure1x5 :
    Function2<Scope, ParametersHolder, AttestDeviceKeyUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AttestDeviceKeyUseCase {
        // It needs only the binding repository, so resolving it never pulls in another use case.
        return AttestDeviceKeyUseCase(scope.get<SafetixDeviceBindingRepository>())
    }
}
