/*
 * Refreshes a session through an external token provider. The stored access token is read first,
 * trying ARCHTICS and then HOST, and passed to the provider's callback-based refresh. The
 * coroutine waits for the new token and sends it to the external repository's login. It then reads
 * the stored tokens back from the auth repository, source by source. Reading back only after the
 * login call means the returned map shows what is stored once that call has finished.
 */
package com.dranotix.authenticationsdk.internal.external.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.external.ExternalTokenProvider
import com.dranotix.authenticationsdk.internal.external.ServerException
import com.dranotix.authenticationsdk.internal.external.data.repositories.ExternalRepository
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper
import kotlinx.coroutines.CompletableDeferred

class ExternalTokenRefreshWrapper internal constructor(private val externalTokenProvider: ExternalTokenProvider,

                              private val authRepository: AuthRepository,

                              private val apiKey: String,

                              private val externalRepository: ExternalRepository) : RefreshTokenWrapper {

    override suspend fun refreshToken(configuration: TMApigeeConfig): Map<AuthSource, AuthToken?> {

        // HOST is read only when ARCHTICS has no stored access token. If neither source has one,
        // the provider is given an empty string as the old token.
        val previousAccessToken: String? = authRepository.getAuthData(
                apikey = apiKey,
                authSource = AuthSource.ARCHTICS,
                type = AuthRepository.AuthType.ACCESS_TOKEN
        ) ?: authRepository.getAuthData(
                apikey = apiKey,
                authSource = AuthSource.HOST,
                type = AuthRepository.AuthType.ACCESS_TOKEN
        )

        val deferredToken = CompletableDeferred<String>()

        // refresh reports through callbacks, so the deferred bridges it back into this coroutine.
        // If neither callback is ever called, the await below suspends indefinitely.
        externalTokenProvider.refresh(
                oldExternalToken = previousAccessToken ?: "",
                success = { deferredToken.complete(it) },
                failure = { code, message -> deferredToken.completeExceptionally(ServerException(code, message)) }
        )

        // A failure reported through onFail completes the deferred exceptionally, so the await
        // below rethrows it in this caller whatever context the provider invokes it from.
        val newAccessToken = deferredToken.await()

        // The fresh token goes in as the second argument and the first is passed as null. Any
        // exception thrown here propagates to the caller of refreshToken.
        externalRepository.loginWithExternalToken(
                null, newAccessToken, configuration
        )

        // A source with no stored access token is left out of the map rather than mapped to null.
        // For example, with only a HOST token stored, the result has a single HOST entry.
        return mutableMapOf<AuthSource, AuthToken>().apply {
            retrieveAuthToken(AuthSource.ARCHTICS)?.let { this[it.first] = it.second }
            retrieveAuthToken(AuthSource.HOST)?.let { this[it.first] = it.second }
        }
    }

    /**
     * Builds the entry for one source from its stored access token and expiry. It returns null
     * when there is no access token.
     */
    private fun retrieveAuthToken(authSource: AuthSource): Pair<AuthSource, AuthToken>? {
        val accessToken = authRepository.getAuthData(
                apikey = apiKey,
                authSource = authSource,
                type = AuthRepository.AuthType.ACCESS_TOKEN
        )

        // A missing expiry becomes 0. A stored value that is not a number makes toLong throw
        // NumberFormatException, which escapes refreshToken.
        val expiration = authRepository.getAuthData(
                apikey = apiKey,
                authSource = authSource,
                type = AuthRepository.AuthType.ACCESS_TOKEN_EXPIRATION
        )?.toLong() ?: 0

        // An expiry stored without an access token still yields null, so the expiry value alone
        // never creates an entry.
        return if (accessToken != null) {
            Pair(
                    first = authSource,
                    second = AuthToken(
                            accessToken = accessToken,
                            expiresAt = expiration
                    )
            )
        } else {
            null
        }
    }
}
