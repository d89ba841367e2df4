/*
 * Models the outcome of a stored device key lookup: either a DbDeviceKey is present, or storage is
 * empty after a recovery attempt.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.model.DbDeviceKey

sealed class DbStoredDeviceKeyData {
    data object EmptyAfterRecoveryAttempt : DbStoredDeviceKeyData()
    data class Exists(
        val dbDeviceKey: DbDeviceKey
    ) : DbStoredDeviceKeyData()
}
