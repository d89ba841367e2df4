/*
 * Supplies auth tokens per source, either as a nullable TMAuthToken, which may throw
 * InterruptedException, or as a string.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.external.TMAuthToken

internal interface TokenGetter {
    @Throws(InterruptedException::class)
    fun getTMAuthToken(clientType: AuthSource): TMAuthToken?
    fun getToken(clientType: AuthSource): String
}
