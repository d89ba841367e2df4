/*
 * Parcelable Game Day settings: an on/off flag, a redirect URL and the team consumer key, mapped
 * from an ApigeeResponse.
 */
package com.dranotix.authenticationsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 *  Game Day configuration data.
 */
@Parcelize
class GameDay(
    val enabled: Boolean = false,
    val redirectURL: String? = null,
    val teamConsumerKey: String? = null
): Parcelable {

    companion object {
        /**
         * gameDayEnabled passes through toBoolean, so any text other than a case-insensitive
         * "true" leaves the feature off.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): GameDay {
            return GameDay(
                apigeeResponse.gameDayEnabled.toBoolean(),
                apigeeResponse.gameDayRedirectURL,
                apigeeResponse.teamConsumerKey
            )
        }
    }
}
