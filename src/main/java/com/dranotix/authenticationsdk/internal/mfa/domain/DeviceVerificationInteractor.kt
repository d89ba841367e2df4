/*
 * Pulls the verified device token out of a JSON payload. It persists the token unless the flow is
 * a smart queue. It returns the token, or null when nothing usable is found. The work runs on the
 * IO dispatcher.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain

import com.dranotix.authenticationsdk.internal.mfa.data.MFATokenSaverRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DeviceVerificationInteractor @Inject constructor(
    private val MFATokenSaverRepository: MFATokenSaverRepository
) {

    suspend fun tryToSaveDeviceVerifiedToken(
        token: String?,
        isSmartQueue: Boolean
    ): String? = withContext(Dispatchers.IO) {

        // A null token, invalid JSON, a missing key or a blank value all return null before
        // anything is saved, e.g. {"verifiedDeviceToken":" "} yields null.
        val verifiedDeviceToken = token
            ?.let { runCatching { JSONObject(it).getString("verifiedDeviceToken") }.getOrNull() }
            ?.takeIf { it.isNotBlank() }
            ?: return@withContext null

        // Smart queue flows use the token without persisting it
        if (!isSmartQueue) {
            MFATokenSaverRepository.saveToken(verifiedDeviceToken)
        }

        return@withContext verifiedDeviceToken
    }
}
