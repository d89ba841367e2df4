/*
 * Koin definition function that produces a SignDeviceUseCase from the device binding repository,
 * the same single dependency the attest factory has.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.sign.SignDeviceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SafetixDeviceDomainModuleSafetixDeviceDomainModuleInvokeInlinedSingleOfDefaultClosure1x6 :
    Function2<Scope, ParametersHolder, SignDeviceUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SignDeviceUseCase {
        // Both the bind and binding-required factories request this use case, so it is resolved on
        // each of their builds.
        return SignDeviceUseCase(scope.get<SafetixDeviceBindingRepository>())
    }
}
