/*
 * Lets OkHttp answer an authentication challenge by refreshing tokens through a federated
 * component and resending the request once. The request's API key selects the component in
 * SingletonComponentProvider, fetchRefreshToken runs its refresh, and authenticate copies the
 * ARCHTICS token into a copy of the request tagged with a RETRY header.
 */
package com.dranotix.authenticationsdk.internal.networking

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.di.FederatedComponent
import com.dranotix.authenticationsdk.internal.di.SingletonComponentProvider
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenRefreshWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

internal class FederatedAuthenticator constructor(
    private val coroutineScope: CoroutineScope,
    private val configuration: TMApigeeConfig
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val originalRequest = response.request
        // Only the header's presence is checked, so the "false" value set below still makes a
        // second challenge on that request return null and end retries.
        val retry = originalRequest.headers["RETRY"]
        if (retry != null) {
            return null
        }
        val xApi = originalRequest.headers["X-API-Key"] ?: ""
        var authorizations: Map<AuthSource, AuthToken>?
        return runBlocking(coroutineScope.coroutineContext) {
            authorizations = fetchRefreshToken(xApi)
            if (authorizations == null) return@runBlocking null
            // Without an ARCHTICS token there is nothing to attach, so no retry is made.
            val accessTokenArchtics = authorizations!![AuthSource.ARCHTICS] ?: return@runBlocking null
            originalRequest.newBuilder()
                .header("Access-Token-Archtics", accessTokenArchtics.accessToken)
                .header("RETRY", "false")
                .build()
        }
    }


    private suspend fun fetchRefreshToken(xApi: String): Map<AuthSource, AuthToken>? {
        // A value other than a FederatedComponent, or no entry for the key, logs an error and
        // returns null.
        return when (val componentOrNull = SingletonComponentProvider.componentsMap[xApi]) {
            is FederatedComponent ->
                FederatedTokenRefreshWrapper(componentOrNull.refreshComponentBuilder())
                    .refreshToken(configuration)

            else -> {
                Timber.e("ParentComponent is wrong configured")
                null
            }
        }
    }
}
