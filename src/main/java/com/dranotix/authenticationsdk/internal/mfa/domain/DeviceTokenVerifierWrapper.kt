/*
 * Contract for checking an MFA token against an API key and member ID, with a no-op default.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain

import javax.inject.Inject

interface DeviceTokenVerifierWrapper {
    suspend fun getVerifiedMFAToken(
        apiKey: String, mfaToken: String, memberId: String
    ): Boolean

    /**
     * Always returns false, so every token counts as unverified when this binding is used.
     */
    class NoImplementation @Inject constructor() : DeviceTokenVerifierWrapper {
        override suspend fun getVerifiedMFAToken(
            apiKey: String, mfaToken: String, memberId: String
        ): Boolean = false
    }
}
