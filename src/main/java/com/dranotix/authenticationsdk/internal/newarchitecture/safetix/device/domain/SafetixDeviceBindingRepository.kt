/*
 * Declares the device-binding operations: creating a device key from a challenge, signing and
 * attesting keys, and starting and completing binding with app credentials and an AuthSource. Each
 * method returns a BaseResult that pairs a success model with a DeviceBindingError.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.AttestedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.DeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.SignedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.StartDeviceBindingInfo
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

internal interface SafetixDeviceBindingRepository {

    /**
     * The suspend methods project their error type with out, so callers read failures as
     * DeviceBindingError while an implementation may return a narrower subtype.
     */
    suspend fun createDeviceKey(
        challenge: ByteArray,
        algorithmId: Int,
        eventId: String
    ) : BaseResult<AttestedDeviceKey, out DeviceBindingError>

    /**
     * Unlike the other four methods, this one does not suspend, and its error type is not
     * out-projected.
     */
    fun signDeviceKey(
        attestedKey: AttestedDeviceKey
    ): BaseResult<SignedDeviceKey, DeviceBindingError>

    suspend fun startDeviceBinding(
        authToken: String,
        appId: String,
        appName: String,
        apiKey: String,
        source: AuthSource
    ): BaseResult<StartDeviceBindingInfo, out DeviceBindingError>

    suspend fun attestDeviceKey(
        key: DeviceKey,
        eventId: String,
        accessToken: String
    ): BaseResult<AttestedDeviceKey, out DeviceBindingError>

    /**
     * Takes a key that has already been attested, along with the same app credentials as
     * startDeviceBinding, and returns Unit on success.
     */
    suspend fun completeDeviceBinding(
        authToken: String,
        attestedKey: AttestedDeviceKey,
        appId: String,
        appName: String,
        apiKey: String,
        source: AuthSource
    ): BaseResult<Unit, out DeviceBindingError>

}
