/*
 * Declares the device-binding HTTP endpoints that Retrofit implements as the remote data source.
 * Each call takes caller-supplied headers, and the start and complete calls also send a JSON
 * request body. Each returns a BaseResult, which DeviceBindingResultCallAdapterFactory and
 * DeviceBindingResultCall produce, so HTTP and transport failures arrive as NetworkError or
 * GenericError values rather than exceptions.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.remote

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.request.CompleteDeviceBindingRequest
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.request.StartDeviceBindingRequest
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.response.GetDeviceKeysResponse
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.data.response.StartDeviceBindingResponse
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.remote.SafetixDeviceBindingRemoteDataSource
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Retrofit can implement the remote data source directly because these overrides carry the HTTP
 * annotations.
 */
internal interface DeviceBindingService : SafetixDeviceBindingRemoteDataSource {
    /**
     * Every header in the map is added to the request; the request object becomes the JSON body.
     */
    @POST("binding/attest/start")
    override suspend fun startDeviceBinding(
        @HeaderMap headers: Map<String, String>,
        @Body request: StartDeviceBindingRequest,
    ): BaseResult<StartDeviceBindingResponse, out DeviceBindingError>

    /**
     * A Unit body type still needs a non-null body to become Success, so how an empty reply body
     * is converted decides whether this succeeds or ends in a GenericError.
     */
    @POST("binding/attest/complete")
    override suspend fun completeDeviceBinding(
        @HeaderMap headers: Map<String, String>,
        @Body request: CompleteDeviceBindingRequest,
    ): BaseResult<Unit, out DeviceBindingError>

    /**
     * Sends no body; headers are the only input, and the reply body is converted into
     * GetDeviceKeysResponse.
     */
    @GET("binding/attest/keys")
    override suspend fun getDeviceKeys(
        @HeaderMap headers: Map<String, String>,
    ): BaseResult<GetDeviceKeysResponse, out DeviceBindingError>

}
