/*
 * Reads and writes the stored device key state. A successful read may yield null as well as either
 * DbStoredDeviceKeyData case, so callers must handle three outcomes plus an error.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

interface SafetixDeviceKeyLocalDataSource {
    suspend fun getDeviceKeyData(): BaseResult<DbStoredDeviceKeyData?, DeviceBindingError>
    suspend fun storeDeviceKeyData(data: DbStoredDeviceKeyData)
}
