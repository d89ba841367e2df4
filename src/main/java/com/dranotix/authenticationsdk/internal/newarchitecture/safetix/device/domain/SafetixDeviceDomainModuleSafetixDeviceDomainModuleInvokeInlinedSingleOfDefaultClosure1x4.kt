/*
 * Koin definition function that produces a DeviceBindingRequiredUseCase, the factory here with the
 * most dependencies: the device key repository plus the recover, attest, sign and bind use cases.
 * Each dependency is resolved through the scope in turn, so one build can trigger the other
 * factories. BindDeviceUseCase's own factory needs the start, complete, sign and attest use cases
 * as well.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.attest.AttestDeviceKeyUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.BindDeviceUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.devicebindingrequired.DeviceBindingRequiredUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.recoverdevicekey.RecoverDeviceKeyUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.sign.SignDeviceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SafetixDeviceDomainModuleSafetixDeviceDomainModuleInvokeInlinedSingleOfDefaultClosure1x4 :
    Function2<Scope, ParametersHolder, DeviceBindingRequiredUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DeviceBindingRequiredUseCase {
        // Arguments are passed by position in constructor order; a missing definition at any depth
        // of this chain makes Koin throw before the use case is created.
        return DeviceBindingRequiredUseCase(
            scope.get<SafetixDeviceKeyRepository>(),
            scope.get<RecoverDeviceKeyUseCase>(),
            scope.get<AttestDeviceKeyUseCase>(),
            scope.get<SignDeviceUseCase>(),
            scope.get<BindDeviceUseCase>()
        )
    }
}
