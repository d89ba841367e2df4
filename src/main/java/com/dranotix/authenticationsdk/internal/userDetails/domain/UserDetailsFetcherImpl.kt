/*
 * Builds per-backend request headers from stored credentials and passes them to the user details
 * repository to load member information. fetch reads an access token and an HMAC id for each of
 * the host, Archtics and MFX auth sources using the injected API key. It fails early when no token
 * is usable. Otherwise it collects one HeaderData per backend that has a token, in host, Archtics,
 * MicroFlex order, and returns the repository's result unchanged.
 */
package com.dranotix.authenticationsdk.internal.userDetails.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.Either
import com.dranotix.authenticationsdk.Error
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository.HeaderData
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository.HeaderData.BackendType.ARCHTICS
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository.HeaderData.BackendType.HOST
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository.HeaderData.BackendType.MICROFLEX
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserDetailsFetcherImpl @Inject constructor(
    private val userDetailsRepository: UserDetailsRepository,
    private val authRepository: AuthRepository,
    @param:Qualifiers.ApiKey private val apiKey: String
) : UserDetailsFetcher {

    /**
     * The credential reads and the repository call run on Dispatchers.IO, so a caller on any
     * dispatcher just suspends until the result is ready.
     */
    override suspend fun fetch(memberId: String): Either<Error, TMMemberInfo> =
        withContext(Dispatchers.IO) {

            val hostAccessToken = authRepository.getAuthData(
                apiKey, AuthSource.HOST, AuthRepository.AuthType.ACCESS_TOKEN
            )
            val hostMemberId:String? = authRepository.getAuthData(
                apiKey, AuthSource.HOST, AuthRepository.AuthType.HMAC_ID
            )

            val archticAccessToken = authRepository.getAuthData(
                apiKey, AuthSource.ARCHTICS, AuthRepository.AuthType.ACCESS_TOKEN
            )
            val archticMemberId:String? = authRepository.getAuthData(
                apiKey, AuthSource.ARCHTICS, AuthRepository.AuthType.HMAC_ID
            )

            val microFlexAccessToken = authRepository.getAuthData(
                apiKey, AuthSource.MFX, AuthRepository.AuthType.ACCESS_TOKEN
            )
            val microFlexMemberId:String? = authRepository.getAuthData(
                apiKey, AuthSource.MFX, AuthRepository.AuthType.HMAC_ID
            )

            // No usable access token for any backend
            if (hostAccessToken.isNullOrBlank() && microFlexAccessToken.isNullOrBlank() && archticAccessToken.isNullOrBlank()) {
                // Example: a host token of "", no Archtics token and an MFX token of "  " all
                // count as unusable, so no request is made.
                return@withContext Either.Error(Error())
            }

            var list = ArrayList<HeaderData>()

            // This check only tests for null, so a blank token is still sent when another backend
            // has a usable one, and a null HMAC id is passed on as it is.
            if(hostAccessToken != null){
                list.add(HeaderData(HOST, mutableMapOf("Access-Token-Host" to hostAccessToken),hostMemberId));
            }

            if(archticAccessToken != null){
                var headerData = hashMapOf<String, String>("Access-Token-Archtics" to archticAccessToken);

                // The member-id header goes only to Archtics and only for a non-empty memberId;
                // with memberId "" the map holds just the token.
                if (memberId.isNotEmpty()) {
                    headerData["member-id"] = memberId
                }

                list.add(HeaderData(ARCHTICS, headerData,archticMemberId));
            }

            if(microFlexAccessToken != null){
                list.add(HeaderData(MICROFLEX, mutableMapOf("Access-Token-MFX" to microFlexAccessToken),microFlexMemberId));
            }

            // The list holds one to three entries here, because a token that passed the earlier
            // check is non-null and was added.
            val response = userDetailsRepository.fetchDetails(list)
            return@withContext response
        }
}
