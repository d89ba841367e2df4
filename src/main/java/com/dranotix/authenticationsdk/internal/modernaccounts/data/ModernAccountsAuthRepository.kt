/*
 * Implements AuthRepository by forwarding every call unchanged to an
 * AuthRepository.AuthRepositoryImpl built from the application context and the
 * MASharedPreferences-qualified file name. No logic is added here: reads, writes, clears and
 * token-expiration lookups pass straight through, so their behaviour is whatever the delegate does
 * with that file name.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import android.content.Context
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.data.migration.OldPSDKTokens
import java.time.LocalDateTime
import javax.inject.Inject

internal class ModernAccountsAuthRepository @Inject constructor(
    applicationContext: Context,
    @Qualifiers.MASharedPreferences private val sharedPrefFileName: String
) : AuthRepository {

    /**
     * Created once per repository instance, and every override below goes through this one
     * delegate, so the injected file name decides where all of this repository's data is stored.
     */
    private val authRepositoryImpl: AuthRepository.AuthRepositoryImpl =
        AuthRepository.AuthRepositoryImpl(applicationContext, sharedPrefFileName)

    override fun clearAll() = authRepositoryImpl.clearAll()

    override fun clearAuthData(
        apiKey: String,
        source: AuthSource,
        authType: AuthRepository.AuthType
    ) = authRepositoryImpl.clearAuthData(apiKey, source, authType)

    override fun getAuthData(
        apiKey: String,
        source: AuthSource,
        authType: AuthRepository.AuthType
    ): String? = authRepositoryImpl.getAuthData(apiKey, source, authType)

    override fun getDeviceVerifiedMFAToken(apiKey: String): String? =
        authRepositoryImpl.getDeviceVerifiedMFAToken(apiKey)

    override fun getOldPSDKTokens(): OldPSDKTokens = authRepositoryImpl.getOldPSDKTokens()

    override fun getTokenExpirationDate(apiKey: String, source: AuthSource): LocalDateTime? =
        authRepositoryImpl.getTokenExpirationDate(apiKey, source)

    override fun saveAuthData(
        apiKey: String,
        source: AuthSource,
        authType: AuthRepository.AuthType,
        value: Any
    ) = authRepositoryImpl.saveAuthData(apiKey, source, authType, value)

    override fun saveDeviceVerifiedMFAToken(apiKey: String, token: String?) =
        authRepositoryImpl.saveDeviceVerifiedMFAToken(apiKey, token)
}
