/*
 * Supplies factory methods that the configuration class calls in sequence to assemble the
 * external-login stack. A RetrofitClient is built for the chosen environment and region, and it
 * produces the Retrofit instance that backs the API interface. The header builder and API key are
 * passed into the network data source, which is then wrapped by the repository implementation
 * together with the auth saver. The module holds no state, so every call returns a new object.
 */
package com.dranotix.authenticationsdk.internal.external.di

import android.content.Context
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.authenticationsdk.internal.appName
import com.dranotix.authenticationsdk.internal.external.data.datasources.ExternalDataSource
import com.dranotix.authenticationsdk.internal.external.data.remote.ExternalNetworkDataSource
import com.dranotix.authenticationsdk.internal.external.data.remote.api.ExternalAPI
import com.dranotix.authenticationsdk.internal.external.data.repositories.ExternalRepository
import com.dranotix.authenticationsdk.internal.external.domain.ExternalRepositoryImpl
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder
import com.dranotix.authenticationsdk.internal.networking.RetrofitClient
import retrofit2.Retrofit

internal class ExternalModule {
    fun provideRetrofitClient(
        environment: TMXDeploymentEnvironment,
        region: TMXDeploymentRegion
    ): RetrofitClient {
        // The environment and region select which backend this client targets; both must be set
        // before build.
        return RetrofitClient.Builder()
            .environment(environment)
            .region(region)
            .build()
    }

    fun provideRetrofit(
        context: Context,
        retrofitClient: RetrofitClient
    ): Retrofit {
        // Needs a Context, so the Retrofit instance cannot be built before one is available.
        return retrofitClient.getRetrofit(context)
    }

    fun provideExternalAPI(retrofit: Retrofit): ExternalAPI {
        // Retrofit generates a proxy implementing ExternalAPI from that interface's annotations.
        return retrofit.create(ExternalAPI::class.java)
    }

    fun provideHeaderMap(context: Context, uniqueId: String, apiKey: String): HeadersBuilder {
        // The app name is read from the context, so the headers carry the device id, key and host
        // app identity.
        return HeadersBuilder(uniqueId, apiKey, appName(context))
    }

    fun provideExternalDataSource(
        externalAPI: ExternalAPI,
        apiKey: String,
        headersBuilder: HeadersBuilder
    ): ExternalDataSource {
        // The API key is passed both here and into the header builder.
        return ExternalNetworkDataSource(
            externalAPI,
            apiKey,
            headersBuilder
        )
    }

    fun provideExternalRepository(
        externalDataSource: ExternalDataSource,
        authDataSaver: AuthDataSaver,
    ): ExternalRepository {
        return ExternalRepositoryImpl(
            externalDataSource,
            authDataSaver,
        )
    }
}
