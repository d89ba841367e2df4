/*
 * Expands a market domain into a list of domain names with DomainMapper, then hands that list and
 * the token to the local data source. Both methods follow the same path.
 */
package com.dranotix.purchase.internal.data.cookie

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.internal.data.cookie.datasource.CookieLocalDataSource
import com.dranotix.purchase.internal.data.domain.mapper.DomainMapper

internal class CookieRepositoryImpl(
    private val cookieLocalDataSource: CookieLocalDataSource,
    private val domainMapper: DomainMapper
) : CookieRepository {

    override suspend fun saveAccessTokenCookies(
        tmMarketDomain: TMMarketDomain, accessToken: String
    ) {
        // No checks or error handling here, so failures from the mapper or data source reach the
        // caller unchanged.
        cookieLocalDataSource.saveAccessTokenCookies(
            domainMapper.toDomainList(tmMarketDomain), accessToken
        )
    }

    override suspend fun saveMFACookies(
        tmMarketDomain: TMMarketDomain, deviceVerificationToken: String
    ) {
        cookieLocalDataSource.saveMFACookies(
            domainMapper.toDomainList(tmMarketDomain), deviceVerificationToken
        )
    }
}
