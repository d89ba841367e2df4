/*
 * Fetches member details for SportXR logins. It reads the stored SportXR access token through
 * AuthRepository using the injected API key. When no token is found it fails at once with an
 * Error; otherwise it passes the token as an extra header to UserDetailsRepository and returns
 * that repository's result.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.Either
import com.dranotix.authenticationsdk.Error
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsFetcher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SportXRUserDetailsFetcher @Inject constructor(
    private val userDetailsRepository: UserDetailsRepository,
    private val authRepository: AuthRepository,
    @Qualifiers.ApiKey private val apiKey: String,
) : UserDetailsFetcher {

    override suspend fun fetch(memberId: String): Either<Error, TMMemberInfo> {
        // Both repository calls run on Dispatchers.IO, so a caller on the main thread is not
        // blocked.
        return withContext(Dispatchers.IO) {
            val accessToken = authRepository.getAuthData(
                apikey = apiKey,
                authSource = AuthSource.SPORTXR,
                type = AuthRepository.AuthType.ACCESS_TOKEN
            )

            // No request is sent without a token, and the Error returned carries no detail.
            if (accessToken == null) {
                Timber.i("Token null")
                return@withContext Either.Error(Error())
            }

            val headers = hashMapOf<String, String>().apply {
                // accessToken is known to be non-null here, so the template inserts only the
                // token's text.
                put("access-token-sportxr", "$accessToken")
            }

            // A single SPORTXR entry; hMacId is null for this backend.
            val headerData = listOf(
                UserDetailsRepository.HeaderData(
                    backendType = UserDetailsRepository.HeaderData.BackendType.SPORTXR,
                    headersExtra = headers,
                    hMacId = null
                )
            )

            // Success or error from the repository is passed back unchanged.
            return@withContext userDetailsRepository.fetchDetails(headerData)
        }
    }
}
