/*
 * Turns an authorization code into an AuthToken over HTTP, either by a plain code exchange or by a
 * system-to-system token exchange. LoginRepository builds request headers through HeadersBuilder
 * and then calls the Retrofit Service. Each of the Service's two POST endpoints takes those
 * headers as a header map and a body from the nested Exchange or SystemExchange class. Any
 * exception from a call is logged as a warning and becomes a null result. Callers therefore get
 * null both when the call fails and when the endpoint returns no token.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import com.squareup.moshi.JsonClass
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import timber.log.Timber

interface ModernAccountsLoginRepository {

    suspend fun login(
        code: String,
        backendType: String,
        language: String,
        clientId: String,
        placementId: String,
        integratorId: String,
        redirectUri: String
    ): AuthToken?

    suspend fun systemExchange(
        code: String,
        backendType: String,
        language: String,
        clientId: String,
        placementId: String,
        integratorId: String,
        destinationSystem: String,
        destinationClientId: String
    ): AuthToken?

    class LoginRepository @Inject constructor(
        private val service: ModernAccountsLoginRepository.Service,
        private val headersBuilder: HeadersBuilder
    ) : ModernAccountsLoginRepository {

        // Sends the code together with redirectUri to accounts/exchange. The headers are built
        // with the same inputs as in systemExchange; only the endpoint and the body differ.
        override suspend fun login(
            code: String,
            backendType: String,
            language: String,
            clientId: String,
            placementId: String,
            integratorId: String,
            redirectUri: String
        ): AuthToken? {
            val headers = headersBuilder.build(
                backendType = backendType,
                language = language,
                clientId = clientId,
                placementId = placementId,
                integratorId = integratorId,
                from = "ModernAccountsLoginRepository.LoginRepository",
            )
            // A network failure, a non-2xx HTTP status or a body-parsing failure ends here as a
            // logged warning and a null token instead of an exception.
            return try {
                service.exchangeToken(headers, Service.Exchange(code, redirectUri))
            } catch (exception: Exception) {
                Timber.w(exception)
                null
            }
        }

        override suspend fun systemExchange(
            code: String,
            backendType: String,
            language: String,
            clientId: String,
            placementId: String,
            integratorId: String,
            destinationSystem: String,
            destinationClientId: String
        ): AuthToken? {
            val headers = headersBuilder.build(
                backendType = backendType,
                language = language,
                clientId = clientId,
                placementId = placementId,
                integratorId = integratorId,
                from = "ModernAccountsLoginRepository.LoginRepository",
            )
            return try {
                // Maps the inputs onto body fields: code becomes sourceToken, clientId is reused
                // as sourceClientId, and backendType is sent as sourceSystem. For example,
                // backendType "x" with destinationSystem "y" asks for a token moving from system x
                // to system y.
                val systemExchange = Service.SystemExchange(
                    sourceToken = code,
                    sourceClientId = clientId,
                    destinationClientId = destinationClientId,
                    destinationSystem = destinationSystem,
                    sourceSystem = backendType,
                )
                service.systemTokenExchange(headers, systemExchange)
            } catch (exception: Exception) {
                Timber.w(exception)
                null
            }
        }
    }

    interface Service {

        @POST("accounts/exchange")
        suspend fun exchangeToken(
            @HeaderMap headers: Map<String, String>,
            @Body exchange: Exchange
        ): AuthToken?

        @POST("accounts/systemTokenExchange")
        suspend fun systemTokenExchange(
            @HeaderMap headers: Map<String, String>,
            @Body exchange: SystemExchange
        ): AuthToken?

        @JsonClass(generateAdapter = true)
        data class Exchange(
            val authorizationCode: String,
            val redirectUri: String
        )

        @JsonClass(generateAdapter = true)
        data class SystemExchange(
            val sourceToken: String,
            val sourceClientId: String,
            val destinationClientId: String,
            val destinationSystem: String,
            val sourceSystem: String
        )
    }
}
