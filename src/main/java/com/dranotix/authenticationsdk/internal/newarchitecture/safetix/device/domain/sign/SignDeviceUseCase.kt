/*
 * Wraps device-key signing as a callable object: an attested key goes to the binding repository,
 * and its signed key or binding error comes back unchanged.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.sign

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceBindingRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.AttestedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.SignedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

internal class SignDeviceUseCase(
    private val bindingRepository: SafetixDeviceBindingRepository,
) {
    /**
     * Not suspending, so the repository's signing runs synchronously on whichever thread invokes
     * this.
     */
    operator fun invoke(key: AttestedDeviceKey): BaseResult<SignedDeviceKey, DeviceBindingError> =
        bindingRepository.signDeviceKey(key)
}
