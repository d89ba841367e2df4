package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.DeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.StoredDeviceKeyData
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

/**
 * Domain-side contract for device key storage and recovery. Failures come back as
 * DeviceBindingError inside BaseResult rather than as thrown exceptions, except for
 * storeDeviceKeyData, which returns nothing and so can only signal failure by throwing.
 */
internal interface SafetixDeviceKeyRepository {

    /**
     * Retrieves the stored device key data.
     * @return BaseResult containing StoredDeviceKeyData on success,
     *         or DeviceBindingError on failure
     */
    suspend fun getStoredDeviceKeyData(): BaseResult<StoredDeviceKeyData?, DeviceBindingError>

    /**
     * Retrieves a valid device key.
     * @param authToken The authorization token for authenticating the request
     * @param appId The application identifier
     * @param appName The application name
     * @param apiKey The API key for authentication
     * @param source The authentication source
     * @return BaseResult containing DeviceKey on success,
     *         or DeviceBindingError on failure
     */
    suspend fun recoverValidDeviceKey(
        authToken: String?,
        appId: String?,
        appName: String?,
        apiKey: String?,
        source: AuthSource
    ): BaseResult<DeviceKey?, DeviceBindingError>

    /**
     * Stores the device key data.
     * @param data The StoredDeviceKeyData object to store
     */
    suspend fun storeDeviceKeyData(data: StoredDeviceKeyData)
}
