/*
 * Wraps the Retrofit call for the keys configuration and turns any exception into a null result
 * after logging a warning.
 */
package com.dranotix.authenticationsdk.internal.configuration.data

import javax.inject.Inject
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Fetches the keys configuration from the gateway ("presence-sdk/keys").
 */
class ApigeeConfigurationRepository @Inject constructor(retrofit: Retrofit) : ConfigurationRepository {

    /**
     * Retrofit builds the service implementation once, when the repository is created.
     */
    private val service: ApigeeService = retrofit.create(ApigeeService::class.java)

    override suspend fun fetchConfiguration(path: String, apiKey: String): ApigeeService.ApigeeResponse? =
        try {
            service.getApigeeKeys(path, apiKey)
        } catch (exception: Exception) {
            Timber.w(exception, "Configuration request failed")
            null
        }
}
