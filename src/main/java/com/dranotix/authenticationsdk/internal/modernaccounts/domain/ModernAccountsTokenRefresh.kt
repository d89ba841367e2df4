/*
 * Refreshes the token for one modern accounts auth source. It reads the stored refresh token for
 * the configured API key, then sends it to the refresh repository together with the account data's
 * client, placement and integrator ids. On success it marks the login state as refreshed and
 * persists the new token. A missing refresh token, language or optional id is sent as an empty
 * string rather than skipping the call.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.di.koin.AuthSdkKoinContext
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsTokenRefreshRepository
import com.dranotix.authenticationsdk.loginstate.LoginStateManager
import com.dranotix.authenticationsdk.loginstate.ServiceLoginState

import javax.inject.Inject

internal class ModernAccountsTokenRefresh @Inject constructor(
    private val authRepository: AuthRepository,
    private val refreshRepository: ModernAccountsTokenRefreshRepository,
    private val authDataSaver: AuthDataSaver,
    @Qualifiers.ApiKey private val consumerKey: String,
    private val data: ModernAccountsData,
) {
    /**
     * Unlike the other dependencies, the login state manager comes from the SDK's Koin container
     * when the object is constructed, not through the injected constructor.
     */
    private val loginStateManager: LoginStateManager = AuthSdkKoinContext.koin.get()

    suspend fun refreshToken(
        authSource: AuthSource,
        language: String?,
    ): AuthToken? {
        val refreshToken = authRepository.getAuthData(
            apikey = consumerKey,
            authSource = authSource,
            type = AuthRepository.AuthType.REFRESH_TOKEN,
        ) ?: ""

        val result = refreshRepository.refreshToken(
            refreshToken = refreshToken,
            backendType = authSource.toString(),
            language = language.orEmpty(),
            clientId = data.clientId,
            placementId = data.placementId ?: "",
            integratorId = data.integratorId ?: ""
        )
        // A null result leaves the login state and the saved data untouched and is returned as is,
        // so callers see null for a failed refresh.
        if(result != null) {
            loginStateManager.setCurrentState(ServiceLoginState.TOKEN_REFRESHED)
            authDataSaver.save(authSource, result)
        }
        return result
    }
}
