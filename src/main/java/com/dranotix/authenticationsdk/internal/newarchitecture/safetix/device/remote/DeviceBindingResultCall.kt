/*
 * Adapts a Retrofit Call so that every asynchronous outcome reaches the caller as a successful
 * Response holding a BaseResult. A non-null success body becomes Success. An HTTP error becomes a
 * NetworkError parsed from the JSON error body, and a transport failure becomes a GenericError.
 * State queries, cancel and the request are passed to the wrapped call.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DeviceBindingResultCall<S : Any, E : Any>(
    private val delegate: Call<S>
) : Call<BaseResult<S, E>> {

    /**
     * The callback's onFailure is never invoked; each branch below reports through onResponse so
     * that failures arrive as values.
     */
    override fun enqueue(callback: Callback<BaseResult<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                if (response.isSuccessful) {
                    val body: S? = response.body()
                    // A successful response with a null body is delivered as a GenericError, so a
                    // caller waiting on it is always resumed.
                    body?.let { safeBody ->
                        callback.onResponse(
                            this@DeviceBindingResultCall,
                            Response.success(BaseResult.Success(safeBody))
                        )
                    } ?: callback.onResponse(
                        this@DeviceBindingResultCall,
                        Response.success(BaseResult.GenericError("Empty response body"))
                    )
                } else {
                    // A new Moshi instance is built for each error response;
                    // KotlinJsonAdapterFactory lets it fill Kotlin properties by reflection.
                    val moshi: Moshi = Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()
                    // The adapter reads the status, error and message fields that are copied into
                    // the NetworkError below.
                    val adapter: JsonAdapter<ServerError?> =
                        moshi.adapter(ServerError::class.java)
                    val errorBody: ResponseBody? = response.errorBody()
                    // An empty or missing error body leaves networkError null, so the NetworkError
                    // carries only nulls; malformed JSON is treated the same way.
                    val networkError =
                        runCatching { errorBody?.string()?.let { adapter.fromJson(it) } }.getOrNull()
                    callback.onResponse(
                        this@DeviceBindingResultCall,
                        Response.success(
                            BaseResult.NetworkError(
                                status = networkError?.status,
                                error = networkError?.error,
                                message = networkError?.message
                            )
                        )
                    )
                }
            }

            // Reached on I/O failure or cancellation; t.message may be null, and the GenericError
            // then carries null.
            override fun onFailure(call: Call<S>, t: Throwable) {
                callback.onResponse(
                    this@DeviceBindingResultCall,
                    Response.success(BaseResult.GenericError(t.message))
                )
            }
        })
    }

    /**
     * The clone wraps a cloned delegate, so the copy can run as a separate request.
     */
    override fun clone(): Call<BaseResult<S, E>> = DeviceBindingResultCall(delegate.clone())
    /**
     * Synchronous execution does not map errors: the delegate's body is wrapped in Success, and !!
     * throws if that body is null.
     */
    override fun execute(): Response<BaseResult<S, E>> =
        Response.success(BaseResult.Success(delegate.execute().body()!!))

    override fun isExecuted(): Boolean = delegate.isExecuted
    /**
     * Cancelling this call cancels the wrapped request, which then reports through onFailure as a
     * GenericError.
     */
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
