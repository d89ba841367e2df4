/*
 * Adapts token lookups to the shared singleton's authentication object. runBlocking blocks the
 * calling thread, so synchronous callers receive the result directly.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.external.TMAuthToken
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import kotlinx.coroutines.runBlocking

/**
 * Implementation of TokenGetter which returns the auth token from
 * the singleton based implementation.
 */
internal class TokenGetterWithSingleton : TokenGetter {
    /**
     * Falls back to an empty string when the singleton has no authentication object or that object
     * returns no token.
     */
    override fun getToken(clientType: AuthSource): String = runBlocking {
        return@runBlocking TicketsSDKSingleton.getTMAuthentication()?.getToken(clientType) ?: ""
    }

    override fun getTMAuthToken(clientType: AuthSource): TMAuthToken? = runBlocking {
        return@runBlocking TicketsSDKSingleton.getTMAuthentication()?.getTMAuthToken(clientType)
    }
}
