package com.dranotix.authenticationsdk.internal.sportxr.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLoginRepository
import javax.inject.Inject

/**
 * SDK Interactor for Sportxr
 */
interface SportXRTokenFetcher {
    /**
     * Exposed on the interface for callers and tests.
     */
    val repository: SportXRLoginRepository
    /**
     * Persists the token once it is obtained.
     */
    val authDataSaver: AuthDataSaver

    /**
     * @param returnedState returned by the correlating login activity
     * @param originalState for checking if the localstate of the login activity is same as the return state
     * @param originalCodeVerifier code verifier generated on login
     * @param code for checking the authcode
     * @return the tokens, or null if the states don't match or the request fails
     */
    suspend fun fetchToken(
        returnedState: String?,
        originalState: String?,
        originalCodeVerifier: String?,
        code: String?
    ): AuthToken?

    /**
     * The implementation of SportXR interactor
     */
    class Impl @Inject constructor(
        override val repository: SportXRLoginRepository,
        override val authDataSaver: AuthDataSaver
    ) : SportXRTokenFetcher {

        override suspend fun fetchToken(
            returnedState: String?,
            originalState: String?,
            originalCodeVerifier: String?,
            code: String?
        ): AuthToken? {
            // The state check rejects a null or blank original state and any mismatch; for
            // example, returned "abc" against original "abd" yields null without a network call.
            if (originalState.isNullOrBlank() || returnedState != originalState) return null
            // If the states match, return the tokens
            val authToken = repository.fetchToken(code, originalCodeVerifier)
            // Only a non-null token is saved, so a failed request never overwrites stored SPORTXR
            // data.
            if (authToken != null) authDataSaver.save(AuthSource.SPORTXR, authToken)
            return authToken
        }
    }
}
