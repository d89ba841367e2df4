/*
 * Lets Retrofit return BaseResult from service methods. Return types shaped like
 * Call<BaseResult<…>> are adapted through DeviceBindingResultCall. Any other type yields null, so
 * Retrofit moves on to its next adapter factory.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.remote

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

internal class DeviceBindingResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation?>,
        retrofit: Retrofit
    ) = when {
        // Retrofit presents a suspend function returning T to adapters as Call<T>, so the suspend
        // methods of DeviceBindingService match here.
        getRawType(returnType) == Call::class.java && returnType is ParameterizedType -> {
            val callType = getParameterUpperBound(0, returnType)
            // Only a parameterized BaseResult qualifies; a raw or different inner type gives null.
            when (callType is ParameterizedType && callType.rawType == BaseResult::class.java) {
                true -> object : CallAdapter<Any, Call<BaseResult<Any, DeviceBindingError>>> {
                    // The body converter receives BaseResult's first type argument, for example
                    // StartDeviceBindingResponse for the start endpoint.
                    override fun responseType(): Type =
                        getParameterUpperBound(0, callType)

                    override fun adapt(call: Call<Any>): Call<BaseResult<Any, DeviceBindingError>> =
                        DeviceBindingResultCall(call)
                }

                else -> null
            }
        }

        else -> null
    }
}
