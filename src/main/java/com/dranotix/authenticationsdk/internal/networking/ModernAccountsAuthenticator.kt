/*
 * Lets OkHttp answer an authentication challenge by refreshing HOST and ARCHTICS tokens through a
 * modern-accounts component and resending the request. The API key header selects the component,
 * and authenticate swaps fresh values into whichever token headers the request already carried.
 */
package com.dranotix.authenticationsdk.internal.networking

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.di.ModernAccountsComponent
import com.dranotix.authenticationsdk.internal.di.SingletonComponentProvider
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsTokenRefreshWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

internal class ModernAccountsAuthenticator constructor(
    private val coroutineScope: CoroutineScope,
    private val configuration: TMApigeeConfig
) : Authenticator {

    /**
     * Retries the request once with refreshed access tokens. A request already marked with the
     * RETRY header is not retried again.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val originalRequest = response.request
        val retry = originalRequest.headers["RETRY"]
        if (retry != null) {
            return null
        }
        val xApi = originalRequest.headers["X-API-Key"] ?: ""
        var authorizations: Map<AuthSource, AuthToken?>?
        return runBlocking(coroutineScope.coroutineContext) {
            authorizations = fetchRefreshToken(xApi)
            // The retry is built even when the refresh yields null, so the request is resent with
            // its old tokens plus RETRY. Example: with Access-Token-Host "a" and
            // Access-Token-Archtics "b" sent and a map of HOST to "c" and ARCHTICS to null, the
            // retry carries "c" and "b".
            return@runBlocking originalRequest.newBuilder().apply {
                // Inside apply the receiver is the old header's String, so header() is the
                // builder's; a header the request lacked is never added.
                originalRequest.header("Access-Token-Host")?.apply {
                    authorizations?.let {
                        it[AuthSource.HOST]?.accessToken?.let { token -> header("Access-Token-Host", token) }
                    }
                }
                originalRequest.header("Access-Token-Archtics")?.apply {
                    authorizations?.let {
                        it[AuthSource.ARCHTICS]?.accessToken?.let { token -> header("Access-Token-Archtics", token) }
                    }
                }
            }.header("RETRY", "false").build()
        }
    }

    private suspend fun fetchRefreshToken(xApi: String): Map<AuthSource, AuthToken?>? {
        // A value other than a ModernAccountsComponent, or no entry for the key, logs an error and
        // returns null.
        return when (val componentOrNull = SingletonComponentProvider.componentsMap[xApi]) {
            is ModernAccountsComponent ->
                ModernAccountsTokenRefreshWrapper(componentOrNull.modernAccountsRefreshTokenComponent())
                    .refreshToken(configuration)

            else -> {
                Timber.e("ParentComponent configured wrong")
                null
            }
        }
    }
}
