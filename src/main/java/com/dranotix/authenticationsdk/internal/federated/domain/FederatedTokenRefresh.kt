/*
 * Refreshes the federated token through FederatedRefreshRepository and persists any new token
 * under ARCHTICS, so later reads of that source see it.
 */
package com.dranotix.authenticationsdk.internal.federated.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.internal.federated.data.FederatedRefreshRepository
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver

import javax.inject.Inject

internal class FederatedTokenRefresh @Inject constructor(
    private val federatedRefreshRepository: FederatedRefreshRepository,
    private val authDataSaver: AuthDataSaver
) {
    suspend fun refresh(teamConsumerSecret: String, teamConsumerKey: String): AuthToken? {
        // A null result, whether from a missing refresh token or a failed request, leaves the
        // stored data untouched and is returned as null.
        return federatedRefreshRepository.refreshToken(teamConsumerSecret, teamConsumerKey)?.apply {
            authDataSaver.save(
                AuthSource.ARCHTICS,
                this
            )
        }
    }
}
