/*
 * Exchanges an OAuth authorization code and its PKCE code verifier for a token at connect/token.
 * Impl collects the form fields, turns them into a request body with buildUrlPath and posts it
 * through the Retrofit Service. It then converts the returned SportXRToken with
 * AuthToken.fromSportXRToken. Any exception is logged and yields null, and so does a null
 * response.
 */
package com.dranotix.authenticationsdk.internal.sportxr.data

import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.SportXRToken
import com.dranotix.authenticationsdk.internal.sportxr.domain.buildUrlPath

import java.net.URLEncoder

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import timber.log.Timber

interface SportXRLoginRepository {
    suspend fun fetchToken(code: String?, codeVerifier: String?): AuthToken?

    class Impl @Inject constructor(
        private val service: Service,
        private val sportXR: SportXR
    ) : SportXRLoginRepository {
        override suspend fun fetchToken(code: String?, codeVerifier: String?): AuthToken? {
            // A LinkedHashMap keeps insertion order, so the fields reach the body in the order
            // they are added below.
            val queryMap = LinkedHashMap<String, String?>()
            queryMap["grant_type"] = "authorization_code"
            queryMap["code"] = code
            // redirect_uri and client_id are added only when SportXR provides a value. The
            // redirect scheme is percent-encoded as UTF-8 before it is stored.
            sportXR.redirectScheme?.run { queryMap["redirect_uri"] = URLEncoder.encode(this, "utf-8") }
            sportXR.consumerKey?.run { queryMap["client_id"] = this }
            queryMap["code_verifier"] = codeVerifier
            // A null code or verifier becomes an empty string rather than being dropped, so its
            // key is still sent.
            val body: RequestBody = queryMap.mapValues { it.value.orEmpty() }.buildUrlPath().toRequestBody("text/plain".toMediaTypeOrNull())
            return try { service.exchangeToken(body)?.run {
                AuthToken.fromSportXRToken(this)
            } } catch (e: Exception) { Timber.w(e); null }
        }
    }

    interface Service {
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("connect/token")
        suspend fun exchangeToken(@Body body: RequestBody): SportXRToken?
    }
}
