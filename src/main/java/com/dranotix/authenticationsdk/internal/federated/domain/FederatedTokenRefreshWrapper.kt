/*
 * Adapts the federated refresh to RefreshTokenWrapper. It reads the Archtics consumer key and
 * secret from the configuration, runs FederatedTokenRefresh from a freshly built subcomponent, and
 * reports the outcome as a map keyed by AuthSource.
 */
package com.dranotix.authenticationsdk.internal.federated.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.federated.di.FederatedRefreshComponent
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper

import javax.inject.Inject

internal class FederatedTokenRefreshWrapper @Inject constructor(
    private val builder: FederatedRefreshComponent.Builder
) : RefreshTokenWrapper {
    override suspend fun refreshToken(configuration: TMApigeeConfig): Map<AuthSource, AuthToken> {
        val refresh = builder.build().refreshInteractor()
        // If the federated or archtics section is missing, both values fall back to empty strings,
        // and the refresh is still attempted with them.
        val teamConsumerSecret = configuration.federated?.archtics?.consumerSecret ?: ""
        val teamConsumerKey = configuration.federated?.archtics?.consumerKey ?: ""
        val token = refresh.refresh(teamConsumerSecret, teamConsumerKey)
        // An empty map means no token was refreshed; otherwise the map holds exactly one ARCHTICS
        // entry.
        return if (token == null) mapOf() else mapOf(AuthSource.ARCHTICS to token)
    }
}
