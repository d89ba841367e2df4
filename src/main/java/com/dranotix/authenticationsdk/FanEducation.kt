/*
 * Parcelable fan education styling and tip flags, built from an ApigeeService.ApigeeResponse by
 * the companion factory so they can be passed between Android components.
 */
package com.dranotix.authenticationsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Fan Education configuration data.
 */
@Parcelize
class FanEducation(
    val hexTintColor: String? = null,
    val hexBackgroundColor: String? = null,
    val transferTipEnabled: Boolean = true,
    val resaleTipEnabled: Boolean = true
): Parcelable {

    companion object {
        /**
         * Tip flags go through toBoolean, so only a case-insensitive "true" enables them, and the
         * constructor's true defaults do not apply on this path.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): FanEducation {
            return FanEducation(
                apigeeResponse.fanEducationTintColor,
                apigeeResponse.fanEducationBackgroundColor,
                apigeeResponse.transferTipEnabled.toBoolean(),
                apigeeResponse.resaleTipEnabled.toBoolean()
            )
        }
    }
}
