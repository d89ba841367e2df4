/*
 * Declares suspending saves of a market domain's cookies, built from either an access token or an
 * MFA device-verification token.
 */
package com.dranotix.prepurchase.internal.data.cookie

import com.dranotix.discoveryapi.enums.TMMarketDomain

interface CookieRepository {
    suspend fun saveAccessTokenCookies(tmMarketDomain: TMMarketDomain, accessToken: String)

    suspend fun saveMFACookies(tmMarketDomain: TMMarketDomain, deviceVerificationToken: String)
}
