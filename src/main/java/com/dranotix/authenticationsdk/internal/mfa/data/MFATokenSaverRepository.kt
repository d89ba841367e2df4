/*
 * Stores a device-verified MFA token in AuthRepository under the injected API key and logs each
 * save. Nothing is checked or returned, so any failure in AuthRepository propagates to the caller.
 */
package com.dranotix.authenticationsdk.internal.mfa.data

import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import javax.inject.Inject
import timber.log.Timber

interface MFATokenSaverRepository {

    suspend fun saveToken(token: String)

    class Impl @Inject constructor(
        private val authRepository: AuthRepository,
        @Qualifiers.ApiKey private val consumerKey: String
    ) : MFATokenSaverRepository {

        override suspend fun saveToken(token: String) {
            Timber.i("DVT saved")
            authRepository.saveDeviceVerifiedMFAToken(consumerKey, token)
        }
    }
}
