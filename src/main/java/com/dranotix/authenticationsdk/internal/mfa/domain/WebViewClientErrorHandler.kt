/*
 * Turns an error JSON string into an MFAErrorType and falls back to Generic whenever the input
 * cannot be classified.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain

import com.dranotix.authenticationsdk.MFAErrorType
import com.dranotix.authenticationsdk.MFAErrorType.Generic
import com.dranotix.authenticationsdk.MFAErrorType.MaxAttemptsError
import com.dranotix.authenticationsdk.MFAErrorType.UnauthorizedUserError
import javax.inject.Inject
import org.json.JSONObject

internal class WebViewClientErrorHandler @Inject constructor() {

    fun onHandleError(errorData: String?): MFAErrorType = if (errorData.isNullOrBlank()) {
        Generic
    } else {
        // Malformed JSON returns Generic instead of throwing.
        val error = runCatching { JSONObject(errorData) }.getOrNull() ?: return Generic
        // optString gives "" for a missing type, which becomes null here. Unknown types also map
        // to Generic, e.g. {"type":"TIMEOUT"}.
        when (error.optString("type").takeIf { it.isNotBlank() }) {
            "UNAUTHORIZED_USER_ERROR" -> UnauthorizedUserError
            "MAX_ATTEMPTS_ERROR" -> MaxAttemptsError
            else -> Generic
        }
    }
}
