/*
 * Builds Retrofit instances for the SDK from settings gathered in a builder: build copies the
 * builder's values into a client, and newBuilder copies them back so a client can be cloned with a
 * few changes. getRetrofit maps the environment and region to a base URL and pairs a derived
 * OkHttp client with a Moshi converter.
 */
package com.dranotix.authenticationsdk.internal.networking

import android.content.Context
import com.squareup.moshi.Moshi
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.authenticationsdk.internal.configuration.mappers.UrlMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.Authenticator
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Every builder field is read once at construction, so later changes to the same builder don't
 * reach this client.
 */
internal class RetrofitClient(builder: Builder) {

    internal val environment = builder.environment
    internal val region = builder.region
    internal val moshi = builder.moshi
    internal val configuration = builder.configuration
    internal val authenticator = builder.authenticator
    internal val coroutineScope = builder.coroutineScope

    /**
     * Each call builds a fresh OkHttp client and Retrofit instance; shouldCache only reaches the
     * network cache interceptor.
     */
    fun getRetrofit(
        context: Context,
        shouldCache: Boolean = true
    ): Retrofit {
        val baseUrl = UrlMapper().toUrl(environment, region)

        // newBuilder on the shared client keeps its connection pool and dispatcher but adds the
        // interceptors and authenticator only to this copy, leaving the shared client unchanged.
        val okHttpClient = OkHttpSingleton
            .provideOkHttpClient(context)
            .newBuilder()
            .addNetworkInterceptor(NetworkCacheInterceptor(shouldCache))
            .addInterceptor(OfflineCacheInterceptor(context))
            .authenticator(authenticator)
            .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun newBuilder(): Builder {
        return Builder(this)
    }

    internal class Builder {
        internal var retrofit: Retrofit
        internal var environment: TMXDeploymentEnvironment
        internal var region: TMXDeploymentRegion
        internal var moshi: Moshi
        internal var configuration: TMApigeeConfig? = null
        internal var authenticator: Authenticator
        internal var coroutineScope: CoroutineScope

        constructor() {
            this.retrofit = Retrofit.Builder().baseUrl("https://app.example/").build()
            this.environment = TMXDeploymentEnvironment.Production
            this.region = TMXDeploymentRegion.US
            this.moshi = Moshi.Builder().build()
            // The default authenticator answers an authentication challenge by resending the
            // original request unchanged.
            this.authenticator = Authenticator { _, response -> response.request }
            // SupervisorJob keeps one failed child coroutine from cancelling the others, and the
            // work runs on the IO dispatcher.
            this.coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        }

        /**
         * Calls the no-arg constructor first so every non-null property has a value, then
         * overwrites all of them except retrofit with the client's settings.
         */
        constructor(retrofitClient: RetrofitClient) : this() {
            this.environment = retrofitClient.environment
            this.region = retrofitClient.region
            this.moshi = retrofitClient.moshi
            this.configuration = retrofitClient.configuration
            this.authenticator = retrofitClient.authenticator
            this.coroutineScope = retrofitClient.coroutineScope
        }

        fun environment(environment: TMXDeploymentEnvironment) = apply { this.environment = environment }
        fun region(deploymentRegion: TMXDeploymentRegion) = apply { this.region = deploymentRegion }
        fun moshi(moshi: Moshi) = apply { this.moshi = moshi }
        fun configuration(configuration: TMApigeeConfig) = apply { this.configuration = configuration }
        fun authenticator(authenticator: Authenticator) = apply { this.authenticator = authenticator }
        fun coroutineScope(coroutineScope: CoroutineScope) = apply { this.coroutineScope = coroutineScope }
        fun build() = RetrofitClient(this)
    }
}
