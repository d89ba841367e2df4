/*
 * Logs in with an external token and returns the access token to use. It reads the auth source,
 * locale and Modern Accounts identifiers from the config, preferring Archtics values over Host
 * ones. It passes them to the data source, and every returned entry is saved before a token is
 * picked.
 */
package com.dranotix.authenticationsdk.internal.external.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.BackendService
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.external.data.datasources.ExternalDataSource
import com.dranotix.authenticationsdk.internal.external.data.repositories.ExternalRepository
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver
import javax.inject.Inject

class ExternalRepositoryImpl @Inject constructor(
    private val externalDataSource: ExternalDataSource,
    private val authDataSaver: AuthDataSaver
) : ExternalRepository {
    override suspend fun loginWithExternalToken(
        backendServices: List<BackendService>?,
        externalToken: String,
        config: TMApigeeConfig
    ): String? {
        // A null list falls back to HOST, but an empty non-null list makes first() throw
        // NoSuchElementException.
        val authSource = backendServices?.first()?.authSource?.name ?: AuthSource.HOST.name
        val locale = config.base.localeString ?: "en-US"
        // For example, if the Archtics clientId is null and the Host one is "abc", "abc" is used;
        // if both are null, the result is an empty string.
        val clientId = config.modernAccounts?.archtics?.clientId ?: config.modernAccounts?.host?.clientId ?: ""
        // Unlike clientId and integratorId, the placement falls back to a fixed value rather than
        // an empty string.
        val placementId = config.modernAccounts?.archtics?.placementId ?: config.modernAccounts?.host?.placementId ?: "teamOnlyLogin"
        val integratorId = config.modernAccounts?.archtics?.integratorId ?: config.modernAccounts?.host?.integratorId ?: ""
        val guestUser = config.createExternalGuestUser ?: false
        val externalLoginEntries = externalDataSource.loginWithExternalToken(authSource, locale, clientId, placementId, integratorId, externalToken, guestUser)
        // Entries are saved in the order returned, so if a source appears twice, the later save
        // for it runs last.
        externalLoginEntries.forEach { (authSource, authData) ->
            authDataSaver.save(authSource, authData)
        }
        val archticsAuthToken = externalLoginEntries.firstOrNull { it.first == AuthSource.ARCHTICS }
        val externalAuthToken = externalLoginEntries.firstOrNull { it.first == AuthSource.HOST }
        // Prefer the Archtics access token, fall back to the Host one
        return archticsAuthToken?.second?.accessToken ?: externalAuthToken?.second?.accessToken
    }
}
