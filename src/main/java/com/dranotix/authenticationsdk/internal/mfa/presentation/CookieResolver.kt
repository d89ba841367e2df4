/*
 * Reads the stored host access token for the injected API key and, when one exists, writes it and
 * the injected unique id as two cookies on the https URL of the given host; a missing token only
 * logs a warning.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation

import android.webkit.CookieManager

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository

import javax.inject.Inject

import timber.log.Timber

internal class CookieResolver @Inject constructor(
    @Qualifiers.ApiKey private val consumerKey: String,
    @Qualifiers.UniqueId private val uniqueId: String,
    private val authRepository: AuthRepository,
    private val cookieManager: CookieManager
) {
    fun setCookies(host: String) {
        authRepository.getAuthData(
            consumerKey,
            AuthSource.HOST,
            AuthRepository.AuthType.ACCESS_TOKEN
        )?.let { token ->
            val hostUrl = "https://$host"
            cookieManager.setCookie(hostUrl, "SOTC=$token")
            cookieManager.setCookie(hostUrl, "ma.did=$uniqueId")
        } ?: Timber.w("Null host token")
    }
}
