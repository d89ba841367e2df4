/*
 * Ends the SportXR session by calling connect/endsession with the stored ID token as the hint.
 * Impl reads that token from AuthRepository under the injected API key. It returns true when the
 * request completes without throwing, and otherwise logs the exception and returns false.
 */
package com.dranotix.authenticationsdk.internal.sportxr.data

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository

import javax.inject.Inject

import retrofit2.http.GET
import retrofit2.http.Query

import timber.log.Timber

interface SportXRLogoutRepository {
    suspend fun logout(): Boolean

    class Impl @Inject constructor(
        private val service: Service,
        private val authRepository: AuthRepository,
        @Qualifiers.ApiKey private val consumerKey: String,
    ) : SportXRLogoutRepository {
        override suspend fun logout(): Boolean {
            val userInfo = authRepository.getAuthData(consumerKey, AuthSource.SPORTXR, AuthRepository.AuthType.ID_TOKEN)
            return try {
                // A missing ID token is sent as an empty hint rather than skipping the call.
                service.logout(userInfo ?: "", "redirect_uri")
                true
            } catch (e: Exception) {
                Timber.w(e)
                false
            }
        }
    }

    interface Service {
        @GET("connect/endsession")
        suspend fun logout(
            @Query("id_token_hint") idTokenHint: String,
            @Query("post_logout_redirect_uri") logoutRedirectUri : String
        )
    }
}
