/*
 * Refreshes every modern accounts source present in the configuration, one after another in the
 * order Archtics, Host, MFX. For each source it configures the shared component builder with that
 * source's data, builds a component and runs its refresher. The result map has keys only for the
 * configured sources, and a value is null when that source's refresh failed.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsTokenRefreshComponent

import javax.inject.Inject

/**
 * Token refresh logic for all modern account services.
 */
internal class ModernAccountsTokenRefreshWrapper @Inject constructor(
    private val tokenRefreshComponent: ModernAccountsTokenRefreshComponent.Builder
) : RefreshTokenWrapper {

    override suspend fun refreshToken(configuration: TMApigeeConfig): Map<AuthSource, AuthToken?> {
        val result = mutableMapOf<AuthSource, AuthToken?>()
        configuration.modernAccounts?.archtics?.let {
            // The same builder is reused for every source, so data() must be called before each
            // build() to bind the right account data.
            val refresher = tokenRefreshComponent
                .data(it)
                .build()
                .tokenRefresh()
            result[AuthSource.ARCHTICS] = refresher.refreshToken(AuthSource.ARCHTICS, configuration.base.localeString ?: "")
        }
        configuration.modernAccounts?.host?.let {
            result[AuthSource.HOST] = tokenRefreshComponent.data(it)
                .build()
                .tokenRefresh()
                .refreshToken(AuthSource.HOST, configuration.base.localeString ?: "")
        }
        configuration.modernAccounts?.mfx?.let {
            result[AuthSource.MFX] = tokenRefreshComponent.data(it)
                .build()
                .tokenRefresh()
                .refreshToken(AuthSource.MFX, configuration.base.localeString ?: "")
        }
        // For example, a configuration with only host data yields a single HOST entry, and one
        // with no modern accounts yields an empty map.
        return result
    }
}
