/*
 * Starts device binding by forwarding the caller's token, app identity, API key and source
 * unchanged to the repository, with no validation or mapping of its own.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.start

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceBindingRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.StartDeviceBindingInfo
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

internal class StartDeviceBindingUseCase(
    private val repository: SafetixDeviceBindingRepository
) {
    suspend operator fun invoke(authToken: String, appId: String, appName: String, apiKey: String, source: AuthSource)
    : BaseResult<StartDeviceBindingInfo, DeviceBindingError> {
        // The repository's result, success or any error kind, is returned as is, so callers handle
        // DeviceBindingError and network failures themselves.
        return repository.startDeviceBinding(authToken, appId, appName, apiKey, source)
    }
}
