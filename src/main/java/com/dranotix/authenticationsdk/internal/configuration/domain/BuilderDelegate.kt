/*
 * Sets up the SDK in two stages. First it builds a Retrofit client from the builder's environment,
 * region and scope, and uses it to fetch the remote configuration, returning null if that fails.
 * On success it creates an authenticator, then a second client carrying both the configuration and
 * the authenticator, then a component that is injected into the builder. The refresh token
 * container links the authenticator to the component, which only exists later. The fetched
 * configuration is returned.
 */
package com.dranotix.authenticationsdk.internal.configuration.domain

import android.content.Context
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeConfigurationRepository
import com.dranotix.authenticationsdk.internal.configuration.mappers.ApigeePathBuilder
import com.dranotix.authenticationsdk.internal.di.ComponentProvider
import com.dranotix.authenticationsdk.internal.di.RefreshTokenWrapperProvider
import com.dranotix.authenticationsdk.internal.login.domain.AuthenticatorProvider
import com.dranotix.authenticationsdk.internal.networking.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class BuilderDelegate {
	internal suspend fun build(
		applicationContext: Context,
		builder: TMAuthentication.Builder
	): TMApigeeConfig? {
		// Read or created before any network call; the id is later passed into the component.
		val uniqueId = UniqueIdGenerator(applicationContext).getUniqueId()
		val retrofitClient =
			RetrofitClient.Builder()
				.environment(builder.environment)
				.region(builder.region)
				.coroutineScope(builder.coroutineScope)
				.build()
		val configuration = ClientConfigurationFetcher(
			apiKey = builder.apiKey,
			environment = builder.environment,
			region = builder.region,
			configurationRepository = ApigeeConfigurationRepository(
				retrofitClient.getRetrofit(
					applicationContext
				)
			),
			apigeePathBuilder = ApigeePathBuilder()
		).fetchConfiguration()
		// A null configuration means the repository returned nothing, so no authenticator or
		// component is created and the builder is left uninjected.
		if (configuration == null) {
			Timber.i("Configuration request failure")
			return null
		}

		withContext(Dispatchers.IO) {
			// The container is handed to the authenticator first and filled once the component exists
			val refreshTokenContainer = RefreshTokenContainer()
			val authenticator = AuthenticatorProvider(
				configuration = configuration,
				coroutineScope = builder.coroutineScope,
				refreshTokenContainer = refreshTokenContainer
			).getAuthenticator()
			val retrofitClientWithAuth = retrofitClient.newBuilder()
				.configuration(configuration)
				.authenticator(authenticator)
				.build()
			with(ComponentProvider(configuration, retrofitClientWithAuth.getRetrofit(applicationContext, false), applicationContext).provides(
				builder.apiKey,
				uniqueId,
				builder.environment,
				builder.colors
			)) {
				// Assumes the provided component also implements RefreshTokenWrapperProvider;
				// otherwise this cast throws ClassCastException.
				refreshTokenContainer.refreshTokenWrapper = (this as RefreshTokenWrapperProvider).refreshTokenWrapper
				injectAuthenticationBuilder(builder)
			}
		}
		return configuration
	}
}
