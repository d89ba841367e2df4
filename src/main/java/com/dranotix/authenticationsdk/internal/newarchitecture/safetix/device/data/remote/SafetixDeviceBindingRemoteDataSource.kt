/*
 * Contract for the server side of device binding: starting a binding, completing it, and listing
 * device keys. Each call is a suspend function that takes caller-built headers as a map and
 * returns a BaseResult whose error side is DeviceBindingError.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.remote

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.request.CompleteDeviceBindingRequest
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.request.StartDeviceBindingRequest
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.response.GetDeviceKeysResponse
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.response.StartDeviceBindingResponse
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

interface SafetixDeviceBindingRemoteDataSource {

    suspend fun startDeviceBinding(
        headers: Map<String, String>,
        request: StartDeviceBindingRequest
    ): BaseResult<StartDeviceBindingResponse, DeviceBindingError>

    /**
     * Success carries no payload, so Unit only signals that the request succeeded, and any failure
     * arrives as DeviceBindingError.
     */
    suspend fun completeDeviceBinding(
        headers: Map<String, String>,
        request: CompleteDeviceBindingRequest
    ): BaseResult<Unit, DeviceBindingError>


    suspend fun getDeviceKeys(
        headers: Map<String, String>,
    ): BaseResult<GetDeviceKeysResponse, DeviceBindingError>
}
