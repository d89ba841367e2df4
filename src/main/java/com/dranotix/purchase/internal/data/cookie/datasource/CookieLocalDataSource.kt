/*
 * Stores access-token or device-verification cookies for a given list of domain names.
 */
package com.dranotix.purchase.internal.data.cookie.datasource

interface CookieLocalDataSource {
    suspend fun saveAccessTokenCookies(domainList: List<String>, accessToken: String)

    suspend fun saveMFACookies(domainList: List<String>, deviceVerificationToken: String)
}
