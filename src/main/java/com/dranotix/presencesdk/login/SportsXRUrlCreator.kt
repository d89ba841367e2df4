package com.dranotix.presencesdk.login

import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRUrlBuilder
import com.dranotix.tickets.login.SportsXRServiceSettings

/**
 * Builds the SportXR identity login page URL (with its state and PKCE code verifier) from the
 * tickets SDK's SportXR settings, through the sign-in SDK's [SportXRUrlBuilder]. The settings'
 * host is the identity URL of the tenant, which the builder takes with a trailing "/".
 */
class SportsXRUrlCreator {

    fun buildUrl(settings: SportsXRServiceSettings): SportXRUrlBuilder.Data {
        val sportXR = SportXR(
            consumerKey = settings.consumerKey,
            redirectScheme = settings.redirectScheme,
            tenantId = settings.tenantId,
            scope = settings.scope,
            cookieName = settings.cookieName
        )
        return SportXRUrlBuilder(sportXR, "${settings.host}/").buildUrl()
    }
}
