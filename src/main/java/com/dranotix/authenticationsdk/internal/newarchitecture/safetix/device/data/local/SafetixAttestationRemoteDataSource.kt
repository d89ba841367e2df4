/*
 * Contract for fetching, inside a coroutine, a token string for a given nonce, with any failure
 * returned as DeviceBindingError.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

interface SafetixAttestationRemoteDataSource {
    suspend fun getToken(nonce: String): BaseResult<String, DeviceBindingError>
}
