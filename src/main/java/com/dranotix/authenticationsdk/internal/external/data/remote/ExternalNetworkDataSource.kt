/*
 * Exchanges an external identity token for SDK tokens over the network. Headers are built from the
 * caller's context, and the token is posted through the Retrofit API with the API key. A
 * successful body is converted into source and token pairs. Failures are decoded from the JSON
 * error body into a specific exception, falling back to the raw HTTP status when no error body can
 * be read.
 */
package com.dranotix.authenticationsdk.internal.external.data.remote

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.internal.external.NewUserException
import com.dranotix.authenticationsdk.internal.external.ServerException
import com.dranotix.authenticationsdk.internal.external.data.datasources.ExternalDataSource
import com.dranotix.authenticationsdk.internal.external.data.remote.api.ExternalAPI
import com.dranotix.authenticationsdk.internal.external.data.remote.request.ExternalExchangeRequest
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder
import com.dranotix.authenticationsdk.internal.external.ServerErrorResponse
import java.net.HttpURLConnection

internal class ExternalNetworkDataSource constructor(
    private val externalAPI: ExternalAPI,
    private val apiKey: String,
    private val headerBuilder: HeadersBuilder
) : ExternalDataSource {
    override suspend fun loginWithExternalToken(
        backendType: String,
        language: String,
        clientId: String,
        placementId: String,
        integratorId: String,
        externalToken: String,
        createExternalGuestUser: Boolean
    ): List<Pair<AuthSource, AuthToken>> {
        //Headers
        val internalHeaders = headerBuilder.build(
            backendType, language, clientId, placementId, integratorId, "ExternalNetworkDataSource",
        )
        //Retrofit call
        val request = ExternalExchangeRequest(externalIdToken = externalToken)
        val response =
            externalAPI.externalExchange(internalHeaders, apiKey, request)
        // Success needs both a 2xx status and a non-null body; a 2xx with an empty body falls
        // through to the error handling below.
        response.body().let {
            if (response.isSuccessful && it != null) {
                return AuthToken.fromExternalAuthToken(it, true)
            }
        }

        //Handling after we parse the error body into a ServerErrorResponse
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(ServerErrorResponse::class.java)
        response.errorBody()?.string()?.let {
            adapter.fromJson(it)
        }?.let {
            // Only a 404 whose message is exactly this text, with guest creation disabled, becomes
            // NewUserException; a 404 with guest creation enabled is reported as a
            // ServerException.
            if (it.responseCode == HttpURLConnection.HTTP_NOT_FOUND && it.message.equals("The user is not found") && !createExternalGuestUser ) {
                throw NewUserException
            } else {
                throw ServerException(
                    httpCode = it.responseCode,
                    message = it.message
                )
            }
        } ?: run {
            // Reached when there is no error body or it parses to null, so the HTTP status code
            // and message are used instead.
            throw ServerException(
                httpCode = response.code(),
                message = response.message()
            )
        }
    }
}
