package com.dranotix.authenticationsdk.internal.sportxr.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRRefreshRepository
import javax.inject.Inject

/**
 * Class for calling the refresh endpoint
 */
class SportXRTokenRefresh @Inject constructor(
    private val repository: SportXRRefreshRepository,
    private val authDataSaver: AuthDataSaver
) {

    /**
     * Calls the refresh endpoint and saves the new token
     */
    suspend fun refresh(): AuthToken? {
        // API call
        val authToken = repository.refreshToken()
        // Save the data if auth token is not null
        if (authToken != null) authDataSaver.save(AuthSource.SPORTXR, authToken)
        // Null is returned unchanged, and earlier saved data stays in place.
        return authToken
    }
}
