/*
 * Verifies an MFA device token by building a new MFAComponent on each call and delegating to its
 * mfaTokenVerifier. It returns that verifier's Boolean unchanged.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.internal.mfa.di.MFAComponent
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceTokenVerifierWrapper

import javax.inject.Inject

class ModernAccountsMFATokenVerifierWrapper @Inject constructor(
    private val mfaComponentBuilder: MFAComponent.Builder
) : DeviceTokenVerifierWrapper {
    override suspend fun getVerifiedMFAToken(
        apiKey: String,
        mfaToken: String,
        memberId: String
    ): Boolean {
        return mfaComponentBuilder.build().mfaTokenVerifier()
            .verifyMFAToken(apiKey, mfaToken, memberId)
    }
}
