/*
 * Exposes device key attestation as a callable use case that hands the key, event id and token to
 * the binding repository and returns its result unchanged.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.attest

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceBindingRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.AttestedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.DeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

internal class AttestDeviceKeyUseCase(
    private val safetixDeviceBindingRepository: SafetixDeviceBindingRepository,
) {

    /**
     * Being an operator, invoke lets callers write attestDeviceKeyUseCase(key, eventId, token).
     */
    suspend operator fun invoke(
        key: DeviceKey,
        eventId: String,
        token: String
    ): BaseResult<AttestedDeviceKey, DeviceBindingError> {
        // No validation or error mapping happens here, so any DeviceBindingError comes from the
        // repository.
        return safetixDeviceBindingRepository.attestDeviceKey(
            key, eventId, token
        )
    }
}
