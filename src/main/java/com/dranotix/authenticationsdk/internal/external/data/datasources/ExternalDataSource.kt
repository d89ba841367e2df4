/*
 * Contract for exchanging an externally issued token, plus request context and a guest-user flag,
 * for a list of authentication source and token pairs.
 */
package com.dranotix.authenticationsdk.internal.external.data.datasources

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken

interface ExternalDataSource {
    suspend fun loginWithExternalToken(
        backendType: String,
        language: String,
        clientId: String,
        placementId: String,
        integratorId: String,
        externalToken: String,
        createExternalGuestUser: Boolean
        ): List<Pair<AuthSource, AuthToken>>

}
