/*
 * Checks an MFA token through the verification repository. On failure it clears the
 * device-verified token stored for that API key in AuthRepository, then returns the result.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.mfa.data.MFAVerificationRepository
import javax.inject.Inject

class MFATokenVerifier @Inject constructor(
    private val verificationRepository: MFAVerificationRepository,
    private val authRepository: AuthRepository
) {

    suspend fun verifyMFAToken(
        apiKey: String,
        mfaToken: String,
        memberId: String
    ): Boolean {
        val isVerified = verificationRepository.verifyMFAToken(apiKey, mfaToken, memberId)
        // A successful check leaves the stored device token untouched.
        if (!isVerified) {
            authRepository.saveDeviceVerifiedMFAToken(apiKey, null)
        }
        return isVerified
    }

}
