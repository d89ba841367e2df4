/*
 * Signs a user out by posting the access token to accounts/signout, with headers built from the
 * backend, language and client identifiers. The outcome is reduced to a Boolean. The Retrofit
 * Service interface describes the HTTP call. The Impl class assembles the body and headers, makes
 * the call, and turns every failure into false.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ModernAccountsLogoutRepository {
    suspend fun logout(accessToken: String,
                       backendType: String,
                       language: String,
                       clientId: String,
                       placementId: String,
                       integratorId: String): Boolean

    class ModernAccountsLogoutRepositoryImpl @Inject constructor(
        private val service: Service,
        private val headersBuilder: HeadersBuilder
    ) : ModernAccountsLogoutRepository {

        override suspend fun logout(accessToken: String,
                                    backendType: String,
                                    language: String,
                                    clientId: String,
                                    placementId: String,
                                    integratorId: String): Boolean {

            val requestBody = mapOf("accessToken" to accessToken)
            val headers = headersBuilder.build(backendType, language, clientId, placementId, integratorId,
                    "ModernAccountsLogoutRepository.ModernAccountsLogoutRepositoryImpl")
            try {
                val logoutResponse = service.logout(headers, requestBody)
                // Only a statusCodeValue of 202 counts as success. A null response or any other
                // code, such as 200, yields false.
                return logoutResponse?.statusCodeValue == HttpURLConnection.HTTP_ACCEPTED
            } catch (e: Exception) {
                return false
            }
        }
    }

    interface Service {
        @POST("accounts/signout")
        suspend fun logout(
            @HeaderMap headers: Map<String, String>,
            @Body body: Map<String, String>
        ): LogoutResponse?
    }
}
