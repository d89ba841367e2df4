package com.dranotix.authenticationsdk.internal.configuration.data

/**
 * Source of the keys configuration (ClientConfigurationFetcher).
 */
interface ConfigurationRepository {
    /**
     * The keys response for the given path and api key, or null when it can't be fetched.
     */
    suspend fun fetchConfiguration(path: String, apiKey: String): ApigeeService.ApigeeResponse?
}
