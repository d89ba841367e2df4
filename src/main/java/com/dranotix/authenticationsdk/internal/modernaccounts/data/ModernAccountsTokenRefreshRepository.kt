/*
 * Exchanges a refresh token for a new AuthToken by posting it to accounts/refresh, with headers
 * built by HeadersBuilder. Impl builds a one-entry body, calls the Retrofit Service and returns
 * its result unchanged. A null result means either that no token came back or that the call threw
 * and was logged.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import timber.log.Timber

interface ModernAccountsTokenRefreshRepository {
    suspend fun refreshToken(refreshToken: String,
                             backendType: String,
                             language: String,
                             clientId: String,
                             placementId: String,
                             integratorId: String): AuthToken?

    class Impl @Inject constructor(
        private val service: Service,
        private val headersBuilder: HeadersBuilder
    ) : ModernAccountsTokenRefreshRepository {
        override suspend fun refreshToken(
            refreshToken: String,
            backendType: String,
            language: String,
            clientId: String,
            placementId: String,
            integratorId: String
        ): AuthToken? {
            val requestBody = mapOf("refreshToken" to refreshToken)
            val headers = headersBuilder.build(backendType, language, clientId, placementId, integratorId,
                    "ModernAccountsTokenRefreshRepository.Impl")

            // No status check is made here, unlike in logout: whatever the service returns is
            // passed through. Any exception is logged as a warning and becomes null, so callers
            // must treat null as a failed refresh.
            return try {
                val tokensResponse = service.refreshToken(headers, requestBody)
                return tokensResponse
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }
    }

    interface Service {
        @POST("accounts/refresh")
        suspend fun refreshToken(
            @HeaderMap headers: Map<String, String>,
            @Body body: Map<String, String>
        ): AuthToken?
    }
}
