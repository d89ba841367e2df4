/*
 * Turns a market domain into a list of domain strings through the mapper, then passes that list
 * and the token to the local data source, with one method per cookie kind. The repository keeps no
 * state of its own.
 */
package com.dranotix.prepurchase.internal.data.cookie

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.prepurchase.domain.mapper.DomainMapper
import com.dranotix.purchase.internal.data.cookie.datasource.CookieLocalDataSource

class CookieRepositoryImpl(
    private val cookieLocalDataSource: CookieLocalDataSource,
    private val domainMapper: DomainMapper
) : CookieRepository {
    override suspend fun saveAccessTokenCookies(tmMarketDomain: TMMarketDomain, accessToken: String) {
        cookieLocalDataSource.saveAccessTokenCookies(domainMapper.toDomainList(tmMarketDomain), accessToken)
    }

    override suspend fun saveMFACookies(tmMarketDomain: TMMarketDomain, deviceVerificationToken: String) {
        cookieLocalDataSource.saveMFACookies(domainMapper.toDomainList(tmMarketDomain), deviceVerificationToken)
    }
}
