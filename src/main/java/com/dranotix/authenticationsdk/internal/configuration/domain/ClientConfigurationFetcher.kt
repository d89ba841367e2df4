/*
 * Fetches the client configuration for one environment and region. The path builder turns them
 * into a path, the repository requests that path with the API key, and a non-null response is
 * mapped to a TMApigeeConfig.
 */
package com.dranotix.authenticationsdk.internal.configuration.domain

import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.authenticationsdk.internal.configuration.data.ConfigurationRepository
import com.dranotix.authenticationsdk.internal.configuration.mappers.ApigeePathBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClientConfigurationFetcher(
	private val apiKey: String,
	private val environment: TMXDeploymentEnvironment,
	private val region: TMXDeploymentRegion,
	private val configurationRepository: ConfigurationRepository,
	private val apigeePathBuilder: ApigeePathBuilder,
	private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
	/**
	 * Runs on the given dispatcher, which is IO by default, and yields null whenever the
	 * repository returns null.
	 */
	internal suspend fun fetchConfiguration() = withContext(dispatcher) {
		apigeePathBuilder.build(environment, region).let { apigeePath ->
			configurationRepository.fetchConfiguration(apigeePath, apiKey)?.let {
				TMApigeeConfig.fromApigeeResponse(it)
			}
		}
	}
}
