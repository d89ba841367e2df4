/*
 * Parcelable launch settings that name a URL viewer type and a webview URL, read from an
 * ApigeeResponse.
 */
package com.dranotix.authenticationsdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Launch Action configuration data.
 */
@Parcelize
class LaunchAction(
    val typeOfLaunchActionUrlViewer: String? = null,
    val webviewURL: String? = null
) : Parcelable {

    companion object {
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): LaunchAction {
            // The viewer type is taken from the launchURL field, not from a field named after the
            // type.
            return LaunchAction(apigeeResponse.launchURL, apigeeResponse.webviewURL)
        }
    }
}
