/*
 * Logs out of the federated source by deleting the auth data stored under ARCHTICS.
 */
package com.dranotix.authenticationsdk.internal.federated.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataDeleter
import com.dranotix.authenticationsdk.internal.login.domain.LogoutWrapper

import javax.inject.Inject

internal class FederatedLogoutWrapper @Inject constructor(
    private val authDataDeleter: AuthDataDeleter
) : LogoutWrapper {
    override suspend fun logout(configuration: TMApigeeConfig): Boolean {
        // The outcome of delete is not checked, so the result is true whenever delete returns. Any
        // exception it throws still propagates to the caller.
        authDataDeleter.delete(AuthSource.ARCHTICS)
        return true
    }
}
