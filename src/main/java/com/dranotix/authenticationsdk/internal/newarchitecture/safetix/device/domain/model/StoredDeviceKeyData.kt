/*
 * Gives two cases for stored key data: an existing DeviceKey, or EmptyAfterRecoveryAttempt.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model

internal sealed class StoredDeviceKeyData {
    data object EmptyAfterRecoveryAttempt : StoredDeviceKeyData()
    data class Exists(val key: DeviceKey) : StoredDeviceKeyData()
}
