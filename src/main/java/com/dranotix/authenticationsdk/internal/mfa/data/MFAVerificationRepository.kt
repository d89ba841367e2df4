/*
 * Checks an MFA token with the server through a GET to the device validation endpoint. The token,
 * the host access token, the member id, the stored session ids and the injected unique id all
 * travel as headers. The result is reduced to a Boolean: false when no access token exists or the
 * call throws, and true whenever the call completes.
 */
package com.dranotix.authenticationsdk.internal.mfa.data

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsLocalRepository
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import timber.log.Timber

interface MFAVerificationRepository {
    suspend fun verifyMFAToken(apiKey: String, mfaToken: String, memberId: String): Boolean

    interface Service {
        @GET("mfa/device/validation")
        @Headers("Cache-Control: ")
        suspend fun validateMFAToken(@HeaderMap headers: Map<String, String>): ResponseBody
    }

    class Impl @Inject constructor(
        private val authRepository: AuthRepository,
        private val service: Service,
        private val headersBuilder: HeadersBuilder,
        private val userDetailsLocalRepository: UserDetailsLocalRepository,
        @Qualifiers.UniqueId private val uniqueId: String
    ) : MFAVerificationRepository {

        override suspend fun verifyMFAToken(
            apiKey: String,
            mfaToken: String,
            memberId: String
        ): Boolean {
            // Unlike MFATokenRepository, this looks up the access token with the caller's apiKey
            // rather than an injected key.
            val token =
                authRepository.getAuthData(apiKey, AuthSource.HOST, AuthRepository.AuthType.ACCESS_TOKEN)

            if (token == null) {
                Timber.w("We don't have token")
                return false
            }

            val sid =
                userDetailsLocalRepository.getString(
                    "USER_DETAILS_SID"
                ).orEmpty()
            val bid =
                userDetailsLocalRepository.getString(
                    "USER_DETAILS_BID"
                ).orEmpty()

            val headers =
                headersBuilder.build(
                    "HOST",
                    "",
                    from = "MFAVerificationRepository.Impl"
                )

            // These match the token-fetch headers, plus the token under test and the unique id.
            // They are set after the build, so they override any entries of the same name that the
            // builder supplied.
            headers["x-tmx-dvt"] = mfaToken
            headers["Access-Token-Host"] = token
            headers["x-host-member-id"] = memberId
            headers["X-TM-SESSION-SID"] = sid
            headers["X-TM-SESSION-BID"] = bid
            headers["Session-Id-Host"] = uniqueId

            // Catching Throwable maps HTTP errors, I/O failures and any other error to false. The
            // ResponseBody is never inspected, so success means only that the call returned.
            return try {
                service.validateMFAToken(headers)
                true
            } catch (e: Throwable) {
                false
            }
        }
    }
}
