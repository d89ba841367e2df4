/*
 * Answers authentication challenges by refreshing tokens and retrying the failed request once with
 * the new SportXR access token. A marker header on the request stops repeated refreshes, and
 * returning null lets OkHttp deliver the failing response.
 */
package com.dranotix.authenticationsdk.internal.networking

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.configuration.domain.RefreshTokenContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class SportXRAuthenticator(
    private val coroutineScope: CoroutineScope,
    private val configuration: TMApigeeConfig,
    private val refreshTokenContainer: RefreshTokenContainer
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        // The request was already retried once with a refreshed token
        request.headers["RETRY"]?.let { return null }

        // Blocks OkHttp's calling thread until the refresh finishes, running in the injected
        // scope's context.
        val refreshTokenResponse = runBlocking(coroutineScope.coroutineContext) {
            fetchRefreshToken()
        }

        refreshTokenResponse?.run {
            // A result with no SPORTXR token means no retry, the same as a null result.
            val sportXrToken = this[AuthSource.SPORTXR] ?: return null

            return request.newBuilder()
                .header("access-token-sportxr", sportXrToken.accessToken)
                .header("RETRY", "false")
                .build()
        } ?: kotlin.run {
            return null
        }
    }

    private suspend fun fetchRefreshToken(): Map<AuthSource, AuthToken?>? {
        return refreshTokenContainer.refreshTokenWrapper?.refreshToken(
            configuration
        )
    }
}
