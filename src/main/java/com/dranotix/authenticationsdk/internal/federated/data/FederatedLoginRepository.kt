/*
 * Logs in with federated credentials against a remote member/login endpoint. Retrofit posts a list
 * of username, password and service exchanges and gets back a list of responses. Impl sends a
 * single exchange for the given source, with headers built for that source. It turns the first
 * response into an AuthToken. Network and conversion exceptions are logged through Timber and
 * reported as null, so callers cannot tell a failure from an empty reply.
 */
package com.dranotix.authenticationsdk.internal.federated.data

import com.squareup.moshi.JsonClass
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.FederatedLoginResponse
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import timber.log.Timber

interface FederatedLoginRepository {

    @JsonClass(generateAdapter = true)
    data class Exchange(val username: String, val password: String, val service: String)

    interface Service {
        @POST("member/login")
        suspend fun fetchToken(@HeaderMap headers: Map<String, String>, @Body body: List<Exchange>): List<FederatedLoginResponse>
    }

    suspend fun fetchToken(email: String, password: String, source: AuthSource): AuthToken?

    class Impl @Inject constructor(private val service: Service, private val headersBuilder: HeadersBuilder) : FederatedLoginRepository {
        @SuppressWarnings("ReturnCount")
        override suspend fun fetchToken(email: String, password: String, source: AuthSource): AuthToken? {
            // The source's string form is used both as the exchange's service and, below, as the
            // backend type for the headers.
            val exchanges = listOf(Exchange(username = email, password = password, service = source.toString()))
            val headers = headersBuilder.build(backendType = source.toString(), "", from = "FederatedLoginRepository.Impl")
            val authResponse = try {
                service.fetchToken(headers, exchanges)
            } catch (exception: Exception) {
                Timber.w(exception)
                return null
            }
            return try {
                // Only the first response is converted and any further elements are ignored. An
                // empty list yields null.
                if (authResponse.isEmpty()) null else AuthToken.fromFederatedToken(authResponse[0])
            } catch (exception: Exception) {
                Timber.w(exception)
                return null
            }
        }
    }
}
