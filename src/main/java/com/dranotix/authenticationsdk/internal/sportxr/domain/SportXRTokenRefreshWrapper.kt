/*
 * Refreshes the SportXR token by building a refresh subcomponent for the configured SportXR
 * instance and returning its result keyed by AuthSource.SPORTXR.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper
import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRRefreshComponent
import javax.inject.Inject

/**
 * Refresh token wrapper
 */
class SportXRTokenRefreshWrapper @Inject constructor(
    private val builder: SportXRRefreshComponent.Builder
) : RefreshTokenWrapper {

    /**
     * Entry point for refreshing the token
     */
    override suspend fun refreshToken(configuration: TMApigeeConfig):
            Map<AuthSource, AuthToken?> {
        // Without a SportXR configuration, the map is empty rather than holding a SPORTXR entry.
        val sportXR = configuration.sportXR ?: return emptyMap()
        val refresh = builder
            .data(sportXR)
            .build()
            .refreshInteractor()
        // A failed refresh still gives a SPORTXR entry, with a null token.
        return mapOf(AuthSource.SPORTXR to refresh.refresh())
    }
}
