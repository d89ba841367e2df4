package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.complete

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceBindingRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.AttestedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

/**
 * Use case that completes device binding for the attested device key
 * through the repository. Called after creating the key and before attestation.
 */
internal class CompleteDeviceBindingUseCase(
    private val repository: SafetixDeviceBindingRepository,
) {
    /**
     * Passes every argument straight to the repository in the same order and returns its result
     * unchanged. BindDeviceUseCase calls it after the key is created and before the key is
     * attested, and stops on any result other than Success.
     */
    suspend operator fun invoke(
        authToken: String,
        attestedDeviceKey: AttestedDeviceKey,
        appId: String,
        appName: String,
        apiKey: String,
        source: AuthSource,
    ): BaseResult<Unit, out DeviceBindingError> =
        repository.completeDeviceBinding(authToken, attestedDeviceKey, appId, appName, apiKey, source)
}
