/*
 * Renews SportXR tokens with an OAuth refresh_token grant. Impl loads the stored refresh token
 * from AuthRepository and builds an ordered form body of grant_type, refresh_token and an optional
 * client_id. It posts the body to connect/token and maps the SportXRToken response to an
 * AuthToken. The result is null when no refresh token is stored, the response is null, or the call
 * throws.
 */
package com.dranotix.authenticationsdk.internal.sportxr.data

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.SportXRToken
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

import timber.log.Timber

interface SportXRRefreshRepository {
    suspend fun refreshToken(): AuthToken?

    class Impl @Inject constructor(
        private val service: Service,
        @Qualifiers.ApiKey private val consumerKey: String,
        private val authRepository: AuthRepository,
        private val sportXR: SportXR
    ) : SportXRRefreshRepository {
        override suspend fun refreshToken(): AuthToken? {
            // Returns early, with no network call, when nothing is stored for this key and source.
            val auth = authRepository.getAuthData(consumerKey, AuthSource.SPORTXR, AuthRepository.AuthType.REFRESH_TOKEN) ?: return null
            val queryMap: MutableMap<String, String> = LinkedHashMap()
            queryMap["grant_type"] = "refresh_token"
            queryMap["refresh_token"] = auth
            // The stored token is looked up with the injected consumerKey, but client_id comes
            // from sportXR.consumerKey and is left out when that is null.
            sportXR.consumerKey?.run { queryMap["client_id"] = this }
            // Unlike the login body, every value here is already a non-null String, so no orEmpty
            // mapping is needed.
            val body: RequestBody = queryMap.buildUrlPath().toRequestBody("text/plain".toMediaTypeOrNull())
            return try { service.refreshToken(body)?.run { AuthToken.fromSportXRToken(this) } }
                    catch (e: Exception) { Timber.w(e); null }
        }
    }

    interface Service {
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("connect/token")
        suspend fun refreshToken(@Body body: RequestBody?): SportXRToken?
    }
}
