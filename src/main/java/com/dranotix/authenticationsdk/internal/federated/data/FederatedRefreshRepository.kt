/*
 * Exchanges the stored refresh token for a new AuthToken through a refresh_token grant. Impl reads
 * the refresh token that AuthRepository keeps under the injected API key and the ARCHTICS source.
 * It posts that token with the team consumer key and secret through the Retrofit Service, then
 * maps the FederatedLoginResponse with AuthToken.fromFederatedToken. A missing stored token, a
 * null response or a thrown exception each end in null, so callers see either a token or nothing.
 */
package com.dranotix.authenticationsdk.internal.federated.data

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.FederatedLoginResponse
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.sportxr.domain.buildUrlPath

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

import timber.log.Timber

interface FederatedRefreshRepository {
    suspend fun refreshToken(teamConsumerSecret: String, teamConsumerKey: String): AuthToken?

    class Impl @Inject constructor(
        private val authRepository: AuthRepository,
        @Qualifiers.ApiKey private val apiKey: String,
        private val service: Service
    ) : FederatedRefreshRepository {
        override suspend fun refreshToken(teamConsumerSecret: String, teamConsumerKey: String): AuthToken? {
            val refresh_token = authRepository.getAuthData(
                apiKey, AuthSource.ARCHTICS,
                AuthRepository.AuthType.REFRESH_TOKEN
            )
            // Without a stored refresh token there is nothing to exchange, so no request is sent.
            if (refresh_token == null) {
                Timber.i("No refresh Token")
                return null
            }
            // runCatching covers both building the body and the network call. The return inside it
            // leaves refreshToken directly, and recover turns any thrown exception, such as a
            // Retrofit HttpException or an I/O failure, into null.
            runCatching {
                // The four grant fields are turned into a string by buildUrlPath and sent as the
                // raw request body.
                val requestBody = mapOf(
                        "refresh_token" to refresh_token,
                        "grant_type" to "refresh_token",
                        "client_secret" to teamConsumerSecret,
                        "client_id" to teamConsumerKey
                    ).buildUrlPath().toRequestBody("text/plain".toMediaTypeOrNull())

                return service.refresh(
                    body = requestBody, url = "https://auth.example/oauth/token"
                )?.let { AuthToken.fromFederatedToken(it) }
            }.recover {
                return null
            }
            return null
        }
    }

    interface Service {
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST
        suspend fun refresh(@Body body: RequestBody, @Url url: String): FederatedLoginResponse?
    }
}
