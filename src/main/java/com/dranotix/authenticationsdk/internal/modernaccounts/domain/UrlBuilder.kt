/*
 * Builds the authorization URL for modern accounts login. Each implementation gets query
 * parameters from UrlQueryBuilder using its own scheme suffix plus the account data and language,
 * then appends them to the authorization path.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.ModernAccountsData

import javax.inject.Inject

interface UrlBuilder {
    fun buildUrl(modernAccountsData: ModernAccountsData, language: String): String

    /**
     * Archtics passes the "archticslogin" suffix.
     */
    class ArchticsModernAccountsUrlBuilder @Inject constructor(private val urlQueryBuilder: UrlQueryBuilder) : UrlBuilder {
        override fun buildUrl(modernAccountsData: ModernAccountsData, language: String): String {
            val queryParameters =
                urlQueryBuilder.buildParameters(specificSchemeSuffix = "archticslogin", modernAccountsData, language)
            return urlQueryBuilder.appendConfigurationParameters("/as/authorization.oauth2", queryParameters)
        }
    }

    /**
     * Host uses the same path as Archtics, so the two URLs differ only through the "login" suffix
     * passed to the parameter builder.
     */
    class HostModernAccountsUrlBuilder @Inject constructor(private val urlQueryBuilder: UrlQueryBuilder) : UrlBuilder {
        override fun buildUrl(modernAccountsData: ModernAccountsData, language: String): String {
            val queryParameters =
                urlQueryBuilder.buildParameters(specificSchemeSuffix = "login", modernAccountsData, language)
            return urlQueryBuilder.appendConfigurationParameters("/as/authorization.oauth2", queryParameters)
        }
    }
}
