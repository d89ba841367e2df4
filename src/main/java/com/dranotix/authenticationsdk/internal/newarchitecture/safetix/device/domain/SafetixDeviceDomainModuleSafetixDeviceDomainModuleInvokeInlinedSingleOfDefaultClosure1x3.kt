/*
 * Koin definition function that produces a RecoverDeviceKeyUseCase; unlike the binding use cases,
 * it depends on the device key repository.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.recoverdevicekey.RecoverDeviceKeyUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SafetixDeviceDomainModuleSafetixDeviceDomainModuleInvokeInlinedSingleOfDefaultClosure1x3 :
    Function2<Scope, ParametersHolder, RecoverDeviceKeyUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): RecoverDeviceKeyUseCase {
        // The DeviceBindingRequiredUseCase factory requests both this use case and
        // SafetixDeviceKeyRepository directly.
        return RecoverDeviceKeyUseCase(scope.get<SafetixDeviceKeyRepository>())
    }
}
