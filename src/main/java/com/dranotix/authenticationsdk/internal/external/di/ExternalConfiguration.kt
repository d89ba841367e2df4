/*
 * Builds the external-login object graph in one pass and exposes the resulting repository and
 * Retrofit instance. configure must run before externalRepository is read, because it is lateinit
 * and is only assigned inside the retrofit block. Each call rebuilds every dependency from
 * scratch, replacing the previous graph.
 */
package com.dranotix.authenticationsdk.internal.external.di

import android.content.Context
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.authenticationsdk.internal.external.data.datasources.ExternalDataSource
import com.dranotix.authenticationsdk.internal.external.data.remote.api.ExternalAPI
import com.dranotix.authenticationsdk.internal.external.data.repositories.ExternalRepository
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder
import com.dranotix.authenticationsdk.internal.networking.RetrofitClient
import retrofit2.Retrofit

class ExternalConfiguration {
    private val module = ExternalModule()

    private lateinit var retrofitClient: RetrofitClient
    /**
     * Nullable and publicly settable, so a caller reading it before configure gets null rather
     * than an exception.
     */
    var retrofit: Retrofit? = null
    private lateinit var externalAPI: ExternalAPI
    private lateinit var headersBuilder: HeadersBuilder

    private lateinit var externalDataSource: ExternalDataSource
    private lateinit var authDataSaver: AuthDataSaver
    /**
     * Reading this before configure finishes throws UninitializedPropertyAccessException.
     */
    lateinit var externalRepository: ExternalRepository

    fun configure(
        context: Context,
        environment: TMXDeploymentEnvironment,
        region: TMXDeploymentRegion,
        uniqueId: String,
        apiKey: String,
        authRepository: AuthRepository
    ) {
        retrofitClient = module.provideRetrofitClient(
            environment,
            region
        )
        retrofit = module.provideRetrofit(
            context,
            retrofitClient
        )

        // Steps run in dependency order: the API and header builder feed the data source, and the
        // data source and saver feed the repository.
        retrofit?.let {
            externalAPI = module.provideExternalAPI(it)
            headersBuilder = module.provideHeaderMap(
                context,
                uniqueId,
                apiKey
            )
            externalDataSource = module.provideExternalDataSource(
                externalAPI,
                apiKey,
                headersBuilder
            )
            // Built directly here rather than through the module; it shares the caller's
            // authRepository and apiKey.
            authDataSaver = AuthDataSaver(authRepository, apiKey)
            externalRepository = module.provideExternalRepository(
                externalDataSource,
                authDataSaver
            )
        }
    }
}
