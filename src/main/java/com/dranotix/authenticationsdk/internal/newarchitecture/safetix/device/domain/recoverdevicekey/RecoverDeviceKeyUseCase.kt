/*
 * Exposes device-key recovery as a single suspending call that passes the auth token, app
 * identifiers, API key and source to the repository and returns its result unchanged, so a success
 * may carry a null DeviceKey.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.recoverdevicekey

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceKeyRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.DeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

internal class RecoverDeviceKeyUseCase(
    private val deviceKeyRepository: SafetixDeviceKeyRepository,
) {
    /**
     * Nullable inputs pass through unchecked, so any validation is left to the repository.
     */
    suspend operator fun invoke(
        authToken: String?,
        appId: String?,
        appName: String?,
        apiKey: String?,
        source: AuthSource,
    ): BaseResult<DeviceKey?, DeviceBindingError> =
        deviceKeyRepository.recoverValidDeviceKey(authToken, appId, appName, apiKey, source)
}
