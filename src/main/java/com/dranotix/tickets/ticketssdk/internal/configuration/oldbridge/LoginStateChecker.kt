/*
 * Reports host login as true exactly when the host token from TokenGetter is not blank.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.AuthSource

internal class LoginStateChecker(private val tokenGetter: TokenGetter = TokenGetterWithSingleton()) {
    fun isLoggedIntoHost() = tokenGetter.getToken(AuthSource.HOST).isNotBlank()
}
