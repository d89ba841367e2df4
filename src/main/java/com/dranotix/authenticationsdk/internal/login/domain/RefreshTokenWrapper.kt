/*
 * Contract for a suspending token refresh that returns, for each AuthSource, the new AuthToken or
 * null.
 */
package com.dranotix.authenticationsdk.internal.login.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig

interface RefreshTokenWrapper {

    suspend fun refreshToken(configuration: TMApigeeConfig): Map<AuthSource, AuthToken?>

}
