/*
 * Fetches an MFA client token. It reads the host access token and the stored session identifiers,
 * adds them to the headers from HeadersBuilder, and posts them through the Retrofit Service. Only
 * the clientToken field of the parsed MFATokenResponse is returned to the caller. A missing access
 * token or a failed request gives null instead of throwing, so callers must be ready for null.
 */
package com.dranotix.authenticationsdk.internal.mfa.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsLocalRepository
import javax.inject.Inject
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import timber.log.Timber

interface MFATokenRepository {

    suspend fun fetchToken(language: String, memberId: String): String?

    @JsonClass(generateAdapter = true)
    data class MFATokenResponse(
        @Json(name = "clientToken") val clientToken: String
    )

    interface Service {
        @POST("mfa/client/token")
        suspend fun fetchToken(@HeaderMap headers: Map<String, String>): MFATokenResponse?
    }

    class Impl @Inject constructor(
        private val service: Service,
        private val authRepository: AuthRepository,
        private val headersBuilder: HeadersBuilder,
        @Qualifiers.ApiKey private val consumerKey: String,
        private val userDetailsLocalRepository: UserDetailsLocalRepository
    ) : MFATokenRepository {

        override suspend fun fetchToken(language: String, memberId: String): String? {
            // The access token is looked up with the injected API key, the same key
            // MFATokenSaverRepository uses to store the device-verified token.
            val token =
                authRepository.getAuthData(
                    consumerKey,
                    AuthSource.HOST,
                    AuthRepository.AuthType.ACCESS_TOKEN
                )

            if (token == null) {
                Timber.w("Token Missing")
                return null
            }

            // orEmpty turns a missing stored value into a non-null string, so the session headers
            // below are always set rather than left out.
            val sid =
                userDetailsLocalRepository.getString(
                    "USER_DETAILS_SID"
                ).orEmpty()
            val bid =
                userDetailsLocalRepository.getString(
                    "USER_DETAILS_BID"
                ).orEmpty()

            // The builder's result must be a mutable map, because the lines below assign into it.
            // They run after the build, so they replace any entry with the same name that the
            // builder already supplied.
            val headers =
                headersBuilder.build(
                    "HOST",
                    language,
                    from = "MFATokenRepository.Impl"
                )

            headers["Access-Token-Host"] = token
            headers["x-host-member-id"] = memberId
            headers["X-TM-SESSION-SID"] = sid
            headers["X-TM-SESSION-BID"] = bid

            // Any Exception from the call, including HTTP errors that Retrofit raises for
            // non-success responses, is logged and turned into null. Callers therefore cannot tell
            // a missing token from a network failure.
            return try {
                service.fetchToken(headers)?.clientToken
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }

    }
}
